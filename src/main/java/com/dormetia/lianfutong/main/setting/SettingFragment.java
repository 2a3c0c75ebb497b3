/*
 * Settings screen. It shows the app version and the agent full name and employee name that
 * LoginPresenter saved. Taps open the password change screen, ask the presenter for a version
 * check, request CALL_PHONE before placing a call, or exit through ActivityStack. The presenter
 * answers the version check through showVersion, and the host BaseActivity answers the permission
 * request through this fragment's PermissionCallback methods.
 */
package com.dormetia.lianfutong.main.setting;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.base.DormetiaFragment;
import com.dormetia.lianfutong.utils.ActivityStack;
import com.dormetia.lianfutong.utils.AppUtil;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.version.Version;
import com.dormetia.lianfutong.utils.version.VersionUpdateDialog;

import java.util.List;

/**
 * 设置
 */
public class SettingFragment extends DormetiaFragment<SettingPresenter> implements BaseActivity.PermissionCallback, SettingContract.View2 {
    @BindView(R.id.activity_setting_version_num)
    TextView versionNum; //版本号
    @BindView(R.id.activity_setting_address)
    TextView address;
    @BindView(R.id.activity_setting_name)
    TextView name;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The version text is the R.string.version format filled with the installed version name.
        versionNum.setText(getString(R.string.version, AppUtil.getVersionName(getActivity())));
        address.setText(PrefsUtils.getString(getActivity(), "key_agentfullname"));
        name.setText(PrefsUtils.getString(getActivity(), "key_employee_name"));
    }

    @OnClick({R.id.activity_setting_setaccount, R.id.id_version_layout, R.id.activity_setting_version_callphone, R.id.id_tv_exit})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_setting_setaccount:
                startActivity(new Intent(getActivity(), ResetPswActivity.class));
                break;
            case R.id.id_version_layout:
                // The presenter may be null, in which case the tap does nothing.
                if (presenter != null) {
                    presenter.checkVersion();
                }
                break;
            case R.id.activity_setting_version_callphone:
                FragmentActivity activity = getActivity();
                // Only a BaseActivity host can request permissions, so under any other host the
                // tap does nothing.
                if (activity instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) activity;
                    baseActivity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, this);
                }
                break;
            case R.id.id_tv_exit:
                // Exit only calls finishAll; nothing such as the saved login data is cleared here.
                ActivityStack.getInstance().finishAll();
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // ACTION_CALL places the call directly, with the number formatted into
        // R.string.action_call. Any exception from startActivity, such as no activity handling the
        // intent, is printed and the screen stays.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse(getString(R.string.action_call, "4000000000"));
        intent.setData(data);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> permissions) {
        // Any denial shows this single toast, whichever permissions were refused.
        ToastUtils.showShort(getActivity(), "程序所需权限被禁用！");
    }

    @Override
    public void showVersion(Version version) {
        VersionUpdateDialog updateDialog = new VersionUpdateDialog((BaseActivity) getActivity());
        // The versions count as equal if their strings match or their float values match; for
        // example, "1.10" and "1.1" both parse to 1.1, so the latest-version message is shown.
        float remote = Float.parseFloat(version.getLatestVersion());
        float current = Float.parseFloat(AppUtil.getVersionName(getActivity()));
        if (version.getLatestVersion().equals(AppUtil.getVersionName(getActivity())) || remote == current) {
            updateDialog.showUpdateDialog(getString(R.string.already_latest_version));
        } else {
            // The download URL is given to the dialog before it is shown with the new version
            // number.
            updateDialog.setVersionUrl(version.getDownload_url());
            updateDialog.showUpdateDialog(getString(R.string.have_new_version) + version.getLatestVersion());
        }
    }
}
