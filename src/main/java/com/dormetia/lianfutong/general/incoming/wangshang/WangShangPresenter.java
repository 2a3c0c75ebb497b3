/*
 * Loads the channel list, or the rate list for one channel, for the current agent, using the agent
 * number saved in preferences. Each reply is passed to the attached view, and a failure message is
 * passed to showToast; the two requests are independent of each other.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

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

public class WangShangPresenter extends BasePresenter<WangShangContract.View2>
        implements WangShangContract.Presenter {

    public void queryRateList(String channelNo) {
        final Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        // The agent number is read from stored preferences on every call.
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("passNo", channelNo);
        params.put("service", "agent_app_ceb_rate_list_query");
        ApiClient.create(context).send(params, new ResultCallback<List<PlatformRateInfoOut>>() {
            @Override
            public void onSuccess(List<PlatformRateInfoOut> result) {
                // This null check covers a view that detached while the request was in flight.
                if (mView != null) {
                    mView.showRateList(result);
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

    /**
     * isCebUnionGram is not sent to the server; it is captured so the callback can hand it back to
     * the view alongside the list, letting the view know which mode asked for it.
     */
    public void queryPassList(final boolean isCebUnionGram, int passType) {
        final Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("passType", passType);
        params.put("service", "agent_app_ceb_list_query");
        ApiClient.create(context).send(params, new ResultCallback<List<PlatformPass>>() {
            @Override
            public void onSuccess(List<PlatformPass> result) {
                if (mView != null) {
                    mView.showPassList(result, isCebUnionGram);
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
