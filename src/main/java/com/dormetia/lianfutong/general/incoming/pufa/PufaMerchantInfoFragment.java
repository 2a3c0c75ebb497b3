/*
 * Runs one step of a multi-step form that collects a merchant's basic, contact, address and
 * business-license details into the request returned by getRequest(). onViewCreated fills the
 * names from the launch Params, then overwrites every field from the host activity's resubmit
 * parameter when there is one. The category, region, contact-type and license-type pickers report
 * back through listener callbacks, which store the chosen values in fields and update the labels.
 * nextStep validates the inputs in a fixed order and stops at the first failure. When all checks
 * pass, collectToParameter copies the values, with spaces removed, into the shared request and
 * moves the activity on to its settlement step.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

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
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.AgentAppConfigurePfAuditParameter;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.BusinessLicenseType;
import com.dormetia.lianfutong.model.Category;
import com.dormetia.lianfutong.model.ConfigurePfAuditOutRequest;
import com.dormetia.lianfutong.model.ContactType;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.Region;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.CategoryPicker;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.RegionPicker;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.weight.OptionPicker;
import com.dormetia.lianfutong.utils.weight.PickerListener;

import java.util.Arrays;
import java.util.List;

/**
 * Typed on the request it fills, and registered as the listener for category, region and option
 * pickers, so every picker result comes back through one of the callbacks below.
 */
