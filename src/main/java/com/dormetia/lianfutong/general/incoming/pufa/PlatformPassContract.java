/*
 * Pairs an empty presenter role with view callbacks that receive a platform rate list and a pass
 * list, the second one carrying a push flag.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.PlatformPass;
import com.dormetia.lianfutong.model.PlatformRateInfoOut;

import java.util.List;

public class PlatformPassContract {
    interface Presenter extends MvpPresenter {
    }

    interface View extends MvpView {
        void onRateListLoaded(List<PlatformRateInfoOut> rates);
        /**
         * push is handed back unchanged from the flag given to the presenter's queryPassList call.
         */
        void onPassListLoaded(List<PlatformPass> passes, boolean push);
    }
}
