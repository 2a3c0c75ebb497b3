/*
 * Declares the contract for submitting an incoming configuration: the view receives the server's
 * string result through showResult.
 */
package com.dormetia.lianfutong.bank.incoming;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;

public class IncomingConfigContract {

    interface View2 extends MvpView {
        void showResult(String data);
    }

    interface Presenter extends MvpPresenter {
    }
}
