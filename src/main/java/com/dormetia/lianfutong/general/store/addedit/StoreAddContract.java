/*
 * Declares the store-creation contract: a view told of the created store and a presenter type with
 * no methods of its own.
 */
package com.dormetia.lianfutong.general.store.addedit;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;

public class StoreAddContract {

    interface View2 extends MvpView {
        /**
         * Receives the backend's store record, which carries the store code and login credentials
         * the caller reads.
         */
        void onStoreAdded(AgentAppStoreInfo store);
    }

    interface Presenter extends MvpPresenter {

    }

}
