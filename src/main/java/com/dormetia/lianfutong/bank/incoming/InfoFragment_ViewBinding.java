/*
 * Connects the info step's views to its fields and handlers through debouncing listeners. The next
 * step, previous step and category rows are required. The incoming type text and its row are
 * optional, since not every layout has them. Listener views are kept in fields so that unbind can
 * detach them. unbind clears every field and throws if it is called twice.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class InfoFragment_ViewBinding implements Unbinder {
    private InfoFragment target;

    /**
     * Held only for unbind, which removes their listeners.
     */
    private View categoryLayoutView;
    private View nextStepView;
    private View previousStepView;
    private View incomingTypeLayoutView;

    /**
     * Required lookups throw, quoting the description, when an id is absent or a view has another
     * type.
     */
    public InfoFragment_ViewBinding(final InfoFragment target, View source) {
        this.target = target;

        View view;
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
        target.mTvFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_full_name, "field 'mTvFullName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_next_step, "field 'mTvNextStep' and method 'nextStep'");
        target.mTvNextStep = Utils.castView(view, R.id.id_tv_next_step, "field 'mTvNextStep'", TextView.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextStep(p0);
            }
        });
        target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.id_tv_category, "field 'mTvCategory'", TextView.class);
        target.mTvConsumerHotLine = Utils.findRequiredViewAsType(source, R.id.id_tv_consumer_hotline, "field 'mTvConsumerHotLine'", EditText.class);
        // Optional lookup: gives null instead of throwing when the layout lacks the id. The
        // fragment reads this field only on Alipay paths.
        target.mTvIncomingType = Utils.findOptionalViewAsType(source, R.id.id_tv_category_select, "field 'mTvIncomingType'", TextView.class);
        // Bound for its click method only; the fragment keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.id_tv_previous_step, "method 'previousStep'");
        previousStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.previousStep(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_operate_category_layout, "method 'chooseCategory'");
        categoryLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCategory(p0);
            }
        });
        // Plain findViewById, so a missing row is simply skipped. When the row is present, taps
        // reach the fragment's onClick, which opens the incoming type picker.
        view = source.findViewById(R.id.incoming_type_layout);
        if (view != null) {
            incomingTypeLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        InfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvName = null;
        target.mTvFullName = null;
        target.mTvNextStep = null;
        target.mTvCategory = null;
        target.mTvConsumerHotLine = null;
        target.mTvIncomingType = null;

        // The three required views are always set by the constructor, so they are detached without
        // checks.
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        previousStepView.setOnClickListener(null);
        previousStepView = null;
        categoryLayoutView.setOnClickListener(null);
        categoryLayoutView = null;
        // Detached only if the optional row was found during binding.
        if (incomingTypeLayoutView != null) {
            incomingTypeLayoutView.setOnClickListener(null);
            incomingTypeLayoutView = null;
        }
    }
}
