/*
 * Dialog showing one employee's details, passed in as a Parcelable argument by newInstance. The
 * call and message buttons ask the hosting BaseActivity for CALL_PHONE or SEND_SMS under request
 * codes 100 and 200, with this fragment as the callback. On grant, the code selects a dial or SMS
 * intent to the employee's mobile number; on denial, a toast names the refused permission. As a
 * RoleView, it also shows the employee's role name when a presenter reports one.
 */
package com.dormetia.lianfutong.employee;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.EmployeeInfoBean;
import com.dormetia.lianfutong.model.PermissionGroup;
import com.dormetia.lianfutong.utils.DateUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;

import java.util.List;

public class EmployeeDetailFragment extends DialogFragment implements BaseActivity.PermissionCallback, EmployeeRoleContract.RoleView{

    @BindView(R.id.id_tv_name)
    TextView mTvName;

    @BindView(R.id.id_tv_role)
    TextView mTvRole;

    @BindView(R.id.id_tv_call)
    TextView mTvCall;

    @BindView(R.id.id_tv_send_msg)
    TextView mTvSendMsg;

    @BindView(R.id.id_tv_login_name)
    TextView mTvLoginName;

    @BindView(R.id.id_tv_email)
    TextView mTvEmail;

    @BindView(R.id.id_tv_register_date)
    TextView mTvRegisterDate;

    @BindView(R.id.id_tv_phone_number)
    TextView mTvPhoneNumber;

    private EmployeeInfoBean employeeInfo;

    EmployeeRoleContract.RolePresenter presenter;

    /**
     * Fragment arguments survive recreation by the framework, which is why the employee travels in
     * a Bundle under "key_employee" rather than in a field.
     */
    public static EmployeeDetailFragment newInstance(EmployeeInfoBean employeeInfo) {
        EmployeeDetailFragment fragment = new EmployeeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_employee", employeeInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set. The transparent
        // background then removes the default dialog background, so only the inflated layout is
        // drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        View mContentView = inflater.inflate(R.layout.dialog_employee_detail, container);
        // Kept for onDestroyView, which clears these bindings when the view goes away.
        unbinder = ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no employee argument, the fields keep their layout text and no role query is made.
        employeeInfo = getArguments().getParcelable("key_employee");
        if(employeeInfo != null) {
            mTvName.setText(employeeInfo.getEmployeeName());
            mTvLoginName.setText(employeeInfo.getLoginName());
            mTvEmail.setText(employeeInfo.getEmail());
            mTvRegisterDate.setText(DateUtils.formatDate(employeeInfo.getGmtCreated()));
            mTvPhoneNumber.setText(employeeInfo.getMobile());
            // The role query runs only when a presenter has been set, and its answer arrives
            // through showRole.
            if(presenter != null)
                presenter.queryEmployeeRoles(String.valueOf(employeeInfo.getEmployeeId()));
        }
    }

    @OnClick({R.id.id_tv_call, R.id.id_tv_send_msg, R.id.id_iv_edit})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.id_tv_call:
                // Only a BaseActivity host can run the request; any other host ignores the tap. If
                // the permission is already granted, onPermissionsGranted runs inside this call.
                // Code 100 must match the cases in both callbacks below.
                if(getActivity() instanceof BaseActivity)
                    ((BaseActivity) getActivity()).requestPermissionsWithCode(new String[] {Manifest.permission.CALL_PHONE}, this, 100);
                break;
            case R.id.id_tv_send_msg:
                if(getActivity() instanceof BaseActivity)
                    ((BaseActivity) getActivity()).requestPermissionsWithCode(new String[] {Manifest.permission.SEND_SMS}, this, 200);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super.onDestroyView nulls the bound views, so later callbacks must not
        // touch them.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showRole(PermissionGroup permissionGroup) {
        // A null group or blank name leaves whatever the role field already shows.
        if(permissionGroup != null && !StringUtils.isBlank(permissionGroup.getGroupName())) {
            mTvRole.setText(permissionGroup.getGroupName());
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(getContext(), message);
    }

    @Override
    public Context getContext() {
        // Resolves to the hosting activity, so showToast uses its context.
        return getActivity();
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Runs either synchronously from requestPermissionsWithCode or later from the activity's
        // permission result. Code 100 builds ACTION_CALL with "tel:" plus the mobile number, which
        // places the call directly and needs CALL_PHONE. Code 200 builds ACTION_SENDTO with
        // "smsto:" plus the number, which opens a messaging app addressed to it.
        Intent intent = new Intent();
        switch (requestCode) {
            case 100:   // 拔打电话
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + employeeInfo.getMobile()));
                break;
            case 200:    // 发短信
                intent.setAction(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("smsto:" + employeeInfo.getMobile()));
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
        // Only codes 100 and 200 produce a toast; the denied list itself is not shown.
        switch (requestCode) {
            case 100:
                ToastUtils.showShort(getActivity(), "您拒绝了打电话的权限");
                break;
            case 200:
                ToastUtils.showShort(getActivity(), "您拒绝了发短信的权限");
                break;
            default:
                break;
        }
    }
}
