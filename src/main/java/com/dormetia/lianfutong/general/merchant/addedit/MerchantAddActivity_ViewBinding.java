/*
 * Binds MerchantAddActivity's views to its fields and sends clicks on the next button and the
 * title back area to its onClick. Both use debouncing listeners. unbind clears the fields,
 * detaches the listeners and throws if called a second time.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

public class MerchantAddActivity_ViewBinding implements Unbinder {
    private MerchantAddActivity target;

    /**
     * These two views are kept only so unbind can detach their click listeners.
     */
    private View nextView;
    private View backView;

    public MerchantAddActivity_ViewBinding(final MerchantAddActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time if the layout lacks the id or the view has the
        // wrong type, naming the field in the message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'mTitleBar'", CustomTitleBar.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.activity_create_merchant_frame, "field 'frame'", FrameLayout.class);
        // The next view serves both as the `next` field and as a click source, so one lookup feeds
        // both.
        view = Utils.findRequiredView(source, R.id.activity_create_merchant_next, "field 'next' and method 'onClick'");
        target.next = Utils.castView(view, R.id.activity_create_merchant_next, "field 'next'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.leftLine = Utils.findRequiredView(source, R.id.activity_create_merchant_leftline, "field 'leftLine'");
        target.stepName = Utils.findRequiredViewAsType(source, R.id.activity_create_merchant_stepname, "field 'stepName'", TextView.class);
        target.stepNum = Utils.findRequiredViewAsType(source, R.id.activity_create_merchant_stepnum, "field 'stepNum'", TextView.class);
        // The back area gets only a click handler; no field in the activity holds it.
        view = Utils.findRequiredView(source, R.id.ib_back_layout, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantAddActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.frame = null;
        target.next = null;
        target.leftLine = null;
        target.stepName = null;
        target.stepNum = null;

        // Listeners are removed so the detached views no longer call back into the activity.
        nextView.setOnClickListener(null);
        nextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
