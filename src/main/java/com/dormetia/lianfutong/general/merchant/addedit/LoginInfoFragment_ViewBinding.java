/*
 * A Butter Knife binder for LoginInfoFragment. The constructor finds the three EditText fields in
 * the source layout and assigns them to the fragment, and unbind sets them back to null. unbind
 * may run only once.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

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
    target.mTvLoginPassword = Utils.findRequiredViewAsType(source, R.id.fragment_login_info_merchant_psw, "field 'mTvLoginPassword'", EditText.class);
    target.mTvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.fragment_login_info_merchant_repsw, "field 'mTvConfirmPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginInfoFragment target = this.target;
    // Fails on a second unbind, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoginName = null;
    target.mTvLoginPassword = null;
    target.mTvConfirmPassword = null;
  }
}
