/*
 * Sends one of two detail queries through ApiClient and hands the resulting KeShangConfigDetail to
 * the attached view. Both methods read the context from mView before sending, so a view must be
 * attached when either is called. The callbacks check mView again before use, so a response
 * arriving with no view is dropped. Both queries report to the same onConfigDetailLoaded callback,
 * so the view cannot tell which query produced a result.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.KeShangConfigDetail;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class KeShangConfigPresenter extends BasePresenter<KeShangConfigContract.View2>
    implements KeShangConfigContract.Presenter {

  public void queryAuditDetail(String id) {
    Context context = mView.getContext();
    Map<String, Object> params = new HashMap<>();
    // The audit query sends the id under agentAuditNo, while queryConfigDetail sends it under id
    // with a different service name.
    params.put("agentAuditNo", id);
    params.put("service", "agent_app_ksh_audit_details");

    ApiClient.create(context).send(params, new ResultCallback<KeShangConfigDetail>() {
      @Override public void onSuccess(KeShangConfigDetail detail) {
        if (mView != null) {
          mView.onConfigDetailLoaded(detail);
        }
      }

      // On failure the server message is only toasted; onConfigDetailLoaded is not called, so the
      // view keeps whatever it showed before.
      @Override public void onFailure(String message) {
        if (mView != null) {
          mView.showToast(message);
        }
      }
    });
  }

  public void queryConfigDetail(String id) {
    Context context = mView.getContext();
    Map<String, Object> params = new HashMap<>();
    params.put("id", id);
    params.put("service", "agent_app_ksh_config_details");

    ApiClient.create(context).send(params, new ResultCallback<KeShangConfigDetail>() {
      @Override public void onSuccess(KeShangConfigDetail detail) {
        if (mView != null) {
          mView.onConfigDetailLoaded(detail);
        }
      }

      @Override public void onFailure(String message) {
        if (mView != null) {
          mView.showToast(message);
        }
      }
    });
  }
}
