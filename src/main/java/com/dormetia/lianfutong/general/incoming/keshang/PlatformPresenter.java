/*
 * Queries pass lists and per-pass rate lists for the agent whose number is stored in preferences
 * under key_agentno, and forwards each list to a PlatformContract view. Both requests read mView's
 * context first, so a view must be attached before calling. Failures are shown as toasts and no
 * list callback fires. The presenter keeps no state between calls; queryPassList simply echoes
 * isRefresh back with the result.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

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

public class PlatformPresenter extends BasePresenter<PlatformContract.View2>
    implements PlatformContract.Presenter {

  public void queryRateList(String id) {
    Context context = mView.getContext();
    Map<String, Object> params = new HashMap<>();
    params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
    // The id argument goes out as passNo, so callers pass a pass number rather than any other
    // identifier.
    params.put("passNo", id);
    params.put("service", "agent_app_ceb_rate_list_query");

    ApiClient.create(context).send(params, new ResultCallback<List<PlatformRateInfoOut>>() {
      @Override public void onSuccess(List<PlatformRateInfoOut> list) {
        if (mView != null) {
          mView.onRateListLoaded(list);
        }
      }

      @Override public void onFailure(String message) {
        if (mView != null) {
          mView.showToast(message);
        }
      }
    });
  }

  /**
   * isRefresh is final so the anonymous callback can capture it and return it unchanged with the
   * list.
   */
  public void queryPassList(final boolean isRefresh, int passType) {
    Context context = mView.getContext();
    Map<String, Object> params = new HashMap<>();
    params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
    // passType is stored as a boxed Integer, not a string, since the map takes Object values.
    params.put("passType", passType);
    params.put("service", "agent_app_ceb_list_query");

    ApiClient.create(context).send(params, new ResultCallback<List<PlatformPass>>() {
      @Override public void onSuccess(List<PlatformPass> list) {
        if (mView != null) {
          mView.onPassListLoaded(list, isRefresh);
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
