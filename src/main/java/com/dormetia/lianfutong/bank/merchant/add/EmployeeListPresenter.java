/*
 * Builds an employee list query from stored preferences and sends it through ApiClient. The
 * returned list goes to the attached view, and an error text is shown as a toast. loadEmployees
 * must be called while a view is attached, since it reads the context from mView before sending
 * anything. Both callbacks check mView again because they run after the call has returned.
 */
package com.dormetia.lianfutong.bank.merchant.add;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.EmployeeInfoBean;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmployeeListPresenter extends BasePresenter<EmployeeListContract.View> implements EmployeeListContract.Presenter {
    public void loadEmployees() {
        Context context = mView.getContext();
        Map<String, String> params = new HashMap<>();
        params.put("service", "cc_employee_list_query");
        params.put("merchantId", PrefsUtils.getString(context, "key_agentid"));
        params.put("operatorNo", "");
        params.put("core_merchant_no", PrefsUtils.getString(context, "key_platformno"));
        params.put("operatorLoginName", "");
        params.put("operatorCellPhone", "");
        // Only page 1 with a page size of 100 is requested, and the operator filter fields above
        // and below are sent as empty strings.
        params.put("pageNo", "1");
        params.put("operatorName", "");
        params.put("pageSize", "100");
        ApiClient.create(context).send(params, new ResultCallback<List<EmployeeInfoBean>>() {
            @Override
            public void onSuccess(List<EmployeeInfoBean> result) {
                if (mView != null) mView.showEmployees(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) mView.showToast(errorMsg);
            }
        });
    }
}