public class PufaMerchantInfoFragment
        extends StepFragment<BasePresenter<?>, ConfigurePfAuditOutRequest>
        implements CategoryPicker.OnCategorySelectedListener,
        RegionPicker.OnRegionSelectedListener, PickerListener {

    /**
     * Id of the third-level category, set by onCategorySelected or copied from the resubmit data;
     * nextStep requires both this and the name to be non-blank, so a label alone is not enough.
     */
    private String businessCategoryId;
    /**
     * Stored as built by the category_first_second_third format, or as the resubmit data gives it;
     * the label in mTvCategory may use a different format, so the request takes this value and not
     * the label text.
     */
    private String businessCategoryName;
    /**
     * Province and city stay null until the region picker returns or resubmit data rebuilds them,
     * and nextStep blocks until both are set.
     */
    private Region provinceRegion;
    private Region cityRegion;
    /**
     * May legitimately stay null, because onSelected accepts a missing area; onSelected and
     * collectToParameter both check for that.
     */
    private Region areaRegion;
    //下拉框选中项下标
    private int contactTypeIndex;
    /**
     * Together with contactTypeIndex, this holds the last index picked in its option picker and
     * hands it back as the selected index, so the picker reopens on that choice; both start at 0
     * and are not restored from resubmit data.
     */
    private int licenseTypeIndex;
    /**
     * Created and loaded in onCreate, so the category data is already loading before the user
     * first taps the category row.
     */
    private CategoryPicker categoryPicker;

    //商户信息
    @BindView(R.id.id_tv_merchant_name)
    TextView mTvMerchantName;
    @BindView(R.id.id_tv_merchant_full_name)
    TextView mTvMerchantFullName;
    @BindView(R.id.id_tv_contact_phone)
    EditText mTvContactPhone;
    @BindView(R.id.id_tv_contact_cellphone)
    EditText mTvContactCellphone;
    @BindView(R.id.id_tv_merchant_belong_area)
    TextView mTvAddress;
    @BindView(R.id.id_et_address)
    TextView mEtAddress;
    @BindView(R.id.id_tv_consumer_hotline)
    TextView mTvConsumerHotline;
    //营业执照号码
    @BindView(R.id.id_tv_business_license_no)
    TextView mTvBusinessLicenseNo;
    //营业执照类型
    @BindView(R.id.id_tv_business_license_type)
    TextView mTvBusinessLicenseType;
    //经营类目
    @BindView(R.id.id_tv_category)
    TextView mTvCategory;
    //负责人
    @BindView(R.id.id_tv_principal_name)
    TextView mTvName;
    //负责人身份证号码
    @BindView(R.id.id_tv_id_card_number)
    EditText mTvIdCardNumber;
    //联系人类型
    @BindView(R.id.id_tv_contact_type)
    TextView mTvContactType;
    //备注
    @BindView(R.id.id_et_remark)
    EditText mEtConfigRemark;

    /**
     * Params is stored under "key_params", and onViewCreated reads it back with the same key; the
     * two strings must stay in step.
     */
    public static PufaMerchantInfoFragment newInstance(Params params) {
        PufaMerchantInfoFragment fragment = new PufaMerchantInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pufa_merchant_info;
    }

    /**
     * The AppBus registration here is undone in onDestroy, so the fragment stays registered for
     * the fragment's whole life and not just while its view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBus.getInstance().register(this);
        categoryPicker = CategoryPicker.create();
        //提前加载分类信息
        categoryPicker.loadCategories(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
    }

    /**
     * Requires arguments from newInstance and a non-null source; a source other than STORE or
     * MERCHANT leaves both name fields empty.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Params params = getArguments().getParcelable("key_params");
        Source source = params.getSource();
        switch (source) {
            case STORE:
                mTvMerchantName.setText(params.getStoreName());
                mTvMerchantFullName.setText(params.getStoreFullName());
                break;
            case MERCHANT:
                mTvMerchantName.setText(params.getMerchantName());
                mTvMerchantFullName.setText(params.getMerchantFullName());
                break;
        }
        // The cast assumes the host is a PufaIncomingActivity, which the other handlers also
        // assume.
        PufaIncomingActivity activity = (PufaIncomingActivity) getActivity();
        activity.getScrollView().smoothScrollTo(0, 0); // 滚动回顶部
        // Called after the Params names are set, so resubmit values take precedence over them.
        populateFromParameter();
    }

    /**
     * When the activity holds resubmit data, this refills every input and also rebuilds the region
     * and category fields, so nextStep can pass without the user reopening any picker.
     */
    private void populateFromParameter() {
        PufaIncomingActivity activity = (PufaIncomingActivity) getActivity();
        if (activity.hasResubmit()) {
            AgentAppConfigurePfAuditParameter resubmit = (AgentAppConfigurePfAuditParameter) activity.getResubmit();
            mTvMerchantFullName.setText(resubmit.getFullNameCn());
            mTvMerchantName.setText(resubmit.getNameCn());
            // Only the label swaps commas for hyphens, for example "A,B,C" shows as "A-B-C";
            // businessCategoryName keeps the original commas.
            mTvCategory.setText(resubmit.getBusinessCategoryName().replaceAll(",", "-"));
            mTvConsumerHotline.setText(resubmit.getCustomerPhone());
            // When codeOf returns null the label is left untouched, so nextStep asks for a contact
            // type again.
            ContactType contactType = ContactType.codeOf(resubmit.getContactType());
            if (contactType != null) {
                mTvContactType.setText(contactType.toString());
            }
            mTvName.setText(resubmit.getMerchantCorporation());
            mTvIdCardNumber.setText(resubmit.getCertificateNo());
            // Always uses the three-part format, even when the resubmit area is empty.
            mTvAddress.setText(getString(R.string.province_city_area, resubmit.getProvince(), resubmit.getCity(), resubmit.getArea()));
            mEtAddress.setText(resubmit.getAddress());
            BusinessLicenseType businessLicenseType = BusinessLicenseType.codeOf(resubmit.getBusinessLicenseType());
            if (businessLicenseType != null) {
                mTvBusinessLicenseType.setText(businessLicenseType.toString());
            }
            mTvBusinessLicenseNo.setText(resubmit.getBusinessLicenseNo());
            mTvContactPhone.setText(resubmit.getContactPhone());
            mTvContactCellphone.setText(resubmit.getMobile());
            mEtConfigRemark.setText(resubmit.getRemark());
            //省区市区
            provinceRegion = new Region();
            provinceRegion.setAreaName(resubmit.getProvince());
            provinceRegion.setAreaCode(resubmit.getProvinceId());
            cityRegion = new Region();
            cityRegion.setAreaName(resubmit.getCity());
            cityRegion.setAreaCode(resubmit.getCityId());
            areaRegion = new Region();
            areaRegion.setAreaCode(resubmit.getAreaId());
            areaRegion.setAreaName(resubmit.getArea());
            //经营类目
            businessCategoryId = resubmit.getBusinessCategory();
            businessCategoryName = resubmit.getBusinessCategoryName();
        }
    }

    /**
     * The double-click check comes before hiding the keyboard here, unlike nextStep, and
     * navigation only happens while the fragment is attached.
     */
    @OnClick(R.id.id_tv_previous_step)
    public void previousStep(View view) {
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        if (getActivity() != null) {
            ((PufaIncomingActivity) getActivity()).goToPreviousStep();
        }
    }

    /**
     * One else-if chain, so only the first failing check shows an error and collectToParameter
     * runs only when every check passes; picker fields report through a toast because they have no
     * editable view to mark.
     */
    @OnClick(R.id.id_tv_next_step)
    public void nextStep(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)
                || getActivity() == null) {
            return;
        }
        if (StringUtils.isBlank(mTvMerchantFullName.getText())) {
            ViewUtils.showError(mTvMerchantFullName, R.string.please_input_merchant_full_name);
        } else if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(mTvMerchantFullName.getText()))) {
            ViewUtils.showError(mTvMerchantFullName, R.string.support_merchant_full_name);
        } else if (ValidationUtils.isAllDigits(StringUtils.removeSpaces(mTvMerchantFullName.getText()))) {
            ViewUtils.showError(mTvMerchantFullName, R.string.number_merchant_full_name);
        } else if (StringUtils.isBlank(mTvMerchantName.getText())) {
            ViewUtils.showError(mTvMerchantName, R.string.please_input_merchant_name);
        } else if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(mTvMerchantName.getText()))) {
            ViewUtils.showError(mTvMerchantName, R.string.support_merchant_name);
        } else if (ValidationUtils.isAllDigits(StringUtils.removeSpaces(mTvMerchantName.getText()))) {
            ViewUtils.showError(mTvMerchantName, R.string.number_merchant_name);
        } else if (StringUtils.isBlank(businessCategoryId) || StringUtils.isBlank(businessCategoryName)) {
            ToastUtils.showShort(getActivity(), R.string.please_choose_business_category);
        } else if (StringUtils.isBlank(StringUtils.removeSpaces(mTvConsumerHotline.getText()))) {
            ViewUtils.showError(mTvConsumerHotline, R.string.please_input_consumer_hot_line);
        } else if (StringUtils.isBlank(StringUtils.removeSpaces(mTvContactType.getText()))) {
            ToastUtils.showShort(getActivity(), R.string.please_choose_contact_type);
        } else if (StringUtils.isBlank(StringUtils.removeSpaces(mTvName.getText()))) {
            ViewUtils.showError(mTvName, R.string.please_input_name);
        } else if (!ValidationUtils.isChineseOnly(StringUtils.removeSpaces(mTvName.getText()))) {
            ViewUtils.showError(mTvName, R.string.support_principal_name);
        } else if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvIdCardNumber))) {
            ViewUtils.showError(mTvIdCardNumber, R.string.please_input_id_card_number);
        } else if (!ValidationUtils.isIdCard(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvIdCardNumber)))) {
            ViewUtils.showError(mTvIdCardNumber, R.string.id_card_number_error);
            // Puts the cursor at the end so the user can correct the number straight away.
            mTvIdCardNumber.setSelection(VdsAgent.trackEditTextSilent(mTvIdCardNumber).length());
        } else if (provinceRegion == null || cityRegion == null) {
            ToastUtils.showShort(getActivity(), R.string.please_choose_merchant_area);
        } else if (StringUtils.isBlank(mEtAddress.getText())) {
            ViewUtils.showError(mEtAddress, R.string.please_input_merchant_detail_address);
        } else if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(mEtAddress.getText()))) {
            ViewUtils.showError(mEtAddress, R.string.support_merchant_detail_address);
        } else if (StringUtils.isBlank(StringUtils.removeSpaces(mTvBusinessLicenseType.getText()))) {
            ToastUtils.showShort(getActivity(), R.string.please_choose_business_license_type);
        } else if (StringUtils.isBlank(mTvBusinessLicenseNo.getText())) {
            ViewUtils.showError(mTvBusinessLicenseNo, R.string.please_input_business_license_no);
        } else if (StringUtils.countNonSpace(mTvBusinessLicenseNo.getText()) != 15 && StringUtils.countNonSpace(mTvBusinessLicenseNo.getText()) != 18) {
            ViewUtils.showError(mTvBusinessLicenseNo, R.string.support_license_no);
        } else if (!StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvContactCellphone))
                && !ValidationUtils.isMobilePhone(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvContactCellphone)))) {
            ViewUtils.showError(mTvContactCellphone, R.string.phone_number_format_error);
            mTvContactCellphone.setSelection(VdsAgent.trackEditTextSilent(mTvContactCellphone).length());
        } else {
            collectToParameter();
        }
    }

    /**
     * Every text value is stored with all spaces removed, including inner ones, so "A B" becomes
     * "AB".
     */
    private void collectToParameter() {
        ((PufaIncomingActivity) getActivity()).showSettlementStep();
        getRequest().setFullNameCn(StringUtils.removeSpaces(mTvMerchantFullName.getText()));
        getRequest().setNameCn(StringUtils.removeSpaces(mTvMerchantName.getText()));
        getRequest().setBusinessCategory(businessCategoryId);
        getRequest().setBusinessCategoryName(businessCategoryName);
        getRequest().setCustomerPhone(StringUtils.removeSpaces(mTvConsumerHotline.getText()));
        // The contact type is mapped back from the label text through nameOf, so the label must
        // hold exactly the text nameOf recognises; an unmatched label stores an empty code.
        ContactType contactType = ContactType.nameOf(StringUtils.removeSpaces(mTvContactType.getText()));
        getRequest().setContactType(contactType == null ? "" : contactType.getCode());
        getRequest().setMerchantCorporation(StringUtils.removeSpaces(mTvName.getText()));
        getRequest().setCertificateNo(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvIdCardNumber)));
        getRequest().setProvince(provinceRegion.getAreaName());
        // The area codes are turned into strings, so the request holds text ids.
        getRequest().setProvinceId(String.valueOf(provinceRegion.getAreaCode()));
        getRequest().setCity(cityRegion.getAreaName());
        getRequest().setCityId(String.valueOf(cityRegion.getAreaCode()));
        // Only province and city are required. With no area picked, the area fields in the request
        // are cleared.
        if (areaRegion != null) {
            getRequest().setArea(areaRegion.getAreaName());
            getRequest().setAreaId(String.valueOf(areaRegion.getAreaCode()));
        } else {
            getRequest().setArea("");
            getRequest().setAreaId("");
        }
        getRequest().setAddress(StringUtils.removeSpaces(mEtAddress.getText()));
        // Maps the license type back from its label in the same way as the contact type, storing
        // "" when nameOf finds no match.
        BusinessLicenseType businessLicenseType = BusinessLicenseType.nameOf(StringUtils.removeSpaces(mTvBusinessLicenseType.getText()));
        getRequest().setBusinessLicenseType(businessLicenseType == null ? "" : businessLicenseType.getCode());
        getRequest().setBusinessLicenseNo(StringUtils.removeSpaces(mTvBusinessLicenseNo.getText()));
        getRequest().setContactPhone(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvContactPhone)));
        getRequest().setMobile(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvContactCellphone)));
        getRequest().setRemark(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtConfigRemark)));
    }

    /**
     * Only the last character is checked, so this runs once per edit. A trailing character that is
     * not a digit and not x/X is deleted. A trailing lowercase "x" becomes "X". For example,
     * typing "1101a" gives "1101", and typing "...002x"
     * gives "...002X". Editing s here fires this watcher again.
     */
    @OnTextChanged(value = R.id.id_tv_id_card_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Empty text, for example after the last character is deleted, skips every check.
        if (!TextUtils.isEmpty(s)) {
            char end = s.charAt(s.length() - 1);
            if (!Character.isDigit(end)) {
                if (end != 'x' && end != 'X') {
                    s.delete(s.length() - 1, s.length());
                } else if (end == 'x') {
                    s.replace(s.length() - 1, s.length(), "X");
                }
            }
        }
    }

    /**
     * The choice arrives later in onCategorySelected, not as a return value.
     */
    @OnClick(R.id.id_business_category_layout)
    public void businessCategory(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }
        categoryPicker.show(getActivity(), this);
    }

    @OnClick(R.id.id_address_layout)
    public void selectAddress(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }
        // Uses the shared RegionPicker instance; the result comes back through onSelected.
        RegionPicker.getInstance().showPicker(getActivity(), this);
    }

    /**
     * No double-click filter here; the picker id set below is the tag that onOptionSelected
     * switches on, and the items follow values() order so the returned index maps straight back.
     */
    @OnClick(R.id.category_select_layout)
    public void chooseContactPersonType(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        List<ContactType> list = Arrays.asList(ContactType.values());
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setItems(list)
                .setPickerId(R.id.category_select_layout)
                .setTitle(R.string.select_contact_type)
                .setListener(this)
                .setSelectedIndex(contactTypeIndex);
        picker.show();
    }

    /**
     * Mirrors the contact-type picker, and its picker id routes the result to the license-type
     * case in onOptionSelected.
     */
    @OnClick(R.id.business_license_type_layout)
    public void chooseBusinessLicenseType(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        List<BusinessLicenseType> list = Arrays.asList(BusinessLicenseType.values());
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setItems(list)
                .setPickerId(R.id.business_license_type_layout)
                .setTitle(R.string.select_business_license_type)
                .setListener(this)
                .setSelectedIndex(licenseTypeIndex);
        picker.show();
    }

    /**
     * Only the third-level id is stored; the stored name and the label are built with two
     * different format strings from the same three names.
     */
    @Override
    public void onCategorySelected(Category category1, Category category2, Category category3) {
        businessCategoryId = String.valueOf(category3.getC_id());
        businessCategoryName = getString(R.string.category_first_second_third,
                category1.getName(), category2.getName(), category3.getName());
        mTvCategory.setText(getString(R.string.category_first_second_third_show,
                category1.getName(), category2.getName(), category3.getName()));
    }

    /**
     * tag is the picker id set when the picker was opened, and w indexes values() in the order the
     * list was built; x and y are not used, and an unknown tag is ignored.
     */
    @Override
    public void onOptionSelected(int tag, int w, int x, int y) {
        switch (tag) {
            case R.id.category_select_layout:
                contactTypeIndex = w;
                mTvContactType.setText(ContactType.values()[w].toString());
                break;
            case R.id.business_license_type_layout:
                licenseTypeIndex = w;
                mTvBusinessLicenseType.setText(BusinessLicenseType.values()[w].toString());
                break;
        }
    }

    /**
     * Province and city are used without null checks; a null area switches the label to the
     * two-part format and makes collectToParameter clear the area fields.
     */
    @Override
    public void onSelected(Region province, Region city, Region area) {
        provinceRegion = province;
        cityRegion = city;
        areaRegion = area;
        if (area == null) {
            mTvAddress.setText(getString(R.string.province_city, province.getAreaName(), city.getAreaName()));
        } else {
            mTvAddress.setText(getString(R.string.province_city_area, province.getAreaName(), city.getAreaName(), area.getAreaName()));
        }
    }

}
