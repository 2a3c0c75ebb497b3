/*
 * Gives GongShangHuMerchantInfo its license number view on construction and takes it away on
 * unbind. It uses the same id that the CompanyMerchantInfo binding reads.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

/**
 * View binding for section GongShangHuMerchantInfo. Only the license number field is bound.
 */
public class WangShangMerchantInfoFragment$GongShangHuMerchantInfo_ViewBinding implements Unbinder {
    private WangShangMerchantInfoFragment.GongShangHuMerchantInfo target;

    public WangShangMerchantInfoFragment$GongShangHuMerchantInfo_ViewBinding(WangShangMerchantInfoFragment.GongShangHuMerchantInfo target, View source) {
        this.target = target;

        // Throws if source has no view with this id or that view is not a TextView, so the
        // section's layout must contain it.
        target.mTvLicenseNo = Utils.findRequiredViewAsType(source, R.id.id_tv_license_no, "field 'mTvLicenseNo'", TextView.class);
    }

    @Override
    public void unbind() {
        WangShangMerchantInfoFragment.GongShangHuMerchantInfo target = this.target;

        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLicenseNo = null;
    }
}
