/*
 * Sends three requests through ApiClient, each a map naming a service plus store fields, and hands
 * the replies back to the detail view. Loading calls showStoreInfo, a reset calls
 * showResetPasswordResult, and a config change only shows a toast. Each failure shows its error
 * message as a toast.
 */
package com.dormetia.lianfutong.general.store.detail;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.model.ResetPwdResponse;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class StoreDetailPresenterImpl extends BasePresenter<StoreDetailContract.StoreDetailView> implements StoreDetailContract.StoreDetailPresenter {

    /**
     * Needs an attached view to get the context. agentNo is read from preferences under
     * key_agentno, as in updatePayConfig.
     */
    public void resetPassword(String storeCode) {
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("service", "agent_app_reset_mchstore_pwd");
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("storeCode", storeCode);
        ApiClient.create(context).send(params, new ResultCallback<ResetPwdResponse>() {
            @Override
            public void onSuccess(ResetPwdResponse resetPwdResponse) {
                // The reply comes after send returns, so mView is checked again, and a null view
                // drops the result.
                if (mView != null) {
                    mView.showResetPasswordResult(resetPwdResponse);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.showToast(errMsg);
                }
            }
        });
    }

    public void loadStoreDetail(String storeCode) {
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("storeCode", storeCode);
        params.put("merchantPaymentMode", 0);
        params.put("service", "agent_app_store_details");
        ApiClient.create(context).send(params, new ResultCallback<AgentAppStoreInfo>() {
            @Override
            public void onSuccess(AgentAppStoreInfo agentAppStoreInfo) {
                if (mView != null) {
                    mView.showStoreInfo(agentAppStoreInfo);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.showToast(errMsg);
                }
            }
        });
    }

    /**
     * Both ids are always sent, so the caller passes the unchanged channel's id as well as the new
     * one.
     */
    public void updatePayConfig(String storeCode, String merchantCode, String alipayTransactionNo, String wechatTransitionNo) {
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("service", "agent_app_store_pay_info");
        params.put("merchantCode", merchantCode);
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("storeCode", storeCode);
        params.put("alipayTransactionNo", alipayTransactionNo);
        params.put("wechatTransitionNo", wechatTransitionNo);
        ApiClient.create(context).send(params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Success shows a fixed toast only, since the activity has already updated its
                // fields and views.
                if (mView != null)
                    mView.showToast("修改成功");
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null)
                    mView.showToast(errMsg);
            }
        });
    }


}
