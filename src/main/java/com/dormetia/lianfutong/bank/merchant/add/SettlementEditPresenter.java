/*
 * Loads one merchant's details and submits changes to its settlement account, both through
 * ApiClient and both using the agent number stored in preferences. loadMerchantDetails hands the
 * details to the view. modifySettlement ignores the reply string and only tells the view that the
 * change succeeded. Each method reads the context from mView, so it needs an attached view, and
 * errors are shown as toasts.
 */
package com.dormetia.lianfutong.bank.merchant.add;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.SettlementEditRequest;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class SettlementEditPresenter extends BasePresenter<SettlementEditContract.View>
        implements SettlementEditContract.Presenter {
    /**
     * Copies the identifying codes and the new account fields from data into the request; data
     * must be non-null.
     */
    public void modifySettlement(SettlementEditRequest data) {
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("service", "agent_app_bank_modify_settlement_account");
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("merchantCode", data.getMerchantCode());
        params.put("agentMerchantRelationId", data.getAgentMerchantRelationId());
        params.put("settlementAccountType", data.getSettlementAccountType());
        params.put("storeCode", data.getStoreCode());
        params.put("accountType", data.getAccountType());
        params.put("bank", data.getBank());
        params.put("subbranchName", data.getSubbranchName());
        params.put("cardNo", data.getCardNo());
        params.put("accountHolder", data.getAccountHolder());
        params.put("mobile", data.getMobile());
        params.put("certificateType", data.getCertificateType());
        params.put("certificateNo", data.getCertificateNo());

        ApiClient.create(context).send(params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The server's result string is not passed on, so every success is reported the
                // same way.
                if (mView != null) mView.showModifySuccess();
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) mView.showToast(errorMsg);
            }
        });
    }

    public void loadMerchantDetails(String merchantCode) {
        Context context = mView.getContext();
        // holds both string and integer values
        Map params = new HashMap<>();
        params.put("service", "agent_app_merchant_details");
        // Read from the "key_merchantinnerpartnerkey" preference, not the "key_platformno" key
        // that the employee list query uses for the same parameter name.
        params.put("core_merchant_no", PrefsUtils.getString(context, "key_merchantinnerpartnerkey"));
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("merchantCode", merchantCode);
        // The payment mode is fixed at 1 for every details request.
        params.put("merchantPaymentMode", 1);

        ApiClient.create(context).send(params, new ResultCallback<AgentAppMerchantInfo>() {
            @Override
            public void onSuccess(AgentAppMerchantInfo result) {
                if (mView != null) mView.showMerchantDetails(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) mView.showToast(errorMsg);
            }
        });
    }
}
