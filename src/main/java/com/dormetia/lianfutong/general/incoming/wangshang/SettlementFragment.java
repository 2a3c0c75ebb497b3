/*
 * A step fragment that collects settlement details for a merchant request: the account type, the
 * opening bank, and either personal card-holder fields or a company public account. onViewCreated
 * loads the bank list from assets into a filtering adapter sorted by Chinese collation. It then
 * picks a PersonalInfoForm or a CompanyInfoForm by merchant type and refills the input from the
 * activity's resubmit detail when the merchant types match. The chosen bank is kept in
 * selectedBank, which survives recreation through the saved state. nextStep writes the account
 * type and bank into the shared request and then lets the current form validate and write its own
 * fields. The activity moves to the photos step only when the form is valid.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.Bank;
import com.dormetia.lianfutong.model.WangShangAccountType;
import com.dormetia.lianfutong.model.WangShangIncomingDetail;
import com.dormetia.lianfutong.model.WangShangIncomingRequest;
import com.dormetia.lianfutong.model.WangShangMerchantType;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.ContainsFilterAdapter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.source.AssetLoader;

import java.text.Collator;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The fragment implements Comparator<Bank> so that it can be passed directly to bankAdapter.sort.
 */
public class SettlementFragment extends StepFragment<MvpPresenter, WangShangIncomingRequest>
        implements AdapterView.OnItemClickListener, Comparator<Bank> {
    @BindView(R.id.id_tv_account_type) TextView mTvAccountType;
    @BindView(R.id.id_tv_open_account_bank) AppCompatAutoCompleteTextView mTvOpenAccountBank;
    @BindView(R.id.id_container) ViewGroup mContainer;

    /**
     * Serves as the adapter's data and also as the lookup table for typed names. onItemClick
     * indexes into it with positions mapped back from the filtered list.
     */
    private List<Bank> bankList;
    private ContainsFilterAdapter<Bank> bankAdapter;
    /**
     * Set only by setupInfoForm. It is COMPANY for company merchants and PERSONAL for every other
     * merchant type.
     */
    private WangShangAccountType accountType;
    private WangShangMerchantType merchantType;

    /**
     * Replaced each time setupInfoForm runs, and building a form also replaces the views in
     * mContainer.
     */
    private InfoForm infoForm;
    /**
     * Null means that no supported bank is chosen, and nextStep will not proceed. It can be set by
     * an item click, by an exact name match when the dropdown closes, from the saved state, or
     * from a resubmit detail.
     */
    private Bank selectedBank;

    /**
     * Chinese-locale collation orders the bank names for the suggestion list, instead of ordering
     * them by raw char values.
     */
    private final Collator collator = Collator.getInstance(Locale.CHINA);

    /**
     * The argument keys must match the ones that onViewCreated reads back.
     */
    public static SettlementFragment newInstance(WangShangMerchantType type, String companyName) {
        SettlementFragment fragment = new SettlementFragment();
        Bundle args = new Bundle();
        args.putString("key_company_name", companyName);
        args.putSerializable("key_merchant_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list must exist before the adapter is built and before the dismiss listener runs,
        // because both of them read it.
        bankList = AssetLoader.loadFromAssets(getActivity(), "bank_wangshang", Bank.class);
        bankAdapter =
                new ContainsFilterAdapter<>(getActivity(), android.R.layout.simple_list_item_1, bankList);

        String noSupportedTips = getString(R.string.no_support_bank);
        bankAdapter.setFallbackItem(noSupportedTips);

        bankAdapter.sort(this);

        mTvOpenAccountBank.setAdapter(bankAdapter);
        mTvOpenAccountBank.setOnItemClickListener(this);

        setupBankInput();

        // setup info form.
        String companyName = getArguments().getString("key_company_name");
        merchantType = (WangShangMerchantType) getArguments().getSerializable("key_merchant_type");
        // The form must exist before restoreSavedDetail runs, because that method fills it.
        setupInfoForm(companyName);

        // restore bank information.
        if (savedInstanceState != null) {
            // Restored first, so that a resubmit detail applied next can still replace it.
            selectedBank = savedInstanceState.getParcelable("key_selected_bank");
        }

        restoreSavedDetail();
    }

    /**
     * When the dropdown closes, the typed text (spaces removed) is matched exactly against bank
     * names. The view tag and selectedBank both record the result, which is null when no name
     * matches.
     */
    private void setupBankInput() {
        ViewUtils.setOnDropDownDismissListener(mTvOpenAccountBank, new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                // Spaces are removed only from the typed text, and the match needs exact equality
                // with a bank name. The partial matches that the adapter suggests do not count
                // here.
                String bankName = StringUtils.removeSpaces(mTvOpenAccountBank.getText());

                if (StringUtils.isBlank(bankName)) {
                    // Blank input leaves the earlier selectedBank and tag unchanged.
                    return;
                }

                Bank bank = null;
                for (Bank b : bankList) {
                    if (TextUtils.equals(bankName, b.getName())) {
                        bank = b;
                        break;
                    }
                }

                mTvOpenAccountBank.setTag(bank);
                selectedBank = bank;

                if (bank == null) {
                    ToastUtils.showLong(getActivity(), R.string.no_support_bank);
                } else if (!bank.isRecommend() && accountType == WangShangAccountType.PERSONAL) {
                    ToastUtils.showLong(getActivity(), R.string.no_recommend_bank);
                }
            }
        });
    }

    /**
     * Building a form empties the container, so any input in the previous form is lost. Only a
     * company form receives the company name.
     */
    private void setupInfoForm(String companyName) {
        if (merchantType == WangShangMerchantType.COMPANY) {
            infoForm = new CompanyInfoForm();
            ((CompanyInfoForm) infoForm).setCompanyName(companyName);
            accountType = WangShangAccountType.COMPANY;
        } else {
            infoForm = new PersonalInfoForm();
            accountType = WangShangAccountType.PERSONAL;
        }

        mTvAccountType.setText(accountType.getName());
    }

    /**
     * The same type keeps the existing input and only takes the current company name; a different
     * type rebuilds the form empty.
     */
    protected void updateMerchantType(WangShangMerchantType type, String companyName) {
        if (merchantType != type) {
            merchantType = type;
            setupInfoForm(companyName);
        } else if (infoForm instanceof CompanyInfoForm) {
            ((CompanyInfoForm) infoForm).setCompanyName(companyName);
        }
    }

    /**
     * Fills the form only when the activity holds a resubmit detail whose merchant type equals the
     * current one; otherwise the form stays empty. The bank is built from the detail's name and
     * code, not looked up in bankList, so selectedBank is set even if that name is not in the
     * loaded list.
     */
    private void restoreSavedDetail() {
        WangShangIncomingActivity activity = (WangShangIncomingActivity) getActivity();
        if (activity.hasResubmit()) {
            WangShangIncomingDetail detail = activity.getResubmit();

            WangShangMerchantType savedMerchantType =
                    WangShangMerchantType.typeOf(detail.getMerchantType());

            if (savedMerchantType != merchantType) {
                return;
            }

            mTvOpenAccountBank.setText(detail.getBankName());

            selectedBank = new Bank();
            selectedBank.setName(detail.getBankName());
            selectedBank.setCode(detail.getBank());

            infoForm.fillDetail(detail);
        }
    }

    @OnClick(R.id.id_iv_glossary) public void glossary(View v) {
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), v)) {
            return;
        }

        KeyboardUtils.hideKeyboard(getActivity());
        startActivity(new Intent(getActivity(), GlossaryActivity.class));
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        // Written before super so that onViewCreated can read the bank back after the fragment is
        // recreated.
        outState.putParcelable("key_selected_bank", selectedBank);

        super.onSaveInstanceState(outState);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_settlement_wang_shang;
    }

    @OnClick(R.id.id_tv_previous_step) public void previousStep(View v) {
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), v)) {
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        ((WangShangIncomingActivity) getActivity()).goToPreviousStep();
    }

    @OnClick(R.id.id_tv_next_step) public void nextStep(View v) {
        // The keyboard is hidden even when the click is then filtered out as a double click.
        KeyboardUtils.hideKeyboard(getActivity());

        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), v)) {
            return;
        }

        // Written before any check, so the request holds the account type even when validation
        // fails.
        request.setAccountType(accountType.getCode());

        // Empty text shows the prompt to fill in the field. Text that matched no bank, which
        // leaves selectedBank null, shows the unsupported-bank error instead.
        if (StringUtils.isBlank(mTvOpenAccountBank.getText())) {
            ViewUtils.showError(mTvOpenAccountBank, R.string.please_open_account_bank);
        } else if (selectedBank == null) {
            ViewUtils.showError(mTvOpenAccountBank, R.string.no_support_bank);
        } else {
            // The bank fields are written before the form is validated and stay in the request if
            // the form is rejected.
            request.setBank(selectedBank.getCode());
            request.setBankName(selectedBank.getName());

            boolean isValidate = infoForm.validateForm();
            if (isValidate) {
                ((WangShangIncomingActivity) getActivity()).showPhotos(merchantType);
            }
        }
    }

    @Override @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The position refers to the filtered list and must be mapped back to an index in
        // bankList. For example, position 2 among three matches may map to index 40. A negative
        // result means there is no bank, so the text is cleared and selectedBank stays unchanged.
        int originalPosition = bankAdapter.originalPositionOf(position);
        if (originalPosition < 0) {
            mTvOpenAccountBank.setText("");
        } else {
            selectedBank = bankList.get(originalPosition);
            // Putting the exact bank name in the field keeps it consistent with the exact-name
            // match that runs when the dropdown closes.
            mTvOpenAccountBank.setText(selectedBank.getName());
        }
    }

    @Override public int compare(Bank lhs, Bank rhs) {
        return compareBanks(lhs, rhs);
    }

    /**
     * Compares by name only, so two banks with equal names sort as equal.
     */
    public int compareBanks(Bank lhs, Bank rhs) {
        return collator.compare(lhs.getName(), rhs.getName());
    }

    // INNER CLASS SECTION.
    class PersonalInfoForm extends InfoForm {
        @BindView(R.id.id_tv_bank_card_no) EditText mTvBankCardNo;
        @BindView(R.id.id_tv_account_holder) EditText tvOpenAccountPeople;
        @BindView(R.id.id_tv_hold_card_address) EditText mTvHolderCardAddress;
        @BindView(R.id.id_tv_hold_card_id) EditText mTvHolderCardNo;

        /**
         * InfoForm's constructor inflates the personal layout into mContainer and binds these four
         * fields.
         */
        PersonalInfoForm() {
            super(R.layout.ws_settlement_info_p);
        }

        @Override public void fillDetail(WangShangIncomingDetail detail) {
            mTvBankCardNo.setText(detail.getCardNo());
            tvOpenAccountPeople.setText(detail.getAccountHolder());
            mTvHolderCardAddress.setText(detail.getCardholderAddress());
            mTvHolderCardNo.setText(detail.getCertificateHolderNo());
        }

        /**
         * Checks the fields in this order: card number, holder name, address, ID number. It stops
         * at the first failure after showing that field's error. Each field that passes is written
         * to the request right away, so a later failure leaves the earlier values set. For
         * example, a valid card number with a blank holder name sets cardNo and returns false.
         */
        @Override public boolean validateForm() {
            boolean validate;

            String tempBankCardNo = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvBankCardNo));
            if (StringUtils.isBlank(tempBankCardNo)) {
                ViewUtils.showError(mTvBankCardNo, R.string.please_bank_card_no);
                // The cursor index is the length of the text with spaces removed, not the length
                // of the raw field text.
                mTvBankCardNo.setSelection(tempBankCardNo.length());
                validate = false;
            } else {
                request.setCardNo(tempBankCardNo);
                // temp account people name.
                String tempOpenAccountPeople = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(tvOpenAccountPeople));
                if (StringUtils.isBlank(tempOpenAccountPeople)) {
                    ViewUtils.showError(tvOpenAccountPeople, R.string.please_input_open_account_people);
                    tvOpenAccountPeople.setSelection(tempOpenAccountPeople.length());
                    validate = false;
                } else if (!ValidationUtils.isChineseName(tempOpenAccountPeople)) {
                    ViewUtils.showError(tvOpenAccountPeople, R.string.support_open_account_people);
                    tvOpenAccountPeople.setSelection(tempOpenAccountPeople.length());
                    validate = false;
                } else {
                    request.setAccountHolder(tempOpenAccountPeople);
                    // The holder name also becomes the request's contact name.
                    request.setContactName(tempOpenAccountPeople);
                    // temp card address.
                    String tempCardAddress = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvHolderCardAddress));
                    if (StringUtils.isBlank(tempCardAddress)) {
                        ViewUtils.showError(mTvHolderCardAddress, R.string.please_input_holder_card_address);
                        validate = false;
                    } else {
                        request.setCardholderAddress(tempCardAddress);
                        // temp id card no.
                        String tempCardId = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvHolderCardNo));
                        if (TextUtils.isEmpty(tempCardId)) {
                            ViewUtils.showError(mTvHolderCardNo, R.string.please_input_card_holder_id_card_number);
                            mTvHolderCardNo.setSelection(tempCardId.length());
                            validate = false;
                        } else if (!ValidationUtils.isIdCard(tempCardId)) {
                            ViewUtils.showError(mTvHolderCardNo, R.string.card_holder_id_card_number_format_error);
                            mTvHolderCardNo.setSelection(tempCardId.length());
                            validate = false;
                        } else {
                            request.setCertificateHolderNo(tempCardId);
                            // The same ID number fills both certificate fields of the request.
                            request.setCertificateNo(tempCardId);
                            validate = true;
                        }
                    }
                }
            }
            return validate;
        }
    }

    class CompanyInfoForm extends InfoForm {
        @BindView(R.id.id_tv_public_account) EditText mTvPublicAccount;
        @BindView(R.id.id_tv_company_name) TextView mTvCompanyName;

        /**
         * InfoForm's constructor inflates the company layout into mContainer and binds the account
         * and company-name views.
         */
        CompanyInfoForm() {
            super(R.layout.ws_settlement_info_c);
        }

        @Override public void fillDetail(WangShangIncomingDetail detail) {
            mTvPublicAccount.setText(detail.getCardNo());
            mTvCompanyName.setText(detail.getAccountHolder());
        }

        @Override public boolean validateForm() {
            boolean validate = false;

            String tempPublicAccount = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvPublicAccount));
            if (StringUtils.isBlank(tempPublicAccount)) {
                ViewUtils.showError(mTvPublicAccount, R.string.please_input_account);
                mTvPublicAccount.setSelection(tempPublicAccount.length());
            } else if (tempPublicAccount.startsWith("62")) {
                ViewUtils.showError(mTvPublicAccount, R.string.personal_bank_card_no);
            } else {
                request.setCardNo(tempPublicAccount);
                // The account holder is taken from the company-name text with spaces removed, not
                // from the fragment arguments.
                request.setAccountHolder(StringUtils.removeSpaces(mTvCompanyName.getText()));
                validate = true;
            }

            return validate;
        }

        public void setCompanyName(String companyName) {
            mTvCompanyName.setText(companyName);
        }

        @OnTextChanged(value = R.id.id_tv_public_account, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void afterTextChanged(Editable s) {
            // Text changes are ignored while the fragment is not added or is hidden.
            if (!isAdded() || isHidden()) {
                return;
            }

            // Only shows a warning and never blocks typing; validateForm repeats the check before
            // the request is filled.
            if (!TextUtils.isEmpty(s) && merchantType == WangShangMerchantType.COMPANY) {
                if (s.toString().startsWith("62")) {
                    ViewUtils.showError(mTvPublicAccount, R.string.personal_bank_card_no);
                }
            }
        }
    }

    abstract class InfoForm {
        /**
         * Needs mContainer to be bound and the fragment to be attached to an activity. The
         * container is emptied and the layout inflated into it before binding, so the subclass's
         * fields resolve against the new views.
         */
        InfoForm(int layoutId) {
            mContainer.removeAllViews();

            LayoutInflater inflater = LayoutInflater.from(getActivity());
            inflater.inflate(layoutId, mContainer, true);

            ButterKnife.bind(this, mContainer);
        }

        public abstract void fillDetail(WangShangIncomingDetail detail);

        public abstract boolean validateForm();
    }
}
