/*
 * Connects PufaSettlementFragment to its layout. The constructor looks up each view by id, assigns
 * it to the matching fragment field, and wires three clickable views to chooseAccountCategory,
 * previousStep and nextStep through debouncing listeners. It keeps the fragment and the clickable
 * views so unbind can null every field and detach every listener. unbind may run only once per
 * binding; a second call throws.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class PufaSettlementFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; it marks whether the bindings are still live.
     */
    private PufaSettlementFragment fragment;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View categoryLayout;
    private View previousStepButton;
    private View nextStepButton;

    public PufaSettlementFragment_ViewBinding(final PufaSettlementFragment target, View source) {
        this.fragment = target;

        // Each lookup throws if the id is missing from source or the view has another type; the
        // string names the field in that error.
        target.tvBankCardNo = Utils.findRequiredViewAsType(source, R.id.id_tv_bank_card_no, "field 'tvBankCardNo'", EditText.class);
        target.tvOpenAccountPeople = Utils.findRequiredViewAsType(source, R.id.id_tv_account_holder, "field 'tvOpenAccountPeople'", EditText.class);

        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.id_tv_company_name, "field 'mTvCompanyName'", EditText.class);
        target.mTvAccountCategory = Utils.findRequiredViewAsType(source, R.id.id_tv_account_category, "field 'mTvAccountCategory'", TextView.class);
        target.mTvOpenAccountBank = Utils.findRequiredViewAsType(source, R.id.id_tv_open_account_bank, "field 'mTvOpenAccountBank'", AppCompatAutoCompleteTextView.class);
        target.mTvbankCardText = Utils.findRequiredViewAsType(source, R.id.id_tv_bank_card_number_text, "field 'mTvbankCardText'", TextView.class);

        target.mOpenAccountPeopleLayout = Utils.findRequiredView(source, R.id.open_account_people_layout, "field 'mOpenAccountPeopleLayout'");
        target.mCompanyNameLayout = Utils.findRequiredView(source, R.id.company_name_layout, "field 'mCompanyNameLayout'");

        categoryLayout = Utils.findRequiredView(source, R.id.id_account_category_layout, "method 'chooseAccountCategory'");
        // A DebouncingOnClickListener ignores a click that follows another too quickly; the
        // fragment's own ClickFilter check runs on top of this.
        categoryLayout.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View child) {
                        target.chooseAccountCategory(child);
                    }
                });

        previousStepButton = Utils.findRequiredView(source, R.id.id_tv_previous_step, "method 'previousStep'");
        previousStepButton.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View child) {
                        target.previousStep(child);
                    }
                });

        nextStepButton = Utils.findRequiredView(source, R.id.id_tv_next_step, "method 'nextStep'");
        nextStepButton.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View child) {
                        target.nextStep(child);
                    }
                });

    }

    @Override
    public void unbind() {
        PufaSettlementFragment target = fragment;
        if (target == null) {
            // Guards against a second unbind, since fragment is set to null just below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;

        target.tvBankCardNo = null;
        target.tvOpenAccountPeople = null;

        target.mTvCompanyName = null;
        target.mTvAccountCategory = null;
        target.mTvOpenAccountBank = null;
        target.mTvbankCardText = null;

        target.mOpenAccountPeopleLayout = null;
        target.mCompanyNameLayout = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the fragment.
        categoryLayout.setOnClickListener(null);
        categoryLayout = null;

        previousStepButton.setOnClickListener(null);
        previousStepButton = null;

        nextStepButton.setOnClickListener(null);
        nextStepButton = null;
    }
}
