/*
 * Connects ResetPasswordDialog to its inflated layout. The constructor finds the prompt and cancel
 * views, stores them in the dialog's fields and routes clicks on cancel and confirm to the
 * dialog's onClick. unbind() reverses this by clearing the fields and both click listeners, and it
 * may run only once.
 */
package com.dormetia.lianfutong.general;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class ResetPasswordDialog_ViewBinding implements Unbinder {
    private ResetPasswordDialog target;

    /**
     * Kept only so unbind() can detach their click listeners; the confirm view has no field on the
     * dialog.
     */
    private View cancelView;
    private View confirmView;

    public ResetPasswordDialog_ViewBinding(final ResetPasswordDialog target, View source) {
        this.target = target;

        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.id_tv_prompt, "field 'mTvMessage'", TextView.class);
        // findRequiredView fails if the layout lacks this id, so the layout must contain all three
        // views.
        View view = Utils.findRequiredView(source, R.id.id_tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view, R.id.id_tv_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPasswordDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeated unbind throw above instead of touching the
        // views again.
        this.target = null;

        target.mTvMessage = null;
        target.mTvCancel = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
