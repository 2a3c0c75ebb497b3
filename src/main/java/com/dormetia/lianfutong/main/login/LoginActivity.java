/*
 * Login screen: it fills in the saved username and password unless a finished password change
 * asked for them to be cleared. It keeps the login button enabled only while both fields are
 * non-blank, and hands the typed credentials to LoginPresenter. The presenter calls
 * navigateAfterLogin once the login succeeds; that method saves the typed credentials and routes
 * by product id to FeatureActivity or MainActivity, then closes this screen. The bound fields are
 * read only after super.onCreate returns.
 */
package com.dormetia.lianfutong.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.main.MainActivity;
import com.dormetia.lianfutong.main.feature.FeatureActivity;
import com.dormetia.lianfutong.model.ProductId;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.weight.ClearEditText;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View2 {

    @BindView(R.id.id_et_username)
    protected EditText mEtUsername;
    @BindView(R.id.id_et_password)
    protected EditText mEtPassword;
    @BindView(R.id.id_tv_login)
    protected TextView mTvLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ResetPswActivity sets key_modify_password after a successful change. Here the saved
        // username and password are dropped and the flag is reset, so the fields start empty
        // instead of holding the old password; otherwise both fields are prefilled from the saved
        // values.
        if (PrefsUtils.getBoolean(this, "key_modify_password")) {
            PrefsUtils.remove(this, "key_username");
            PrefsUtils.remove(this, "key_password");
            PrefsUtils.putBoolean(this, "key_modify_password", false);
        }else {
            mEtUsername.setText(PrefsUtils.getString(this, "key_username"));
            mEtPassword.setText(PrefsUtils.getString(this, "key_password"));
        }
    }

    @OnTextChanged(value = R.id.id_et_username, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged1(Editable editable) {
        // Emptying the username also empties the password, which in turn fires afterTextChanged2
        // through its own watcher.
        if (StringUtils.isBlank(mEtUsername.getText())) {
            mEtPassword.setText("");
        }
        // Enabled only when both fields hold non-blank text; for example "abc" with an empty
        // password leaves the button disabled.
        mTvLogin.setEnabled(!StringUtils.isBlank(mEtUsername.getText()) && !StringUtils.isBlank(mEtPassword.getText()));
    }

    @OnTextChanged(value = R.id.id_et_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged2(Editable editable) {
        mTvLogin.setEnabled(!StringUtils.isBlank(mEtUsername.getText()) && !StringUtils.isBlank(mEtPassword.getText()));
    }

    @OnFocusChange({R.id.id_et_username, R.id.id_et_password})
    public void onFocusChange(View v, boolean hasFocus) {
        // The binding installs this method as the view's single focus listener, so the field's own
        // ClearEditText focus handling is called here to keep it running.
        if (v instanceof ClearEditText) {
            ((ClearEditText) v).onFocusChange(v, hasFocus);
        }
        switch (v.getId()) {
            case R.id.id_et_username:
                mEtUsername.setSelected(hasFocus);
                break;
            case R.id.id_et_password:
                mEtPassword.setSelected(hasFocus);
                break;
        }
    }

    @OnClick(R.id.id_tv_login)
    public void login(View view) {
        // Taps judged repeats by ClickFilter for this class and view are ignored, so one tap sends
        // one login request.
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }
        String loginName = mEtUsername.getText().toString();
        String password = mEtPassword.getText().toString();
        // The answer comes back asynchronously, either through navigateAfterLogin or as a toast
        // from the presenter.
        presenter.login(loginName, password);
    }

    @Override
    public void navigateAfterLogin(String pid) {
        // The credentials are read from the fields again at success time, so whatever the fields
        // hold now is what gets saved for the next prefill.
        String loginName = mEtUsername.getText().toString();
        String password = mEtPassword.getText().toString();
        PrefsUtils.putString(this, "key_username", loginName);
        PrefsUtils.putString(this, "key_password", password);

        ProductId productId = ProductId.idOf(pid);
        // An id that ProductId.idOf does not recognise shows an error toast and leaves the user on
        // this screen.
        if (productId == null) {
            ToastUtils.showShort(this, R.string.login_error_hint);
        } else {
            Intent intent = new Intent();
            switch (productId) {
                case XU_CHANG_ONLINE:
                case XU_CHANG_OFFLINE:
                case XIN_YANG_ONLINE:
                case XIN_YANG_OFFLINE:
                    intent.setClass(this, FeatureActivity.class);
                    break;
                case GENERAL_ONLINE:
                case GENERAL_OFFLINE:
                    intent.setClass(this, MainActivity.class);
                    break;
            }
            startActivity(intent);
            // The login screen is closed, so going back from the next screen does not return here.
            finish();
        }
    }
}
