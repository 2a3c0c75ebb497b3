/*
 * Binds SettlementFragment to its root layout. Three view fields are looked up by id. The account
 * category row and the previous and next step buttons are wired to the fragment's matching click
 * methods through debouncing listeners. The click views are kept so unbind can detach each
 * listener, and unbind can run only once because it nulls the target it checks first.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class SettlementFragment_ViewBinding implements Unbinder {
  private SettlementFragment target;

  private View accountCategoryView;
  private View previousStepView;
  private View nextStepView;

  public SettlementFragment_ViewBinding(final SettlementFragment target, View source) {
    this.target = target;

    View view;
    target.mTvAccountCategory = Utils.findRequiredViewAsType(source, R.id.id_tv_account_category, "field 'mTvAccountCategory'", TextView.class);
    target.mTvOpenAccountBank = Utils.findRequiredViewAsType(source, R.id.id_tv_open_account_bank, "field 'mTvOpenAccountBank'", AppCompatAutoCompleteTextView.class);
    // mContainer is the parent each SettlementFragment.Layout clears and inflates into, so it must
    // be bound before any Layout is created.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.id_container, "field 'mContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.id_account_category_layout, "method 'chooseAccountCategory'");
    accountCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseAccountCategory(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_previous_step, "method 'previousStep'");
    previousStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.previousStep(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_next_step, "method 'nextStep'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStep(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettlementFragment target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccountCategory = null;
    target.mTvOpenAccountBank = null;
    target.mContainer = null;

    // Detaching releases the anonymous handlers, which each keep a reference to the fragment.
    accountCategoryView.setOnClickListener(null);
    accountCategoryView = null;
    previousStepView.setOnClickListener(null);
    previousStepView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
