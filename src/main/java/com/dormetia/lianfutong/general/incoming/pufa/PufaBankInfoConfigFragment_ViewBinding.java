/*
 * Connects PufaBankInfoConfigFragment to its layout. The constructor looks up each needed view by
 * id and stores it in the fragment's fields. It then attaches DebouncingOnClickListener instances
 * that route the next-step button to nextStep and the channel, WeChat and Alipay rows to onClick.
 * unbind undoes this by clearing the fragment's view fields and removing the listeners, and it can
 * run only once.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class PufaBankInfoConfigFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null to detect a second call.
   */
  private PufaBankInfoConfigFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View viewNextStep;

  private View viewChannelLayout;

  private View viewWechatLayout;

  private View viewAlipayLayout;

  public PufaBankInfoConfigFragment_ViewBinding(final PufaBankInfoConfigFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // is not a TextView.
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
    // DebouncingOnClickListener drops a click that comes before its reset has run on the main
    // thread. The fragment's ClickFilter applies on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStep(v);
      }
    });
    // The three rows share one handler, which tells them apart by view id.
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
    PufaBankInfoConfigFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree. Fragment code that
    // runs after unbind will find these fields null.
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

    // Removing each listener breaks the link from the views back to the fragment held by the
    // anonymous listeners.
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
