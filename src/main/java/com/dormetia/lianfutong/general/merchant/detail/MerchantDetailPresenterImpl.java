/*
 * Sends the merchant detail and password reset requests through ApiClient, each built from a
 * service name, the agent number saved in preferences and the given merchant code. A result
 * reaches the view only while mView is non-null, so a response arriving with no view attached is
 * dropped. A failure shows its message as a toast.
 */
package com.dormetia.lianfutong.general.merchant.detail;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.ResetPwdResponse;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;
import com.dormetia.lianfutong.utils.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

public class MerchantDetailPresenterImpl extends BasePresenter<MerchantDetailContract.MerchantDetailView> implements MerchantDetailContract.MerchantDetailPresenter {

    public void resetPassword(String merchantCode) {
        // The context comes from the view, so a view must be attached when this is called.
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("service", "agent_app_reset_mchstore_pwd");
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("merchantCode", merchantCode);
        ApiClient.create(context).send(params, new ResultCallback<ResetPwdResponse>() {
            @Override
            public void onSuccess(ResetPwdResponse response) {
                if (mView != null) {
                    mView.showResetPasswordResult(response);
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

    public void loadMerchantDetail(String merchantCode) {
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("service", "agent_app_merchant_details");
        // The detail request also sends the stored core merchant key, which the reset request
        // omits.
        params.put("core_merchant_no", PrefsUtils.getString(context, "key_merchantinnerpartnerkey"));
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("merchantCode", merchantCode);
        // Sent as the integer 0, not as a string.
        params.put("merchantPaymentMode", 0);
        ApiClient.create(context).send(params, new ResultCallback<AgentAppMerchantInfo>() {
            @Override
            public void onSuccess(AgentAppMerchantInfo response) {
                if (mView != null) {
                    mView.showMerchantInfo(response);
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
