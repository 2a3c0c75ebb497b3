/*
 * Edits an existing store passed in the intent as AgentAppStoreInfo. onCreate starts loading
 * employees and fills every field from that object. Region picks are written into storeInfo at
 * once; the salesman choice is only recorded as employeeIndex and employeeResolved and copied over
 * at submit. The submit handler checks fields in a fixed order, writes the values that pass into
 * storeInfo and calls presenter.modifyStore. On success onStoreModified posts the updated
 * storeInfo on AppBus and closes the screen.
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
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.Area;
import com.dormetia.lianfutong.model.City;
import com.dormetia.lianfutong.model.EmployeeInfoBean;
import com.dormetia.lianfutong.model.Province;
import com.dormetia.lianfutong.utils.CityPicker;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.weight.PickerContract;

import java.util.ArrayList;
import java.util.List;

public class StoreEditActivity extends BaseActivity<StoreModifyPresenter> implements StoreModifyContract.View2, CityPicker.OnAddressSelectedListener, PickerContract.PickerListener {

    @BindView( R.id.id_tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.id_tv_contact)
    TextView mTvContact;
    @BindView(R.id.id_tv_contact_phone)
    EditText mTvContactPhone;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_et_address)
    EditText mEtAddress;
    @BindView(R.id.id_tv_login_name)
    TextView mTvLoginName;
    @BindView(R.id.id_tv_store_id)
    TextView mTvStoreId;
    @BindView(R.id.id_tv_store_full_name)
    TextView mTvStoreFullName;
    @BindView(R.id.id_tv_contact_mail)
    EditText mTvContactMail;


    /**
     * The same object is changed in place by onAddressSelected and onClick and then posted in
     * onStoreModified.
     */
    private AgentAppStoreInfo storeInfo;

    /**
     * Picker start index and salesman source at submit; it is 0 until a match or a pick sets it.
     */
    private int employeeIndex;
    /**
     * Stays false until onEmployeesLoaded finds the current salesman or the user picks one; while
     * false, submit keeps the salesman from the intent.
     */
    private boolean employeeResolved;
    private List<EmployeeInfoBean> employees;
    @BindView(R.id.id_tv_employee)
    TextView mTvEmployee;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts before storeInfo is read, and onEmployeesLoaded depends on storeInfo for
        // its match.
        if (presenter != null) {
            presenter.loadEmployees();
        }
        // The extra must be present, because every line below dereferences storeInfo.
        storeInfo = getIntent().getParcelableExtra("key_store_list_bean");

        mTvStoreName.setText(storeInfo.getStoreName());
        mTvStoreFullName.setText(storeInfo.getStoreFullName());
        mTvContact.setText(storeInfo.getContactName());
        mTvContactPhone.setText(storeInfo.getContactPhone());
        mTvContactMail.setText(storeInfo.getContactEmail());
        mTvLoginName.setText(storeInfo.getLoginName());
        mTvStoreId.setText(storeInfo.getStoreCode());
        // The region label is built from the stored names, and only onAddressSelected replaces
        // them.
        mTvAddress.setText(getString(R.string.province_city_area, storeInfo.getProvince(), storeInfo.getCity(), storeInfo.getArea()));

        mTvEmployee.setText(storeInfo.getSalesmanName());
        mEtAddress.setText(storeInfo.getAddress());

    }

    @OnClick(R.id.id_employee_layout)
    public void selectEmployee(View v) {
        KeyboardUtils.hideKeyboard(this);
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)) {
            return;
        } else {
            PickerContract.OptionPicker picker = new PickerContract.OptionPicker(this);
            picker.setItems(employees)
                    .setPickerId(R.id.id_employee_layout)
                    .setTitle(R.string.please_choose_clerk)
                    .setListener(this);
            // Before any match or pick this is 0, so the picker opens on the first employee.
            picker.setSelectedIndex(employeeIndex);
            picker.show();
        }
    }
    @OnClick(R.id.id_address_layout)
    public void selectAddress(View v) {
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)) {
            return;
        } else {
            if (getCurrentFocus() != null)
                KeyboardUtils.hideKeyboard(getCurrentFocus(), this);
            else
                KeyboardUtils.hideKeyboard(mTvStoreName, this);
            // The pick arrives in onAddressSelected.
            CityPicker.getInstance().showThreeLevelPicker(this, this);
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, Area area) {
        // Names and ids go straight into storeInfo, unlike the other fields, which are copied only
        // at submit.
        storeInfo.setProvince(province.getName());
        storeInfo.setCity(city.getName());
        storeInfo.setArea(area.getName());
        storeInfo.setProvinceId(province.getId());
        storeInfo.setCityId(city.getId());
        storeInfo.setAreaId(area.getId());

        mTvAddress.setText(getString(R.string.province_city_area, storeInfo.getProvince(), storeInfo.getCity(), storeInfo.getArea()));
    }

    @Override
    public void onStoreModified() {
        // Posting the edited object lets other screens refresh from it before this one finishes.
        AppBus.getInstance().post(storeInfo);
        finish();
    }

    /**
     * Entries are appended, so a second load duplicates them. The match uses the login name
     * against salesmanNo plus the name. Without a match, employeeIndex keeps its value.
     */
    @Override
    public void onEmployeesLoaded(List<EmployeeInfoBean> employees) {
        if (employees != null) {
            if (this.employees == null) {
                this.employees = new ArrayList<>();
            }
            this.employees.addAll(employees);
            // Preselect the store's current salesman
            for (int i = 0, len = this.employees.size(); i < len; i++) {
                EmployeeInfoBean bean = this.employees.get(i);
                // Both values must match: with salesmanNo "s01" and name "A", an employee with
                // login "s01" named "B" is skipped.
                if (TextUtils.equals(bean.getLoginName(),
                        storeInfo.getSalesmanNo()) && TextUtils.equals(bean.getEmployeeName(),
                        storeInfo.getSalesmanName())) {
                    employeeIndex = i;
                    employeeResolved = true;
                    break;
                }
            }
        }
    }

    @OnClick(R.id.id_tv_submit)
    @Instrumented
    public void onClick(View source) {
        // Reports the click to the GrowingIO agent before the double-click filter runs.
        VdsAgent.onClick(this, source);
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), source)) {
            return;
        } else {

            // Check order is full name, short name, address, salesman, contact name, phone, email;
            // the first failure shows its error and stops. The names are stored as typed, with
            // spaces kept.
            if (StringUtils.isBlank(mTvStoreFullName.getText())) {
                ViewUtils.showError(mTvStoreFullName, R.string.please_input_store_full_name);
            }else if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(mTvStoreFullName.getText()))) {
                ViewUtils.showError(mTvStoreFullName, R.string.support_store_full_name);
            }else if (ValidationUtils.isAllDigits(StringUtils.removeSpaces(mTvStoreFullName.getText()))) {
                ViewUtils.showError(mTvStoreFullName, R.string.number_store_full_name);
            }else {
                storeInfo.setStoreFullName(mTvStoreFullName.getText().toString());
                if (StringUtils.isBlank(mTvStoreName.getText())) {
                    ViewUtils.showError(mTvStoreName, R.string.please_input_store_name);
                } else if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(mTvStoreName.getText()))) {
                    ViewUtils.showError(mTvStoreName, R.string.support_store_name);
                } else if (ValidationUtils.isAllDigits(StringUtils.removeSpaces(mTvStoreName.getText()))) {
                    ViewUtils.showError(mTvStoreName, R.string.number_store_name);
                }else {
                    storeInfo.setStoreName(mTvStoreName.getText().toString());

                    // Unlike the other fields, a blank address gets its own message before the
                    // format check.
                    if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(mEtAddress))) {
                        ViewUtils.showError(mEtAddress, R.string.please_input_store_detail_address);
                    } else if (!ValidationUtils.isValidAddress(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtAddress)))) {
                        ViewUtils.showError(mEtAddress, R.string.store_address_format_error);
                    } else {
                        // Fields already written to storeInfo stay there when a later check fails.
                        storeInfo.setAddress(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtAddress)));
                        if (StringUtils.isBlank(StringUtils.removeSpaces(mTvEmployee.getText()))) {
                            ViewUtils.showError(mTvEmployee, R.string.please_choose_clerk);
                        } else if (StringUtils.isBlank(mTvContact.getText())) {
                            ViewUtils.showError(mTvContact, R.string.please_contact_name);
                        } else if (!ValidationUtils.isChineseOnly(StringUtils.removeSpaces(mTvContact.getText()))) {
                            ViewUtils.showError(mTvContact, R.string.support_contact_name);
                        } else if (!StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvContactPhone))
                                && ValidationUtils.isMobilePhone(VdsAgent.trackEditTextSilent(mTvContactPhone).toString())) {
                            // Email is optional: blank passes, and only a non-blank value must
                            // pass isEmail.
                            if (!StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvContactMail)) && !ValidationUtils.isEmail(VdsAgent.trackEditTextSilent(mTvContactMail).toString())) {
                                ViewUtils.showError(mTvContactMail, getString(R.string.email_format_error));
                                mTvContactMail.setSelection(VdsAgent.trackEditTextSilent(mTvContactMail).length());
                            } else {
                                // Once the current salesman is matched or another one is
                                // picked, the salesman comes from employees at employeeIndex.
                                // Otherwise the salesman from the intent is kept.
                                if (employeeResolved && employees != null && employeeIndex < employees.size()) {
                                    storeInfo.setSalesmanNo(employees.get(employeeIndex).getLoginName());
                                    storeInfo.setSalesmanName(employees.get(employeeIndex).getEmployeeName());
                                }
                                storeInfo.setContactName(StringUtils.removeSpaces(mTvContact.getText()));

                                storeInfo.setContactPhone(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvContactPhone)));
                                storeInfo.setContactEmail(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvContactMail)));
                                // The result comes back through onStoreModified.
                                presenter.modifyStore(storeInfo);
                            }
                        } else {
                            // Moves the cursor to the end of the rejected number for editing.
                            ViewUtils.showError(mTvContactPhone, getString(R.string.phone_number_format_error));
                            mTvContactPhone.setSelection(VdsAgent.trackEditTextSilent(mTvContactPhone).length());
                        }
                    }

                }
            }


        }
    }

    @Override
    public void onOptionSelected(int layoutId, int option1, int option2, int option3) {
        switch (layoutId) {
            case R.id.id_employee_layout:
                // The assignment inside the index records the pick; the salesman is copied into
                // storeInfo only at submit.
                mTvEmployee.setText(employees.get(employeeIndex = option1).getEmployeeName());
                employeeResolved = true;
                break;
            default:
                break;
        }
    }
}
