/*
 * Tests of the settings page inside `MainActivity` and of the screens reached from it. Gateway
 * replies arrive asynchronously, so results are awaited with `AppSteps.idleUntil`, and dialogs
 * through `promptDialog`, which waits past the loading dialog. The version tests adjust the
 * Gateway's version record before login and compare download URLs against
 * `Gateway.server().base()`. The password test relies on `AppSteps.login` calling `Gateway.start`
 * rather than reset, so a changed password survives into the later logins of the same test.
 */
package com.dormetia.lianfutong.main;

import static com.dormetia.lianfutong.testing.AppSteps.error;
import static com.dormetia.lianfutong.testing.AppSteps.text;
import static com.dormetia.lianfutong.testing.AppSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.main.login.LoginActivity;
import com.dormetia.lianfutong.main.setting.ResetPswActivity;
import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;
import com.dormetia.lianfutong.utils.version.VersionUpdateService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void seed() {
        Gateway.reset();
    }

    @Test
    public void settingsShowTheLoginAndCallSupportAndExit() {
        Activity main = AppSteps.login("clerk", "123456");
        // Tapping id_mine switches the pager to the settings page, whose views are then looked up
        // in main.
        AppSteps.click(main, R.id.id_mine);
        assertEquals("V1.0", text(main, R.id.activity_setting_version_num));
        assertEquals("李娜", text(main, R.id.activity_setting_name));
        assertEquals("郑州中原联付科技有限公司", text(main, R.id.activity_setting_address));

        // `CALL_PHONE` is granted before the tap, so the test follows the path where the app holds
        // the permission and starts an `ACTION_CALL` Intent.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppSteps.click(main, R.id.activity_setting_version_callphone);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        AppSteps.click(main, R.id.id_tv_exit);
        // Exit finishes the home activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsSayWhenTheAppIsUpToDate() {
        Activity main = AppSteps.login("clerk", "123456");
        AppSteps.click(main, R.id.id_mine);
        // Tapping the version row runs a check against the gateway. The answer comes in a dialog
        // after the loading dialog has shown.
        AppSteps.click(main, R.id.id_version_layout);
        Dialog dialog = promptDialog();
        assertEquals(main.getString(R.string.already_latest_version), ((TextView) dialog.findViewById(R.id.id_tv_prompt)).getText().toString());
        // When the app is up to date, the OK button is hidden, so the dialog only informs.
        assertEquals(View.GONE, dialog.findViewById(R.id.id_tv_ok).getVisibility());
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedFromTheGateway() {
        // The version record is raised to 2.0 before login, so the home screen's own check finds
        // an update without any tap.
        Gateway.server().version().addProperty("latestVersion", "2.0");
        Activity main = AppSteps.login("clerk", "123456");
        // the home screen checks by itself
        Dialog dialog = promptDialog();
        // The prompt is the have_new_version text followed directly by the version number, e.g.
        // the text plus "2.0".
        assertEquals(main.getString(R.string.have_new_version) + "2.0", ((TextView) dialog.findViewById(R.id.id_tv_prompt)).getText().toString());

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.id_tv_ok).performClick();
        // Lets the main Looper run what the OK tap posted before reading the started service.
        AppSteps.idle();
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(VersionUpdateService.class.getName(), service.getComponent().getClassName());
        String url = service.getStringExtra("versionUrl");
        // The download URL is the gateway's base followed by the apk path from its version record.
        assertEquals(Gateway.server().base() + "/apk/lianfutong-1.0.apk", url);

        // Robolectric records a started service without running it, so the test builds the service
        // with the recorded Intent and delivers one start command.
        Robolectric.buildService(VersionUpdateService.class, service).create().startCommand(0, 1);
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = null;
        // The test doesn't know the id the request got, so it probes ids 0 to 9 for the one
        // enqueued request.
        for (long id = 0; request == null && id < 10; id++) {
            request = shadowOf(downloads).getRequest(id);
        }
        assertEquals(url, shadowOf(request).getUri().toString());
    }

    @Test
    public void passwordChangeRefusesBadInputThenChangesTheLogin() {
        Activity main = AppSteps.login("clerk", "123456");
        AppSteps.click(main, R.id.id_mine);
        AppSteps.click(main, R.id.activity_setting_setaccount);
        Activity reset = AppSteps.start(shadowOf(main).getNextStartedActivity());
        assertTrue(reset instanceof ResetPswActivity);

        // Committing with every field empty puts the old-password error on its field first.
        AppSteps.click(reset, R.id.activity_reset_psw_commit);
        assertEquals(reset.getString(R.string.please_input_old_password), error(reset, R.id.activity_reset_psw_oldpsw));
        type(reset, R.id.activity_reset_psw_oldpsw, "123456");
        type(reset, R.id.activity_reset_psw_newpsw, "abc12345");
        type(reset, R.id.activity_reset_psw_repsw, "abc12346");
        // `again` waits 1100 ms, because a second tap on the same view within a second is dropped.
        AppSteps.again(reset, R.id.activity_reset_psw_commit);
        // The new password and the confirmation differ in the last digit (abc12345 vs abc12346),
        // so the confirmation field shows the mismatch error.
        assertEquals("新密码与再次确认密码不匹配！", error(reset, R.id.activity_reset_psw_repsw));

        type(reset, R.id.activity_reset_psw_repsw, "abc12345");
        AppSteps.again(reset, R.id.activity_reset_psw_commit);
        // The screen finishes only after the gateway's reply to the change, hence the wait.
        assertTrue(AppSteps.idleUntil(reset::isFinishing));
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());

        // the remembered login is cleared, the old password is refused and the new one works
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // After a password change, a new `LoginActivity` no longer fills in the remembered name.
        assertEquals("", text(login, R.id.id_et_username));
        // The same Gateway keeps the changed password, so the old one is refused and the new one
        // opens `MainActivity`.
        assertNull(AppSteps.login("clerk", "123456"));
        assertTrue(AppSteps.login("clerk", "abc12345") instanceof MainActivity);
    }

    @Test
    public void trainingMaterialsLoadThePageTheGatewayServes() throws Exception {
        Activity main = AppSteps.login("clerk", "123456");
        AppSteps.click(main, R.id.id_training_materials);
        Activity materials = AppSteps.start(shadowOf(main).getNextStartedActivity());
        // The WebView's shadow records the last URL the screen loaded.
        String url = shadowOf((android.webkit.WebView) materials.findViewById(R.id.id_web_view)).getLastLoadedUrl();
        assertEquals(Gateway.server().base() + "/materials/", url);
        // The \A delimiter makes `next()` return the whole stream, so the page served at that URL
        // is read in full.
        try (InputStream in = new URL(url).openStream(); Scanner page = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            assertTrue(page.next().contains("产品介绍"));
        }
    }

    /** Waits for the version dialog (the loading dialog shows first). */
    private static Dialog promptDialog() {
        // The loading dialog is shown first, so the latest dialog only counts once it contains the
        // prompt view.
        assertTrue(AppSteps.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_prompt) != null));
        return ShadowDialog.getLatestDialog();
    }
}
