/*
 * Declares the MVP contract for the store statistics screen: an empty presenter role and a view
 * that takes a store summary and a page of store trade rows.
 */
package com.dormetia.lianfutong.general.performance;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppMchstore;
import com.dormetia.lianfutong.model.AgentStoreTradeList;

import java.util.List;

public class StoreStatisticsContract {

  interface Presenter extends MvpPresenter {

  }

  interface View extends MvpView {

    void showMchstore(AgentAppMchstore mchstore);

    void showStoreTrades(List<AgentStoreTradeList> storeTradeList);
  }
}
