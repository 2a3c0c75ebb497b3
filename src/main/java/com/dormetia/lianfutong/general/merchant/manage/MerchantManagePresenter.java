/*
 * Builds a merchant list query and sends it through ApiClient, then hands the result to the
 * attached view. Each call requests one page, filtered only by merchant full name. The reply
 * arrives later at showMerchants on success or at showToast on failure.
 */
package com.dormetia.lianfutong.general.merchant.manage;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.ProductId;
import com.dormetia.lianfutong.utils.AppUtil;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MerchantManagePresenter extends BasePresenter<MerchantManageContract.ManageView> implements MerchantManageContract.ManagePresenter {

    public void loadMerchants(String fullName, int pageNo) {
        // The context comes from the view, so a view must be attached when this is called.
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        ProductId productId = ProductId.idOf(
                PrefsUtils.getString(context, "key_product_id"));
        // The payment mode follows the saved product id: XU_CHANG_* and XIN_YANG_* send 1, and
        // GENERAL_* send 0.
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
        }
        params.put("service", "agent_app_merchant_list_query");
        params.put("version", "1.0");
        // The partner id, core merchant number and agent number are read from preferences on every
        // call.
        params.put("partner_id", PrefsUtils.getString(context, "key_merchantinnerpartnerid"));
        // A fresh UUID with its hyphens removed, 32 hex characters, is sent as sign.
        params.put("sign", UUID.randomUUID().toString().replaceAll("-",""));
        params.put("sign_type", "MD5");
        params.put("input_charset", "UTF-8");
        params.put("core_merchant_no", PrefsUtils.getString(context, "key_merchantinnerpartnerkey"));
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        // The search keyword is the only filter, and the other filter fields are sent as empty
        // strings.
        params.put("merchantFullName", fullName);
        params.put("merchantCode", "");
        params.put("contactName", "");
        params.put("contactPhone", "");
        params.put("tradeType", "");
        params.put("provinceNo", "");
        params.put("cityNo", "");
        params.put("salesmanName", "");
        params.put("status", "");
        params.put("startTime", "");
        params.put("endTime", "");
        // Pages hold 10 rows, and pageNo is the activity's mPage.
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("applicationName", AppUtil.getAppName(context));
        params.put("operationLoginName", "");
        params.put("operationName", "");
        params.put("agencyCodeName", "");

        ApiClient.create(context).send(params, new ResultCallback<List<AgentAppMerchantInfo>>() {
            @Override
            public void onSuccess(List<AgentAppMerchantInfo> merchants) {
                // The callback runs after the request completes, so it skips delivery when no view
                // is held at that point.
                if (mView != null) {
                    mView.showMerchants(merchants);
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
