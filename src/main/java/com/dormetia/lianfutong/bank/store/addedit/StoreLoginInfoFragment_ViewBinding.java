/*
 * Binds the login-info step's views to its fragment. It fills the login name, password and
 * confirm-password fields, attaches a text watcher to the two password fields, and wires the
 * previous and next buttons to the fragment's handlers. Each view that gets a listener is kept
 * along with its watcher, so unbind can detach exactly those listeners and null the fragment's
 * fields. unbind may run only once.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class StoreLoginInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null, so a second unbind throws
     * instead of touching released views.
     */
    private StoreLoginInfoFragment target;

    /**
     * The views and watchers are kept so unbind can pass the same watcher instances to
     * removeTextChangedListener. A new watcher object would not be found and removed.
     */
    private View loginPasswordView;
    private TextWatcher loginPasswordWatcher;
    private View confirmPasswordView;
    private TextWatcher confirmPasswordWatcher;
    private View previousStepView;
    private View nextStepView;

    public StoreLoginInfoFragment_ViewBinding(final StoreLoginInfoFragment fragment, View source) {
        this.target = fragment;

        // 登录名称
        fragment.mTvLoginName = Utils.findRequiredViewAsType(source, R.id.id_tv_login_name, "field 'mTvLoginName'", EditText.class);

        // 登录密码
        View loginPasswordView = Utils.findRequiredView(source, R.id.id_tv_login_password, "field 'mTvLoginPassword' and method 'onTextChanged'");
        // findRequiredView fails when the id is absent from the layout, and castView fails when
        // the view is not an EditText. So a layout change shows up here at bind time.
        fragment.mTvLoginPassword = Utils.castView(loginPasswordView, R.id.id_tv_login_password, "field 'mTvLoginPassword'", EditText.class);
        this.loginPasswordView = loginPasswordView;
        // Only onTextChanged does anything. The before and after callbacks are left empty.
        loginPasswordWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                // The CharSequence is cast to Editable because the fragment's handler takes an
                // Editable. Both password fields call this same handler, and it receives only the
                // text, not which field changed.
                fragment.onTextChanged(Utils.castParam(p1, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) loginPasswordView).addTextChangedListener(loginPasswordWatcher);

        // 确认密码
        View confirmPasswordView = Utils.findRequiredView(source, R.id.id_tv_confirm_password, "field 'mTvConfirmPassword' and method 'onTextChanged'");
        fragment.mTvConfirmPassword = Utils.castView(confirmPasswordView, R.id.id_tv_confirm_password, "field 'mTvConfirmPassword'", EditText.class);
        this.confirmPasswordView = confirmPasswordView;
        // Same forwarding as the password watcher, but it needs its own instance so each field's
        // watcher can be removed separately in unbind.
        confirmPasswordWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                fragment.onTextChanged(Utils.castParam(p1, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) confirmPasswordView).addTextChangedListener(confirmPasswordWatcher);

        // 上一步按钮
        View previousStepView = Utils.findRequiredView(source, R.id.id_tv_previous_step, "method 'previousStep'");
        this.previousStepView = previousStepView;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so one quick double tap
        // calls previousStep only once.
        previousStepView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                fragment.previousStep(p1);
            }
        });

        // 下一步按钮
        View nextStepView = Utils.findRequiredView(source, R.id.id_tv_next_step, "method 'nextStep'");
        this.nextStepView = nextStepView;
        nextStepView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                fragment.nextStep(p1);
            }
        });
    }

    @Override
    public void unbind() {
        StoreLoginInfoFragment fragment = this.target;
        // Guards against a second unbind, which would otherwise operate on views already released.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.mTvLoginName = null;
        fragment.mTvLoginPassword = null;
        fragment.mTvConfirmPassword = null;

        ((TextView) loginPasswordView).removeTextChangedListener(loginPasswordWatcher);
        // The watcher is removed before the references are dropped. Without this, the watcher,
        // which captures the fragment, would stay on the EditText.
        loginPasswordWatcher = null;
        loginPasswordView = null;
        ((TextView) confirmPasswordView).removeTextChangedListener(confirmPasswordWatcher);
        confirmPasswordWatcher = null;
        confirmPasswordView = null;
        // Clearing the click listener releases the anonymous listener, which holds the fragment.
        previousStepView.setOnClickListener(null);
        previousStepView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
