/*
 * Fills the four EditText fields of a PersonalSettlementForm from the inflated view in one pass
 * and empties them again on unbind. Once the constructor returns, the form can read all four
 * fields. After unbind the form must not touch them again, because they are null from then on.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class SettlementFragment$PersonalSettlementForm_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, and that null is what marks this binding as spent.
   */
  private SettlementFragment.PersonalSettlementForm target;

  public SettlementFragment$PersonalSettlementForm_ViewBinding(SettlementFragment.PersonalSettlementForm target,
      View source) {
    this.target = target;

    // Each lookup throws if ks_settlement_info_p lacks the id. This form has no click bindings, so
    // no views are kept.
    target.mTvBankCardNo = Utils.findRequiredViewAsType(source, R.id.id_tv_bank_card_no, "field 'mTvBankCardNo'", EditText.class);
    // If a lookup throws, the fields assigned before it keep their views and the ones after it
    // stay unset.
    target.mTvAccountHolder = Utils.findRequiredViewAsType(source, R.id.id_tv_account_holder, "field 'mTvAccountHolder'", EditText.class);
    target.mTvBankHolderCardNo = Utils.findRequiredViewAsType(source, R.id.id_tv_holder_id_card, "field 'mTvBankHolderCardNo'", EditText.class);
    target.mTvBankReservePhoneNo = Utils.findRequiredViewAsType(source, R.id.id_tv_bank_reserve_phone_number, "field 'mTvBankReservePhoneNo'", EditText.class);
  }

  @Override
  public void unbind() {
    SettlementFragment.PersonalSettlementForm target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the four fields lets their views be released even while the form object itself lives
    // on.
    target.mTvBankCardNo = null;
    target.mTvAccountHolder = null;
    target.mTvBankHolderCardNo = null;
    target.mTvBankReservePhoneNo = null;
  }
}
