/*
 * Binds PufaConfigDetailActivity's @BindView fields for Butterknife. The constructor looks up each
 * field's view by id under the given source view and assigns it to the activity; unbind sets them
 * all back to null. Utils.findRequiredViewAsType throws, naming the field from the quoted
 * description, when the id is missing or the view has another type, so the layout and the field
 * types must match. The constructor has to run before the activity uses any bound field, since
 * onCreate immediately uses titleBar, mRecyclerView and the merchant views. unbind works once: the
 * target is cleared first, so a second call throws.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

public class PufaConfigDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private PufaConfigDetailActivity target;

    public PufaConfigDetailActivity_ViewBinding(PufaConfigDetailActivity target, View source) {
        this.target = target;

        // The "field '...'" strings are used only to build the error message when a lookup fails;
        // they have no effect on a successful bind.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'titleBar'", CustomTitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvState = Utils.findRequiredViewAsType(source, R.id.id_iv_state, "field 'mIvState'", ImageView.class);
        target.mConfigName = Utils.findRequiredViewAsType(source, R.id.id_tv_config_name, "field 'mConfigName'", TextView.class);
        target.mTvChannelName = Utils.findRequiredViewAsType(source, R.id.id_tv_channel_name, "field 'mTvChannelName'", TextView.class);
        target.mTvAlipayRate = Utils.findRequiredViewAsType(source, R.id.id_tv_alipay_rate, "field 'mTvAlipayRate'", TextView.class);
        target.mTvWechatRate = Utils.findRequiredViewAsType(source, R.id.id_tv_wechat_rate, "field 'mTvWechatRate'", TextView.class);
        target.mTvConfigRemartk = Utils.findRequiredViewAsType(source, R.id.id_tv_config_note, "field 'mTvConfigRemartk'", TextView.class);
        target.mTvAccountCategory = Utils.findRequiredViewAsType(source, R.id.id_tv_account_category, "field 'mTvAccountCategory'", TextView.class);
        target.mTvOpenAccountBank = Utils.findRequiredViewAsType(source, R.id.id_tv_open_account_bank, "field 'mTvOpenAccountBank'", TextView.class);
        target.mTvBankCardNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_bank_card_number, "field 'mTvBankCardNumber'", TextView.class);
        target.mTvAccountHolder = Utils.findRequiredViewAsType(source, R.id.id_tv_account_holder, "field 'mTvAccountHolder'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
        target.mTvFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_full_name, "field 'mTvFullName'", TextView.class);
        target.mTvbankCardText = Utils.findRequiredViewAsType(source, R.id.id_tv_bank_card_number_text, "field 'mTvbankCardText'", TextView.class);
        target.mTvHolderText = Utils.findRequiredViewAsType(source, R.id.id_tv_account_holder_text, "field 'mTvHolderText'", TextView.class);
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.id_tv_id_card, "field 'tvIdCard'", TextView.class);
        target.tvIdCardText = Utils.findRequiredViewAsType(source, R.id.id_tv_card_text, "field 'tvIdCardText'", TextView.class);
        target.mOpenAccountBelongArea = Utils.findRequiredViewAsType(source, R.id.id_open_account_belong_area, "field 'mOpenAccountBelongArea'", TextView.class);
        // Bound as a ViewGroup so the activity can search its children for EditText instances.
        target.mMerchantInfoView = Utils.findRequiredViewAsType(source, R.id.id_parent, "field 'mMerchantInfoView'", ViewGroup.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_belong_area, "field 'mTvAddress'", TextView.class);
        // Typed as EditText to match the declared field, so the view at this id must be an
        // EditText or the lookup throws. The cellphone and ID card number fields are bound the
        // same way.
        target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_phone, "field 'mTvContactPhone'", EditText.class);
        target.mTvContactCellphone = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_cellphone, "field 'mTvContactCellphone'", EditText.class);
        target.mTvBusinessLicenseType = Utils.findRequiredViewAsType(source, R.id.id_tv_business_license_type, "field 'mTvBusinessLicenseType'", TextView.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.id_et_address, "field 'mEtAddress'", TextView.class);
        target.mTvLicenseNo = Utils.findRequiredViewAsType(source, R.id.id_tv_business_license_no, "field 'mTvLicenseNo'", TextView.class);
        target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.id_tv_category, "field 'mTvCategory'", TextView.class);
        target.mTvContactType = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_type, "field 'mTvContactType'", TextView.class);
        target.mTvMerchantFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_full_name, "field 'mTvMerchantFullName'", TextView.class);
        target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
        target.mTvConsumberHotline = Utils.findRequiredViewAsType(source, R.id.id_tv_consumer_hotline, "field 'mTvConsumberHotline'", TextView.class);
        target.mTvPrincipalName = Utils.findRequiredViewAsType(source, R.id.id_tv_principal_name, "field 'mTvPrincipalName'", TextView.class);
        target.mTvIdCardNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_id_card_number, "field 'mTvIdCardNumber'", EditText.class);
        // findRequiredView without a target class is used for the fields declared as plain View,
        // so any view type at these ids is accepted.
        target.mOperateLayout = Utils.findRequiredView(source, R.id.id_operate_layout, "field 'mOperateLayout'");
        target.mView = Utils.findRequiredView(source, R.id.id_layout, "field 'mView'");
        target.mRemarkLayout = Utils.findRequiredView(source, R.id.id_remark_layout, "field 'mRemarkLayout'");
        target.mTvRemarkHint = Utils.findRequiredViewAsType(source, R.id.id_remark_hint, "field 'mTvRemarkHint'", TextView.class);
        target.mDetailAddressLayout = Utils.findRequiredView(source, R.id.id_detail_address_layout, "field 'mDetailAddressLayout'");
        target.mTvAddressHint = Utils.findRequiredViewAsType(source, R.id.id_tv_address_hint, "field 'mTvAddressHint'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local first so the shared reference can be cleared before the fields are
        // released.
        PufaConfigDetailActivity target = this.target;
        // A second unbind finds the target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null so the activity no longer holds its views after unbind.
        target.titleBar = null;
        target.mRecyclerView = null;
        target.mIvState = null;
        target.mConfigName = null;
        target.mTvChannelName = null;
        target.mTvAlipayRate = null;
        target.mTvWechatRate = null;
        target.mTvConfigRemartk = null;
        target.mTvAccountCategory = null;
        target.mTvOpenAccountBank = null;
        target.mTvBankCardNumber = null;
        target.mTvAccountHolder = null;
        target.mTvName = null;
        target.mTvFullName = null;
        target.mTvbankCardText = null;
        target.mTvHolderText = null;
        target.tvIdCard = null;
        target.tvIdCardText = null;
        target.mOpenAccountBelongArea = null;
        target.mMerchantInfoView = null;
        target.mTvAddress = null;
        target.mTvContactPhone = null;
        target.mTvContactCellphone = null;
        target.mTvBusinessLicenseType = null;
        target.mEtAddress = null;
        target.mTvLicenseNo = null;
        target.mTvCategory = null;
        target.mTvContactType = null;
        target.mTvMerchantFullName = null;
        target.mTvMerchantName = null;
        target.mTvConsumberHotline = null;
        target.mTvPrincipalName = null;
        target.mTvIdCardNumber = null;
        target.mOperateLayout = null;
        target.mView = null;
        target.mRemarkLayout = null;
        target.mTvRemarkHint = null;
        target.mDetailAddressLayout = null;
        target.mTvAddressHint = null;
    }
}
