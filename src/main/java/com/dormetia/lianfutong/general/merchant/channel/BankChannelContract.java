/*
 * Defines the bank channel screen's view, which receives the configured list and the audit list.
 * The presenter interface adds nothing; BankChannelPresenter declares its load methods itself.
 */
package com.dormetia.lianfutong.general.merchant.channel;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.CebPlatformInfoParamsOut;
import com.dormetia.lianfutong.model.ConfigureCommonAuditParamOut;

import java.util.List;

public class BankChannelContract {

    interface BankChannelViewContract extends MvpView {
        //已配置列表
        void showConfigList(List<CebPlatformInfoParamsOut> audits);

        void showAuditList(List<ConfigureCommonAuditParamOut> audits);
    }

    interface BankChannelPresenterContract extends MvpPresenter {
    }
}
