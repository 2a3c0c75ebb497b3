/*
 * Submits a merchant incoming request and uploads qualification photos, reporting each outcome to
 * a QualificationPhotoContract view. submitIncoming flattens the request object into a parameter
 * map with ParamsUtils and ignores the returned string, signalling only success or failure.
 * uploadPhoto hands the same photo object back in both callbacks so the view can match the result
 * to its tile. Both methods read mView's context first, so a view must be attached before calling.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.KeShangIncomingRequest;
import com.dormetia.lianfutong.model.PictureResponse;
import com.dormetia.lianfutong.model.QualificationPhoto;
import com.dormetia.lianfutong.utils.ParamsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.PictureClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.Map;

public class KeShangIncomingPresenter extends BasePresenter<QualificationPhotoContract.View2>
    implements QualificationPhotoContract.Presenter {

  public void submitIncoming(KeShangIncomingRequest request) {
    Context context = mView.getContext();
    Map<String, Object> params = ParamsUtils.toMap(request);

    ApiClient.create(context).send(params, new ResultCallback<String>() {
      @Override public void onSuccess(String result) {
        if (mView != null) {
          mView.onSubmitSucceeded();
        }
      }

      @Override public void onFailure(String message) {
        if (mView != null) {
          mView.onSubmitFailed(message);
        }
      }
    });
  }

  public void uploadPhoto(final QualificationPhoto photo, boolean loading) {
    PictureClient client = PictureClient.create2(mView.getContext());
    client.setLoadingEnabled(false);
    // photoUrl holds the local file path, the same field the adapter loads with
    // ImageLoader.loadFile.
    client.uploadPicture(photo.photoUrl, new ResultCallback<PictureResponse>() {
      @Override public void onSuccess(PictureResponse result) {
        if (mView != null) {
          mView.onPhotoUploaded(result, photo);
        }
      }

      @Override public void onFailure(String message) {
        if (mView != null) {
          mView.onPhotoUploadFailed(message, photo);
        }
      }
    });
  }
}
