package com.dormetia.lianfutong.general.incoming;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.testing.AppSteps;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Steps for the four-step incoming forms: the shown step's views, the option pickers, and photos
 * handed back as the photo screen does (a path and a position on AppBus).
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
        long end = System.currentTimeMillis() + 10000;
        while (!next.isInstance(step(activity))) {
            assertTrue("not at " + next.getSimpleName(), System.currentTimeMillis() < end);
            tap(activity, id);
            long wait = System.currentTimeMillis() + 1100;
            while (!next.isInstance(step(activity)) && System.currentTimeMillis() < wait) {
                AppSteps.idle();
                pause(20);
            }
        }
    }

    /** Taps the row (again after a second, as the click filter wants) until its picker opens. */
    public static void choose(FragmentActivity activity, int id, int index) {
        long end = System.currentTimeMillis() + 10000;
        while (picker() == null) {
            assertTrue("no picker for " + id, System.currentTimeMillis() < end);
            tap(activity, id);
            long next = System.currentTimeMillis() + 1100;
            while (picker() == null && System.currentTimeMillis() < next) {
                AppSteps.idle();
                pause(20);
            }
        }
        Dialog dialog = picker();
        find(dialog.getWindow().getDecorView(), NumberPicker.class).get(0).setValue(index);
        find(dialog.getWindow().getDecorView(), Button.class).get(0).performClick();
        AppSteps.idle();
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

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static Dialog picker() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !find(dialog.getWindow().getDecorView(), NumberPicker.class).isEmpty()) {
                return dialog;
            }
        }
        return null;
    }

    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
