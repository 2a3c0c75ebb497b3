/*
 * Binds StepActivity's step indicator into mStepView and routes the back-layout click through a
 * debouncing listener to onClick. unbind clears both and throws if called twice.
 */
package com.dormetia.lianfutong.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.step.HorizontalStepView;

public class StepActivity_ViewBinding implements Unbinder {
  private StepActivity target;

  /**
   * Kept only so unbind can remove the click listener, which holds a reference to the activity.
   */
  private View backView;

  public StepActivity_ViewBinding(final StepActivity target, View source) {
    this.target = target;

    View view;
    target.mStepView = Utils.findRequiredViewAsType(source, R.id.stepview, "field 'mStepView'", HorizontalStepView.class);
    view = Utils.findRequiredView(source, R.id.ib_back_layout, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the binding stops referencing the activity once unbinding starts.
    this.target = null;

    target.mStepView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
