/*
 * Pairs a role-list presenter with a view that receives each page of permission groups, which may
 * be null.
 */
package com.dormetia.lianfutong.employee;

import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.MvpView;
import com.dormetia.lianfutong.model.PermissionGroup;

import java.util.List;

public class RoleListContract {

    interface RoleListPresenter extends MvpPresenter {

    }

    interface RoleListView extends MvpView {

        void showRoles(List<PermissionGroup> roles);
    }
}
