/*
 * Declares the MVP contract for submitting an incoming application. The view learns whether
 * submission succeeded or failed, and for each picture upload it gets either the response or a
 * failure message, together with that upload's MchPayInfo and indispensable flag. The presenter
 * adds nothing to MvpPresenter.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.PictureResponse;
import com.dormetia.lianfutong.model.Request;

public class WangShangIncomingContract {
    interface View2 extends MvpView {
        void showSubmitSuccess();

        void showSubmitFailed(String message);

        void showPictureUploaded(PictureResponse pictureResponse, Request.MchPayInfo mchPayInfo,
                                 boolean indispensable);

        void showUploadFailed(Request.MchPayInfo mchPayInfo, String message, boolean indispensable);
    }

    interface Presenter extends MvpPresenter {
    }
}
