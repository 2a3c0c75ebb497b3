/*
 * Wires the two dialog buttons to VersionUpdateDialog.onClick when the dialog view is bound, and
 * removes those listeners on unbind. Both views are looked up as required, so the layout must
 * contain both ids. Debouncing listeners drop rapid repeated taps.
 */
package com.dormetia.lianfutong.utils.version;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class VersionUpdateDialog_ViewBinding implements Unbinder {

    private VersionUpdateDialog target;

    private View okView;

    private View cancelView;

    public VersionUpdateDialog_ViewBinding(final VersionUpdateDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_tv_ok, "method 'onClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
