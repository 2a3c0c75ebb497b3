package com.dormetia.lianfutong.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.dormetia.lianfutong.model.Area;
import com.dormetia.lianfutong.model.City;
import com.dormetia.lianfutong.model.Province;
import com.dormetia.lianfutong.testing.AppSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The province, city and area data that DormetiaApplication starts loading is shipped and grouped:
 * the three-level picker offers it and reports the chosen entries.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    @Test(timeout = 20000)
    public void pickerOffersTheShippedRegions() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final Object[] chosen = new Object[3];
        CityPicker.getInstance().showThreeLevelPicker(activity, new CityPicker.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province pro, City city, Area area) {
                chosen[0] = pro;
                chosen[1] = city;
                chosen[2] = area;
            }
        });
        AppSteps.idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        AppSteps.find(dialog.getWindow().getDecorView(), Button.class).get(0).performClick();

        // The picker opens on the previous choice (shared by the process), so check the grouping.
        Province province = (Province) chosen[0];
        assertTrue(province.getName().endsWith("省") || province.getName().endsWith("市"));
        assertEquals(province.getId(), ((City) chosen[1]).getP_id());
        assertEquals(((City) chosen[1]).getId(), ((Area) chosen[2]).getP_id());
        assertNotNull(((Area) chosen[2]).getName());
    }
}
