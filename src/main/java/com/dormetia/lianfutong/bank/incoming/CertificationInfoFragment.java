/*
 * Collects the contact and certification details for one step of a merchant or store registration,
 * validates them, and writes them into the request from getRequest before passing it to the
 * presenter. onViewCreated reads Params from the arguments, adapts labels and visible sections to
 * the source and incoming type, and on a resubmission prefills the fields from the activity's
 * audit response. The contact type, license type and region pickers report back through listener
 * callbacks, which store the chosen labels, indices and Region objects that submit reads later.
 * The presenter answers through onSuccess, which finishes the hosting activity.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.dictionary.BusinessLicenseType2;
import com.dormetia.lianfutong.bank.dictionary.ContactType2;
import com.dormetia.lianfutong.bank.store.config.ConfigDetailActivity;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.ConfigureAlipaySettlementAuditParameter;
import com.dormetia.lianfutong.model.IncomingRequest;
import com.dormetia.lianfutong.model.IncomingType;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.Region;
import com.dormetia.lianfutong.utils.ActivityStack;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.RegionPicker;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.weight.PickerContract;

import java.util.Arrays;
import java.util.List;

/**
 * 证件信息
 */

public class CertificationInfoFragment extends StepFragment<IncomingPresenterImpl, IncomingRequest>
        implements IncomingContract.View2, RegionPicker.OnRegionSelectedListener, PickerContract.PickerListener {

    @BindView(R.id.id_tv_name)
    TextView mTvName;
    @BindView(R.id.id_tv_area_text)
    TextView mTvAreaText;
    @BindView(R.id.id_tv_area)
    TextView mTvAddress;
    @BindView(R.id.id_tv_detail_address_text)
    TextView mTvDetailAddressText;
    @BindView(R.id.id_tv_address)
    TextView mTvDetailAddress;
    @BindView(R.id.id_tv_settlement_bank_account)
    TextView mTvSettlementBankAccount;
    @BindView(R.id.id_tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.id_tv_contact_type)
    TextView mTvContactType;
    /**
     * The only EditText here; submit reads its text through VdsAgent.trackEditTextSilent rather
     * than getText.
     */
    @BindView(R.id.id_tv_id_card_number)
    EditText mTvIdCardNumber;
    @BindView(R.id.id_tv_business_license_no)
    TextView mTvBusinessLicenseNo;
    @BindView(R.id.id_tv_business_license_type)
    TextView mTvBusinessLicenseType;
    /**
     * refreshLayoutByType shows or hides these three sections according to the incoming type.
     */
    @BindView(R.id.id_merchant_or_store_layout)
    View mMerchantOrStoreLayout;
    @BindView(R.id.id_account_layout)
    View mAccountLayout;
    @BindView(R.id.id_business_layout)
    View mBusinessLayout;

    /**
     * Read in onViewCreated; its source and incoming type drive the labels, visibility and
     * validation, and onIncomingTypeChanged updates its incoming type.
     */
    private Params params;
    /**
     * Set by the region picker or by the audit prefill; submit parses their area codes with
     * Integer.parseInt for every type except SMALL.
     */
    private Region provinceRegion;
    private Region cityRegion;
    private Region areaRegion;
    /**
     * Position in BusinessLicenseType2.values() last picked, defaulting to 0; the picker reopens
     * at it. The audit prefill sets only the text, so it leaves this index unchanged.
     */
    private int businessLicenseTypeIndex;
    private int contactTypeIndex;

    /**
     * Stores params under "key_params", the key onViewCreated reads back and onSuccess reuses for
     * the success screen.
     */
    public static CertificationInfoFragment newInstance(Params params) {
        CertificationInfoFragment fragment = new CertificationInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_certification_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance.
        params = getArguments().getParcelable("key_params");
        // Comes after params is read, because both the layout refresh and later validation depend
        // on it.
        refreshLayoutByType();
        fillAuditInfo();
    }

    /**
     * Acts only on a resubmission. The incoming type is taken from the audit's configure type
     * rather than from params, and it decides which groups of fields are filled.
     */
    private void fillAuditInfo() {
        IncomingActivity activity = (IncomingActivity) getActivity();
        if (activity.isResubmit()) {
            ConfigureAlipaySettlementAuditParameter audit =
                    activity.getConfigureAuditResponse().getConfigureAlipaySettlementAudit();
            // An audit code of 3, for example, maps to PROXY_PERSON and shows its label.
            mTvContactType.setText(ContactType2.fromCode(audit.getContactType()).toString());
            mTvName.setText(audit.getContactName());
            mTvIdCardNumber.setText(audit.getCertificateNo());
            IncomingType type = IncomingType.typeOf(audit.getConfigureType());
            // Rebuilding the three regions from the audit names and codes lets submit send them
            // without the user reopening the region picker.
            if (type != IncomingType.SMALL) {
                provinceRegion = new Region();
                provinceRegion.setAreaName(audit.getProvince());
                provinceRegion.setAreaCode(audit.getProvinceId());
                cityRegion = new Region();
                cityRegion.setAreaName(audit.getCity());
                cityRegion.setAreaCode(audit.getCityId());
                areaRegion = new Region();
                areaRegion.setAreaName(audit.getArea());
                areaRegion.setAreaCode(audit.getAreaId());
                mTvAddress.setText(getString(R.string.province_city_area, audit.getProvince(), audit.getCity(), audit.getArea()));

                mTvDetailAddress.setText(audit.getAddress());
            }
            if (type == IncomingType.COMPANY) {
                // An audit license type of 2, for example, shows the label of
                // BUSINESS_LICENSE_MULTIPLE.
                mTvBusinessLicenseType.setText(BusinessLicenseType2.fromCode(audit.getBusinessLicenseType()).toString());
                mTvBusinessLicenseNo.setText(audit.getBusinessLicenseNo());
                mTvSettlementBankAccount.setText(audit.getCardNo());
                mTvAccountName.setText(audit.getCardHolderName());
            }
        }
    }

    /**
     * Reapplies labels and visibility each time the fragment is shown again, since
     * onIncomingTypeChanged may have changed the type while it was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshLayoutByType();
        }
    }

    @OnClick({R.id.id_tv_previous_step, R.id.id_tv_submit, R.id.id_address_layout, R.id.category_select_layout, R.id.business_license_type_layout})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A repeated tap caught by the filter returns before the keyboard is hidden or any action
        // runs; the filter is keyed by class name and view.
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        switch (view.getId()) {
            case R.id.id_tv_previous_step: {
                if (getActivity() != null) {
                    ((IncomingActivity) getActivity()).goBack();
                }
                break;
            }
            case R.id.id_tv_submit: {
                submit();
                break;
            }
            case R.id.category_select_layout: { // 联系人类型
                showContactTypeDialog();
                break;
            }
            case R.id.business_license_type_layout: { // 选择营业执照类型
                showBusinessLicenseTypeDialog();
                break;
            }
            case R.id.id_address_layout: {
                RegionPicker.getInstance().showPicker(getActivity(), this);
                break;
            }
        }
    }

    @OnTextChanged(value = R.id.id_tv_id_card_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Uppercases a trailing lowercase x in the ID number, so "123x" becomes "123X". The
        // replace fires this callback again, but the last character is then 'X', so it stops
        // there.
        if (!TextUtils.isEmpty(editable) &&
                editable.charAt(editable.length() - 1) == 'x') {
            editable.replace(editable.length() - 1, editable.length(), "X");
        }
    }

    private void refreshLayoutByType() {
        // Sources other than the four listed leave the area labels as they are.
        switch (params.getSource()) {
            case STORE:
            case STORE_EDIT: {
                mTvAddress.setHint(R.string.select_store_area);
                mTvAreaText.setText(R.string.store_area);
                mTvDetailAddressText.setText(R.string.store_detail_address);
                break;
            }

            case MERCHANT:
            case MERCHANT_EDIT: {
                mTvAddress.setHint(R.string.select_merchant_area);
                mTvAreaText.setText(R.string.merchant_area);
                mTvDetailAddressText.setText(R.string.merchant_detail_address);
                break;
            }
        }

        // SMALL hides all three sections, PERSONAL shows only the merchant or store address
        // section, and COMPANY shows all three.
        switch (params.getIncomingType()) {
            case SMALL: {
                mBusinessLayout.setVisibility(View.GONE);
                mMerchantOrStoreLayout.setVisibility(View.GONE);
                mAccountLayout.setVisibility(View.GONE);
                break;
            }
            case PERSONAL: {
                mBusinessLayout.setVisibility(View.GONE);
                mAccountLayout.setVisibility(View.GONE);
                mMerchantOrStoreLayout.setVisibility(View.VISIBLE);
                break;
            }
            case COMPANY: {
                mBusinessLayout.setVisibility(View.VISIBLE);
                mAccountLayout.setVisibility(View.VISIBLE);
                mMerchantOrStoreLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Checks fields in screen order and stops at the first failure, showing its error on that
     * view. The request is filled and submitted only when every check for the current incoming
     * type passes.
     */
    private void submit() {
        if (TextUtils.isEmpty(mTvContactType.getText())) {
            ViewUtils.showError(mTvContactType, getString(R.string.please_select) + getString(R.string.contact_type));
            return;
        }
        IncomingType type = params.getIncomingType();
        if (type == IncomingType.COMPANY) {
            if (TextUtils.isEmpty(mTvBusinessLicenseType.getText())) {
                ViewUtils.showError(mTvBusinessLicenseType, getString(R.string.please_select) +
                        getString(R.string.business_license_type));
                return;
            }
            if (StringUtils.isBlank(mTvBusinessLicenseNo.getText())) {
                ViewUtils.showError(mTvBusinessLicenseNo, R.string.please_input_business_license_no);
                return;
            }
            // Spaces are ignored, so "1234 5678 9012 345" counts 15 characters and passes, while
            // 16 characters fail.
            if (StringUtils.countNonSpace(mTvBusinessLicenseNo.getText()) != 15 &&
                    StringUtils.countNonSpace(mTvBusinessLicenseNo.getText()) != 18) {
                ViewUtils.showError(mTvBusinessLicenseNo, R.string.support_license_no);
                return;
            }
        }

        if (TextUtils.isEmpty(mTvName.getText())) {
            ViewUtils.showError(mTvName, getString(R.string.please_input) + getString(R.string.merchant_legal_person_name));
            return;
        }

        // Spaces are removed before the ID check. On failure the caret moves to the end of the
        // entered text.
        if (!ValidationUtils.isIdCard(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvIdCardNumber)))) {
            ViewUtils.showError(mTvIdCardNumber, "请输入合法法人身份证号");
            mTvIdCardNumber.setSelection(VdsAgent.trackEditTextSilent(mTvIdCardNumber).length());
            return;
        }

        // Address fields are required for every type except SMALL, matching the sections that
        // refreshLayoutByType shows.
        if (type != IncomingType.SMALL) {
            if (TextUtils.isEmpty(mTvAddress.getText())) {
                ViewUtils.showError(mTvAddress, getString(R.string.please_select) + mTvAreaText.getText().toString());
                return;
            }
            if (TextUtils.isEmpty(mTvDetailAddress.getText())) {
                ViewUtils.showError(mTvDetailAddress, getString(R.string.please_input) + getString(R.string.detail_address));
                return;
            }
        }

        if (type == IncomingType.COMPANY) {
            if (TextUtils.isEmpty(mTvSettlementBankAccount.getText())) {
                ViewUtils.showError(mTvSettlementBankAccount, getString(R.string.please_input) + getString(R.string.settlement_bank_account));
                return;
            }
            if (TextUtils.isEmpty(mTvAccountName.getText())) {
                ViewUtils.showError(mTvAccountName, getString(R.string.please_input) + getString(R.string.account_name));
                return;
            }
        }

        String contactType = StringUtils.removeSpaces(mTvContactType.getText());
        String name = StringUtils.removeSpaces(mTvName.getText());
        String idCardNumber = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvIdCardNumber));
        IncomingRequest request = getRequest();
        // Labels contain no spaces, so removing spaces leaves a picked label intact and fromLabel
        // finds its constant.
        request.setContactType(ContactType2.fromLabel(contactType).getCode());
        request.setContactName(name);
        request.setCertificateNo(idCardNumber);
        if (type != IncomingType.SMALL) {
            String detailAddress = StringUtils.removeSpaces(mTvDetailAddress.getText());
            request.setAddress(detailAddress);
            // Area codes are stored as strings in Region and parsed here; a code that is not
            // numeric throws NumberFormatException.
            request.setProvinceId(Integer.parseInt(provinceRegion.getAreaCode()));
            request.setProvince(provinceRegion.getAreaName());
            request.setCityId(Integer.parseInt(cityRegion.getAreaCode()));
            request.setCity(cityRegion.getAreaName());
            request.setAreaId(Integer.parseInt(areaRegion.getAreaCode()));
            request.setArea(areaRegion.getAreaName());
        }

        if (type == IncomingType.COMPANY) {
            request.setCardNo(StringUtils.removeSpaces(mTvSettlementBankAccount.getText()));
            request.setCardHolderName(StringUtils.removeSpaces(mTvAccountName.getText()));
            request.setBusinessLicenseNo(StringUtils.removeSpaces(mTvBusinessLicenseNo.getText()));
            // The license type label goes through the same label-to-code lookup as the contact
            // type.
            request.setBusinessLicenseType(BusinessLicenseType2.fromLabel(StringUtils.removeSpaces(mTvBusinessLicenseType.getText())).getCode());
        }
        IncomingActivity activity = (IncomingActivity) getActivity();
        // The resubmit flag tells the presenter whether this request resubmits an earlier one.
        presenter.submitRequest(request, activity.isResubmit());
    }

    private void showContactTypeDialog() {
        KeyboardUtils.hideKeyboard(getActivity());
        // Offers every constant in declaration order, so the index the picker returns is also an
        // index into ContactType2.values().
        List<ContactType2> options = Arrays.asList(ContactType2.values());
        PickerContract.OptionPicker picker = new PickerContract.OptionPicker(getActivity());
        // The picker id lets onOptionSelected tell which picker answered, and the stored index
        // reopens the picker at the last choice.
        picker.setItems(options)
                .setPickerId(R.id.category_select_layout)
                .setTitle(R.string.select_contact_type)
                .setListener(this)
                .setSelectedIndex(contactTypeIndex);
        picker.show();
    }

    private void showBusinessLicenseTypeDialog() {
        KeyboardUtils.hideKeyboard(getActivity());
        List<BusinessLicenseType2> options = Arrays.asList(BusinessLicenseType2.values());
        PickerContract.OptionPicker picker = new PickerContract.OptionPicker(getActivity());
        picker.setItems(options).setPickerId(R.id.business_license_type_layout)
                .setTitle(R.string.select_business_license_type)
                .setListener(this)
                .setSelectedIndex(businessLicenseTypeIndex);
        picker.show();
    }

    @Override
    public void onSelected(Region provinceRegion, Region cityRegion, Region areaRegion) {
        this.provinceRegion = provinceRegion;
        this.cityRegion = cityRegion;
        this.areaRegion = areaRegion;
        mTvAddress.setText(getString(R.string.province_city_area, provinceRegion.getAreaName(), cityRegion.getAreaName(), areaRegion.getAreaName()));
    }

    @Override
    public void onOptionSelected(int id, int which, int position, int credentialId) {
        switch (id) {
            case R.id.category_select_layout: {
                mTvContactType.setText(ContactType2.values()[which].toString());
                contactTypeIndex = which;
                break;
            }
            case R.id.business_license_type_layout: {
                mTvBusinessLicenseType.setText(BusinessLicenseType2.values()[which].toString());
                businessLicenseTypeIndex = which;
                break;
            }
        }
    }

    /**
     * On a resubmission it closes ConfigDetailActivity through ActivityStack and shows a toast;
     * otherwise it opens the success screen with the same params. In both cases the hosting
     * activity then finishes.
     */
    @Override
    public void onSuccess(String message) {
        IncomingActivity activity = (IncomingActivity) getActivity();
        if (activity.isResubmit()) {
            ActivityStack.getInstance().finishActivity(ConfigDetailActivity.class);
            ToastUtils.showShort(getActivity(), "重提成功");
        } else {
            Intent intent = new Intent(getActivity(), IncomingSuccessActivity.class);
            intent.putExtra("key_params", params);
            startActivity(intent);
        }
        getActivity().finish();
    }

    /**
     * Does nothing when the type is unchanged. Outside a resubmission it clears every entered text
     * so values typed for another type are not carried over; the regions and picker indices keep
     * their values.
     */
    public void onIncomingTypeChanged(IncomingType incomingType) {
        if (params.getIncomingType() != incomingType) {
            params.setIncomingType(incomingType);
            if (!((IncomingActivity) getActivity()).isResubmit()) {
                params.setIncomingType(incomingType);
                mTvContactType.setText("");
                mTvBusinessLicenseType.setText("");
                mTvBusinessLicenseNo.setText("");
                mTvName.setText("");
                mTvIdCardNumber.setText("");
                mTvAddress.setText("");
                mTvDetailAddress.setText("");
                mTvSettlementBankAccount.setText("");
                mTvAccountName.setText("");
            }
        }
    }
}
