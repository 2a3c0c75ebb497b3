/*
 * Connects the CompanyMerchantInfo section to views inside source. The constructor sets three
 * TextView fields and one EditText field, and unbind sets all four back to null. unbind depends on
 * the target set by the constructor and works once.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

/**
 * View binding for section CompanyMerchantInfo. It fills the four fields from views found by id in the given view.
 */
public class WangShangMerchantInfoFragment$CompanyMerchantInfo_ViewBinding implements Unbinder {
    private WangShangMerchantInfoFragment.CompanyMerchantInfo target;

    public WangShangMerchantInfoFragment$CompanyMerchantInfo_ViewBinding(WangShangMerchantInfoFragment.CompanyMerchantInfo target, View source) {
        this.target = target;

        // id_tv_license_no is also read by the GongShangHuMerchantInfo binding, so each section
        // expects a view with this id in its own source view.
        target.mTvLicenseNo = Utils.findRequiredViewAsType(source, R.id.id_tv_license_no, "field 'mTvLicenseNo'", TextView.class);
        target.mTvCorporate = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate, "field 'mTvCorporate'", TextView.class);
        target.mTvPrincipal = Utils.findRequiredViewAsType(source, R.id.id_tv_principal, "field 'mTvPrincipal'", TextView.class);
        // This is the only field typed as EditText. The lookup throws if the view under
        // id_tv_principal_credentials is missing or is not an EditText.
        target.mTvPrincipalCredentials = Utils.findRequiredViewAsType(source, R.id.id_tv_principal_credentials, "field 'mTvPrincipalCredentials'", EditText.class);
    }

    @Override
    public void unbind() {
        WangShangMerchantInfoFragment.CompanyMerchantInfo target = this.target;

        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLicenseNo = null;
        target.mTvCorporate = null;
        target.mTvPrincipal = null;
        target.mTvPrincipalCredentials = null;
    }
}
