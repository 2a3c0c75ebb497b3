/*
 * Change-password screen. As the user types in the new and confirm fields, a space added at the
 * end is removed. On submit it checks the old, new and confirm fields in a fixed order, showing
 * only the first error. Once every check passes, it sends the change request; on success it stores
 * the new password and sets key_modify_password, so LoginActivity clears the saved credentials at
 * its next start. The back button simply finishes the screen.
 */
package com.dormetia.lianfutong.main.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//修改密码

public class ResetPswActivity extends BaseActivity {
    
    @BindView(R.id.activity_reset_psw_repsw)
    EditText repsw;//再次输入新密码
    @BindView(R.id.activity_reset_psw_newpsw)
    EditText newpsw;//新密码
    @BindView(R.id.activity_reset_psw_oldpsw)
    EditText oldpsw;//原密码
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_psw;
    }

    @OnClick({R.id.activity_reset_psw_back, R.id.activity_reset_psw_commit})
    @Instrumented
    public void onClick(View view) {
        // This call runs before the double-click filter, so it sees taps that the filter then
        // drops.
        VdsAgent.onClick(this, view);
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_reset_psw_back:
                finish();
                break;
            case R.id.activity_reset_psw_commit:
                submitNewPassword();
                break;
        }
    }

    @OnTextChanged({R.id.activity_reset_psw_repsw, R.id.activity_reset_psw_newpsw})
    public void onTextChanged(Editable editable) {
        // Only the last character is checked. Typing "ab " shows a toast and leaves "ab", while a
        // space typed in the middle stays; submitNewPassword strips spaces before its character
        // checks.
        if (!TextUtils.isEmpty(editable)) {
            String rawPassward = TextUtils.substring(editable, editable.length() - 1, editable.length());
            if (TextUtils.equals(rawPassward, " ")) {
                ToastUtils.showShort(ResetPswActivity.this, "不能输入空格");
                editable.delete(editable.length()-1,editable.length());
            }
        }
    }

    /**
     * Each branch of the else-if chain shows its error and stops, so the request is sent only when
     * every check passes.
     */
    private void submitNewPassword() {
        //老密码
        if (StringUtils.isBlank(oldpsw.getText())) {
            ViewUtils.showError(oldpsw, R.string.please_input_old_password);
        } else if (!TextUtils.equals(oldpsw.getText(), PrefsUtils.getString(this, "key_password"))) {
            ViewUtils.showError(oldpsw, "原密码不正确");
        }
        //新密码
        else if (StringUtils.isBlank(newpsw.getText())) {
            ViewUtils.showError(newpsw, R.string.please_input_new_password);
        } else if(TextUtils.equals("123456abc", newpsw.getText())) {
            ViewUtils.showError(newpsw, R.string.disallow_modify_to_original_password);
        } else if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(newpsw.getText()), false)) {
            ViewUtils.showError(newpsw, R.string.password_can_not_contain_special_characters);
            newpsw.setSelection(newpsw.getText().length());
        } else if (ValidationUtils.isChineseOnly(StringUtils.removeSpaces(newpsw.getText()))) {
            ViewUtils.showError(newpsw, R.string.password_can_not_contain_chinese);
            newpsw.setSelection(newpsw.getText().length());
        }
        //再确认密码
        else if (StringUtils.isBlank(repsw.getText())) {
            ViewUtils.showError(repsw, R.string.please_input_confirm_password);
        } else if (!TextUtils.equals(repsw.getText(), newpsw.getText())) {
            ViewUtils.showError(repsw, "新密码与再次确认密码不匹配！");
        } else {
            //通过
            Map<String, String> params = new HashMap<>();
            params.put("service", "agent_app_modify_merchant_pwd");
            // The merchant and account values come from preferences written at login:
            // key_merchantinnerpartnerkey and key_agentno by LoginPresenter, and key_username by
            // LoginActivity.
            params.put("core_merchant_no", PrefsUtils.getString(this, "key_merchantinnerpartnerkey"));
            params.put("coreMerchantCode", PrefsUtils.getString(this, "key_agentno"));
            params.put("loginName", PrefsUtils.getString(this, "key_username"));
            // Both passwords are sent with leading and trailing whitespace trimmed.
            params.put("oldPassword", oldpsw.getText().toString().trim());
            params.put("newPassword", newpsw.getText().toString().trim());
            params.put("operationLoginName", "");
            params.put("operationName", "");
            params.put("agencyCodeName", "");
            ApiClient.create(this).send(params, new ResultCallback<List<AgentAppMerchantInfo>>() {
                @Override
                public void onSuccess(List<AgentAppMerchantInfo> list) {
                    PrefsUtils.putString(ResetPswActivity.this, "key_password", newpsw.getText().toString());
                    // With this flag set, LoginActivity drops the saved username and password the
                    // next time it is created.
                    PrefsUtils.putBoolean(ResetPswActivity.this, "key_modify_password", true);
                    Toast toast = Toast.makeText(ResetPswActivity.this, "修改密码成功！", Toast.LENGTH_LONG);
                    VdsAgent.showToast(toast);
                    finish();
                }

                @Override
                public void onFailure(String msg) {
                    // On failure the server message is shown and the screen stays open for another
                    // try.
                    Toast toast = Toast.makeText(ResetPswActivity.this, msg, Toast.LENGTH_LONG);
                    VdsAgent.showToast(toast);
                }
            });
        }
    }
}
