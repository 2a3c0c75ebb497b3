/*
 * Connects the fragment's annotated fields and click handlers to the views of an inflated layout,
 * and later undoes that connection. The constructor looks up each required view by id and assigns
 * it into the fragment. It then wires five clickable views to debouncing listeners that pass the
 * clicked view to the matching fragment method. unbind clears the fragment's view fields, removes
 * those listeners and drops its own references, after which the fragment's validation and picker
 * code must no longer touch the views.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

/**
 * 商户基本信息
 */

public class KeShangMerchantInfoFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind; once it is null, the bindings count as cleared.
     */
    private KeShangMerchantInfoFragment target;

    public KeShangMerchantInfoFragment_ViewBinding(KeShangMerchantInfoFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has a different type; the description string is used only in that message.
        target.mTvMerchantFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_full_name, "field 'mTvMerchantFullName'", EditText.class);
        target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvMerchantName'", EditText.class);
        target.mTvBusinessCategory = Utils.findRequiredViewAsType(source, R.id.id_tv_category, "field 'mTvBusinessCategory'", TextView.class);
        target.mTvPrincipalPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_principal_phone, "field 'mTvPrincipalPhone'", EditText.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_belong_area, "field 'mTvAddress'", TextView.class);
        target.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_address, "field 'mTvDetailAddress'", TextView.class);
        target.mTvLicenseNo = Utils.findRequiredViewAsType(source, R.id.id_tv_license_no, "field 'mTvLicenseNo'", TextView.class);
        target.mEtContactPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_phone, "field 'mEtContactPhone'", EditText.class);
        target.mEtContactEmail = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_email, "field 'mEtContactEmail'", EditText.class);
        target.mTvBusinessLicenseType = Utils.findRequiredViewAsType(source, R.id.id_tv_license_type, "field 'mTvBusinessLicenseType'", TextView.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.id_et_remark, "field 'mEtRemark'", EditText.class);

        // The clickable views are kept in fields so that unbind can detach their listeners.
        previousStepView = Utils.findRequiredView(source, R.id.id_tv_previous_step, "method 'previousStep'");
        previousStepView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View source) {
                        target.previousStep(source);
                    }
                });
        nextStepView = Utils.findRequiredView(source, R.id.id_tv_next_step, "method 'nextStep'");
        nextStepView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View source) {
                        target.nextStep(source);
                    }
                });
        addressLayoutView = Utils.findRequiredView(source, R.id.id_address_layout, "method 'selectAddress'");
        addressLayoutView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View source) {
                        target.selectAddress(source);
                    }
                });
        licenseTypeLayoutView = Utils.findRequiredView(source, R.id.id_license_type_layout, "method 'selectBusinessLicenseType'");
        licenseTypeLayoutView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View source) {
                        target.selectBusinessLicenseType(source);
                    }
                });
        categoryLayoutView = Utils.findRequiredView(source, R.id.id_operate_category_layout, "method 'selectBusinessCategory'");
        categoryLayoutView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View source) {
                        target.selectBusinessCategory(source);
                    }
                });
    }

    @Override
    public void unbind() {
        KeShangMerchantInfoFragment target = this.target;
        // A second call to unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling these fields lets the old view hierarchy be collected while the fragment object
        // itself lives on.
        target.mTvMerchantFullName = null;
        target.mTvMerchantName = null;
        target.mTvBusinessCategory = null;
        target.mTvPrincipalPhone = null;
        target.mTvAddress = null;
        target.mTvDetailAddress = null;
        target.mTvLicenseNo = null;
        target.mEtContactPhone = null;
        target.mEtContactEmail = null;
        target.mTvBusinessLicenseType = null;
        target.mEtRemark = null;

        // Each listener is removed before the view reference is dropped, because the anonymous
        // listeners hold target and would otherwise stay reachable through the views.
        previousStepView.setOnClickListener(null);
        previousStepView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        addressLayoutView.setOnClickListener(null);
        addressLayoutView = null;
        licenseTypeLayoutView.setOnClickListener(null);
        licenseTypeLayoutView = null;
        categoryLayoutView.setOnClickListener(null);
        categoryLayoutView = null;
    }

    /**
     * These are assigned in the constructor and cleared in unbind.
     */
    private View previousStepView;
    private View nextStepView;
    private View addressLayoutView;
    private View licenseTypeLayoutView;
    private View categoryLayoutView;
}
