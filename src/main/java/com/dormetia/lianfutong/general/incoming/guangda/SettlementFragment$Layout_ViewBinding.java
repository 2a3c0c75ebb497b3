/*
 * Connects a SettlementFragment.Layout to its inflated views. The constructor looks up the four
 * shared input fields. It routes the ID card field's after-text events to Layout.afterTextChanged
 * and clicks on the address row to Layout.chooseAddress. ButterKnife.bind in the Layout
 * constructor reaches this binding, so each form layout it inflates must contain these ids or the
 * lookups fail. unbind detaches and nulls everything, and it can run only once because it clears
 * the target it checks.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class SettlementFragment$Layout_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private SettlementFragment.Layout target;

  private View idCardView;
  private TextWatcher idCardTextWatcher;
  private View addressLayoutView;

  public SettlementFragment$Layout_ViewBinding(final SettlementFragment.Layout target,
      View source) {
    this.target = target;

    View view;
    target.tvBankCardNo = Utils.findRequiredViewAsType(source, R.id.id_tv_bank_card_no, "field 'tvBankCardNo'", EditText.class);
    target.mTvAccountHolder = Utils.findRequiredViewAsType(source, R.id.id_tv_account_holder, "field 'mTvAccountHolder'", EditText.class);
    target.tvBelongArea = Utils.findRequiredViewAsType(source, R.id.id_tv_open_account_belong_area, "field 'tvBelongArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_id_card, "field 'tvIdCard' and method 'afterTextChanged'");
    target.tvIdCard = Utils.castView(view, R.id.id_tv_id_card, "field 'tvIdCard'", EditText.class);
    // Kept together with the watcher so unbind can remove exactly this listener from the same
    // view.
    idCardView = view;
    // Only afterTextChanged forwards anything; that callback may edit the Editable it receives,
    // which fires this watcher again.
    idCardTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(idCardTextWatcher);
    // The address row is looked up only for its click handler and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.id_address_layout, "method 'chooseAddress'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseAddress(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettlementFragment.Layout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankCardNo = null;
    target.mTvAccountHolder = null;
    target.tvBelongArea = null;
    target.tvIdCard = null;

    ((TextView) idCardView).removeTextChangedListener(idCardTextWatcher);
    idCardTextWatcher = null;
    idCardView = null;
    // Detaching releases the anonymous handler, which holds the Layout as its captured target.
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
  }
}
