/*
 * Connects ResetPswActivity's views to its fields and handlers. The confirm and new-password
 * fields get text watchers that forward each change to onTextChanged. The old-password field is
 * only looked up, and the back and commit buttons both send clicks to the same onClick. The views
 * and watchers are kept so unbind can remove exactly what was added.
 */
package com.dormetia.lianfutong.main.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class ResetPswActivity_ViewBinding implements Unbinder {
  private ResetPswActivity target;

  private View repswView;

  private TextWatcher repswTextWatcher;

  private View newpswView;

  private TextWatcher newpswTextWatcher;

  private View backView;

  private View commitView;

  public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_reset_psw_repsw, "field 'repsw' and method 'onTextChanged'");
    target.repsw = Utils.castView(view, R.id.activity_reset_psw_repsw, "field 'repsw'", EditText.class);
    repswView = view;
    repswTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The change is forwarded during the change itself rather than after it. castParam turns
        // the CharSequence into the Editable that the handler expects.
        target.onTextChanged((Editable) Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(repswTextWatcher);

    view = Utils.findRequiredView(source, R.id.activity_reset_psw_newpsw, "field 'newpsw' and method 'onTextChanged'");
    target.newpsw = Utils.castView(view, R.id.activity_reset_psw_newpsw, "field 'newpsw'", EditText.class);
    newpswView = view;
    newpswTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged((Editable) Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(newpswTextWatcher);

    // The old-password field gets no listeners, so no view reference is kept for unbind.
    target.oldpsw = Utils.findRequiredViewAsType(source, R.id.activity_reset_psw_oldpsw, "field 'oldpsw'", EditText.class);

    view = Utils.findRequiredView(source, R.id.activity_reset_psw_back, "method 'onClick'");
    backView = view;
    // Clicks are debounced here before the activity's own ClickFilter check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.activity_reset_psw_commit, "method 'onClick'");
    commitView = view;
    // Both buttons go to one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPswActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repsw = null;
    target.newpsw = null;
    target.oldpsw = null;

    ((TextView) repswView).removeTextChangedListener(repswTextWatcher);
    // Each watcher is removed from its field before its reference is dropped.
    repswTextWatcher = null;
    repswView = null;
    ((TextView) newpswView).removeTextChangedListener(newpswTextWatcher);
    newpswTextWatcher = null;
    newpswView = null;
    // The back and commit buttons only had click listeners, so only those are cleared.
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
