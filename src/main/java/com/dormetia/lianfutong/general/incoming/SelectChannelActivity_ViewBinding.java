/*
 * Connects SelectChannelActivity to its layout. It assigns the title bar field and keeps a
 * reference to each of the four channel layouts whose click listener it sets. unbind reverses this
 * once, clearing the field and every listener.
 */
package com.dormetia.lianfutong.general.incoming;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

/**
 * Binds the title bar and sends clicks from all four channel layouts to one onClick.
 */
public class SelectChannelActivity_ViewBinding implements Unbinder {
  private SelectChannelActivity target;

  private View viewKeShang;

  private View viewGuangDa;

  private View viewWangShang;

  private View viewPuFa;

  /**
   * Each listener is a DebouncingOnClickListener, which drops a click that arrives right after
   * another before it reaches onClick; the activity's ClickFilter check then filters a second
   * time.
   */
  public SelectChannelActivity_ViewBinding(final SelectChannelActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so the layout must contain all five ids or binding throws.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'mTitleBar'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.id_keshang_layout, "method 'onClick'");
    viewKeShang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_guangda_layout, "method 'onClick'");
    viewGuangDa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_wangshang_layout, "method 'onClick'");
    viewWangShang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_pufa_layout, "method 'onClick'");
    viewPuFa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectChannelActivity target = this.target;
    // A second call to unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    // Each listener is removed before its reference is nulled, so the layouts stop reaching the
    // activity through their callbacks.
    viewKeShang.setOnClickListener(null);
    viewKeShang = null;
    viewGuangDa.setOnClickListener(null);
    viewGuangDa = null;
    viewWangShang.setOnClickListener(null);
    viewWangShang = null;
    viewPuFa.setOnClickListener(null);
    viewPuFa = null;
  }
}
