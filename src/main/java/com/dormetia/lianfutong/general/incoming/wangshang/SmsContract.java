/*
 * Declares the MVP contract for sending an SMS: the presenter adds nothing to MvpPresenter, and
 * the view receives the send result through showSmsResult.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.SmsSendResult;

public interface SmsContract {
    interface Presenter extends MvpPresenter {
    }

    interface View2 extends MvpView {
        void showSmsResult(SmsSendResult result);
    }
}
