/*
 * Submits a WeChat settlement configuration for a merchant or store, either as a new request or as
 * a reset. submitConfigure copies the request's fields into a parameter map and picks the service
 * by the reset flag. The server's string reply goes to showResult, and its error message goes to a
 * toast.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.IncomingRequest;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class IncomingRequestPresenter extends BasePresenter<IncomingConfigContract.View2> implements IncomingConfigContract.Presenter {

    public void submitConfigure(IncomingRequest request, boolean reset) {
        // Requires an attached view, as its context is read before the callbacks' null checks.
        Context context = mView.getContext();

        Map<String, Object> params = new HashMap<>();
        String agentNo = PrefsUtils.getString(context, "key_agentno");
        params.put("agentNo", agentNo);
        params.put("coreMerchantCode", request.getCoreMerchantCode());
        params.put("storeNo", request.getStoreNo());
        params.put("wechatSettlementConfigureName", request.getWechatSettlementConfigureName());
        params.put("wechatSettlementRateId", request.getWechatSettlementRateId());
        params.put("fullNameCn", request.getFullNameCn());
        params.put("nameCn", request.getNameCn());
        params.put("customerPhone", request.getCustomerPhone());
        params.put("tradeType", request.getTradeType());
        params.put("tradeTypeName", request.getTradeTypeName());
        params.put("remark", request.getRemark());

        // Only a reset sends configureCommonAuditId; both services otherwise receive the same
        // fields.
        if (reset) {
            params.put("configureCommonAuditId", request.getConfigureCommonAuditId());
            params.put("service", "agent_app_bank_reset_wechat_configure");
        } else {
            params.put("service", "agent_app_bank_add_wechat_configure");
        }
        // Unlike the audit list presenter, this call leaves the loading setting at ApiClient's
        // default.
        ApiClient.create(context).send(params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.showResult(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }
        });
    }
}
