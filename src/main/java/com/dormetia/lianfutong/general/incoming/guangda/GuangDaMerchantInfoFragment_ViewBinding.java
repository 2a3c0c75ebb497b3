/*
 * Connects GuangDaMerchantInfoFragment to its inflated layout. The constructor looks up ten views
 * by resource id and stores them in the fragment's fields. It also looks up five clickable views
 * whose debounced listeners forward each click to one fragment method. The binder keeps its own
 * reference to the fragment and to each clickable view, so that unbind can later detach the
 * listeners and null every field. unbind may run only once per binder; a second call throws.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class GuangDaMerchantInfoFragment_ViewBinding implements Unbinder {

    /**
     * The fragment that receives the views. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private GuangDaMerchantInfoFragment target;

    /**
     * Kept only so that unbind can remove the click listener set on each of these views.
     */
    private View nextStepView;
    private View previousStepView;
    private View industryCategoryView;
    private View addressView;
    private View merchantTypeView;

    /**
     * source is the root view to search. Each lookup throws if the id is absent or the view has
     * another type, and the quoted text names the field or method in the error message.
     */
    public GuangDaMerchantInfoFragment_ViewBinding(final GuangDaMerchantInfoFragment target, View source) {
        this.target = target;

        target.mTvMerchantType = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_type, "field 'mTvMerchantType'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_belong_area, "field 'mTvAddress'", TextView.class);
        target.mTvTrade = Utils.findRequiredViewAsType(source, R.id.id_tv_trade, "field 'mTvTrade'", TextView.class);
        // Contact phone and contact email are bound as EditText while the other text fields are
        // TextView, so the fragment's declared field types must match these classes.
        target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_phone, "field 'mTvContactPhone'", EditText.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
        target.mTvFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_full_name, "field 'mTvFullName'", TextView.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.id_et_address, "field 'mEtAddress'", TextView.class);
        target.mTvLicenseNo = Utils.findRequiredViewAsType(source, R.id.id_tv_license_no, "field 'mTvLicenseNo'", TextView.class);
        target.mTvContactEmail = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_email, "field 'mTvContactEmail'", EditText.class);
        target.mTvCorporate = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate, "field 'mTvCorporate'", TextView.class);
        previousStepView = Utils.findRequiredView(source, R.id.id_tv_previous_step, "method 'previousStep'");
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a quick double tap does not call the
        // handler twice.
        previousStepView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.previousStep(v);
            }
        });
        nextStepView = Utils.findRequiredView(source, R.id.id_tv_next_step, "method 'nextStep'");
        nextStepView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextStep(v);
            }
        });
        industryCategoryView = Utils.findRequiredView(source, R.id.id_industry_category_layout, "method 'industryCategory'");
        industryCategoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.industryCategory(v);
            }
        });
        addressView = Utils.findRequiredView(source, R.id.id_address_layout, "method 'selectAddress'");
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAddress(v);
            }
        });
        merchantTypeView = Utils.findRequiredView(source, R.id.id_merchant_type_layout, "method 'selectMerchantType'");
        merchantTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectMerchantType(v);
            }
        });
    }

    @Override
    public void unbind() {
        GuangDaMerchantInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the null check above trips on any later call.
        this.target = null;

        target.mTvMerchantType = null;
        target.mTvAddress = null;
        target.mTvTrade = null;
        target.mTvContactPhone = null;
        target.mTvName = null;
        target.mTvFullName = null;
        target.mEtAddress = null;
        target.mTvLicenseNo = null;
        target.mTvContactEmail = null;
        target.mTvCorporate = null;

        // Listeners are removed as well as the references, so these views no longer hold listeners
        // that call into the fragment.
        previousStepView.setOnClickListener(null);
        previousStepView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        industryCategoryView.setOnClickListener(null);
        industryCategoryView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        merchantTypeView.setOnClickListener(null);
        merchantTypeView = null;
    }

}
