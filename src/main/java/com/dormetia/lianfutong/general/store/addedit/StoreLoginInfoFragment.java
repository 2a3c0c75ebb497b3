/*
 * Last step of adding a store: collects and checks the login name and an optional password, then
 * submits the whole request. On submit, the name and the password go through ordered checks, and
 * the first failure shows an inline error and stops. Passing values are written into the shared
 * request and sent through the presenter. A trailing space is removed as it is typed. On success,
 * the store code and credentials from the reply are merged into the Params passed in arguments,
 * and the success screen opens.
 */
package com.dormetia.lianfutong.general.store.addedit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.StoreAddRequest;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;

public class StoreLoginInfoFragment extends StepFragment<StoreAddPresenter, StoreAddRequest> implements StoreAddContract.View2 {

    /**
     * The three inputs are bound by id; the password and confirm fields also trigger
     * onTextChanged.
     */
    @BindView(R.id.id_tv_login_name)
    EditText mTvLoginName;
    @BindView(R.id.id_tv_login_password)
    EditText mTvLoginPassword;
    @BindView(R.id.id_tv_confirm_password)
    EditText mTvConfirmPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_login_info;
    }

    @OnClick(R.id.id_tv_submit)
    public void submit(View view) {
        // Stops when the fragment is no longer attached to an activity, since the steps below show
        // errors and may finish the activity.
        if (getActivity() == null) {
            return;
        }

        // Repeated taps recognised by ClickFilter for this class and view are ignored, so only one
        // add request is sent.
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }

        //检验登录名是否合规
        String name = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginName));
        // Spaces are removed before every check, so "ab c12" is checked as "abc12".
        if (ValidationUtils.hasIllegalChar(name, false)) {
            ViewUtils.showError(mTvLoginName, R.string.login_name_can_not_contain_special_characters);
            mTvLoginName.setSelection(name.length());
            return;
        }
        // A name made only of Chinese characters is rejected.
        if (ValidationUtils.isChineseOnly(name)) {
            ViewUtils.showError(mTvLoginName, R.string.login_name_can_not_contain_chinese);
            mTvLoginName.setSelection(name.length());
            return;
        }
        // An empty name passes; a non-empty name shorter than 6 fails, for example "abc12" with
        // length 5.
        if (name.length() > 0 && name.length() < 6) {
            ViewUtils.showError(mTvLoginName, R.string.login_name_error_hint);
            mTvLoginName.setSelection(name.length());
            return;
        }

        //登录名
        request.setLoginName(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginName)));

        //检验登录密码是否合规
        if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvLoginPassword))) {//密码可不填写
        } else {
            // The password checks run only for a non-blank password, in this order: illegal
            // characters, only Chinese, too short, one of the listed fixed strings, lacking a
            // digit or a letter, not matching the confirmation.
            if (ValidationUtils.hasIllegalChar(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword)), false)) {
                ViewUtils.showError(mTvLoginPassword, R.string.login_password_can_not_contain_special_characters);
                mTvLoginPassword.setSelection(VdsAgent.trackEditTextSilent(mTvLoginPassword).length());
                return;
            }
            if (ValidationUtils.isChineseOnly(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword)))) {
                ViewUtils.showError(mTvLoginPassword, R.string.login_password_can_not_contain_chinese);
                mTvLoginPassword.setSelection(VdsAgent.trackEditTextSilent(mTvLoginPassword).length());
                return;
            }
            // Length counts non-space characters, so "ab 12c" counts as 5 and is rejected.
            if (StringUtils.countNonSpace(VdsAgent.trackEditTextSilent(mTvLoginPassword)) < 6) {
                ViewUtils.showError(mTvLoginPassword, R.string.password_desc);
                mTvLoginPassword.setSelection(VdsAgent.trackEditTextSilent(mTvLoginPassword).length());
                return;
            }
            // These three exact strings are refused even though they would pass every other rule.
            if (TextUtils.equals("123456abc", StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword))) ||
                    TextUtils.equals("abc123456", StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword))) ||
                    TextUtils.equals("88@88.com", StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword)))) {
                ViewUtils.showError(mTvLoginPassword, R.string.password_invalid);
                mTvLoginPassword.setSelection(VdsAgent.trackEditTextSilent(mTvLoginPassword).length());
                return;
            }
            // Both a digit and a letter are required, so "abcdefgh" and "12345678" each fail here.
            if (!ValidationUtils.containsDigit(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword))) ||
                    !ValidationUtils.containsLetter(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword)))) {
                ViewUtils.showError(mTvLoginPassword, R.string.password_component_rule);
                mTvLoginPassword.setSelection(VdsAgent.trackEditTextSilent(mTvLoginPassword).length());
                return;
            }
            // The comparison uses the raw text with its spaces, unlike the earlier checks.
            if (!TextUtils.equals(VdsAgent.trackEditTextSilent(mTvLoginPassword), VdsAgent.trackEditTextSilent(mTvConfirmPassword))) {
                ViewUtils.showError(mTvLoginPassword, R.string.input_not_same);
                mTvLoginPassword.setSelection(VdsAgent.trackEditTextSilent(mTvLoginPassword).length());
                return;
            }
        }

        //密码和确认密码
        request.setLoginPwd(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword)));
        // With a blank password, both values are still written, taken from whatever the two fields
        // hold.
        request.setLoginConfirmPwd(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvConfirmPassword)));

        // The request sent here holds the fields earlier steps set plus the login values above;
        // the reply arrives in onStoreAdded.
        presenter.addStore(request);
    }

    @OnTextChanged(value = {R.id.id_tv_login_password, R.id.id_tv_confirm_password}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable editable) {
        // When the last typed character is a space, it is removed and a toast is shown.
        if (!TextUtils.isEmpty(editable) && TextUtils.equals(TextUtils.substring(editable, editable.length() - 1, editable.length()), " ")) {
            ToastUtils.showShort(getActivity(), R.string.no_space);
            // Deleting changes the text again, so this callback runs once more on the shorter
            // text, which no longer ends in the space just removed.
            editable.delete(editable.length() - 1, editable.length());
        }
    }

    /**
     * The fragment must be built here, because onStoreAdded reads the key_params argument that
     * this method stores.
     */
    public static StoreLoginInfoFragment newInstance30(Params params) {
        StoreLoginInfoFragment fragment = new StoreLoginInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStoreAdded(AgentAppStoreInfo storeAddResponse) {
        // Without the arguments set by newInstance30, getArguments() returns null and this line
        // throws.
        Params params = getArguments().getParcelable("key_params");
        // Store code and credentials come from the reply, while the names come from the request
        // that was sent.
        params.setStoreCode(storeAddResponse.getStoreCode());
        params.setStoreName(request.getStoreName());
        params.setStoreFullName(request.getStoreFullName());
        params.setStoreLoginName(storeAddResponse.getLoginName());
        params.setLoginPassword(storeAddResponse.getLoginPassword());
        Intent intent = new Intent(getActivity(), StoreAddSuccessActivity.class);
        intent.putExtra("key_params", params);
        startActivity(intent);
        // The add flow's activity is finished, so Back does not return to the filled-in form.
        getActivity().finish();
    }
}
