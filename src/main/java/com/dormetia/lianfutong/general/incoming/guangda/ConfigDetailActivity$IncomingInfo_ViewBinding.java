/*
 * Connects the four text fields of ConfigDetailActivity.IncomingInfo to views under a root view,
 * and releases them again. The constructor stores the target and looks up each field by id. unbind
 * nulls both the fields and the stored target, so it can succeed only once.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class ConfigDetailActivity$IncomingInfo_ViewBinding implements Unbinder {
  private ConfigDetailActivity.IncomingInfo target;

  /**
   * A missing id under source makes the required lookup throw, with the field named in the
   * message.
   */
  public ConfigDetailActivity$IncomingInfo_ViewBinding(ConfigDetailActivity.IncomingInfo target,
      View source) {
    this.target = target;

    target.mTvIncomingType = Utils.findRequiredViewAsType(source, R.id.id_tv_incoming_type, "field 'mTvIncomingType'", TextView.class);
    target.mTvIncomingId = Utils.findRequiredViewAsType(source, R.id.id_tv_incoming_id, "field 'mTvIncomingId'", TextView.class);
    target.mTvIncomingInfoPlatformMerchantNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_incoming_info_platform_merchant_number, "field 'mTvIncomingInfoPlatformMerchantNumber'", TextView.class);
    target.mTvIncomingInfoPayConfigNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_incoming_info_pay_config_number, "field 'mTvIncomingInfoPayConfigNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // The null check turns a repeated unbind into an IllegalStateException.
    ConfigDetailActivity.IncomingInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIncomingType = null;
    target.mTvIncomingId = null;
    target.mTvIncomingInfoPlatformMerchantNumber = null;
    target.mTvIncomingInfoPayConfigNumber = null;
  }
}
