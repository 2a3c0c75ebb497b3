/*
 * Loads the two bank channel lists for BankChannelConfigActivity. Both methods send the saved
 * agent number, the merchant and store codes, a page size of 10, and the page number and pass type
 * from Params. The configured list picks its service by pass type, while the audit list uses one
 * service for all types and adds the merchant flag and an all-status filter. Results go to
 * showConfigList or showAuditList and failures to showToast. The callbacks check mView because it
 * may be gone by then.
 */
package com.dormetia.lianfutong.general.merchant.channel;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AuditorStatus;
import com.dormetia.lianfutong.model.CebPlatformInfoParamsOut;
import com.dormetia.lianfutong.model.ConfigureCommonAuditParamOut;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankChannelPresenter extends BasePresenter<BankChannelContract.BankChannelViewContract> implements BankChannelContract.BankChannelPresenterContract {
    public void loadConfigList(Params params) {
        // mView must be attached when this is called, as its context is read before the request is
        // built.
        Context context = mView.getContext();
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        requestParam.put("coreMerchantCode", params.getMerchantCode());
        requestParam.put("storeNo", params.getStoreCode());
        // The page size is fixed; the activity only changes the page number in Params.
        requestParam.put("pageSize", 10);
        requestParam.put("pageNo", params.getCurrentPage());
        requestParam.put("passType", params.getPassType().getType());
        // Each pass type has its own configured-list service; the rest of the map is the same for
        // all four.
        switch (params.getPassType()) {
            case GUANG_DA:
                //请求光大通道已配置列表
                requestParam.put("service", "agent_app_ceb_config_list_query");
                break;
            case WANG_SHANG:
                //请求网商通道已配置列表
                requestParam.put("service", "agent_app_mybank_config_list_query");
                break;
            case PU_FA:
                //请求普发通道已配置列表
                requestParam.put("service", "agent_app_pf_config_list_query");
                break;
            case KE_SHANG:
                //请求柯商通道已配置列表
                requestParam.put("service", "agent_app_ksh_config_list_query");
                break;
        }
        ApiClient.create(context).send(requestParam, new ResultCallback<List<CebPlatformInfoParamsOut>>() {
            @Override
            public void onSuccess(List<CebPlatformInfoParamsOut> response) {
                if (mView != null) {
                    mView.showConfigList(response);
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

    public void loadAuditList(Params params) {
        Context context = mView.getContext();
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        requestParam.put("coreMerchantCode", params.getMerchantCode());
        requestParam.put("storeNo", params.getStoreCode());
        requestParam.put("pageSize", 10);
        requestParam.put("pageNo", params.getCurrentPage());
        // Params must carry a merchant flag here, as getType is called on it without a null check.
        requestParam.put("merchangFlag", params.getMerchantFlag().getType());
        // Asks for audits in every status by sending ALL's state value.
        requestParam.put("auditorStatus", AuditorStatus.ALL.getState());
        requestParam.put("passType", params.getPassType().getType());

        requestParam.put("service", "agent_app_ceb_audit_cfg_list_query");

        ApiClient.create(context).send(requestParam, new ResultCallback<List<ConfigureCommonAuditParamOut>>() {
            @Override
            public void onSuccess(List<ConfigureCommonAuditParamOut> response) {
                if (mView != null) {
                    mView.showAuditList(response);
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
