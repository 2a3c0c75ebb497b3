/*
 * Fetches one page of signed configurations or audit records from the server and hands the reply
 * to the view. Each load builds a parameter map from values saved in preferences plus fields of
 * the shared request. It names the server service to call and sends the map through ApiClient.
 * Success goes to showConfigs or showAuditConfigs, and failure messages go to showToast.
 */
package com.dormetia.lianfutong.bank.merchant.channel;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.BankChannelConfig;
import com.dormetia.lianfutong.model.ConfigureCommonAuditParamOut;
import com.dormetia.lianfutong.model.IncomingAndConfigRequest;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankChannelConfigPresenter extends BasePresenter<BankChannelConfigContract.ViewContract> implements BankChannelConfigContract.PresenterContract {

    public void loadConfigs(IncomingAndConfigRequest request) {

        // mView must be set when a load starts, since its context is read here before any null
        // check.
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        // The agent number, login name and full name come from stored preferences rather than from
        // the request.
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("coreMerchantCode", request.getCoreMerchantCode());
        params.put("storeNo", request.getStoreNo());

        String loginName = PrefsUtils.getString(context, "key_loginName");
        String agentFullName = PrefsUtils.getString(context, "key_agentfullname");
        params.put("operationLoginName", loginName);
        params.put("operationName", agentFullName);

        // pageSize comes from the request's column value and pageNo from its current page, which
        // the activity sets before each call.
        params.put("pageSize", request.getColumn());
        params.put("pageNo", request.getCurrentPage());

        params.put("passType", request.getPassType());

        params.put("service", "agent_app_bank_get_configures");
        ApiClient.create(context).send(params, new ResultCallback<List<BankChannelConfig>>() {
            @Override
            public void onSuccess(List<BankChannelConfig> lists) {
                // The callbacks check mView for null because the reply may arrive when no view is
                // set.
                if (mView != null) {
                    mView.showConfigs(lists);
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.showToast(s);
                }
            }
        });
    }

    public void loadAuditConfigs(IncomingAndConfigRequest request) {
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        // Unlike loadConfigs, this query also sends the merchant flag, which must be set on the
        // request, plus the audit status, the merchant name and a time range.
        params.put("merchantFlag", request.getMerchantFlag().getType());
        params.put("passType", request.getPassType());
        params.put("auditorStatus", request.getAuditorStatus());
        params.put("coreMerchantCode", request.getCoreMerchantCode());
        params.put("storeNo", request.getStoreNo());
        params.put("merchantName", request.getMerchantName());
        params.put("startTime", request.getStartTime());
        params.put("endTime", request.getEndTime());
        params.put("pageSize", request.getColumn());
        params.put("pageNo", request.getCurrentPage());

        params.put("service", "agent_app_bank_get_audit_configures");
        ApiClient.create(context).send(params, new ResultCallback<List<ConfigureCommonAuditParamOut>>() {
            @Override
            public void onSuccess(List<ConfigureCommonAuditParamOut> auditList) {
                if (mView != null) {
                    mView.showAuditConfigs(auditList);
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.showToast(s);
                }
            }
        });
    }
}
