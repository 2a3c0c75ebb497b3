/*
 * Shows the details of one WangShang payment configuration, either an already signed one or an
 * audit record, and offers resubmission when an audit failed. onCreate reads Params from the
 * starting intent, sets up a two-column grid of qualification photos and asks the presenter for
 * the detail by audit number. The Params state picks the request, and later in setupStateInfo it
 * picks which extra section is inflated into mParent. showDetail fills the header, config,
 * merchant and account blocks and then the photo list. Merchant-type visibility finds rows at
 * fixed offsets from mDivider within its parent, so the layout's sibling order must match those
 * offsets.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.bank.dictionary.ChangeType;
import com.dormetia.lianfutong.general.incoming.QualificationPhotoAdapter;
import com.dormetia.lianfutong.model.AuditorStatus;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.QualificationPhoto;
import com.dormetia.lianfutong.model.WangShangAccountType;
import com.dormetia.lianfutong.model.WangShangIncomingDetail;
import com.dormetia.lianfutong.model.WangShangMerchantType;
import com.dormetia.lianfutong.utils.DateUtils;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.DividerItemDecoration;
import com.dormetia.lianfutong.utils.StatusBarUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.image.ImageLoader;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

public class WangShangConfigDetailActivity
        extends BaseActivity<WangShangIncomingDetailPresenter>
        implements WangShangIncomingDetailContract.View2
{
    @BindView(R.id.id_title_bar) CustomTitleBar titleBar;
    @BindView(R.id.id_iv_state) ImageView mIvState;
    @BindView(R.id.id_parent) ViewGroup mParent;
    @BindView(R.id.id_tv_simple_name) TextView mTvSimpleName;
    @BindView(R.id.id_tv_full_name) TextView mTvFullName;
    @BindView(R.id.id_tv_config_name) TextView mConfigName;
    @BindView(R.id.id_tv_channel_name) TextView mTvChannelName;
    @BindView(R.id.id_tv_alipay_rate) TextView mTvAlipayRate;
    @BindView(R.id.id_tv_wechat_rate) TextView mTvWechatRate;
    @BindView(R.id.id_tv_config_note) TextView mTvConfigRemark;
    @BindView(R.id.id_tv_merchant_type) TextView mTvMerchantType;
    @BindView(R.id.id_tv_merchant_simple_name) TextView mTvMerchantSimpleName;
    @BindView(R.id.id_tv_merchant_full_name) TextView mTvMerchantFullName;
    @BindView(R.id.id_tv_category) TextView mTvBusinessCategory;
    @BindView(R.id.id_tv_license_no) TextView mTvLicenseNo;
    @BindView(R.id.id_tv_principal_phone) TextView mTvPrincipalPhone;
    @BindView(R.id.id_tv_corporate) TextView mTvCorporate;
    @BindView(R.id.id_tv_principal) TextView mTvPrincipal;
    @BindView(R.id.id_tv_principal_credentials) TextView mTvPrincipalCredentials;
    @BindView(R.id.id_tv_merchant_belong_area) TextView mTvAddress;
    @BindView(R.id.id_tv_merchant_detail_address) TextView mTvDetailAddress;
    @BindView(R.id.id_tv_account_type) TextView mTvAccountType;
    @BindView(R.id.id_tv_open_account_bank) TextView mTvOpenAccountBank;
    @BindView(R.id.id_tv_public_account) TextView mTvPublicAccount;
    @BindView(R.id.id_tv_company_name) TextView mTvCompanyName;
    @BindView(R.id.id_tv_bank_card_no) TextView mTvBankCardNumber;
    @BindView(R.id.id_tv_account_holder) TextView mTvAccountHolder;
    @BindView(R.id.id_tv_holder_card_address) TextView mTvHolderCardAddress;
    @BindView(R.id.id_tv_holder_card_id) TextView mTvHolderCardId;
    @BindView(R.id.id_company_layout) View mCompanyLayout;
    @BindView(R.id.id_personal_layout) View mPersonalLayout;
    @BindView(R.id.id_divider) View mDivider;
    @BindView(R.id.id_recycler_view) RecyclerView mRecyclerView;

    /**
     * The adapter and this list are the same instance: showDetail appends to photoList and then
     * notifies the adapter, so the list must not be replaced with a new one.
     */
    private QualificationPhotoAdapter adapter;
    private List<QualificationPhoto> photoList;

    /**
     * Read from the key_params extra in onCreate. Its state decides which detail is loaded and
     * which section is inflated, and its source is carried into a resubmission.
     */
    private Params params;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_wang_shang_config_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(getWindow(),
                android.support.v4.content.ContextCompat.getColor(this, R.color.main_color_enable), 1.0f);

        photoList = new ArrayList<>();
        adapter = new QualificationPhotoAdapter(this, photoList);
        adapter.setKeepAsterisk(false);
        mRecyclerView.setAdapter(adapter);
        // Grid cells are separated by 14.5dp, converted to pixels and drawn as a white divider.
        // Nested scrolling is turned off so the grid does not scroll on its own.
        DividerItemDecoration decoration = new DividerItemDecoration(0);
        decoration.setSpacing((float) DensityUtils.dp2px(this, 14.5f));
        decoration.setDivider(android.support.v4.content.ContextCompat.getDrawable(this, android.R.color.white));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setNestedScrollingEnabled(false);

        Intent intent = getIntent();
        // The intent must carry a Params under key_params; without it params is null and the next
        // line throws. A state other than the two cases below leaves the title unset and sends no
        // request.
        params = intent.getParcelableExtra("key_params");
        PassType par = params.getPassType();
        Params.State state = params.getState();
        switch (state)
        {
            case ALREADY_SIGN:
                titleBar.setTitle(getString(R.string.already_sign_detail, par.getText()));
                // Signed configs and audit records use different presenter calls, and both pass
                // the audit number as a string.
                presenter.loadConfigDetail(String.valueOf(params.getAgentAuditNo()));
                break;
            case REVIEW_RECORD:
                titleBar.setTitle(getString(R.string.incoming_detail, par.getText()));
                presenter.loadAuditDetail(String.valueOf(params.getAgentAuditNo()));
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        // ltUrl belongs to the shared QualificationPhoto constants, not to this screen. Clearing
        // it here keeps this detail's image URLs from appearing on the next screen that uses the
        // same constants.
        for (QualificationPhoto photo : QualificationPhoto.values())
        {
            photo.ltUrl = null;
        }
        super.onDestroy();
    }

    /**
     * Contract callback that fills every block from one detail and then builds the photo grid.
     * Photos are appended in this order: THREE and FOUR (business license, opening permit) unless
     * the merchant is a natural person, then ONE and TWO (ID front and back), EIGHT (first
     * supplementary file), and NINE only if the second supplementary URL is non-empty.
     */
    @Override
    public void showDetail(WangShangIncomingDetail detail)
    {
        mTvSimpleName.setText(detail.getNameCn());
        mTvFullName.setText(detail.getFullNameCn());
        setupStateInfo(detail);
        setConfigInfo(detail);
        setMerchantInfo(detail);
        setAccountInfo(detail);
        // An unrecognised merchant type, where typeOf returns null, also takes this branch.
        // Example: a natural person with no second supplementary URL gets three photos; a company
        // that has one gets six.
        if (WangShangMerchantType.typeOf(detail.getMerchantType()) != WangShangMerchantType.NATURAL_PERSON)
        {
            photoList.add(QualificationPhoto.THREE);
            photoList.add(QualificationPhoto.FOUR);
            QualificationPhoto.THREE.ltUrl = detail.getBusinessLicenseUrl();
            QualificationPhoto.FOUR.ltUrl = detail.getOpeningPermitUrl();
        }
        photoList.add(QualificationPhoto.ONE);
        QualificationPhoto.ONE.ltUrl = detail.getIdentificationFrontUrl();
        photoList.add(QualificationPhoto.TWO);
        QualificationPhoto.TWO.ltUrl = detail.getIdentificationOppositeUrl();
        photoList.add(QualificationPhoto.EIGHT);
        QualificationPhoto.EIGHT.ltUrl = detail.getSupplementaryMaterialUrl1();
        if (!TextUtils.isEmpty(detail.getSupplementaryMaterialUrl2()))
        {
            photoList.add(QualificationPhoto.NINE);
            QualificationPhoto.NINE.ltUrl = detail.getSupplementaryMaterialUrl2();
        }
        adapter.notifyDataSetChanged();
    }

    private void setAccountInfo(WangShangIncomingDetail detail)
    {
        // An unknown account type returns early, leaving both account layouts and all account
        // texts as the layout defines them. Otherwise one layout is hidden. A company account
        // shows the card number as the public account and the holder as the company name. A
        // personal account also shows the holder's address and certificate number.
        WangShangAccountType type = WangShangAccountType.typeOf(detail.getAccountType());
        if (type == null) return;

        mTvAccountType.setText(type.getName());
        mTvOpenAccountBank.setText(detail.getBankName());
        switch (type)
        {
            case COMPANY:

                mPersonalLayout.setVisibility(View.GONE);
                mTvPublicAccount.setText(detail.getCardNo());
                mTvCompanyName.setText(detail.getAccountHolder());
                break;
            case PERSONAL:

                mCompanyLayout.setVisibility(View.GONE);
                mTvBankCardNumber.setText(detail.getCardNo());
                mTvAccountHolder.setText(detail.getAccountHolder());
                mTvHolderCardAddress.setText(detail.getCardholderAddress());
                mTvHolderCardId.setText(detail.getCertificateHolderNo());
                break;
        }
    }

    private void setMerchantInfo(WangShangIncomingDetail detail)
    {
        // Visibility is applied before any text is set. A null type skips both the visibility
        // change and the type label, but the remaining fields are still filled.
        WangShangMerchantType type = WangShangMerchantType.typeOf(detail.getMerchantType());
        applyMerchantTypeVisibility(type);
        if (type != null) mTvMerchantType.setText(type.getName());
        mTvMerchantSimpleName.setText(detail.getNameCn());
        mTvMerchantFullName.setText(detail.getFullNameCn());

        // Commas in the category name become dashes, so "Food,Snacks" shows as "Food-Snacks"; a
        // null name shows as empty.
        String string = detail.getBusinessCategoryName() == null ? "" : detail.getBusinessCategoryName().replaceAll(",", "-");
        mTvBusinessCategory.setText(string);

        mTvLicenseNo.setText(detail.getBusinessLicenseNo());
        mTvPrincipalPhone.setText(detail.getCustomerPhone());
        mTvCorporate.setText(detail.getCompanyCorporation());
        mTvPrincipal.setText(detail.getContactName());
        mTvPrincipalCredentials.setText(detail.getCertificateHolderNo());
        // Only a null area selects the two-part province/city format; an empty area still uses the
        // three-part one.
        if (detail.getArea() == null)
            mTvAddress.setText(getString(R.string.province_city, detail.getProvince(), detail.getCity()));
        else
            mTvAddress.setText(getString(R.string.province_city_area,
                    detail.getProvince(),
                    detail.getCity(),
                    detail.getArea()));
        mTvDetailAddress.setText(detail.getAddress());
    }

    private void setConfigInfo(WangShangIncomingDetail detail)
    {
        mConfigName.setText(detail.getConfigureName());
        mTvChannelName.setText(detail.getPassName());
        // A rate is shown only when both its name and its trimmed value are non-blank, otherwise
        // the none string is shown. Trimming drops trailing zeros and then a trailing dot, so
        // "0.3800" becomes "0.38" and "5.00" becomes "5".
        String aliName = detail.getAlipayRateName() == null ? "" : detail.getAlipayRateName();
        String aliRate = detail.getAlipayRate() == null ? "" : detail.getAlipayRate().toString()
                .replaceAll("0+?$", "")
                .replaceAll("[.]$", "");
        if (!StringUtils.isBlank(aliName) && !StringUtils.isBlank(aliRate))
            mTvAlipayRate.setText(getString(R.string.channel_name_rate, aliName, aliRate));
        else mTvAlipayRate.setText(R.string.none);
        // The WeChat rate follows the same name-and-rate rule as the Alipay rate above.
        String wxName = detail.getWechatRateName() == null ? "" : detail.getWechatRateName();
        String wxRate = detail.getWechatRate() == null ? "" : detail.getWechatRate().toString()
                .replaceAll("0+?$", "")
                .replaceAll("[.]$", "");
        if (!StringUtils.isBlank(wxName) && !StringUtils.isBlank(wxRate))
            mTvWechatRate.setText(getString(R.string.channel_name_rate, wxName, wxRate));
        else mTvWechatRate.setText(R.string.none);
        mTvConfigRemark.setText(detail.getConfigureRemark());
    }

    /**
     * A null type changes no visibility, so the rows keep whatever state the layout gives them.
     */
    private void applyMerchantTypeVisibility(WangShangMerchantType type)
    {
        if (type == null) return;
        switch (type)
        {
            case GONG_SHANG_HU:
                showGongShangHuLayout();
                break;
            case COMPANY:
                showCompanyLayout();
                break;
            case NATURAL_PERSON:
                showNaturalPersonLayout();
                break;
        }
    }

    /**
     * For a natural person, only the divider and the rows at offsets 3 and 4 stay visible after
     * this method; offsets 1, 2 and 5 to 10 end up gone.
     */
    private void showNaturalPersonLayout()
    {
        hideOptionalRows();

        mDivider.setVisibility(View.VISIBLE);
        // Rows are addressed by their position after mDivider in the same parent. Adding, removing
        // or reordering those siblings in the layout changes which rows these offsets reach.
        ViewGroup group = ((ViewGroup) mDivider.getParent());
        int index = group.indexOfChild(mDivider);
        group.getChildAt(index + 1).setVisibility(View.GONE);
        group.getChildAt(index + 2).setVisibility(View.GONE);
        group.getChildAt(index + 3).setVisibility(View.VISIBLE);
        group.getChildAt(index + 4).setVisibility(View.VISIBLE);
    }

    /**
     * For GONG_SHANG_HU, the divider and offsets 1 to 4 are shown and offsets 5 to 10 are hidden.
     */
    private void showGongShangHuLayout()
    {
        hideOptionalRows();

        ViewGroup group = ((ViewGroup) mDivider.getParent());
        int index = group.indexOfChild(mDivider);
        mDivider.setVisibility(View.VISIBLE);
        group.getChildAt(index + 1).setVisibility(View.VISIBLE);
        group.getChildAt(index + 2).setVisibility(View.VISIBLE);
        group.getChildAt(index + 3).setVisibility(View.VISIBLE);
        group.getChildAt(index + 4).setVisibility(View.VISIBLE);
    }

    /**
     * COMPANY shows offsets 0 to 11 without hiding anything first. getChildAt returns null for
     * positions past the end of the parent, and those are skipped.
     */
    private void showCompanyLayout()
    {
        ViewGroup group = ((ViewGroup) mDivider.getParent());
        int index = group.indexOfChild(mDivider);
        for (int i = index; i < index + 12; i++)
        {
            View child = group.getChildAt(i);
            if (child != null) child.setVisibility(View.VISIBLE);
        }
    }

    // Hides the rows after the divider, except the two at offsets 2 and 3
    private void hideOptionalRows()
    {
        // The loop covers offsets 0 to 10, so the divider itself is hidden too and offset 11 is
        // left as it is; both callers make the divider visible again afterwards.
        ViewGroup group = ((ViewGroup) mDivider.getParent());
        int index = group.indexOfChild(mDivider);
        for (int i = index; i < index + 11; i++)
        {
            if (i == index + 2 || i == index + 3) continue;
            View child = group.getChildAt(i);
            if (child != null) child.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one extra section into mParent, chosen by the same state that picked the request in
     * onCreate. The holder object is used once to fill its views and is not stored.
     */
    private void setupStateInfo(WangShangIncomingDetail detail)
    {
        Params.State state = params.getState();
        if (state == Params.State.ALREADY_SIGN)
        {
            IncomingInfo info = new IncomingInfo(R.layout.incoming_info_layout);
            info.bindIncomingInfo(detail);
        } else if (state == Params.State.REVIEW_RECORD)
        {
            CheckLayout checkLayout = new CheckLayout(R.layout.review_info_layout);
            checkLayout.showAuditStatus(detail);
        }
    }

    /**
     * Holder for the signed-config section: constructing it inflates the layout into mParent and
     * binds its four fields.
     */
    class IncomingInfo
    {
        @BindView(R.id.id_tv_incoming_type) TextView mTvIncomingType;
        @BindView(R.id.id_tv_incoming_id) TextView mTvIncomingId;
        @BindView(R.id.id_tv_incoming_info_platform_merchant_number) TextView mTvIncomingInfoPlatformMerchantNumber;
        @BindView(R.id.id_tv_incoming_info_pay_config_number) TextView mTvIncomingInfoPayConfigNumber;

        IncomingInfo(int resId)
        {
            // With attachToRoot set to true the section is appended to mParent. Binding then
            // searches all of mParent, so the section's ids must not repeat elsewhere inside it.
            LayoutInflater.from(WangShangConfigDetailActivity.this)
                    .inflate(resId, mParent, true);
            ButterKnife.bind(this, mParent);
        }

        private void bindIncomingInfo(WangShangIncomingDetail detail)
        {
            mTvIncomingInfoPlatformMerchantNumber.setText(detail.getPlatformMerchantNo());
            mTvIncomingId.setText(String.valueOf(detail.getConfigureCommonAuditId()));
            mTvIncomingInfoPayConfigNumber.setText(detail.getTransactionId());
            // A null configure type, or a code that ChangeType does not map, leaves the type text
            // as the layout set it.
            Integer integer = detail.getConfigureType();
            if (integer != null)
            {
                ChangeType changeType = ChangeType.fromCode(integer.intValue());
                if (changeType != null)
                    mTvIncomingType.setText(changeType.getLabel());
            }
        }
    }

    /**
     * Holder for the audit-record section. Like IncomingInfo, it inflates into mParent on
     * construction and binds eight views.
     */
    class CheckLayout
    {
        @BindView(R.id.id_tv_review_time) TextView mTvReviewTime;
        @BindView(R.id.id_tv_auditor) TextView mTvAuditor;
        @BindView(R.id.id_tv_reason) TextView mTvReason;
        @BindView(R.id.id_tv_pay_config_number) TextView mTvPayConfigNumber;
        @BindView(R.id.id_reason_layout) View mReasonLayout;
        @BindView(R.id.id_pay_config_layout) View mPayConfigLayout;
        @BindView(R.id.id_platform_merchant_no_layout) View mPlatfromMerchantNoLayout;
        @BindView(R.id.id_tv_platform_merchant_number) TextView platformMerchantNumber;

        CheckLayout(int resId)
        {
            LayoutInflater.from(WangShangConfigDetailActivity.this)
                    .inflate(resId, mParent, true);
            ButterKnife.bind(this, mParent);
        }

        private void showAuditStatus(WangShangIncomingDetail detail)
        {
            // A status that AuditorStatus does not recognise returns early, leaving the section
            // visible and loading no state image.
            AuditorStatus status = AuditorStatus.stateOf(detail.getAuditorStatus());
            if (status == null) return;
            switch (status)
            {
                // The pending states (wait, handling, bank, pay opening) hide the whole mParent
                // container and only set the state image; NO_COMMIT hides it without loading any
                // image.
                case WAIT_CHECK:
                    mParent.setVisibility(View.GONE);
                    ImageLoader.loadResource(WangShangConfigDetailActivity.this, R.drawable.waits, mIvState);
                    break;
                case HANDLING:
                    mParent.setVisibility(View.GONE);
                    ImageLoader.loadResource(WangShangConfigDetailActivity.this, R.drawable.reviewed, mIvState);
                    break;
                case BANK_HANDING:
                    mParent.setVisibility(View.GONE);
                    ImageLoader.loadResource(WangShangConfigDetailActivity.this, R.drawable.viewbank, mIvState);
                    break;
                case PAY_OPENING:
                    mParent.setVisibility(View.GONE);
                    ImageLoader.loadResource(WangShangConfigDetailActivity.this, R.drawable.pay_opening, mIvState);
                    break;
                case NO_PASS:
                    {
                        // For a failed audit, the title bar gains a white resubmit action wired to
                        // ResubmitClickListener. The section shows the audit time, auditor and
                        // reason, and hides the merchant-number and pay-config rows.
                        titleBar.setRight(getString(R.string.resubmit));
                        titleBar.getRightText().setTextColor(0xffffffff);
                        titleBar.setOnRightButtonClickListener(new ResubmitClickListener(params,
                                WangShangConfigDetailActivity.this, detail));
                        ImageLoader.loadResource(WangShangConfigDetailActivity.this, R.drawable.fail, mIvState);
                        mTvReviewTime.setText(DateUtils.formatDate(detail.getGmtAudited()));
                        mTvAuditor.setText(detail.getAuditor());
                        mTvReason.setText(detail.getAuditorRemark());
                        mPlatfromMerchantNoLayout.setVisibility(View.GONE);
                        mPayConfigLayout.setVisibility(View.GONE);
                    }
                    break;
                case PASS:
                    {
                        // For a passed audit, the transaction id is shown as the pay-config
                        // number, and the reason and merchant-number rows are hidden.
                        ImageLoader.loadResource(WangShangConfigDetailActivity.this, R.drawable.pass, mIvState);
                        mTvReviewTime.setText(DateUtils.formatDate(detail.getGmtAudited()));
                        mTvAuditor.setText(detail.getAuditor());
                        mTvPayConfigNumber.setText(detail.getTransactionId());
                        mReasonLayout.setVisibility(View.GONE);
                        mPlatfromMerchantNoLayout.setVisibility(View.GONE);
                    }
                    break;
                case NO_COMMIT:
                    mParent.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Static, so it holds no implicit reference to the activity, although the context passed in is
     * kept for the click.
     */
    static class ResubmitClickListener implements View.OnClickListener
    {
        Context context;
        WangShangIncomingDetail detail;
        Params params;

        public ResubmitClickListener(Params params, Context context, WangShangIncomingDetail detail)
        {
            this.params = params;
            this.context = context;
            this.detail = detail;
        }

        @Override
        @Instrumented
        public void onClick(View v)
        {
            // VdsAgent receives the click first, before the resubmission screen is started.
            VdsAgent.onClick(this, v);
            Intent intent = new Intent(context,
                    WangShangIncomingActivity.class);
            // A new Params is built instead of reusing the current one; only source is copied from
            // the current params.
            Params par = new Params();
            par.setPassType(PassType.WANG_SHANG);
            par.setStoreCode(detail.getStoreNo());
            par.setStoreFullName(detail.getStoreName());
            par.setMerchantCode(detail.getCoreMerchantCode());
            par.setMerchantFullName(detail.getCoreMerchantName());
            par.setSource(params.getSource());
            // The old detail goes under key_resubmit and the new Params under key_params, the same
            // key this activity's onCreate reads.
            intent.putExtra("key_resubmit", detail);
            intent.putExtra("key_params", par);
            context.startActivity(intent);
        }
    }
}
