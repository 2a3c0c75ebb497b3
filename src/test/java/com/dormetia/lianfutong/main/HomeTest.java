/*
 * Robolectric tests of the home screens, each starting from `Gateway.reset` and logging in through
 * `AppSteps.login` as clerk, admin or region. The helper `opened` taps a view and takes the next
 * started Intent from the activity's shadow. Each check therefore sees only what its own tap
 * started, and null means the tap was refused and started nothing. A refusal is checked through
 * the latest toast. The performance test also rewrites the saved admin flag and authority set,
 * then builds a new `MainActivity`, so the same check runs against a login that lacks that
 * authority.
 */
package com.dormetia.lianfutong.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.employee.EmployeeManageActivity;
import com.dormetia.lianfutong.general.material.TrainingMaterialActivity;
import com.dormetia.lianfutong.general.merchant.addedit.SelectModeActivity;
import com.dormetia.lianfutong.general.merchant.manage.MerchantManageActivity;
import com.dormetia.lianfutong.general.store.manage.StoreManageActivity;
import com.dormetia.lianfutong.main.feature.FeatureActivity;
import com.dormetia.lianfutong.main.setting.SettingActivity;
import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.weight.ControlScrollViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void seed() {
        // Resets the Gateway before each test, so each test's login starts from the same gateway
        // state.
        Gateway.reset();
    }

    @Test
    public void featuresOpenTheirScreensOnlyWithTheirAuthority() {
        Activity main = AppSteps.login("clerk", "123456");
        assertEquals(SelectModeActivity.class.getName(), opened(main, R.id.id_tv_addmerchant));
        assertEquals(MerchantManageActivity.class.getName(), opened(main, R.id.id_tv_merchant_manage));
        assertEquals(StoreManageActivity.class.getName(), opened(main, R.id.id_tv_store_manage));
        assertEquals(TrainingMaterialActivity.class.getName(), opened(main, R.id.id_training_materials));
        // clerk has no employeeList authority
        assertNull(opened(main, R.id.id_employee_manage));
        // The refused tap starts nothing, so the latest toast is the only trace of the refusal,
        // and it must be the no_authority text.
        assertEquals(main.getString(R.string.no_authority), ShadowToast.getTextOfLatestToast());
        // The clerk's `MainActivity` hides the settings icon, while the regional home shows one
        // (see the region test).
        assertEquals(View.GONE, main.findViewById(R.id.id_iv_settings).getVisibility());
    }

    @Test
    public void adminPassesEveryAuthorityCheck() {
        Activity main = AppSteps.login("admin", "123456");
        // The same tap that the clerk was refused opens employee management for admin.
        assertEquals(EmployeeManageActivity.class.getName(), opened(main, R.id.id_employee_manage));
    }

    @Test
    public void regionalHomeHasSettingsButNoTrainingMaterials() {
        Activity home = AppSteps.login("region", "123456");
        // A regional login lands on `FeatureActivity` instead of `MainActivity`.
        assertTrue(home instanceof FeatureActivity);
        assertNull(opened(home, R.id.id_training_materials));
        // Here the refusal shows the "expect" text rather than no_authority.
        assertEquals(home.getString(R.string.expect), ShadowToast.getTextOfLatestToast());
        assertEquals(SettingActivity.class.getName(), opened(home, R.id.id_iv_settings));
    }

    @Test
    public void performanceTabNeedsThePerformanceAuthority() {
        Activity main = AppSteps.login("admin", "123456");
        ControlScrollViewPager pager = main.findViewById(R.id.viewPager);
        // Moving to page 2 first makes the later move to page 1 visible. Had the pager already
        // been on 1, the assertion would prove nothing.
        AppSteps.click(main, R.id.id_mine);
        assertEquals(2, pager.getCurrentItem());
        AppSteps.click(main, R.id.id_performance);
        assertEquals(1, pager.getCurrentItem());

        // the same rule for a login whose authorities lack performance
        PrefsUtils.putBoolean(main, "key_admin", false);
        PrefsUtils.putStringSet(main, "sp_authority", new HashSet<>(Arrays.asList("merchantList", "storeList")));
        Activity withoutPerformance = Robolectric.buildActivity(MainActivity.class).setup().get();
        ControlScrollViewPager pager2 = withoutPerformance.findViewById(R.id.viewPager);
        AppSteps.click(withoutPerformance, R.id.id_performance);
        // The pager stays on page 0, where the new activity opened, because the tap was refused.
        assertEquals(0, pager2.getCurrentItem());
        assertEquals(main.getString(R.string.no_authority), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the view and returns the class name of the screen it opened, or null. */
    static String opened(Activity activity, int id) {
        AppSteps.click(activity, id);
        // `getNextStartedActivity` consumes the Intent it returns, so a later call of this helper
        // can't see this tap's screen again.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
