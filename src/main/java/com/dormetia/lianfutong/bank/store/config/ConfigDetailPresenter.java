/*
 * Fetches configuration or audit details from the server and passes them to the attached view.
 * Each load method builds a parameter map holding a service name and an id, then sends it through
 * ApiClient. The callback hands a success result to a show method and an error message to
 * showToast. mView must be attached when a load starts, because its context is read at once. The
 * callbacks check mView again, since it may be gone by the time the reply arrives.
 */
package com.dormetia.lianfutong.bank.store.config;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AlipayConfigureAlreadyResponse;
import com.dormetia.lianfutong.model.ConfigureAlreadyResponse;
import com.dormetia.lianfutong.model.WechatConfigureAlreadyResponse;
import com.dormetia.lianfutong.model.ConfigureCommonAuditResponse;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class ConfigDetailPresenter extends BasePresenter<ConfigDetailContract.View2> implements ConfigDetailContract.Presenter {

  /**
   * The id is sent under the configureCommonAuditId key, and a successful reply goes to
   * showAuditDetail.
   */
  public void loadAuditDetail(String configureId) {
    Context context = mView.getContext();
    Map params = new HashMap<>();
    params.put("configureCommonAuditId", configureId);
    params.put("service", "agent_app_bank_get_audit_configure_details");
    ApiClient.create(context)
        .send(params, new ResultCallback<ConfigureCommonAuditResponse>() {
          @Override
          public void onSuccess(ConfigureCommonAuditResponse result) {
            // The reply can arrive after the view has detached; without this check the call would
            // fail on a null mView.
            if (mView != null) {
              mView.showAuditDetail(result);
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView != null) {
              mView.showToast(errorMsg);
            }
          }
        });
  }

  /**
   * type must be non-null.
   */
  public void loadConfigureDetail(String configureId, PassType type) {
    Context context = mView.getContext();
    Map params = new HashMap<>();
    params.put("configureId", configureId);
    // A null type throws here, before anything is sent.
    params.put("passType", type.getType());
    params.put("service", "agent_app_bank_get_configure_details");
    // Each pass type gets a callback with its own concrete response type, which the reply is
    // parsed into.
    ApiClient.create(context)
        .send(params, type == PassType.ALIPAY_TWO
            ? new ConfigureCallback<AlipayConfigureAlreadyResponse>() {}
            : new ConfigureCallback<WechatConfigureAlreadyResponse>() {});
  }

  /**
   * Inner class, so it reads the presenter's current mView when a reply arrives. Both
   * configure-detail reply types share this handling: success goes to showConfigureDetail and a
   * failure's message goes to showToast.
   */
  private abstract class ConfigureCallback<T extends ConfigureAlreadyResponse> extends ResultCallback<T> {
          @Override
          public void onSuccess(T result) {
            if (mView != null) {
              mView.showConfigureDetail(result);
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView != null) {
              mView.showToast(errorMsg);
            }
          }
  }
}
