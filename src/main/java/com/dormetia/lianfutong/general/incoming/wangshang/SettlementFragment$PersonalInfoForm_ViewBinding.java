/*
 * Looks up four EditText views when constructed, and unbind nulls the same four fields. A few
 * field names differ from their ids; for example, tvOpenAccountPeople is read from
 * id_tv_account_holder. A rename therefore has to change the field, the id and the quoted error
 * text together.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.dormetia.lianfutong.R;

/**
 * Binds the four text fields of PersonalInfoForm. No listeners are attached, so unbind only clears the fields.
 */
public class SettlementFragment$PersonalInfoForm_ViewBinding implements Unbinder {
  private SettlementFragment.PersonalInfoForm target;

  public SettlementFragment$PersonalInfoForm_ViewBinding(SettlementFragment.PersonalInfoForm target, View source) {
    this.target = target;

    // Each lookup throws when source lacks the id. That stops the constructor partway, leaving the
    // earlier fields set and the later ones null.
    target.mTvBankCardNo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_bank_card_no, "field 'mTvBankCardNo'", EditText.class);
    target.tvOpenAccountPeople = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_account_holder, "field 'tvOpenAccountPeople'", EditText.class);
    target.mTvHolderCardAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_hold_card_address, "field 'mTvHolderCardAddress'", EditText.class);
    target.mTvHolderCardNo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_hold_card_id, "field 'mTvHolderCardNo'", EditText.class);
  }

  @Override
  public void unbind() {
    SettlementFragment.PersonalInfoForm target = this.target;
    // A second unbind throws; the form's fields are null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second call hits the null check before any field is touched.
    this.target = null;

    target.mTvBankCardNo = null;
    target.tvOpenAccountPeople = null;
    target.mTvHolderCardAddress = null;
    target.mTvHolderCardNo = null;
  }
}
