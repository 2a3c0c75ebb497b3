/*
 * Fetches one audit parameter record from the server and hands it to the attached view, either by
 * audit number or by configuration id. Each load method builds a flat string map whose "service"
 * entry names the remote operation, sends it through ApiClient, and routes the parsed result to
 * onAuditParameterLoaded or the failure text to showToast. Both paths deliver the same type to the
 * same callback, so the view cannot tell which query answered.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppConfigurePfAuditParameter;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class PfAuditDetailsPresenter extends BasePresenter<AuditParameterContract.View> implements AuditParameterContract.Presenter {


    @Override
    public void loadAuditDetails(String agentAuditNo) {
        // The view must be attached when this is called, since mView is dereferenced here without
        // a check.
        Context context = mView.getContext();
        Map<String, String> params = new HashMap<>();
        params.put("agentAuditNo", agentAuditNo);
        params.put("service", "agent_app_pf_audit_details");

        ApiClient.create(context)
                .send(params, new ResultCallback<AgentAppConfigurePfAuditParameter>() {
                    @Override
                    public void onSuccess(AgentAppConfigurePfAuditParameter result) {
                        // The response arrives later and the view may have been detached
                        // meanwhile, so both callbacks check mView first.
                        if (mView != null) {
                            mView.onAuditParameterLoaded(result);
                        }
                    }

                    @Override
                    public void onFailure(String failure) {
                        if (mView != null) {
                            mView.showToast(failure);
                        }
                    }
                });
    }

    @Override
    public void loadConfigDetails(String id) {
        Context context = mView.getContext();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Only the service name and the key of the identifier differ from loadAuditDetails.
        params.put("service", "agent_app_pf_config_details");

        ApiClient.create(context)
                .send(params, new ResultCallback<AgentAppConfigurePfAuditParameter>() {
                    @Override
                    public void onSuccess(AgentAppConfigurePfAuditParameter result) {
                        if (mView != null) {
                            mView.onAuditParameterLoaded(result);
                        }
                    }

                    @Override
                    public void onFailure(String failure) {
                        if (mView != null) {
                            mView.showToast(failure);
                        }
                    }
                });
    }
}
