/*
 * Declares the callbacks for the upload-and-submit screen: per-slot upload results and errors
 * tagged with a position, plus a general error and a submit success.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.PictureResponse;

public class UploadContract {

    interface View extends MvpView {

        void showError(String message);

        void showFileUploaded(String fileUrls, int position);

        void showUploadError(String message, int position);

        void showPictureUploaded(PictureResponse result, int position);

        void showSubmitSuccess();
    }

    interface Presenter extends MvpPresenter {

    }
}
