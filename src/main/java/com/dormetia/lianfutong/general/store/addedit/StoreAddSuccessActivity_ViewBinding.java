/*
 * Binds StoreAddSuccessActivity's five view fields and sends clicks on the continue and onboarding
 * buttons to its onClick, then clears all of this on unbind.
 */
package com.dormetia.lianfutong.general.store.addedit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class StoreAddSuccessActivity_ViewBinding implements Unbinder {
    private StoreAddSuccessActivity target;

    /**
     * Held so unbind can remove the click listeners from these same views.
     */
    private View continueAddView;
    private View incomingView;

    public StoreAddSuccessActivity_ViewBinding(final StoreAddSuccessActivity target, View source) {
        this.target = target;
        // Each lookup is required and throws if the id is missing from the layout.
        target.mTvLoginName = Utils.findRequiredViewAsType(source, R.id.id_tv_store_login_name, "field 'mTvLoginName'", TextView.class);
        target.mTvLoginPassword = Utils.findRequiredViewAsType(source, R.id.id_tv_store_login_password, "field 'mTvLoginPassword'", TextView.class);
        target.mLineLayout = Utils.findRequiredView(source, R.id.id_line_layout, "field 'mLineLayout'");
        target.mStoreLoginNameLayout = Utils.findRequiredView(source, R.id.id_store_login_name_layout, "field 'mStoreLoginNameLayout'");
        target.mStoreLoginPasswordLayout = Utils.findRequiredView(source, R.id.id_store_login_password_layout, "field 'mStoreLoginPasswordLayout'");
        View view = Utils.findRequiredView(source, R.id.id_tv_continue_add_store, "method 'onClick'");
        continueAddView = view;
        // Butter Knife's debouncing listener filters rapid repeat clicks before onClick applies
        // its own ClickFilter check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_store_incoming, "method 'onClick'");
        incomingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StoreAddSuccessActivity target = this.target;
        // Throws on a second unbind, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLoginName = null;
        target.mTvLoginPassword = null;
        target.mLineLayout = null;
        target.mStoreLoginNameLayout = null;
        target.mStoreLoginPasswordLayout = null;

        // Removing the listeners releases the anonymous classes that hold the activity.
        continueAddView.setOnClickListener(null);
        continueAddView = null;
        incomingView.setOnClickListener(null);
        incomingView = null;
    }
}
