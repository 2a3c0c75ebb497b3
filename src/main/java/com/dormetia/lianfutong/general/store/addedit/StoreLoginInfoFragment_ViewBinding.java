/*
 * Connects the login-info fragment's three inputs to its fields, its two password inputs to a text
 * watcher, and its submit view to a debounced click. The constructor does a single lookup per view
 * and uses it for both the field and the listener. unbind removes the watchers and the listener
 * from the views it kept, then clears everything, and a second call throws.
 */
package com.dormetia.lianfutong.general.store.addedit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dormetia.lianfutong.R;

public class StoreLoginInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private StoreLoginInfoFragment target;

  private View loginPasswordView;

  /**
   * The watcher objects are kept in fields, since removal needs the same instance.
   */
  private TextWatcher loginPasswordTextWatcher;

  private View confirmPasswordView;

  private TextWatcher confirmPasswordTextWatcher;

  private View submitView;

  public StoreLoginInfoFragment_ViewBinding(final StoreLoginInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mTvLoginName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_login_name, "field 'mTvLoginName'", EditText.class);
    // One lookup serves two bindings: the view is cast for the field and also receives the
    // watcher.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.id_tv_login_password, "field 'mTvLoginPassword' and method 'onTextChanged'");
    target.mTvLoginPassword = butterknife.internal.Utils.castView(view, R.id.id_tv_login_password, "field 'mTvLoginPassword'", EditText.class);
    loginPasswordView = view;
    // Only afterTextChanged forwards; the other two callbacks are empty. The instance is kept because
    // removing a watcher needs the same object that was added.
    loginPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(loginPasswordTextWatcher);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.id_tv_confirm_password, "field 'mTvConfirmPassword' and method 'onTextChanged'");
    target.mTvConfirmPassword = butterknife.internal.Utils.castView(view, R.id.id_tv_confirm_password, "field 'mTvConfirmPassword'", EditText.class);
    confirmPasswordView = view;
    // Both password inputs send their changes to the same onTextChanged method.
    confirmPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(confirmPasswordTextWatcher);
    // The debounced click calls submit, which also applies its own double-click filter.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.id_tv_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StoreLoginInfoFragment target = this.target;
    // A second unbind throws rather than detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoginName = null;
    target.mTvLoginPassword = null;
    target.mTvConfirmPassword = null;

    ((TextView) loginPasswordView).removeTextChangedListener(loginPasswordTextWatcher);
    // Each watcher is removed from its view before the references are dropped; in the other order,
    // it could no longer be removed.
    loginPasswordTextWatcher = null;
    loginPasswordView = null;
    ((TextView) confirmPasswordView).removeTextChangedListener(confirmPasswordTextWatcher);
    confirmPasswordTextWatcher = null;
    confirmPasswordView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
