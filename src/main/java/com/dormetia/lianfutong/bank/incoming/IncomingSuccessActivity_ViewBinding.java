/*
 * Binds the success screen's views to its fields and routes taps on the left and right buttons to
 * its onClick through debouncing listeners. The constructor needs the inflated layout, because
 * every lookup is required. unbind reverses the binding and may run only once.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

public class IncomingSuccessActivity_ViewBinding implements Unbinder {
    private IncomingSuccessActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View leftView;
    private View rightView;

    /**
     * Each required lookup throws, quoting the field description, when the id is missing or the
     * view has another type.
     */
    public IncomingSuccessActivity_ViewBinding(final IncomingSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mTvSuccessPrompt = Utils.findRequiredViewAsType(source, R.id.id_tv_success_prompt, "field 'mTvSuccessPrompt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_left, "field 'mTvLeft' and method 'onClick'");
        target.mTvLeft = Utils.castView(view, R.id.id_tv_left, "field 'mTvLeft'", TextView.class);
        leftView = view;
        // Both buttons share the target's single onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(view, R.id.id_tv_right, "field 'mTvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'mTitleBar'", CustomTitleBar.class);
    }

    @Override
    public void unbind() {
        IncomingSuccessActivity target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvSuccessPrompt = null;
        target.mTvLeft = null;
        target.mTvRight = null;
        target.mTitleBar = null;

        // Removing the listeners drops their references to the target.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
