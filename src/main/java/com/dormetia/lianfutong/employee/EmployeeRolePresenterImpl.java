/*
 * Looks up an employee's roles with cc_employee_role_query and shows the first returned
 * PermissionGroup on the RoleView. Failures go to showToast.
 */
package com.dormetia.lianfutong.employee;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.PermissionGroup;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmployeeRolePresenterImpl extends BasePresenter<EmployeeRoleContract.RoleView>
        implements EmployeeRoleContract.RolePresenter {

    @Override
    public void queryEmployeeRoles(String employeeId) {
        // mView must be attached here, because its context is read without a check.
        Context context = mView.getContext();
        Map<String, String> params = new HashMap<>();
        params.put("service", "cc_employee_role_query");
        params.put("employeeId", employeeId);
        params.put("merchantId", PrefsUtils.getString(context, "key_agentid"));
        // productId is a fixed value, and RoleListPresenterImpl sends the same one.
        params.put("productId", "381");
        ApiClient apiClient = ApiClient.create(context);
        apiClient.send(params, new ResultCallback<List<PermissionGroup>>() {
            @Override
            public void onSuccess(List<PermissionGroup> permissionGroups) {
                // Only the first group is shown. A null or empty list calls nothing and raises no
                // toast, so the view keeps what it displayed before.
                if (mView != null && permissionGroups != null && !permissionGroups.isEmpty()) {
                    mView.showRole(permissionGroups.get(0));
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }
        });

    }
}
