/*
 * Declares the view and presenter contract for the channel configuration screen; the view receives
 * signed configurations and audit records through separate callbacks, each with one page of
 * results.
 */
package com.dormetia.lianfutong.bank.merchant.channel;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.BankChannelConfig;
import com.dormetia.lianfutong.model.ConfigureCommonAuditParamOut;

import java.util.List;

public class BankChannelConfigContract {

    interface PresenterContract extends MvpPresenter {
    }

    interface ViewContract extends MvpView {

        void showConfigs(List<BankChannelConfig> configs);

        void showAuditConfigs(List<ConfigureCommonAuditParamOut> configs);
    }
}
