/*
 * Collects the merchant details for one step of a multi-step flow: merchant type, full and short
 * names, business category, contact phone with SMS code, region and detail address, plus fields
 * that depend on the type. Choosing a merchant type inflates one of three MerchantInfoSection
 * subclasses into mContent, and that section's validate decides which extra fields are required.
 * The next-step button runs validateMerchantInfo, which checks the shared fields and then the
 * section's own, copying each accepted value into the shared request before handing the type and
 * full name to the host activity. Until a type is chosen, the parent view lets touches through
 * only on the type row. Resubmitted detail from the host prefills the fields after any saved state
 * is restored.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.StepActivity;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.general.incoming.IncomingActivity;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.Region;
import com.dormetia.lianfutong.model.SmsSendResult;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.model.WangShangBusinessCategory;
import com.dormetia.lianfutong.model.WangShangIncomingDetail;
import com.dormetia.lianfutong.model.WangShangIncomingRequest;
import com.dormetia.lianfutong.model.WangShangMerchantType;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.RegionPicker;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.source.AssetLoader;
import com.dormetia.lianfutong.utils.weight.ParentViewGroup;
import com.dormetia.lianfutong.utils.weight.OptionPicker;
import com.dormetia.lianfutong.utils.weight.PickerListener;

import java.util.Arrays;
import java.util.List;

/**
 * The host must be both an IncomingActivity and a WangShangIncomingActivity, because both casts
 * are made below. The presenter reports SMS results through showSmsResult, and picker and region
 * choices arrive through the implemented listener interfaces.
 */
public class WangShangMerchantInfoFragment extends StepFragment<WangShangMerchantInfoPresenter, WangShangIncomingRequest> implements SmsContract.View2, RegionPicker.OnRegionSelectedListener, ParentViewGroup.OnInterceptListener, PickerListener {

    @BindView(R.id.id_tv_sms_code)
    TextView mTvSmsCode;
    @BindView(R.id.id_tv_get_sms)
    TextView mTvGetSms;
    @BindView(R.id.id_tv_merchant_type)
    TextView mTvMerchantType;
    @BindView(R.id.id_tv_principal_phone)
    EditText mTvPrincipalPhone;
    @BindView(R.id.id_tv_merchant_belong_area)
    TextView mTvAddress;
    @BindView(R.id.id_tv_detail_address)
    TextView mTvDetailAddress;
    @BindView(R.id.id_tv_merchant_full_name)
    EditText mTvMerchantFullName;
    @BindView(R.id.id_tv_name)
    EditText mTvName;
    @BindView(R.id.id_tv_category)
    TextView mTvBusinessCategory;
    @BindView(R.id.id_content)
    ViewGroup mContent;
    @BindView(R.id.id_parent)
    ParentViewGroup mParent;
    @BindView(R.id.id_merchant_type_layout)
    View mMerchantTypeLayout;

    /**
     * Category list loaded lazily from the asset named wang_shang_business_category and then
     * cached. The category picker's indices and businessCategoryPosition both index into it.
     */
    private List<WangShangBusinessCategory> businessCategories;
    /**
     * Ordinal of merchantType in WangShangMerchantType.values(), or -1 while none is chosen. The
     * type picker's items come from the same values() array, so a picker index and this position
     * name the same constant.
     */
    private int merchantTypePosition = -1;
    /**
     * Index into businessCategories, or -1 while no category is chosen. It is restored as-is, and
     * a restore looks up a category only for a non-negative index.
     */
    private int businessCategoryPosition = -1;
    /**
     * Null until a type is picked, restored or prefilled. onIntercept and createMerchantSection
     * depend on whether it is set.
     */
    private WangShangMerchantType merchantType;
    private WangShangBusinessCategory businessCategory;
    /**
     * Section for the current merchantType. It is replaced on each type change, which re-inflates
     * mContent and drops anything typed into the previous section's fields.
     */
    private MerchantInfoSection merchantSection;
    /**
     * Set together by onSelected or fillFromDetail; validateAddress requires all three to be
     * non-null.
     */
    private Region province, city, area;

