/*
 * Connects a MerchantSettlementFragment to the views in its layout and forwards their events to
 * the fragment's own methods. The constructor looks up each view by id under source and stores it
 * in the fragment's field. For interactive views it also installs a text watcher, debounced click
 * listeners or a checked-change listener, and it keeps those views in its own fields. unbind is
 * the required counterpart: it nulls every fragment field, detaches the listeners from the kept
 * views, and can succeed only once per binding.
 */
package com.dormetia.lianfutong.bank.merchant.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.kyleduo.switchbutton.SwitchButton;
import com.dormetia.lianfutong.R;

public class MerchantSettlementFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first by unbind; a null value means the binding has
     * already been released.
     */
    private MerchantSettlementFragment target;

    /**
     * The views below are held only so unbind can detach the listeners added to them. The watcher
     * instance is kept because removal needs the same object that was added.
     */
    private View idCardView;
    private TextWatcher idCardTextWatcher;
    private View previousStepView;
    private View nextStepView;
    private View bankLayoutView;
    private View credentialsTypeLayoutView;
    private View accountCategoryLayoutView;
    private View switchButtonView;

    /**
     * Every lookup is required. If an id is missing under source or a cast does not match, the
     * library call throws with the quoted description in its message, so the layout and the
     * fragment's fields must stay in step.
     */
    public MerchantSettlementFragment_ViewBinding(final MerchantSettlementFragment target, View source) {
        this.target = target;

        // Reused for each view that also gets a listener, so each listener is attached to the view
        // just looked up.
        View view;
        target.tvBankCardNo = Utils.findRequiredViewAsType(source, R.id.id_tv_bank_card_no, "field 'tvBankCardNo'", EditText.class);
        target.tvOpenAccountPeople = Utils.findRequiredViewAsType(source, R.id.id_tv_account_holder, "field 'tvOpenAccountPeople'", EditText.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.id_tv_company_name, "field 'mTvCompanyName'", EditText.class);
        // Looked up as a plain view first so the same reference can get the text watcher and also
        // be cast into the fragment's EditText field.
        view = Utils.findRequiredView(source, R.id.id_tv_id_card, "field 'tvIdCard' and method 'afterTextChanged'");
        target.tvIdCard = Utils.castView(view, R.id.id_tv_id_card, "field 'tvIdCard'", EditText.class);
        idCardView = view;
        idCardTextWatcher = new TextWatcher() {
            // Only the after-change event is forwarded; the other two callbacks do nothing.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(idCardTextWatcher);
        target.mTvAccountCategory = Utils.findRequiredViewAsType(source, R.id.id_tv_account_category, "field 'mTvAccountCategory'", TextView.class);
        target.mTvbankCardText = Utils.findRequiredViewAsType(source, R.id.id_tv_bank_card_number_text, "field 'mTvbankCardText'", TextView.class);
        target.mOpenAccountPeopleLayout = Utils.findRequiredView(source, R.id.open_account_people_layout, "field 'mOpenAccountPeopleLayout'");
        target.mCompanyNameLayout = Utils.findRequiredView(source, R.id.company_name_layout, "field 'mCompanyNameLayout'");
        target.mTvContactNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_number, "field 'mTvContactNumber'", EditText.class);
        target.mTvSubbranchName = Utils.findRequiredViewAsType(source, R.id.id_tv_subbranch_name, "field 'mTvSubbranchName'", TextView.class);
        target.mTvCredentialsType = Utils.findRequiredViewAsType(source, R.id.id_tv_credentials_type, "field 'mTvCredentialsType'", TextView.class);
        target.mOpenAccountBank = Utils.findRequiredViewAsType(source, R.id.id_tv_open_account_bank, "field 'mOpenAccountBank'", TextView.class);
        target.mSwitchLayout = Utils.findRequiredView(source, R.id.id_switch_layout, "field 'mSwitchLayout'");
        target.mSubmitLayout = Utils.findRequiredView(source, R.id.id_submit_layout, "field 'mSubmitLayout'");
        view = Utils.findRequiredView(source, R.id.id_tv_previous_step, "field 'mPreviousStep' and method 'previousStep'");
        target.mPreviousStep = Utils.castView(view, R.id.id_tv_previous_step, "field 'mPreviousStep'", TextView.class);
        previousStepView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the first one, so a fast double tap reaches previousStep once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.previousStep(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_next_step, "field 'mTvNextStep' and method 'nextStep'");
        target.mTvNextStep = Utils.castView(view, R.id.id_tv_next_step, "field 'mTvNextStep'", TextView.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.nextStep(view);
            }
        });
        // mSpace gets no listener, so the binding does not keep a reference to it for unbind.
        target.mSpace = Utils.findRequiredView(source, R.id.id_view_space, "field 'mSpace'");
        // The three chooser layouts are stored as plain views without a cast, and each forwards
        // its click to the matching choose method.
        view = Utils.findRequiredView(source, R.id.id_bank_layout, "field 'mBankLayout' and method 'chooseOpenAccountBank'");
        target.mBankLayout = view;
        bankLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chooseOpenAccountBank(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_credentials_type_layout, "field 'mCredentialsTypeLayout' and method 'chooseCredentialsType'");
        target.mCredentialsTypeLayout = view;
        credentialsTypeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chooseCredentialsType(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_account_category_layout, "field 'mAccountCategoryLayout' and method 'chooseAccountCategory'");
        target.mAccountCategoryLayout = view;
        accountCategoryLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chooseAccountCategory(view);
            }
        });
        // The fragment field is cast to SwitchButton, while the listener is installed through
        // CompoundButton. That cast succeeds only because SwitchButton extends CompoundButton.
        view = Utils.findRequiredView(source, R.id.id_switch_button, "field 'mSwitchButton' and method 'onCheckedChanged'");
        target.mSwitchButton = Utils.castView(view, R.id.id_switch_button, "field 'mSwitchButton'", SwitchButton.class);
        switchButtonView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The VdsAgent hook is called first, then the change is forwarded with the same
                // button and checked state.
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                target.onCheckedChanged(compoundButton, b);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantSettlementFragment target = this.target;
        // Copying the field into a local and nulling it before anything else makes a second unbind
        // throw instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on every bound field of the fragment is null, so the fragment must not use
        // them until it is bound again.
        target.tvBankCardNo = null;
        target.tvOpenAccountPeople = null;
        target.mTvCompanyName = null;
        target.tvIdCard = null;
        target.mTvAccountCategory = null;
        target.mTvbankCardText = null;
        target.mOpenAccountPeopleLayout = null;
        target.mCompanyNameLayout = null;
        target.mTvContactNumber = null;
        target.mTvSubbranchName = null;
        target.mTvCredentialsType = null;
        target.mOpenAccountBank = null;
        target.mSwitchLayout = null;
        target.mSubmitLayout = null;
        target.mPreviousStep = null;
        target.mTvNextStep = null;
        target.mSpace = null;
        target.mBankLayout = null;
        target.mCredentialsTypeLayout = null;
        target.mAccountCategoryLayout = null;
        target.mSwitchButton = null;

        ((TextView) idCardView).removeTextChangedListener(idCardTextWatcher);
        idCardTextWatcher = null;
        idCardView = null;
        // Each kept view has its listener set to null before the reference is dropped, so the
        // views no longer call into the released fragment.
        previousStepView.setOnClickListener(null);
        previousStepView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        bankLayoutView.setOnClickListener(null);
        bankLayoutView = null;
        credentialsTypeLayoutView.setOnClickListener(null);
        credentialsTypeLayoutView = null;
        accountCategoryLayoutView.setOnClickListener(null);
        accountCategoryLayoutView = null;
        ((CompoundButton) switchButtonView).setOnCheckedChangeListener(null);
        switchButtonView = null;
    }
}
