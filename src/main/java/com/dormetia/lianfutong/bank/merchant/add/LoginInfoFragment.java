/*
 * Validates the login page of the new-merchant form: a login name, a password and its repeat. On
 * success it writes all three, with spaces removed, into the request handed over from the previous
 * step. Each check is skipped for a blank field, so an empty name or an empty password pair
 * passes. A filled field must meet the length and content rules, and the two password fields must
 * match exactly.
 */
package com.dormetia.lianfutong.bank.merchant.add;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;

/**
 * 登陆信息
 */
public class LoginInfoFragment extends StepFragment<MvpPresenter<?>, AgentAppMerchantInfo> {

    //登录名
    @BindView(R.id.fragment_login_info_merchant_loginname)
    EditText mTvLoginName;

    //密码
    @BindView(R.id.fragment_login_info_merchant_psw)
    EditText mTvLoginPwd;

    //重复密码
    @BindView(R.id.fragment_login_info_merchant_repsw)
    EditText mTvLoginConfirmPwd;

    /**
     * No argument Bundle is set; the request arrives later through setRequest from the activity.
     */
    public static LoginInfoFragment newInstance() {

        LoginInfoFragment fragment = new LoginInfoFragment();

        return fragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.bank_fragment_login_info_merchant;
    }

    /**
     * 表单校验
     *
     * @return 表单是否校验通过
     */
    public boolean validate() {
        boolean result = false;
        //登录名
        int loginNameLength = StringUtils.countNonSpace(VdsAgent.trackEditTextSilent(mTvLoginName));
        // countNonSpace ignores spaces, so "ab c" counts 3 and is rejected, while a count of 0
        // skips the check; that same count is used as the cursor position.
        if (loginNameLength > 0 && loginNameLength < 6) {
            ViewUtils.showError(mTvLoginName, R.string.login_name_error_hint);
            mTvLoginName.setSelection(loginNameLength);

        } else {
            //首次密码
            if (!StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvLoginPwd))) {

                // Each failure returns false at once, so at most one error is shown per call.
                if (mTvLoginPwd.length() < 6) {
                    ViewUtils.showError(mTvLoginPwd, "密码长度不能少于6位");
                    return result;
                }
                String thePass = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPwd));

                // Both a digit and a letter are required; for example, "abc123" passes while
                // "abcdef" and "123456" fail.
                if (!ValidationUtils.containsDigit(thePass) || !ValidationUtils.containsLetter(thePass)) {
                    ViewUtils.showError(mTvLoginPwd, "密码必须同时包含字母和数字");
                    return result;
                }
            }
            // The repeated password is held to the same length and content rules, checked on its
            // own.
            if (!StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvLoginConfirmPwd))) {
                if (mTvLoginConfirmPwd.length() < 6) {
                    ViewUtils.showError(mTvLoginConfirmPwd, "密码长度不能少于6位");
                    return result;
                }
                String theConfirmPass = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginConfirmPwd));
                if (!ValidationUtils.containsDigit(theConfirmPass) || !ValidationUtils.containsLetter(theConfirmPass)) {
                    ViewUtils.showError(mTvLoginConfirmPwd, "密码必须同时包含字母和数字");
                    return result;
                }
            }
            //确认密码
            if (!TextUtils.equals(VdsAgent.trackEditTextSilent(mTvLoginPwd),
                    VdsAgent.trackEditTextSilent(mTvLoginConfirmPwd))) {
                // TextUtils.equals compares the raw texts character by character with spaces
                // included, so two blank fields count as equal; the mismatch error is shown on the
                // first password field.
                ViewUtils.showError(mTvLoginPwd, "两次密码输入不一致");
                mTvLoginPwd.setSelection(VdsAgent.trackEditTextSilent(mTvLoginPwd).length());
            } else {
                // Values are stored with all spaces removed.
                getRequest().setLoginName(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginName)));
                getRequest().setLoginPwd(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPwd)));
                getRequest().setLoginConfirmPwd(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginConfirmPwd)));

                result = true;
            }
        }
        return result;
    }
}
