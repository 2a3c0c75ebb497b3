/*
 * Fetches product versions and employees through ApiClient and hands each result to the attached
 * view. Each method builds a string parameter map holding a service name and identifiers read from
 * PrefsUtils, then sends it. On success the list goes to the view, and on failure the message is
 * shown as a toast.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.EmployeeInfoBean;
import com.dormetia.lianfutong.model.ProductVersionBean;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantEditDataPresenter extends BasePresenter<MerchantEditDataContract.View2> implements MerchantEditDataContract.Presenter {
	public void loadProductVersions() {
		// The context is read from mView at call time, so the view must be attached when this
		// runs; the callbacks re-check mView because it may be gone when the response arrives.
		Context context = mView.getContext();
		Map<String, String> params = new HashMap<>();
		params.put("service", "agent_app_merchant_product_list_query");
		params.put("core_merchant_no", PrefsUtils.getString(context, "key_merchantinnerpartnerkey"));
		params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
		// The paging fields are sent as empty strings.
		params.put("pageNo", "");
		params.put("pageSize", "");
		ApiClient
			.create(context)
			.send(params, new ResultCallback<List<ProductVersionBean>>() {
				@Override
				public void onSuccess(List<ProductVersionBean> versionBeans) {
					if (mView != null) {
						mView.showProductVersions(versionBeans);
					}
				}
				@Override
				public void onFailure(String message) {
					if (mView != null) {
						mView.showToast(message);
					}
				}
			});
	}

	public void loadEmployees() {
		Context context = mView.getContext();
		Map<String, String> params = new HashMap<>();
		params.put("service", "cc_employee_list_query");
		// merchantId is filled from the agent id preference, and core_merchant_no from the
		// platform number preference.
		params.put("merchantId", PrefsUtils.getString(context, "key_agentid"));
		params.put("operatorNo", "");
		params.put("core_merchant_no", PrefsUtils.getString(context, "key_platformno"));
		params.put("operatorLoginName", "");
		params.put("operatorCellPhone", "");
		// Requests only the first page, holding at most 100 employees.
		params.put("pageNo", "1");
		params.put("pageSize", "100");
		ApiClient
			.create(context)
			.send(params, new ResultCallback<List<EmployeeInfoBean>>() {
				@Override
				public void onSuccess(List<EmployeeInfoBean> employeeBean) {
					if (mView != null) {
						mView.showEmployees(employeeBean);
					}
				}
				@Override
				public void onFailure(String message) {
					if (mView != null) {
						mView.showToast(message);
					}
				}
			});
	}
}
