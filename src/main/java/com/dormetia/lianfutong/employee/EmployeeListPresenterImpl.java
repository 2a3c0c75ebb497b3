/*
 * Queries one page of employees with cc_employee_list_query, narrowed by the stored merchant id
 * and a name. It hands the resulting list, which may be null, to ListView.showEmployees, and a
 * failure message to showToast.
 */
package com.dormetia.lianfutong.employee;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.EmployeeInfoBean;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.List;
import java.util.Map;

public class EmployeeListPresenterImpl extends BasePresenter<EmployeeListContract.ListView>
        implements EmployeeListContract.ListPresenter {

    /**
     * pageNumber is sent as pageNo with a fixed page size of 10. showLoading goes to
     * setLoadingEnabled; EmployeeManageActivity passes false only for pull-to-refresh.
     */
    public void loadEmployees(int pageNumber, String name, boolean showLoading) {
        // mView must be attached here, because getContext is called on it without a check.
        Context context = mView.getContext();
        Map<String, String> params = new ArrayMap<>();
        params.put("service", "cc_employee_list_query");
        params.put("merchantId", PrefsUtils.getString(context, "key_agentid"));
        // Filters other than merchantId, employeeName and the paging values are sent as empty
        // strings.
        params.put("employeeId", "");
        params.put("employeeName", name);
        params.put("loginName", "");
        params.put("mobile", "");
        params.put("pageNo", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(10));
        params.put("operationLoginName", "");
        params.put("operator", "");
        params.put("agencyCodeName", "");
        ApiClient apiClient = ApiClient.create(context);
        apiClient.setLoadingEnabled(showLoading);
        apiClient.send(params, new ResultCallback<List<EmployeeInfoBean>>() {
            @Override
            public void onSuccess(List<EmployeeInfoBean> employees) {
                if (mView != null) {
                    mView.showEmployees(employees);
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
