/*
 * Assigns the four incoming-info text views of an IncomingInfo target from the view it was
 * inflated into, and nulls them in unbind. ButterKnife.bind finds it through its name, which pairs
 * it with the IncomingInfo inner class.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dormetia.lianfutong.R;

public class KeShangConfigDetailActivity$IncomingInfo_ViewBinding implements Unbinder {
  private KeShangConfigDetailActivity.IncomingInfo target;

  public KeShangConfigDetailActivity$IncomingInfo_ViewBinding(
      KeShangConfigDetailActivity.IncomingInfo target, View source) {
    this.target = target;

    // A missing id makes the lookup throw, so incoming_info_layout must already be inflated into
    // source before binding.
    target.mTvIncomingType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_incoming_type, "field 'mTvIncomingType'", TextView.class);
    target.mTvIncomingId = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_incoming_id, "field 'mTvIncomingId'", TextView.class);
    target.mTvIncomingInfoPlatformMerchantNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_incoming_info_platform_merchant_number, "field 'mTvIncomingInfoPlatformMerchantNumber'", TextView.class);
    target.mTvIncomingInfoPayConfigNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_incoming_info_pay_config_number, "field 'mTvIncomingInfoPayConfigNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    KeShangConfigDetailActivity.IncomingInfo target = this.target;
    // target is cleared first, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIncomingType = null;
    target.mTvIncomingId = null;
    target.mTvIncomingInfoPlatformMerchantNumber = null;
    target.mTvIncomingInfoPayConfigNumber = null;
  }
}
