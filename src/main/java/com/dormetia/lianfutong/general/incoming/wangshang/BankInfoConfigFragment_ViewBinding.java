/*
 * Binds BankInfoConfigFragment's fields to views of its inflated layout and routes clicks to its
 * handlers, in the form Butter Knife generates. The constructor assigns each field by id and puts
 * a DebouncingOnClickListener on the next-step button and on the three picker rows; the channel,
 * WeChat and Alipay rows all call the same onClick, which tells them apart by view id. unbind
 * clears the fields and listeners and may run only once.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class BankInfoConfigFragment_ViewBinding implements Unbinder {
  private BankInfoConfigFragment target;

  /**
   * The clicked views are kept so unbind can remove the listeners it set.
   */
  private View viewNextStep;

  private View viewChannelLayout;

  private View viewWechatLayout;

  private View viewAlipayLayout;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout or has
   * the wrong type, and the quoted text names the field or method in that error, so a layout
   * change must keep every id used here.
   */
  public BankInfoConfigFragment_ViewBinding(final BankInfoConfigFragment target, View source) {
    this.target = target;

    View view;
    target.mTvChannelName = Utils.findRequiredViewAsType(source, R.id.id_tv_channel_name, "field 'mTvChannelName'", TextView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.id_tv_store_name, "field 'mTvStoreName'", TextView.class);
    // The id spelling here must match both the layout and the @BindView on the field.
    target.mTvStoreCode = Utils.findRequiredViewAsType(source, R.id.id_tv_sotre_code, "field 'mTvStoreCode'", TextView.class);
    target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
    target.mTvMerchantCode = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_code, "field 'mTvMerchantCode'", TextView.class);
    target.mTvAlipayRate = Utils.findRequiredViewAsType(source, R.id.id_tv_alipay_rate, "field 'mTvAlipayRate'", TextView.class);
    target.mTvWechatRate = Utils.findRequiredViewAsType(source, R.id.id_tv_wechat_rate, "field 'mTvWechatRate'", TextView.class);
    target.mTvConfigName = Utils.findRequiredViewAsType(source, R.id.id_tv_config_name, "field 'mTvConfigName'", TextView.class);
    target.mTvConfigNote = Utils.findRequiredViewAsType(source, R.id.id_et_input_config_note, "field 'mTvConfigNote'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.id_line_layout, "field 'mLine'");
    target.mStoreCodeLayout = Utils.findRequiredView(source, R.id.id_store_code_layout, "field 'mStoreCodeLayout'");
    target.mStoreNameLayout = Utils.findRequiredView(source, R.id.id_store_name_layout, "field 'mStoreNameLayout'");
    view = Utils.findRequiredView(source, R.id.id_tv_next_step, "method 'nextStep'");
    viewNextStep = view;
    // The debouncing listener drops a click that follows another too soon, on top of the
    // fragment's own ClickFilter check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_channel_layout, "method 'onClick'");
    viewChannelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_wechat_layout, "method 'onClick'");
    viewWechatLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_alipay_layout, "method 'onClick'");
    viewAlipayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankInfoConfigFragment target = this.target;
    // Bindings can be cleared only once; target is nulled before the fields so a repeated call
    // fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChannelName = null;
    target.mTvStoreName = null;
    target.mTvStoreCode = null;
    target.mTvMerchantName = null;
    target.mTvMerchantCode = null;
    target.mTvAlipayRate = null;
    target.mTvWechatRate = null;
    target.mTvConfigName = null;
    target.mTvConfigNote = null;
    target.mLine = null;
    target.mStoreCodeLayout = null;
    target.mStoreNameLayout = null;

    // Listeners are removed so these views no longer reference the fragment.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewChannelLayout.setOnClickListener(null);
    viewChannelLayout = null;
    viewWechatLayout.setOnClickListener(null);
    viewWechatLayout = null;
    viewAlipayLayout.setOnClickListener(null);
    viewAlipayLayout = null;
  }
}
