/*
 * Binds PerformanceBaseActivity's date label and wires its three date controls to the activity's
 * date method. The today label is both the mTvDate field and a click target, so it is looked up
 * once and then cast. The before and after arrows are only click targets. All listeners are
 * debouncing listeners, so rapid repeat taps do not trigger several day changes. unbind nulls the
 * field, detaches all three listeners, and throws if called twice.
 */
package com.dormetia.lianfutong.general.performance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class PerformanceBaseActivity_ViewBinding implements Unbinder {
    private PerformanceBaseActivity target;
    /**
     * These view references are kept only so unbind can remove their click listeners.
     */
    private View todayView, beforeView, afterView;

    public PerformanceBaseActivity_ViewBinding(final PerformanceBaseActivity target, View source) {
        this.target = target;

        View todayButton = Utils.findRequiredView(source, R.id.id_tv_today, "field 'mTvDate' and method 'date'");
        target.mTvDate = Utils.castView(todayButton, R.id.id_tv_today, "field 'mTvDate'", TextView.class);
        todayView = todayButton;
        todayButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.date(view);
            }
        });

        beforeView = Utils.findRequiredView(source, R.id.id_iv_before, "method 'date'");
        beforeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.date(view);
            }
        });

        afterView = Utils.findRequiredView(source, R.id.id_iv_after, "method 'date'");
        afterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.date(view);
            }
        });
    }

    @Override
    public void unbind() {
        PerformanceBaseActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of touching views that are
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDate = null;

        todayView.setOnClickListener(null);
        todayView = null;
        beforeView.setOnClickListener(null);
        beforeView = null;
        afterView.setOnClickListener(null);
        afterView = null;
    }
}
