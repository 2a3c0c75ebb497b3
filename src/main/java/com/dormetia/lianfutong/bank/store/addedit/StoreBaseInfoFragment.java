/*
 * First wizard step. It collects the store's full name, short name, region, detailed address,
 * contact name, phone and an optional email, and writes them into a BankStoreAddRequest.
 * initRequest starts the request with the agent number from preferences and the merchant code from
 * the arguments. The region comes from CityPicker through onAddressSelected, which keeps the three
 * levels in fields. nextStep checks the inputs in a fixed order, stops at the first bad one, and
 * on success asks StoreAddActivity to show the login step.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.Area;
import com.dormetia.lianfutong.model.BankStoreAddRequest;
import com.dormetia.lianfutong.model.City;
import com.dormetia.lianfutong.model.Province;
import com.dormetia.lianfutong.utils.CityPicker;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;

public class StoreBaseInfoFragment extends StepFragment<MvpPresenter<?>, BankStoreAddRequest>
        implements CityPicker.OnAddressSelectedListener {

    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_detail_address)
    EditText mTvDetailAddress;
    @BindView(R.id.id_tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.id_tv_store_full_name)
    TextView mTvStoreFullName;
    @BindView(R.id.id_tv_contact)
    TextView mTvContact;
    @BindView(R.id.id_tv_contact_phone)
    EditText mTvContactPhone;
    @BindView(R.id.id_tv_contact_mail)
    EditText mTvContactMail;

    /**
     * All three levels stay null until onAddressSelected runs, and nextStep will not continue
     * while any of them is null.
     */
    private Province province;
    private City city;
    private Area area;

    @Override
    protected int getLayoutId() {
        return R.layout.bank_fragment_store_base_info;
    }

    /**
     * The merchant code travels in the arguments, so it survives recreation; initRequest reads it
     * back from there.
     */
    public static StoreBaseInfoFragment newInstance(String merchantCode) {
        Bundle bundle = new Bundle();
        bundle.putString("key_merchant_code", merchantCode);
        StoreBaseInfoFragment fragment = new StoreBaseInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.id_address_layout})
    public void selectAddress(View view) {
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), view)) {
            return;
        }
        // Hides the keyboard through whichever view has focus, or through the store name field
        // when none does, before the picker opens.
        if (getActivity().getCurrentFocus() != null) {
            KeyboardUtils.hideKeyboard(getActivity().getCurrentFocus(), getContext());
        } else {
            KeyboardUtils.hideKeyboard(mTvStoreName, getContext());
        }
        CityPicker.getInstance()
                .showThreeLevelPicker(getActivity(), this);
    }

    @OnClick(R.id.id_tv_next_step)
    public void nextStep(View view) {
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), view)) {
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        if (getActivity() == null) return;

        // This cast holds only while the fragment is hosted by StoreAddActivity.
        StoreAddActivity activity = (StoreAddActivity) getActivity();
        // Each failed check shows its error and returns, so later fields go unchecked. Values that
        // pass are written with spaces removed, so a failed attempt can still leave earlier fields
        // updated in the request.
        if (StringUtils.isBlank(mTvStoreFullName.getText())) {
            ViewUtils.showError(mTvStoreFullName, "\u95e8\u5e97\u540d\u79f0\u4e0d\u53ef\u4e3a\u7a7a");
            return;
        }
        getRequest().setStoreFullName(StringUtils.removeSpaces(mTvStoreFullName.getText()));

        if (StringUtils.isBlank(mTvStoreName.getText())) {
            ViewUtils.showError(mTvStoreName, "\u95e8\u5e97\u7b80\u79f0\u4e0d\u53ef\u4e3a\u7a7a");
            return;
        }
        getRequest().setStoreName(StringUtils.removeSpaces(mTvStoreName.getText()));

        if (province == null || city == null || area == null) {
            ToastUtils.showShort(getActivity(), "\u8bf7\u9009\u62e9\u5730\u533a");
            return;
        }
        getRequest().setProvince(province.getName());
        getRequest().setProvinceId(province.getId());
        getRequest().setCity(city.getName());
        getRequest().setCityId(city.getId());
        getRequest().setArea(area.getName());
        getRequest().setAreaId(area.getId());

        if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvDetailAddress))) {
            ViewUtils.showError(mTvDetailAddress, "\u8be6\u7ec6\u5730\u5740\u4e0d\u53ef\u4e3a\u7a7a");
            mTvDetailAddress.setSelection(mTvDetailAddress.length());
            return;
        }
        getRequest().setAddress(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvDetailAddress)));

        if (StringUtils.isBlank(mTvContact.getText())) {
            ViewUtils.showError(mTvContact, "\u8054\u7cfb\u4eba\u59d3\u540d\u4e0d\u53ef\u4e3a\u7a7a");
            return;
        }
        getRequest().setContactName(StringUtils.removeSpaces(mTvContact.getText()));

        // The phone must be non-blank and pass isMobilePhone on its raw text, before spaces are
        // removed for storage.
        if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvContactPhone))
                || !ValidationUtils.isMobilePhone(VdsAgent.trackEditTextSilent(mTvContactPhone).toString())) {
            ViewUtils.showError(mTvContactPhone, "\u8bf7\u8f93\u5165\u5408\u6cd5\u624b\u673a\u53f7");
            mTvContactPhone.setSelection(mTvContactPhone.length());
            return;
        }
        getRequest().setContactPhone(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvContactPhone)));

        // The email is optional: a blank value skips the format check and is still written to the
        // request.
        if (!StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvContactMail))
                && !ValidationUtils.isEmail(VdsAgent.trackEditTextSilent(mTvContactMail).toString())) {
            ViewUtils.showError(mTvContactMail, "\u8bf7\u8f93\u5165\u5408\u6cd5\u90ae\u7bb1");
            mTvContactMail.setSelection(mTvContactMail.length());
            return;
        }
        getRequest().setContactEmail(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvContactMail)));

        activity.showLoginInfo();
    }

    @Override
    public void onAddressSelected(Province province, City city, Area area) {
        this.province = province;
        this.city = city;
        this.area = area;
        mTvAddress.setText(getString(R.string.province_city_area,
                this.province.getName(),
                this.city.getName(),
                this.area.getName()));
    }

    @Override
    public void initRequest() {
        setRequest(new BankStoreAddRequest());
        getRequest().setAgentNo(PrefsUtils.getString(getActivity(), "key_agentno"));
        String merchantCode = getArguments().getString("key_merchant_code");
        getRequest().setMerchantCode(merchantCode);
    }
}
