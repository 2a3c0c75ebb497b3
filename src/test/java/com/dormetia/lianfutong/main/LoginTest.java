/*
 * Login flow tests, each starting from `Gateway.reset`. `AppSteps.login` types the credentials,
 * taps login and returns the activity that login started, or null when a toast appeared instead.
 * The tests check which home each account reaches and the values the clerk's login leaves in
 * preferences. They also check the gateway's error text for a wrong password, and how the two
 * fields and the login button depend on each other.
 */
package com.dormetia.lianfutong.main;

import static com.dormetia.lianfutong.testing.AppSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.main.feature.FeatureActivity;
import com.dormetia.lianfutong.main.login.LoginActivity;
import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;
import com.dormetia.lianfutong.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void seed() {
        Gateway.reset();
    }

    @Test
    public void generalAccountOpensMainScreenAndIsTypedInAgainOnNextStart() {
        Activity next = AppSteps.login("clerk", "123456");
        assertTrue(next instanceof MainActivity);
        // The clerk's login reply leaves these values in preferences.
        assertEquals("402", PrefsUtils.getString(next, "key_product_id"));
        assertEquals("A3001", PrefsUtils.getString(next, "key_agentno"));

        // A `LoginActivity` built after a successful login fills both fields with the remembered
        // name and password, so its button is already enabled.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("clerk", text(again, R.id.id_et_username));
        assertEquals("123456", text(again, R.id.id_et_password));
        assertTrue(again.findViewById(R.id.id_tv_login).isEnabled());
    }

    @Test
    public void regionalAccountOpensFeatureScreen() {
        assertTrue(AppSteps.login("region", "123456") instanceof FeatureActivity);
    }

    @Test
    public void wrongPasswordShowsTheGatewayMessageAndStays() {
        // Null means no activity was started, so the wrong password keeps the user on the login
        // screen.
        assertNull(AppSteps.login("admin", "654321"));
        // The message is the gateway's reply text, not an app string resource.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginButtonNeedsBothFieldsAndClearingTheNameClearsThePassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText name = login.findViewById(R.id.id_et_username);
        EditText password = login.findViewById(R.id.id_et_password);
        name.setText("clerk");
        // With only the name typed, the button stays disabled. It is enabled once the password is
        // also filled.
        assertFalse(login.findViewById(R.id.id_tv_login).isEnabled());
        password.setText("123456");
        assertTrue(login.findViewById(R.id.id_tv_login).isEnabled());
        // Emptying the name also empties the password, and the button is disabled again.
        name.setText("");
        assertEquals("", password.getText().toString());
        assertFalse(login.findViewById(R.id.id_tv_login).isEnabled());
    }
}
