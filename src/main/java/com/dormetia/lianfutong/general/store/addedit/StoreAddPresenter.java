/*
 * Submits a new store to the backend from a filled-in request object and reports the created store
 * to the view. The request's fields are turned into a map, a fixed set of keys is added on top,
 * and the reply goes to onStoreAdded or to a toast.
 */
package com.dormetia.lianfutong.general.store.addedit;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.model.StoreAddRequest;
import com.dormetia.lianfutong.utils.ParamsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.Map;

public class StoreAddPresenter extends BasePresenter<StoreAddContract.View2> implements StoreAddContract.Presenter {

    public void addStore(StoreAddRequest request) {
        // These puts come after toMap, so they replace any same-named values taken from the
        // request.
        Map<String, Object> params = ParamsUtils.toMap(request);
        params.put("service", "agent_app_add_store");
        params.put("tradeType", "");
        params.put("tradeTypeName", "");
        params.put("operationLoginName", "");
        params.put("operationName", "");

        // mView is used here without a check, so the view must be attached when addStore is
        // called.
        ApiClient.create(mView.getContext()).send(params, new ResultCallback<AgentAppStoreInfo>() {
            @Override
            public void onSuccess(AgentAppStoreInfo response) {
                if (mView != null) {
                    mView.onStoreAdded(response);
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
