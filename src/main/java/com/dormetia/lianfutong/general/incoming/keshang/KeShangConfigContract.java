/*
 * Pairs an empty presenter interface with a view callback that receives one loaded
 * KeShangConfigDetail, the view type KeShangConfigPresenter reports to.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.KeShangConfigDetail;

public class KeShangConfigContract {

  interface Presenter extends MvpPresenter {
  }

  interface View2 extends MvpView {

    void onConfigDetailLoaded(KeShangConfigDetail detail);

  }
}
