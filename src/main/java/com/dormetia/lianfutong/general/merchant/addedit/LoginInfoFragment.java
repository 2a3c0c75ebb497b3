/*
 * Checks the login-name and password fields of the merchant form and, when they pass, writes them
 * into a merchant object the caller supplies. The Mode given to newInstance is stored in the
 * fragment arguments under "key_mode". validateLoginInfo shows at most one error, places the
 * cursor in the failing field, and leaves the merchant untouched unless it returns true.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.DormetiaFragment;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.Mode;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;

/**
 * 登陆信息开户部分
 */

public class LoginInfoFragment extends DormetiaFragment {


    @BindView(R.id.fragment_login_info_merchant_loginname)
    EditText mTvLoginName;//登录名

    @BindView(R.id.fragment_login_info_merchant_psw)
    EditText mTvLoginPassword;//登录密码

    @BindView(R.id.fragment_login_info_merchant_repsw)
    EditText mTvConfirmPassword;//确认密码


    /**
     * The Mode must be Serializable, because it is stored with putSerializable.
     */
    public static LoginInfoFragment newInstance(Mode mode) {
        LoginInfoFragment fragment = new LoginInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_mode",mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_info_merchant;
    }

    /**
     * Returns true only when the login name passes, and the password is either blank or passes
     * every password rule; only then are the name and both passwords copied into merchantInfo.
     */
    public boolean validateLoginInfo(AgentAppMerchantInfo merchantInfo) {
        boolean flag = false;
        String loginName = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginName));
        if(ValidationUtils.hasIllegalChar(loginName,false)){//不支持包含特殊字符
            ViewUtils.showError(mTvLoginName, R.string.login_name_can_not_contain_special_characters);
            // Sets the cursor at the length of the text with spaces removed, which is the end of
            // the field when it holds no spaces.
            mTvLoginName.setSelection(loginName.length());
        }else if(ValidationUtils.isChineseOnly(loginName)){
            ViewUtils.showError(mTvLoginName, R.string.login_name_can_not_contain_chinese);
            mTvLoginName.setSelection(loginName.length());
        }else if(loginName.length() > 0 && loginName.length() < 6){
            ViewUtils.showError(mTvLoginName, R.string.login_name_error_hint);
            mTvLoginName.setSelection(loginName.length());
        }else {
            //密码为空时不校验密码
            if(!StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvLoginPassword))){
                if(ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword)),false)){//不支持包含特殊字符
                    ViewUtils.showError(mTvLoginPassword, R.string.login_password_can_not_contain_special_characters);
                    mTvLoginPassword.setSelection(VdsAgent.trackEditTextSilent(mTvLoginPassword).length());
                }else if(ValidationUtils.isChineseOnly(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword)))){
                    ViewUtils.showError(mTvLoginPassword, R.string.login_password_can_not_contain_chinese);
                    mTvLoginPassword.setSelection(VdsAgent.trackEditTextSilent(mTvLoginPassword).length());
                }else if(StringUtils.countNonSpace(VdsAgent.trackEditTextSilent(mTvLoginPassword))<6){
                    ViewUtils.showError(mTvLoginPassword, R.string.password_desc);
                    mTvLoginPassword.setSelection(VdsAgent.trackEditTextSilent(mTvLoginPassword).length());
                }else if(TextUtils.equals("123456abc",StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword)))||TextUtils.equals("abc123456",StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword)))||TextUtils.equals("88@88.com",StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword)))){
                    ViewUtils.showError(mTvLoginPassword, R.string.password_invalid);
                    mTvLoginPassword.setSelection(VdsAgent.trackEditTextSilent(mTvLoginPassword).length());
                }else if(!(ValidationUtils.containsDigit(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword)))&&ValidationUtils.containsLetter(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword))))){
                    ViewUtils.showError(mTvLoginPassword, R.string.password_component_rule);
                    mTvLoginPassword.setSelection(VdsAgent.trackEditTextSilent(mTvLoginPassword).length());
                }else if(!TextUtils.equals(VdsAgent.trackEditTextSilent(mTvLoginPassword), VdsAgent.trackEditTextSilent(mTvConfirmPassword))){
                    ViewUtils.showError(mTvLoginPassword, R.string.input_not_same);
                    mTvLoginPassword.setSelection(VdsAgent.trackEditTextSilent(mTvLoginPassword).length());
                }else {
                    flag = true;
                }
            }else {
                // A blank password is accepted here without further checks.
                flag = true;
            }
        }
        if(flag){
            merchantInfo.setLoginName(loginName);
            merchantInfo.setLoginPwd(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword)));
            merchantInfo.setLoginConfirmPwd(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvConfirmPassword)));
        }
        return flag;
    }

}
