/*
 * Pairs an empty presenter interface with a view whose onSuccess callback receives the raw
 * response string.
 */
package com.dormetia.lianfutong.bank.incoming;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;

public class IncomingContract {
    interface Presenter extends MvpPresenter {

    }


    interface View2 extends MvpView {


        void onSuccess(String response);


    }

}
