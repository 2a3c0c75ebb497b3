/*
 * Loads the platform rate list for one pass type and delivers it to the view's onRatesLoaded, or
 * shows the error message as a toast. The agent number is read from preferences under key_agentno
 * and sent along with the pass type.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.PlatformRateInfoOut;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformRatePresenter extends BasePresenter<RateContract.View2> implements RateContract.Presenter {

    public void loadPlatformRates(int passType) {
        // The view must be attached here, since only the callbacks check mView for null.
        Context context = mView.getContext();

        Map<String, Object> params = new HashMap<>();
        String agentNo = PrefsUtils.getString(context, "key_agentno");
        params.put("agentNo", agentNo);
        params.put("passType", passType);
        params.put("service", "agent_app_ceb_rate_list_query");

        ApiClient.create(context).send(params, new ResultCallback<List<PlatformRateInfoOut>>() {
            @Override
            public void onSuccess(List<PlatformRateInfoOut> data) {
                if (mView != null) {
                    mView.onRatesLoaded(data);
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
