package com.dormetia.lianfutong.bank;

import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;

/**
 * Logs in as the seed's bank-product account through the app's own LoginActivity.
 */
final class BankLogin {

    private BankLogin() {
    }

    static void login() {
        Gateway.reset();
        if (AppSteps.login("bank", "123456") == null) {
            throw new AssertionError("login as bank failed");
        }
    }
}
