/*
 * Declares the store-edit contract: a view told when a modification succeeds and when employees
 * are loaded, and a presenter type with no methods of its own.
 */
package com.dormetia.lianfutong.general.store.addedit;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.EmployeeInfoBean;

import java.util.List;

public class StoreModifyContract {

    interface View2 extends MvpView {
        /**
         * Takes no argument, because the presenter discards the reply's store record.
         */
        void onStoreModified();

        void onEmployeesLoaded(List<EmployeeInfoBean> employees);
    }

    interface Presenter extends MvpPresenter {

    }

}
