package com.dormetia.lianfutong.general.incoming;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.testing.AppSteps;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Steps for the four-step incoming forms: the shown step's views, the option pickers, photos
 * handed back as the photo screen does (a path and a position on AppBus), and records opened.
 */
public final class FormSteps {

    private FormSteps() {
    }

    /** The step fragment shown now. */
    public static Fragment step(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        throw new AssertionError("no step shown");
    }

    public static View view(FragmentActivity activity, int id) {
        return step(activity).getView().findViewById(id);
    }

    public static void type(FragmentActivity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    public static void tap(FragmentActivity activity, int id) {
        view(activity, id).performClick();
        AppSteps.idle();
    }

    /** Taps the button (again after a second, as the click filter wants) until the step is shown. */
    public static void advance(FragmentActivity activity, int id, Class<? extends Fragment> next) {
        tapUntil(activity, id, () -> next.isInstance(step(activity)), "not at " + next.getSimpleName());
    }

    /** Taps the row (again after a second, as the click filter wants) until its picker opens, and picks. */
    public static void choose(FragmentActivity activity, int id, int index) {
        tapUntil(activity, id, () -> AppSteps.picker() != null, "no picker for " + id);
        AppSteps.pick(index);
    }

    private static void tapUntil(FragmentActivity activity, int id, BooleanSupplier shown, String what) {
        long end = System.currentTimeMillis() + 10000;
        while (!shown.getAsBoolean()) {
            assertTrue(what, System.currentTimeMillis() < end);
            tap(activity, id);
            AppSteps.idleUntil(1100, shown);
        }
    }

    /** Types into the field and taps its one suggestion in the drop-down. */
    public static void suggest(FragmentActivity activity, int id, String text) {
        AutoCompleteTextView field = (AutoCompleteTextView) view(activity, id);
        field.requestFocus();
        field.setText(text);
        assertTrue(AppSteps.idleUntil(() -> field.getAdapter().getCount() == 1));
        field.showDropDown();
        AppSteps.idle();
        ListPopupWindow dropDown = ReflectionHelpers.getField(field, "mPopup");
        dropDown.performItemClick(0);
        AppSteps.idle();
    }

    /** Hands a small picture file back for the photo slot at position. */
    public static void photo(int position) throws IOException {
        File file = File.createTempFile("photo" + position, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        AppBus.getInstance().post(new Pair<>(file.getAbsolutePath(), position));
    }

    /** Opens an application record as the records list does for a tapped row. */
    public static <T extends Activity> ActivityController<T> openRecord(Class<T> detail, Source source, PassType passType, int auditId) {
        Params params = new Params();
        params.setAgentAuditNo(auditId);
        params.setSource(source);
        params.setPassType(passType);
        params.setState(Params.State.REVIEW_RECORD);
        return Robolectric.buildActivity(detail, new Intent(RuntimeEnvironment.getApplication(), detail).putExtra("key_params", params)).setup();
    }
}
