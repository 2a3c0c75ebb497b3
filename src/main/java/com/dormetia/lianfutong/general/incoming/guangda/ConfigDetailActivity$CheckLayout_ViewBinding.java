/*
 * Connects the view fields of ConfigDetailActivity.CheckLayout to views under a given root view,
 * and later releases them. The constructor keeps the target and fills each field by looking up its
 * id under source. unbind clears the same fields so the holder no longer references those views.
 * unbind must come after construction and can succeed only once per instance.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class ConfigDetailActivity$CheckLayout_ViewBinding implements Unbinder {
  private ConfigDetailActivity.CheckLayout target;

  /**
   * Each required lookup throws an exception naming the field when its id is not found under
   * source, so the inflated review layout must contain all eight views.
   */
  public ConfigDetailActivity$CheckLayout_ViewBinding(ConfigDetailActivity.CheckLayout target,
      View source) {
    this.target = target;

    target.checkTime = Utils.findRequiredViewAsType(source, R.id.id_tv_review_time, "field 'checkTime'", TextView.class);
    target.auditor = Utils.findRequiredViewAsType(source, R.id.id_tv_auditor, "field 'auditor'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.id_tv_reason, "field 'reason'", TextView.class);
    target.payConfigNo = Utils.findRequiredViewAsType(source, R.id.id_tv_pay_config_number, "field 'payConfigNo'", TextView.class);
    target.reasonLayout = Utils.findRequiredView(source, R.id.id_reason_layout, "field 'reasonLayout'");
    target.payConfigLayout = Utils.findRequiredView(source, R.id.id_pay_config_layout, "field 'payConfigLayout'");
    target.platformMerchantNoLayout = Utils.findRequiredView(source, R.id.id_platform_merchant_no_layout, "field 'platformMerchantNoLayout'");
    target.platformMerchantNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_platform_merchant_number, "field 'platformMerchantNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing the fields makes a second call hit the
    // IllegalStateException rather than clearing twice.
    ConfigDetailActivity.CheckLayout target = this.target;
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
