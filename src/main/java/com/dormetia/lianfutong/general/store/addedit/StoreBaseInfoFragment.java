/*
 * Collects the first step of adding a store: the store's full and short names, a
 * province/city/area from CityPicker, the street address, the salesman and the contact details,
 * all written into the shared StoreAddRequest. initRequest seeds the request with the agent number
 * from preferences and the merchant code from the Params argument. onViewCreated fills the
 * merchant labels and then branches on the admin flag. Admins load employees through the presenter
 * and pick a salesman; other users get themselves fixed as salesman. The selected region and
 * picker position live in fields and survive recreation through the saved-instance bundle.
 * nextStep checks the fields in a fixed order, copying each into the request as it passes, stops
 * at the first failure, and on full success asks StoreAddActivity to show the login-info step.
 */
package com.dormetia.lianfutong.general.store.addedit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.Area;
import com.dormetia.lianfutong.model.City;
import com.dormetia.lianfutong.model.EmployeeInfoBean;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.Province;
import com.dormetia.lianfutong.model.StoreAddRequest;
import com.dormetia.lianfutong.utils.CityPicker;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.weight.PickerContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for three callbacks: employee loading from the presenter
 * (onEmployeesLoaded), region picks from CityPicker (onAddressSelected) and option picks from the
 * employee picker (onOptionSelected).
 */
