/*
 * Collects the settlement account part of a request: the account type, the opening bank, and
 * either a personal or a company set of account fields. On success it asks the hosting
 * KeShangIncomingActivity to show the photo step for the chosen type. onViewCreated loads and
 * sorts the banks into an autocomplete field, then either restores a resubmitted request or starts
 * with a company form. Each SettlementInfoForm subclass inflates its own layout into mContainer,
 * replacing the previous one, and changing the account type builds a new form. nextStep runs
 * submitForm, which checks the bank and then defers to the current form's validateForm.
 * selectedBank, accountType, province, city and request2 are shared between the fragment and its
 * inner forms.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.os.Bundle;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.AccountType;
import com.dormetia.lianfutong.model.Area;
import com.dormetia.lianfutong.model.Bank;
import com.dormetia.lianfutong.model.City;
import com.dormetia.lianfutong.model.ContactType;
import com.dormetia.lianfutong.model.KeShangIncomingRequest;
import com.dormetia.lianfutong.model.Province;
import com.dormetia.lianfutong.utils.CityPicker;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.ContainsFilterAdapter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.source.AssetLoader;
import com.dormetia.lianfutong.utils.weight.OptionPicker;
import com.dormetia.lianfutong.utils.weight.PickerListener;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 结算信息模块
 *
 */
public class SettlementFragment extends StepFragment<MvpPresenter, KeShangIncomingRequest> implements AdapterView.OnItemClickListener, Comparator {

    @BindView(R.id.id_tv_account_type)
    TextView mTvAccountType;
    @BindView(R.id.id_tv_open_account_bank)
    AppCompatAutoCompleteTextView mTvOpenAccountBank;
    @BindView(R.id.id_container)
    ViewGroup mContainer;

    /**
     * Position preselected in the account-type picker. It is updated from the picker and, on
     * restore, from the type's ordinal; that ordinal equals the index in accountTypes because the
     * list is built from AccountType.values() in order.
     */
    private int accountTypeIndex = 1;
    /**
     * Banks loaded from the bank_ks asset. The adapter, the name match on dropdown dismissal, and
     * onItemClick (through positions mapped by the adapter) all read this list.
     */
    private List<Bank> bankList;
    private AccountType accountType;
    private ContainsFilterAdapter bankAdapter;
    /**
     * Bank that submitForm writes into the request; null means no supported bank has been chosen
     * or matched.
     */
    private Bank selectedBank;
    private SettlementInfoForm settlementForm;
    /**
     * Subbranch area from the company form's city picker or from a resubmitted request; the
     * company form validates only when both province and city are non-null.
     */
    private Province province;
    private City city;
    private List<AccountType> accountTypes;

    /**
     * Orders bank names by Chinese-locale collation rules instead of raw character codes.
     */
    private final Collator collator = Collator.getInstance(Locale.CHINA);
    /**
     * Resubmitted request read by restoreFromRequest; both forms' fillForm read from it, so it
     * must be set before fillForm runs.
     */
    private KeShangIncomingRequest request2;

    /**
     * Lets the fragment serve as the comparator passed to bankAdapter.sort; every element compared
     * must be a Bank, or the cast throws.
     */
    @Override
    public int compare(Object o1, Object o2) {
        return compareBanks((Bank) o1, (Bank) o2);
    }

    /**
     * 取得实例
     *
     * @return SettlementFragment
     */
    public static SettlementFragment newInstance() {
        return new SettlementFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bankList = AssetLoader.loadFromAssets(getActivity(), "bank_ks", Bank.class);
        // The adapter gets the no-support text as its fallback item and is sorted before being
        // attached, so the dropdown lists banks in collated name order.
        bankAdapter = new ContainsFilterAdapter<>(getActivity(), android.R.layout.simple_list_item_1, bankList);
        final String noSupportBankText = getString(R.string.no_support_bank);
        bankAdapter.setFallbackItem(noSupportBankText);
        bankAdapter.sort(this);
        mTvOpenAccountBank.setAdapter(bankAdapter);
        mTvOpenAccountBank.setOnItemClickListener(this);
        setupBankSearch();
        // Read before the resubmit check, so a resubmitted request's bank replaces any saved one.
        if (savedInstanceState != null) {
            selectedBank = savedInstanceState.getParcelable("key_selected_bank");
        }
        if (((KeShangIncomingActivity) getActivity()).hasResubmit()) {
            restoreFromRequest();
        } else {
            accountType = AccountType.COMPANY;
            settlementForm = new CompanySettlementForm();
        }

    }

