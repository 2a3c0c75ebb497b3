/*
 * Connects a ConfigDetailActivity to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id inside the given root view and stores it straight
 * into the activity's package-visible fields, so it can only run once that layout exists. unbind
 * reverses this by nulling every one of those fields. The binding keeps a reference to its
 * activity between the two calls, and that reference also records whether unbind has already run.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

public class ConfigDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; while it is non-null the views
   * count as bound.
   */
  private ConfigDetailActivity activity;

  /**
   * source is the root view searched for every id, so each id below must exist in it. Fields are
   * assigned in the order written. The first missing or wrongly typed view stops the constructor
   * with an exception, and every field after it stays unset.
   */
  public ConfigDetailActivity_ViewBinding(ConfigDetailActivity activity, View source) {
    this.activity = activity;
    // The quoted text only names the field in the exception raised when the id is not found or the
    // view has another class; it plays no part in the lookup.
    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'titleBar'", CustomTitleBar.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    activity.mIvState = Utils.findRequiredViewAsType(source, R.id.id_iv_state, "field 'mIvState'", ImageView.class);
    activity.mConfigName = Utils.findRequiredViewAsType(source, R.id.id_tv_config_name, "field 'mConfigName'", TextView.class);
    activity.mTvChannelName = Utils.findRequiredViewAsType(source, R.id.id_tv_channel_name, "field 'mTvChannelName'", TextView.class);
    activity.mTvAlipayRate = Utils.findRequiredViewAsType(source, R.id.id_tv_alipay_rate, "field 'mTvAlipayRate'", TextView.class);
    activity.mTvWechatRate = Utils.findRequiredViewAsType(source, R.id.id_tv_wechat_rate, "field 'mTvWechatRate'", TextView.class);
    // For these two remark fields the field names and id names differ; the layout must define the
    // ids as written here.
    activity.mTvConfigRemartk = Utils.findRequiredViewAsType(source, R.id.id_tv_config_note, "field 'mTvConfigRemartk'", TextView.class);
    activity.mTvConfigRemartkText = Utils.findRequiredViewAsType(source, R.id.id_tv_config_note_text, "field 'mTvConfigRemartkText'", TextView.class);
    activity.mTvMerchantType = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_type, "field 'mTvMerchantType'", TextView.class);
    activity.mTvMerchantFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_full_name, "field 'mTvMerchantFullName'", TextView.class);
    activity.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
    activity.mTvTradeCategory = Utils.findRequiredViewAsType(source, R.id.id_tv_trade_category, "field 'mTvTradeCategory'", TextView.class);
    activity.mTvMerchantAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_address, "field 'mTvMerchantAddress'", TextView.class);
    activity.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_address, "field 'mTvDetailAddress'", TextView.class);
    activity.mTvClerkPhone = Utils.findRequiredViewAsType(source, R.id.id_clerk_phone, "field 'mTvClerkPhone'", TextView.class);
    activity.mTvAccountCategory = Utils.findRequiredViewAsType(source, R.id.id_tv_account_category, "field 'mTvAccountCategory'", TextView.class);
    activity.mTvOpenAccountBank = Utils.findRequiredViewAsType(source, R.id.id_tv_open_account_bank, "field 'mTvOpenAccountBank'", TextView.class);
    activity.mTvBankCardNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_bank_card_number, "field 'mTvBankCardNumber'", TextView.class);
    activity.mTvAccountHolder = Utils.findRequiredViewAsType(source, R.id.id_tv_account_holder, "field 'mTvAccountHolder'", TextView.class);
    activity.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    activity.mTvFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_full_name, "field 'mTvFullName'", TextView.class);
    activity.mTvBankCardText = Utils.findRequiredViewAsType(source, R.id.id_tv_bank_card_number_text, "field 'mTvBankCardText'", TextView.class);
    activity.mTvHolderText = Utils.findRequiredViewAsType(source, R.id.id_tv_account_holder_text, "field 'mTvHolderText'", TextView.class);
    activity.tvIdCard = Utils.findRequiredViewAsType(source, R.id.id_tv_id_card, "field 'tvIdCard'", TextView.class);
    activity.tvIdCardText = Utils.findRequiredViewAsType(source, R.id.id_tv_card_text, "field 'tvIdCardText'", TextView.class);
    activity.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    activity.mTvLicenseNo = Utils.findRequiredViewAsType(source, R.id.id_tv_license_no, "field 'mTvLicenseNo'", TextView.class);
    activity.mOpenAccountBelongArea = Utils.findRequiredViewAsType(source, R.id.id_open_account_belong_area, "field 'mOpenAccountBelongArea'", TextView.class);
    // Bound as a plain View with no type check, unlike the others, so any kind of view at this id
    // is accepted.
    activity.mPhoneNumberLayout = Utils.findRequiredView(source, R.id.id_phone_number_layout, "field 'mPhoneNumberLayout'");
    activity.mTvContactEmail = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_email, "field 'mTvContactEmail'", TextView.class);
    activity.mTvCorporate = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate, "field 'mTvCorporate'", TextView.class);
    // Requested as ViewGroup, so the view at id_parent must be a container.
    activity.mParent = Utils.findRequiredViewAsType(source, R.id.id_parent, "field 'mParent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ConfigDetailActivity target = this.activity;
    // A second unbind call fails here instead of clearing the fields of an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the check above catches every
    // repeat call.
    activity = null;

    // Each field set in the constructor is nulled here, so activity code must not use these views
    // after unbind.
    target.titleBar = null;
    target.mRecyclerView = null;
    target.mIvState = null;
    target.mConfigName = null;
    target.mTvChannelName = null;
    target.mTvAlipayRate = null;
    target.mTvWechatRate = null;
    target.mTvConfigRemartk = null;
    target.mTvConfigRemartkText = null;
    target.mTvMerchantType = null;
    target.mTvMerchantFullName = null;
    target.mTvMerchantName = null;
    target.mTvTradeCategory = null;
    target.mTvMerchantAddress = null;
    target.mTvDetailAddress = null;
    target.mTvClerkPhone = null;
    target.mTvAccountCategory = null;
    target.mTvOpenAccountBank = null;
    target.mTvBankCardNumber = null;
    target.mTvAccountHolder = null;
    target.mTvName = null;
    target.mTvFullName = null;
    target.mTvBankCardText = null;
    target.mTvHolderText = null;
    target.tvIdCard = null;
    target.tvIdCardText = null;
    target.tvPhoneNumber = null;
    target.mTvLicenseNo = null;
    target.mOpenAccountBelongArea = null;
    target.mPhoneNumberLayout = null;
    target.mTvContactEmail = null;
    target.mTvCorporate = null;
    target.mParent = null;
  }
}
