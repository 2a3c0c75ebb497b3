/*
 * Binds the four personal-settlement EditText fields of a PersonalSettlementView to ids under the
 * given container and releases them in unbind; ButterKnife.bind locates it by the target class
 * name.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.dormetia.lianfutong.R;

public class KeShangConfigDetailActivity$PersonalSettlementView_ViewBinding implements Unbinder {
  private KeShangConfigDetailActivity.PersonalSettlementView target;

  public KeShangConfigDetailActivity$PersonalSettlementView_ViewBinding(KeShangConfigDetailActivity.PersonalSettlementView target,
      View source) {
    this.target = target;

    // Each id must exist under source as an EditText, or the lookup throws and the settlement
    // block cannot be shown.
    target.mTvBankCardNo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_bank_card_no, "field 'mTvBankCardNo'", EditText.class);
    target.mTvAccountHolder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_account_holder, "field 'mTvAccountHolder'", EditText.class);
    target.mTvBankHolderCardNo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_holder_id_card, "field 'mTvBankHolderCardNo'", EditText.class);
    target.mTvBankReservePhoneNo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_bank_reserve_phone_number, "field 'mTvBankReservePhoneNo'", EditText.class);
  }

  @Override
  public void unbind() {
    KeShangConfigDetailActivity.PersonalSettlementView target = this.target;
    // Nulling target first turns any second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBankCardNo = null;
    target.mTvAccountHolder = null;
    target.mTvBankHolderCardNo = null;
    target.mTvBankReservePhoneNo = null;
  }
}
