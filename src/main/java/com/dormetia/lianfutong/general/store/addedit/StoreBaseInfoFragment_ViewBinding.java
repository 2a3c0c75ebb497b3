/*
 * Attaches StoreBaseInfoFragment's annotated fields and click handlers by looking up each id under
 * the given root view, and undoes that in unbind. Each clickable row is kept in a private field so
 * unbind can later detach its listener. Every click is forwarded through a
 * DebouncingOnClickListener to the fragment's matching method, which then applies its own
 * ClickFilter check as well.
 */
package com.dormetia.lianfutong.general.store.addedit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class StoreBaseInfoFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; its null state is what makes a second unbind throw.
     */
    private StoreBaseInfoFragment target;

    public StoreBaseInfoFragment_ViewBinding(StoreBaseInfoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.id_tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mTvStoreFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_store_full_name, "field 'mTvStoreFullName'", TextView.class);
        target.mTvContact = Utils.findRequiredViewAsType(source, R.id.id_tv_contact, "field 'mTvContact'", TextView.class);
        target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_phone, "field 'mTvContactPhone'", EditText.class);
        target.mTvContactMail = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_mail, "field 'mTvContactMail'", EditText.class);
        target.mContent = Utils.findRequiredView(source, R.id.id_content, "field 'mContent'");
        target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
        target.mTvMerchantFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_full_name, "field 'mTvMerchantFullName'", TextView.class);
        target.mTvEmployee = Utils.findRequiredViewAsType(source, R.id.id_tv_employee, "field 'mTvEmployee'", TextView.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.id_et_address, "field 'mEtAddress'", EditText.class);
        View view;
        // The quoted text names the handler method in the error thrown when the row is absent.
        view = Utils.findRequiredView(source, R.id.id_employee_layout, "method 'selectEmployee'");
        employeeLayoutView = view;
        // The debouncing wrapper drops rapid repeat clicks before they reach selectEmployee.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.selectEmployee(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_address_layout, "method 'selectAddress'");
        addressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.selectAddress(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_next_step, "method 'nextStep'");
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.nextStep(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        StoreBaseInfoFragment target = this.target;
        // A second unbind fails fast instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first stops the click listeners' captured reference from being reachable
        // through this binding.
        this.target = null;

        target.mTvAddress = null;
        target.mTvStoreName = null;
        target.mTvStoreFullName = null;
        target.mTvContact = null;
        target.mTvContactPhone = null;
        target.mTvContactMail = null;
        target.mContent = null;
        target.mTvMerchantName = null;
        target.mTvMerchantFullName = null;
        target.mTvEmployee = null;
        target.mEtAddress = null;

        // Removing the listeners drops the anonymous classes that still hold the fragment, so the
        // views no longer keep it alive.
        employeeLayoutView.setOnClickListener(null);
        employeeLayoutView = null;
        addressLayoutView.setOnClickListener(null);
        addressLayoutView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }

    private View employeeLayoutView;
    private View addressLayoutView;
    private View nextStepView;
}
