/*
 * Shows the detail screen for one payment-channel configuration. onCreate reads a Params from the
 * intent, sets up a two-column photo grid and asks the presenter for either an audit detail or a
 * signed-config detail, depending on Params.State. onConfigDetailLoaded, the View2 callback, then
 * fills the screen in sections. It picks a company or personal settlement block by account type,
 * and an incoming-info or review-status block by state; inner classes inflate these blocks at
 * runtime and bind their own views with ButterKnife. Photo URLs are written onto shared
 * QualificationPhoto enum constants, which onDestroy clears. A rejected review gets a title-bar
 * button that opens KeShangIncomingActivity with the loaded detail.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.dormetia.lianfutong.model.AccountType;
import com.dormetia.lianfutong.model.AuditorStatus;
import com.dormetia.lianfutong.model.BusinessLicenseType;
import com.dormetia.lianfutong.model.KeShangConfigDetail;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.QualificationPhoto;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.DateUtils;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.DividerItemDecoration;
import com.dormetia.lianfutong.utils.StatusBarUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.image.ImageLoader;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 科商支付通道配置详情
 */
public class KeShangConfigDetailActivity extends BaseActivity<KeShangConfigPresenter> implements KeShangConfigContract.View2 {
    @BindView(R.id.id_tv_name)
    TextView mTvName;
    @BindView(R.id.id_tv_full_name)
    TextView mTvFullName;
    @BindView(R.id.id_tv_merchant_name)
    TextView mTvMerchantName;
    @BindView(R.id.id_tv_category)
    TextView mTvCategory;
    @BindView(R.id.id_tv_consumer_hotline)
    TextView mTvConsumerHotLine;
    /**
     * Despite its name, this view shows the province, city and optional area built in
     * bindMerchantInfo; the street address goes to mTvMerchantAddress.
     */
    @BindView(R.id.id_tv_merchant_belong_area)
    TextView mTvAddress;
    @BindView(R.id.id_tv_business_license_no)
    TextView mTvLicenseNo;
    @BindView(R.id.id_tv_contact_email)
    TextView mTvContactEmail;
    @BindView(R.id.id_tv_contact_cellphone)
    TextView mTvContactCellphone;
    @BindView(R.id.id_remark_hint)
    TextView mTvRemark;
    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_tv_open_account_bank)
    TextView mTvOpenAccountBank;
    @BindView(R.id.id_tv_merchant_address)
    TextView mTvMerchantAddress;
    @BindView(R.id.id_title_bar)
    CustomTitleBar titleBar;
    @BindView(R.id.id_iv_state)
    ImageView mIvState;
    /**
     * Parent for the incoming-info or review block that bindAuditInfo appends; several review
     * states hide this whole group.
     */
    @BindView(R.id.id_parent)
    ViewGroup mParent;
    /**
     * Holds at most one settlement block, because SettlementView empties it before inflating.
     */
    @BindView(R.id.id_container)
    ViewGroup mContainer;
    @BindView(R.id.id_tv_account_type)
    TextView mTvAccountType;
    @BindView(R.id.id_tv_config_name)
    TextView mConfigName;//配置信息-配置名字
    @BindView(R.id.id_tv_channel_name)
    TextView mTvChannelName;//配置信息-支付通道名字
    @BindView(R.id.id_tv_alipay_rate)
    TextView mTvAlipayRate;//配置信息-阿里费率
    @BindView(R.id.id_tv_wechat_rate)
    TextView mTvWechatRate;//配置信息-微信费率
    @BindView(R.id.id_tv_config_note)
    TextView mTvConfigRemark;//配置信息-备注
    @BindView(R.id.id_tv_merchant_full_name)
    TextView mTvMerchantFullName;//商户信息-商户全称
    @BindView(R.id.id_tv_business_license_type)
    TextView mTvBusinessLicenseType;//商户信息-营业执照类型

    /**
     * Backing list handed to photoAdapter; it is filled in place and followed by
     * notifyDataSetChanged, so replacing the instance would detach it from the adapter.
     */
    private List<QualificationPhoto> qualificationPhotos;
    private QualificationPhotoAdapter photoAdapter;
    /**
     * Read from the key_params extra in onCreate. Its state and source later decide which blocks
     * and labels onConfigDetailLoaded fills, and the resubmit action copies its source.
     */
    private Params params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ksh_config_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(getWindow(), android.support.v4.content.ContextCompat.getColor(this, R.color.main_color_enable), 1.0f);
        qualificationPhotos = new ArrayList<>();
        photoAdapter = new QualificationPhotoAdapter(this, qualificationPhotos);
        photoAdapter.setKeepAsterisk(false);
        mRecyclerView.setAdapter(photoAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(0);
        decoration.setSpacing((float) DensityUtils.dp2px(this, 14.5f));
        decoration.setDivider(android.support.v4.content.ContextCompat.getDrawable(this, android.R.color.white));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Two columns, so the six or seven photo tiles added later fill three or four rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // The launching intent must carry a Params under key_params; params is dereferenced on the
        // next line without a null check.
        params = getIntent().getParcelableExtra("key_params");
        PassType passType = params.getPassType();
        Params.State state = params.getState();
        // Only the review-record and signed states trigger a load, each passing the agent audit
        // number as a string; any other state leaves the screen unfilled.
        switch (state) {
            case REVIEW_RECORD://审核记录
                titleBar.setTitle(getString(R.string.incoming_detail, passType.getText()));
                presenter.queryAuditDetail(String.valueOf(params.getAgentAuditNo()));
                break;
            case ALREADY_SIGN://已签约
                titleBar.setTitle(getString(R.string.already_sign_detail, passType.getText()));
                presenter.queryConfigDetail(String.valueOf(params.getAgentAuditNo()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigDetailLoaded(KeShangConfigDetail detail) {
        Source source = params.getSource();
        // Both store and merchant sources show the short Chinese name; any other source leaves
        // mTvName as laid out.
        switch (source) {
            case STORE://门店
                mTvName.setText(detail.getNameCn());
                break;
            case MERCHANT://商户
                mTvName.setText(detail.getNameCn());
                break;
            default:
                break;
        }
        mTvFullName.setText(detail.getCoreMerchantName());

        bindAuditInfo(detail);
        bindChannelInfo(detail);
        bindMerchantInfo(detail);
        bindAccountInfo(detail);

        // Tiles appear in list order: the three from the identification and business license URLs
        // first, then the opening permit only for company accounts, then three more. Each URL is
        // stored on the shared enum constant rather than in the list.
        qualificationPhotos.add(QualificationPhoto.ONE);
        qualificationPhotos.add(QualificationPhoto.TWO);
        qualificationPhotos.add(QualificationPhoto.THREE);
        QualificationPhoto.ONE.ltUrl = detail.getIdentificationFrontUrl();
        QualificationPhoto.TWO.ltUrl = detail.getIdentificationOppositeUrl();
        QualificationPhoto.THREE.ltUrl = detail.getBusinessLicenseUrl();

        // For a company account this makes seven tiles, ONE through SEVEN; for any other or
        // unknown account type FOUR is skipped and six remain.
        AccountType type = AccountType.typeOf(detail.getAccountType());
        if (type != null && type == AccountType.COMPANY) {
            qualificationPhotos.add(QualificationPhoto.FOUR);
            QualificationPhoto.FOUR.ltUrl = detail.getOpeningPermitUrl();
        }
        qualificationPhotos.add(QualificationPhoto.FIVE);
        qualificationPhotos.add(QualificationPhoto.SIX);
        qualificationPhotos.add(QualificationPhoto.SEVEN);
        QualificationPhoto.FIVE.ltUrl = detail.getCertificateUrl();
        QualificationPhoto.SIX.ltUrl = detail.getOrganizationCodeUrl();
        QualificationPhoto.SEVEN.ltUrl = detail.getSupplementaryMaterialUrl();
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the account type and bank, then swaps in the settlement block that matches the account
     * type.
     */
    private void bindAccountInfo(KeShangConfigDetail detail) {
        AccountType type = AccountType.typeOf(detail.getAccountType());
        if (type != null) {
            mTvAccountType.setText(type.getName());
        }
        ViewUtils.setArrowDrawable(null, mTvAccountType);
        mTvOpenAccountBank.setText(detail.getBankName());

        SettlementView settlementView;
        // A null or non-company type falls through to the personal block, so an unrecognised
        // account type still shows personal fields.
        if (type == AccountType.COMPANY) {
            settlementView = new CompanySettlementView(detail);
        } else {
            settlementView = new PersonalSettlementView(detail);
        }
        settlementView.bindSettlementInfo();
    }

    /**
     * Base for the two settlement blocks. Its constructor replaces mContainer's contents with the
     * given layout and binds the subclass's annotated fields, after which bindSettlementInfo can
     * fill them.
     */
    abstract class SettlementView {
        protected KeShangConfigDetail detail;

        SettlementView(int layoutId, KeShangConfigDetail detail) {
            this.detail = detail;
            mContainer.removeAllViews();
            LayoutInflater.from(KeShangConfigDetailActivity.this).inflate(layoutId, mContainer, true);
            // bind uses the runtime class, so the subclass's own binding fills its fields here,
            // inside the super constructor. This holds only while those fields have no
            // initializers, which would run afterwards and overwrite the bound views.
            ButterKnife.bind(this, mContainer);
        }

        abstract void bindSettlementInfo();
    }

    /**
     * Company settlement block from ks_settlement_info_c, showing branch area, branch, account
     * number, holder and legal person.
     */
    class CompanySettlementView extends SettlementView {
        @BindView(R.id.id_tv_open_account_subbranch_belong_ara)
        TextView mTvOpenAccountSubbranchBelongArea;
        @BindView(R.id.id_tv_open_account_subbranch_name)
        EditText mTvOpenAccountSubbranchName;
        @BindView(R.id.id_tv_public_account)
        EditText mTvPublicAccount;
        @BindView(R.id.id_tv_company_name)
        EditText mTvCompanyName;
        @BindView(R.id.id_tv_legal_person_name)
        EditText mTvLegalPersonName;
        @BindView(R.id.id_tv_legal_person_id_card)
        EditText mTvLegalPersonIdCard;

        CompanySettlementView(KeShangConfigDetail detail) {
            super(R.layout.ks_settlement_info_c, detail);
        }

        @Override
        void bindSettlementInfo() {
            ViewUtils.setArrowDrawable(null, mTvOpenAccountSubbranchBelongArea);
            mTvOpenAccountSubbranchBelongArea.setText(
                    getString(R.string.province_city, detail.getSubbranchProvince(), detail.getSubbranchCity()));
            mTvOpenAccountSubbranchName.setText(detail.getSubbranchName());
            mTvPublicAccount.setText(detail.getCardNo());
            mTvCompanyName.setText(detail.getAccountHolder());
            // The merchant corporation wins when present; for a null or empty value the legal
            // person name is shown instead.
            String legalPersonName = TextUtils.isEmpty(detail.getMerchantCorporation()) ? detail.getLegalPersonName() : detail.getMerchantCorporation();
            mTvLegalPersonName.setText(legalPersonName);
            mTvLegalPersonIdCard.setText(detail.getCertificateNo());
        }
    }

    /**
     * Personal settlement block from ks_settlement_info_p, showing card number, holder,
     * certificate number and phone.
     */
    class PersonalSettlementView extends SettlementView {
        @BindView(R.id.id_tv_bank_card_no)
        EditText mTvBankCardNo;
        @BindView(R.id.id_tv_account_holder)
        EditText mTvAccountHolder;
        @BindView(R.id.id_tv_holder_id_card)
        EditText mTvBankHolderCardNo;
        @BindView(R.id.id_tv_bank_reserve_phone_number)
        EditText mTvBankReservePhoneNo;

        PersonalSettlementView(KeShangConfigDetail detail) {
            super(R.layout.ks_settlement_info_p, detail);
        }

        @Override
        void bindSettlementInfo() {
            mTvBankCardNo.setText(detail.getCardNo());
            mTvAccountHolder.setText(detail.getAccountHolder());
            mTvBankHolderCardNo.setText(detail.getCertificateNo());
            mTvBankReservePhoneNo.setText(detail.getMobile());
        }
    }

    /**
     * Fills the merchant section; a null category or an unknown license type leaves blanks or the
     * laid-out text rather than failing.
     */
    private void bindMerchantInfo(KeShangConfigDetail detail) {
        mTvMerchantFullName.setText(detail.getFullNameCn());
        mTvMerchantName.setText(detail.getNameCn());
        // Commas become dashes, e.g. "Food,Snacks" shows as "Food-Snacks"; a null category shows
        // as empty.
        String categoryName = detail.getBusinessCategoryName() == null ? "" : detail.getBusinessCategoryName().replaceAll(",", "-");
        mTvCategory.setText(categoryName);
        mTvConsumerHotLine.setText(detail.getCustomerPhone());
        // Without an area only province and city are formatted; with one, the three-part format is
        // used.
        if (detail.getArea() == null) {
            mTvAddress.setText(getString(R.string.province_city, detail.getProvince(), detail.getCity()));
        } else {
            mTvAddress.setText(getString(R.string.province_city_area, detail.getProvince(), detail.getCity(), detail.getArea()));
        }

        // An unknown license code yields null and leaves the view's text untouched.
        BusinessLicenseType type = BusinessLicenseType.codeOf(detail.getBusinessLicenseType());
        if (type != null) {
            mTvBusinessLicenseType.setText(type.toString());
        }

        mTvLicenseNo.setText(detail.getBusinessLicenseNo());
        mTvContactEmail.setText(detail.getContactEmail());
        mTvContactCellphone.setText(detail.getContactPhone());
        mTvRemark.setText(detail.getRemark());
        mTvMerchantAddress.setText(detail.getAddress());
    }

    /**
     * Fills the configuration section, showing each rate as its name plus a trimmed number, or the
     * none string when either part is missing.
     */
    private void bindChannelInfo(KeShangConfigDetail detail) {
        mConfigName.setText(detail.getConfigureName());
        mTvChannelName.setText(detail.getPassName());

        String alipayRateName = detail.getAlipayRateName() == null ? "" : detail.getAlipayRateName();
        // Trailing zeros and then a bare trailing dot are stripped from the rate's string form:
        // "0.3800" becomes "0.38", and "1.00" becomes "1." and then "1".
        String alipayRate = detail.getAlipayRate() == null ? "" : detail.getAlipayRate().toString().replaceAll("0+?$", "").replaceAll("[.]$", "");
        // A blank name or a blank rate both fall back to the none string, so a rate with no name
        // is not shown.
        if (StringUtils.isBlank(alipayRateName) || StringUtils.isBlank(alipayRate)) {
            mTvAlipayRate.setText(R.string.none);
        } else {
            mTvAlipayRate.setText(getString(R.string.channel_name_rate, alipayRateName, alipayRate));
        }

        String wechatRateName = detail.getWechatRateName() == null ? "" : detail.getWechatRateName();
        // Same trimming and fallback as the Alipay rate above.
        String wechatRate = detail.getWechatRate() == null ? "" : detail.getWechatRate().toString().replaceAll("0+?$", "").replaceAll("[.]$", "");
        if (StringUtils.isBlank(wechatRateName) || StringUtils.isBlank(wechatRate)) {
            mTvWechatRate.setText(R.string.none);
        } else {
            mTvWechatRate.setText(getString(R.string.channel_name_rate, wechatRateName, wechatRate));
        }
        mTvConfigRemark.setText(detail.getConfigureRemark());
    }

    /**
     * Picks the block appended to mParent by state: incoming info for a signed config, review
     * status for a review record, and nothing for other states.
     */
    private void bindAuditInfo(KeShangConfigDetail detail) {
        Params.State state = params.getState();
        if (state == Params.State.ALREADY_SIGN) {
            new IncomingInfo(R.layout.incoming_info_layout).bindIncomingInfo(detail);
        } else if (state == Params.State.REVIEW_RECORD) {
            new CheckLayout(R.layout.review_info_layout).bindStatus(detail);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QualificationPhoto[] values = QualificationPhoto.values();
        for (QualificationPhoto value : values) {
            value.photoUrl = null;
            value.ltUrl = null;
            value.wftUrl = null;
        }
    }

    /**
     * Incoming-info block for a signed configuration, showing platform merchant number, audit id,
     * pay config number and change type.
     */
    class IncomingInfo {
        @BindView(R.id.id_tv_incoming_id)
        TextView mTvIncomingId;
        @BindView(R.id.id_tv_incoming_type)
        TextView mTvIncomingType;
        @BindView(R.id.id_tv_incoming_info_platform_merchant_number)
        TextView mTvIncomingInfoPlatformMerchantNumber;
        @BindView(R.id.id_tv_incoming_info_pay_config_number)
        TextView mTvIncomingInfoPayConfigNumber;

        IncomingInfo(int layoutId) {
            // The layout is appended to mParent rather than replacing its contents, and the
            // binding then searches all of mParent.
            LayoutInflater.from(KeShangConfigDetailActivity.this).inflate(layoutId, mParent, true);
            ButterKnife.bind(this, mParent);
        }

        private void bindIncomingInfo(KeShangConfigDetail detail) {
            mTvIncomingInfoPlatformMerchantNumber.setText(detail.getKsStoreNo());
            mTvIncomingId.setText(String.valueOf(detail.getConfigureCommonAuditId()));
            mTvIncomingInfoPayConfigNumber.setText(detail.getTransactionId());
            // A null configure type, or a code ChangeType does not know, leaves the type label as
            // laid out.
            Integer integer = detail.getConfigureType();
            if (integer != null) {
                ChangeType changeType = ChangeType.fromCode(integer);
                if (changeType != null) {
                    mTvIncomingType.setText(changeType.getLabel());
                }
            }
        }
    }

    /**
     * 重新提交
     */
    static class ResubmitClickListener implements View.OnClickListener {
        /**
         * Captured when the listener is built, so the click uses the detail and source from that
         * moment.
         */
        Params params;
        Context context;
        KeShangConfigDetail detail;

        public ResubmitClickListener(Params params, Context context, KeShangConfigDetail detail) {
            this.params = params;
            this.context = context;
            this.detail = detail;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // The click is reported to the VdsAgent instrumentation before the navigation work.
            VdsAgent.onClick(this, v);
            Intent intent = new Intent(context, KeShangIncomingActivity.class);
            // A fresh Params carries only the channel, store and merchant identity plus the
            // original source; the state from the current params is not copied.
            Params newParams = new Params();
            newParams.setPassType(PassType.KE_SHANG);
            newParams.setStoreCode(detail.getStoreNo());
            newParams.setStoreName(detail.getStoreShortName());
            newParams.setStoreFullName(detail.getStoreName());
            newParams.setMerchantCode(detail.getCoreMerchantCode());
            newParams.setMerchantName(detail.getMerchantShortName());
            newParams.setMerchantFullName(detail.getCoreMerchantName());
            newParams.setSource(params.getSource());
            // The whole detail travels under key_resubmit, so the next screen receives the
            // rejected record along with the new Params.
            intent.putExtra("key_resubmit", detail);
            intent.putExtra("key_params", newParams);
            context.startActivity(intent);
        }
    }

    /**
     * Review-status block for a review record; bindStatus chooses which rows, title-bar action and
     * status image to show from the audit status.
     */
    class CheckLayout {
        @BindView(R.id.id_tv_review_time)
        TextView checkTime;
        @BindView(R.id.id_tv_auditor)
        TextView auditor;
        @BindView(R.id.id_tv_reason)
        TextView reason;
        @BindView(R.id.id_tv_pay_config_number)
        TextView payConfigNo;
        @BindView(R.id.id_reason_layout)
        View reasonLayout;
        @BindView(R.id.id_pay_config_layout)
        View payConfigLayout;
        @BindView(R.id.id_platform_merchant_no_layout)
        View platformMerchantNoLayout;
        @BindView(R.id.id_tv_platform_merchant_number)
        TextView platformMerchantNumber;

        CheckLayout(int layoutId) {
            LayoutInflater.from(KeShangConfigDetailActivity.this).inflate(layoutId, mParent, true);
            ButterKnife.bind(this, mParent);
        }

        private void bindStatus(KeShangConfigDetail detail) {
            // An unknown status code yields null and leaves the block as inflated.
            AuditorStatus status = AuditorStatus.stateOf(detail.getAuditorStatus());
            if (status != null) {
                switch (status) {
                    // Not yet submitted: the block is hidden and no status image is loaded, unlike
                    // the in-progress states below.
                    case NO_COMMIT:
                        // 未提件
                        mParent.setVisibility(View.GONE);
                        break;
                    // Waiting, handling, bank handling and channel opening each hide the block and
                    // differ only in the status image.
                    case WAIT_CHECK:
                        // 待审核
                        mParent.setVisibility(View.GONE);
                        ImageLoader.loadResource(KeShangConfigDetailActivity.this, R.drawable.waits, mIvState);
                        break;
                    case HANDLING:
                        // 处理中
                        mParent.setVisibility(View.GONE);
                        ImageLoader.loadResource(KeShangConfigDetailActivity.this, R.drawable.reviewed, mIvState);
                        break;
                    case BANK_HANDING:
                        // 银行处理中
                        mParent.setVisibility(View.GONE);
                        ImageLoader.loadResource(KeShangConfigDetailActivity.this, R.drawable.viewbank, mIvState);
                        break;
                    case PAY_OPENING:
                        //通道开通中
                        mParent.setVisibility(View.GONE);
                        ImageLoader.loadResource(KeShangConfigDetailActivity.this, R.drawable.pay_opening, mIvState);
                        break;
                    // Only a rejected record gets the resubmit action. The reason row stays
                    // visible and the pay-config and platform merchant number rows are hidden.
                    case NO_PASS:
                        // 未通过
                        titleBar.setRight(getString(R.string.resubmit));
                        titleBar.getRightText().setTextColor(Color.WHITE);
                        titleBar.setOnRightButtonClickListener(new ResubmitClickListener(params, KeShangConfigDetailActivity.this, detail));

                        reason.setText(detail.getAuditorRemark());
                        payConfigLayout.setVisibility(View.GONE);
                        platformMerchantNoLayout.setVisibility(View.GONE);
                        // Auditor and audit time are filled only in the rejected and passed cases.
                        auditor.setText(detail.getAuditor());
                        checkTime.setText(DateUtils.formatDate(Long.valueOf(detail.getGmtAudited())));
                        ImageLoader.loadResource(KeShangConfigDetailActivity.this, R.drawable.fail, mIvState);
                        break;
                    // Passed: the platform merchant number row is shown and the reason row hidden,
                    // the reverse of the rejected case, and the pay config number is filled in.
                    case PASS:
                        // 已通过
                        platformMerchantNoLayout.setVisibility(View.VISIBLE);
                        reasonLayout.setVisibility(View.GONE);

                        platformMerchantNumber.setText(detail.getKsStoreNo());

                        payConfigNo.setText(detail.getTransactionId());
                        auditor.setText(detail.getAuditor());
                        checkTime.setText(DateUtils.formatDate(Long.valueOf(detail.getGmtAudited())));
                        ImageLoader.loadResource(KeShangConfigDetailActivity.this, R.drawable.pass, mIvState);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
