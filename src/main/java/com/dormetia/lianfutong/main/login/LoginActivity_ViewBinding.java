/*
 * Connects LoginActivity's views to its fields and handlers. The constructor finds each required
 * view by id, casts it into the activity's field, and attaches focus, text and click listeners
 * that forward to the activity's methods. The views and watchers are kept so unbind can detach
 * exactly those listeners, and unbind may run only once per binding.
 */
package com.dormetia.lianfutong.main.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are already cleared.
   */
  private LoginActivity target;

  private View usernameView;

  /**
   * Kept so unbind can pass this exact instance to removeTextChangedListener.
   */
  private TextWatcher usernameTextWatcher;

  private View passwordView;

  private TextWatcher passwordTextWatcher;

  private View loginView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description string names
    // the field and methods in that error.
    view = Utils.findRequiredView(source, R.id.id_et_username, "field 'mEtUsername', method 'onFocusChange', and method 'afterTextChanged1'");
    target.mEtUsername = Utils.castView(view, R.id.id_et_username, "field 'mEtUsername'", EditText.class);
    usernameView = view;
    // setOnFocusChangeListener replaces any earlier listener, which is why
    // LoginActivity.onFocusChange forwards to ClearEditText itself.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    usernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only the after-change callback forwards to the activity; the other two watcher callbacks
        // do nothing.
        target.afterTextChanged1(p0);
      }
    };
    ((TextView) view).addTextChangedListener(usernameTextWatcher);

    view = Utils.findRequiredView(source, R.id.id_et_password, "field 'mEtPassword', method 'onFocusChange', and method 'afterTextChanged2'");
    target.mEtPassword = Utils.castView(view, R.id.id_et_password, "field 'mEtPassword'", EditText.class);
    passwordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged2(p0);
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);

    view = Utils.findRequiredView(source, R.id.id_tv_login, "field 'mTvLogin' and method 'login'");
    target.mTvLogin = Utils.castView(view, R.id.id_tv_login, "field 'mTvLogin'", TextView.class);
    loginView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before login is reached, on top of
    // the activity's own ClickFilter check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first, so the activity stops holding references to
    // these views.
    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mTvLogin = null;

    usernameView.setOnFocusChangeListener(null);
    ((TextView) usernameView).removeTextChangedListener(usernameTextWatcher);
    usernameTextWatcher = null;
    usernameView = null;
    passwordView.setOnFocusChangeListener(null);
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    // The login button only received a click listener, so only that listener is removed.
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
