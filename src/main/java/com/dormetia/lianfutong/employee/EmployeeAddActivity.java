/*
 * Screen for adding an employee. The role arrives as a PermissionGroup event on AppBus after the
 * user opens SelectEmployeeRoleActivity. The save button validates the form and hands the values
 * to the presenter that BaseActivity builds from EmployeeAddPresenterImpl. onEmployeeAdded then
 * shows a toast and closes the screen.
 */
package com.dormetia.lianfutong.employee;

import android.content.Intent;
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
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.PermissionGroup;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;

public class EmployeeAddActivity extends BaseActivity<EmployeeAddPresenterImpl> implements EmployeeAddContract.AddView{

    @BindView(R.id.id_tv_employee_role)
    TextView mTvEmployeeRole;

    @BindView(R.id.id_tv_employee_login_name)
    EditText mTvEmployeeLoginName;

    @BindView(R.id.id_tv_employee_email)
    EditText mTvEmployeeEmail;

    @BindView(R.id.id_tv_employee_name)
    TextView mTvEmployeeName;

    @BindView(R.id.id_tv_employee_phone_number)
    EditText mTvEmployeePhoneNumber;

    /**
     * Stays null until a role event arrives, and submit refuses to save while it is null.
     */
    private PermissionGroup permissionGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_employee_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so the bound views exist before any event updates
        // mTvEmployeeRole; it is unregistered again in onDestroy.
        AppBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
        ClickFilter.getInstance().clear(getClass().getName());
    }

    @OnClick({R.id.id_tv_save, R.id.id_employee_role_layout})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A repeated tap on the same view, as judged by ClickFilter under this class's name, is
        // dropped here.
        if(ClickFilter.getInstance().isDoubleClick(getClass().getName(), view))
            return;
        switch (view.getId()) {
            case R.id.id_employee_role_layout:
                // The chosen role comes back through onSelectPhoto, not through an activity
                // result.
                startActivity(new Intent(this, SelectEmployeeRoleActivity.class));
                break;
            case R.id.id_tv_save:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in the order role, name, phone, email, login name. The first failure shows its
     * message and stops, so each tap shows at most one error.
     */
    private void submit() {
        if(permissionGroup == null) {
            ToastUtils.showShort(this, "请选择员工角色");
        } else if(StringUtils.isBlank(mTvEmployeeName.getText())) {
            ViewUtils.showError(mTvEmployeeName, "员工姓名不可为空");
        } else if(StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvEmployeePhoneNumber)) || !ValidationUtils.isMobilePhone(VdsAgent.trackEditTextSilent(mTvEmployeePhoneNumber).toString())) {
            ViewUtils.showError(mTvEmployeePhoneNumber, "请输入合法手机号");
            // Moves the cursor to the end of the rejected text so the user can edit it directly.
            mTvEmployeePhoneNumber.setSelection(VdsAgent.trackEditTextSilent(mTvEmployeePhoneNumber).length());
        } else if(StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvEmployeeEmail)) || !ValidationUtils.isEmail(VdsAgent.trackEditTextSilent(mTvEmployeeEmail).toString())) {
            ViewUtils.showError(mTvEmployeeEmail, "请输入合法邮箱");
            mTvEmployeeEmail.setSelection(VdsAgent.trackEditTextSilent(mTvEmployeeEmail).length());
        } else {
            // An empty login name falls back to the phone number
            CharSequence mLoginName;
            if(TextUtils.isEmpty(VdsAgent.trackEditTextSilent(mTvEmployeeLoginName))) {
                mLoginName = VdsAgent.trackEditTextSilent(mTvEmployeePhoneNumber);
            } else {
                mLoginName = VdsAgent.trackEditTextSilent(mTvEmployeeLoginName);
            }
            // The six-character minimum applies to whichever value was chosen. If the login field
            // was empty and the phone value is used, the error still appears on the login field,
            // with the cursor placed at the phone value's length.
            if(mLoginName.length() < 6) {
                ViewUtils.showError(mTvEmployeeLoginName, R.string.login_name_error_hint);
                mTvEmployeeLoginName.setSelection(mLoginName.length());
            } else {
                // Argument order is group id, group status, login name, email, employee name,
                // phone.
                presenter.addEmployee(permissionGroup.getPermissionGroupId(), permissionGroup.getGroupStatus(), mLoginName.toString(),
                        VdsAgent.trackEditTextSilent(mTvEmployeeEmail).toString(), mTvEmployeeName.getText().toString(), VdsAgent.trackEditTextSilent(mTvEmployeePhoneNumber).toString());
            }
        }
    }

    /**
     * Otto delivers each posted PermissionGroup here. The latest one replaces any earlier choice,
     * and its group name is shown in the role field.
     */
    @com.squareup.otto.Subscribe
    public void onSelectPhoto(PermissionGroup permissionGroup) {
        this.permissionGroup = permissionGroup;
        mTvEmployeeRole.setText(this.permissionGroup.getGroupName());
    }

    @Override
    public void onEmployeeAdded() {
        ToastUtils.showShort(this, "添加员工成功");
        finish();
    }
}
