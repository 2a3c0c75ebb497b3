/*
 * Connects a SettlementFragment to its layout. The constructor fills the account-type label, the
 * bank autocomplete field and the form container. It also routes clicks on the account-type row
 * and on the previous and next buttons to the fragment's handlers. unbind clears all of these and
 * may run only once.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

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

  /**
   * The three views that receive clicks are kept so unbind can detach their listeners.
   */
  private View accountTypeView;

  private View previousStepView;

  private View nextStepView;

  public SettlementFragment_ViewBinding(final SettlementFragment target, View source) {
    this.target = target;

    View view;
    target.mTvAccountType = Utils.findRequiredViewAsType(source, R.id.id_tv_account_type, "field 'mTvAccountType'", TextView.class);
    target.mTvOpenAccountBank = Utils.findRequiredViewAsType(source, R.id.id_tv_open_account_bank, "field 'mTvOpenAccountBank'", AppCompatAutoCompleteTextView.class);
    // Each required lookup throws, naming the quoted field or method, when the id is missing or
    // the type differs; mContainer must exist before any settlement form is built, because forms
    // inflate into it.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.id_container, "field 'mContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.id_account_type_layout, "method 'accountType'");
    accountTypeView = view;
    // Debounced clicks reach the fragment's handlers, which also filter double clicks through
    // ClickFilter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.accountType(v);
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
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccountType = null;
    target.mTvOpenAccountBank = null;
    target.mContainer = null;

    // Removing the listeners stops views that outlive the fragment from calling into it after
    // release.
    accountTypeView.setOnClickListener(null);
    accountTypeView = null;
    previousStepView.setOnClickListener(null);
    previousStepView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
