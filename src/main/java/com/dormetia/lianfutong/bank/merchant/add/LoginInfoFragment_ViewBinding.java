/*
 * Binds the three EditText fields of LoginInfoFragment by id for ButterKnife. The constructor
 * fills them from the inflated layout and throws if one is missing. unbind may be called only once
 * and sets the fields back to null.
 */
package com.dormetia.lianfutong.bank.merchant.add;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class LoginInfoFragment_ViewBinding implements Unbinder {
  private LoginInfoFragment target;

  public LoginInfoFragment_ViewBinding(LoginInfoFragment target, View source) {
    this.target = target;

    target.mTvLoginName = Utils.findRequiredViewAsType(source, R.id.fragment_login_info_merchant_loginname, "field 'mTvLoginName'", EditText.class);
    target.mTvLoginPwd = Utils.findRequiredViewAsType(source, R.id.fragment_login_info_merchant_psw, "field 'mTvLoginPwd'", EditText.class);
    target.mTvLoginConfirmPwd = Utils.findRequiredViewAsType(source, R.id.fragment_login_info_merchant_repsw, "field 'mTvLoginConfirmPwd'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginInfoFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoginName = null;
    target.mTvLoginPwd = null;
    target.mTvLoginConfirmPwd = null;
  }
}
