/*
 * Wires a StoreDetailFragment to its layout. The constructor looks up nineteen views by id into
 * the fragment's fields and routes six clickable views to the fragment's single onClick(View);
 * unbind reverses this. Views that carry only a click handler are kept in private fields so their
 * listeners can be removed later. The binding holds the fragment until unbind runs, and unbind may
 * run only once.
 */
package com.dormetia.lianfutong.bank.store.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class StoreDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind throw.
   */
  private StoreDetailFragment target;

  /**
   * Each of these six views holds a listener that unbind must clear; only the edit view also fills
   * a fragment field.
   */
  private View editView;

  private View alipayChannelView;

  private View bankChannelConfigView;

  private View alipayConfigView;

  private View wechatChannelView;

  private View wechatConfigView;

  /**
   * source is the root view to search. Every lookup is required, so a layout missing any of these
   * ids fails here with an exception rather than leaving a null field.
   */
  public StoreDetailFragment_ViewBinding(final StoreDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.id_tv_area, "field 'mTvArea'", TextView.class);
    target.mTvLoginName = Utils.findRequiredViewAsType(source, R.id.id_tv_login_name, "field 'mTvLoginName'", TextView.class);
    target.mTvStoreId = Utils.findRequiredViewAsType(source, R.id.id_tv_store_id, "field 'mTvStoreId'", TextView.class);
    target.mTvAlipaySet = Utils.findRequiredViewAsType(source, R.id.id_tv_alipay_set, "field 'mTvAlipaySet'", TextView.class);
    target.mTvWechatSet = Utils.findRequiredViewAsType(source, R.id.id_tv_wechat_set, "field 'mTvWechatSet'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.id_tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvContactEmail = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_email, "field 'mTvContactEmail'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    // Bound as a plain ViewGroup, so any container type with this id is accepted.
    target.mChannelGroup = Utils.findRequiredViewAsType(source, R.id.id_channel_layout, "field 'mChannelGroup'", ViewGroup.class);
    target.mTvMerchantFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_full_name, "field 'mTvMerchantFullName'", TextView.class);
    target.mTvStoreFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_store_full_name, "field 'mTvStoreFullName'", TextView.class);
    // Bound without a type check, so these three fields accept any View subclass found under these
    // ids.
    target.mUsedChannelLayout = Utils.findRequiredView(source, R.id.id_used_channel_layout, "field 'mUsedChannelLayout'");
    target.mLoginNameLayout = Utils.findRequiredView(source, R.id.id_login_name_layout, "field 'mLoginNameLayout'");
    target.mMerchantIdLayout = Utils.findRequiredView(source, R.id.id_merchant_id_layout, "field 'mMerchantIdLayout'");
    target.mTvBankNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_bank_number, "field 'mTvBankNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.id_tv_state, "field 'mTvState'", TextView.class);
    // The description names both the field and the handler, so the error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.id_tv_edit, "field 'mTvEdit' and method 'onClick'");
    // castView checks that the found view is a TextView before it is assigned to the field.
    target.mTvEdit = Utils.castView(view, R.id.id_tv_edit, "field 'mTvEdit'", TextView.class);
    editView = view;
    // Every clickable view forwards to the same target.onClick, so the fragment must tell them
    // apart by v.getId(). The debouncing listener drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the four after it get only a click handler and no fragment field.
    view = Utils.findRequiredView(source, R.id.id_bank_channel_config, "method 'onClick'");
    bankChannelConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_wechat_config_layout, "method 'onClick'");
    wechatConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_alipay_config_layout, "method 'onClick'");
    alipayConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_alipay_channel_layout, "method 'onClick'");
    alipayChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_wechat_channel_layout, "method 'onClick'");
    wechatChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailFragment target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referencing the fragment as soon as unbinding
    // starts.
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment itself lives on.
    target.mTvAddress = null;
    target.mTvArea = null;
    target.mTvLoginName = null;
    target.mTvStoreId = null;
    target.mTvAlipaySet = null;
    target.mTvWechatSet = null;
    target.mTvContact = null;
    target.mTvContactEmail = null;
    target.mTvContactPhone = null;
    target.mChannelGroup = null;
    target.mTvMerchantFullName = null;
    target.mTvStoreFullName = null;
    target.mUsedChannelLayout = null;
    target.mLoginNameLayout = null;
    target.mMerchantIdLayout = null;
    target.mTvBankNumber = null;
    target.mRecyclerView = null;
    target.mTvState = null;
    target.mTvEdit = null;

    // Removing each listener breaks the reference from the view to the fragment, which the
    // anonymous listener captured as target.
    editView.setOnClickListener(null);
    editView = null;
    bankChannelConfigView.setOnClickListener(null);
    bankChannelConfigView = null;
    wechatConfigView.setOnClickListener(null);
    wechatConfigView = null;
    alipayConfigView.setOnClickListener(null);
    alipayConfigView = null;
    alipayChannelView.setOnClickListener(null);
    alipayChannelView = null;
    wechatChannelView.setOnClickListener(null);
    wechatChannelView = null;
  }
}
