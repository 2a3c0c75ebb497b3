/*
 * Drives an upload-and-submit screen: it uploads files and merchant pictures one slot at a time,
 * then submits the assembled audit request. The position argument passes through each upload
 * callback untouched, so the view can tell which slot a result or error belongs to. Uploads run
 * with the picture client's loading indicator off, while submitAudit goes through ApiClient. Every
 * callback checks mView for null, but mView must be attached when a method is first called.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.ConfigureGdAuditOutRequest;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.PictureResponse;
import com.dormetia.lianfutong.model.Request;
import com.dormetia.lianfutong.utils.ParamsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.PictureClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class GdAuditPresenter extends BasePresenter<UploadContract.View>
        implements UploadContract.Presenter {

    public void submitAudit(ConfigureGdAuditOutRequest request) {
        final Context context = mView.getContext();
        // Unlike the other calls, no key is added here; every parameter comes from the converted
        // request.
        Map<String, Object> params = ParamsUtils.toMap(request);

        ApiClient.create(context).send(params, new ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (mView != null) {
                    mView.showSubmitSuccess();
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    // Submit failures use showError rather than the per-slot upload error
                    // callback.
                    mView.showError(message);
                }
            }
        });
    }

    public void uploadFile(String fileUrls, final int position) {
        final Context context = mView.getContext();
        Map<String, String> params = new HashMap<>();
        params.put("service", "agent_app_upload_file");
        // fileUrls is sent as a single string under files; its format is left to the caller.
        params.put("files", fileUrls);

        PictureClient pictureClient = PictureClient.create2(context);
        pictureClient.setLoadingEnabled(false);
        pictureClient.uploadFiles(params, new ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (mView != null) {
                    mView.showFileUploaded(result, position);
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.showUploadError(message, position);
                }
            }
        });
    }

    public void uploadPictures(Request.MchPayInfo payInfo, final int position) {
        PictureClient pictureClient = PictureClient.create2(mView.getContext());
        pictureClient.setLoadingEnabled(false);
        pictureClient.uploadMchPicture("ceb_upload_file", PassType.GUANG_DA, payInfo,
                new ResultCallback<PictureResponse>() {

                    @Override
                    public void onSuccess(PictureResponse result) {
                        // A failed entry looks like "fail:<message>"
                        boolean success = true;
                        String message = "";
                        // Both URL lists are '|'-separated; the bank list is checked first and the
                        // other list only if the bank list had no failure, so the first failing
                        // entry found supplies the message. For "a|fail:too big|b" the loop stops
                        // at the second entry with the message "too big".
                        for (String s : result.getBankUrlArray().split("\\|")) {
                            if (s.startsWith("fail")) {
                                success = false;
                                // Only the text after the first colon and before any next colon is
                                // kept.
                                message = s.split(":")[1];
                                break;
                            }
                        }
                        if (success) {
                            for (String s : result.getLtUrlArray().split("\\|")) {
                                if (s.startsWith("fail")) {
                                    success = false;
                                    message = s.split(":")[1];
                                    break;
                                }
                            }
                        }
                        // A response that reached onSuccess is still reported as an upload error
                        // when any entry failed.
                        if (mView != null) {
                            if (success) {
                                mView.showPictureUploaded(result, position);
                            } else {
                                mView.showUploadError(message, position);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.showUploadError(message, position);
                        }
                    }
                });
    }
}
