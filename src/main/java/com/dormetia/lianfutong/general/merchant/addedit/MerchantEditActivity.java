/*
 * Lets the user edit an existing merchant record passed in through the launching Intent, then
 * sends the edited record to the presenter. onCreate fills the form from the parcelled
 * AgentAppMerchantInfo and asks the presenter for the employee and product lists, which come back
 * through showEmployees and showProductVersions and feed the option pickers. Picker and
 * city-picker callbacks write their choices straight into merchantInfo, while the text fields are
 * copied into it only when checkAndSubmit passes every check. merchantInfo is the one object
 * shared across all these steps, and it is what modifyMerchant receives; onUpdateSuccess closes
 * the screen.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.Area;
import com.dormetia.lianfutong.model.City;
import com.dormetia.lianfutong.model.EmployeeInfoBean;
import com.dormetia.lianfutong.model.ProductVersionBean;
import com.dormetia.lianfutong.model.Province;
import com.dormetia.lianfutong.utils.CityPicker;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.weight.PickerContract;

import java.util.ArrayList;
import java.util.List;

public class MerchantEditActivity extends BaseActivity<MerchantEditPresenter> implements MerchantEditContract.View2, CityPicker.OnAddressSelectedListener, PickerContract.PickerListener {

    @BindView(R.id.activity_merchant_edit_fullname)
    EditText fullname;

    @BindView(R.id.activity_merchant_edit_area)
    TextView area;

    @BindView(R.id.activity_merchant_edit_simplename)
    EditText simplename;

    @BindView(R.id.activity_merchant_edit_cotactname)
    EditText contactname;

    @BindView(R.id.activity_merchant_edit_cotactphone)
    EditText contactphone;

    @BindView(R.id.activity_merchant_edit_cotactemail)
    EditText contactemail;

    @BindView(R.id.activity_merchant_edit_loginname)
    TextView loginname;
    @BindView(R.id.activity_merchant_edit_merchantid)
    TextView merchantID;
    @BindView(R.id.activity_merchant_edit_version_name)
    TextView versionName;
    @BindView(R.id.activity_merchant_edit_employee_name)
    TextView employeeName;

    @BindView(R.id.id_et_address)
    TextView mEtAddress;

    /**
     * Filled by showEmployees and null until the first non-null list arrives; the employee picker
     * reports positions that index into this list.
     */
    private List<EmployeeInfoBean> employees;
    private List<ProductVersionBean> productVersions;
    /**
     * Record being edited. Picker callbacks change it at once, but the text fields are copied in
     * only at a successful submit.
     */
    private AgentAppMerchantInfo merchantInfo;

    /**
     * Last chosen positions in employees and productVersions, both starting at 0; they are passed
     * to setSelectedIndex so a reopened picker starts on the previous choice.
     */
    private int employeeIndex;
    private int versionIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_edit;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Intent intent = getIntent();
        // The record must be present under this key, because every following line dereferences it.
        merchantInfo = intent.getParcelableExtra("key_agent_app_merchant_info");

        // The area label is built from the province, city and area names through the
        // province_city_area format string, the same way onAddressSelected rebuilds it.
        area.setText(getString(R.string.province_city_area, merchantInfo.getProvince(), merchantInfo.getCity(), merchantInfo.getArea()));
        fullname.setText(merchantInfo.getMerchantFullName());
        simplename.setText(merchantInfo.getMerchantName());
        contactname.setText(merchantInfo.getContactName());
        contactphone.setText(merchantInfo.getContactPhone());
        contactemail.setText(merchantInfo.getContactEmail());
        loginname.setText(merchantInfo.getLoginName());
        merchantID.setText(merchantInfo.getMerchantCode());

        // The product and salesman labels are overwritten only when the record has a name, so an
        // empty value keeps whatever text the layout supplies.
        if (!TextUtils.isEmpty(merchantInfo.getProductName())) {
            versionName.setText(merchantInfo.getProductName());
        }
        if (!TextUtils.isEmpty(merchantInfo.getSalesmanName())) {
            employeeName.setText(merchantInfo.getSalesmanName());
        }

        mEtAddress.setText(merchantInfo.getAddress());

        // Both lists load asynchronously, and the pickers use whatever has arrived by the time
        // they are opened.
        presenter.loadEmployeeList();
        presenter.loadProductList();
    }

    /**
     * Single handler for the four clickable rows; the view id picks the action.
     */
    @OnClick({R.id.activity_merchant_edit_commit, R.id.fragment_base_info_merchant_areall, R.id.activity_merchant_edit_versionll, R.id.fragment_base_info_merchant_employeell})
    public void setClick(View v) {
        // The keyboard is hidden before the repeat-click check, so even an ignored tap closes it.
        KeyboardUtils.hideKeyboard(this);
        // When ClickFilter reports this tap as a repeat for this activity and view, nothing else
        // happens.
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)) {
            return;
        }
        PickerContract.OptionPicker picker;
        switch (v.getId()) {
            case R.id.activity_merchant_edit_versionll:
                picker = new PickerContract.OptionPicker(this);
                // The picker id is set to the row id so onOptionSelected can tell the two option
                // pickers apart.
                picker.setItems(productVersions)
                        .setPickerId(R.id.activity_merchant_edit_versionll)
                        .setTitle(R.string.please_merchant_productversion)
                        .setListener(this)
                        .setSelectedIndex(versionIndex);
                picker.show();
                break;
            case R.id.fragment_base_info_merchant_areall:
                // The area choice goes through the shared three-level picker, which reports back
                // through onAddressSelected.
                CityPicker.getInstance().showThreeLevelPicker(this, this);
                break;
            case R.id.fragment_base_info_merchant_employeell:
                picker = new PickerContract.OptionPicker(this);
                picker.setItems(employees)
                        .setPickerId(R.id.fragment_base_info_merchant_employeell)
                        .setTitle(R.string.please_choose_clerk)
                        .setListener(this)
                        .setSelectedIndex(employeeIndex);
                picker.show();
                break;
            case R.id.activity_merchant_edit_commit:
                checkAndSubmit();
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing a single error on
     * that field; nothing is written to merchantInfo until every check passes.
     */
    private void checkAndSubmit() {
        // Full and short names must each be non-blank, must not be all digits and must have no
        // illegal characters, each tested after removeSpaces; a name that isAllDigits accepts
        // shows number_merchant_full_name or number_merchant_name.
        if (StringUtils.isBlank(fullname.getText())) {
            ViewUtils.showError(fullname, R.string.please_input_merchant_full_name);
        } else if (ValidationUtils.isAllDigits(StringUtils.removeSpaces(fullname.getText()))) {
            ViewUtils.showError(fullname, R.string.number_merchant_full_name);
        } else if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(fullname.getText()))) {    //验证非法字符
            ViewUtils.showError(fullname, R.string.merchant_full_name_rule);
        } else if (StringUtils.isBlank(simplename.getText())) {
            ViewUtils.showError(simplename, R.string.please_input_merchant_name);
        } else if (ValidationUtils.isAllDigits(StringUtils.removeSpaces(simplename.getText()))) {
            ViewUtils.showError(simplename, R.string.number_merchant_name);
        } else if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(simplename.getText()))) {
            ViewUtils.showError(simplename, R.string.merchant_name_rule);
        } else if (StringUtils.isBlank(contactname.getText())) {
            ViewUtils.showError(contactname, R.string.please_input_contact_name);
        } else if (!ValidationUtils.isChineseOnly(StringUtils.removeSpaces(contactname.getText()))) {
            ViewUtils.showError(contactname, R.string.support_contact_name);
        } else if (StringUtils.isBlank(contactphone.getText())) {
            ViewUtils.showError(contactphone, R.string.please_input_contact_phone);
        } else if (!ValidationUtils.isMobilePhone(contactphone.getText().toString().trim())) {
            ViewUtils.showError(contactphone, R.string.contact_phone_number_format_error);
        } else if (!StringUtils.isBlank(contactemail.getText()) && !ValidationUtils.isEmail(contactemail.getText().toString().trim())) {
            ViewUtils.showError(contactemail, R.string.contact_email_format_error);
        } else if (StringUtils.isBlank(mEtAddress.getText())) {

            ViewUtils.showError(mEtAddress, R.string.please_input_merchant_detail_address);
        } else if (!ValidationUtils.isValidAddress(StringUtils.removeSpaces(mEtAddress.getText()))) {
            ViewUtils.showError(mEtAddress, R.string.merchant_address_format_error);
        } else {
            // All checks passed. The text fields are copied into the record with removeSpaces
            // applied, and the whole record, including earlier picker choices, goes to the
            // presenter.
            merchantInfo.setMerchantFullName(StringUtils.removeSpaces(fullname.getText()));
            merchantInfo.setMerchantName(StringUtils.removeSpaces(simplename.getText()));
            merchantInfo.setContactName(StringUtils.removeSpaces(contactname.getText()));
            merchantInfo.setContactPhone(StringUtils.removeSpaces(contactphone.getText()));
            merchantInfo.setContactEmail(StringUtils.removeSpaces(contactemail.getText()));
            merchantInfo.setAddress(StringUtils.removeSpaces(mEtAddress.getText()));
            presenter.modifyMerchant(merchantInfo);
        }
    }

    @Override
    public void onOptionSelected(int id, int position, int selectedId1, int selectedId2) {
        switch (id) {
            case R.id.activity_merchant_edit_versionll:
                versionName.setText(productVersions.get(position).getProductName());
                versionIndex = position;
                // A product choice stores only the product id in the record; the name is only
                // shown on screen.
                merchantInfo.setProductId(productVersions.get(versionIndex).getProductId());
                break;
            case R.id.fragment_base_info_merchant_employeell:
                employeeName.setText(employees.get(position).getEmployeeName());
                employeeIndex = position;
                // The salesman id is taken from the employee's login name, and the salesman name
                // is stored as well.
                merchantInfo.setSalesmanId(employees.get(employeeIndex).getLoginName());
                merchantInfo.setSalesmanName(employees.get(employeeIndex).getEmployeeName());
                break;
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, Area area) {
        merchantInfo.setProvince(province.getName());
        merchantInfo.setProvinceId(Integer.parseInt(province.getId()));
        merchantInfo.setCity(city.getName());
        merchantInfo.setCityId(Integer.parseInt(city.getId()));
        merchantInfo.setArea(area.getName());
        merchantInfo.setAreaId(Integer.parseInt(area.getId()));
        // this.area is the label view; the parameter named area shadows it inside this method.
        this.area.setText(getString(R.string.province_city_area, merchantInfo.getProvince(), merchantInfo.getCity(), merchantInfo.getArea()));
    }

    @Override
    public void showEmployees(List<EmployeeInfoBean> bean) {
        if (bean != null) {
            if (employees == null) {
                employees = new ArrayList<>();
            }
            employees.addAll(bean);
        }
    }

    @Override
    public void showProductVersions(List<ProductVersionBean> beans) {
        // Appends the same way as showEmployees; a null argument adds nothing and gets no fallback
        // entry.
        if (beans != null) {
            if (productVersions == null) {
                productVersions = new ArrayList<>();
            }
            productVersions.addAll(beans);
            // fall back to a default basic product when the server returns none
            if (productVersions.isEmpty()) {
                ProductVersionBean productVersionBean = new ProductVersionBean();
                productVersionBean.setSortNum(0);
                productVersionBean.setProductId(480);
                productVersionBean.setSuperProductId(353);
                productVersionBean.setProductName("收款小精灵基础版");
                productVersionBean.setProductComment("帮助用户完成聚合收款，支持连锁收银，提供普通收银报表");
                productVersions.add(productVersionBean);
            }
        }
    }

    @Override
    public void onUpdateSuccess(String bean) {
        ToastUtils.showShort(this, "更新商户信息成功！");
        finish();
    }
}
