/*
 * Wires a MerchantAddActivity to its inflated layout. The constructor looks up the step view,
 * title bar, scroll view and both step buttons by id and stores them in the activity's fields. It
 * also routes clicks on the previous, next and back views to the matching activity methods. unbind
 * reverses all of this and may run only once per binding.
 */
package com.dormetia.lianfutong.bank.merchant.add;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;
import com.dormetia.lianfutong.utils.weight.step.HorizontalStepView;

public class MerchantAddActivity_ViewBinding implements Unbinder {
  private MerchantAddActivity target;

  /**
   * Kept only so unbind can detach its click listener; the activity field holds the same view cast
   * to TextView.
   */
  private View viewPreviousStep;

  private View viewNextStep;

  private View viewBack;

  public MerchantAddActivity_ViewBinding(final MerchantAddActivity target, View source) {
    this.target = target;

    View view;
    target.mStepView = Utils.findRequiredViewAsType(source, R.id.stepview, "field 'mStepView'", HorizontalStepView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'mTitleBar'", CustomTitleBar.class);
    // Looked up once as a plain View, so the same instance both fills the field and receives the
    // listener; a missing id makes the lookup throw with the quoted description.
    view = Utils.findRequiredView(source, R.id.id_tv_previous_step, "field 'mPreviousStep' and method 'previousStep'");
    target.mPreviousStep = Utils.castView(view, R.id.id_tv_previous_step, "field 'mPreviousStep'", TextView.class);
    viewPreviousStep = view;
    // The debouncing listener ignores repeated taps that arrive before the first one is handled,
    // so a quick double tap calls previousStep only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.previousStep(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_next_step, "field 'mTvNextStep' and method 'nextStep'");
    target.mTvNextStep = Utils.castView(view, R.id.id_tv_next_step, "field 'mTvNextStep'", TextView.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStep(v);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.id_scrollview, "field 'mScrollView'", ScrollView.class);
    // The back view has no activity field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ib_back_layout, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantAddActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStepView = null;
    target.mTitleBar = null;
    target.mPreviousStep = null;
    target.mTvNextStep = null;
    target.mScrollView = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    viewPreviousStep.setOnClickListener(null);
    viewPreviousStep = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
