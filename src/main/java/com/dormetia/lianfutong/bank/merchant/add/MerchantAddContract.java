/*
 * Declares what a merchant-add view must display: the merchant info returned after a submit, and a
 * string passed to showError.
 */
package com.dormetia.lianfutong.bank.merchant.add;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;

public class MerchantAddContract {
    interface Presenter extends MvpPresenter {
    }

    interface View extends MvpView {
        void showMerchantInfo(AgentAppMerchantInfo data);

        void showError(String data);
    }
}
