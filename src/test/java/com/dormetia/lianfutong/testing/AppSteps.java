package com.dormetia.lianfutong.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.main.login.LoginActivity;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.utils.source.LoadingDialog;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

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
        ShadowActivity shadow = shadowOf(activity);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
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
        return idleUntil(10000, condition);
    }

    /** Idles the main Looper until the condition holds (at most the given time); returns whether it does. */
    public static boolean idleUntil(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            idle();
            pause(20);
        }
        return true;
    }

    /** Idles the main Looper for the given time, for replies that change nothing on screen. */
    public static void idleFor(long millis) {
        idleUntil(millis, () -> false);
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

    /** Taps again after the second within which the screens drop a second tap on the same view. */
    public static void again(Activity activity, int id) {
        pause(1100);
        click(activity, id);
    }

    /** Opens the screen that tapping the view starts. */
    public static Activity open(Activity from, int id) {
        click(from, id);
        return start(awaitStarted(from));
    }

    /**
     * Turns the wheels of the picker dialog that is showing to the given positions and confirms.
     */
    public static void pick(int... positions) {
        View picker = picker().getWindow().getDecorView();
        List<NumberPicker> wheels = find(picker, NumberPicker.class);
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
        find(picker, Button.class).get(0).performClick();
        idle();
    }

    /** The picker dialog (one with wheels) that is showing, or null. */
    public static Dialog picker() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !find(dialog.getWindow().getDecorView(), NumberPicker.class).isEmpty()) {
                return dialog;
            }
        }
        return null;
    }

    /** The views of the type at and below root, in layout order. */
    public static <T extends View> List<T> find(View root, Class<T> type) {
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

    public static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Null while the view is not there yet, e.g. a section that a reply inflates. */
    public static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    public static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Lays the list out (1080 px wide, up to four screens high), so that its rows are its children. */
    public static void layout(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
    }

    /** The texts of one view in each row the list shows, after laying the list out. */
    public static List<String> rowTexts(RecyclerView rows, int id) {
        layout(rows);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(text(rows.getChildAt(i), id));
        }
        return texts;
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

    /** A pull from the list's bottom while the gateway can't be reached; true once its spinner stops. */
    public static boolean failedPullStops(Activity activity) {
        SwipyRefreshLayout refresh = activity.findViewById(R.id.id_refresh_layout);
        Gateway.unreachable();
        refresh.setRefreshing(true);
        ((SwipyRefreshLayout.OnRefreshListener) activity).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        boolean stopped = idleUntil(() -> !refresh.isRefreshing());
        Gateway.start();
        return stopped;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
