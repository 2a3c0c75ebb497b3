/*
 * Declares the settlement-edit contract: the view shows loaded merchant details and a success
 * signal for a change, and the presenter interface adds nothing.
 */
package com.dormetia.lianfutong.bank.merchant.add;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;

public class SettlementEditContract {
    public interface Presenter extends MvpPresenter {
    }

    public interface View extends MvpView {
        void showMerchantDetails(AgentAppMerchantInfo result);

        void showModifySuccess();
    }
}
