/*
 * Binds StoreBaseInfoFragment's seven views by id. Clicks on the address row go to selectAddress
 * and clicks on the next-step view go to nextStep. unbind clears the field references and both
 * listeners, so the fragment holds no views once they are gone. Every lookup is required and
 * typed, so a missing id, or a view of another class, fails at binding time.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class StoreBaseInfoFragment_ViewBinding implements Unbinder {
    private StoreBaseInfoFragment target;

    private View addressLayoutView;
    private View nextStepView;

    public StoreBaseInfoFragment_ViewBinding(final StoreBaseInfoFragment target, View source) {
        this.target = target;

        View view;
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
        // The detailed address, phone and email views must be EditText, which matches the
        // fragment's setSelection calls; the other four only need to be TextView.
        target.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_address, "field 'mTvDetailAddress'", EditText.class);
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.id_tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mTvStoreFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_store_full_name, "field 'mTvStoreFullName'", TextView.class);
        target.mTvContact = Utils.findRequiredViewAsType(source, R.id.id_tv_contact, "field 'mTvContact'", TextView.class);
        target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_phone, "field 'mTvContactPhone'", EditText.class);
        target.mTvContactMail = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_mail, "field 'mTvContactMail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.id_address_layout, "method 'selectAddress'");
        addressLayoutView = view;
        // The debouncing listener drops a repeat tap that comes before it has enabled itself
        // again, in addition to the fragment's own ClickFilter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAddress(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_next_step, "method 'nextStep'");
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextStep(v);
            }
        });
    }

    @Override
    public void unbind() {
        StoreBaseInfoFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAddress = null;
        target.mTvDetailAddress = null;
        target.mTvStoreName = null;
        target.mTvStoreFullName = null;
        target.mTvContact = null;
        target.mTvContactPhone = null;
        target.mTvContactMail = null;

        // The listeners are removed before the references are dropped, so the views no longer call
        // into the fragment.
        addressLayoutView.setOnClickListener(null);
        addressLayoutView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
