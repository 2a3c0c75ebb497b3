/*
 * Fetches two daily summaries for the stored agent number and passes each result to the attached
 * view. Both load methods build a request map with a service name, the agent number read from
 * preferences, the given start date and queryType 0. They send it through ApiClient and deliver
 * success to a view method, or the failure text to showToast.
 */
package com.dormetia.lianfutong.general.performance;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppMchstore;
import com.dormetia.lianfutong.model.AgentAppTrade;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class AppStatisticsPresenter extends BasePresenter<AppStatisticsContract.View> implements
    AppStatisticsContract.Presenter {

  /**
   * Needs an attached view when called, since the context comes from mView; the callbacks recheck
   * mView because the view may be detached before the reply arrives.
   */
  public void loadTrade(String dateStr) {
    Context context = mView.getContext();

    Map map = new HashMap();
    map.put("service", "agent_app_trade_query");
    map.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
    map.put("startDate", dateStr);
    map.put("queryType", 0);

    ApiClient.create(context)
        .send(map, new ResultCallback<AgentAppTrade>() {
          @Override
          public void onSuccess(AgentAppTrade result) {
            if (mView != null) {
              mView.showTrade(result);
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
   * Same request shape as loadTrade with a different service name; the result goes to
   * showMchstore.
   */
  public void loadMchstore(String dateStr) {
    Context context = mView.getContext();
    Map map = new HashMap();
    map.put("service", "agent_app_mchstore_query");
    map.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
    map.put("startDate", dateStr);
    map.put("queryType", 0);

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
