/*
 * Requests an SMS code for a mobile number through ApiClient and passes the SmsSendResult to an
 * SmsCodeContract view, showing a toast with the message on failure. The context is read from
 * mView first, so a view must be attached when getSmsCode is called.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.content.Context;
import android.support.annotation.Keep;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.SmsSendResult;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@Keep
public class WangShangMerchantInfoPresenter extends BasePresenter<SmsCodeContract.View2>
    implements SmsCodeContract.Presenter {

  public void getSmsCode(String mobile) {
    Context context = mView.getContext();
    Map<String, Object> params = new HashMap<>();
    params.put("service", "mybank_sms_send");
    params.put("Mobile", mobile);
    params.put("pay_channel", "ZF0015_01_001");
    params.put("paymentId", "107");
    // A fresh random UUID with its hyphens removed leaves 32 hex characters, so each call sends a
    // new OutTradeNo.
    params.put("OutTradeNo", UUID.randomUUID().toString().replaceAll("-", ""));
    params.put("BizType", "04");
    params.put("MerchantId", "");

    ApiClient.create(context).send(params, new ResultCallback<SmsSendResult>() {
      @Override public void onSuccess(SmsSendResult result) {
        if (mView != null) {
          mView.onSmsSent(result);
        }
      }

      // Failure only shows a toast; onSmsSent is not called.
      @Override public void onFailure(String message) {
        if (mView != null) {
          mView.showToast(message);
        }
      }
    });
  }
}
