/*
 * Builds a signed app-update query from the app's package name and version, sends it through
 * ApiClient, and passes the reply to the attached view. A successful reply shows the Version, and
 * any other reply shows a toast message. The view must be attached when checkVersion starts,
 * because its Context is read right away.
 */
package com.dormetia.lianfutong.main.setting;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.utils.AppUtil;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;
import com.dormetia.lianfutong.utils.version.SignUtil;
import com.dormetia.lianfutong.utils.version.Version;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter extends BasePresenter<SettingContract.View2> implements
    SettingContract.Presenter {

  public void checkVersion() {
    Context context = mView.getContext();

    Map<String, String> parameters = new HashMap<>();
    parameters.put("service", "app_update_query");
    parameters.put("partner_id", "YOUR_PARTNER_ID");
    String platform = AppUtil.getPackageName(context);
    // Only the last package segment is used: for a package com.example.pay, app_code becomes
    // ANDROID-MOBILE-PAY.
    String[] platforms = platform.split("\\.");
    String lastPlatform = platforms[platforms.length - 1];
    parameters.put("app_code", "ANDROID-MOBILE-" + lastPlatform.toUpperCase());
    parameters.put("client_version", AppUtil.getVersionName(context));
    parameters.put("version", "1.0");
    parameters.put("sign_type", "MD5");
    parameters.put("input_charset", "UTF-8");
    // The signature covers every parameter put so far, so sign is added after it, and any new
    // parameter must be put before this call.
    String sign = SignUtil.sign(parameters, "YOUR_SIGN_KEY");
    parameters.put("sign", sign);

    ApiClient.create(context).checkVersion(parameters, new ResultCallback<Version>() {
      @Override
      public void onSuccess(Version obj) {
        // The view may have detached before the reply arrives, so each callback checks it first.
        if (mView != null) {
          if (obj.getIs_success().equals("S")) {
            mView.showVersion(obj);
          } else {
            mView.showToast(obj.getMessage());
          }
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
