/*
 * Loads one page of the agent's merchants, optionally filtered by full name, and hands it to the
 * attached view. Identity values come from stored preferences, every other filter is sent empty,
 * and the caller chooses the page and whether a loading indicator appears.
 */
package com.dormetia.lianfutong.general.store.addedit;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantListPresenter extends BasePresenter<MerchantListContract.View2> implements MerchantListContract.Presenter {
    public void loadMerchants(int page, String query, boolean showsLoading) {
        // A view must be attached before this call, because mView is used before any null check.
        Context context = mView.getContext();

        Map<String, Object> params = new HashMap<>();
        params.put("service", "agent_app_merchant_list_query");
        // The platform code comes from key_merchantinnerpartnerkey here, a different preference
        // from the one the employee query uses.
        params.put("core_merchant_no", PrefsUtils.getString(context, "key_merchantinnerpartnerkey"));
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        //商户全称
        params.put("merchantFullName", query);
        //商户编号
        params.put("merchantCode", "");
        //联系人姓名
        params.put("contactName", "");
        //手机号码
        params.put("contactPhone", "");
        //商户经营行业
        params.put("tradeType", "");
        //省份
        params.put("provinceNo", "");
        //地市
        params.put("cityNo", "");
        //业务员
        params.put("salesmanName", "");
        //入网状态
        params.put("Status", "");
        //开始时间
        params.put("startTime", "");
        //结束时间
        params.put("endTime", "");
        //当前页
        params.put("pageNo", String.valueOf(page));
        //默认为10条
        params.put("pageSize", String.valueOf(10));
        //操作员登陆帐号
        params.put("operationLoginName", "");
        //操作员姓名
        params.put("operationName", "");

        ApiClient client = ApiClient.create(context);
        // Lets a caller, for example one loading the next page in the background, turn the
        // client's loading indicator off for this request only.
        client.setLoadingEnabled(showsLoading);
        client.send(params, new ResultCallback<List<AgentAppMerchantInfo>>() {
            @Override
            public void onSuccess(List<AgentAppMerchantInfo> response) {
                // The reply is asynchronous, so mView is checked again before it is used.
                if (mView != null) {
                    mView.onMerchantsLoaded(response);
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
