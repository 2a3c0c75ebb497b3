/*
 * Fetches the trade summary for the stored agent number and a given start date, sending queryType
 * 0, and shows the result or the error message on the attached view.
 */
package com.dormetia.lianfutong.general.performance;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppTrade;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class TradePresenter extends BasePresenter<TradeContract.View> implements
    TradeContract.Presenter {

  public void loadTrade(String dateStr) {
    // Must be called while a view is attached, because the context comes from mView; the callbacks
    // recheck mView in case it detached before the reply.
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
}
