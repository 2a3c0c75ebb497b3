/*
 * Pairs the presenter and view roles for the channel screens: the presenter adds nothing beyond
 * its base, and the view receives channel lists and rate lists from it.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.PlatformPass;
import com.dormetia.lianfutong.model.PlatformRateInfoOut;

import java.util.List;

public interface WangShangContract {

    interface Presenter extends MvpPresenter {

    }

    interface View2 extends MvpView {

        void showPassList(List<PlatformPass> data, boolean isCebUnionGram);

        void showRateList(List<PlatformRateInfoOut> data);
    }
}
