/*
 * Presents a version-update prompt and, when the user confirms, asks the host activity for
 * write-storage permission and starts VersionUpdateService to download the package once permission
 * is granted. setVersionUrl must be called before showUpdateDialog, because the confirm button is
 * hidden when no URL is set, and before a grant, because the URL and derived file name go into the
 * service intent. lockDialog makes the prompt mandatory by hiding cancel and blocking dismissal,
 * and needs showUpdateDialog to have run first.
 */
package com.dormetia.lianfutong.utils.version;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.utils.ToastUtils;

import java.util.List;

/**
 * 版本更新提示框
 */
public class VersionUpdateDialog implements BaseActivity.PermissionCallback {

    private Dialog dialog;

    private View cancelBtn;

    private String url;

    private String fileName;

    private BaseActivity activity;

    public VersionUpdateDialog(BaseActivity context) {
        this.activity = context;
    }

    public void showUpdateDialog(String content) {
        dialog = new Dialog(activity, R.style.BackgroundDimEnabledDialog);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_version_update,
                null);
        ((TextView) ButterKnife.findById(dialogView, R.id.id_tv_prompt)).setText(content);
        cancelBtn = ButterKnife.findById(dialogView, R.id.id_tv_cancel);
        // Without a URL only cancel remains, so the prompt is just informational.
        if (TextUtils.isEmpty(url)) {
            ButterKnife.findById(dialogView, R.id.id_tv_ok).setVisibility(View.GONE);
        }
        dialog.setContentView(dialogView);

        VdsAgent.showDialog(dialog);

        // Binding attaches onClick to both buttons through VersionUpdateDialog_ViewBinding.
        ButterKnife.bind(this, dialogView);
    }

    @OnClick({R.id.id_tv_ok, R.id.id_tv_cancel})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.id_tv_cancel:
                dismissDialog();
                break;

            case R.id.id_tv_ok:
                // The dialog closes at once; the download itself starts only in
                // onPermissionsGranted, with this object passed as the callback.
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, this);
                dismissDialog();
                break;
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setVersionUrl(String url) {
        this.url = url;
        // Takes everything after the last slash as the file name, e.g. ".../app/v2.apk" gives
        // "v2.apk"; a URL without a slash yields the whole string.
        fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // 开始下载
        Intent intent = new Intent(activity, VersionUpdateService.class);
        intent.putExtra("versionUrl", url);
        intent.putExtra("versionName", fileName);
        activity.startService(intent);
        ToastUtils.showShort(activity, "开始下载啦......");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showShort(activity, "您拒绝了下载安装包的权限");
    }

    public void lockDialog() {
        // cancelBtn and dialog are set only by showUpdateDialog, so this must follow it.
        cancelBtn.setVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }
}
