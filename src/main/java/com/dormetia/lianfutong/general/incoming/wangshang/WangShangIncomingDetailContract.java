/*
 * Declares the MVP contract for the detail screen: the view shows a loaded
 * WangShangIncomingDetail, and the presenter adds nothing to MvpPresenter.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.WangShangIncomingDetail;

public class WangShangIncomingDetailContract {
    interface View2 extends MvpView {
        void showDetail(WangShangIncomingDetail detail);
    }

    interface Presenter extends MvpPresenter {
    }
}
