/*
 * Pairs the store detail screen's view, which receives one AgentAppStoreInfo to display, with a
 * presenter contract that adds nothing.
 */
package com.dormetia.lianfutong.bank.store.detail;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;

public class StoreDetailContract {

    interface View2 extends MvpView {

        void showStoreInfo(AgentAppStoreInfo authInfo);

    }

    interface Presenter extends MvpPresenter {

    }


}
