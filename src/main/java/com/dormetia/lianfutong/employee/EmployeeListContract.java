/*
 * Pairs an employee-list presenter with a view that receives each page of employees fetched from
 * the server.
 */
package com.dormetia.lianfutong.employee;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.EmployeeInfoBean;

import java.util.List;

public class EmployeeListContract {

    interface ListPresenter extends MvpPresenter {

    }

    interface ListView extends MvpView {

        void showEmployees(List<EmployeeInfoBean> employees);
    }
}
