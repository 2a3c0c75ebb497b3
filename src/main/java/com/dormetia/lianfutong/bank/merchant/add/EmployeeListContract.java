/*
 * Declares the view callback that receives an employee list, plus an empty presenter contract for
 * the screen that shows it.
 */
package com.dormetia.lianfutong.bank.merchant.add;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.EmployeeInfoBean;

import java.util.List;

public class EmployeeListContract {
    interface Presenter extends MvpPresenter {
    }

    interface View extends MvpView {
        void showEmployees(List<EmployeeInfoBean> result);
    }
}
