/*
 * Binds the three bank-field EditTexts of a LayoutAndCheckInput helper to views found under the
 * given root view, and clears those bindings again on unbind in the ButterKnife Unbinder form.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class StoreSettlementFragment$LayoutAndCheckInput_ViewBinding implements Unbinder {
	private StoreSettlementFragment.LayoutAndCheckInput target;

	public StoreSettlementFragment$LayoutAndCheckInput_ViewBinding(StoreSettlementFragment.LayoutAndCheckInput
			                                                               target, View source) {
		this.target = target;

		// Each lookup throws if source has no view with that id or the view is not an EditText,
		// and names the field in the message.
		target.mTvBankCardNo = Utils.findRequiredViewAsType(source, R.id.id_tv_bank_card_no, "field 'mTvBankCardNo'", EditText.class);
		target.mTvAccountHolder = Utils.findRequiredViewAsType(source, R.id.id_tv_account_holder, "field 'mTvAccountHolder'", EditText.class);
		target.mTvContactNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_number, "field 'mTvContactNumber'", EditText.class);
	}

	@Override
	public void unbind() {
		StoreSettlementFragment.LayoutAndCheckInput target = this.target;
		// Calling unbind a second time throws. The target reference is dropped before the fields
		// are nulled.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvBankCardNo = null;
		target.mTvAccountHolder = null;
		target.mTvContactNumber = null;
	}
}
