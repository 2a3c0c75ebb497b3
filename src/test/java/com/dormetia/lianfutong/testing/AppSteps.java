package com.dormetia.lianfutong.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import butterknife.internal.DebouncingOnClickListener;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.main.login.LoginActivity;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.utils.source.LoadingDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Steps that drive the app as a user does, shared by the tests of every area.
 */
public final class AppSteps {

    private AppSteps() {
    }

    /**
     * Opens LoginActivity, types the name and password, taps login and idles the main Looper until
     * the gateway's reply has arrived. Returns the Activity that login started (created, started
     * and resumed), or null when login showed a message instead.
     */
    public static Activity login(String user, String password) {
        Gateway.start();
        freshAppState();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.id_et_username)).setText(user);
        ((EditText) login.findViewById(R.id.id_et_password)).setText(password);
        final int toasts = ShadowToast.shownToastCount();
        enableClicks();
        login.findViewById(R.id.id_tv_login).performClick();
        final ShadowActivity shadow = shadowOf(login);
        Intent next = null;
        if (idleUntil(() -> shadow.peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts)) {
            next = shadow.getNextStartedActivity();
        }
        return next == null ? null : start(next);
    }

    /** Idles the main Looper until the activity has started another one (at most 10 s). */
    public static Intent awaitStarted(Activity activity) {
        long end = System.currentTimeMillis() + 10000;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            idle();
            sleep();
        }
        return next;
    }

    /** Creates, starts and resumes the Activity that the Intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main Looper until the condition holds (at most 10 s); returns whether it does. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            idle();
            sleep();
        }
        return true;
    }

    /** Idles the main Looper for the given time, for replies that change nothing on screen. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            sleep();
        }
    }

    /**
     * Idles the main Looper until no loading dialog shows any more, that is until the replies to
     * the requests that showed one have arrived (at most 10 s).
     */
    public static boolean idleUntilLoaded() {
        idle();
        return idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Taps the view of the activity and lets the main Looper run what the tap posted. */
    public static void click(Activity activity, int id) {
        enableClicks();
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Turns the wheels of the picker dialog that is showing to the given positions and confirms.
     */
    public static void pick(int... positions) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        Button[] confirm = new Button[1];
        collect(dialog.getWindow().getDecorView(), wheels, confirm);
        for (int i = 0; i < positions.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(positions[i]);
            // as a turn of the wheel does, tell its listener (which refills the wheels after it)
            NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
            if (listener != null) {
                listener.onValueChange(wheel, old, positions[i]);
            }
        }
        confirm[0].performClick();
        idle();
    }

    private static void collect(View view, List<NumberPicker> wheels, Button[] confirm) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof Button) {
            confirm[0] = (Button) view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels, confirm);
            }
        }
    }

    /**
     * Tests share one sandbox, so the app's event bus would still hold the screens of earlier
     * tests (never destroyed) and hand them this test's events; start each test with a new bus,
     * as a new app process has.
     */
    public static void freshAppState() {
        try {
            Field bus = AppBus.class.getDeclaredField("singleton");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        enableClicks();
    }

    /**
     * ButterKnife drops every tap after one whose re-enabling post never ran (the tapped view was
     * detached, or the test ended first); that flag outlives the test in a shared sandbox.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
