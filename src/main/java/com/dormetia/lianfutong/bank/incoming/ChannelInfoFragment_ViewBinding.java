/*
 * Binds ChannelInfoFragment's ten view fields and routes clicks on the next-step button to
 * nextStep and on the rate row to onClick, both through a debouncing listener. The two clicked
 * views are kept only so unbind can detach their listeners; unbind also nulls the fragment's
 * fields and throws if called a second time.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class ChannelInfoFragment_ViewBinding implements Unbinder {
  private ChannelInfoFragment target;

  private View viewNextStep;

  private View viewRateLayout;

  public ChannelInfoFragment_ViewBinding(final ChannelInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.id_tv_store_name, "field 'mTvStoreName'", TextView.class);
    // The id keeps the sotre spelling and must match the R.id name exactly, or this will not
    // compile.
    target.mTvStoreCode = Utils.findRequiredViewAsType(source, R.id.id_tv_sotre_code, "field 'mTvStoreCode'", TextView.class);
    target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
    target.mTvMerchantCode = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_code, "field 'mTvMerchantCode'", TextView.class);
    target.mTvRateName = Utils.findRequiredViewAsType(source, R.id.id_tv_rate_name, "field 'mTvRateName'", TextView.class);
    target.mTvConfigName = Utils.findRequiredViewAsType(source, R.id.id_tv_config_name, "field 'mTvConfigName'", TextView.class);
    target.mTvConfigNote = Utils.findRequiredViewAsType(source, R.id.id_et_input_config_note, "field 'mTvConfigNote'", TextView.class);
    // These three are plain Views, so no type check is made; ChannelInfoFragment only changes
    // their visibility.
    target.mLine = Utils.findRequiredView(source, R.id.id_line_layout, "field 'mLine'");
    target.mStoreCodeLayout = Utils.findRequiredView(source, R.id.id_store_code_layout, "field 'mStoreCodeLayout'");
    target.mStoreNameLayout = Utils.findRequiredView(source, R.id.id_store_name_layout, "field 'mStoreNameLayout'");
    view = Utils.findRequiredView(source, R.id.id_tv_next_step, "method 'nextStep'");
    viewNextStep = view;
    // Clicks are debounced here and checked again by ClickFilter inside nextStep.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStep(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rate_layout, "method 'onClick'");
    viewRateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChannelInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw the already-cleared error.
    this.target = null;

    target.mTvStoreName = null;
    target.mTvStoreCode = null;
    target.mTvMerchantName = null;
    target.mTvMerchantCode = null;
    target.mTvRateName = null;
    target.mTvConfigName = null;
    target.mTvConfigNote = null;
    target.mLine = null;
    target.mStoreCodeLayout = null;
    target.mStoreNameLayout = null;

    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewRateLayout.setOnClickListener(null);
    viewRateLayout = null;
  }
}
