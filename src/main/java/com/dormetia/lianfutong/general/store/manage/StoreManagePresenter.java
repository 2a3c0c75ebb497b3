/*
 * Builds one store-list query and sends it through ApiClient, passing the reply back to the view.
 * The request carries the agent number and product-based payment mode from preferences, the
 * merchant code, and the keyword as storeFullName. The remaining filters are blank, alongside the
 * page number and a fixed page size. On success the list goes to showStores, and on failure the
 * message goes to showToast.
 */
package com.dormetia.lianfutong.general.store.manage;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.model.ProductId;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 商户管理
 */
public class StoreManagePresenter extends BasePresenter<StoreManageContract.View> implements StoreManageContract.Presenter {

    /**
     *
     * @param page    页码
     * @param keyword 搜索关键字
     */
    public void loadStores(int page, String merchantCode, String keyword, boolean showLoadingEnabled) {
        // mView must be attached when this is called, because the context for preferences and
        // ApiClient comes from it.
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));

        ProductId productId = ProductId.idOf(PrefsUtils.getString(context, "key_product_id"));
        // merchantPaymentMode is 1 for the four XU_CHANG and XIN_YANG ids and 0 for the two
        // GENERAL ids; any other id leaves it out of the request.
        switch (productId) {
            case XU_CHANG_ONLINE:
            case XU_CHANG_OFFLINE:
            case XIN_YANG_ONLINE:
            case XIN_YANG_OFFLINE:
                params.put("merchantPaymentMode", 1);
                break;
            case GENERAL_ONLINE:
            case GENERAL_OFFLINE:
                params.put("merchantPaymentMode", 0);
                break;
            default:
                break;
        }

        // merchantCode may be null and is sent as given.
        params.put("merchantCode", merchantCode);
        params.put("storeFullName", keyword);
        // The remaining filters are sent as empty strings, so only the merchant and store name
        // narrow the list here.
        params.put("storeCode", "");
        params.put("contactName", "");
        params.put("tradeType", "");
        params.put("provinceId", "");
        params.put("cityId", "");
        params.put("contactPhone", "");
        params.put("startTime", "");
        params.put("endTime", "");

        // pageNo is the activity's 1-based counter, and the page size is fixed at 10.
        params.put("pageNo", page);
        params.put("pageSize", 10);
        params.put("service", "agent_app_store_list_query");

        ApiClient apiClient = ApiClient.create(context);
        // Passes the caller's choice to show or hide the loading indicator for this request.
        apiClient.setLoadingEnabled(showLoadingEnabled);
        apiClient.send(params, new ResultCallback<List<AgentAppStoreInfo>>() {
            @Override
            public void onSuccess(List<AgentAppStoreInfo> result) {
                // The view may be gone by the time the reply arrives, so the call is skipped when
                // mView is null.
                if (mView != null) {
                    // result may be null, which showStores treats as an empty page.
                    mView.showStores(result);
                }
            }

            @Override
            public void onFailure(String message) {
                // The same null check guards the failure path, whose message reaches showToast.
                if (mView != null) {
                    mView.showToast(message);
                }
            }
        });
    }
}
