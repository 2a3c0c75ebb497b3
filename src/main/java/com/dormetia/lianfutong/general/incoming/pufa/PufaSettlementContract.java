/*
 * Declares the settlement view callbacks: one for a finished file upload carrying the returned
 * string, and one for a successful submission.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;

public class PufaSettlementContract {
    interface Presenter extends MvpPresenter {
    }

    interface View extends MvpView {
        void onFileUploaded(String fileUrl);
        void onSubmitSuccess();
    }
}
