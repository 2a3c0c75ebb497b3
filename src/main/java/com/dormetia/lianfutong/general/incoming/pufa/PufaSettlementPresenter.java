/*
 * Sends the settlement configuration to the server and uploads files for it, reporting results to
 * the attached view. submitConfigure turns the request object into a parameter map and adds a
 * default service name. uploadFiles posts one path through PictureClient. Both take the context
 * from mView, so the view must be attached when they are called.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.ConfigurePfAuditOutRequest;
import com.dormetia.lianfutong.utils.ParamsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.PictureClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class PufaSettlementPresenter extends BasePresenter<PufaSettlementContract.View> implements PufaSettlementContract.Presenter {

    public void submitConfigure(ConfigurePfAuditOutRequest configure) {
        Context context = mView.getContext();

        // The request's own properties become the parameters; a service already in the map is
        // kept, and only a missing one is set to the add-configure service.
        Map<String, Object> map = ParamsUtils.toMap(configure);
        if (map.get("service") == null) {
            map.put("service", "agent_app_pf_add_configure");
        }

        ApiClient.create(context).send(map, new ResultCallback<String>() {

            @Override
            public void onSuccess(String data) {
                // mView is checked again because the reply can arrive after the view is gone.
                if (mView != null) {
                    mView.onSubmitSuccess();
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

    public void uploadFiles(String path) {
        Context context = mView.getContext();
        Map<String, String> params = new HashMap<>();
        params.put("service", "agent_app_upload_file");
        // One path goes into "files"; the string returned on success is passed unchanged to
        // onFileUploaded.
        params.put("files", path);

        PictureClient.create2(context).uploadFiles(params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.onFileUploaded(data);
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
