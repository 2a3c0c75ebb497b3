/*
 * Requests an SMS verification code for a phone number by sending a fixed set of request fields
 * through the shared API client. It then hands the parsed result, or the failure message, back to
 * the attached view.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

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
public class WangShangMerchantInfoPresenter extends BasePresenter<SmsContract.View2>
        implements SmsContract.Presenter {

    public void getSmsCode(String phone) {
        final Context context = mView.getContext();
        Map<String, Object> map = new HashMap<>();
        map.put("service", "mybank_sms_send");
        map.put("Mobile", phone);
        map.put("pay_channel", "ZF0015_01_001");
        map.put("paymentId", "107");
        //商户订单号
        map.put("OutTradeNo", UUID.randomUUID().toString().replaceAll("-",""));
        map.put("BizType", "04");
        map.put("MerchantId", "");
        ApiClient.create(context).send(map, new ResultCallback<SmsSendResult>() {
            @Override
            public void onSuccess(SmsSendResult result) {
                // The view may have detached before the reply arrives, so it is checked again
                // here.
                if (mView != null) {
                    mView.showSmsResult(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }
        });
    }
}
