/*
 * Binds the views of BankInfoConfigFragment's layout into the fragment's fields and routes taps on
 * four views to the fragment's methods. unbind undoes both steps. The constructor must run after
 * the layout is inflated, because every lookup is required and fails when its id is missing from
 * source. The four clickable views are also kept in this object's own fields. That is how unbind
 * reaches them again to detach their listeners after it clears the fragment's references.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class BankInfoConfigFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the binding was already released.
   */
  private BankInfoConfigFragment target;

  private View viewChannelLayout;

  private View viewNextStep;

  private View viewWechatLayout;

  private View viewAlipayLayout;

  public BankInfoConfigFragment_ViewBinding(final BankInfoConfigFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with that id, or if the view is not of the
    // given class. The quoted text only names the field in that error.
    target.mTvChannelName = Utils.findRequiredViewAsType(source, R.id.id_tv_channel_name, "field 'mTvChannelName'", TextView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.id_tv_store_name, "field 'mTvStoreName'", TextView.class);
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
    // DebouncingOnClickListener drops a further click that arrives before it re-enables itself, so
    // a quick double tap does not call nextStep twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStep(v);
      }
    });
    // The channel, WeChat and Alipay layouts all call the same onClick, so the fragment has to
    // tell them apart by the view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.id_channel_layout, "method 'onClick'");
    viewChannelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_wechat_layout, "method 'onClick'");
    viewWechatLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_alipay_layout, "method 'onClick'");
    viewAlipayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BankInfoConfigFragment target = this.target;
    // A second call to unbind throws here, because the first call set target to null before
    // clearing anything.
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

    // Listeners are removed too, since each anonymous listener holds the fragment and would keep
    // it reachable from a view that outlives it.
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
