/*
 * Requests one page of audit configurations for the agent number stored in preferences and hands
 * the result to the attached view. loadAuditConfigs builds the request map and sends it through
 * ApiClient. Success is routed to showConfigures and failure to a toast.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.ConfigureCommonAuditParamOut;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuditConfigPresenter extends BasePresenter<AuditConfigContract.View2> implements AuditConfigContract.Presenter {


    public void loadAuditConfigs(int pageNo, String merchantName, boolean showLoading, int merchantFlag, int auditStatus) {

        // The view must be attached when this is called, since its context is read before any null
        // check.
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("service", "agent_app_bank_get_audit_configures");
        params.put("pageNo", pageNo);
        // Page size is fixed at 10 and passType is always sent as ALL. Only page, name, merchant
        // flag and audit status vary per call.
        params.put("pageSize", 10);
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("merchantName", merchantName);
        params.put("merchantFlag", merchantFlag);
        params.put("auditorStatus", auditStatus);
        params.put("passType", PassType.ALL.getType());

        ApiClient apiClient = ApiClient.create(context);
        apiClient.setLoadingEnabled(showLoading);
        apiClient.send(params, new ResultCallback<List<ConfigureCommonAuditParamOut>>() {
            @Override
            public void onSuccess(List<ConfigureCommonAuditParamOut> data) {
                // mView is checked again because the callback runs after the request, and the view
                // reference may have been cleared by then.
                if (mView != null) {
                    mView.showConfigures(data);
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
