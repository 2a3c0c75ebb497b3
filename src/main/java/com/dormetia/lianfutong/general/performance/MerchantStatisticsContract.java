/*
 * Declares the MVP contract for the merchant statistics screen: an empty presenter role and a view
 * that takes a store summary and a page of merchant trade rows.
 */
package com.dormetia.lianfutong.general.performance;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppMchstore;
import com.dormetia.lianfutong.model.AgentMerchantTradeList;

import java.util.List;

public class MerchantStatisticsContract {

  interface Presenter extends MvpPresenter {

  }

  interface View extends MvpView {

    void showMchstore(AgentAppMchstore mchstore);

    void showMerchantTrades(List<AgentMerchantTradeList> trades);
  }
}
