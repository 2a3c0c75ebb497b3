/*
 * Declares the employee-list screen's contract: a view that receives the loaded employees and a
 * presenter type with no methods of its own.
 */
package com.dormetia.lianfutong.general.store.addedit;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.EmployeeInfoBean;

import java.util.List;

public class EmployeeContract {

    interface View2 extends MvpView {
        /**
         * Receives the employee list the presenter fetched; a failed fetch never arrives here.
         */
        void onEmployeesLoaded(List<EmployeeInfoBean> employees);
    }

    interface Presenter extends MvpPresenter {

    }

}
