/*
 * Declares the store list's MVP roles: the view takes a page of stores through showStores, and the
 * presenter adds nothing to MvpPresenter.
 */
package com.dormetia.lianfutong.general.store.manage;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;

import java.util.List;

/**
 * 商户管理
 */
public class StoreManageContract {

    interface View extends MvpView {

        void showStores(List<AgentAppStoreInfo> result);
    }


    interface Presenter extends MvpPresenter {

    }

}
