/*
 * Fetches the agent's channel (pass) list and the rate list for one pass, both tagged with the
 * agent number stored in preferences under key_agentno. Results go to the view as parsed lists and
 * errors go to a toast. mView supplies the context at call time and is null-checked only in the
 * callbacks.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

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

public class PlatformPassPresenter extends BasePresenter<SettlementContract.SettlementView>
        implements SettlementContract.SettlementPresenter {

    /**
     * passNo names the pass whose rates are wanted; the returned list goes to showRateInfo without
     * filtering.
     */
    public void queryRateList(String passNo) {
        final Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("passNo", passNo);
        params.put("service", "agent_app_ceb_rate_list_query");

        ApiClient.create(context).send(params, new ResultCallback<List<PlatformRateInfoOut>>() {

            @Override
            public void onSuccess(List<PlatformRateInfoOut> result) {
                if (mView != null) {
                    mView.showRateInfo(result);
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
     * showPicker is not sent to the server; it only rides along to showPlatformPasses so the view
     * knows whether this load should open a picker.
     */
    public void queryPassList(final boolean showPicker, int passType) {
        final Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("passType", passType);
        params.put("service", "agent_app_ceb_list_query");

        ApiClient.create(context).send(params, new ResultCallback<List<PlatformPass>>() {

            @Override
            public void onSuccess(List<PlatformPass> result) {
                if (mView != null) {
                    mView.showPlatformPasses(result, showPicker);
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
