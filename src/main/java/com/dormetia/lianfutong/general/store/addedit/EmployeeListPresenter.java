/*
 * Fetches the current merchant's employees from the backend and gives them to the attached view.
 * One call builds a request map from stored preferences and fixed paging values, sends it through
 * ApiClient, and routes the reply either to onEmployeesLoaded or to a toast with the error text.
 */
package com.dormetia.lianfutong.general.store.addedit;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.EmployeeInfoBean;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmployeeListPresenter extends BasePresenter<EmployeeContract.View2> implements EmployeeContract.Presenter {
    public void loadEmployees() {
        // A view must be attached before this call, because mView is used here before any null
        // check.
        Context context = mView.getContext();

        Map<String, Object> params = new HashMap<>();
        params.put("service", "cc_employee_list_query");
        params.put("merchantId", PrefsUtils.getString(context, "key_agentid")); // 商户id
        params.put("operatorNo", ""); // 操作员Id
        params.put("core_merchant_no", PrefsUtils.getString(context, "key_platformno")); // 平台编码
        params.put("operatorLoginName", "");
        params.put("operatorCellPhone", ""); // 手机号码
        // Only page 1 with a page size of 100 is requested, and no later page is fetched.
        params.put("pageNo", "1"); // 当前页
        params.put("pageSize", "100");

        ApiClient.create(context).send(params, new ResultCallback<List<EmployeeInfoBean>>() {
            @Override
            public void onSuccess(List<EmployeeInfoBean> response) {
                // The reply comes back later, so mView is checked again in case the view is no
                // longer set.
                if (mView != null) {
                    mView.onEmployeesLoaded(response);
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.showToast(error);
                }
            }
        });
    }
}
