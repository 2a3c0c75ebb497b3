/*
 * Extends the step-screen binding with IncomingActivity's title bar and scroll view. The
 * superclass binds its own views first, then this constructor fills mTitleBar and mScrollView.
 * unbind() clears these two fields before handing over to the superclass, and a second call throws
 * before reaching it.
 */
package com.dormetia.lianfutong.general.incoming;

import android.view.View;
import android.widget.ScrollView;

import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.StepActivity_ViewBinding;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

public class IncomingActivity_ViewBinding extends StepActivity_ViewBinding {
    private IncomingActivity target;

    public IncomingActivity_ViewBinding(IncomingActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'mTitleBar'", CustomTitleBar.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.id_parent, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        IncomingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitleBar = null;
        target.mScrollView = null;

        super.unbind();
    }
}
