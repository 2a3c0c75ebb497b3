/*
 * Declares the MVP contract for a statistics screen: an empty presenter role and a view that
 * receives one trade summary and one store summary.
 */
package com.dormetia.lianfutong.general.performance;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppMchstore;
import com.dormetia.lianfutong.model.AgentAppTrade;

public class AppStatisticsContract {

  interface Presenter extends MvpPresenter {

  }

  interface View extends MvpView {

    void showTrade(AgentAppTrade trade);

    void showMchstore(AgentAppMchstore mchstore);
  }
}
