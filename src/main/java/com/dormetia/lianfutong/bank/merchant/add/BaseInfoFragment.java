/*
 * Collects the first page of the new-merchant form: full and short merchant names, a province,
 * city and area from CityPicker plus a street address, a salesman picked from the agent's employee
 * list, and the contact's name, phone and email. When the view is created it asks the presenter
 * for employees, which come back through showEmployees. The two pickers report back through
 * onOptionSelected and onAddressSelected, which store the choice and write its label into a text
 * view. validate checks the fields in a fixed order and, only if all pass, copies them into the
 * AgentAppMerchantInfo request that the hosting activity later passes to the next step.
 */
package com.dormetia.lianfutong.bank.merchant.add;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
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

import java.util.List;

/**
 * 基础信息
 */
public class BaseInfoFragment extends StepFragment<EmployeeListPresenter, AgentAppMerchantInfo> implements
        EmployeeListContract.View, CityPicker.OnAddressSelectedListener, PickerContract.PickerListener {
    //商户全称
    @BindView(R.id.fragment_base_info_merchant_fullname)
    TextView mTvMerchantFullName;
    //商户简称
    @BindView(R.id.fragment_base_info_merchant_simplename)
    TextView mTvMerchantName;
    //商户联系地址
    @BindView(R.id.fragment_base_info_merchant_area)
    TextView mTvMerchantArea;
    //服务商业务员
    @BindView(R.id.fragment_base_info_merchant_employee_name)
    TextView mTvClerkName;
    //商户联系人姓名
    @BindView(R.id.fragment_base_info_merchant_cotactname)
    TextView mTvContactName;
    //商户联系人手机号
    @BindView(R.id.fragment_base_info_merchant_cotactphone)
    EditText mTvContactPhone;
    //商户联系人邮箱
    @BindView(R.id.fragment_base_info_merchant_cotactemail)
    EditText mTvContactMail;
    //详细地址
    @BindView(R.id.id_et_address)
    EditText mEtAddress;
    //代理商员工列表
    private List<EmployeeInfoBean> employees;
    //选择的业务员的index
    private int selectedEmployeeIndex;
    //省
    private Province province;
    //市
    private City city;
    //区
    private Area area;

    /**
     * Attaches an empty argument Bundle; nothing is read from it in this class.
     */
    public static BaseInfoFragment newInstance() {
        BaseInfoFragment fragment = new BaseInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bank_fragment_base_info_merchant;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Employees load only when a presenter is attached, and the list then arrives through
        // showEmployees.
        if (presenter != null) {
            presenter.loadEmployees();
        }
    }

    /**
     * 选择服务商业务员
     */
    @OnClick(R.id.id_clerk_layout)
    public void chooseEmployee(View view) {
        // The keyboard is hidden even on a filtered double click; only opening the picker is
        // guarded by ClickFilter, keyed on this class name and the view.
        KeyboardUtils.hideKeyboard(getActivity());
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            PickerContract.OptionPicker picker = new PickerContract.OptionPicker(getActivity());
            // The layout id doubles as the picker id so onOptionSelected can recognise this
            // picker's results, and the stored index preselects the last chosen employee.
            picker.setItems(employees).setPickerId(R.id.id_clerk_layout)
                    .setTitle(R.string.choose_clerk).setListener(this)
                    .setSelectedIndex(selectedEmployeeIndex);
            picker.show();
        }
    }

    /**
     * 选择商户所在地区
     */
    @OnClick(R.id.id_area_layout)
    public void chooseAddress(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            // The three-level picker answers through onAddressSelected on this fragment.
            CityPicker.getInstance().showThreeLevelPicker(getActivity(), this);
        }
    }

    /**
     * 表单校验
     *
     * @return true: 校验通过
     * false: 校验未通过
     */
    public boolean validate() {
        // Only the first failing check shows an error, so fields are reported one at a time from
        // top to bottom.
        boolean result = false;
        if (StringUtils.isBlank(mTvMerchantFullName.getText())) {
            ViewUtils.showError(mTvMerchantFullName, "商户全称不可为空！");
        } else if (StringUtils.isBlank(mTvMerchantName.getText())) {
            ViewUtils.showError(mTvMerchantName, "商户简称不可为空！");
        } else if (StringUtils.isBlank(mTvMerchantArea.getText())) {
            ViewUtils.showError(mTvMerchantArea, getString(R.string.select_merchant_area));
        } else if (!ValidationUtils.isValidAddress(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtAddress)))) {
            // The address is checked with all spaces removed, the same form that is stored in the
            // request below.
            ViewUtils.showError(mEtAddress, R.string.merchant_address_format_error);
        } else if (StringUtils.isBlank(mTvClerkName.getText())) {
            ViewUtils.showError(mTvClerkName, "请选择业务员");
        } else if (StringUtils.isBlank(mTvContactName.getText())) {
            ViewUtils.showError(mTvContactName, "联系人姓名不可为空");
        } else if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvContactPhone)) ||
                !ValidationUtils.isMobilePhone(VdsAgent.trackEditTextSilent(mTvContactPhone).toString())) {
            ViewUtils.showError(mTvContactPhone, "请输入合法手机号");
            // Moves the cursor to the end of the phone text so it can be corrected in place.
            mTvContactPhone.setSelection(VdsAgent.trackEditTextSilent(mTvContactPhone).length());
        } else if (!(StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvContactMail)) ||
                ValidationUtils.isEmail(VdsAgent.trackEditTextSilent(mTvContactMail).toString()))) {
            // Email is optional: a blank value passes, and only a non-blank value must satisfy
            // isEmail.
            ViewUtils.showError(mTvContactMail, "请输入合法邮箱");
            mTvContactMail.setSelection(VdsAgent.trackEditTextSilent(mTvContactMail).length());
        } else {
            // Reached only when every check passed; in this class the area text is written only by
            // onAddressSelected, which also stores province, city and area, and the clerk name
            // only by onOptionSelected, which sets selectedEmployeeIndex, so the reads below
            // depend on those callbacks having run.
            getRequest().setMerchantFullName(StringUtils.removeSpaces(mTvMerchantFullName.getText()));
            getRequest().setMerchantName(StringUtils.removeSpaces(mTvMerchantName.getText()));
            getRequest().setSalesmanId(employees.get(selectedEmployeeIndex).getLoginName());
            getRequest().setSalesmanName(employees.get(selectedEmployeeIndex).getEmployeeName());
            getRequest().setContactName(StringUtils.removeSpaces(mTvContactName.getText()));
            getRequest().setContactPhone(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvContactPhone)));
            getRequest().setContactEmail(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvContactMail)));
            // Picker ids are strings parsed to int here, so a non-numeric id throws
            // NumberFormatException out of validate.
            getRequest().setProvinceId(Integer.parseInt(province.getId()));
            getRequest().setProvince(province.getName());
            getRequest().setCityId(Integer.parseInt(city.getId()));
            getRequest().setCity(city.getName());
            getRequest().setAreaId(Integer.parseInt(area.getId()));
            getRequest().setArea(area.getName());
            getRequest().setAddress(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtAddress)));
            result = true;
        }

        return result;
    }

    @Override
    public void showEmployees(List<EmployeeInfoBean> employees) {
        // Replaces the list as a whole; selectedEmployeeIndex keeps its current value.
        this.employees = employees;
    }

    @Override
    public void onOptionSelected(int pickerId, int position, int resultCode, int extra) {
        switch (pickerId) {
            case R.id.id_clerk_layout:
                // The assignment inside get stores the position before the label is shown; for
                // example, position 2 sets selectedEmployeeIndex to 2 and displays
                // employees.get(2).toString(). Results from any other picker id are ignored.
                mTvClerkName.setText(employees.get(selectedEmployeeIndex = position).toString());
                break;
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, Area area) {
        this.province = province;
        this.city = city;
        this.area = area;
        // The label comes from the province_city_area format string, filled with the three names
        // in that order.
        mTvMerchantArea.setText(getString(R.string.province_city_area,
                province.getName(), city.getName(), area.getName()));
    }

    @Override
    public void initRequest() {
        // Gives this first step a new, empty request; the activity passes this fragment's
        // getRequest() to the next step's setRequest.
        setRequest(new AgentAppMerchantInfo());
    }
}
