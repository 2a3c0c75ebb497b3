/*
 * Drives ApiClient and PictureClient against the in-process test gateway, which setUp restores to
 * its seed data before every test, and checks what reaches the callbacks. Each test sends one
 * request with an anonymous ResultCallback that stores the reply in result or the message in
 * error, and awaitReply idles the main Looper until one of the two is set. The upload test first
 * logs in through the same helper and copies the partner id, key, platform number and employee
 * name from that reply into the preferences. The version test changes the server's version record
 * and signs its own map.
 */
package com.dormetia.lianfutong.utils.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dormetia.lianfutong.model.AgentAppLoginInfo;
import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.version.SignUtil;
import com.dormetia.lianfutong.utils.version.Version;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/** ApiClient and PictureClient against the gateway stand-in: login, signed upload, version check. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * JUnit makes a new instance for each test, so result and error start out null, and awaitReply
     * stops as soon as either one is set.
     */
    private Activity activity;
    private Object result;
    private String error;

    @Before
    public void setUp() {
        // Resets both the server's tables and the app state before the activity is built, so every
        // test starts from the same seed accounts.
        Gateway.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Idles the main Looper until a callback has run, at most 5 s. */
    private void awaitReply() {
        // The tests read result and error straight after this, so a reply that never arrives
        // surfaces as a null result or a failed cast.
        AppSteps.idleUntil(5000, () -> result != null || error != null);
    }

    /** The request LoginPresenter sends (sendStrings: no common params, a random sign). */
    private void login(String user, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", user);
        map.put("loginPwd", password);
        map.put("service", "agent_app_login");
        map.put("version", "1.0");
        map.put("input_charset", "UTF8");
        map.put("partner_id", "YOUR_PARTNER_ID");
        // This is a fixed sign rather than one computed by SignUtil, yet the login tests still
        // expect a reply from the gateway.
        map.put("sign", "0123456789abcdef0123456789abcdef");
        map.put("sign_type", "MD5");
        ApiClient.create(activity).sendStrings(map, new ResultCallback<AgentAppLoginInfo>() {
            @Override
            public void onSuccess(AgentAppLoginInfo info) {
                result = info;
            }

            @Override
            public void onFailure(String msg) {
                error = msg;
            }
        });
        awaitReply();
    }

    @Test
    public void loginReplyIsParsedIntoLoginInfoOnTheMainLooper() throws Exception {
        login("admin", "123456");

        assertNull(error);
        AgentAppLoginInfo info = (AgentAppLoginInfo) result;
        // These expected values belong to the seed's admin account.
        assertEquals("456", info.getProductId());
        assertTrue(info.isAdmin());
        assertEquals("A3001", info.getAgentNo());
        assertEquals("P3001", info.getMerchantInnerPartnerId());
        assertTrue(info.getAuthority().contains("performance"));
    }

    @Test
    public void wrongPasswordReachesOnFailureWithTheGatewayMessage() throws Exception {
        login("clerk", "654321");

        assertNull(result);
        // The gateway's error text must arrive in onFailure exactly as sent.
        assertEquals("用户名或密码错误", error);
    }

    @Test
    public void signedUploadReturnsOneServedUrlPerFileInOrder() throws Exception {
        login("bank", "123456");
        AgentAppLoginInfo info = (AgentAppLoginInfo) result;
        // These preference keys must hold the bank account's values from the login reply before
        // the upload.
        PrefsUtils.putString(activity, "key_merchantinnerpartnerid", info.getMerchantInnerPartnerId());
        PrefsUtils.putString(activity, "key_merchantinnerpartnerkey", info.getMerchantInnerPartnerKey());
        PrefsUtils.putString(activity, "key_platformno", info.getPlatformNo());
        PrefsUtils.putString(activity, "key_employee_name", info.getEmployeeName());
        File front = File.createTempFile("front", ".png");
        File back = File.createTempFile("back", ".png");
        Files.write(front.toPath(), "front-bytes".getBytes("UTF-8"));
        Files.write(back.toPath(), "back-bytes".getBytes("UTF-8"));
        // Clears the login reply so that awaitReply waits for the upload callback instead of
        // returning at once on the stale result.
        result = null;

        Map<String, String> params = new HashMap<>();
        params.put("service", "agent_app_upload_file");
        // Two paths joined by '|', front first, and the reply is split the same way.
        params.put("files", front.getPath() + "|" + back.getPath());
        PictureClient.create2(activity).uploadFiles(params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String urls) {
                result = urls;
            }

            @Override
            public void onFailure(String msg) {
                error = msg;
            }
        });
        awaitReply();

        assertNull(error);
        String[] urls = ((String) result).split("\\|");
        assertEquals(2, urls.length);
        // With two files, the second URL has '1' just before its extension, so the served names
        // are numbered from 0 in upload order.
        assertEquals('1', urls[1].charAt(urls[1].lastIndexOf('.') - 1));
        // Fetches the second URL from the server and reads its whole body as one token ("\\A"), so
        // a match with back-bytes shows that the order was kept.
        try (InputStream in = new URL(urls[1]).openStream()) {
            assertEquals("back-bytes", new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    @Test
    public void versionCheckDeliversTheConfiguredLatestVersion() throws Exception {
        // Changes the record on the running server after setUp's reset, so the reply carries 1.2
        // and a forced update instead of the seed values.
        Gateway.server().version().addProperty("latestVersion", "1.2");
        Gateway.server().version().addProperty("force_update", 1);
        Map<String, String> map = new HashMap<>();
        map.put("service", "app_update_query");
        map.put("partner_id", "YOUR_PARTNER_ID");
        map.put("app_code", "ANDROID-MOBILE-LIANFUTONG");
        map.put("client_version", "1.0");
        // Signed with SignUtil over the four entries above, before sign itself is added.
        map.put("sign", SignUtil.sign(map, "YOUR_SIGN_KEY"));
        ApiClient client = ApiClient.create(activity);
        client.setLoadingEnabled(false);
        client.checkVersion(map, new ResultCallback<Version>() {
            @Override
            public void onSuccess(Version version) {
                result = version;
            }

            @Override
            public void onFailure(String msg) {
                error = msg;
            }
        });
        awaitReply();

        Version version = (Version) result;
        assertNotNull(version);
        assertEquals("S", version.getIs_success());
        assertEquals("1.2", version.getLatestVersion());
        assertEquals(1, version.getForce_update());
        // Only the prefix is checked, because base() includes the free port picked when the server
        // started.
        assertTrue(version.getDownload_url().startsWith(Gateway.server().base() + "/apk/"));
    }
}
