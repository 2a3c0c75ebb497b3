/*
 * Pairs a login view, which the presenter calls with the product id after a successful login, with
 * an empty presenter contract.
 */
package com.dormetia.lianfutong.main.login;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;

public class LoginContract {
    interface View2 extends MvpView {
        /**
         * 登录成功，跳转其他activity
         */
        void navigateAfterLogin(String pid);
    }

    interface Presenter extends MvpPresenter {
    }
}