public class StoreBaseInfoFragment extends StepFragment<EmployeeListPresenter, StoreAddRequest> implements EmployeeContract.View2, CityPicker.OnAddressSelectedListener, PickerContract.PickerListener {

    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_et_address)
    EditText mEtAddress;
    @BindView(R.id.id_tv_employee)
    TextView mTvEmployee;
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
    @BindView(R.id.id_content)
    View mContent;
    @BindView(R.id.id_tv_merchant_name)
    TextView mTvMerchantName;
    @BindView(R.id.id_tv_merchant_full_name)
    TextView mTvMerchantFullName;

    /**
     * The region parts are set only by onAddressSelected or restored from saved state, so they
     * stay null until the user picks a region; nextStep refuses to continue while province or city
     * is null.
     */
    private City city;
    private Area area;
    private Province province;
    /**
     * Index into employees, handed to the picker as its initial selection; it starts at 0 and is
     * updated by a preselection match, a user pick or restored state.
     */
    private int position;
    /**
     * Null until the first non-null onEmployeesLoaded result; only the admin path ever fills it.
     */
    private List<EmployeeInfoBean> employees;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_base_info;
    }

    /**
     * The Params stored under "key_params" are read again by onViewCreated, onEmployeesLoaded and
     * initRequest, so the fragment must be created through this factory or getArguments() returns
     * null there.
     */
    public static StoreBaseInfoFragment newInstance(Params params) {
        StoreBaseInfoFragment fragment = new StoreBaseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Params params = getArguments().getParcelable("key_params");
        mTvMerchantName.setText(params.getMerchantName());
        mTvMerchantFullName.setText(params.getMerchantFullName());
        // Restores the region only on recreation; on a fresh start the three fields stay null
        // until a region is picked.
        if (savedInstanceState != null) {
            province = savedInstanceState.getParcelable("key_province");
            city = savedInstanceState.getParcelable("key_city");
            area = savedInstanceState.getParcelable("key_area");
        }
        // The stored admin flag decides whether the salesman is chosen from a loaded employee list
        // or fixed to the logged-in user.
        boolean isAdmin = PrefsUtils.getBoolean(getActivity(), "key_admin");
        if (isAdmin) {
            mTvEmployee.setText(params.getSalesmanName());
            // The list arrives asynchronously in onEmployeesLoaded, which also preselects the
            // salesman from the params.
            presenter.loadEmployees();
            if (savedInstanceState != null) {
                // The saved picker index is restored only here because the non-admin path never
                // opens the picker; a later preselection match in onEmployeesLoaded overwrites it.
                position = savedInstanceState.getInt("key_position");
            }
        } else {
            // Non-admin users are bound to themselves as the salesman
            String loginName = PrefsUtils.getString(getActivity(), "key_loginName");
            String salesmanName = PrefsUtils.getString(getActivity(), "key_employee_name");
            mTvEmployee.setText(salesmanName);
            // Writes into request, so request must already exist by this point.
            request.setSalesmanNo(loginName);
            request.setSalesmanName(salesmanName);
            // Removing the arrow and disabling the row keeps the fixed salesman from being changed
            // through selectEmployee.
            ViewUtils.setArrowDrawable(null, mTvEmployee);
            view.findViewById(R.id.id_employee_layout).setEnabled(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the same keys that onViewCreated restores, so region and picker position survive
        // recreation.
        outState.putInt("key_position", position);
        outState.putParcelable("key_province", province);
        outState.putParcelable("key_city", city);
        outState.putParcelable("key_area", area);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.id_employee_layout)
    public void selectEmployee(View v) {
        KeyboardUtils.hideKeyboard(getActivity());
        // The click filter is keyed by class name plus the view, so a quick second tap on the row
        // is dropped.
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)) {
            return;
        } else {
            PickerContract.OptionPicker picker = new PickerContract.OptionPicker(getActivity());
            picker.setItems(employees)
                    .setPickerId(R.id.id_employee_layout)
                    .setTitle(R.string.please_choose_clerk)
                    .setListener(this);
            picker.setSelectedIndex(position);
            picker.show();
        }
    }

    @OnClick(R.id.id_address_layout)
    public void selectAddress(View v) {
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)) {
            return;
        } else {
            // Hides the keyboard from whichever view holds focus, falling back to the store-name
            // field when none does.
            if (getActivity().getCurrentFocus() != null)
                KeyboardUtils.hideKeyboard(getActivity().getCurrentFocus(), getContext());
            else
                KeyboardUtils.hideKeyboard(mTvStoreName, getContext());
            // The pick comes back through onAddressSelected.
            CityPicker.getInstance().showThreeLevelPicker(getActivity(), this);
        }
    }

    @OnClick(R.id.id_tv_next_step)
    public void nextStep(View v) {
        KeyboardUtils.hideKeyboard(getActivity());
        if (getActivity() == null || ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)) {
            return;
        }
        // The cast requires the host to be StoreAddActivity.
        StoreAddActivity activity = (StoreAddActivity) getActivity();

        // Check order is full name, short name, region, address, salesman, contact name, phone,
        // email; each error stops the chain. Values copied into the request before a later failure
        // stay there and are overwritten on the next attempt.
        if (StringUtils.isBlank(mTvStoreFullName.getText())) {
            ViewUtils.showError(mTvStoreFullName, R.string.please_input_store_full_name);
        }else if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(mTvStoreFullName.getText()))) {
            ViewUtils.showError(mTvStoreFullName, R.string.support_store_full_name);
        }else if (ValidationUtils.isAllDigits(StringUtils.removeSpaces(mTvStoreFullName.getText()))) {
            ViewUtils.showError(mTvStoreFullName, R.string.number_store_full_name);
        }else {
            request.setStoreFullName(StringUtils.removeSpaces(mTvStoreFullName.getText()));

            if (StringUtils.isBlank(mTvStoreName.getText())) {
                ViewUtils.showError(mTvStoreName, R.string.please_input_store_name);
            } else if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(mTvStoreName.getText()))) {
                ViewUtils.showError(mTvStoreName, R.string.support_store_name);
            } else if (ValidationUtils.isAllDigits(StringUtils.removeSpaces(mTvStoreName.getText()))) {
                ViewUtils.showError(mTvStoreName, R.string.number_store_name);
            } else {
                request.setStoreName(StringUtils.removeSpaces(mTvStoreName.getText()));
                // Only province and city are tested for null before all three region parts are
                // copied into the request.
                if (province == null || city == null) {
                    ToastUtils.showShort(getActivity(), R.string.please_choose_store_area);
                } else {
                    request.setProvince(province.getName());
                    request.setProvinceNo(province.getId());
                    request.setCity(city.getName());
                    request.setCityNo(city.getId());
                    request.setArea(area.getName());
                    request.setAreaNo(area.getId());
                    // The address is validated and stored with spaces removed.
                    if (!ValidationUtils.isValidAddress(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtAddress)))) {
                        ViewUtils.showError(mEtAddress, R.string.merchant_address_format_error);
                    } else {
                        request.setAddress(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtAddress)));
                        // Tests the salesman label text, not the request fields, so a name shown
                        // on screen counts as chosen.
                        if (StringUtils.isBlank(StringUtils.removeSpaces(mTvEmployee.getText()))) {
                            ViewUtils.showError(mTvEmployee, R.string.please_choose_clerk);
                        } else if (StringUtils.isBlank(mTvContact.getText())) {
                            ViewUtils.showError(mTvContact, R.string.please_contact_name);
                        } else if (!ValidationUtils.isChineseOnly(StringUtils.removeSpaces(mTvContact.getText()))) {
                            ViewUtils.showError(mTvContact, R.string.support_contact_name);
                        } else {
                            request.setContactName(StringUtils.removeSpaces(mTvContact.getText()));
                            if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvContactPhone))) {
                                ViewUtils.showError(mTvContactPhone, getString(R.string.please_input_contact_phone_number));
                            } else if (!ValidationUtils.isMobilePhone(VdsAgent.trackEditTextSilent(mTvContactPhone).toString())) {
                                ViewUtils.showError(mTvContactPhone, getString(R.string.phone_number_format_error));
                                // Puts the cursor at the end of the rejected number so the user
                                // can correct it.
                                mTvContactPhone.setSelection(VdsAgent.trackEditTextSilent(mTvContactPhone).length());
                            } else {
                                request.setContactPhone(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvContactPhone)));
                                // Email is optional: a blank value passes and is stored as is, and
                                // only a non-blank value must pass isEmail.
                                if (!StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvContactMail)) && !ValidationUtils.isEmail(VdsAgent.trackEditTextSilent(mTvContactMail).toString())) {
                                    ViewUtils.showError(mTvContactMail, getString(R.string.email_format_error));
                                    mTvContactMail.setSelection(VdsAgent.trackEditTextSilent(mTvContactMail).length());
                                } else {
                                    request.setContactEmail(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvContactMail)));
                                    // Reached only when every check above has passed.
                                    activity.showLoginInfoStep();
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onAddressSelected(Province province, City city, Area area) {
        this.province = province;
        this.city = city;
        this.area = area;
        mTvAddress.setText(getString(R.string.province_city_area, this.province.getName(), this.city.getName(), this.area.getName()));
    }

    @Override
    public void onOptionSelected(int layoutId, int option1, int option2, int option3) {
        switch (layoutId) {
            case R.id.id_employee_layout:
                // The assignment inside the index updates position, so reopening the picker starts
                // at this choice and saved state keeps it.
                mTvEmployee.setText(employees.get(position = option1).getEmployeeName());
                request.setSalesmanNo(employees.get(position).getLoginName());
                request.setSalesmanName(employees.get(position).getEmployeeName());
                break;
            default:
                break;
        }
    }

    @Override
    public void onEmployeesLoaded(List<EmployeeInfoBean> employees) {
        if (employees != null) {
            if (this.employees == null) {
                this.employees = new ArrayList<>();
            }
            this.employees.addAll(employees);
            // Preselect the salesman passed in with the params
            Params params = getArguments().getParcelable("key_params");
            String employeeId = params.getSalesmanId();
            String salesmanName = params.getSalesmanName();
            for (int i = 0, len = this.employees.size(); i < len; i++) {
                EmployeeInfoBean bean = this.employees.get(i);
                if ((TextUtils.equals(String.valueOf(bean.getEmployeeId()), employeeId) || TextUtils.equals(bean.getLoginName(), employeeId)) &&
                        TextUtils.equals(bean.getEmployeeName(), salesmanName)) {
                    position = i;
                    request.setSalesmanNo(bean.getLoginName());
                    request.setSalesmanName(bean.getEmployeeName());
                    break;
                }
            }
        }
    }

    @Override
    public void initRequest() {
        // Replaces any earlier request, so values set before this call are lost.
        request = new StoreAddRequest();
        request.setAgentNo(PrefsUtils.getString(getActivity(), "key_agentno"));
        Params params = getArguments().getParcelable("key_params");
        request.setMerchantCode(params.getMerchantCode());

    }
}
