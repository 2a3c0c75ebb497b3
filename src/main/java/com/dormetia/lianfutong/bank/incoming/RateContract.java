/*
 * Pairs an empty presenter interface with a view that receives the loaded list of platform rate
 * entries through onRatesLoaded.
 */
package com.dormetia.lianfutong.bank.incoming;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.PlatformRateInfoOut;

import java.util.List;

public class RateContract {
    interface Presenter extends MvpPresenter {

    }

    interface View2 extends MvpView {
        void onRatesLoaded(List<PlatformRateInfoOut> outs);
    }
}
