/*
 * Binds the views of the configuration detail screen into fields of the target activity and clears
 * them again. The constructor looks up each view in the given source view by id, casts it to the
 * field's type and stores it straight into the activity; unbind later nulls the same fields. The
 * constructor has to run before the activity touches any of these fields, and unbind may be called
 * only once per binding.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

public class WangShangConfigDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; it is set in the constructor and nulled by unbind, which is how
   * a second unbind call is detected.
   */
  private WangShangConfigDetailActivity target;

  /**
   * source is the view tree searched for every id. If the layout lacks a listed id, or the view
   * there is not of the expected class, the Butter Knife lookup throws. Fields assigned before
   * that point stay set and the rest stay unassigned, so the layout and this field list must stay
   * in step.
   */
  public WangShangConfigDetailActivity_ViewBinding(WangShangConfigDetailActivity target,
      View source) {
    this.target = target;

    // The quoted text names the field only for the error message raised when the lookup fails; it
    // has no effect on a successful lookup.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'titleBar'", CustomTitleBar.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.id_iv_state, "field 'mIvState'", ImageView.class);
    target.mTvFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_full_name, "field 'mTvFullName'", TextView.class);
    target.mTvSimpleName = Utils.findRequiredViewAsType(source, R.id.id_tv_simple_name, "field 'mTvSimpleName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mConfigName = Utils.findRequiredViewAsType(source, R.id.id_tv_config_name, "field 'mConfigName'", TextView.class);
    target.mTvChannelName = Utils.findRequiredViewAsType(source, R.id.id_tv_channel_name, "field 'mTvChannelName'", TextView.class);
    target.mTvAlipayRate = Utils.findRequiredViewAsType(source, R.id.id_tv_alipay_rate, "field 'mTvAlipayRate'", TextView.class);
    target.mTvWechatRate = Utils.findRequiredViewAsType(source, R.id.id_tv_wechat_rate, "field 'mTvWechatRate'", TextView.class);
    target.mTvConfigRemark = Utils.findRequiredViewAsType(source, R.id.id_tv_config_note, "field 'mTvConfigRemark'", TextView.class);
    target.mTvMerchantType = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_type, "field 'mTvMerchantType'", TextView.class);
    target.mTvMerchantFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_full_name, "field 'mTvMerchantFullName'", TextView.class);
    target.mTvMerchantSimpleName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_simple_name, "field 'mTvMerchantSimpleName'", TextView.class);
    target.mTvBusinessCategory = Utils.findRequiredViewAsType(source, R.id.id_tv_category, "field 'mTvBusinessCategory'", TextView.class);
    target.mTvLicenseNo = Utils.findRequiredViewAsType(source, R.id.id_tv_license_no, "field 'mTvLicenseNo'", TextView.class);
    target.mTvPrincipalPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_principal_phone, "field 'mTvPrincipalPhone'", TextView.class);
    target.mTvCorporate = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate, "field 'mTvCorporate'", TextView.class);
    target.mTvPrincipal = Utils.findRequiredViewAsType(source, R.id.id_tv_principal, "field 'mTvPrincipal'", TextView.class);
    target.mTvPrincipalCredentials = Utils.findRequiredViewAsType(source, R.id.id_tv_principal_credentials, "field 'mTvPrincipalCredentials'", TextView.class);
    // The address field is bound from the merchant belong-area id rather than an id named after
    // the field, so renaming either side must keep this pairing.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_belong_area, "field 'mTvAddress'", TextView.class);
    target.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_detail_address, "field 'mTvDetailAddress'", TextView.class);
    // Looked up without a type check, so any view class in the layout is accepted here; the same
    // holds for the personal and company layouts below.
    target.mDivider = Utils.findRequiredView(source, R.id.id_divider, "field 'mDivider'");
    target.mTvAccountType = Utils.findRequiredViewAsType(source, R.id.id_tv_account_type, "field 'mTvAccountType'", TextView.class);
    target.mTvOpenAccountBank = Utils.findRequiredViewAsType(source, R.id.id_tv_open_account_bank, "field 'mTvOpenAccountBank'", TextView.class);
    target.mTvBankCardNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_bank_card_no, "field 'mTvBankCardNumber'", TextView.class);
    target.mTvAccountHolder = Utils.findRequiredViewAsType(source, R.id.id_tv_account_holder, "field 'mTvAccountHolder'", TextView.class);
    target.mTvHolderCardAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_holder_card_address, "field 'mTvHolderCardAddress'", TextView.class);
    target.mTvHolderCardId = Utils.findRequiredViewAsType(source, R.id.id_tv_holder_card_id, "field 'mTvHolderCardId'", TextView.class);
    target.mTvPublicAccount = Utils.findRequiredViewAsType(source, R.id.id_tv_public_account, "field 'mTvPublicAccount'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.id_tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mPersonalLayout = Utils.findRequiredView(source, R.id.id_personal_layout, "field 'mPersonalLayout'");
    target.mCompanyLayout = Utils.findRequiredView(source, R.id.id_company_layout, "field 'mCompanyLayout'");
    target.mParent = Utils.findRequiredViewAsType(source, R.id.id_parent, "field 'mParent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the member, so the fields can still be reset
    // after this.target is null.
    WangShangConfigDetailActivity target = this.target;
    // Calling unbind twice fails here instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the old view tree be garbage collected while the activity
    // object lives on; code in the activity that reads these fields after unbind sees null.
    target.titleBar = null;
    target.mIvState = null;
    target.mTvFullName = null;
    target.mTvSimpleName = null;
    target.mRecyclerView = null;
    target.mConfigName = null;
    target.mTvChannelName = null;
    target.mTvAlipayRate = null;
    target.mTvWechatRate = null;
    target.mTvConfigRemark = null;
    target.mTvMerchantType = null;
    target.mTvMerchantFullName = null;
    target.mTvMerchantSimpleName = null;
    target.mTvBusinessCategory = null;
    target.mTvLicenseNo = null;
    target.mTvPrincipalPhone = null;
    target.mTvCorporate = null;
    target.mTvPrincipal = null;
    target.mTvPrincipalCredentials = null;
    target.mTvAddress = null;
    target.mTvDetailAddress = null;
    target.mDivider = null;
    target.mTvAccountType = null;
    target.mTvOpenAccountBank = null;
    target.mTvBankCardNumber = null;
    target.mTvAccountHolder = null;
    target.mTvHolderCardAddress = null;
    target.mTvHolderCardId = null;
    target.mTvPublicAccount = null;
    target.mTvCompanyName = null;
    target.mPersonalLayout = null;
    target.mCompanyLayout = null;
    target.mParent = null;
  }
}
