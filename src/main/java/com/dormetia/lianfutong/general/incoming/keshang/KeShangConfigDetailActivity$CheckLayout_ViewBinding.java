/*
 * Wires the review-status block's views into a CheckLayout instance. The constructor looks up
 * eight ids under the given source view and assigns them to the target's fields, and unbind clears
 * those fields again. ButterKnife.bind finds this class from the target's class name plus
 * _ViewBinding, so its name must keep matching the inner class.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dormetia.lianfutong.R;

public class KeShangConfigDetailActivity$CheckLayout_ViewBinding implements Unbinder {
  private KeShangConfigDetailActivity.CheckLayout target;

  public KeShangConfigDetailActivity$CheckLayout_ViewBinding(
      KeShangConfigDetailActivity.CheckLayout target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source, so the
    // inflated review layout must contain all eight ids.
    target.checkTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_review_time, "field 'checkTime'", TextView.class);
    target.auditor = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_auditor, "field 'auditor'", TextView.class);
    target.reason = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_reason, "field 'reason'", TextView.class);
    target.payConfigNo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_pay_config_number, "field 'payConfigNo'", TextView.class);
    target.reasonLayout = butterknife.internal.Utils.findRequiredView(source, R.id.id_reason_layout, "field 'reasonLayout'");
    target.payConfigLayout = butterknife.internal.Utils.findRequiredView(source, R.id.id_pay_config_layout, "field 'payConfigLayout'");
    target.platformMerchantNoLayout = butterknife.internal.Utils.findRequiredView(source, R.id.id_platform_merchant_no_layout, "field 'platformMerchantNoLayout'");
    target.platformMerchantNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_platform_merchant_number, "field 'platformMerchantNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    KeShangConfigDetailActivity.CheckLayout target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of quietly
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkTime = null;
    target.auditor = null;
    target.reason = null;
    target.payConfigNo = null;
    target.reasonLayout = null;
    target.payConfigLayout = null;
    target.platformMerchantNoLayout = null;
    target.platformMerchantNumber = null;
  }
}
