/*
 * Pairs an add-employee presenter with a view that is told when an employee has been added.
 */
package com.dormetia.lianfutong.employee;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;

public class EmployeeAddContract {

    interface AddPresenter extends MvpPresenter {

    }

    interface AddView extends MvpView {

        void onEmployeeAdded();
    }
}
