/*
 * Declares the view callbacks PlatformPresenter reports to: a pass list returned with the caller's
 * refresh flag, and a rate list for a single pass.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.PlatformPass;
import com.dormetia.lianfutong.model.PlatformRateInfoOut;

import java.util.List;

public interface PlatformContract {

  interface Presenter extends MvpPresenter {
  }

  interface View2 extends MvpView {

    void onPassListLoaded(List<PlatformPass> list, boolean isRefresh);

    void onRateListLoaded(List<PlatformRateInfoOut> list);

  }

}