    private void setupBankSearch() {
        // Lets typed text, not only a list click, set selectedBank once the suggestion popup
        // closes; blank text returns early and leaves selectedBank as it was.
        ViewUtils.setOnDropDownDismissListener(mTvOpenAccountBank, new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                String bankName = StringUtils.removeSpaces(mTvOpenAccountBank.getText());
                if (StringUtils.isBlank(bankName)) {
                    return;
                }
                Bank bank = null;
                // Only an exact name match counts, and the first bank with that name wins.
                for (Bank b : bankList) {
                    if (TextUtils.equals(bankName, b.getName())) {
                        bank = b;
                        break;
                    }
                }
                // Holds the matched bank, or null when nothing matched. selectedBank follows the
                // same value.
                mTvOpenAccountBank.setTag(bank);
                selectedBank = bank;
                if (bank == null) {
                    ToastUtils.showLong(getActivity(), R.string.no_support_bank);
                }
            }
        });
    }

    /**
     * Rebuilds the screen from the activity's resubmitted request. The form for the account type
     * is built first, because fillForm writes into views that exist only after that form's layout
     * is inflated.
     */
    private void restoreFromRequest() {
        request2 = ((KeShangIncomingActivity) getActivity()).getResubmit();
        accountType = AccountType.typeOf(request2.getAccountType());
        mTvAccountType.setText(accountType.getName());
        accountTypeIndex = accountType.ordinal();
        updateFormForAccountType();


        mTvOpenAccountBank.setText(request2.getBankName());
        // The bank is rebuilt from the request's stored code and name, so an unchanged resubmit
        // writes the same values back in submitForm.
        selectedBank = new Bank();
        selectedBank.setName(request2.getBankName());
        selectedBank.setCode(request2.getBank());
        settlementForm.fillForm();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets selectedBank survive recreation; onViewCreated reads it back under the same key.
        outState.putParcelable("key_selected_bank", selectedBank);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settlement_ke_shang;
    }

    @OnClick(R.id.id_account_type_layout)
    public void accountType(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        // The keyboard is hidden even when the click is then dropped as a double click.
        if (getActivity() == null || ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), view)) {
            return;
        }
        if (accountTypes == null) {
            // Built once and reused, so picker indices stay aligned with AccountType.values().
            accountTypes = Arrays.asList(AccountType.values());
        }
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setItems(accountTypes)
                .setPickerId(R.id.id_account_category_layout)
                .setTitle(R.string.choose_account_category)
                .setListener(new PickerListener() {

                    @Override
                    public void onOptionSelected(int option1, int selectedIndex, int option3, int option4) {
                        accountTypeIndex = selectedIndex;
                        accountType = accountTypes.get(selectedIndex);
                        mTvAccountType.setText(accountType.getName());
                        // Rebuilding the form replaces the inflated fields, so text typed under
                        // the previous type is lost.
                        updateFormForAccountType();
                    }
                })
                .setSelectedIndex(accountTypeIndex);
        picker.show();
    }

    private void updateFormForAccountType() {
        // COMPANY clears province and city, so the new company form needs an area picked again.
        // PERSONAL keeps them, since its validation does not read them. Any other type leaves the
        // current form in place.
        switch (accountType) {
            case COMPANY:
                province = null;
                city = null;
                settlementForm = new CompanySettlementForm();
                break;
            case PERSONAL:
                settlementForm = new PersonalSettlementForm();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.id_tv_previous_step)
    public void previousStep(View view) {
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), view)) {
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        ((KeShangIncomingActivity) getActivity()).goToPreviousStep();
    }

    @OnClick(R.id.id_tv_next_step)
    public void nextStep(View view) {
        // 隐藏软键盘
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), view)) {
            return;
        }
        // Bank checks and the form's field checks all run inside submitForm; only a fully valid
        // form advances to the photo step for the current account type.
        boolean valid = settlementForm.submitForm();
        if (valid) {
            ((KeShangIncomingActivity) getActivity()).showPhotoStep(accountType);
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        VdsAgent.onItemClick(this, adapterView, view, position, id);
        // Maps the position in the filtered dropdown back to an index in bankList. A negative
        // value is the fallback entry, so the text is cleared and a later submitForm reports the
        // missing bank.
        int originalPos = bankAdapter.originalPositionOf(position);
        if (originalPos < 0) { // 选择的是虚拟项
            mTvOpenAccountBank.setText("");
        } else {
            selectedBank = bankList.get(originalPos);
            mTvOpenAccountBank.setText(selectedBank.getName());
        }
    }


    /**
     * 比较两个银行对象
     *
     * @param lhs 银行1
     * @param rhs 银行2
     * @return int
     */
    public int compareBanks(final Bank lhs, final Bank rhs) {
        // Collator.compare throws on a null name, so every bank in the list needs a name.
        return collator.compare(lhs.getName(), rhs.getName());
    }

    // 个人结算账户类型
    class PersonalSettlementForm extends SettlementInfoForm {

        @BindView(R.id.id_tv_bank_card_no)
        EditText mTvBankCardNo; // 银行卡号
        @BindView(R.id.id_tv_account_holder)
        EditText mTvAccountHolder; // 开户人
        @BindView(R.id.id_tv_holder_id_card)
        EditText mTvBankHolderCardNo; // 身份证号
        @BindView(R.id.id_tv_bank_reserve_phone_number)
        EditText mTvBankReservePhoneNo; // 银行预留手机号

        /**
         * Inflates the personal layout into mContainer, replacing the previous form's views.
         */
        PersonalSettlementForm() {
            super(R.layout.ks_settlement_info_p);
        }

        @Override
        void fillForm() {
            // Copies the resubmitted card number, holder, ID number and phone into the fields;
            // request2 must already be set.
            mTvBankCardNo.setText(request2.getCardNo());
            mTvAccountHolder.setText(request2.getAccountHolder());
            mTvBankHolderCardNo.setText(request2.getCertNo());
            mTvBankReservePhoneNo.setText(request2.getMobile());
        }

        @Override
        boolean validateForm() {
            // Fields are checked in on-screen order and checking stops at the first failure, which
            // shows its error; values from fields that passed stay in request. The method returns
            // true only when all four fields pass.
            boolean valid = false;
            // 联系人类型
            request.setContactType(ContactType.REAL_CONTROL_PERSON.getCode());
            String bankCardNo = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvBankCardNo));
            if (StringUtils.isBlank(bankCardNo)) {
                ViewUtils.showError(mTvBankCardNo, R.string.please_bank_card_no);
                mTvBankCardNo.setSelection(bankCardNo.length());
            } else { // 结算账户-银行卡号
                request.setCardNo(bankCardNo);
                String accountHolder = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvAccountHolder));
                if (StringUtils.isBlank(accountHolder)) {
                    ViewUtils.showError(mTvAccountHolder, R.string.please_input_open_account_people);
                    mTvAccountHolder.setSelection(accountHolder.length());
                } else if (!ValidationUtils.isChineseName(accountHolder)) {
                    ViewUtils.showError(mTvAccountHolder, R.string.support_open_account_people);
                    mTvAccountHolder.setSelection(accountHolder.length());
                } else { // 账户名
                    request.setAccountHolder(accountHolder);
                    // The holder's name also becomes the merchant corporation, and the ID number
                    // below fills both certNo and certificateNo.
                    request.setMerchantCorporation(accountHolder);
                    // 结算账户-身份证号
                    String bankHolderCardNo = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvBankHolderCardNo));
                    if (TextUtils.isEmpty(bankHolderCardNo)) {
                        ViewUtils.showError(mTvBankHolderCardNo, R.string.please_input_card_holder_id_card_number);
                        mTvBankHolderCardNo.setSelection(bankHolderCardNo.length());
                    } else if (!ValidationUtils.isIdCard(bankHolderCardNo)) {
                        ViewUtils.showError(mTvBankHolderCardNo, R.string.card_holder_id_card_number_format_error);
                        mTvBankHolderCardNo.setSelection(bankHolderCardNo.length());
                    } else {
                        request.setCertNo(bankHolderCardNo);
                        request.setCertificateNo(bankHolderCardNo);
                        String bankReservePhoneNo = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvBankReservePhoneNo));
                        if (TextUtils.isEmpty(bankReservePhoneNo)) {
                            ViewUtils.showError(mTvBankReservePhoneNo, R.string.please_input_bank_reserve_phone_number);
                        } else if (!ValidationUtils.isMobilePhone(bankReservePhoneNo)) {
                            ViewUtils.showError(mTvBankReservePhoneNo, R.string.phone_number_format_error);
                        } else { // 结算账户-手机号码
                            request.setMobile(bankReservePhoneNo);
                            valid = true;
                        }
                    }
                }
            }
            return valid;
        }

    }

    // 企业结算账户类型
    class CompanySettlementForm extends SettlementInfoForm implements CityPicker.OnAddressSelectedListener {

        @BindView(R.id.id_tv_open_account_subbranch_belong_ara)
        TextView mTvOpenAccountSubbranchBelongArea;
        @BindView(R.id.id_tv_open_account_subbranch_name)
        EditText mTvOpenAccountSubbranchName;
        @BindView(R.id.id_tv_public_account)
        EditText mTvPublicAccount;
        @BindView(R.id.id_tv_company_name)
        EditText mTvCompanyName;
        @BindView(R.id.id_tv_legal_person_name)
        EditText mTvLegalPersonName;
        @BindView(R.id.id_tv_legal_person_id_card)
        EditText mTvLegalPersonIdCard;

        CompanySettlementForm() {
            // Inflates the company layout; province and city live on the fragment, not on the
            // form.
            super(R.layout.ks_settlement_info_c);
        }

        @Override
        void fillForm() {
            // Builds area objects from the request's stored names and ids, so validateForm can
            // write the same area back without the picker being opened.
            province = new Province();
            province.setName(request2.getSubbranchProvince());
            province.setId(request2.getSubbranchProvinceId());
            city = new City();
            city.setName(request2.getSubbranchCity());
            city.setId(request2.getSubbranchCityId());

            mTvOpenAccountSubbranchBelongArea.setText(getString(R.string.province_city, province.getName(), city.getName()));
            mTvOpenAccountSubbranchName.setText(request2.getSubbranchName());
            mTvPublicAccount.setText(request2.getCardNo());
            mTvCompanyName.setText(request2.getAccountHolder());
            mTvLegalPersonName.setText(request2.getLegalPersonName());
            mTvLegalPersonIdCard.setText(request2.getCertNo());
        }

        @Override
        boolean validateForm() {
            // As in PersonalSettlementForm, request is filled step by step and keeps partial values when a check fails.
            boolean valid = false;
            // 联系人类型
            request.setContactType(ContactType.LEGAL_PERSON.getCode());
            // The area is required before any text field is checked.
            if (province == null || city == null) { // 所属地区
                ViewUtils.showError(mTvOpenAccountSubbranchBelongArea, R.string.please_choose_belong_area);
            } else { // 结算账户-所属地区-省ID
                request.setSubbranchProvinceId(province.getId());
                // 结算账户-所属地区-省
                request.setSubbranchProvince(province.getName());
                // 结算账户-所属地区-市
                request.setSubbranchCity(city.getName());
                request.setSubbranchCityId(city.getId());
                String openAccountSubbranchName = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvOpenAccountSubbranchName));
                if (StringUtils.isBlank(openAccountSubbranchName)) {
                    ViewUtils.showError(mTvOpenAccountSubbranchName, R.string.please_input_subbranch_name);
                } else {
                    // 结算账户-开户支行名字
                    request.setSubbranchName(openAccountSubbranchName);
                    String publicAccount = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvPublicAccount));
                    if (StringUtils.isBlank(publicAccount)) {
                        ViewUtils.showError(mTvPublicAccount, R.string.please_input_account);
                        mTvPublicAccount.setSelection(publicAccount.length());
                    } else {
                        // 结算账户-对公账号
                        request.setCardNo(publicAccount);
                        String companyName = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvCompanyName));
                        if (TextUtils.isEmpty(companyName)) { // 公司名称
                            ViewUtils.showError(mTvCompanyName, R.string.please_input_company_name);
                        } else {
                            request.setAccountHolder(companyName);
                            String legalPersonName = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLegalPersonName));
                            if (TextUtils.isEmpty(legalPersonName)) { // 法人姓名
                                ViewUtils.showError(mTvLegalPersonName, R.string.please_input_legal_person_name);
                            } else {
                                request.setLegalPersonName(legalPersonName);
                                // In this form the legal person's name, not the company name,
                                // fills merchantCorporation.
                                request.setMerchantCorporation(legalPersonName);
                                String idNo = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLegalPersonIdCard));
                                if (TextUtils.isEmpty(idNo)) { // 身份证号
                                    ViewUtils.showError(mTvLegalPersonIdCard, R.string.please_input_id_card_number);
                                } else if (!ValidationUtils.isIdCard(idNo)) {
                                    ViewUtils.showError(mTvLegalPersonIdCard, R.string.id_card_number_format_error);
                                } else {
                                    request.setCertNo(idNo);
                                    request.setCertificateNo(idNo);
                                    valid = true;
                                }
                            }
                        }
                    }
                }
            }
            return valid;
        }

        @OnClick({R.id.id_address_layout})
        public void selectAddress(View view) {
            // The keyboard is hidden from whichever view has focus, falling back to the area
            // label, so it does not cover the picker; the picker reports back through
            // onAddressSelected.
            if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), view)) {
                return;
            }

            if (getActivity().getCurrentFocus() != null) {
                KeyboardUtils.hideKeyboard(getActivity().getCurrentFocus(), getContext());
            } else {
                KeyboardUtils.hideKeyboard(mTvOpenAccountSubbranchBelongArea, getContext());
            }

            // Two-level picker: only province and city are kept, and the callback's area argument
            // is ignored.
            CityPicker.getInstance().showTwoLevelPicker(getActivity(), this);
        }

        @Override
        public void onAddressSelected(Province province, City city, Area area) {
            mTvOpenAccountSubbranchBelongArea.setText(getString(R.string.province_city, province.getName(), city.getName()));
            // Qualified because the parameters shadow the fragment's fields of the same names.
            SettlementFragment.this.province = province;
            SettlementFragment.this.city = city;
        }
    }

    /**
     * Base for both forms. Construction swaps the container's content for the given layout and
     * binds the subclass's annotated fields, so only the newest form's fields point at live views.
     */
    abstract class SettlementInfoForm {
        SettlementInfoForm(int layout) {
            mContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            inflater.inflate(layout, mContainer, true);
            // Binding uses this instance, so the concrete subclass's fields and click handlers are
            // wired against mContainer.
            ButterKnife.bind(this, mContainer);
        }

        /**
         * Writes the account type first, then requires bank text and a selectedBank. selectedBank
         * is set by a list click, a restore, saved state, or typed text when the suggestion popup
         * closes.
         */
        private boolean submitForm() {
            boolean valid = false;
            // 结算账户-账户类型
            request.setAccountType(accountType.getCode());
            if (StringUtils.isBlank(mTvOpenAccountBank.getText())) {
                ViewUtils.showError(mTvOpenAccountBank, R.string.please_open_account_bank);
            } else if (selectedBank == null) {
                ViewUtils.showError(mTvOpenAccountBank, R.string.no_support_bank);
            } else {
                request.setBank(selectedBank.getCode());
                request.setBankName(selectedBank.getName());
                valid = validateForm();
            }
            return valid;
        }

        /**
         * Loads request2 into the form's fields; it is called only on restore.
         */
        abstract void fillForm();

        /**
         * Writes passing values into request and returns whether every field passed.
         */
        abstract boolean validateForm();
    }
}
