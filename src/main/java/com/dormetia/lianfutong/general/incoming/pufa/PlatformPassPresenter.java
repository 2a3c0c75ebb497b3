/*
 * Sends two list queries to the server for the current agent and hands the results to the attached
 * view. Each method reads the agent number from preferences, builds a parameter map with a fixed
 * service name and passes it to ApiClient. Success goes to the matching view callback and failure
 * goes to a toast. Both methods take the context from mView, so the view must be attached when
 * they are called.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.PlatformPass;
import com.dormetia.lianfutong.model.PlatformRateInfoOut;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformPassPresenter extends BasePresenter<PlatformPassContract.View> implements PlatformPassContract.Presenter {
    public void queryRateList(String passNo){
        // mView must be non-null here; the null checks below only cover the asynchronous reply.
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("agentNo", PrefsUtils.getString(context,"key_agentno"));
        params.put("passNo", passNo);
        params.put("service", "agent_app_ceb_rate_list_query");

        ApiClient.create(context).send(params, new ResultCallback<List<PlatformRateInfoOut>>() {
            @Override
            public void onSuccess(List<PlatformRateInfoOut> data) {
                // The view may be gone by the time the reply arrives, so the callback checks it
                // before use.
                if (mView != null) {
                    mView.onRateListLoaded(data);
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
    public void queryPassList(final boolean push, final int passType) {
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("agentNo", PrefsUtils.getString(context,"key_agentno"));
        // passType goes in as an Integer; the map holds Objects, so ints and strings share one
        // request.
        params.put("passType", passType);
        params.put("service", "agent_app_ceb_list_query");

        ApiClient.create(context).send(params, new ResultCallback<List<PlatformPass>>() {
            @Override
            public void onSuccess(List<PlatformPass> data) {
                if (mView != null) {
                    // push is captured by the callback and passed through untouched with the data.
                    mView.onPassListLoaded(data, push);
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
