/*
 * Fetches a store's details and updates its payment transaction numbers. Each request sends a map
 * of parameters naming its service through ApiClient, then reports the result to the attached
 * view. Both requests read the Context from mView before sending, so they must be called while a
 * view is attached. Each callback rechecks mView because the view may detach before the response
 * arrives.
 */
package com.dormetia.lianfutong.bank.store.detail;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;
import com.dormetia.lianfutong.utils.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

public class StoreDetailPresenter extends BasePresenter<StoreDetailContract.View2> implements StoreDetailContract.Presenter {

    public void loadStoreDetail(final String storeCode) {
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("storeCode", storeCode);
        // The payment mode is always sent as the integer 1 for detail lookups.
        params.put("merchantPaymentMode", 1);
        params.put("service", "agent_app_store_details");
        ApiClient.create(context).send(params, new ResultCallback<AgentAppStoreInfo>() {
            @Override
            public void onSuccess(AgentAppStoreInfo result) {
                if (StoreDetailPresenter.this.mView != null) {
                    mView.showStoreInfo(result);
                }
            }

            @Override
            public void onFailure(String error) {
                if (StoreDetailPresenter.this.mView != null) {
                    mView.showToast(error);
                }
            }
        });
    }

    public void updateStorePayInfo(String storeCode, String merchantCode, String alipayTransactionNo, String wechatTransitionNo) {
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("service", "agent_app_store_pay_info");
        params.put("merchantCode", merchantCode);
        // The agent number comes from preferences saved under key_agentno. If none was stored, the
        // value is whatever PrefsUtils returns for a missing key.
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("storeCode", storeCode);
        params.put("alipayTransactionNo", alipayTransactionNo);
        params.put("wechatTransitionNo", wechatTransitionNo);
        ApiClient.create(context).send(params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (StoreDetailPresenter.this.mView != null) {
                    // Success shows only a fixed toast; the String result is not used.
                    mView.showToast("修改成功");
                }
            }

            @Override
            public void onFailure(String error) {
                if (StoreDetailPresenter.this.mView != null) {
                    mView.showToast(error);
                }
            }
        });
    }

}
