/*
 * Declares the single view callback that receives WangShangMerchantInfoPresenter's SmsSendResult,
 * alongside an empty presenter interface.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.SmsSendResult;

public interface SmsCodeContract {

  interface Presenter extends MvpPresenter {
  }

  interface View2 extends MvpView {

    void onSmsSent(SmsSendResult result);
  }
}
