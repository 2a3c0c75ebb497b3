/*
 * Collects the merchant's basic details for one step of a multi-step incoming form and validates
 * them in a fixed order when the user presses next. Each accepted value is copied into the shared
 * request, and the hosting activity is then asked to show the settlement step. Category, region
 * and license type come from pickers whose callbacks store the choice in fields, and validation
 * reads those fields rather than the visible text. In onViewCreated the state is filled first from
 * the launch params, then from the saved bundle, then from the activity's resubmit data, so each
 * later source overwrites the earlier ones. The fragment stays registered on the app bus from
 * onCreate until onDestroy.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.StepActivity;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.general.incoming.IncomingActivity;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.BusinessLicenseType;
import com.dormetia.lianfutong.model.Category;
import com.dormetia.lianfutong.model.KeShangConfigDetail;
import com.dormetia.lianfutong.model.KeShangIncomingRequest;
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
import com.dormetia.lianfutong.utils.weight.PickerContract;

import java.util.Arrays;
import java.util.List;

/**
 * 商户基本信息
 */

public class KeShangMerchantInfoFragment extends StepFragment<WangShangMerchantInfoPresenter, KeShangIncomingRequest>
        implements CategoryPicker.OnCategorySelectedListener, RegionPicker.OnRegionSelectedListener,
        PickerContract.PickerListener {
    /**
     * These views are assigned by the generated binding class when the view is bound and set back
     * to null when it is unbound.
     */
    @BindView(R.id.id_tv_merchant_full_name)
    EditText mTvMerchantFullName;
    @BindView(R.id.id_tv_name)
    EditText mTvMerchantName;
    @BindView(R.id.id_tv_category)
    TextView mTvBusinessCategory;
    @BindView(R.id.id_tv_principal_phone)
    EditText mTvPrincipalPhone;
    @BindView(R.id.id_tv_merchant_belong_area)
    TextView mTvAddress;
    @BindView(R.id.id_tv_detail_address)
    TextView mTvDetailAddress;
    @BindView(R.id.id_tv_license_no)
    TextView mTvLicenseNo;
    @BindView(R.id.id_tv_contact_phone)
    EditText mEtContactPhone;
    @BindView(R.id.id_tv_contact_email)
    EditText mEtContactEmail;
    @BindView(R.id.id_tv_license_type)
    TextView mTvBusinessLicenseType;
    @BindView(R.id.id_et_remark)
    EditText mEtRemark;

    /**
     * Created and told to load categories once in onCreate, then reused by every tap on the
     * category row.
     */
    private CategoryPicker categoryPicker;
    /**
     * tradeTypeId holds only the third-level category id, and tradeTypeName holds all three level
     * names formatted together; nextStep needs both to be non-empty.
     */
    private String tradeTypeId, tradeTypeName;

    /**
     * All three are set together, either by the region picker or from resubmit data, and nextStep
     * will not continue while any of them is null.
     */
    private Region province, city, area;
    /**
     * Index into businessLicenseTypes, which is built from the enum's values(), so it matches the
     * ordinal of the chosen type; restoreFromConfig depends on this when it sets the index from
     * ordinal(). It defaults to 0, which preselects the first type in the picker, but
     * businessLicenseType stays null until a pick, a state restore or resubmit data sets it.
     */
    private int businessLicenseTypePosition;
    private BusinessLicenseType businessLicenseType;
    /**
     * Built lazily; Arrays.asList wraps the enum array, so the list has a fixed size and follows
     * declaration order.
     */
    private List<BusinessLicenseType> businessLicenseTypes;

    /**
     * Params goes into the arguments under "key_params" so the system can recreate the fragment
     * with the same input; onViewCreated reads it back under the same key.
     */
    public static KeShangMerchantInfoFragment newInstance(Params params) {
        KeShangMerchantInfoFragment fragment = new KeShangMerchantInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_params", params);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the registration covers the fragment's
        // whole life, not only the life of its view.
        AppBus.getInstance().register(this);
        categoryPicker = CategoryPicker.create();
        categoryPicker.loadCategories(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((IncomingActivity) getActivity()).getScrollView().scrollTo(0, 0);
        Params params = getArguments().getParcelable("key_params");

        // A STORE source fills the names from the store fields and a MERCHANT source fills them
        // from the merchant fields; any other source leaves both fields for the user to type.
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
            default:
                break;
        }

        if (savedInstanceState != null) {
            businessLicenseTypePosition = savedInstanceState.getInt("key_business_license_type_position");
            // The list field is null on a fresh instance, so it must be built before
            // updateLicenseTypeText indexes into it. After a restore, businessLicenseType is set
            // from the saved position, and this happens even when the user never picked one.
            initLicenseTypes();
            updateLicenseTypeText();

            area = savedInstanceState.getParcelable("key_area");
            city = savedInstanceState.getParcelable("key_city");
            province = savedInstanceState.getParcelable("key_province");

            tradeTypeId = savedInstanceState.getString("key_trade_type_id");
            tradeTypeName = savedInstanceState.getString("key_trade_type_name");
        }

        // Runs last so that resubmitted data overrides both the params and the saved state.
        restoreFromConfig();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_info_ke_shang;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved as a boxed Integer, which the getInt call in onViewCreated reads back as an int.
        outState.putSerializable("key_business_license_type_position", businessLicenseTypePosition);

        outState.putParcelable("key_area", area);
        outState.putParcelable("key_city", city);
        outState.putParcelable("key_province", province);

        outState.putString("key_trade_type_id", tradeTypeId);
        outState.putString("key_trade_type_name", tradeTypeName);

        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.id_tv_previous_step)
    public void previousStep(View view) {
        // The click filter, keyed by class name, drops a repeated tap so that one press moves back
        // at most one step.
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            KeyboardUtils.hideKeyboard(getActivity());
            ((StepActivity) getActivity()).goToPreviousStep();
        }
    }

    @OnClick(R.id.id_tv_next_step)
    public void nextStep(View view) {
        // Here the keyboard is hidden before the double-click check, so even a filtered tap hides
        // it.
        KeyboardUtils.hideKeyboard(getActivity());
        // Validation runs as one chain. Each field is checked only after all earlier ones pass,
        // and the first failure shows an inline error or a toast and stops the chain. Request
        // setters run as each field passes, so an attempt that stops partway has already written
        // the earlier fields into the request.
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
                /**
                 * 商户全称（中文）需校验
                 */
                    if (StringUtils.isBlank(mTvMerchantFullName.getText())) {
                        ViewUtils.showError(mTvMerchantFullName, R.string.please_input_merchant_full_name);
                    } else if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(mTvMerchantFullName.getText()))) {
                        ViewUtils.showError(mTvMerchantFullName, R.string.support_merchant_full_name);
                    } else if(ValidationUtils.isAllDigits(StringUtils.removeSpaces(mTvMerchantFullName.getText()))){
                        ViewUtils.showError(mTvMerchantFullName, R.string.number_merchant_full_name);
                    } else {
                        request.setFullNameCn(StringUtils.removeSpaces(mTvMerchantFullName.getText()));

                        /**
                         * 商户简称需校验
                         */
                        if (StringUtils.isBlank(mTvMerchantName.getText())) {
                            ViewUtils.showError(mTvMerchantName, R.string.please_input_merchant_name);
                        } else if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(mTvMerchantName.getText()).toString())) {
                                    ViewUtils.showError(mTvMerchantName, R.string.support_merchant_name);
                        } else  if (ValidationUtils.isAllDigits(StringUtils.removeSpaces(mTvMerchantName.getText()))) {
                            ViewUtils.showError(mTvMerchantName, R.string.number_merchant_name);
                        } else {
                            request.setNameCn(StringUtils.removeSpaces(mTvMerchantName.getText()));
                            // The check reads the picker or resubmit fields, not the category text
                            // view, and needs both the id and the name.
                            if (TextUtils.isEmpty(tradeTypeId) || TextUtils.isEmpty(tradeTypeName)) {
                                ToastUtils.showShort(getActivity(), R.string.please_choose_business_category);
                            } else {
                                request.setBusinessCategory(tradeTypeId);
                                request.setBusinessCategoryName(tradeTypeName);
                                /**
                                 * 客服电话必填
                                 */
                                String phone = StringUtils.removeSpaces(mTvPrincipalPhone.getText());
                                 // The customer phone only has to be non-blank; no format check is
                                 // made on it.
                                 if(StringUtils.isBlank(phone)){
                                    ViewUtils.showError(mTvPrincipalPhone,R.string.please_input_consumer_hot_line);
                                }else{
                                     request.setCustomerPhone(phone);
                                     if (province == null || city == null || area == null) {
                                         ToastUtils.showShort(getActivity(), R.string.please_choose_merchant_area);
                                     } else {
                                         // The name and code of each region level are stored as
                                         // separate request fields.
                                         request.setProvince(province.getAreaName());
                                         request.setProvinceId(province.getAreaCode());
                                         request.setCity(city.getAreaName());
                                         request.setCityId(city.getAreaCode());
                                         request.setArea(area.getAreaName());
                                         request.setAreaId(area.getAreaCode());
                                         /**
                                          * 商户地址
                                          * 注册地址必填
                                          */

                                     if (StringUtils.isBlank(mTvDetailAddress.getText())) {
                                             ViewUtils.showError(mTvDetailAddress, R.string.please_input_merchant_detail_address);
                                     } else if(!ValidationUtils.isValidAddress( StringUtils.removeSpaces(mTvDetailAddress.getText()))){
                                             ViewUtils.showError(mTvDetailAddress, R.string.merchant_address_format_error);
                                     } else{
                                    request.setAddress(StringUtils.removeSpaces(mTvDetailAddress.getText()));
                                     if (businessLicenseType == null) {
                                         ToastUtils.showShort(getActivity(), R.string.please_choose_business_license_type);
                                     } else {
                                         request.setBusinessLicenseType(businessLicenseType.getCode());
                                         if (StringUtils.isBlank(mTvLicenseNo.getText())) {
                                             ViewUtils.showError(mTvLicenseNo, R.string.please_input_business_license_no);
                                           } else if(StringUtils.countNonSpace(mTvLicenseNo.getText()) !=15 && StringUtils.countNonSpace(mTvLicenseNo.getText()) !=18){
                                             ViewUtils.showError(mTvLicenseNo,R.string.support_license_no);
                                         } else {
                                             request.setBusinessLicenseNo(StringUtils.removeSpaces(mTvLicenseNo.getText()));
                                                 // Contact email, contact phone and remark are
                                                 // optional and are copied without any check. The
                                                 // settlement step is shown only after every required
                                                 // field has passed.
                                                 request.setContactEmail(StringUtils.removeSpaces(mEtContactEmail.getText()));
                                                 request.setContactPhone(StringUtils.removeSpaces(mEtContactPhone.getText()));
                                                 request.setRemark(StringUtils.removeSpaces(mEtRemark.getText()));
                                                 ((KeShangIncomingActivity) getActivity()).showSettlementStep();
                                                 }
                                         }
                                     }
                                 }
                                 }
                            }
                        }
                    }
            }
    }

    @OnClick(R.id.id_address_layout)
    public void selectAddress(View view) {
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            // The choice comes back through onSelected.
            RegionPicker.getInstance().showPicker(getActivity(), this);
        }
    }

    @OnClick(R.id.id_license_type_layout)
    public void selectBusinessLicenseType(View view) {
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            // The list must exist before it is handed to the picker, and the current position
            // preselects the matching row.
            initLicenseTypes();
            PickerContract.OptionPicker optionPicker = new PickerContract.OptionPicker(getActivity());
            // The picker id is the row's view id, which is how onOptionSelected tells which picker
            // answered.
            optionPicker.setItems(businessLicenseTypes).setPickerId(R.id.id_license_type_layout)
                    .setTitle(R.string.select_business_license_type)
                    .setListener(this)
                    .setSelectedIndex(businessLicenseTypePosition);
            optionPicker.show();
        }
    }

    @OnClick(R.id.id_operate_category_layout)
    public void selectBusinessCategory(View view) {
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            categoryPicker.show(getActivity(), this);
        }
    }

    @Override
    public void onOptionSelected(int id, int data1, int data2, int data3) {
        // Only the license type picker is handled; data1 is the chosen index and data2 and data3
        // are ignored.
        switch (id) {
            case R.id.id_license_type_layout:
                businessLicenseTypePosition = data1;
                updateLicenseTypeText();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCategorySelected(Category category1, Category category2, Category category3) {
        // Only the third-level id is kept. The stored name and the displayed name use different
        // format resources, so their layout can differ.
        tradeTypeId = String.valueOf(category3.getC_id());
        tradeTypeName = getString(R.string.category_first_second_third, category1.getName(),
                category2.getName(), category3.getName());
        mTvBusinessCategory.setText(getString(R.string.category_first_second_third_show, category1.getName(),
                category2.getName(), category3.getName()));
    }

    @Override
    public void onSelected(Region province, Region city, Region district) {
        // All three region fields are replaced together, and the area text shows the three names.
        this.province = province;
        this.city = city;
        this.area = district;
        mTvAddress.setText(getString(R.string.province_city_area, province.getAreaName(),
                city.getAreaName(), district.getAreaName()));
    }

    private void updateLicenseTypeText() {
        // The position must fall inside the list; its callers pass either a picker index or a
        // saved one.
        businessLicenseType = businessLicenseTypes.get(businessLicenseTypePosition);
        mTvBusinessLicenseType.setText(businessLicenseType.toString());
    }

    private void initLicenseTypes() {
        if (businessLicenseTypes == null) {
            businessLicenseTypes = Arrays.asList(BusinessLicenseType.values());
        }
    }

    private void restoreFromConfig() {
        KeShangIncomingActivity activity = (KeShangIncomingActivity) getActivity();
        // Runs only when the activity carries resubmit data; otherwise the fields keep what params
        // and saved state gave them.
        if (activity.hasResubmit()) {
            KeShangConfigDetail resubmit = activity.getResubmit();
            mTvMerchantFullName.setText(resubmit.getFullNameCn());
            mTvMerchantName.setText(resubmit.getNameCn());
            tradeTypeId = resubmit.getBusinessCategory();
            tradeTypeName = resubmit.getBusinessCategoryName();
            // The stored name keeps its comma-separated form, while the display turns each comma
            // into a hyphen, so "A,B,C" is shown as "A-B-C".
            mTvBusinessCategory.setText(resubmit.getBusinessCategoryName().replaceAll(",","-"));
            mTvPrincipalPhone.setText(resubmit.getCustomerPhone());

            // The regions are rebuilt from names and codes alone, which is all nextStep reads from
            // them.
            province = new Region();
            province.setAreaName(resubmit.getProvince());
            province.setAreaCode(resubmit.getProvinceId());

            city = new Region();
            city.setAreaName(resubmit.getCity());
            city.setAreaCode(resubmit.getCityId());

            area = new Region();
            area.setAreaName(resubmit.getArea());
            area.setAreaCode(resubmit.getAreaId());
            mTvAddress.setText(getString(R.string.province_city_area, resubmit.getProvince(),
                    resubmit.getCity(), resubmit.getArea()));

            mTvDetailAddress.setText(resubmit.getAddress());


            // codeOf turns the stored code back into an enum constant, and taking its ordinal
            // keeps the position in step with the list built from values().
            businessLicenseType = BusinessLicenseType.codeOf(resubmit.getBusinessLicenseType());
            businessLicenseTypePosition = businessLicenseType.ordinal();
            mTvBusinessLicenseType.setText(businessLicenseType.toString());
            mTvLicenseNo.setText(resubmit.getBusinessLicenseNo());

            mEtContactEmail.setText(resubmit.getContactEmail());
            mEtContactPhone.setText(resubmit.getContactPhone());
            mEtRemark.setText(resubmit.getRemark());
        }
    }
}
