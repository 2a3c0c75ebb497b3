/*
 * Loads merchant statistics for the stored agent number: a paged, sorted list of merchant trades
 * and a store summary requested with queryType 1. Each method reads the context from the attached
 * view, builds a request map and sends it through ApiClient. The result or the error message goes
 * back to the view, and the callbacks recheck mView because the view may have detached in the
 * meantime.
 */
package com.dormetia.lianfutong.general.performance;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppMchstore;
import com.dormetia.lianfutong.model.AgentMerchantTradeList;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantStatisticsPresenter extends
    BasePresenter<MerchantStatisticsContract.View> implements
    MerchantStatisticsContract.Presenter {

  public void loadMerchantTrades(int pageIndex, String dateStr, OrderType orderType) {
    Context context = mView.getContext();

    Map map = new HashMap();
    map.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
    map.put("startDate", dateStr);
    // The sort goes out as the enum's integer, so ORDER_BY_MONEY is sent as 1.
    map.put("orderType", orderType.getValue());
    map.put("column", 10);
    map.put("currentPage", pageIndex);
    map.put("service", "agent_app_merchant_trade_query");

    ApiClient.create(context)
        .send(map, new ResultCallback<List<AgentMerchantTradeList>>() {
          @Override
          public void onSuccess(List<AgentMerchantTradeList> result) {
            if (mView != null) {
              mView.showMerchantTrades(result);
            }
          }

          @Override
          public void onFailure(String message) {
            if (mView != null) {
              mView.showToast(message);
              // After the toast the view is also handed null, so showMerchantTrades runs on
              // failure as well as on success.
              mView.showMerchantTrades(null);
            }
          }
        });
  }

  public void loadMchstore(String dateStr) {
    Context context = mView.getContext();

    Map map = new HashMap();
    map.put("service", "agent_app_mchstore_query");
    map.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
    map.put("startDate", dateStr);
    // Unlike the store summary request in AppStatisticsPresenter, this one sends queryType 1.
    map.put("queryType", 1);

    ApiClient.create(context)
        .send(map, new ResultCallback<AgentAppMchstore>() {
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
