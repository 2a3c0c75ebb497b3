package com.dormetia.lianfutong.main.tmp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.main.setting.SettingActivity;
import com.dormetia.lianfutong.main.setting.ResetPswActivity;
import com.dormetia.lianfutong.general.material.TrainingMaterialActivity;
import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;
import com.dormetia.lianfutong.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void smoke() {
        Gateway.start();
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "key_product_id", "402");
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "key_employee_name", "李娜");
        Activity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppSteps.idle();
        System.out.println("VERSION " + ((android.widget.TextView) s.findViewById(R.id.activity_setting_version_num)).getText());
        AppSteps.click(s, R.id.id_version_layout);
        AppSteps.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        System.out.println("DIALOG " + ShadowDialog.getLatestDialog() + " toast " + ShadowToast.getTextOfLatestToast());
        Activity t = Robolectric.buildActivity(TrainingMaterialActivity.class).setup().get();
        System.out.println("URL " + shadowOf((android.webkit.WebView) t.findViewById(R.id.id_web_view)).getLastLoadedUrl());
        Activity r = Robolectric.buildActivity(ResetPswActivity.class).setup().get();
        AppSteps.click(r, R.id.activity_reset_psw_commit);
        System.out.println("ERR " + ((android.widget.TextView) r.findViewById(R.id.activity_reset_psw_oldpsw)).getError());
    }
}
