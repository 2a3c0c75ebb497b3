/*
 * Wires both action views of StoreAddSuccessActivity to its single onClick, which tells them apart
 * by view id. unbind removes both listeners and drops the view references. Each view is required,
 * so a layout that lacks either id fails at binding time.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class StoreAddSuccessActivity_ViewBinding implements Unbinder {
    private StoreAddSuccessActivity target;

    private View continueAddStoreView;
    private View storeIncomingView;

    public StoreAddSuccessActivity_ViewBinding(final StoreAddSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_tv_continue_add_store, "method 'onClick'");
        continueAddStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_store_incoming, "method 'onClick'");
        storeIncomingView = view;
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
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With the listeners removed, later taps on these views no longer reach the unbound
        // activity.
        continueAddStoreView.setOnClickListener(null);
        continueAddStoreView = null;
        storeIncomingView.setOnClickListener(null);
        storeIncomingView = null;
    }
}
