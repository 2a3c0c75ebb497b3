/*
 * Serves the store-edit screen with two separate backend calls: saving a changed store and loading
 * the merchant's employees. Each builds a request map, mostly from the store object or stored
 * preferences, sends it through ApiClient, and routes the reply to the view or to a toast with the
 * error text. The two calls share no state and can run in any order.
 */
package com.dormetia.lianfutong.general.store.addedit;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.model.EmployeeInfoBean;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreModifyPresenter extends BasePresenter<StoreModifyContract.View2> implements StoreModifyContract.Presenter {

    public void modifyStore(AgentAppStoreInfo store) {
        // A view must be attached before this call, because mView is used here before any null
        // check.
        Context context = mView.getContext();

        Map<String, Object> params = new HashMap<>();
        params.put("service", "agent_app_modify_store");
        // The store code selects which existing store the backend changes.
        params.put("storeCode", store.getStoreCode());
        // These four keys are always sent empty, whatever the store object holds.
        params.put("tradeType", "");
        params.put("tradeTypeName", "");
        params.put("operationLoginName", "");
        params.put("operationName", "");
        params.put("merchantCode", store.getMerchantCode());
        // The agent number comes from stored preferences, not from the store object.
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("storeFullName", store.getStoreFullName());
        params.put("storeName", store.getStoreName());
        params.put("contactName", store.getContactName());
        params.put("contactPhone", store.getContactPhone());
        params.put("contactEmail", store.getContactEmail());
        // Region values are sent in pairs: the id goes under the No key and the name under the
        // plain key, for example provinceNo and province.
        params.put("provinceNo", store.getProvinceId());
        params.put("province", store.getProvince());
        params.put("cityNo", store.getCityId());
        params.put("city", store.getCity());
        params.put("area", store.getArea());
        params.put("areaNo", store.getAreaId());
        params.put("loginName", store.getLoginName());
        params.put("salesmanNo", store.getSalesmanNo());
        params.put("salesmanName", store.getSalesmanName());
        params.put("address", store.getAddress());
        // The product id is sent under the key productNo.
        params.put("productNo", store.getProductId());

        ApiClient.create(context).send(params, new ResultCallback<AgentAppStoreInfo>() {
            @Override
            public void onSuccess(AgentAppStoreInfo response) {
                if (mView != null) {
                    // The returned store record is not used; the view only learns that the change
                    // succeeded.
                    mView.onStoreModified();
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

    /**
     * Sends the same request as the employee-list screen does and also needs an attached view.
     */
    public void loadEmployees() {
        Context context = mView.getContext();

        Map<String, Object> params = new HashMap<>();
        params.put("service", "cc_employee_list_query");
        params.put("merchantId", PrefsUtils.getString(context, "key_agentid")); // 商户id
        params.put("operatorNo", ""); // 操作员Id
        params.put("core_merchant_no", PrefsUtils.getString(context, "key_platformno")); // 平台编码
        params.put("operatorLoginName", "");
        params.put("operatorCellPhone", ""); // 手机号码
        params.put("pageNo", "1"); // 当前页
        // Only page 1 with up to 100 employees is requested.
        params.put("pageSize", "100");

        ApiClient.create(context).send(params, new ResultCallback<List<EmployeeInfoBean>>() {
            @Override
            public void onSuccess(List<EmployeeInfoBean> response) {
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