    /**
     * Params travels in the arguments under key_params and is read back in onViewCreated, so a
     * fragment built without these arguments has nothing to read there.
     */
    public static WangShangMerchantInfoFragment newInstance(Params params) {
        WangShangMerchantInfoFragment wangShangMerchantInfoFragment = new WangShangMerchantInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_params", params);
        wangShangMerchantInfoFragment.setArguments(bundle);
        return wangShangMerchantInfoFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_info_wang_shang;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so the bus holds this fragment from
        // creation until destruction.
        AppBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host is cast to IncomingActivity here and to WangShangIncomingActivity in
        // fillFromDetail and nextStep.
        IncomingActivity activity = (IncomingActivity) getActivity();
        activity.getScrollView().scrollTo(0, 0);

        Params params = (Params) getArguments().getParcelable("key_params");
        Source source = params.getSource();
        // Prefills the two name fields from the store or merchant names in Params; any other
        // source leaves them as inflated. fillFromDetail may overwrite both afterwards.
        switch (source) {
            case STORE:
                mTvName.setText(params.getStoreName());
                mTvMerchantFullName.setText(params.getStoreFullName());
                break;
            case MERCHANT:
                mTvName.setText(params.getMerchantName());
                mTvMerchantFullName.setText(params.getMerchantFullName());
                break;
        }

        // From here on, touches in mParent are screened by onIntercept.
        mParent.setListener(this);

        if (savedInstanceState != null) {
            merchantTypePosition = savedInstanceState.getInt("key_merchant_type_position");
            // -1 means no merchant type was chosen before the state was saved
            if (merchantTypePosition >= 0) {
                merchantType = WangShangMerchantType.values()[merchantTypePosition];
                // Recreating the section inflates a fresh, empty layout for the restored type.
                createMerchantSection();
                mTvMerchantType.setText(merchantType.getName());
            }

            businessCategoryPosition = savedInstanceState.getInt("key_business_category_position");
            // -1 means no business category was chosen before the state was saved
            if (businessCategoryPosition >= 0) {
                // The list is loaded before the saved index is used, since businessCategories
                // itself is not saved.
                loadBusinessCategories();
                businessCategory = businessCategories.get(businessCategoryPosition);
                mTvBusinessCategory.setText(businessCategory.getName());
            }

            // Regions come back from the bundle as saved; this code does not rebuild the
            // mTvAddress label from them.
            area = (Region) savedInstanceState.getParcelable("key_area");
            city = (Region) savedInstanceState.getParcelable("key_city");
            province = (Region) savedInstanceState.getParcelable("key_province");
        }

        // Runs after the restore, so a resubmitted detail overrides the restored type, category
        // and regions.
        fillFromDetail();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the two positions and three regions are written here; the text fields and section
        // contents are not stored by this method.
        outState.putSerializable("key_merchant_type_position", merchantTypePosition);
        outState.putSerializable("key_business_category_position", businessCategoryPosition);
        outState.putParcelable("key_area", area);
        outState.putParcelable("key_city", city);
        outState.putParcelable("key_province", province);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A countdown left over from an earlier visit is cancelled when the fragment is shown
        // again, and the button is reset as when the countdown ends.
        if (!hidden && smsTimer != null) {
            smsTimer.cancel();
            smsTimer.onFinish();
        }
    }

    /**
     * Countdown for the get-SMS button, replaced on each accepted click and also cancelled and
     * finished by onHiddenChanged.
     */
    private CountDownTimer smsTimer;

