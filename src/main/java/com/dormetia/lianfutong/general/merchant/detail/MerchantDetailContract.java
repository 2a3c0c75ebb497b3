/*
 * Pairs the detail screen's callbacks, which deliver a loaded merchant record or a password reset
 * result, with a presenter interface that adds nothing to MvpPresenter.
 */
package com.dormetia.lianfutong.general.merchant.detail;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.ResetPwdResponse;

/**
 * 商户详情合同类
 */
public class MerchantDetailContract {

    interface MerchantDetailView extends MvpView {
        void showMerchantInfo(AgentAppMerchantInfo response);

        void showResetPasswordResult(ResetPwdResponse response);
    }

    interface MerchantDetailPresenter extends MvpPresenter {

    }
}
