/*
 * Declares the one callback a configuration screen receives: a ConfigureCebAuditParamsOut to
 * display, whichever query produced it.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.ConfigureCebAuditParamsOut;

public class ConfigureCebContract {

    interface View extends MvpView {

        void showConfigure(ConfigureCebAuditParamsOut result);
    }

    interface Presenter extends MvpPresenter {

    }
}
