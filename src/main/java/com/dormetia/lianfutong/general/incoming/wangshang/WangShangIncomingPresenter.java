/*
 * Sends the completed application and uploads its pictures, reporting each outcome to the attached
 * view. submitIncoming turns the request object into a parameter map with ParamsUtils and reports
 * success or failure. uploadPicture sends one picture through PictureClient under the
 * mybank_upload_file service, then checks two pipe-separated result strings in the response; the
 * first entry starting with "fail" makes the upload a failure. The MchPayInfo and indispensable
 * flag are passed back unchanged with either result.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.PictureResponse;
import com.dormetia.lianfutong.model.Request;
import com.dormetia.lianfutong.model.WangShangIncomingRequest;
import com.dormetia.lianfutong.utils.ParamsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.PictureClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.Map;

public class WangShangIncomingPresenter extends BasePresenter<WangShangIncomingContract.View2> implements
        WangShangIncomingContract.Presenter {

    public void submitIncoming(WangShangIncomingRequest request) {
        ApiClient client = ApiClient.create(mView.getContext());
        Map<String, Object> paramsMap = ParamsUtils.toMap(request);
        client.send(paramsMap, new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    mView.showSubmitSuccess();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.showSubmitFailed(errorMessage);
                }
            }
        });
    }

    public void uploadPicture(final Request.MchPayInfo mchPayInfo,
                              final boolean indispensable, boolean isNeedDialog) {
        PictureClient client = PictureClient.create2(mView.getContext());
        // isNeedDialog controls whether the client shows its loading indicator during the upload.
        client.setLoadingEnabled(isNeedDialog);
        client.uploadMchPicture("mybank_upload_file", PassType.WANG_SHANG, mchPayInfo, new
                ResultCallback<PictureResponse>() {
            @Override
            public void onSuccess(PictureResponse pictureResponse) {
                // The pipe is escaped because split takes a regex. Example: "a|fail:size:big"
                // splits into "a" and "fail:size:big". The second entry starts with fail, and
                // split(":")[1] yields "size", so only the text between the first and second colon
                // is kept.
                String[] splits = pictureResponse.getBankUrlArray().split("\\|");
                boolean uploadSuccess = true;
                String message = "";
                for (String split : splits) {
                    if (split.startsWith("fail")) {
                        uploadSuccess = false;
                        message = split.split(":")[1];
                        break;
                    }
                }

                // The second array is checked only if the first had no failure, so the message
                // always comes from the first failure found, bank array first.
                if (uploadSuccess) {
                    splits = pictureResponse.getLtUrlArray().split("\\|");
                    for (String split : splits) {
                        if (split.startsWith("fail")) {
                            uploadSuccess = false;
                            message = split.split(":")[1];
                            break;
                        }
                    }
                }

                // A request-level failure also ends in showUploadFailed, with the client's error
                // message in place of a parsed one.
                if (mView != null) {
                    if (uploadSuccess) {
                        mView.showPictureUploaded(pictureResponse, mchPayInfo, indispensable);
                    } else {
                        mView.showUploadFailed(mchPayInfo, message, indispensable);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.showUploadFailed(mchPayInfo, errorMessage, indispensable);
                }
            }
        });
    }
}
