/*
 * Checks the manifest's launcher entry and the screen it opens. The query with a launcher Intent,
 * limited to the app's package, must find exactly one activity, and it must be `LoginActivity`.
 * Building that class with the same Intent must run under `DormetiaApplication` and show two text
 * fields and a login button that starts disabled.
 */
package com.dormetia.lianfutong.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.DormetiaApplication;
import com.dormetia.lianfutong.main.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherActivityFromTheManifestShowsTheLoginScreen() throws Exception {
        // The action and category match what a home launcher sends, and `setPackage` keeps
        // activities of other packages out of the result.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one match, so `get(0)` below is the launcher activity and no other entry
        // competes.
        assertEquals(1, launchers.size());
        // `asSubclass` throws `ClassCastException` if the manifest names a class that isn't an
        // Activity.
        Class<? extends Activity> cls = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        assertEquals(LoginActivity.class, cls);

        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        assertTrue(activity.getApplication() instanceof DormetiaApplication);
        assertTrue(activity.findViewById(R.id.id_et_username) instanceof EditText);
        assertTrue(activity.findViewById(R.id.id_et_password) instanceof EditText);
        TextView login = activity.findViewById(R.id.id_tv_login);
        assertEquals("登录", login.getText().toString());
        // Both fields start empty, and the button is only enabled once both have text (see
        // `LoginTest`).
        assertFalse(login.isEnabled());
    }
}
