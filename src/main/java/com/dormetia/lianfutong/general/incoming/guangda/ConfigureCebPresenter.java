/*
 * Loads one ConfigureCebAuditParamsOut for the view through either of two services: audit details
 * keyed by an audit number, or configuration details keyed by a configuration number. Both replies
 * go to the same showConfigure callback, so the view cannot tell which query a result came from.
 * mView must be attached when a query starts, since its context is read at once. Replies and error
 * toasts are delivered only if mView is still non-null.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.ConfigureCebAuditParamsOut;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class ConfigureCebPresenter extends BasePresenter<ConfigureCebContract.View>
        implements ConfigureCebContract.Presenter {

    public void queryAuditDetails(String auditNo) {
        final Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("agentAuditNo", auditNo);
        params.put("service", "agent_app_ceb_audit_details");

        ApiClient.create(context)
                .send(params, new ResultCallback<ConfigureCebAuditParamsOut>() {

                    @Override
                    public void onSuccess(ConfigureCebAuditParamsOut result) {
                        if (mView != null) {
                            mView.showConfigure(result);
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

    /**
     * Same flow as queryAuditDetails with a different key and service; if both are running,
     * whichever reply arrives last is the last one passed to showConfigure.
     */
    public void queryConfigDetails(String cebNo) {
        final Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("cebNo", cebNo);
        params.put("service", "agent_app_ceb_config_details");

        ApiClient.create(context)
                .send(params, new ResultCallback<ConfigureCebAuditParamsOut>() {

                    @Override
                    public void onSuccess(ConfigureCebAuditParamsOut result) {
                        if (mView != null) {
                            mView.showConfigure(result);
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
