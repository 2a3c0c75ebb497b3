/*
 * Generated view binding that connects the account EditText and company-name TextView of
 * CompanyInfoForm to the form's fields and attaches a TextWatcher to the account field. The
 * constructor looks up both views in the given source view, and ButterKnife's required-view lookup
 * throws if either is missing. unbind undoes each step and may run only once.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dormetia.lianfutong.R;

/**
 * Binds the two fields of CompanyInfoForm and forwards only after-text-changed events of the account field to
 * CompanyInfoForm.afterTextChanged; the other watcher callbacks do nothing.
 */
public class SettlementFragment$CompanyInfoForm_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null value marks the binding as already released.
   */
  private SettlementFragment.CompanyInfoForm target;

  private View viewPublicAccount;

  /**
   * Kept so that unbind removes exactly this watcher from the account field and no other.
   */
  private TextWatcher textWatcher;

  public SettlementFragment$CompanyInfoForm_ViewBinding(final SettlementFragment.CompanyInfoForm target,
      View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.id_tv_public_account, "field 'mTvPublicAccount' and method 'afterTextChanged'");
    target.mTvPublicAccount = butterknife.internal.Utils.castView(view, R.id.id_tv_public_account, "field 'mTvPublicAccount'", EditText.class);
    viewPublicAccount = view;
    textWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(textWatcher);
    target.mTvCompanyName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_company_name, "field 'mTvCompanyName'", TextView.class);
  }

  @Override
  public void unbind() {
    SettlementFragment.CompanyInfoForm target = this.target;
    // A second call to unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPublicAccount = null;
    target.mTvCompanyName = null;

    ((TextView) viewPublicAccount).removeTextChangedListener(textWatcher);
    // The watcher holds the form, so both references are dropped here along with the view.
    textWatcher = null;
    viewPublicAccount = null;
  }
}
