/*
 * Looks up the views of KeShangConfigDetailActivity's layout by id and stores them in the
 * activity's fields; unbind sets the same fields back to null. No listeners are wired, so unbind
 * only clears references. Every lookup is required. The constructor throws as soon as an id is
 * missing from source or its view is not of the stated class, which leaves the fields after that
 * one unset.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

public class KeShangConfigDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call to unbind is detected.
   */
  private KeShangConfigDetailActivity target;

  public KeShangConfigDetailActivity_ViewBinding(KeShangConfigDetailActivity target, View source) {
    // source must hold the whole inflated layout, because any failed lookup throws and stops the
    // binding at that field.
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'titleBar'", CustomTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // mIvState is typed as ImageView, so the view with id_iv_state must be an ImageView or a
    // subclass of it.
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.id_iv_state, "field 'mIvState'", ImageView.class);
    // mConfigName and mTvConfigRemark read id_tv_config_name and id_tv_config_note. Field names
    // need not match their ids, so renaming an id in the layout means changing it here.
    target.mConfigName = Utils.findRequiredViewAsType(source, R.id.id_tv_config_name, "field 'mConfigName'", TextView.class);
    target.mTvChannelName = Utils.findRequiredViewAsType(source, R.id.id_tv_channel_name, "field 'mTvChannelName'", TextView.class);
    target.mTvAlipayRate = Utils.findRequiredViewAsType(source, R.id.id_tv_alipay_rate, "field 'mTvAlipayRate'", TextView.class);
    target.mTvWechatRate = Utils.findRequiredViewAsType(source, R.id.id_tv_wechat_rate, "field 'mTvWechatRate'", TextView.class);
    target.mTvConfigRemark = Utils.findRequiredViewAsType(source, R.id.id_tv_config_note, "field 'mTvConfigRemark'", TextView.class);
    target.mTvAccountType = Utils.findRequiredViewAsType(source, R.id.id_tv_account_type, "field 'mTvAccountType'", TextView.class);
    target.mTvOpenAccountBank = Utils.findRequiredViewAsType(source, R.id.id_tv_open_account_bank, "field 'mTvOpenAccountBank'", TextView.class);
    // mContainer and mParent are only required to be ViewGroups.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.id_container, "field 'mContainer'", ViewGroup.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_full_name, "field 'mTvFullName'", TextView.class);
    // mTvAddress reads id_tv_merchant_belong_area, while mTvMerchantAddress further down reads
    // id_tv_merchant_address; they are two separate views.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_belong_area, "field 'mTvAddress'", TextView.class);
    target.mTvContactEmail = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_email, "field 'mTvContactEmail'", TextView.class);
    target.mTvContactCellphone = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_cellphone, "field 'mTvContactCellphone'", TextView.class);
    target.mTvBusinessLicenseType = Utils.findRequiredViewAsType(source, R.id.id_tv_business_license_type, "field 'mTvBusinessLicenseType'", TextView.class);
    target.mTvLicenseNo = Utils.findRequiredViewAsType(source, R.id.id_tv_business_license_no, "field 'mTvLicenseNo'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.id_tv_category, "field 'mTvCategory'", TextView.class);
    target.mTvMerchantFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_full_name, "field 'mTvMerchantFullName'", TextView.class);
    target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
    target.mTvConsumerHotLine = Utils.findRequiredViewAsType(source, R.id.id_tv_consumer_hotline, "field 'mTvConsumerHotLine'", TextView.class);
    // mTvRemark is bound to id_remark_hint, whose id has no tv prefix.
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.id_remark_hint, "field 'mTvRemark'", TextView.class);
    target.mTvMerchantAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_address, "field 'mTvMerchantAddress'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.id_parent, "field 'mParent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    KeShangConfigDetailActivity target = this.target;
    // unbind may run only once; this throw means it was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they are not kept after
    // the binding is released.
    target.titleBar = null;
    target.mRecyclerView = null;
    target.mIvState = null;
    target.mConfigName = null;
    target.mTvChannelName = null;
    target.mTvAlipayRate = null;
    target.mTvWechatRate = null;
    target.mTvConfigRemark = null;
    target.mTvAccountType = null;
    target.mTvOpenAccountBank = null;
    target.mContainer = null;
    target.mTvName = null;
    target.mTvFullName = null;
    target.mTvAddress = null;
    target.mTvContactEmail = null;
    target.mTvContactCellphone = null;
    target.mTvBusinessLicenseType = null;
    target.mTvLicenseNo = null;
    target.mTvCategory = null;
    target.mTvMerchantFullName = null;
    target.mTvMerchantName = null;
    target.mTvConsumerHotLine = null;
    target.mTvRemark = null;
    target.mTvMerchantAddress = null;
    target.mParent = null;
  }
}
