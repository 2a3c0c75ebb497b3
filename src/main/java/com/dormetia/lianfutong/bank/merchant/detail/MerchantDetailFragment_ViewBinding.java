/*
 * Binds MerchantDetailFragment by looking up each view by id and assigning it to the fragment's
 * package-visible fields. It attaches debounced listeners that forward clicks to the fragment's
 * onClick. Views that are both fields and click targets are looked up once and then cast, while
 * the Alipay and WeChat channel layouts are click targets only. unbind clears every field and
 * listener, and it can run only once.
 */
package com.dormetia.lianfutong.bank.merchant.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class MerchantDetailFragment_ViewBinding implements Unbinder {
  private MerchantDetailFragment target;

  /**
   * These click targets are kept so that unbind can detach their listeners.
   */
  private View viewTvCount;
  private View viewBankChannelConfig;
  private View viewTvEdit;
  private View viewAlipayChannelLayout;
  private View viewWechatChannelLayout;

  public MerchantDetailFragment_ViewBinding(final MerchantDetailFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.id_tv_count, "field 'mStoreCount' and method 'onClick'");
    // castView checks that the found view is a TextView before storing it.
    target.mStoreCount = Utils.castView(view, R.id.id_tv_count, "field 'mStoreCount'", TextView.class);
    viewTvCount = view;
    // A debounced listener; the fragment's onClick also applies its own ClickFilter check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are looked up and type-checked in a single call each.
    target.mTvMerchantBelongArea = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_area, "field 'mTvMerchantBelongArea'", TextView.class);
    target.mTvMerchantDetailAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvMerchantDetailAddress'", TextView.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.id_tv_contact, "field 'mContactName'", TextView.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_phone, "field 'mContactPhone'", TextView.class);
    target.mContactEmail = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_email, "field 'mContactEmail'", TextView.class);
    target.employeeName = Utils.findRequiredViewAsType(source, R.id.id_tv_clerk, "field 'employeeName'", TextView.class);
    target.wxIcon = Utils.findRequiredViewAsType(source, R.id.id_channel_layout_wx_icon, "field 'wxIcon'", ImageView.class);
    target.aliIcon = Utils.findRequiredViewAsType(source, R.id.id_channel_layout_ali_icon, "field 'aliIcon'", ImageView.class);
    target.loginName = Utils.findRequiredViewAsType(source, R.id.id_tv_login_name, "field 'loginName'", TextView.class);
    target.merchantId = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_id, "field 'merchantId'", TextView.class);
    // The channel config row serves as the channelConfig field and also triggers
    // showSettlementInfo through the fragment.
    view = Utils.findRequiredView(source, R.id.id_bank_channel_config, "field 'channelConfig' and method 'onClick'");
    target.channelConfig = Utils.castView(view, R.id.id_bank_channel_config, "field 'channelConfig'", LinearLayout.class);
    viewBankChannelConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
    target.mTvMerchantFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_full_name, "field 'mTvMerchantFullName'", TextView.class);
    target.mTvBankNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_bank_number, "field 'mTvBankNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The edit button; the fragment later makes it unclickable when the merchant state is not
    // ENABLED.
    view = Utils.findRequiredView(source, R.id.id_tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.id_tv_edit, "field 'mTvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_state, "field 'mTvStatus'", TextView.class);
    // The Alipay and WeChat rows have no field and are looked up here only to forward their
    // clicks.
    view = Utils.findRequiredView(source, R.id.id_alipay_channel_layout, "method 'onClick'");
    viewAlipayChannelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_wechat_channel_layout, "method 'onClick'");
    viewWechatChannelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * After this runs, the fragment's view fields are null, which bindMerchantInfo checks before
   * writing.
   */
  @Override
  public void unbind() {
    MerchantDetailFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreCount = null;
    target.mTvMerchantBelongArea = null;
    target.mTvMerchantDetailAddress = null;
    target.mContactName = null;
    target.mContactPhone = null;
    target.mContactEmail = null;
    target.employeeName = null;
    target.wxIcon = null;
    target.aliIcon = null;
    target.loginName = null;
    target.merchantId = null;
    target.channelConfig = null;
    target.mTvMerchantName = null;
    target.mTvMerchantFullName = null;
    target.mTvBankNumber = null;
    target.mRecyclerView = null;
    target.mTvEdit = null;
    target.mTvStatus = null;

    // Detaching the listeners stops the views from referencing the fragment.
    viewTvCount.setOnClickListener(null);
    viewTvCount = null;
    viewBankChannelConfig.setOnClickListener(null);
    viewBankChannelConfig = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewAlipayChannelLayout.setOnClickListener(null);
    viewAlipayChannelLayout = null;
    viewWechatChannelLayout.setOnClickListener(null);
    viewWechatChannelLayout = null;
  }
}
