/*
 * Declares the callbacks KeShangIncomingPresenter reports to: photo upload success or failure,
 * each paired with the photo it concerns, and submit success or failure with the server message.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.PictureResponse;
import com.dormetia.lianfutong.model.QualificationPhoto;

public class QualificationPhotoContract {

  interface Presenter extends MvpPresenter {

  }

  interface View2 extends MvpView {

    void onPhotoUploaded(PictureResponse result, QualificationPhoto qualificationPhoto);

    void onPhotoUploadFailed(String message, QualificationPhoto qualificationPhoto);

    void onSubmitSucceeded();

    void onSubmitFailed(String message);

  }
}
