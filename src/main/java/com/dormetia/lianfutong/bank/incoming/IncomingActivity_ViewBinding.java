/*
 * Connects IncomingActivity's step view, title bar and scroll view to their layout views, and
 * clears those fields again on unbind.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;
import com.dormetia.lianfutong.utils.weight.step.HorizontalStepView;

public class IncomingActivity_ViewBinding implements Unbinder {
    private IncomingActivity target;

    public IncomingActivity_ViewBinding(IncomingActivity target, View source) {
        this.target = target;

        // Each lookup fails if the view is missing or has the wrong type; the quoted field name is
        // used in that error.
        target.mStepView = Utils.findRequiredViewAsType(source, R.id.stepview, "field 'mStepView'", HorizontalStepView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'mTitleBar'", CustomTitleBar.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.id_parent, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        IncomingActivity target = this.target;
        // A second unbind throws, because the target reference has already been dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStepView = null;
        target.mTitleBar = null;
        target.mScrollView = null;
    }
}
