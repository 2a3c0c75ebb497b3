/*
 * Binds the settings fragment's three text fields and four clickable views from a root view, and
 * sends every click to the fragment's single onClick method. The constructor looks up each view by
 * id and keeps the clickable ones in fields so that unbind can later remove their listeners.
 * unbind must run once, after which the binding holds no references to the fragment or its views.
 */
package com.dormetia.lianfutong.main.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View exitView;

  private View setAccountView;

  private View versionLayoutView;

  private View callPhoneView;

  /**
   * Each required lookup throws if its id is absent from source, so the layout must contain all
   * seven ids; the quoted strings name the field or method in that error.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.versionNum = Utils.findRequiredViewAsType(source, R.id.activity_setting_version_num, "field 'versionNum'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.activity_setting_address, "field 'address'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.activity_setting_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_exit, "method 'onClick'");
    exitView = view;
    // DebouncingOnClickListener ignores a click that arrives while another is still being handled,
    // so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_setaccount, "method 'onClick'");
    setAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_version_layout, "method 'onClick'");
    versionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_version_callphone, "method 'onClick'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second call finds target already null and throws, so unbind is not idempotent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionNum = null;
    target.address = null;
    target.name = null;

    exitView.setOnClickListener(null);
    exitView = null;
    setAccountView.setOnClickListener(null);
    setAccountView = null;
    versionLayoutView.setOnClickListener(null);
    versionLayoutView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
