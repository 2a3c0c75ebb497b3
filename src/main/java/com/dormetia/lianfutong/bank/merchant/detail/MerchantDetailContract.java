/*
 * Declares the view and presenter roles for the merchant detail screen. The presenter delivers
 * fetched merchant info through showMerchantInfo, and the presenter contract adds no methods of
 * its own.
 */
package com.dormetia.lianfutong.bank.merchant.detail;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;

public class MerchantDetailContract {

    interface MerchantDetailViewContract extends MvpView {

        void showMerchantInfo(AgentAppMerchantInfo merchantInfo);
    }

    interface MerchantDetailPresenterContract extends MvpPresenter {
    }

}
