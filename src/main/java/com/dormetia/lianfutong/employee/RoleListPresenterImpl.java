/*
 * Fetches one page of permission groups for the stored merchant with cc_role_list_query. It passes
 * the reply, unchanged and possibly null, to RoleListView.showRoles, and failures go to showToast.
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

public class RoleListPresenterImpl extends BasePresenter<RoleListContract.RoleListView>
        implements RoleListContract.RoleListPresenter {

    /**
     * Pages hold 20 roles, where the employee list uses 10. pageNumber is sent as pageNo
     * unchanged, and the caller starts at 1.
     */
    public void loadRoles(int pageNumber) {
        // mView must be attached when this is called; only the callbacks check it for null.
        Context context = mView.getContext();
        Map<String, String> params = new HashMap<>();
        params.put("service", "cc_role_list_query");
        params.put("merchantId", PrefsUtils.getString(context, "key_agentid"));
        params.put("productId", "381");
        params.put("pageNo", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(20));
        ApiClient apiClient = ApiClient.create(context);
        apiClient.send(params, new ResultCallback<List<PermissionGroup>>() {
            @Override
            public void onSuccess(List<PermissionGroup> permissionGroups) {
                if (mView != null) {
                    mView.showRoles(permissionGroups);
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
