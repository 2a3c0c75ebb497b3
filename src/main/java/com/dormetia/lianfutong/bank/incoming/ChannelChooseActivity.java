/*
 * Lets the user pick WeChat or Alipay as the settlement channel, then opens IncomingActivity with
 * the same Params it received, now carrying the chosen pass type. onCreate titles the screen from
 * the Params source.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

public class ChannelChooseActivity extends BaseActivity {

  @BindView(R.id.id_title_bar) CustomTitleBar mTitleBar;

  @OnClick({
      R.id.id_wechat_layout, R.id.id_alipay_layout}) @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // Taps that ClickFilter reports as a double click end here, before any Params are read.
    if (ClickFilter.getInstance()
        .isDoubleClick(getClass().getName(), view)) {
      return;
    }
    int id = view.getId();
    Params params = getIntent().getParcelableExtra("key_params");
    Intent intent = new Intent(this, IncomingActivity.class);
    // The pass type is set after putExtra yet still reaches IncomingActivity, because the extra
    // holds this same Params object until startActivity sends the intent.
    intent.putExtra("key_params", params);
    switch (id) {
      case R.id.id_wechat_layout:
        params.setPassType(PassType.WECHAT_TWO);
        break;
      case R.id.id_alipay_layout:
        params.setPassType(PassType.ALIPAY_TWO);
        break;
      // No other id is bound to this method, so the default leaves the pass type as it was.
      default:
        break;
    }
    startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Params params = getIntent().getParcelableExtra("key_params");
    Source source = params.getSource();
    // Only MERCHANT and STORE set a title; other sources, such as the edit variants, keep whatever
    // title the layout gives.
    switch (source) {
      case MERCHANT:
        mTitleBar.setTitle(R.string.merchant_incoming);
        break;
      case STORE:
        mTitleBar.setTitle(R.string.store_incoming);
        break;
      default:
        break;
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_channel_choose;
  }
}
