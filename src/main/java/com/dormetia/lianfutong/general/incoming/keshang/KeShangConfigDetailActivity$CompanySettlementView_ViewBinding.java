/*
 * Binds the six company-settlement views of a CompanySettlementView to ids found under the
 * container view, and clears them in unbind. ButterKnife.bind finds this class by the target's
 * class name plus _ViewBinding, so the two names must stay in step.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dormetia.lianfutong.R;

public class KeShangConfigDetailActivity$CompanySettlementView_ViewBinding implements Unbinder {
  private KeShangConfigDetailActivity.CompanySettlementView target;

  public KeShangConfigDetailActivity$CompanySettlementView_ViewBinding(KeShangConfigDetailActivity.CompanySettlementView target,
      View source) {
    this.target = target;

    target.mTvOpenAccountSubbranchBelongArea = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_open_account_subbranch_belong_ara, "field 'mTvOpenAccountSubbranchBelongArea'", TextView.class);
    // Five of the six fields are cast to EditText, so the matching ids in the inflated layout must
    // be EditText views or the lookup fails with an exception.
    target.mTvOpenAccountSubbranchName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_open_account_subbranch_name, "field 'mTvOpenAccountSubbranchName'", EditText.class);
    target.mTvPublicAccount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_public_account, "field 'mTvPublicAccount'", EditText.class);
    target.mTvCompanyName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_company_name, "field 'mTvCompanyName'", EditText.class);
    target.mTvLegalPersonName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_legal_person_name, "field 'mTvLegalPersonName'", EditText.class);
    target.mTvLegalPersonIdCard = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_legal_person_id_card, "field 'mTvLegalPersonIdCard'", EditText.class);
  }

  @Override
  public void unbind() {
    KeShangConfigDetailActivity.CompanySettlementView target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOpenAccountSubbranchBelongArea = null;
    target.mTvOpenAccountSubbranchName = null;
    target.mTvPublicAccount = null;
    target.mTvCompanyName = null;
    target.mTvLegalPersonName = null;
    target.mTvLegalPersonIdCard = null;
  }
}
