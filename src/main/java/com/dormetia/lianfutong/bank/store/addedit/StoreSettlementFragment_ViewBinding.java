/*
 * Wires a StoreSettlementFragment to its layout. The constructor looks up each required view in
 * source, stores it in the fragment's fields and attaches listeners that forward text edits, taps
 * and switch toggles to the fragment's methods. It keeps its own reference to every view that got
 * a listener so that unbind can detach them later. Forwarding starts only once the constructor has
 * run, and unbind may run only once, after which the fragment's view fields are null.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;

public class StoreSettlementFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the binding as already released.
   */
  private StoreSettlementFragment target;

  private View viewIdCard;

  /**
   * Kept so that unbind can remove exactly this watcher instance from the id card field.
   */
  private TextWatcher idCardTextWatcher;

  private View viewPreviousStep;

  private View viewNextStep;

  private View viewBankLayout;

  private View viewCredentialsTypeLayout;

  private View viewAccountCategoryLayout;

  private View viewSwitchButton;

  public StoreSettlementFragment_ViewBinding(final StoreSettlementFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.id_tv_id_card, "field 'tvIdCard' and method 'afterTextChanged'");
    target.tvIdCard = Utils.castView(view, R.id.id_tv_id_card, "field 'tvIdCard'", EditText.class);
    viewIdCard = view;
    // Only afterTextChanged is forwarded to the fragment, with the text as it stands after the
    // edit; the other two callbacks do nothing.
    idCardTextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(idCardTextWatcher);
    target.mTvAccountType = Utils.findRequiredViewAsType(source, R.id.id_tv_account_type, "field 'mTvAccountType'", TextView.class);
    target.mTvSubbranchName = Utils.findRequiredViewAsType(source, R.id.id_tv_subbranch_name, "field 'mTvSubbranchName'", TextView.class);
    target.mTvCredentialsType = Utils.findRequiredViewAsType(source, R.id.id_tv_credentials_type, "field 'mTvCredentialsType'", TextView.class);
    target.mOpenAccountBank = Utils.findRequiredViewAsType(source, R.id.id_tv_open_account_bank, "field 'mOpenAccountBank'", TextView.class);
    target.mSwitchLayout = Utils.findRequiredView(source, R.id.id_switch_layout, "field 'mSwitchLayout'");
    target.mSubmitLayout = Utils.findRequiredView(source, R.id.id_submit_layout, "field 'mSubmitLayout'");
    view = Utils.findRequiredView(source, R.id.id_tv_previous_step, "field 'mPreviousStep' and method 'previousStep'");
    target.mPreviousStep = Utils.castView(view, R.id.id_tv_previous_step, "field 'mPreviousStep'", TextView.class);
    viewPreviousStep = view;
    // The debouncing listener keeps a quick double tap from running previousStep twice; the other
    // rows below use the same listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.previousStep(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_next_step, "field 'mTvNextStep' and method 'nextStep'");
    target.mTvNextStep = Utils.castView(view, R.id.id_tv_next_step, "field 'mTvNextStep'", TextView.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextStep(clicked);
      }
    });
    // The bank, credentials type and account category rows are stored as plain View fields, so no
    // cast is needed, and a tap on each calls the matching choose method on the fragment.
    view = Utils.findRequiredView(source, R.id.id_bank_layout, "field 'mBankLayout' and method 'chooseOpenAccountBank'");
    target.mBankLayout = view;
    viewBankLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseOpenAccountBank(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_credentials_type_layout, "field 'mCredentialsTypeLayout' and method 'chooseCredentialsType'");
    target.mCredentialsTypeLayout = view;
    viewCredentialsTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseCredentialsType(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_account_category_layout, "field 'mAccountCategoryLayout' and method 'chooseAccountCategory'");
    target.mAccountCategoryLayout = view;
    viewAccountCategoryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseAccountCategory(clicked);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.id_container, "field 'mContainer'", ViewGroup.class);
    // The switch is bound only for its listener, and the fragment gets no field for it, so
    // viewSwitchButton is the only reference to it here.
    view = Utils.findRequiredView(source, R.id.id_switch_button, "method 'onCheckedChanged'");
    viewSwitchButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override @Instrumented
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The VdsAgent hook sees each toggle before the fragment's own handler runs.
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    StoreSettlementFragment target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the layout's views.
    target.tvIdCard = null;
    target.mTvAccountType = null;
    target.mTvSubbranchName = null;
    target.mTvCredentialsType = null;
    target.mOpenAccountBank = null;
    target.mSwitchLayout = null;
    target.mSubmitLayout = null;
    target.mPreviousStep = null;
    target.mTvNextStep = null;
    target.mBankLayout = null;
    target.mCredentialsTypeLayout = null;
    target.mAccountCategoryLayout = null;
    target.mContainer = null;

    ((TextView) viewIdCard).removeTextChangedListener(idCardTextWatcher);
    // Listeners are removed before the view references are dropped, because after that these views
    // could no longer be reached to detach them.
    idCardTextWatcher = null;
    viewIdCard = null;
    viewPreviousStep.setOnClickListener(null);
    viewPreviousStep = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewBankLayout.setOnClickListener(null);
    viewBankLayout = null;
    viewCredentialsTypeLayout.setOnClickListener(null);
    viewCredentialsTypeLayout = null;
    viewAccountCategoryLayout.setOnClickListener(null);
    viewAccountCategoryLayout = null;
    ((CompoundButton) viewSwitchButton).setOnCheckedChangeListener(null);
    viewSwitchButton = null;
  }
}
