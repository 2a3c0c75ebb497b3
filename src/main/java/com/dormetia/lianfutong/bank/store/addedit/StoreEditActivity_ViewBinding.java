/*
 * Binds StoreEditActivity's annotated fields to views found by id in source, and routes clicks on
 * the address layout and the submit button to selectAddress and onClick through ButterKnife
 * debouncing listeners. unbind undoes all of this and may run only once.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class StoreEditActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private StoreEditActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View addressLayoutView;

    private View submitView;

    public StoreEditActivity_ViewBinding(final StoreEditActivity target, View source) {

        this.target = target;


        // Each lookup is required: a missing view or one of the wrong type throws, and the quoted
        // name appears in that error.
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_area, "field 'mTvAddress'", TextView.class);
        target.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvDetailAddress'", EditText.class);
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.id_tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mTvStoreFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_store_full_name, "field 'mTvStoreFullName'", TextView.class);
        target.mTvContactName = Utils.findRequiredViewAsType(source, R.id.id_tv_contact, "field 'mTvContactName'", TextView.class);
        target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_phone, "field 'mTvContactPhone'", EditText.class);
        target.mTvContactMail = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_mail, "field 'mTvContactMail'", EditText.class);
        target.mTvLoginName = Utils.findRequiredViewAsType(source, R.id.id_tv_login_name, "field 'mTvLoginName'", TextView.class);
        target.mTvMerchantId = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_id, "field 'mTvMerchantId'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        View view;
        // The description string names the target method in the error raised if the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.id_address_layout, "method 'selectAddress'");
        addressLayoutView = view;
        // The debouncing listener suppresses rapid repeated clicks before calling the activity's
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAddress(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_tv_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StoreEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so that any later unbind call fails fast.
        this.target = null;

        target.mTvAddress = null;
        target.mTvDetailAddress = null;
        target.mTvStoreName = null;
        target.mTvStoreFullName = null;
        target.mTvContactName = null;
        target.mTvContactPhone = null;
        target.mTvContactMail = null;
        target.mTvLoginName = null;
        target.mTvMerchantId = null;
        target.mRecyclerView = null;
        // Removing listeners stops the views from calling the activity after unbinding.
        addressLayoutView.setOnClickListener(null);
        addressLayoutView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }

}
