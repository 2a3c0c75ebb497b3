/*
 * Binds ChannelChooseActivity's title bar field and routes clicks on the Alipay and WeChat rows to
 * the activity's onClick through a debouncing listener. Both row views are kept so unbind can
 * detach their listeners.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

public class ChannelChooseActivity_ViewBinding implements Unbinder {
  private ChannelChooseActivity target;

  private View viewAlipayLayout;

  private View viewWechatLayout;

  public ChannelChooseActivity_ViewBinding(final ChannelChooseActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the title bar is missing or is not a CustomTitleBar, so a
    // mismatched layout fails at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'mTitleBar'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.id_alipay_layout, "method 'onClick'");
    viewAlipayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_wechat_layout, "method 'onClick'");
    viewWechatLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind() {
    ChannelChooseActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws rather than running on
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    viewAlipayLayout.setOnClickListener(null);
    viewAlipayLayout = null;
    viewWechatLayout.setOnClickListener(null);
    viewWechatLayout = null;
  }
}
