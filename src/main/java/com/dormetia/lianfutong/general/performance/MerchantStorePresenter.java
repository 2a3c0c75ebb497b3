/*
 * Builds request maps for two store-statistics queries, sends them through ApiClient and passes
 * each typed result to the attached view. Both methods read the agent number from preferences
 * using the view's Context, so a view must be attached when either is called. The callbacks check
 * mView again in case it was cleared before they run.
 */
package com.dormetia.lianfutong.general.performance;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppMchstore;
import com.dormetia.lianfutong.model.AgentStoreTradeList;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantStorePresenter extends BasePresenter<StoreStatisticsContract.View> implements StoreStatisticsContract.Presenter {

    /**
     * Requests one page of store trades. The page goes out unchanged as currentPage, together with
     * the start date and the order type's value.
     */
    public void queryTrades(final int page, String mStartDate, OrderType orderType) {
        Context ctx = mView.getContext();

        Map<String, Object> map = new HashMap<>();
        map.put("agentNo", PrefsUtils.getString(ctx, "key_agentno"));
        map.put("startDate", mStartDate);
        map.put("orderType", orderType.getValue());
        map.put("column", 10);
        map.put("currentPage", page);
        map.put("service", "agent_app_store_trade_query");

        ApiClient.create(ctx).send(map, new ResultCallback<List<AgentStoreTradeList>>() {
            @Override
            public void onSuccess(List<AgentStoreTradeList> result) {
                if (mView != null) {
                    mView.showStoreTrades(result);
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.showToast(message);
                    // After the toast the view also gets null, so a failure reaches it through the
                    // same call as an empty result.
                    mView.showStoreTrades(null);
                }
            }

        });
    }

    /**
     * Unlike queryTrades, a failure here only shows the message and never calls showMchstore.
     */
    public void queryMerchants(String mStartDate) {
        Context ctx = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("service", "agent_app_mchstore_query");
        params.put("agentNo", PrefsUtils.getString(ctx, "key_agentno"));
        params.put("startDate", mStartDate);
        params.put("queryType", 2);

        ApiClient.create(ctx).send(params, new ResultCallback<AgentAppMchstore>() {
            @Override
            public void onSuccess(AgentAppMchstore result) {
                if (mView != null) {
                    mView.showMchstore(result);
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
