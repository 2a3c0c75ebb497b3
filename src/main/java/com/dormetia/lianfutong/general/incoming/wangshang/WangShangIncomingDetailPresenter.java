/*
 * Loads one detail record from the API and hands it to the view. Each method builds a parameter
 * map holding a service name and one key, and sends it through an ApiClient created from the
 * view's context. On success the WangShangIncomingDetail goes to showDetail; on failure the error
 * message is shown as a toast. The two methods differ only in service and key: an audit number for
 * one, a config id for the other.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.WangShangIncomingDetail;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class WangShangIncomingDetailPresenter extends BasePresenter<WangShangIncomingDetailContract
        .View2> implements WangShangIncomingDetailContract.Presenter {
    public void loadAuditDetail(String agentAuditNo) {
        // mView is used here without a check, so a view must be attached when the call is made.
        // The callbacks check for null because the view may detach before the response arrives.
        ApiClient client = ApiClient.create(mView.getContext());
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("agentAuditNo", agentAuditNo);
        paramsMap.put("service", "agent_app_mybank_audit_details");
        client.send(paramsMap, new ResultCallback<WangShangIncomingDetail>() {
            @Override
            public void onSuccess(WangShangIncomingDetail wangShangIncomingDetail) {
                if (mView != null) {
                    mView.showDetail(wangShangIncomingDetail);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.showToast(errorMessage);
                }
            }
        });
    }

    public void loadConfigDetail(String id) {
        // The same rule applies here: a view must be attached, because the context comes from
        // mView.
        ApiClient client = ApiClient.create(mView.getContext());
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("service", "agent_app_mybank_config_details");
        client.send(paramsMap, new ResultCallback<WangShangIncomingDetail>() {
            @Override
            public void onSuccess(WangShangIncomingDetail wangShangIncomingDetail) {
                if (mView != null) {
                    mView.showDetail(wangShangIncomingDetail);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.showToast(errorMessage);
                }
            }
        });
    }
}
