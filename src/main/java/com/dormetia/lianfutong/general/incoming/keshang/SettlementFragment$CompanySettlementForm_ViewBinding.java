/*
 * Connects a CompanySettlementForm to the views of its inflated layout. The constructor fills the
 * form's six view fields from the source view and routes clicks on the address layout to
 * selectAddress. unbind reverses both steps and may run only once.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class SettlementFragment$CompanySettlementForm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already released.
   */
  private SettlementFragment.CompanySettlementForm target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View addressLayoutView;

  public SettlementFragment$CompanySettlementForm_ViewBinding(final SettlementFragment.CompanySettlementForm target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type, so a layout lacking any of these ids cannot be bound.
    target.mTvOpenAccountSubbranchBelongArea = Utils.findRequiredViewAsType(source, R.id.id_tv_open_account_subbranch_belong_ara, "field 'mTvOpenAccountSubbranchBelongArea'", TextView.class);
    target.mTvOpenAccountSubbranchName = Utils.findRequiredViewAsType(source, R.id.id_tv_open_account_subbranch_name, "field 'mTvOpenAccountSubbranchName'", EditText.class);
    target.mTvPublicAccount = Utils.findRequiredViewAsType(source, R.id.id_tv_public_account, "field 'mTvPublicAccount'", EditText.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.id_tv_company_name, "field 'mTvCompanyName'", EditText.class);
    target.mTvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.id_tv_legal_person_name, "field 'mTvLegalPersonName'", EditText.class);
    target.mTvLegalPersonIdCard = Utils.findRequiredViewAsType(source, R.id.id_tv_legal_person_id_card, "field 'mTvLegalPersonIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_address_layout, "method 'selectAddress'");
    addressLayoutView = view;
    // The debouncing listener drops rapid repeat clicks before calling selectAddress, which then
    // applies its own ClickFilter double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAddress(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettlementFragment.CompanySettlementForm target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOpenAccountSubbranchBelongArea = null;
    target.mTvOpenAccountSubbranchName = null;
    target.mTvPublicAccount = null;
    target.mTvCompanyName = null;
    target.mTvLegalPersonName = null;
    target.mTvLegalPersonIdCard = null;

    // Removing the listener stops the view, which may outlive the form, from calling back into the
    // released form.
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
  }
}
