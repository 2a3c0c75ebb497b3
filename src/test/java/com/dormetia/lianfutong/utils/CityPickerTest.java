package com.dormetia.lianfutong.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dormetia.lianfutong.model.Area;
import com.dormetia.lianfutong.model.City;
import com.dormetia.lianfutong.model.Province;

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
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        findButton(dialog.getWindow().getDecorView()).performClick();

        // The picker opens on the previous choice (shared by the process), so check the grouping.
        Province province = (Province) chosen[0];
        assertTrue(province.getName().endsWith("省") || province.getName().endsWith("市"));
        assertEquals(province.getId(), ((City) chosen[1]).getP_id());
        assertEquals(((City) chosen[1]).getId(), ((Area) chosen[2]).getP_id());
        assertNotNull(((Area) chosen[2]).getName());
    }

    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = findButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
