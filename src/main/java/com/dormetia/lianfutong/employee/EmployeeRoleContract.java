/*
 * Pairs a presenter that looks up an employee's role by id with a view that receives a single
 * PermissionGroup.
 */
package com.dormetia.lianfutong.employee;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.PermissionGroup;

public class EmployeeRoleContract {

    interface RolePresenter extends MvpPresenter {

        public void queryEmployeeRoles(String employeeId);

    }

    interface RoleView extends MvpView {

        void showRole(PermissionGroup role);
    }
}
