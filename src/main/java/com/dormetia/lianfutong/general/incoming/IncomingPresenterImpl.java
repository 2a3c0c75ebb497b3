/*
 * Loads one page of audit configuration records for the current agent and passes either the list
 * or the error message to the attached view. The request combines the caller's filters with the
 * agent number stored in preferences. Both callbacks check mView, so a response that arrives after
 * the view is detached is dropped.
 */
package com.dormetia.lianfutong.general.incoming;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.ConfigureCommonAuditParamOut;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomingPresenterImpl extends BasePresenter<IncomingContract.IncomingView> implements IncomingContract.IncomingPresenter {

    public void loadAuditConfigList(final int pageNo, String merchantName, boolean isLazy, int merchantFlag,
                                    int auditStatus, int passType){
        // mView is used here without a null check, so this method must only be called while a view
        // is attached.
        Context context = mView.getContext();

        Map<String,Object> params = new HashMap<>();
        params.put("service", "agent_app_ceb_audit_cfg_list_query");
        params.put("pageNo", String.valueOf(pageNo));
        // Page size is fixed at 10. Every value except passType is sent as a string; passType is
        // sent as the Integer itself.
        params.put("pageSize", String.valueOf(10));
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("merchangName", merchantName);
        params.put("merchangFlag", String.valueOf(merchantFlag));
        params.put("auditorStatus", String.valueOf(auditStatus));
        params.put("passType", passType);

        ApiClient client = ApiClient.create(context);
        // isLazy is passed straight through as the client's loading flag.
        client.setLoadingEnabled(isLazy);
        client.send(params, new ResultCallback<List<ConfigureCommonAuditParamOut>>() {

            @Override
            public void onSuccess(List<ConfigureCommonAuditParamOut> data) {
                if (mView != null) {
                    mView.showConfigList(data);
                }
            }

            @Override
            public void onFailure(String message) {
                if(mView != null){
                    mView.showToast(message);
                }
            }
        });
    }
}
