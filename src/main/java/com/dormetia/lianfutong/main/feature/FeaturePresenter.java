/*
 * Builds a signed app_update_query request from the app's package name and version name and sends
 * it through ApiClient. A successful Version goes to the view; otherwise the message is shown as a
 * toast.
 */
package com.dormetia.lianfutong.main.feature;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.utils.AppUtil;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;
import com.dormetia.lianfutong.utils.version.SignUtil;
import com.dormetia.lianfutong.utils.version.Version;

import java.util.HashMap;
import java.util.Map;

public class FeaturePresenter extends BasePresenter<FeatureContract.View2> implements FeatureContract.Presenter {
    /**
     * 检查版本更新
     */
    public void checkUpdate() {
        // mView is used without a null check here, so checkUpdate needs an attached view; only the
        // callbacks allow for the view being gone.
        Context context = mView.getContext();
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("service", "app_update_query");
        String[] split = AppUtil.getPackageName(context).split("\\.");
        requestBody.put("partner_id", "YOUR_PARTNER_ID");
        // app_code uses the last package segment in upper case; for example, com.example.app
        // becomes ANDROID-MOBILE-APP.
        requestBody.put("app_code", "ANDROID-MOBILE-" + (split[split.length - 1].toUpperCase()));
        requestBody.put("client_version", AppUtil.getVersionName(context));
        requestBody.put("version", "1.0");
        requestBody.put("sign_type", "MD5");
        requestBody.put("input_charset", "UTF-8");
        // This is put after every other field, so SignUtil receives the complete parameter map
        // before sign itself is added.
        requestBody.put("sign", SignUtil.sign(requestBody, "YOUR_SIGN_KEY"));

        ApiClient client = ApiClient.create(context);
        client.setLoadingEnabled(false);
        client.checkVersion(requestBody, new ResultCallback<Version>() {
            @Override
            public void onSuccess(Version obj) {
                if (mView != null) {
                    // An is_success value of S means the query worked; any other value shows the
                    // server's message instead.
                    if (obj.getIs_success().equals("S")) {
                        mView.showVersionUpdate(obj);
                    } else {
                        mView.showToast(obj.getMessage());
                    }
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
