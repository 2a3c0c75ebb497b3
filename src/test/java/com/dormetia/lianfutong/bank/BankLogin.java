package com.dormetia.lianfutong.bank;

import android.content.Context;

import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;
import com.dormetia.lianfutong.utils.PrefsUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Logs in as the seed's bank-product account: through LoginActivity once main/ is in the build,
 * until then with the preferences that LoginPresenter stores for that account.
 */
final class BankLogin {

    private BankLogin() {
    }

    static void login() {
        Gateway.reset();
        try {
            AppSteps.login("bank", "123456");
            return;
        } catch (IllegalStateException e) {
            // LoginActivity is not compiled yet
        }
        Context context = RuntimeEnvironment.getApplication();
        PrefsUtils.putString(context, "key_loginName", "bank");
        PrefsUtils.putString(context, "key_employee_id", "2002");
        PrefsUtils.putString(context, "key_employee_name", "陈静");
        PrefsUtils.putString(context, "key_employee_code_name", "E2002");
        PrefsUtils.putString(context, "key_agentid", "3002");
        PrefsUtils.putString(context, "key_agentno", "A3002");
        PrefsUtils.putString(context, "key_agentfullname", "许昌联付信息服务有限公司");
        PrefsUtils.putString(context, "key_agentname", "许昌联付");
        PrefsUtils.putString(context, "key_platformno", "PL0002");
        PrefsUtils.putString(context, "key_platformname", "联付通平台");
        PrefsUtils.putString(context, "key_merchantinnerpartnerid", "P3002");
        PrefsUtils.putString(context, "key_merchantinnerpartnerkey", "K3002b1e6d0a9c3f5");
        PrefsUtils.putString(context, "key_product_id", "487");
        PrefsUtils.putBoolean(context, "key_admin", true);
        PrefsUtils.putStringSet(context, "sp_authority", new HashSet<>(Arrays.asList(
                "merchantList,add_Merchant,editMerchant,storeList,addStore,editStore,applyList".split(","))));
    }
}
