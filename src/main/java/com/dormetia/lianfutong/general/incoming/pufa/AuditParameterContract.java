/*
 * Declares the presenter and view roles for the audit-parameter screen: the presenter loads
 * details by audit number or by configuration id, and the view receives one parameter object.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppConfigurePfAuditParameter;

public class AuditParameterContract {
    interface Presenter extends MvpPresenter {
        void loadAuditDetails(String agentAuditNo);

        void loadConfigDetails(String id);
    }

    interface View extends MvpView {
        void onAuditParameterLoaded(AgentAppConfigurePfAuditParameter param);
    }
}
