/*
 * Builds the login request as a map of form parameters and sends it through ApiClient. On success
 * it stores the returned account fields in preferences and then asks the view to navigate by
 * product id; on failure it shows the server message. Both callbacks check mView, since the view
 * can be detached before the reply arrives. The other screens read the values stored here, such as
 * the agent full name, employee name and merchant keys.
 */
package com.dormetia.lianfutong.main.login;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppLoginInfo;
import com.dormetia.lianfutong.utils.AppUtil;
import com.dormetia.lianfutong.utils.DateUtils;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class LoginPresenter extends BasePresenter<LoginContract.View2> implements LoginContract.Presenter {
    public void login(String username, String password) {
        // The context is taken from the view when login is called, so mView must be attached at
        // that moment.
        final Context context = mView.getContext();
        ApiClient client = ApiClient.create(context);
        Map<String, String> map = new HashMap<>();
        map.put("loginName", username);
        map.put("loginPwd", password);
        map.put("service", "agent_app_login");
        map.put("version", "1.0");
        map.put("input_charset", "UTF8");
        map.put("partner_id", "YOUR_PARTNER_ID");
        map.put("applicationName", AppUtil.getAppName(context));
        map.put("operationLoginName", "");
        map.put("operationName", "");
        map.put("agencyCodeName", "");
        // A new random value is made for each request: a UUID string has 36 characters, and
        // removing its 4 hyphens leaves 32 hex characters.
        map.put("sign", UUID.randomUUID().toString().replaceAll("-", ""));
        map.put("sign_type", "MD5");
        map.put("agencyCodeName", "");
        // The request time is formatted by DateUtils from the current clock.
        map.put("operationDatetime", DateUtils.formatDate(new Date()));
        client.sendStrings(map, new ResultCallback<AgentAppLoginInfo>() {
            @Override
            public void onSuccess(AgentAppLoginInfo agentAppLoginInfo) {
                // A reply that arrives after the view detached is dropped without saving anything.
                if (mView != null) {
                    // Saving comes before navigation, because navigation finishes the login screen
                    // and the next screens read these stored values.
                    saveLoginInfo(agentAppLoginInfo);
                    mView.navigateAfterLogin(agentAppLoginInfo.getProductId());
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

    private void saveLoginInfo(AgentAppLoginInfo agentAppLoginInfo) {
        // Called only from onSuccess after the mView check, so mView is non-null here.
        Context context = mView.getContext();
        PrefsUtils.putString(context, "key_loginName", agentAppLoginInfo.getLoginName());
        PrefsUtils.putString(context, "key_employee_id", agentAppLoginInfo.getEmployeeId());
        PrefsUtils.putString(context, "key_employee_name", agentAppLoginInfo.getEmployeeName());
        PrefsUtils.putString(context, "key_employee_code_name", agentAppLoginInfo.getEmployeeCodeName());
        PrefsUtils.putString(context, "key_agentid", agentAppLoginInfo.getAgentId());
        PrefsUtils.putString(context, "key_agentno", agentAppLoginInfo.getAgentNo());
        PrefsUtils.putString(context, "key_agentfullname", agentAppLoginInfo.getAgentFullName());
        PrefsUtils.putString(context, "key_agentname", agentAppLoginInfo.getAgentName());
        PrefsUtils.putString(context, "key_platformno", agentAppLoginInfo.getPlatformNo());
        PrefsUtils.putString(context, "key_platformname", agentAppLoginInfo.getPlatformName());
        PrefsUtils.putString(context, "key_agentprofitaccount", agentAppLoginInfo.getAgentProfitAccount());
        PrefsUtils.putString(context, "key_merchantinnerpartnerid", agentAppLoginInfo.getMerchantInnerPartnerId());
        PrefsUtils.putString(context, "key_merchantinnerpartnerkey", agentAppLoginInfo.getMerchantInnerPartnerKey());
        PrefsUtils.putString(context, "key_product_id", agentAppLoginInfo.getProductId());
        PrefsUtils.putBoolean(context, "key_admin", agentAppLoginInfo.isAdmin());

        String authority = agentAppLoginInfo.getAuthority();
        // A blank authority removes the stored set, so permissions from an earlier login do not
        // linger.
        if ((StringUtils.isBlank(authority))) {
            PrefsUtils.remove(context, "sp_authority");
        } else {
            // The value is split on commas only, without trimming. For example, "a,b,a" becomes
            // the set {a, b}; duplicates collapse and order is lost, while "a, b" keeps the space
            // in " b".
            String[] split = authority.split(",");
            Set<String> set = new HashSet<>(Arrays.asList(split));
            PrefsUtils.putStringSet(context, "sp_authority", set);
        }
    }
}
