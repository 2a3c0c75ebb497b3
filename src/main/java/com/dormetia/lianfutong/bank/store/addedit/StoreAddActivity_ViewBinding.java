/*
 * Connects StoreAddActivity to its layout. The constructor copies the step view, title bar and
 * scroll view into the activity's fields and sends clicks on the back layout to its onClick, and
 * unbind undoes all of this. Every lookup is required and typed, so a layout that lacks one of
 * these ids fails during binding.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;
import com.dormetia.lianfutong.utils.weight.step.HorizontalStepView;

public class StoreAddActivity_ViewBinding implements Unbinder {
    private StoreAddActivity target;

    private View backLayoutView;

    public StoreAddActivity_ViewBinding(final StoreAddActivity target, View source) {
        this.target = target;

        View view;
        target.mStepView = Utils.findRequiredViewAsType(source, R.id.stepview, "field 'mStepView'", HorizontalStepView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'mTitleBar'", CustomTitleBar.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.id_scrollview, "field 'mScrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.ib_back_layout, "method 'onClick'");
        backLayoutView = view;
        // The debouncing listener drops a repeat tap that arrives before it has enabled itself
        // again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StoreAddActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStepView = null;
        target.mTitleBar = null;
        target.mScrollView = null;

        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
    }
}
