/*
 * Collects the settlement account for the incoming flow hosted by PufaIncomingActivity. It gathers
 * the bank, picked by name from a list loaded from a JSON asset; the account category; the card or
 * account number; and the holder or company name. When the activity holds a resubmitted audit, the
 * fields are filled from it at view creation. The category picker switches between company
 * (accountType 2) and personal (1) fields and clears all input. nextStep checks the input in a
 * fixed order, writes bank, number, type and holder into the shared request from getRequest, and
 * asks the activity for the photo step.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import android.os.Bundle;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.Bank;
import com.dormetia.lianfutong.model.City;
import com.dormetia.lianfutong.model.ConfigureCebAudit;
import com.dormetia.lianfutong.model.ConfigurePfAuditOutRequest;
import com.dormetia.lianfutong.model.Province;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.ContainsFilterAdapter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.source.AssetLoader;
import com.dormetia.lianfutong.utils.weight.OptionPicker;
import com.dormetia.lianfutong.utils.weight.PickerListener;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PufaSettlementFragment extends StepFragment<BasePresenter<?>, ConfigurePfAuditOutRequest> implements AdapterView.OnItemClickListener,
        PickerListener, Comparator<Bank> {

    private static final String ARG_MERCHANT_CODE = "key_merchant_code";


    @BindView(R.id.id_tv_bank_card_no)
    EditText tvBankCardNo;

    @BindView(R.id.id_tv_account_holder)
    EditText tvOpenAccountPeople;

    @BindView(R.id.id_tv_company_name)
    EditText mTvCompanyName;

    @BindView(R.id.id_tv_account_category)
    TextView mTvAccountCategory;

    @BindView(R.id.id_tv_open_account_bank)
    AppCompatAutoCompleteTextView mTvOpenAccountBank;

    @BindView(R.id.id_tv_bank_card_number_text)
    TextView mTvbankCardText;

    @BindView(R.id.open_account_people_layout)
    View mOpenAccountPeopleLayout;

    @BindView(R.id.company_name_layout)
    View mCompanyNameLayout;

    /**
     * Loaded from the asset; it backs the adapter, the name lookups in nextStep and the mapping of
     * dropdown clicks back to a bank.
     */
    private List<Bank> banks;
    /**
     * Category labels, read on the first opening of the picker and reused after; in
     * onOptionSelected index 0 means company and index 1 means personal.
     */
    private List<String> accountCategories;
    private ContainsFilterAdapter<Bank> bankAdapter;

    /**
     * Last picked category row, handed back to the picker as its preselected row.
     */
    private int accountCategoryIndex;
    /**
     * 2 is the company account and 1 the personal one; it starts at 2 to match the company fields
     * shown in onViewCreated.
     */
    private int accountType = 2;

    /**
     * Compares bank names by Chinese-locale rules rather than by raw character code.
     */
    private final Collator collator = Collator.getInstance(Locale.CHINA);

    /**
     * The merchant code goes into the arguments bundle, which the system keeps when it recreates
     * the fragment.
     */
    public static PufaSettlementFragment newInstance(String merchantCode) {

        PufaSettlementFragment fragment = new PufaSettlementFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MERCHANT_CODE, merchantCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The label starts as the public-account text, matching the default company type.
        mTvbankCardText.setText(R.string.public_account);

        // banks must be loaded before the adapter is built over it.
        banks = AssetLoader.loadFromAssets(getActivity(), "bank_pufa.json", Bank.class);
        bankAdapter = new ContainsFilterAdapter<>(getActivity(), android.R.layout.simple_list_item_1, banks);
        // Sorts with this fragment as the comparator, so the order comes from compareBanks.
        bankAdapter.sort(this);

        mTvOpenAccountBank.setAdapter(bankAdapter);
        mTvOpenAccountBank.setOnItemClickListener(this);

        // Company fields are shown as the default first; restoreFromAudit runs afterwards so a
        // resubmitted personal account can replace them.
        showCompanyAccountFields();

        restoreFromAudit();
    }

    private void restoreFromAudit() {
        // Casts without a check, so this fragment must be hosted by PufaIncomingActivity.
        PufaIncomingActivity activity = (PufaIncomingActivity) getActivity();
        if (activity.hasResubmit()) {
            ConfigureCebAudit resubmit = activity.getResubmit();

            // 开户银行
            mTvOpenAccountBank.setText(resubmit.getBankName());
            City city = new City();
            city.setName(resubmit.getSubbranchCity());
            city.setId(resubmit.getSubbranchCityId());
            Province province = new Province();
            province.setName(resubmit.getSubbranchProvince());
            province.setId(resubmit.getSubbranchProvinceId());
            // Rebuilds a Bank from the resubmitted values and stores it as the field's tag, so
            // nextStep can use it as long as the typed name still equals its name.
            Bank bank = new Bank();
            bank.setName(resubmit.getBankName());
            bank.setCode(resubmit.getBank());
            bank.setSubbranchBankId(resubmit.getSubbranchBankNo());
            bank.setSubbranchName(resubmit.getSubbranchName());
            mTvOpenAccountBank.setTag(bank);

            // 账户类型
            accountType = resubmit.getAccountType();
            // A value other than 1 or 2 reaches default and keeps the company layout; nextStep
            // then checks it as a company account, since only 1 takes the personal branch.
            switch (accountType) {
                case 1:
                    showPersonalAccountFields();
                    mTvbankCardText.setText(R.string.bank_number);
                    mTvAccountCategory.setText(R.string.personal);
                    tvOpenAccountPeople.setText(resubmit.getAccountHolder());
                    break;

                case 2:
                    showCompanyAccountFields();
                    mTvbankCardText.setText(R.string.public_account);
                    mTvAccountCategory.setText(R.string.company);
                    mTvCompanyName.setText(resubmit.getAccountHolder());
                    break;

                default:
                    break;
            }

            // 银行卡号
            tvBankCardNo.setText(resubmit.getCardNo());
            // 开户人
            tvOpenAccountPeople.setText(resubmit.getAccountHolder());

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pufa_fragment_settlement;
    }

    @OnClick(R.id.id_account_category_layout)
    public void chooseAccountCategory(View view) {
        // Returns early when the fragment is detached, since the keyboard helper and the picker
        // both need the activity.
        if (getActivity() == null) {
            return;
        }
        // The keyboard is hidden before the double-click check, so even a filtered second tap
        // closes it.
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }
        // The labels are read once; later openings reuse the same list.
        if (accountCategories == null) {
            accountCategories = Arrays.asList(getResources().getStringArray(R.array.array_account_category));
        }
        OptionPicker picker = new OptionPicker(getActivity());
        // The picker id lets onOptionSelected tell this picker's result apart, and this fragment
        // receives it.
        picker.setItems(accountCategories)
                .setPickerId(R.id.id_account_category_layout)
                .setTitle(R.string.choose_account_category)
                .setListener(this)
                .setSelectedIndex(accountCategoryIndex);
        picker.show();
    }

    @OnClick(R.id.id_tv_previous_step)
    public void previousStep(View view) {
        // A filtered second tap returns here and does nothing, not even hide the keyboard.
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        ((PufaIncomingActivity) getActivity()).goToPreviousStep();
    }

    @OnClick(R.id.id_tv_next_step)
    public void nextStep(View view) {
        // Checks run in order: bank filled, bank in the list, then account number and holder or
        // company name for the current type; the first failure shows a message and stops.
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }

        // check
        PufaIncomingActivity activity = (PufaIncomingActivity) getActivity();
        if (StringUtils.isBlank(mTvOpenAccountBank.getText())) {
            ToastUtils.showShort(getActivity(), R.string.please_open_account_bank);
            return;
        }

        // Spaces are removed from the typed name before it is compared with each list name trimmed
        // at both ends.
        if (!isBankSupported(StringUtils.removeSpaces(mTvOpenAccountBank.getText()))) {
            ToastUtils.showShort(getActivity(), "开户银行不存在");
            return;
        }

        // The same number field is read for both account types; only its error message differs.
        String bankCardNo = VdsAgent.trackEditTextSilent(tvBankCardNo).toString();
        String companyOrPerson;

        // Only type 1 takes the personal branch; any other value is checked as a company account.
        if (accountType == 1) {

            if (StringUtils.isBlank(bankCardNo)) {
                ViewUtils.showError(tvBankCardNo, R.string.please_bank_card_no);
                tvBankCardNo.setSelection(VdsAgent.trackEditTextSilent(tvBankCardNo).length());
                return;
            }

            // Counts non-space characters, so input made only of spaces counts as 0 and is
            // rejected.
            int openAccountPeopleNum = StringUtils.countNonSpace(VdsAgent.trackEditTextSilent(tvOpenAccountPeople));
            if (openAccountPeopleNum == 0) {
                ViewUtils.showError(tvOpenAccountPeople, R.string.please_input_open_account_people);
                tvOpenAccountPeople.setSelection(openAccountPeopleNum);
                return;
            }
            companyOrPerson = VdsAgent.trackEditTextSilent(tvOpenAccountPeople).toString();

        } else {
            if (StringUtils.isBlank(bankCardNo)) {
                ViewUtils.showError(tvBankCardNo, R.string.please_input_account);
                tvBankCardNo.setSelection(VdsAgent.trackEditTextSilent(tvBankCardNo).length());
                return;
            }

            int companyNameNum = StringUtils.countNonSpace(VdsAgent.trackEditTextSilent(mTvCompanyName));
            if (companyNameNum == 0) {
                ViewUtils.showError(mTvCompanyName, R.string.please_input_company_name);
                return;
            }
            // The company name needs at least three non-space characters: "AB C" counts 3 and
            // passes, "A B" counts 2 and fails.
            if (companyNameNum < 3) {
                ViewUtils.showError(mTvCompanyName, R.string.company_name_rule_desc);
                mTvCompanyName.setSelection(companyNameNum);
                return;
            }

            companyOrPerson = VdsAgent.trackEditTextSilent(mTvCompanyName).toString();
        }

        // The tagged bank is used when its name matches the typed text; otherwise the listed bank
        // with the typed name is used. The tag comes from onItemClick or restoreFromAudit and is
        // cleared in onPickerSelected.
        Bank bankInfo = (Bank) mTvOpenAccountBank.getTag();
        String typedBank = StringUtils.removeSpaces(mTvOpenAccountBank.getText());
        if (bankInfo == null || bankInfo.getName() == null
                || !TextUtils.equals(typedBank, bankInfo.getName().trim())) {
            bankInfo = findBank(typedBank);
        }
        // bankInfo cannot be null here: isBankSupported already found a list bank for this same
        // typed name, and findBank uses the same comparison.
        if (bankInfo != null) {
            // success
            getRequest().setBank(bankInfo.getCode());
            getRequest().setBankName(bankInfo.getName());
            getRequest().setCardNo(bankCardNo);

            getRequest().setAccountType(accountType);
            getRequest().setAccountHolder(companyOrPerson);
            activity.showPhotoStep(accountType);
        }
    }

    /**
     * 展示对公的UI
     */
    private void showCompanyAccountFields() {
        mOpenAccountPeopleLayout.setVisibility(View.GONE);
        mCompanyNameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 展示对私的UI
     */
    private void showPersonalAccountFields() {
        mOpenAccountPeopleLayout.setVisibility(View.VISIBLE);
        mCompanyNameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onOptionSelected(int targetId, int index1, int index2, int index3) {
        // Only the category picker is handled; other picker ids are ignored.
        switch (targetId) {
            case R.id.id_account_category_layout:
                // index1 is stored in accountCategoryIndex in the same step, so the next opening
                // preselects this row.
                String category = accountCategories.get(accountCategoryIndex = index1);
                mTvAccountCategory.setText(category);
                // Index 0 selects company (type 2) and index 1 personal (type 1); any other index
                // keeps the current type but still clears the fields.
                if (index1 == 0) {
                    accountType = 2;
                    showCompanyAccountFields();
                    mTvbankCardText.setText(R.string.public_account);
                } else if (index1 == 1) {
                    accountType = 1;
                    showPersonalAccountFields();
                    mTvbankCardText.setText(R.string.bank_number);
                }

                // Clears every input and the bank tag, so no value entered under one account type
                // carries over to the other.
                mTvOpenAccountBank.setText("");
                mTvOpenAccountBank.setTag(null);
                tvBankCardNo.setText("");
                tvOpenAccountPeople.setText("");
                mTvCompanyName.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Linear scan over all banks; returns true at the first one whose trimmed name equals
     * bankName.
     */
    private boolean isBankSupported(String bankName) {
        //过滤掉名称前后的空格
        for (Bank b : banks) {
            if (TextUtils.equals(bankName, b.getName().trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same match as isBankSupported, but returns that bank, or null when none matches.
     */
    private Bank findBank(String bankName) {
        for (Bank b : banks) {
            if (TextUtils.equals(bankName, b.getName().trim())) {
                return b;
            }
        }
        return null;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The dropdown shows a filtered subset, so the clicked row is mapped back to its index in
        // banks; for example, row 0 of a filtered list may be bank 7.
        position = bankAdapter.originalPositionOf(position);
        Bank bank = banks.get(position);
        // The chosen bank stays on the text field as its tag until nextStep reads it or a category
        // change clears it.
        mTvOpenAccountBank.setTag(bank);
    }

    @Override
    public int compare(Bank o1, Bank o2) {
        return compareBanks(o1, o2);
    }

    public int compareBanks(Bank bank1, Bank bank2) {
        // Orders banks by name with the Chinese-locale collator.
        return collator.compare(bank1.getName(), bank2.getName());
    }

}
