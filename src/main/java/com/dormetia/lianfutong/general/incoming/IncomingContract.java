/*
 * Declares the view and presenter contracts for the audit configuration list: the view receives a
 * loaded list through showConfigList, and the presenter adds nothing to its base interface.
 */
package com.dormetia.lianfutong.general.incoming;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.ConfigureCommonAuditParamOut;

import java.util.List;

public class IncomingContract {

    interface IncomingView extends MvpView {

        void showConfigList(List<ConfigureCommonAuditParamOut> configuration);
    }

    interface IncomingPresenter extends MvpPresenter {

    }
}
