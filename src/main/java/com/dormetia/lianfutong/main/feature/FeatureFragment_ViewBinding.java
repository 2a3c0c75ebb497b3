/*
 * Connects FeatureFragment to its layout. Only the settings icon is kept as a fragment field,
 * while all seven clickable views, the icon included, get listeners that forward to the matching
 * handler. Each view is also stored here so unbind can remove its listener, and a second unbind
 * throws.
 */
package com.dormetia.lianfutong.main.feature;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

/**
 * Binds the settings icon and the feature grid's click handlers, and unbind() detaches them all.
 */
public class FeatureFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what makes a second unbind throw.
   */
  private FeatureFragment target;

  /**
   * Each of the seven view fields is held only so unbind can clear that view's listener.
   */
  private View settingsView;

  private View addMerchantView;

  private View lookUpIncomingView;

  private View merchantManageView;

  private View storeManageView;

  private View trainingMaterialsView;

  private View employeeManageView;

  public FeatureFragment_ViewBinding(final FeatureFragment target, View source) {
    this.target = target;

    View view;
    // The settings icon is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.id_iv_settings, "field 'mTvSettings' and method 'setting'");
    target.mTvSettings = Utils.castView(view, R.id.id_iv_settings, "field 'mTvSettings'", ImageView.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting(p0);
      }
    });
    // The remaining views get listeners only, and findRequiredView still fails if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.id_tv_addmerchant, "method 'addMerchant'");
    addMerchantView = view;
    // The debouncing listener drops a click that follows another too quickly, in addition to the
    // ClickFilter check inside each handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMerchant(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_look_up_incoming, "method 'lookUpIncoming'");
    lookUpIncomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookUpIncoming(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_merchant_manage, "method 'merchantManage'");
    merchantManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.merchantManage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_store_manage, "method 'storeManage'");
    storeManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeManage(p0);
      }
    });
    // Training materials and employee management both route to onClick, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.id_training_materials, "method 'onClick'");
    trainingMaterialsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_employee_manage, "method 'onClick'");
    employeeManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mTvSettings is the only fragment field, so it is the only one nulled on the target.
    target.mTvSettings = null;

    // Removing the listeners drops the anonymous listeners, each of which references the fragment.
    settingsView.setOnClickListener(null);
    settingsView = null;
    addMerchantView.setOnClickListener(null);
    addMerchantView = null;
    lookUpIncomingView.setOnClickListener(null);
    lookUpIncomingView = null;
    merchantManageView.setOnClickListener(null);
    merchantManageView = null;
    storeManageView.setOnClickListener(null);
    storeManageView = null;
    trainingMaterialsView.setOnClickListener(null);
    trainingMaterialsView = null;
    employeeManageView.setOnClickListener(null);
    employeeManageView = null;
  }
}
