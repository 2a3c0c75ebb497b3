/*
 * One step of the add-store flow: validates an optional login name and password pair and writes
 * them into the BankStoreAddRequest from getRequest(), which is shared with the other steps. The
 * next and previous buttons call the host StoreAddActivity's showSettlement and backStep, and a
 * text watcher drops a space typed at the end of either password field.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.BankStoreAddRequest;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;

public class StoreLoginInfoFragment extends StepFragment<MvpPresenter<?>, BankStoreAddRequest> {

    @BindView(R.id.id_tv_login_name)
    EditText mTvLoginName;

    @BindView(R.id.id_tv_login_password)
    EditText mTvLoginPassword;

    @BindView(R.id.id_tv_confirm_password)
    EditText mTvConfirmPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.bank_fragment_store_login_info;
    }

    @OnClick(R.id.id_tv_previous_step)
    public void previousStep(View view) {

        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }

        // The keyboard is hidden before the host switches to the previous step.
        KeyboardUtils.hideKeyboard(getActivity());
        ((StoreAddActivity) getActivity()).backStep();
    }

    @OnClick(R.id.id_tv_next_step)
    public void nextStep(View view) {

        // The null check also protects the cast below when the fragment is detached.
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view) || getActivity() == null) {
            return;
        }

        StoreAddActivity activity = (StoreAddActivity) getActivity();

        // Counts characters other than spaces. An empty name (0) is allowed; 1 to 5 is rejected,
        // e.g. "ab c" counts 3 and fails.
        int length = StringUtils.countNonSpace(VdsAgent.trackEditTextSilent(mTvLoginName));
        if (length > 0 && length < 6) {
            ViewUtils.showError(mTvLoginName, R.string.login_name_error_hint);
            mTvLoginName.setSelection(length);
        } else if (containsChinese(VdsAgent.trackEditTextSilent(mTvLoginName))) {
            ViewUtils.showError(mTvLoginName, "门店登录名不能包含汉字");
            mTvLoginName.setSelection(length);
        } else {

            // Stored before the password checks, so a password error still leaves the login name
            // in the request.
            getRequest().setLoginName(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginName)));

            // The password is optional. Its length is checked on the raw text, but the letter and
            // digit checks run after spaces are removed; e.g. "abcdef" passes length but fails for
            // having no digit.
            if (!StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvLoginPassword))) {
                if (mTvLoginPassword.length() < 6) {

                    ViewUtils.showError(mTvLoginPassword, "密码长度不能少于6位");
                    return;
                } else {
                    String password = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword));
                    if (!ValidationUtils.containsDigit(password) || !ValidationUtils.containsLetter(password)) {

                        ViewUtils.showError(mTvLoginPassword, "密码必须同时包含字母和数字");
                        return;
                    }

                }
            }

            // The confirmation field gets the same rules, checked on its own.
            if (!StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvConfirmPassword))) {
                if (mTvConfirmPassword.length() < 6) {
                    ViewUtils.showError(mTvConfirmPassword, "密码长度不能少于6位");
                    return;

                } else {

                    String password = StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvConfirmPassword));
                    if (!ValidationUtils.containsDigit(password) || !ValidationUtils.containsLetter(password)) {

                        ViewUtils.showError(mTvConfirmPassword, "密码必须同时包含字母和数字");
                        return;
                    }

                }
            }

            // Compares raw texts, so two blank fields count as equal and empty values are stored.
            // "abc123" against "abc124" is reported on the password field.
            if (!TextUtils.equals(VdsAgent.trackEditTextSilent(mTvLoginPassword), VdsAgent.trackEditTextSilent(mTvConfirmPassword))) {

                ViewUtils.showError(mTvLoginPassword, "两次密码输入不一致");
                mTvLoginPassword.setSelection(VdsAgent.trackEditTextSilent(mTvLoginPassword).length());
            } else {

                // Both values are stored without spaces; the next step runs only after this.
                getRequest().setLoginPwd(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvLoginPassword)));
                getRequest().setLoginConfirmPwd(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvConfirmPassword)));
                activity.showSettlement();
            }
        }
    }

    /**
     * Both password fields have this listener.
     */
    @OnTextChanged({R.id.id_tv_login_password, R.id.id_tv_confirm_password})
    public void onTextChanged(Editable editable) {

        // reject a trailing space
        if (!TextUtils.isEmpty(editable)) {

            // Only the last character is checked, so a space in the middle of the text stays and
            // is stripped only when the value is stored.
            CharSequence lastChar = TextUtils.substring(editable, editable.length() - 1, editable.length());
            if (TextUtils.equals(lastChar, " ")) {

                ToastUtils.showShort(getActivity(), "不能输入空格");
                // Deleting edits the Editable, which runs this listener again, so each further
                // trailing space is also removed and shows its own toast.
                editable.delete(editable.length() - 1, editable.length());
            }
        }
    }

    /**
     * True if any character lies in one of the three CJK ideograph blocks, e.g. "店a" gives true.
     * Characters stored as surrogate pairs are tested one half at a time, so they match none of
     * these blocks.
     */
    private static boolean containsChinese(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(text.charAt(i));
            if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) {
                return true;
            }
        }
        return false;
    }

    /**
     * Factory with no arguments; the fragment gets its data through getRequest().
     */
    public static StoreLoginInfoFragment newInstance() {

        return new StoreLoginInfoFragment();
    }

}
