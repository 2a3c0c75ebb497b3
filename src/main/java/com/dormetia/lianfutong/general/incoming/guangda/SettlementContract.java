/*
 * Pairs a presenter type that adds nothing to MvpPresenter with a view type that receives platform
 * passes, with a flag for whether it has initialized, and platform rate details.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.PlatformPass;
import com.dormetia.lianfutong.model.PlatformRateInfoOut;

import java.util.List;

public class SettlementContract {
    interface SettlementPresenter extends MvpPresenter {
    }

    interface SettlementView extends MvpView {

        void showPlatformPasses(List<PlatformPass> cebPasses, boolean hasInitialized);

        void showRateInfo(List<PlatformRateInfoOut> outs);
    }
}
