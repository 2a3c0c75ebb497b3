/*
 * Fetches one merchant's details and hands the result to the attached view. loadMerchantInfo
 * builds a request map from the service name, agent keys read from preferences and the merchant
 * code, then sends it through ApiClient. It reports success via showMerchantInfo and failure via
 * showToast.
 */
package com.dormetia.lianfutong.bank.merchant.detail;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class MerchantDetailPresenter extends BasePresenter<MerchantDetailContract.MerchantDetailViewContract> implements MerchantDetailContract.MerchantDetailPresenterContract {

    public void loadMerchantInfo(String merchantCode) {
        // A view must be attached when this is called, because the context comes from it.
        Context context = mView.getContext();

        Map<String, Object> params = new HashMap<>();
        params.put("service", "agent_app_merchant_details");
        params.put("core_merchant_no", PrefsUtils.getString(context, "key_merchantinnerpartnerkey"));
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("merchantCode", merchantCode);
        params.put("merchantPaymentMode", 1);

        ApiClient.create(context).send(params, new ResultCallback<AgentAppMerchantInfo>() {
            @Override
            public void onSuccess(AgentAppMerchantInfo merchantInfo) {
                // The response arrives asynchronously and the view may have detached by then, so
                // both callbacks check mView first.
                if (mView != null) {
                    mView.showMerchantInfo(merchantInfo);
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.showToast(message);
                }
            }
        });
    }
}
