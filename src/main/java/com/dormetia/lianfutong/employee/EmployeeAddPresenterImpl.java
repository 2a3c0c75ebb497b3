/*
 * Sends one cc_employee_add request built from the caller's form values and stored preferences,
 * then reports back to the attached AddView. Success calls onEmployeeAdded and failure calls
 * showToast with the server's message.
 */
package com.dormetia.lianfutong.employee;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class EmployeeAddPresenterImpl extends BasePresenter<EmployeeAddContract.AddView>
        implements EmployeeAddContract.AddPresenter {

    /**
     * mView must be attached when this is called, because its context is read without a null
     * check. The callbacks do check mView, since the view may be gone by the time the reply
     * arrives.
     */
    public void addEmployee(int groupId, int status, String userName,
                            String password, String employeeName, String phone) {
        Context context = mView.getContext();
        Map<String, String> params = new HashMap<>();
        params.put("service", "cc_employee_add");
        // The merchant and creator ids come from the key_agentid and key_employee_id preferences,
        // not from the caller.
        params.put("merchantId", PrefsUtils.getString(context, "key_agentid"));
        params.put("createCn", PrefsUtils.getString(context, "key_employee_id"));
        params.put("permissionGroupId", String.valueOf(groupId));
        params.put("loginName", userName);
        params.put("password", "<DEFAULT_PASSWORD>");
        params.put("email", password);
        params.put("employeeName", employeeName);
        params.put("status", String.valueOf(status));
        params.put("mobile", phone);
        ApiClient apiClient = ApiClient.create(context);
        apiClient.send(params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String employeeId) {
                if (mView != null) {
                    mView.onEmployeeAdded();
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
