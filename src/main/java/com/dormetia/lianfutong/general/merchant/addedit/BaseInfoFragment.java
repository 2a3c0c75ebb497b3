/*
 * Collects a new merchant's basic details into one AgentAppMerchantInfo: the salesperson, the
 * product version, the region, the names, the address and the contact details. When the view is
 * created it asks the presenter for product versions, and for employees when the user is an admin.
 * The presenter sends results back through showProductVersions and showEmployees, which fill the
 * lists the option pickers show. The picker callbacks write each choice both to the screen and to
 * merchantInfo. validateInput then copies the typed text into merchantInfo, runs its checks in a
 * fixed order and passes the object to MerchantAddActivity once every check passes.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.DormetiaFragment;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.Area;
import com.dormetia.lianfutong.model.City;
import com.dormetia.lianfutong.model.EmployeeInfoBean;
import com.dormetia.lianfutong.model.ProductVersionBean;
import com.dormetia.lianfutong.model.Province;
import com.dormetia.lianfutong.utils.CityPicker;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.weight.PickerContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户信息开户部分
 */

public class BaseInfoFragment extends DormetiaFragment<MerchantEditDataPresenter> implements MerchantEditDataContract.View2, CityPicker.OnAddressSelectedListener,PickerContract.PickerListener {

    @BindView(R.id.fragment_base_info_merchant_employee_name)
    TextView mTvEmployeeName;

    @BindView(R.id.fragment_base_info_merchant_version_name)
    TextView versionName;//商户版本

    @BindView(R.id.fragment_base_info_merchant_area)
    TextView area;//地区

    @BindView(R.id.fragment_base_info_merchant_fullname)
    TextView mTvMerchantFullName;

    @BindView(R.id.fragment_base_info_merchant_simplename)
    TextView mTvMerchantName;

    @BindView(R.id.fragment_base_info_merchant_cotactname)
    TextView mTvContactName;

    @BindView(R.id.fragment_base_info_merchant_cotactphone)
    TextView mTvContactPhone;

    @BindView(R.id.fragment_base_info_merchant_cotactemail)
    TextView mTvContactEmail;

    @BindView(R.id.id_et_address)
    EditText mEtAddress;

    /**
     * Built fresh in onViewCreated; the picker callbacks and validateInput all fill this same
     * object, and it is handed to the activity only after a full pass.
     */
    private AgentAppMerchantInfo merchantInfo;//商户信息


    private List<EmployeeInfoBean> employees;//员工列表

    private List<ProductVersionBean> productVersions;//版本列表

    /**
     * Position in employees of the last chosen employee; it is passed back to the picker so the
     * picker opens on that choice, and it starts at 0.
     */
    private int employeeIndex;
    /**
     * Position in productVersions of the last chosen version; it works the same way as
     * employeeIndex.
     */
    private int versionIndex;

    public static BaseInfoFragment newInstance() {
        return new BaseInfoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_info_merchant;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view starts with an empty merchant, so earlier choices are not carried over when
        // the view is rebuilt.
        merchantInfo = new AgentAppMerchantInfo();
        if(presenter!=null){
            presenter.loadProductVersions();//版本列表
            // Only admins get the employee list; other users are fixed as the salesperson below
            // and can't change it.
            if (PrefsUtils.getBoolean(getActivity(), "key_admin")) {//判断是否是老板,老板才会走这个接口拉去员工信息
                presenter.loadEmployees();//查询员工列表
            } else {
                String salesmanId = PrefsUtils.getString(getActivity(), "key_loginName");
                String salesmanName = PrefsUtils.getString(getActivity(), "key_employee_name");
                mTvEmployeeName.setText(salesmanName);
                merchantInfo.setSalesmanId(salesmanId);
                merchantInfo.setSalesmanName(salesmanName);
                // Clears any error shown before, since the salesperson is now filled and the later
                // salesperson check will pass.
                mTvEmployeeName.setError(null);
            }
        }
    }

