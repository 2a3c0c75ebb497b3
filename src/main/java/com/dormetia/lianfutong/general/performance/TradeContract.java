/*
 * Declares the MVP contract for a trade screen whose view receives a single trade summary; the
 * presenter role adds nothing.
 */
package com.dormetia.lianfutong.general.performance;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppTrade;

public class TradeContract {

  interface Presenter extends MvpPresenter {

  }

  interface View extends MvpView {

    void showTrade(AgentAppTrade trade);
  }
}
