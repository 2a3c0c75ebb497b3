/*
 * Binds the views of a configuration detail layout into fields of ConfigDetailActivity and later
 * clears them. The constructor looks up each id under the given root view and writes the result
 * into the matching field of the activity. unbind nulls the same fields so the activity no longer
 * holds the views. The constructor must run before unbind, and unbind works once: a second call
 * throws IllegalStateException because the stored activity has been cleared.
 */
package com.dormetia.lianfutong.bank.store.config;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

public class ConfigDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private ConfigDetailActivity target;

  /**
   * source is the root view searched for every id; if an id is missing, or a typed lookup finds a
   * view of another class, the Butter Knife Utils lookup throws, and the quoted field text names
   * the field in the message.
   */
  public ConfigDetailActivity_ViewBinding(ConfigDetailActivity target, View source) {
    // Kept so unbind can reach the same activity later.
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'titleBar'", CustomTitleBar.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.id_iv_state, "field 'mIvState'", ImageView.class);
    // Untyped lookups keep the field as a plain View, so any View subclass at this id satisfies
    // the binding.
    target.mCheckLayout = Utils.findRequiredView(source, R.id.id_check_layout, "field 'mCheckLayout'");
    // Field and id names do not always match (mTvCheckTime comes from id_tv_review_time), so look
    // at the id, not the field name, when editing the layout.
    target.mTvCheckTime = Utils.findRequiredViewAsType(source, R.id.id_tv_review_time, "field 'mTvCheckTime'", TextView.class);
    target.mTvAuditor = Utils.findRequiredViewAsType(source, R.id.id_tv_auditor, "field 'mTvAuditor'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.id_tv_reason, "field 'mTvReason'", TextView.class);
    target.mReasonLayout = Utils.findRequiredView(source, R.id.id_reason_layout, "field 'mReasonLayout'");
    target.mPlatformLayout = Utils.findRequiredView(source, R.id.id_platform_merchant_no_layout, "field 'mPlatformLayout'");
    target.mPayConfigLayout = Utils.findRequiredView(source, R.id.id_pay_config_layout, "field 'mPayConfigLayout'");
    target.mTvMerchantNumberText = Utils.findRequiredViewAsType(source, R.id.id_merchant_number_text, "field 'mTvMerchantNumberText'", TextView.class);
    target.mTvMerchantNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_number, "field 'mTvMerchantNumber'", TextView.class);
    target.mTvPayConfigNo = Utils.findRequiredViewAsType(source, R.id.id_tv_pay_config_number, "field 'mTvPayConfigNo'", TextView.class);
    target.mConfigName = Utils.findRequiredViewAsType(source, R.id.id_tv_config_name, "field 'mConfigName'", TextView.class);
    target.mTvConfigRemark = Utils.findRequiredViewAsType(source, R.id.id_tv_config_note, "field 'mTvConfigRemark'", TextView.class);
    target.mTvMerchantFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_full_name, "field 'mTvMerchantFullName'", TextView.class);
    target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
    target.mTvBusinessCategory = Utils.findRequiredViewAsType(source, R.id.id_tv_business_category, "field 'mTvBusinessCategory'", TextView.class);
    target.mTvConsumerHotline = Utils.findRequiredViewAsType(source, R.id.id_tv_consumer_hotline, "field 'mTvConsumerHotline'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_nick_name, "field 'mTvName'", TextView.class);
    target.mTvFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_full_name, "field 'mTvFullName'", TextView.class);
    target.mTvMerchantIncomingType = Utils.findRequiredViewAsType(source, R.id.id_tv_incoming_type, "field 'mTvMerchantIncomingType'", TextView.class);
    target.mTvRateName = Utils.findRequiredViewAsType(source, R.id.id_tv_rate_name, "field 'mTvRateName'", TextView.class);
    target.mTvContactType = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_type, "field 'mTvContactType'", TextView.class);
    // mTvPrincipalName is bound to id_tv_name, while mTvName above is bound to id_tv_nick_name.
    target.mTvPrincipalName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvPrincipalName'", TextView.class);
    // Bound as EditText, so the view at id_tv_id_card_number must be an EditText or a subclass, or
    // binding fails.
    target.mTvIdCardNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_id_card_number, "field 'mTvIdCardNumber'", EditText.class);
    // mTvAddress takes the area id, and mTvDetailAddress below takes id_tv_address; the two are
    // easy to swap by mistake.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_area, "field 'mTvAddress'", TextView.class);
    target.mTvAreaText = Utils.findRequiredViewAsType(source, R.id.id_tv_area_text, "field 'mTvAreaText'", TextView.class);
    target.mTvDetailAddressText = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_address_text, "field 'mTvDetailAddressText'", TextView.class);
    target.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvDetailAddress'", TextView.class);
    target.mTvBusinessLicenseType = Utils.findRequiredViewAsType(source, R.id.id_tv_business_license_type, "field 'mTvBusinessLicenseType'", TextView.class);
    target.mTvBusinessLicenseNo = Utils.findRequiredViewAsType(source, R.id.id_tv_business_license_no, "field 'mTvBusinessLicenseNo'", TextView.class);
    target.mTvSettlementBankAccount = Utils.findRequiredViewAsType(source, R.id.id_tv_settlement_bank_account, "field 'mTvSettlementBankAccount'", TextView.class);
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.id_tv_account_name, "field 'mTvAccountName'", TextView.class);
    target.mMerchantIncomingTypeLayout = Utils.findRequiredView(source, R.id.id_merchant_incoming_type_layout, "field 'mMerchantIncomingTypeLayout'");
    target.mBusinessLayout = Utils.findRequiredView(source, R.id.id_business_layout, "field 'mBusinessLayout'");
    target.mMerchantOrStoreLayout = Utils.findRequiredView(source, R.id.id_merchant_or_store_layout, "field 'mMerchantOrStoreLayout'");
    target.mAccountLayout = Utils.findRequiredView(source, R.id.id_account_layout, "field 'mAccountLayout'");
    target.mOperateLayout = Utils.findRequiredView(source, R.id.id_operate_layout, "field 'mOperateLayout'");
    target.mIncludeView = Utils.findRequiredView(source, R.id.id_include, "field 'mIncludeView'");
    // Fetched untyped like the layout containers, so the view at this id may be of any View type.
    target.mTvDetailAddressRule = Utils.findRequiredView(source, R.id.id_tv_detail_address_rule, "field 'mTvDetailAddressRule'");
    target.mLine = Utils.findRequiredView(source, R.id.id_line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    // The activity is read into a local and the field is cleared before the views are nulled, so a
    // repeat call throws instead of running again.
    ConfigDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here; a new binding needs a matching line
    // in both places.
    target.titleBar = null;
    target.mIvState = null;
    target.mCheckLayout = null;
    target.mTvCheckTime = null;
    target.mTvAuditor = null;
    target.mTvReason = null;
    target.mReasonLayout = null;
    target.mPlatformLayout = null;
    target.mPayConfigLayout = null;
    target.mTvMerchantNumberText = null;
    target.mTvMerchantNumber = null;
    target.mTvPayConfigNo = null;
    target.mConfigName = null;
    target.mTvConfigRemark = null;
    target.mTvMerchantFullName = null;
    target.mTvMerchantName = null;
    target.mTvBusinessCategory = null;
    target.mTvConsumerHotline = null;
    target.mTvName = null;
    target.mTvFullName = null;
    target.mTvMerchantIncomingType = null;
    target.mTvRateName = null;
    target.mTvContactType = null;
    target.mTvPrincipalName = null;
    target.mTvIdCardNumber = null;
    target.mTvAddress = null;
    target.mTvAreaText = null;
    target.mTvDetailAddressText = null;
    target.mTvDetailAddress = null;
    target.mTvBusinessLicenseType = null;
    target.mTvBusinessLicenseNo = null;
    target.mTvSettlementBankAccount = null;
    target.mTvAccountName = null;
    target.mMerchantIncomingTypeLayout = null;
    target.mBusinessLayout = null;
    target.mMerchantOrStoreLayout = null;
    target.mAccountLayout = null;
    target.mOperateLayout = null;
    target.mIncludeView = null;
    target.mTvDetailAddressRule = null;
    target.mLine = null;
  }
}
