/*
 * Binds MerchantAddSuccessActivity's labels and layouts to its fields and gives three views click
 * listeners. The add-store layout, the back button and the channel button all call the activity's
 * onClick. unbind nulls every field, detaches the three listeners and throws if the bindings were
 * already cleared.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class MerchantAddSuccessActivity_ViewBinding implements Unbinder {

    private MerchantAddSuccessActivity target;

    /**
     * Views that hold click listeners, kept only so unbind can detach them; review is the
     * add-store layout.
     */
    private View review;
    private View backView;
    private View incomingView;

    public MerchantAddSuccessActivity_ViewBinding(final MerchantAddSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time if the id is missing or the view is not of the
        // expected type.
        target.mTvMerchantLoginName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_login_name, "field 'mTvMerchantLoginName'", TextView.class);
        target.mTvLoginPassword = Utils.findRequiredViewAsType(source, R.id.id_tv_login_password, "field 'mTvLoginPassword'", TextView.class);
        target.mTvLoginPasswordText = Utils.findRequiredViewAsType(source, R.id.id_tv_login_password_text, "field 'mTvLoginPasswordText'", TextView.class);
        target.mTvStoreLoginName = Utils.findRequiredViewAsType(source, R.id.id_tv_store_login_name, "field 'mTvStoreLoginName'", TextView.class);
        // The add-store layout is both the `mAddStoreLayout` field, which initData may hide, and a
        // click source.
        view = Utils.findRequiredView(source, R.id.activity_createmerchant_success_createstore, "field 'mAddStoreLayout' and method 'onClick'");
        target.mAddStoreLayout = view;
        review = view;
        review.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These layouts are bound as plain View fields with no listener; initData only changes
        // their visibility.
        target.mLineLayout = Utils.findRequiredView(source, R.id.id_line_layout, "field 'mLineLayout'");
        target.mLoginPasswordLayout = Utils.findRequiredView(source, R.id.id_login_password_layout, "field 'mLoginPasswordLayout'");
        target.mStoreLoginNameLayout = Utils.findRequiredView(source, R.id.id_store_login_name_layout, "field 'mStoreLoginNameLayout'");
        target.mMerchantLoginNameLayout = Utils.findRequiredView(source, R.id.id_merchant_login_name_layout, "field 'mMerchantLoginNameLayout'");

        // The back button gets only a click handler and no field, so the activity's onClick just
        // finishes for it.
        view = Utils.findRequiredView(source, R.id.activity_createmerchant_success_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The channel button likewise has no field; its click leads to goToChannelChoose.
        view = Utils.findRequiredView(source, R.id.activity_createmerchant_success_merchantIncomming, "method 'onClick'");
        incomingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantAddSuccessActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMerchantLoginName = null;
        target.mTvLoginPassword = null;
        target.mTvLoginPasswordText = null;
        target.mTvStoreLoginName = null;
        // Field clearing mirrors the assignments in the constructor, one null per bound field.
        target.mAddStoreLayout = null;
        target.mLineLayout = null;
        target.mLoginPasswordLayout = null;
        target.mStoreLoginNameLayout = null;
        target.mMerchantLoginNameLayout = null;

        // Listeners are detached so the views stop calling back into the activity after unbind.
        review.setOnClickListener(null);
        review = null;
        backView.setOnClickListener(null);
        backView = null;
        incomingView.setOnClickListener(null);
        incomingView = null;
    }
}
