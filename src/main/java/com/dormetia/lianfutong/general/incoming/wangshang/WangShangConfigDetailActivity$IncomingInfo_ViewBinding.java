/*
 * Binds the four text views of the sign-up information section into an IncomingInfo and clears
 * them on unbind. The constructor searches the given source view for each id and assigns the typed
 * view to the matching target field. unbind nulls its own target reference before the fields, so
 * it works once and throws IllegalStateException on any later call.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class WangShangConfigDetailActivity$IncomingInfo_ViewBinding implements Unbinder
{
    private WangShangConfigDetailActivity.IncomingInfo target;

    public WangShangConfigDetailActivity$IncomingInfo_ViewBinding(WangShangConfigDetailActivity.IncomingInfo target,
                                                                  View source)
    {
        this.target = target;

        // A missing id under source throws here, and the message names the quoted field.
        target.mTvIncomingType = Utils.findRequiredViewAsType(source, R.id.id_tv_incoming_type,
                "field 'mTvIncomingType'", TextView.class);
        target.mTvIncomingId = Utils.findRequiredViewAsType(source, R.id.id_tv_incoming_id,
                "field 'mTvIncomingId'", TextView.class);
        target.mTvIncomingInfoPlatformMerchantNumber = Utils.findRequiredViewAsType(source,
                R.id.id_tv_incoming_info_platform_merchant_number,
                "field 'mTvIncomingInfoPlatformMerchantNumber'", TextView.class);
        target.mTvIncomingInfoPayConfigNumber = Utils.findRequiredViewAsType(source,
                R.id.id_tv_incoming_info_pay_config_number,
                "field 'mTvIncomingInfoPayConfigNumber'", TextView.class);
    }

    @Override
    public void unbind()
    {
        WangShangConfigDetailActivity.IncomingInfo target = this.target;
        // The target is copied to a local first so the field can be nulled before the target's
        // views are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvIncomingType = null;
        target.mTvIncomingId = null;
        target.mTvIncomingInfoPlatformMerchantNumber = null;
        target.mTvIncomingInfoPayConfigNumber = null;
    }
}
