/*
 * Sends three requests for the merchant edit screen: the product list, the merchant update and the
 * employee list. Each method builds a flat map with a service name and agent and merchant keys
 * read from PrefsUtils. It posts the map through ApiClient and hands the parsed result to one view
 * method, or the failure message to showToast. Each method reads mView.getContext() before
 * sending, so the view must be attached when it is called. The callbacks check mView again because
 * it may be null by the time the response arrives.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.EmployeeInfoBean;
import com.dormetia.lianfutong.model.ProductVersionBean;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantEditPresenter extends BasePresenter<MerchantEditContract.View2> implements MerchantEditContract.Presenter {
    @Override
    public void loadProductList() {
        Context context = mView.getContext();
        Map<String, String> params = new HashMap<>();
        params.put("service", "agent_app_merchant_product_list_query");
        params.put("version", "1.0");
        // The core merchant number and agent number come from preferences under these keys, not
        // from the view.
        params.put("core_merchant_no", PrefsUtils.getString(context, "key_merchantinnerpartnerkey"));
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        // The paging keys are sent as empty strings, so the request carries them without values.
        params.put("pageNo", "");
        params.put("pageSize", "");

        ApiClient.create(context).send(params, new ResultCallback<List<ProductVersionBean>>() {
            @Override
            public void onSuccess(List<ProductVersionBean> response) {
                if (mView != null) {
                    mView.showProductVersions(response);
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

    @Override
    public void modifyMerchant(AgentAppMerchantInfo merchantInfo) {
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("service", "agent_app_modify_merchant");
        params.put("core_merchant_no", PrefsUtils.getString(context, "key_merchantinnerpartnerkey"));
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        // Request keys ending in No are filled from the info's getters ending in Id. For example,
        // agentMerchantRelationNo comes from getAgentMerchantRelationId and salesmanNo from
        // getSalesmanId.
        params.put("merchantCode", merchantInfo.getMerchantCode());
        params.put("agentMerchantRelationNo", merchantInfo.getAgentMerchantRelationId());
        params.put("merchantFullName", merchantInfo.getMerchantFullName());
        params.put("merchantName", merchantInfo.getMerchantName());
        params.put("salesmanNo", merchantInfo.getSalesmanId());
        params.put("salesmanName", merchantInfo.getSalesmanName());
        params.put("contactName", merchantInfo.getContactName());
        params.put("contactPhone", merchantInfo.getContactPhone());
        params.put("contactEmail", merchantInfo.getContactEmail());
        params.put("productNo", merchantInfo.getProductId());
        params.put("tradeType", "");
        // Each region level is sent twice, once as its id and once as its display name, for
        // province, city and area in that order.
        params.put("provinceNo", merchantInfo.getProvinceId());
        params.put("province", merchantInfo.getProvince());
        params.put("cityNo", merchantInfo.getCityId());
        params.put("city", merchantInfo.getCity());
        params.put("areaNo", merchantInfo.getAreaId());
        params.put("area", merchantInfo.getArea());
        params.put("address", merchantInfo.getAddress());
        params.put("tradeType", "");
        params.put("tradeTypeName", "");

        // The success response is passed to onUpdateSuccess as the raw string the callback yields.
        ApiClient.create(context).send(params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (mView != null) {
                    mView.onUpdateSuccess(response);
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

    @Override
    public void loadEmployeeList() {
        Context context = mView.getContext();
        Map<String, String> params = new HashMap<>();
        params.put("service", "cc_employee_list_query");
        // The employee query's merchantId is the saved agent id, not a merchant code from the edit
        // screen.
        params.put("merchantId", PrefsUtils.getString(context, "key_agentid"));
        params.put("operatorNo", "");
        params.put("operatorLoginName", "");
        params.put("operatorCellPhone", "");
        params.put("pageNo", "");
        params.put("operatorName", "");
        // 100 + "" turns the int into the string "100", since this map takes only strings. It is
        // the only paging value here that is not empty.
        params.put("pageSize", 100 + "");

        ApiClient.create(context).send(params, new ResultCallback<List<EmployeeInfoBean>>() {
            @Override
            public void onSuccess(List<EmployeeInfoBean> response) {
                if (mView != null) {
                    mView.showEmployees(response);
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
