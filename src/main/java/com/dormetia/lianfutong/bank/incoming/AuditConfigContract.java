/*
 * Declares the contract for the audit configuration list: the view receives each loaded page
 * through showConfigures, and the presenter adds no methods.
 */
package com.dormetia.lianfutong.bank.incoming;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.ConfigureCommonAuditParamOut;

import java.util.List;

public class AuditConfigContract {

    interface View2 extends MvpView {
        void showConfigures(List<ConfigureCommonAuditParamOut> data);
    }

    interface Presenter extends MvpPresenter {
    }

}
