/*
 * Shows a dimmed dialog built from the reset-password layout, with a prompt text and cancel and
 * confirm buttons. show() inflates the layout, binds its views to this object and sets the
 * message, and clicks then come back through onClick. Cancel closes the dialog, while confirm
 * hands control to the registered ConfirmListener when there is one. showMessage() and dismiss()
 * use the views bound in show(), so show() has to run first.
 */
package com.dormetia.lianfutong.general;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;

/**
 * 重置密码对话框
 */

public class ResetPasswordDialog {
    private Dialog dialog;
    private Unbinder unbinder;
    private Activity activity;
    @BindView(R.id.id_tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.id_tv_prompt)
    TextView mTvMessage;
    private ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public ResetPasswordDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String message) {
        dialog = new Dialog(activity, R.style.BackgroundDimEnabledDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_reset_password, null);
        unbinder = ButterKnife.bind(this, contentView);
        mTvMessage.setText(message);
        dialog.setContentView(contentView);
        VdsAgent.showDialog(dialog);
    }

    @OnClick({R.id.id_tv_cancel, R.id.id_tv_confirm})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.id_tv_cancel:
                dismiss();
                break;
            case R.id.id_tv_confirm:
                // With a listener set, confirm leaves the dialog open and closing it is left to
                // the listener.
                if (listener == null) {
                    dismiss();
                } else {
                    listener.onConfirm();
                }
                break;
        }
    }

    public void showMessage(String message) {
        // Hiding cancel leaves confirm as the only button under the new message.
        mTvCancel.setVisibility(View.GONE);
        mTvMessage.setText(message);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Unbinding clears the bound views, so dismiss() may run only once per show(); a second
        // call throws because the bindings are already cleared.
        unbinder.unbind();
    }
}
