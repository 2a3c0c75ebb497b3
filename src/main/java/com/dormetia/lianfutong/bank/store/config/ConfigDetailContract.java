/*
 * Pairs the presenter and view interfaces of the configuration detail screen; the view shows
 * either a configured-detail reply or an audit-detail reply.
 */
package com.dormetia.lianfutong.bank.store.config;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.ConfigureAlreadyResponse;
import com.dormetia.lianfutong.model.ConfigureCommonAuditResponse;

public class ConfigDetailContract {

  interface Presenter extends MvpPresenter {

  }

  interface View2 extends MvpView{

    void showConfigureDetail(ConfigureAlreadyResponse response);

    void showAuditDetail(ConfigureCommonAuditResponse response);
  }
}