    @OnClick(R.id.id_tv_get_sms)
    public void getSms(View sender) {
        // ClickFilter, keyed by this class name and the clicked view, drops a repeated tap; the
        // other click handlers use the same guard.
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), sender)) {
            return;
        }

        KeyboardUtils.hideKeyboard(getActivity());
        // Same phone checks as validatePhoneAndSms, but nothing is written to request here; the
        // number only goes to the presenter.
        if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvPrincipalPhone))) {
            ViewUtils.showError(mTvPrincipalPhone, R.string.please_input_name_phone);
            return;
        }

        if (!ValidationUtils.isPhoneNumber(VdsAgent.trackEditTextSilent(mTvPrincipalPhone).toString())) {
            ViewUtils.showError(mTvPrincipalPhone, R.string.phone_number_format_error);
            mTvPrincipalPhone.setSelection(VdsAgent.trackEditTextSilent(mTvPrincipalPhone).length());
            return;
        }

        // 60-second countdown ticking once a second; a tick with 59000 ms left shows 59 in the
        // label through get_sms_code_format.
        smsTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks are skipped once the fragment is detached, so getString is not called
                // without a host.
                if (isAdded()) {
                    mTvGetSms.setText(getString(R.string.get_sms_code_format, String.valueOf(millisUntilFinished / 1000)));
                }
            }

            @Override
            public void onFinish() {
                // Re-enables the button and restores its label; onHiddenChanged also calls this
                // directly.
                mTvGetSms.setEnabled(true);
                mTvGetSms.setText(R.string.get_sms_code);
            }
        };
        // The timer starts and the button is disabled before the request is sent, so the wait
        // applies even when sending fails; showSmsResult does not re-enable the button.
        smsTimer.start();
        mTvGetSms.setEnabled(false);
        // Spaces are stripped, so a number typed in spaced groups is sent as one unbroken digit
        // string.
        presenter.getSmsCode(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvPrincipalPhone)));
    }

    @Override
    public void showSmsResult(SmsSendResult smsSendResult) {
        // A toast appears only for a non-null result whose RespInfo status equals S; any other
        // outcome is silent.
        if (smsSendResult != null) {
            SmsSendResult.RespInfo respInfo = smsSendResult.getRespInfo();
            if (respInfo != null && TextUtils.equals("S", respInfo.getResultStatus())) {
                ToastUtils.showShort(getActivity(), "短信正在发送");
            }
        }
    }

    @OnClick(R.id.id_tv_previous_step)
    public void previousStep(View sender) {
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), sender)) {
            return;
        }

        KeyboardUtils.hideKeyboard(getActivity());
        // The host is cast to StepActivity to move back a step.
        if (getActivity() != null) {
            ((StepActivity) getActivity()).goToPreviousStep();
        }
    }

    @OnClick(R.id.id_tv_next_step)
    public void nextStep(View sender) {
        // The null check comes before the click filter, so a tap while detached does nothing.
        if (getActivity() == null || ClickFilter.getInstance().isDoubleClick(getClass().getName(), sender)) {
            return;
        }

        KeyboardUtils.hideKeyboard(getActivity());
        // A null section means no merchant type was chosen; the method then returns without a
        // message.
        if (merchantSection == null || !merchantSection.validateMerchantInfo()) {
            return;
        }

        ((WangShangIncomingActivity) getActivity()).showSettlement(merchantType, request.getFullNameCn());
    }

    @OnClick(R.id.id_iv_glossary)
    public void glossary(View sender) {
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), sender)) {
            return;
        }

        KeyboardUtils.hideKeyboard(getActivity());
        Intent intent = new Intent(getActivity(), MerchantTypeGlossaryActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.id_address_layout)
    public void selectAddress(View sender) {
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), sender)) {
            return;
        }

        // The picker reports back through onSelected.
        RegionPicker.getInstance().showPicker(getActivity(), this);
    }

    @OnClick(R.id.id_merchant_type_layout)
    public void selectMerchantType(View sender) {
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), sender)) {
            return;
        }

        // Items are the enum constants in declaration order, so the chosen index is an ordinal.
        List types = Arrays.asList(WangShangMerchantType.values());
        OptionPicker picker = new OptionPicker(getActivity());

        // The picker id lets onOptionSelected tell this picker from the category picker, and the
        // current position, -1 when none is chosen, is passed as the preselected index.
        picker.setItems(types)
                .setPickerId(R.id.id_merchant_type_layout)
                .setTitle(R.string.select_merchant_type)
                .setListener(this)
                .setSelectedIndex(merchantTypePosition);
        picker.show();
    }

    @OnClick(R.id.id_operate_category_layout)
    public void selectBusinessCategory(View sender) {
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), sender)) {
            return;
        }

        // The first call loads the list; later calls reuse the cached one.
        loadBusinessCategories();
        OptionPicker picker = new OptionPicker(getActivity());

        picker.setItems(businessCategories)
                .setPickerId(R.id.id_operate_category_layout)
                .setTitle(R.string.select_operate_category)
                .setListener(this)
                .setSelectedIndex(businessCategoryPosition);
        picker.show();
    }

    @Override
    public void onOptionSelected(int pickId, int option1, int option2, int option3) {
        // pickId is the layout id each picker was given through setPickerId. Only option1 is used
        // here.
        switch (pickId) {
            case R.id.id_operate_category_layout:
                applyBusinessCategory(option1);
                break;
            case R.id.id_merchant_type_layout:
                applyMerchantType(option1);
                break;
        }
    }

    private void applyBusinessCategory(int index) {
        loadBusinessCategories();
        List<WangShangBusinessCategory> businessCategories = this.businessCategories;
        // index comes from the picker built over this same list, so it is used directly without a
        // range check.
        businessCategoryPosition = index;
        businessCategory = businessCategories.get(index);
        mTvBusinessCategory.setText(businessCategory.getName());
    }

    private void loadBusinessCategories() {
        // Loads only when the list is null; fillFromDetail replaces the list regardless of the
        // cache.
        if (businessCategories == null) {
            businessCategories = AssetLoader.loadFromAssets(getActivity(), "wang_shang_business_category", WangShangBusinessCategory.class);
        }
    }

    /**
     * For a natural person, text containing "公司" only raises a warning. The field is not blocked
     * here. For a company, the full name is mirrored into the corporate field of section CompanyMerchantInfo.
     */
    @OnTextChanged(R.id.id_tv_merchant_full_name)
    public void afterTextChanged(Editable s) {
        // Only the natural person type warns; other types except COMPANY ignore the change.
        if (merchantType == WangShangMerchantType.NATURAL_PERSON) {
            if (s != null && s.toString().contains("公司")) {
                ToastUtils.showLong(getActivity(), R.string.disallow_contains_company);
                // Moves the cursor to the end after the warning toast.
                mTvMerchantFullName.setSelection(s.length());
            }

        } else if (merchantType == WangShangMerchantType.COMPANY) {
            // Each edit of the full name overwrites the company section's corporate field.
            if (merchantSection instanceof CompanyMerchantInfo) {
                ((CompanyMerchantInfo) merchantSection).mTvCorporate.setText(s);
            }
        }
    }

    @OnTextChanged(R.id.id_tv_name)
    public void afterTextChanged1(Editable s) {
        // The short name gets the same natural person warning, without the corporate mirroring.
        if (merchantType == WangShangMerchantType.NATURAL_PERSON) {
            if (s != null && s.toString().contains("公司")) {
                ToastUtils.showLong(getActivity(), R.string.disallow_contains_company);
                mTvName.setSelection(s.length());
            }
        }
    }

    private void applyMerchantType(int index) {
        // Re-picking the current type returns early, keeping the existing section and whatever was
        // typed into it.
        if (index == merchantTypePosition) {
            return;
        }

        WangShangMerchantType[] types = WangShangMerchantType.values();
        merchantTypePosition = index;
        // index is a WangShangMerchantType ordinal, matching the picker built from values().
        merchantType = types[index];

        if (merchantType != null) {
            // Switching type builds a new section, discarding the previous section's inputs.
            createMerchantSection();
            mTvMerchantType.setText(merchantType.getName());

            // A new company section starts empty, so the current full name is copied into its
            // corporate field once; later edits are mirrored by afterTextChanged.
            if (merchantType == WangShangMerchantType.COMPANY && merchantSection instanceof CompanyMerchantInfo) {
                ((CompanyMerchantInfo) merchantSection).mTvCorporate.setText(VdsAgent.trackEditTextSilent(mTvMerchantFullName));
            }
        }
    }

    private void createMerchantSection() {
        // merchantType must be set first, because switching on a null enum throws
        // NullPointerException. Each case's constructor replaces mContent's children with its own
        // layout.
        switch (merchantType) {
            case COMPANY:
                merchantSection = new CompanyMerchantInfo(R.layout.ws_merchant_info_c);
                break;
            case GONG_SHANG_HU:
                merchantSection = new GongShangHuMerchantInfo(R.layout.ws_merchant_info_g);
                break;
            case NATURAL_PERSON:
                merchantSection = new NaturalPersonMerchantInfo(R.layout.ws_merchant_info_n);
                break;
        }
    }

    @Override
    public void onSelected(Region province, Region city, Region area) {
        // Stores all three regions, and the label joins their area names through the
        // province_city_area format.
        this.area = area;
        this.city = city;
        this.province = province;
        mTvAddress.setText(getString(R.string.province_city_area,
                province.getAreaName(),
                city.getAreaName(),
                area.getAreaName()));
    }

    // Until a merchant type is chosen, only touches on the merchant type row get through.
    @Override
    public boolean onIntercept(MotionEvent event) {
        if (merchantType == null) {
            // The row's bounds are compared with the event position using strict inequalities, so
            // a touch exactly on an edge counts as outside and is refused with a toast.
            int left = mMerchantTypeLayout.getLeft();
            int top = mMerchantTypeLayout.getTop();
            int right = mMerchantTypeLayout.getRight();
            int bottom = mMerchantTypeLayout.getBottom();

            float x = event.getX();
            float y = event.getY();

            if (x > left && x < right && y > top && y < bottom) {
                return true;
            }

            ToastUtils.showShort(getActivity(), "请选择商户类型");
            return false;
        }

        // Once a type is chosen, every touch gets through.
        return true;
    }

    /**
     * The natural person section adds no fields: validate checks only phone, SMS code and address,
     * and fillDetail has nothing extra to prefill.
     */
    class NaturalPersonMerchantInfo extends MerchantInfoSection {

        public NaturalPersonMerchantInfo(int layout) {
            super(layout);
        }

        @Override
        public boolean validate() {
            return validatePhoneAndSms() && validateAddress();
        }

        @Override
        public void fillDetail(WangShangIncomingDetail detail) {
        }

    }

    /**
     * The company section requires a license number, corporate, contact person and that person's
     * ID card number, then phone, SMS code and address.
     */
    class CompanyMerchantInfo extends MerchantInfoSection {

        @BindView(R.id.id_tv_license_no)
        TextView mTvLicenseNo;
        @BindView(R.id.id_tv_corporate)
        TextView mTvCorporate;
        @BindView(R.id.id_tv_principal)
        TextView mTvPrincipal;
        @BindView(R.id.id_tv_principal_credentials)
        EditText mTvPrincipalCredentials;

        public CompanyMerchantInfo(int layout) {
            super(layout);
        }

        @Override
        boolean validate() {
            if (StringUtils.isBlank(mTvLicenseNo.getText())) {
                ViewUtils.showError(mTvLicenseNo, R.string.please_input_business_license_no);
                return false;
            }

            // The license must have 15 or 18 non-space characters; for example, 16 characters fail
            // here.
            if (StringUtils.countNonSpace(mTvLicenseNo.getText()) != 15 && StringUtils.countNonSpace(mTvLicenseNo.getText()) != 18) {
                ViewUtils.showError(mTvLicenseNo, R.string.support_license_no);
                return false;
            }
            // Written before the later checks, so request keeps the license number even if a later
            // field fails.
            request.setBusinessLicenseNo(StringUtils.removeSpaces(mTvLicenseNo.getText()));

            if (StringUtils.isBlank(mTvCorporate.getText())) {
                ViewUtils.showError(mTvCorporate, R.string.please_input_corporate);
                return false;
            }

            // The contact name is checked with its spaces removed.
            String principal = StringUtils.removeSpaces(mTvPrincipal.getText());
            if (StringUtils.isBlank(principal)) {
                ViewUtils.showError(mTvPrincipal, R.string.please_input_principal);
                return false;
            }

            if (!ValidationUtils.isChineseName(principal)) {
                ViewUtils.showError(mTvPrincipal, R.string.support_principal);
                return false;
            }

            String holdingNo = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvPrincipalCredentials));
            // No separate blank check is made; a blank ID field reaches isIdCard as an empty
            // string.
            if (!ValidationUtils.isIdCard(holdingNo)) {
                ViewUtils.showError(mTvPrincipalCredentials, R.string.card_holder_id_card_number_format_error);
                mTvPrincipalCredentials.setSelection(holdingNo.length());
                return false;
            }
            // These four fields are set only after the principal and ID checks pass, and the same
            // ID number fills both certificate fields.
            request.setCompanyCorporation(StringUtils.removeSpaces(mTvCorporate.getText()));
            request.setContactName(principal);
            request.setCertificateHolderNo(holdingNo);
            request.setCertificateNo(holdingNo);

            if (!validatePhoneAndSms()) {
                return false;
            }

            return validateAddress();
        }

        @Override
        public void fillDetail(WangShangIncomingDetail detail) {
            // Called from fillFromDetail right after the section is created.
            mTvLicenseNo.setText(detail.getBusinessLicenseNo());
            mTvCorporate.setText(detail.getCompanyCorporation());
            mTvPrincipal.setText(detail.getContactName());
            mTvPrincipalCredentials.setText(detail.getCertificateHolderNo());
        }
    }

    /**
     * The GONG_SHANG_HU section adds only a license number to the shared checks, then phone, SMS
     * code and address.
     */
    class GongShangHuMerchantInfo extends MerchantInfoSection {

        @BindView(R.id.id_tv_license_no)
        TextView mTvLicenseNo;

        public GongShangHuMerchantInfo(int layout) {
            super(layout);
        }

        @Override
        boolean validate() {
            if (StringUtils.isBlank(mTvLicenseNo.getText())) {
                ViewUtils.showError(mTvLicenseNo, R.string.please_input_business_license_no);
                return false;
            }

            // Same 15-or-18 rule as the company section.
            if (StringUtils.countNonSpace(mTvLicenseNo.getText()) != 15 && StringUtils.countNonSpace(mTvLicenseNo.getText()) != 18) {
                ViewUtils.showError(mTvLicenseNo, R.string.support_license_no);
                return false;
            }

            request.setBusinessLicenseNo(StringUtils.removeSpaces(mTvLicenseNo.getText()));

            if (!validatePhoneAndSms()) {
                return false;
            }

            return validateAddress();
        }

        @Override
        public void fillDetail(WangShangIncomingDetail detail) {
            mTvLicenseNo.setText(detail.getBusinessLicenseNo());
        }
    }

    /**
     * The constructor swaps the subclass's layout into mContent and binds its fields.
     * validateMerchantInfo checks the shared fields and then calls the subclass's validate.
     */
    abstract class MerchantInfoSection {

        MerchantInfoSection(int layout) {
            // Old views are removed first, so mContent holds only the new section's layout.
            mContent.removeAllViews();
            LayoutInflater.from(getActivity()).inflate(layout, mContent, true);
            // Binds the subclass's @BindView fields against mContent, where its layout was just
            // inflated.
            ButterKnife.bind(this, mContent);
        }

        boolean validateMerchantInfo() {
            // The type is written first, so request records it even when a later check fails.
            request.setMerchantType(merchantType.getType());
            if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvMerchantFullName))) {
                ViewUtils.showError(mTvMerchantFullName, R.string.please_input_merchant_full_name);
                return false;
            }
            // Checks run on the text with spaces removed, in the order blank, illegal characters,
            // all digits, then the natural person rule. The first failure shows an error and stops
            // the rest.
            if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvMerchantFullName)))) {
                ViewUtils.showError(mTvMerchantFullName, R.string.support_merchant_full_name);
                return false;
            }
            if (ValidationUtils.isAllDigits(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvMerchantFullName)))) {
                ViewUtils.showError(mTvMerchantFullName, R.string.number_merchant_full_name);
                return false;
            }
            if (merchantType == WangShangMerchantType.NATURAL_PERSON && StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvMerchantFullName)).contains("公司")) {
                ViewUtils.showError(mTvMerchantFullName, R.string.disallow_contains_company);
                return false;
            }
            // The accepted full name is stored with spaces removed.
            request.setFullNameCn(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvMerchantFullName)));


            if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvName))) {
                ViewUtils.showError(mTvName, R.string.please_input_merchant_name);
                return false;
            }
            if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvName)))) {
                ViewUtils.showError(mTvName, R.string.support_merchant_name);
                return false;
            }
            if (ValidationUtils.isAllDigits(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvName)))) {
                ViewUtils.showError(mTvName, R.string.number_merchant_name);
                return false;
            }
            if (merchantType == WangShangMerchantType.NATURAL_PERSON && StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvName)).contains("公司")) {
                ViewUtils.showError(mTvName, R.string.disallow_contains_company);
                return false;
            }
            request.setNameCn(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvName)));

            // A missing category is reported with a toast, since it has no text field to mark.
            if (businessCategory == null) {
                ToastUtils.showShort(getActivity(), R.string.please_choose_business_category);
                return false;
            }

            request.setBusinessCategory(businessCategory.getCode());
            request.setBusinessCategoryName(businessCategory.getName());

            // Type-specific checks run last, and only after every shared field has passed.
            return validate();
        }

        /**
         * Used by all three sections. It returns true only after both the phone and the code have
         * been stored in request.
         */
        boolean validatePhoneAndSms() {
            if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvPrincipalPhone))) {
                ViewUtils.showError(mTvPrincipalPhone, R.string.please_input_name_phone);
                return false;
            }

            if (!ValidationUtils.isPhoneNumber(VdsAgent.trackEditTextSilent(mTvPrincipalPhone).toString())) {
                ViewUtils.showError(mTvPrincipalPhone, R.string.phone_number_format_error);
                mTvPrincipalPhone.setSelection(VdsAgent.trackEditTextSilent(mTvPrincipalPhone).length());
                return false;
            }
            request.setCustomerPhone(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvPrincipalPhone)));

            if (StringUtils.isBlank(mTvSmsCode.getText())) {
                ViewUtils.showError(mTvSmsCode, R.string.please_input_sms_code);
                return false;
            }

            // Fewer than 6 non-space characters fails; for example, 12 34 5 has 5 and is rejected,
            // while 6 or more pass.
            if (StringUtils.countNonSpace(mTvSmsCode.getText()) < 6) {
                ViewUtils.showError(mTvSmsCode, R.string.sms_code_format_error);
                return false;
            }

            request.setAuthCode(StringUtils.removeSpaces(mTvSmsCode.getText()));
            return true;
        }

        boolean validateAddress() {
            // The three regions come from onSelected, a restore or fillFromDetail.
            if (province == null || city == null || area == null) {
                ToastUtils.showShort(getActivity(), R.string.please_choose_merchant_area);
                return false;
            }

            // Region names and codes are written before the detail address is checked.
            request.setProvince(province.getAreaName());
            request.setProvinceId(province.getAreaCode());
            request.setCity(city.getAreaName());
            request.setCityId(city.getAreaCode());
            request.setArea(area.getAreaName());
            request.setAreaId(area.getAreaCode());

            if (StringUtils.isBlank(mTvDetailAddress.getText())) {
                ViewUtils.showError(mTvDetailAddress, R.string.please_input_merchant_detail_address);
                return false;
            }

            if (!ValidationUtils.isValidAddress(StringUtils.removeSpaces(mTvDetailAddress.getText()))) {
                ViewUtils.showError(mTvDetailAddress, R.string.merchant_address_format_error);
                return false;
            }
            request.setAddress(StringUtils.removeSpaces(mTvDetailAddress.getText()));

            return true;
        }

        abstract boolean validate();

        public abstract void fillDetail(WangShangIncomingDetail detail);

    }

    private void fillFromDetail() {
        WangShangIncomingActivity activity = (WangShangIncomingActivity) getActivity();
        // Without resubmit data, nothing is prefilled.
        if (!activity.hasResubmit()) {
            return;
        }

        WangShangIncomingDetail detail = activity.getResubmit();
        // The position is derived from the ordinal, so a later type picker preselects this type.
        merchantType = WangShangMerchantType.typeOf(detail.getMerchantType());
        merchantTypePosition = merchantType.ordinal();
        mTvMerchantType.setText(merchantType.getName());
        // The section is created here, before fillDetail is called on it below.
        createMerchantSection();

        mTvMerchantFullName.setText(detail.getFullNameCn());
        mTvName.setText(detail.getNameCn());

        String categoryCode = detail.getBusinessCategory();
        // Reloads the list regardless of the cache, then scans for the category whose code
        // matches; with no match, the position and category keep their previous values.
        businessCategories = AssetLoader.loadFromAssets(getActivity(), "wang_shang_business_category", WangShangBusinessCategory.class);
        int size = businessCategories.size();
        for (int i = 0; i < size; i++) {
            WangShangBusinessCategory category = businessCategories.get(i);
            if (TextUtils.equals(categoryCode, category.getCode())) {
                businessCategoryPosition = i;
                businessCategory = category;
                mTvBusinessCategory.setText(businessCategory.getName());
                break;
            }
        }

        // Section-specific fields are filled through the section created above.
        if (merchantSection != null) {
            merchantSection.fillDetail(detail);
        }

        mTvPrincipalPhone.setText(detail.getCustomerPhone());

        // Regions are rebuilt from the detail's names and codes rather than taken from the picker,
        // which is enough for validateAddress.
        province = new Region();
        province.setAreaName(detail.getProvince());
        province.setAreaCode(detail.getProvinceId());

        city = new Region();
        city.setAreaName(detail.getCity());
        city.setAreaCode(detail.getCityId());

        area = new Region();
        area.setAreaCode(detail.getAreaId());
        area.setAreaName(detail.getArea());

        // The label uses the same format as onSelected.
        mTvAddress.setText(getString(R.string.province_city_area, detail.getProvince(), detail.getCity(), detail.getArea()));
        mTvDetailAddress.setText(detail.getAddress());
    }
}
