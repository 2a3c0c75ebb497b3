/*
 * Sends two requests through ApiClient for the view: a check that a bank card matches a holder's
 * identity and name, and a bank line number lookup by bank name. Each method reads the context
 * from mView at once, so a view must be attached when it is called. Each reply reaches the view
 * only if mView is non-null by then, and failures are shown as a toast.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.BankLineNumber;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class BankLinePresenter extends BasePresenter<BankLineContract.View>
        implements BankLineContract.Presenter {

    public void checkBankCard(String coreMerchantId, String identity, String realName, String cardNo) {
        final Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("bankCardNo", cardNo);
        // The identity value goes under the key cardNo, while the card number itself goes under
        // bankCardNo.
        params.put("cardNo", identity);
        params.put("cardHolderName", realName);
        params.put("coreMerchantCode", coreMerchantId);
        params.put("service", "agent_app_check_bank_card_elements");

        ApiClient.create(context).send(params, new ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The reply body is not used; only the fact of success is passed on.
                if (mView != null) {
                    mView.showCardCheckSuccess();
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.showToast(message);
                }
            }
        });
    }

    /**
     * Looks up by bank name alone and hands the parsed BankLineNumber straight to the view.
     */
    public void queryBankLineNumber(String bankName) {
        final Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("gdBankName", bankName);
        params.put("service", "agent_app_ceb_bank_no");

        ApiClient.create(context).send(params, new ResultCallback<BankLineNumber>() {

            @Override
            public void onSuccess(BankLineNumber result) {
                if (mView != null) {
                    mView.showBankLineNumber(result);
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.showToast(message);
                }
            }
        });
    }
}
