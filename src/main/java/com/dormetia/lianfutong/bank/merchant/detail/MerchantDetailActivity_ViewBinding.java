/*
 * Binds MerchantDetailActivity's title bar field and attaches debounced click listeners to the
 * back area and the right label; each listener forwards to the activity's onClick. unbind detaches
 * them.
 */
package com.dormetia.lianfutong.bank.merchant.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

public class MerchantDetailActivity_ViewBinding implements Unbinder {
  private MerchantDetailActivity target;

  private View viewIbBackLayout;

  private View viewTvRight;

  /**
   * The findRequired lookups throw if the layout lacks the id, so all three views must exist in
   * the inflated layout.
   */
  public MerchantDetailActivity_ViewBinding(final MerchantDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'mTitleBar'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.ib_back_layout, "method 'onClick'");
    viewIbBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    // Removing the listeners stops the views from referencing the activity through target.
    viewIbBackLayout.setOnClickListener(null);
    viewIbBackLayout = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
