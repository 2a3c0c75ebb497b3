/*
 * Collects and checks the merchant details of the GUANG_DA onboarding flow and hands them on to
 * the settlement step. The arguments carry a Params object whose source decides which names
 * prefill the form. If the host activity holds an earlier audit to resubmit, its values then
 * overwrite the form and seed the province, city, area and trade selections. Trade, area and
 * merchant type come from pickers and callbacks that store the chosen objects in fields, while the
 * other values are read from the views. nextStep runs its checks from top to bottom and shows only
 * the first failure. Only when every check passes does it copy the cleaned values into the
 * inherited request and advance the activity.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.Area;
import com.dormetia.lianfutong.model.City;
import com.dormetia.lianfutong.model.ConfigureCebAudit;
import com.dormetia.lianfutong.model.ConfigureGdAuditOutRequest;
import com.dormetia.lianfutong.model.MerchantType;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.Province;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.model.Trade;
import com.dormetia.lianfutong.utils.AddressPicker;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.TradePicker;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.weight.PickerContract;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

/**
 * Description: 光大入网商户信息Fragment
 */
public class GuangDaMerchantInfoFragment
        extends StepFragment<BasePresenter<?>, ConfigureGdAuditOutRequest>
        implements AddressPicker.OnAddressSelectedListener, PickerContract.PickerListener {

    @BindView(R.id.id_tv_full_name)
    TextView mTvFullName;
    @BindView(R.id.id_tv_name)
    TextView mTvName;
    @BindView(R.id.id_tv_trade)
    TextView mTvTrade;
    @BindView(R.id.id_tv_merchant_belong_area)
    TextView mTvAddress;
    @BindView(R.id.id_tv_corporate)
    TextView mTvCorporate;
    @BindView(R.id.id_tv_license_no)
    TextView mTvLicenseNo;
    @BindView(R.id.id_tv_merchant_type)
    TextView mTvMerchantType;
    @BindView(R.id.id_tv_contact_phone)
    EditText mTvContactPhone;
    @BindView(R.id.id_tv_contact_email)
    EditText mTvContactEmail;
    @BindView(R.id.id_et_address)
    TextView mEtAddress;

    /**
     * Chosen through the area picker or rebuilt from an audit; nextStep will not continue unless
     * all three are non-null.
     */
    private Province province;
    private City city;
    private Area area;
    /**
     * Set by a bus event or from an audit; nextStep refuses to continue while it is null.
     */
    private Trade trade;
    /**
     * Starts as COMPANY in the constructor, so a type exists even if the picker is never opened;
     * an audit code or a picker choice may replace it.
     */
    private MerchantType merchantType;

    private TradePicker industryPicker;

    /**
     * The index preselected when the merchant-type picker opens; it starts at 1 and then follows
     * the user's last choice.
     */
    private int selectedMerchantTypeIndex = 1;

    public GuangDaMerchantInfoFragment() {
        merchantType = MerchantType.COMPANY;
    }

    /**
     * params is stored under key_params in the arguments so that it survives fragment recreation;
     * onViewCreated reads it back under the same key.
     */
    public static GuangDaMerchantInfoFragment newInstance(Params params) {
        GuangDaMerchantInfoFragment fragment = new GuangDaMerchantInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_info;
    }

    /**=============================== 生命周期 ===============================*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onSelectTrade gets Trade events for
        // the fragment's whole life, including while its view is hidden.
        AppBus.getInstance().register(this);
        // The trade picker is created once per fragment and starts loading before the view exists,
        // so it is ready by the time industryCategory opens it.
        industryPicker = TradePicker.newInstance();
        industryPicker.loadData(getActivity());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Params params = getArguments().getParcelable("key_params");

        // A source other than STORE or MERCHANT leaves both name fields as the layout defines
        // them.
        Source source = params.getSource();
        switch (source) {
            case STORE:
                mTvName.setText(params.getStoreName());
                mTvFullName.setText(params.getStoreFullName());
                break;
            case MERCHANT:
                mTvName.setText(params.getMerchantName());
                mTvFullName.setText(params.getMerchantFullName());
                break;
        }

        ((GuangDaIncomingActivity) getActivity()).getScrollView().smoothScrollTo(0, 0);
        // Runs after the params prefill, so an audit's names take the place of the names from
        // params.
        fillFromAudit();

    }

    private void fillFromAudit() {
        GuangDaIncomingActivity guangDaIncomingActivity = (GuangDaIncomingActivity) getActivity();
        // Only a resubmission fills the form; a first submission keeps the defaults set above.
        if (guangDaIncomingActivity.hasResubmit()) {
            ConfigureCebAudit audit = guangDaIncomingActivity.getResubmit();
            // 商户类型
            if (!TextUtils.isEmpty(audit.getMerchantType())) {
                // If typeOf gives null for the code, the label is left as it was.
                merchantType = MerchantType.typeOf(audit.getMerchantType());
                if (merchantType != null) mTvMerchantType.setText(merchantType.getName());
            }

            mTvFullName.setText(audit.getFullNameCn());
            mTvName.setText(audit.getNameCn());
            mEtAddress.setText(audit.getAddress());
            mTvContactPhone.setText(audit.getContactPhone());

            mTvTrade.setText(audit.getTradeTypeName());
            // Rebuilt from the audit's id and name so that nextStep sees a chosen trade without
            // the picker being reopened.
            trade = new Trade(audit.getTradeTypeId(), audit.getTradeTypeName());

            // The three area objects are rebuilt from the audit's names and ids so the three-field
            // check in nextStep passes without reopening the address picker.
            province = new Province();
            province.setName(audit.getProvince());
            province.setId(String.valueOf(audit.getProvinceId()));

            city = new City();
            city.setName(audit.getCity());
            city.setId(String.valueOf(audit.getCityId()));

            area = new Area();
            area.setId(String.valueOf(audit.getAreaId()));
            area.setName(audit.getArea());

            // Uses the same province_city_area format as onAddressSelected, so both paths show the
            // area the same way.
            mTvAddress.setText(getString(R.string.province_city_area, audit.getProvince(), audit.getCity(), audit.getArea()));

            mTvLicenseNo.setText(audit.getBusinessLicenseNo());
            mTvContactEmail.setText(audit.getContactEmail());
            mTvCorporate.setText(audit.getCorporation());
        }
    }

    /**=============================== Views ===============================*/

    /**
     * 上一步
     */
    @OnClick(R.id.id_tv_previous_step)
    public void previousStep(View view) {
        // Taps that ClickFilter marks as double clicks are ignored.
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            KeyboardUtils.hideKeyboard(getActivity());
            // Stops if the fragment is no longer attached to an activity.
            if (getActivity() == null) return;
            ((GuangDaIncomingActivity) getActivity()).goToPreviousStep();
        }
    }

    /**
     * 下一步
     */
    @OnClick(R.id.id_tv_next_step)
    public void nextStep(View view) {
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            KeyboardUtils.hideKeyboard(getActivity());
            if (getActivity() == null) return;

            // Checks run in screen order and stop at the first failure. Text fields show the error
            // on the field itself, while picker-chosen values show a toast. Names are tested blank
            // first, then for illegal characters, then for all digits after spaces are removed, so
            // a name typed as 12 345 fails the third test.
            if (StringUtils.isBlank(mTvFullName.getText())) {
                ViewUtils.showError(mTvFullName, R.string.please_input_merchant_full_name);
            } else if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(mTvFullName.getText()))) {
                ViewUtils.showError(mTvFullName, R.string.support_merchant_full_name);
            } else if (ValidationUtils.isAllDigits(StringUtils.removeSpaces(mTvFullName.getText()))) {
                ViewUtils.showError(mTvFullName, R.string.number_merchant_full_name);
            } else if (StringUtils.isBlank(mTvName.getText())) {
                ViewUtils.showError(mTvName, R.string.please_input_merchant_name);
            } else if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(mTvName.getText()))) {
                ViewUtils.showError(mTvName, R.string.support_merchant_name);
            } else if (ValidationUtils.isAllDigits(StringUtils.removeSpaces(mTvName.getText()))) {
                ViewUtils.showError(mTvName, R.string.number_merchant_name);
            } else if (trade == null) {
                ToastUtils.showShort(getActivity(), R.string.please_choose_trade);
            } else if (province == null || city == null || area == null) {
                ToastUtils.showShort(getActivity(), R.string.please_choose_merchant_area);
            } else if (StringUtils.isBlank(mEtAddress.getText())) {
                ViewUtils.showError(mEtAddress, R.string.please_input_merchant_detail_address);
            } else if (!ValidationUtils.isValidAddress(StringUtils.removeSpaces(mEtAddress.getText()))) {
                ViewUtils.showError(mEtAddress, R.string.merchant_address_format_error);
            } else if (StringUtils.isBlank(mTvLicenseNo.getText())) {
                ViewUtils.showError(mTvLicenseNo, R.string.please_input_business_license_no);
            } else if (StringUtils.countNonSpace(mTvLicenseNo.getText()) != 15 && StringUtils.countNonSpace(mTvLicenseNo.getText()) != 18) {
                ViewUtils.showError(mTvLicenseNo, R.string.support_license_no);
            } else if (StringUtils.isBlank(mTvCorporate.getText())) {
                ViewUtils.showError(mTvCorporate, R.string.please_input_corporate);
            } else if (!ValidationUtils.isChineseName(StringUtils.removeSpaces(mTvCorporate.getText()))) {
                ViewUtils.showError(mTvCorporate, R.string.support_corporate);
            } else if (StringUtils.isBlank(mTvContactPhone.getText())) {
                ViewUtils.showError(mTvContactPhone, R.string.please_input_name_phone_number);
            } else if (!ValidationUtils.isMobilePhone(mTvContactPhone.getText().toString())) {
                ViewUtils.showError(mTvContactPhone, R.string.contact_phone_number_format_error);
                // After the error the cursor moves to the end of the text so the user can correct
                // it straight away.
                mTvContactPhone.setSelection(mTvContactPhone.length());
            } else if (StringUtils.isBlank(mTvContactEmail.getText())) {
                ViewUtils.showError(mTvContactEmail, R.string.please_input_principal_email);
            } else if (!ValidationUtils.isEmail(mTvContactEmail.getText().toString())) {
                ViewUtils.showError(mTvContactEmail, R.string.email_format_error);
                mTvContactEmail.setSelection(mTvContactEmail.length());
            } else if (StringUtils.removeSpaces(mTvContactEmail.getText()).contains("-")) {
                ViewUtils.showError(mTvContactEmail, R.string.no_input_bar);
                mTvContactEmail.setSelection(mTvContactEmail.length());
            } else {
                saveToAudit();
            }
        }
    }

    /**
     * Tells the activity to show the settlement step with the chosen type, then copies the checked
     * values, with spaces removed, into the inherited request. It depends on nextStep having
     * already proved that trade, province, city and area are non-null.
     */
    private void saveToAudit() {
        ((GuangDaIncomingActivity) getActivity()).goToSettlementStep(merchantType);

        request.setMerchantType(merchantType.getCode());
        request.setFullNameCn(StringUtils.removeSpaces(mTvFullName.getText()));
        request.setNameCn(StringUtils.removeSpaces(mTvName.getText()));
        request.setTradeTypeId(trade.getCode());
        // Hyphens in the trade name are turned into commas, so A-B is sent as A,B.
        request.setTradeTypeName(trade.getName().replaceAll("-", ","));
        request.setProvinceId(province.getId());
        request.setProvince(province.getName());
        request.setCityId(city.getId());
        request.setCity(city.getName());
        request.setAreaId(area.getId());
        request.setArea(area.getName());
        request.setAddress(StringUtils.removeSpaces(mEtAddress.getText()));
        // The corporate field supplies both the contact name and the corporation.
        request.setContactName(StringUtils.removeSpaces(mTvCorporate.getText()));
        request.setContactPhone(StringUtils.removeSpaces(mTvContactPhone.getText()));
        request.setBusinessLicenseNo(StringUtils.removeSpaces(mTvLicenseNo.getText()));
        request.setContactEmail(StringUtils.removeSpaces(mTvContactEmail.getText()));
        request.setCorporation(StringUtils.removeSpaces(mTvCorporate.getText()));
    }

    @OnClick(R.id.id_industry_category_layout)
    public void industryCategory(View view) {
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            // Shows the picker built in onCreate, whose data loading began when the fragment was
            // created.
            industryPicker.show();
        }
    }

    @OnClick(R.id.id_address_layout)
    public void selectAddress(View view) {
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            // Passes this fragment as the listener, so the chosen levels come back through
            // onAddressSelected.
            AddressPicker.getInstance().showThreeLevelPicker(getActivity(), this);
        }
    }

    @OnClick(R.id.id_merchant_type_layout)
    public void selectMerchantType(View view) {
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            // The options follow enum order, so an index from onOptionSelected maps back through
            // MerchantType.values().
            List<MerchantType> options = Arrays.asList(MerchantType.values());
            PickerContract.OptionPicker optionPicker = new PickerContract.OptionPicker(getActivity());
            optionPicker.setItems(options)
                    .setPickerId(R.id.id_merchant_type_layout)
                    .setTitle(R.string.select_merchant_type)
                    .setListener(this)
                    .setSelectedIndex(selectedMerchantTypeIndex);
            optionPicker.show();
        }
    }

    /***=============================== 回调方法 ===============================**/
    @Override
    public void onAddressSelected(Province province, City city, Area area) {
        // These objects replace any built from an audit and are the ones saveToAudit sends.
        this.province = province;
        this.city = city;
        this.area = area;
        mTvAddress.setText(getString(R.string.province_city_area, province.getName(), city.getName(), area.getName()));
    }

    /**
     * 选择行业类目
     */
    @Subscribe
    public void onSelectTrade(Trade trade) {
        // Received from the bus; the Trade object is stored as it is and its name is shown.
        this.trade = trade;
        mTvTrade.setText(this.trade.getName());
    }

    @Override
    public void onOptionSelected(int cardType, int optionsIndex, int option, int pickType) {
        // optionsIndex indexes the same values() order the picker was filled with; the index is
        // also kept so the picker reopens on this choice.
        MerchantType[] values = MerchantType.values();
        selectedMerchantTypeIndex = optionsIndex;
        MerchantType merchantType = values[optionsIndex];
        if (merchantType != null) {
            this.merchantType = merchantType;
            mTvMerchantType.setText(merchantType.toString());
        }
    }
}
