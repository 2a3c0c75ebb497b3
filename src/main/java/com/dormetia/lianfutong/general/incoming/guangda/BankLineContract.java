/*
 * Declares the two callbacks a bank-card screen receives: a passed card check and a looked-up bank
 * line number.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.BankLineNumber;

public class BankLineContract {

    interface View extends MvpView {

        void showCardCheckSuccess();

        void showBankLineNumber(BankLineNumber result);
    }

    interface Presenter extends MvpPresenter {

    }
}