    @OnClick(R.id.fragment_base_info_merchant_employeell)
    public void clickSelectEmployeell(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        // When ClickFilter reports a double click for this class and view, the tap is dropped, so
        // rapid taps don't open a second picker.
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(),view)) {
            return;
        }
        // For non-admins the tap does nothing; their salesperson was already set in onViewCreated.
        if (PrefsUtils.getBoolean(getActivity(), "key_admin")) {//判断是否是老板,老板才能切换店员
            PickerContract.OptionPicker picker = new PickerContract.OptionPicker(getActivity());
            picker.setItems(employees)
                    .setPickerId(R.id.fragment_base_info_merchant_employeell)
                    .setTitle(R.string.please_choose_clerk)
                    .setListener(this)
                    .setSelectedIndex(employeeIndex);
            picker.show();
        }
    }

    @OnClick(R.id.fragment_base_info_merchant_versionll)
    public void clickSelectVersionll(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(),view)) {
            return;
        }
        PickerContract.OptionPicker picker = new PickerContract.OptionPicker(getActivity());
        picker.setItems(productVersions)
                .setPickerId(R.id.fragment_base_info_merchant_versionll)
                .setTitle(R.string.please_merchant_productversion)
                .setListener(this)
                .setSelectedIndex(versionIndex);
        picker.show();
    }

    @OnClick(R.id.fragment_base_info_merchant_areall)
    public void clickSelectArea(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(),view)) {
            return;
        }
        // The three-level result comes back through onAddressSelected, not through
        // onOptionSelected.
        CityPicker.getInstance().showThreeLevelPicker(getActivity(), this);
    }

    @Override
    public void onOptionSelected(int id, int position, int position2, int position3) {
        // id is the value given to setPickerId, so one listener can tell the employee and version
        // pickers apart; position2 and position3 are not used by these single-column pickers.
        switch (id) {
            case R.id.fragment_base_info_merchant_employeell:
                employeeIndex = position;
                // The loginName becomes the salesman id, and the employeeName is used for both the
                // label and the salesman name.
                mTvEmployeeName.setText(employees.get(employeeIndex).getEmployeeName());
                merchantInfo.setSalesmanId(employees.get(employeeIndex).getLoginName());
                merchantInfo.setSalesmanName(employees.get(employeeIndex).getEmployeeName());
                break;
            case R.id.fragment_base_info_merchant_versionll:
                versionIndex = position;
                ProductVersionBean bean = productVersions.get(versionIndex);
                versionName.setText(bean.getProductName());
                merchantInfo.setProductId(bean.getProductId());
                merchantInfo.setProductName(bean.getProductName());
                break;
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, Area district) {
        // Both the label and merchantInfo change together; the region check in validateInput reads
        // only merchantInfo.
        area.setText(getString(R.string.province_city_area,province.getName(),city.getName(),district.getName()));
        merchantInfo.setProvince(province.getName());
        // The picker supplies ids as strings; a non-numeric id makes Integer.parseInt throw
        // NumberFormatException.
        merchantInfo.setProvinceId(Integer.parseInt(province.getId()));
        merchantInfo.setCity(city.getName());
        merchantInfo.setCityId(Integer.parseInt(city.getId()));
        merchantInfo.setArea(district.getName());
        merchantInfo.setAreaId(Integer.parseInt(district.getId()));
    }

    /**
     * Returns true only when every check passes. The checks run in a fixed order, and the first
     * one that fails shows its error on that field and stops the rest, so only one error appears
     * at a time. The text fields are copied into merchantInfo before any check runs, so
     * merchantInfo holds the latest input even when this returns false.
     */
    public boolean validateInput() {

        boolean flag = false;
        merchantInfo.setMerchantFullName(StringUtils.removeSpaces(mTvMerchantFullName.getText()));
        merchantInfo.setMerchantName(StringUtils.removeSpaces(mTvMerchantName.getText()));
        merchantInfo.setAddress(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtAddress)));
        merchantInfo.setContactName(StringUtils.removeSpaces(mTvContactName.getText()));
        merchantInfo.setContactPhone(StringUtils.removeSpaces(mTvContactPhone.getText()));
        merchantInfo.setContactEmail(StringUtils.removeSpaces(mTvContactEmail.getText()));
        //商户全称校验
        if (StringUtils.isBlank(mTvMerchantFullName.getText())) {
            ViewUtils.showError(mTvMerchantFullName, R.string.please_input_merchant_full_name);
        } else if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(mTvMerchantFullName.getText()))) {//不支持包含特殊字符
            ViewUtils.showError(mTvMerchantFullName, R.string.support_merchant_full_name);
        } else if (ValidationUtils.isAllDigits(StringUtils.removeSpaces(mTvMerchantFullName.getText()))) {//不支持全数字
            ViewUtils.showError(mTvMerchantFullName, R.string.number_merchant_full_name);
            //商户简称校验
        } else if (StringUtils.isBlank(mTvMerchantName.getText())) {
            ViewUtils.showError(mTvMerchantName, R.string.please_input_merchant_name);
        } else if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(mTvMerchantName.getText()))) {
            ViewUtils.showError(mTvMerchantName, R.string.support_merchant_name);
        } else if (ValidationUtils.isAllDigits(StringUtils.removeSpaces(mTvMerchantName.getText()))) {
            ViewUtils.showError(mTvMerchantName, R.string.number_merchant_name);
            //商户地区校验
        } else if (StringUtils.isBlank(merchantInfo.getProvince()) || StringUtils.isBlank(merchantInfo.getCity()) || StringUtils.isBlank(merchantInfo.getArea())) {
            ViewUtils.showError(area, R.string.please_choose_merchant_area);
        } else if (!ValidationUtils.isValidAddress(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtAddress)))) {
            ViewUtils.showError(mEtAddress, R.string.merchant_address_format_error);
        } else if (StringUtils.isBlank(merchantInfo.getSalesmanId()) || StringUtils.isBlank(merchantInfo.getSalesmanName())) {
            ViewUtils.showError(mTvEmployeeName, R.string.please_choose_clerk);
            //联系人姓名
        } else if(StringUtils.isBlank(mTvContactName.getText())){
            ViewUtils.showError(mTvContactName, R.string.please_input_contact_name);
        } else if(!ValidationUtils.isChineseOnly(StringUtils.removeSpaces(mTvContactName.getText()))){
            ViewUtils.showError(mTvContactName, R.string.support_contact_name);
            //联系人电话号码
        } else if(StringUtils.isBlank(mTvContactPhone.getText())){
            ViewUtils.showError(mTvContactPhone, R.string.please_input_contact_phone_number);
        } else if(!ValidationUtils.isMobilePhone(StringUtils.removeSpaces(mTvContactPhone.getText()))){
            ViewUtils.showError(mTvContactPhone, R.string.contact_phone_number_format_error);
            //联系人邮箱非必填，故填写时校验格式
        } else if(!StringUtils.isBlank(mTvContactEmail.getText()) && !ValidationUtils.isEmail(StringUtils.removeSpaces(mTvContactEmail.getText()))){
            ViewUtils.showError(mTvContactEmail, R.string.contact_email_format_error);
        } else if (StringUtils.isBlank(merchantInfo.getProductName())) {
            ViewUtils.showError(versionName, R.string.please_merchant_productversion);
        } else {
            ((MerchantAddActivity) getActivity()).setMerchantInfo(merchantInfo);
            flag = true;
        }
        return flag;
    }

    @Override
    public void showEmployees(List<EmployeeInfoBean> employees) {
        // Replaces any list already held. A null list leaves the field as it was.
        if (employees != null) {
            if(this.employees == null){
                this.employees = new ArrayList<>();
            }
            this.employees.clear();
            this.employees.addAll(employees);
        }
    }

    @Override
    public void showProductVersions(List<ProductVersionBean> list) {
        // A null list keeps whatever list was held before; a non-null list replaces its contents.
        if(list != null){
            if(this.productVersions == null){
                this.productVersions = new ArrayList<>();
            }
            productVersions.clear();
            productVersions.addAll(list);
            // When the server returns no versions, one built-in entry is added, so the picker
            // never opens on an empty list.
            if(productVersions.isEmpty()){//无服务器版本列表,使用默认版本
                ProductVersionBean ppbtdefault = new ProductVersionBean();
                ppbtdefault.setSortNum(0);
                ppbtdefault.setProductId(480);
                ppbtdefault.setSuperProductId(353);
                ppbtdefault.setProductName("收款小精灵基础版");
                ppbtdefault.setProductComment("帮助用户完成聚合收款，支持连锁收银，提供普通收银报表");
                productVersions.add(ppbtdefault);
            }
        }
    }
}
