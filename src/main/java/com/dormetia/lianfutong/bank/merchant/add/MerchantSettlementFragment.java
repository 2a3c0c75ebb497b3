/*
 * Collects and checks a merchant's or store's settlement bank account on one step of a multi-step
 * add or edit flow. The Source in the arguments picks the mode: it decides which rows show and
 * whether the fields start locked, and it decides what a successful check does. Pickers report
 * choices back through onOptionSelected, which updates the shared accountType and selected
 * indices. validateInputs then either writes those values into the step flow's request or sends an
 * edit request through the presenter. The presenter answers through showMerchantDetails and
 * showModifySuccess.
 */
package com.dormetia.lianfutong.bank.merchant.add;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.kyleduo.switchbutton.SwitchButton;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.dictionary.IdType;
import com.dormetia.lianfutong.bank.dictionary.RuralCreditBank;
import com.dormetia.lianfutong.bank.store.addedit.StoreAddActivity;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.AccountType;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.MerchantFlag;
import com.dormetia.lianfutong.model.SettlementEditRequest;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.weight.OptionPicker;
import com.dormetia.lianfutong.utils.weight.PickerListener;

import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own switch listener, presenter view and picker listener, so every callback works on
 * the same fields and index state below.
 */
public class MerchantSettlementFragment extends
    StepFragment<SettlementEditPresenter, AgentAppMerchantInfo> implements
    CompoundButton.OnCheckedChangeListener, SettlementEditContract.View,
    PickerListener {

    @BindView(R.id.id_view_space)
    View mSpace;
    @BindView(R.id.id_switch_layout)
    View mSwitchLayout;
    @BindView(R.id.id_switch_button)
    SwitchButton mSwitchButton;
    @BindView(R.id.id_tv_open_account_bank)
    TextView mOpenAccountBank;
    @BindView(R.id.open_account_people_layout)
    View mOpenAccountPeopleLayout;

    @BindView(R.id.company_name_layout)
    View mCompanyNameLayout;

    @BindView(R.id.id_tv_bank_card_number_text)
    TextView mTvbankCardText;

    @BindView(R.id.id_bank_layout)
    View mBankLayout;
    @BindView(R.id.id_credentials_type_layout)
    View mCredentialsTypeLayout;
    @BindView(R.id.id_account_category_layout)
    View mAccountCategoryLayout;

    @BindView(R.id.id_tv_contact_number)
    EditText mTvContactNumber;

    @BindView(R.id.id_tv_previous_step)
    TextView mPreviousStep;
    @BindView(R.id.id_tv_next_step)
    TextView mTvNextStep;
    @BindView(R.id.id_submit_layout)
    View mSubmitLayout;
    @BindView(R.id.id_tv_company_name)
    EditText mTvCompanyName;
    @BindView(R.id.id_tv_subbranch_name)
    TextView mTvSubbranchName;
    @BindView(R.id.id_tv_credentials_type)
    TextView mTvCredentialsType;
    @BindView(R.id.id_tv_account_category)
    TextView mTvAccountCategory;
    @BindView(R.id.id_tv_bank_card_no)
    EditText tvBankCardNo;
    @BindView(R.id.id_tv_account_holder)
    EditText tvOpenAccountPeople;
    @BindView(R.id.id_tv_id_card)
    EditText tvIdCard;

    /**
     * Each index is 0 until its picker reports a choice. It is both the picker's preselected row
     * and the position read back from the enum values when building requests.
     */
    private int selectedBankIndex;
    private int selectedAccountCategoryIndex;
    private int selectedCredentialsTypeIndex;

    /**
     * Decides which holder field is validated and sent, and which rows are visible. It is set only
     * by the account category picker or by a fill method.
     */
    private AccountType accountType = AccountType.COMPANY;
    /**
     * Cache of the merchant details loaded through the presenter, so turning the switch on again
     * refills from memory instead of reloading.
     */
    private AgentAppMerchantInfo merchantInfo;

    /**
     * Used when only the merchant code is known. onCheckedChanged reads key_merchant_code later to
     * load the details.
     */
    public static MerchantSettlementFragment newInstanceWithMerchantCode(Source source,
        String merchantCode) {
        MerchantSettlementFragment fragment = new MerchantSettlementFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_source", source);
        bundle.putString("key_merchant_code", merchantCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used for editing a known merchant. submitSettlementEdit reads the parcel back from
     * key_agent_app_merchant_info for the merchant code and relation id.
     */
    public static MerchantSettlementFragment newInstanceWithMerchantInfo(Source source,
        AgentAppMerchantInfo merchantInfo) {
        MerchantSettlementFragment fragment = new MerchantSettlementFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_source", source);
        bundle.putParcelable("key_agent_app_merchant_info", merchantInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The company layout is the default because accountType starts as COMPANY. The fill
        // methods switch the rows to the type they fill.
        showCompanyAccountFields();
        // The cast assumes key_source is always present. A missing key makes the switch throw a
        // NullPointerException when it unboxes the enum.
        Source source = (Source) getArguments().getSerializable("key_source");
        switch (source) {
            case STORE:
                mSpace.setVisibility(View.GONE);
                break;
            case MERCHANT:
                mSpace.setVisibility(View.GONE);
                mSwitchLayout.setVisibility(View.GONE);
                mSubmitLayout.setVisibility(View.GONE);
                break;
            case STORE_EDIT:
                mPreviousStep.setVisibility(View.GONE);
                mTvNextStep.setText(R.string.submit);
                // STORE_EDIT expects the arguments to hold a store under key_store_list_bean,
                // which neither factory method here adds.
                AgentAppStoreInfo storeInfo = getArguments().getParcelable("key_store_list_bean");
                fillStoreInfo(storeInfo);
                // Filling happens before locking, so the fields receive their values while they
                // are still editable.
                disableEditing();
                break;
            case MERCHANT_EDIT:
                mSwitchLayout.setVisibility(View.GONE);
                mPreviousStep.setVisibility(View.GONE);
                mTvNextStep.setText(R.string.submit);
                AgentAppMerchantInfo infoBean = getArguments().getParcelable(
                    "key_agent_app_merchant_info");
                fillMerchantInfo(infoBean);
                disableEditing();
                break;
            default:
                break;
        }
    }

    /**
     * In both edit modes the fields are locked again every time the fragment becomes visible.
     * enableEditing therefore has to be called after a hide and show to unlock them.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Source source = (Source) getArguments().getSerializable("key_source");
            if (source == Source.STORE_EDIT || source == Source.MERCHANT_EDIT) {
                disableEditing();
            }
        }
    }

    /**
     * Does nothing at all when the stored account type code is unknown. Otherwise it switches the
     * visible rows to match the type before filling the holder into the matching field. The bank
     * selection and selectedBankIndex are not touched.
     */
    private void fillStoreInfo(AgentAppStoreInfo storeInfo) {
        AccountType type = AccountType.typeOf(storeInfo.getAccountType());
        if (type != null) {
            accountType = type;
            switch (type) {
                case COMPANY:
                    mTvAccountCategory.setText(R.string.company);
                    showCompanyAccountFields();
                    mTvCompanyName.setText(storeInfo.getAccountHolder());
                    break;
                case PERSONAL:
                    mTvAccountCategory.setText(R.string.personal);
                    showPersonalAccountFields();
                    tvOpenAccountPeople.setText(storeInfo.getAccountHolder());
                    break;
            }
            mTvSubbranchName.setText(storeInfo.getSubbranchName());
            tvBankCardNo.setText(storeInfo.getCardNo());
            mTvContactNumber.setText(storeInfo.getMobile());
            // fromCode is checked for null first because getLabel on an unknown certificate code
            // would throw.
            if (IdType.fromCode(storeInfo.getCertificateType()) != null) {
                mTvCredentialsType.setText(IdType.fromCode(storeInfo.getCertificateType()).getLabel());
            }
            tvIdCard.setText(storeInfo.getCertificateNo());
        }
    }

    /**
     * Mirrors fillStoreInfo field for field but reads from merchant details. It is called for
     * MERCHANT_EDIT on creation, when presenter details arrive, and when the switch refills from
     * the cache.
     */
    private void fillMerchantInfo(AgentAppMerchantInfo merchantInfo) {
        AccountType type = AccountType.typeOf(merchantInfo.getAccountType());
        if (type != null) {
            accountType = type;
            switch (type) {
                case COMPANY:
                    mTvAccountCategory.setText(R.string.company);
                    showCompanyAccountFields();
                    mTvCompanyName.setText(merchantInfo.getAccountHolder());
                    break;
                case PERSONAL:
                    mTvAccountCategory.setText(R.string.personal);
                    showPersonalAccountFields();
                    tvOpenAccountPeople.setText(merchantInfo.getAccountHolder());
                    break;
            }
            mTvSubbranchName.setText(merchantInfo.getSubbranchName());
            tvBankCardNo.setText(merchantInfo.getCardNo());
            mTvContactNumber.setText(merchantInfo.getMobile());
            if (IdType.fromCode(merchantInfo.getCertificateType()) != null) {
                mTvCredentialsType.setText(IdType.fromCode(merchantInfo.getCertificateType()).getLabel());
            }
            tvIdCard.setText(merchantInfo.getCertificateNo());
        }
    }

    /**
     * Runs when the copy switch is turned off. It empties every text field including the category
     * label but leaves accountType, the chosen bank and the picker indices as they were.
     */
    private void clearAllInputs() {
        mTvAccountCategory.setText("");
        tvOpenAccountPeople.setText("");
        mTvCompanyName.setText("");
        mTvSubbranchName.setText("");
        tvBankCardNo.setText("");
        mTvContactNumber.setText("");
        mTvCredentialsType.setText("");
        tvIdCard.setText("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bank_store_fragment_settlement;
    }

    @OnClick(R.id.id_tv_previous_step)
    public void previousStep(View view) {
        // The keyboard is hidden before the double-click filter, so even a filtered second tap
        // still dismisses it.
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), view)) {
            return;
        }

        // Only the host activity's own back step is used. In any other activity the tap does
        // nothing.
        if (getActivity() instanceof StoreAddActivity) {
            ((StoreAddActivity) getActivity()).backStep();
        }

        if (getActivity() instanceof MerchantAddActivity) {
            ((MerchantAddActivity) getActivity()).goBack();
        }

    }

    @OnClick(R.id.id_tv_next_step)
    public void nextStep(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), view)) {
            return;
        } else if (!validateInputs()) {
            return;
        }
        // Only MERCHANT moves on to the photo step. In edit modes the submit has already happened
        // inside validateInputs, so the switch just ends.
        Source source = (Source) getArguments().getSerializable("key_source");
        switch (source) {
            case MERCHANT:
                ((MerchantAddActivity) getActivity()).showPhotoInfo();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.id_bank_layout)
    public void chooseOpenAccountBank(View view) {
        if (getActivity() == null) {
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), view)) {
            return;
        }
        // The picker lists RuralCreditBank values in enum order. onOptionSelected and the request
        // builders index into values() the same way, so that order must stay stable.
        RuralCreditBank[] values = RuralCreditBank.values();
        List<Object> data = Arrays.asList(values);
        OptionPicker picker = new OptionPicker(getActivity());
        // The layout id doubles as the picker id, and onOptionSelected switches on it to tell
        // which picker answered.
        picker.setItems(data).setPickerId(R.id.id_bank_layout)
            .setTitle(R.string.choose_open_account_bank).setListener(this)
            .setSelectedIndex(selectedBankIndex);
        picker.show();
    }

    @OnClick(R.id.id_credentials_type_layout)
    public void chooseCredentialsType(View view) {
        if (getActivity() == null) {
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), view)) {
            return;
        }
        List<Object> data = Arrays.asList(IdType.values());
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setItems(data).setPickerId(R.id.id_credentials_type_layout)
            .setTitle(R.string.choose_credentials_category)
            .setListener(this).setSelectedIndex(selectedCredentialsTypeIndex);
        picker.show();
    }

    @OnClick(R.id.id_account_category_layout)
    public void chooseAccountCategory(View view) {
        if (getActivity() == null) {
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), view)) {
            return;
        }
        // The category picker shows array_account_category. onOptionSelected maps position 0 to
        // COMPANY and position 1 to PERSONAL, so the array order must match.
        List<Object> data = Arrays.asList(getResources().getStringArray(
            R.array.array_account_category));
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setItems(data).setPickerId(R.id.id_account_category_layout)
            .setTitle(R.string.choose_account_category)
            .setListener(this).setSelectedIndex(selectedAccountCategoryIndex);
        picker.show();
    }

    /**
     * Same as clearAllInputs except the category label stays, because the user has just chosen it.
     */
    private void clearInputsKeepCategory() {
        mTvSubbranchName.setText("");
        tvBankCardNo.setText("");
        tvOpenAccountPeople.setText("");
        mTvCompanyName.setText("");
        mTvContactNumber.setText("");
        mTvCredentialsType.setText("");
        tvIdCard.setText("");
    }

    /**
     * The company and personal layouts are mutually exclusive. Each one shows one holder row,
     * hides the other, and relabels the card number row.
     */
    private void showCompanyAccountFields() {
        mTvbankCardText.setText(R.string.public_account);
        mOpenAccountPeopleLayout.setVisibility(View.GONE);
        mCompanyNameLayout.setVisibility(View.VISIBLE);
    }

    private void showPersonalAccountFields() {
        mTvbankCardText.setText(R.string.bank_number);
        mOpenAccountPeopleLayout.setVisibility(View.VISIBLE);
        mCompanyNameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onOptionSelected(int resId, int index, int subIndex, int thdIndex) {
        switch (resId) {
            case R.id.id_account_category_layout:
                String[] categories = getResources().getStringArray(R.array.array_account_category);
                selectedAccountCategoryIndex = index;
                mTvAccountCategory.setText(categories[index]);
                // Any position other than 0 or 1 changes the label but keeps the previous
                // accountType and layout. The inputs are still cleared.
                if (index == 0) {
                    accountType = AccountType.COMPANY;
                    showCompanyAccountFields();
                } else if (index == 1) {
                    accountType = AccountType.PERSONAL;
                    showPersonalAccountFields();
                }
                // The fields are cleared on every category pick, even when the same category is
                // picked again. For example, picking company twice wipes a typed card number.
                clearInputsKeepCategory();
                break;
            case R.id.id_bank_layout:
                RuralCreditBank[] banks = RuralCreditBank.values();
                selectedBankIndex = index;
                // The bank label is the enum's toString, while requests send getCode for the same
                // index.
                mOpenAccountBank.setText(banks[index].toString());
                break;
            case R.id.id_credentials_type_layout:
                IdType[] idTypes = IdType.values();
                selectedCredentialsTypeIndex = index;
                mTvCredentialsType.setText(idTypes[index].getLabel());
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in screen order and stop at the first failure, showing the error on that field.
     * The order is category, branch, card number, holder, phone, credentials type and then the ID
     * number. On success it also saves or submits, depending on the Source, before returning true.
     */
    public boolean validateInputs() {
        if (StringUtils.isBlank(mTvAccountCategory.getText())) {
            ViewUtils.showError(mTvAccountCategory, "请选择账户类型");
            return false;
        } else if (StringUtils.isBlank(mTvSubbranchName.getText())) {
            ViewUtils.showError(mTvSubbranchName, "请输入开户支行名称");
            return false;
        }
        String bankcardNo = tvBankCardNo.getText().toString();
        String accountName = null;
        switch (accountType) {
            case COMPANY:
                // For COMPANY the holder is the company name. For PERSONAL it is the account
                // holder field.
                if (StringUtils.isBlank(bankcardNo)) {
                    ViewUtils.showError(tvBankCardNo, "请输入对公账户");
                    // The cursor goes to the end of the card number so the user can keep typing,
                    // while the holder field below gets it at the start.
                    tvBankCardNo.setSelection(tvBankCardNo.length());
                    return false;
                } else if (StringUtils.isBlank(mTvCompanyName.getText())) {
                    ViewUtils.showError(mTvCompanyName, "请输入企业名称");
                    return false;
                }
                accountName = mTvCompanyName.getText().toString();
                break;
            case PERSONAL:
                if (StringUtils.isBlank(bankcardNo)) {
                    ViewUtils.showError(tvBankCardNo, "请输入银行卡号");
                    tvBankCardNo.setSelection(tvBankCardNo.length());
                    return false;
                } else if (StringUtils.countNonSpace(tvOpenAccountPeople.getText()) == 0) {
                    ViewUtils.showError(tvOpenAccountPeople, "请输入开户人");
                    tvOpenAccountPeople.setSelection(0);
                    return false;
                }
                accountName = tvOpenAccountPeople.getText().toString();
                break;
        }
        if (StringUtils.isBlank(mTvContactNumber.getText())) {
            ViewUtils.showError(mTvContactNumber, "请输入银行预留电话");
            return false;
        }
        String mobile = mTvContactNumber.getText().toString();
        if (StringUtils.isBlank(mTvCredentialsType.getText())) {
            ViewUtils.showError(mTvCredentialsType, "请选择证件类型");
            return false;
        } else {
            // Only the ID card type is checked for format, after spaces are removed. Other types
            // such as passport pass with any non-blank or even blank number.
            if (IdType.fromLabel(mTvCredentialsType.getText().toString()) == IdType.ID_CARD
                && !ValidationUtils.isIdCard(StringUtils.removeSpaces(tvIdCard.getText()))) {
                ViewUtils.showError(tvIdCard, "请输入合法法人身份证号");
                tvIdCard.setSelection(tvIdCard.length());
                return false;
            }
        }
        String idCard = tvIdCard.getText().toString();
        Source source = (Source) getArguments().getSerializable("key_source");
        switch (source) {
            case MERCHANT:
                saveSettlementInfo(accountName, mobile, idCard);
                break;
            case MERCHANT_EDIT:
                submitSettlementEdit(accountName, mobile, idCard);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Writes into the request that the step flow shares through getRequest(), and sends nothing
     * itself. The card number and branch name are stored with spaces removed, and the certificate
     * type is turned back into its code from the displayed label.
     */
    private void saveSettlementInfo(String accountName, String mobile, String idCard) {
        getRequest().setAccountType(accountType.getCode());
        // If the bank picker was never used, selectedBankIndex is still 0, so the first
        // RuralCreditBank code is stored.
        getRequest().setBank(RuralCreditBank.values()[selectedBankIndex].getCode());
        getRequest().setSubbranchName(StringUtils.removeSpaces(mTvSubbranchName.getText()));
        getRequest().setCardNo(StringUtils.removeSpaces(tvBankCardNo.getText()));
        getRequest().setAccountHolder(accountName);
        getRequest().setMobile(mobile);
        getRequest().setCertificateType(IdType.fromLabel(mTvCredentialsType.getText().toString()).getCode());
        getRequest().setCertificateNo(idCard);
    }

    /**
     * The merchant is read from the arguments rather than the cached merchantInfo field, so this
     * requires the fragment to have been built with newInstanceWithMerchantInfo.
     */
    private void submitSettlementEdit(String accountName, String mobile, String idCard) {
        AgentAppMerchantInfo merchantInfo = getArguments().getParcelable(
            "key_agent_app_merchant_info");
        SettlementEditRequest request = new SettlementEditRequest();
        request.setMerchantCode(merchantInfo.getMerchantCode());
        request.setAgentMerchantRelationId(merchantInfo.getAgentMerchantRelationId());
        // The settlement account type is always the MERCHANT flag here, whatever accountType says.
        request.setSettlementAccountType(MerchantFlag.MERCHANT.getType());
        request.setAccountType(accountType.getCode());
        request.setBank(RuralCreditBank.values()[selectedBankIndex].getCode());
        request.setSubbranchName(StringUtils.removeSpaces(mTvSubbranchName.getText()));
        request.setCardNo(StringUtils.removeSpaces(tvBankCardNo.getText()));
        request.setAccountHolder(accountName);
        request.setMobile(mobile);
        request.setCertificateType(IdType.fromLabel(mTvCredentialsType.getText().toString()).getCode());
        request.setCertificateNo(idCard);
        // The result comes back asynchronously through showModifySuccess.
        presenter.modifySettlement(request);
    }

    @Override
    public void showModifySuccess() {
        // Posts the new card number, stripped of spaces, on the app bus, then leaves the screen
        // through the activity's back handling.
        AppBus.getInstance().post(StringUtils.removeSpaces(tvBankCardNo.getText()));
        ToastUtils.showShort(getActivity(), R.string.modify_success);
        getActivity().onBackPressed();
    }

    @Override
    public void showMerchantDetails(AgentAppMerchantInfo item) {
        // The details are cached before filling, so later switch toggles refill from the field
        // instead of reloading.
        this.merchantInfo = item;
        fillMerchantInfo(item);
    }

    /**
     * 限制证件号输入：去掉汉字，非护照时只允许数字和大写 X
     */
    @OnTextChanged(value = R.id.id_tv_id_card, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Only the last character is inspected on each change. For example, with the ID card type,
        // typing "a" removes it, typing "5" keeps it, and typing "x" becomes "X".
        if (!TextUtils.isEmpty(editable)) {
            char lastCharacterTyped = editable.charAt(editable.length() - 1);
            if (ValidationUtils.isChineseOnly(String.valueOf(lastCharacterTyped))) {
                editable.delete(editable.length() - 1, editable.length());
            } else if (IdType.fromLabel(mTvCredentialsType.getText().toString()) != IdType.PASSPORT
                && !Character.isDigit(lastCharacterTyped)) {
                if (lastCharacterTyped != 'x' && lastCharacterTyped != 'X') {
                    editable.delete(editable.length() - 1, editable.length());
                }
                if (lastCharacterTyped == 'x') {
                    // The replacement changes the text again and re-enters this callback. There
                    // the last character is 'X', which is neither deleted nor replaced, so the
                    // loop stops.
                    editable.replace(editable.length() - 1, editable.length(), "X");
                }
            }
        }
    }

    @Override
    @OnCheckedChanged(R.id.id_switch_button)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked clears everything. Checked either loads the merchant details once through the
        // presenter or refills from the cached merchantInfo.
        if (!isChecked) {
            clearAllInputs();
        } else if (isChecked && merchantInfo == null) {
            String merchantCode = getArguments().getString("key_merchant_code");
            if (StringUtils.isBlank(merchantCode)) {
                // If no merchant code came in the arguments, it falls back to the store parcel's
                // merchant code. That parcel must then be present under key_store_list_bean.
                AgentAppStoreInfo bean = getArguments().getParcelable("key_store_list_bean");
                merchantCode = bean.getMerchantCode();
            }
            presenter.loadMerchantDetails(merchantCode);
        } else {
            fillMerchantInfo(merchantInfo);
        }
    }

    /**
     * 允许修改结算信息
     */
    public void enableEditing() {
        // STORE_EDIT also brings back the space and the copy switch, which disableEditing hides
        // for that mode only.
        Source source = (Source) getArguments().getSerializable("key_source");
        if (source == Source.STORE_EDIT) {
            mSpace.setVisibility(View.VISIBLE);
            mSwitchLayout.setVisibility(View.VISIBLE);
        }
        ViewUtils.setArrowDrawable(R.drawable.more, mTvAccountCategory);
        ViewUtils.setArrowDrawable(R.drawable.more, mOpenAccountBank);
        ViewUtils.setArrowDrawable(R.drawable.more, mTvCredentialsType);
        // Every EditText under the fragment's root view is found and made focusable again. The
        // picker rows are unlocked separately through their clickable layouts.
        List<EditText> editTexts = ViewUtils.findChildrenOfType((ViewGroup) getView(), EditText.class);
        for (EditText c : editTexts) {
            c.setFocusable(true);
            c.setFocusableInTouchMode(true);
        }
        mBankLayout.setClickable(true);
        mCredentialsTypeLayout.setClickable(true);
        mAccountCategoryLayout.setClickable(true);
        mSubmitLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 禁止修改结算信息
     */
    public void disableEditing() {
        // Undoes enableEditing step for step. Arrows are removed, text fields lose focusability,
        // picker rows stop taking clicks, and the submit layout is hidden.
        Source source = (Source) getArguments().getSerializable("key_source");
        if (source == Source.STORE_EDIT) {
            mSpace.setVisibility(View.GONE);
            mSwitchLayout.setVisibility(View.GONE);
        }
        ViewUtils.setArrowDrawable(null, mTvAccountCategory);
        ViewUtils.setArrowDrawable(null, mOpenAccountBank);
        ViewUtils.setArrowDrawable(null, mTvCredentialsType);
        List<EditText> editTexts = ViewUtils.findChildrenOfType((ViewGroup) getView(), EditText.class);
        for (EditText c : editTexts) {
            c.setFocusable(false);
            c.setFocusableInTouchMode(false);
        }
        mBankLayout.setClickable(false);
        mCredentialsTypeLayout.setClickable(false);
        mAccountCategoryLayout.setClickable(false);
        mSubmitLayout.setVisibility(View.GONE);
    }
}
