/*
 * Shows the details of one Guang Da channel configuration, either a review record or an already
 * signed configuration. onCreate reads a Params from the intent under key_params and uses its
 * state to set the title and ask the presenter for audit or configuration details. The presenter
 * answers through showConfigure, which fills the config, merchant, bank and photo sections and
 * inflates a status panel into mParent. The photo grid uses the shared QualificationPhoto
 * constants: their URLs and labels are written here and reset in onDestroy. For a rejected review,
 * the title bar offers a resubmit button that opens the incoming form prefilled from the returned
 * data.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.dormetia.lianfutong.model.ConfigureCebAuditParamsOut;
import com.dormetia.lianfutong.model.MerchantType;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.QualificationPhoto;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.DateUtils;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.DividerItemDecoration;
import com.dormetia.lianfutong.utils.StatusBarUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.image.ImageLoader;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

import static com.dormetia.lianfutong.model.QualificationPhoto.EIGHT;
import static com.dormetia.lianfutong.model.QualificationPhoto.FOUR;
import static com.dormetia.lianfutong.model.QualificationPhoto.NINE;
import static com.dormetia.lianfutong.model.QualificationPhoto.ONE;
import static com.dormetia.lianfutong.model.QualificationPhoto.SEVEN;
import static com.dormetia.lianfutong.model.QualificationPhoto.TEN;
import static com.dormetia.lianfutong.model.QualificationPhoto.THREE;
import static com.dormetia.lianfutong.model.QualificationPhoto.TWO;

public class ConfigDetailActivity extends BaseActivity<ConfigureCebPresenter> implements ConfigureCebContract.View {

    @BindView(R.id.id_iv_state)
    ImageView mIvState;

    @BindView(R.id.id_tv_config_note)
    TextView mTvConfigRemartk;

    @BindView(R.id.id_tv_config_note_text)
    TextView mTvConfigRemartkText;

    @BindView(R.id.id_tv_config_name)
    TextView mConfigName;

    @BindView(R.id.id_tv_channel_name)
    TextView mTvChannelName;

    @BindView(R.id.id_tv_alipay_rate)
    TextView mTvAlipayRate;

    @BindView(R.id.id_tv_wechat_rate)
    TextView mTvWechatRate;

    @BindView(R.id.id_tv_name)
    TextView mTvName;

    @BindView(R.id.id_tv_full_name)
    TextView mTvFullName;

    @BindView(R.id.id_tv_contact_email)
    TextView mTvContactEmail;

    @BindView(R.id.id_clerk_phone)
    TextView mTvClerkPhone;

    @BindView(R.id.id_tv_detail_address)
    TextView mTvDetailAddress;

    @BindView(R.id.id_tv_merchant_address)
    TextView mTvMerchantAddress;

    @BindView(R.id.id_tv_license_no)
    TextView mTvLicenseNo;

    @BindView(R.id.id_tv_bank_card_number_text)
    TextView mTvBankCardText;

    @BindView(R.id.id_tv_bank_card_number)
    TextView mTvBankCardNumber;

    @BindView(R.id.id_tv_open_account_bank)
    TextView mTvOpenAccountBank;

    @BindView(R.id.id_open_account_belong_area)
    TextView mOpenAccountBelongArea;

    @BindView(R.id.id_phone_number_layout)
    View mPhoneNumberLayout;

    @BindView(R.id.id_tv_account_category)
    TextView mTvAccountCategory;

    @BindView(R.id.id_tv_corporate)
    TextView mTvCorporate;

    @BindView(R.id.id_tv_account_holder_text)
    TextView mTvHolderText;

    @BindView(R.id.id_tv_account_holder)
    TextView mTvAccountHolder;

    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.id_title_bar)
    CustomTitleBar titleBar;

    @BindView(R.id.id_parent)
    ViewGroup mParent;

    @BindView(R.id.id_tv_card_text)
    TextView tvIdCardText;

    @BindView(R.id.id_tv_id_card)
    TextView tvIdCard;

    @BindView(R.id.id_tv_phone_number)
    TextView tvPhoneNumber;

    @BindView(R.id.id_tv_merchant_type)
    TextView mTvMerchantType;

    @BindView(R.id.id_tv_merchant_full_name)
    TextView mTvMerchantFullName;

    @BindView(R.id.id_tv_merchant_name)
    TextView mTvMerchantName;

    @BindView(R.id.id_tv_trade_category)
    TextView mTvTradeCategory;

    /**
     * Grid adapter built over photos. showConfigure only appends to that same list and then
     * notifies the adapter, so the list object handed to the adapter must stay the one in use.
     */
    private QualificationPhotoAdapter adapter;
    private List<QualificationPhoto> photos;
    /**
     * Request parameters read from the intent in onCreate. showConfigure, its helpers and the
     * resubmit listener all read the state or source from it, so it is assigned before any query
     * is started.
     */
    private Params params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gd_config_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter is attached before any data arrives. The grid lays out two columns with 14.5
        // dp spacing and white dividers, and nested scrolling is turned off for it.
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(getWindow(),
                ContextCompat.getColor(this, R.color.main_color_enable), 1f);
        photos = new ArrayList<>();
        adapter = new QualificationPhotoAdapter(this, photos);
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(0);
        itemDecoration.setSpacing(DensityUtils.dp2px(this, 14.5f));
        itemDecoration.setDivider(ContextCompat.getDrawable(this, android.R.color.white));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setNestedScrollingEnabled(false);
        // params must be present in the intent. Its state chooses both the title format and which
        // presenter query runs, each keyed by the agent audit number passed as a string. Any other
        // state sets no title and starts no query here.
        params = getIntent().getParcelableExtra("key_params");
        PassType passType = params.getPassType();
        Params.State code = params.getState();
        switch (code) {
            case REVIEW_RECORD:
                titleBar.setTitle(getString(R.string.incoming_detail, passType.getText()));
                presenter.queryAuditDetails(String.valueOf(params.getAgentAuditNo()));
                break;
            case ALREADY_SIGN:
                titleBar.setTitle(getString(R.string.already_sign_detail, passType.getText()));
                presenter.queryConfigDetails(String.valueOf(params.getAgentAuditNo()));
                break;
        }
        mTvConfigRemartkText.setText(R.string.config_note);
    }

    @Override
    public void showConfigure(ConfigureCebAuditParamsOut data) {

        // A null response leaves the screen as first laid out, with no status panel and no photos.
        if (data == null) {
            return;
        }

        // The short name comes from the store or the merchant fields depending on the request
        // source; any other source leaves it unset.
        Source source = params.getSource();
        switch (source) {
            case STORE:
                mTvName.setText(data.getStoreShortName());
                break;
            case MERCHANT:
                mTvName.setText(data.getMerchantShortName());
                break;
        }

        // The full name always comes from the core merchant name, whatever the source.
        mTvFullName.setText(data.getCoreMerchantName());
        //状态信息
        showStatusLayout(data);
        //填充配置信息
        fillConfigInfo(data);
        //填充商户信息
        fillMerchantInfo(data);
        //填充银行信息
        fillBankInfo(data);

        // Photos are appended in display order: ONE, TWO, THREE, then FOUR only for account type
        // 2, then TEN, SEVEN, and up to two agreement pages. The URLs are written onto shared enum
        // constants, which is why onDestroy clears them.
        photos.add(ONE);
        ONE.ltUrl = data.getIdentificationFrontUrl();
        photos.add(TWO);
        TWO.ltUrl = data.getIdentificationOppositeUrl();
        photos.add(THREE);
        THREE.ltUrl = data.getBusinessLicenseUrl();
        if (data.getAccountType() != null && data.getAccountType() == 2) {
            photos.add(FOUR);
            FOUR.ltUrl = data.getOpeningPermitUrl();
        }
        photos.add(TEN);
        TEN.ltUrl = data.getDoorUrl();
        photos.add(SEVEN);
        SEVEN.ltUrl = data.getSupplementaryMaterial();
        //商户协议对照表
        String agreementUrl = data.getMerchantAgreementUrl();
        // The agreement field holds URLs separated by semicolons. For example "a;b;c" puts a on
        // EIGHT and b on NINE and ignores c, and both get the incoming_photo_eleven label.
        if (!TextUtils.isEmpty(agreementUrl)) {
            String[] urls = agreementUrl.split(";");
            if (urls.length >= 1) {
                photos.add(EIGHT);
                EIGHT.ltUrl = urls[0];
                EIGHT.desc = R.string.incoming_photo_eleven;
            }
            if (urls.length >= 2) {
                photos.add(NINE);
                NINE.ltUrl = urls[1];
                NINE.desc = R.string.incoming_photo_eleven;
            }
        }
        // Asterisk marks are turned off before the single refresh that shows every photo added
        // above.
        adapter.setKeepAsterisk(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills the bank fields, then relabels them by account type. Type 1 shows personal labels and
     * the phone row with the mobile number; type 2 shows company labels and hides the phone row. A
     * null or other value keeps the layout's own labels and row visibility.
     */
    private void fillBankInfo(ConfigureCebAuditParamsOut data) {
        mTvOpenAccountBank.setText(data.getBankName());
        mTvBankCardNumber.setText(data.getCardNo());
        mTvAccountHolder.setText(data.getAccountHolder());
        tvIdCard.setText(data.getCertificateNo());

        mOpenAccountBelongArea.setText(getString(R.string.province_city, data.getSubbranchProvince(),
                data.getSubbranchCity()));
        Integer accountType = data.getAccountType();
        if (accountType != null) {
            switch (accountType) {
                case 1:
                    mTvAccountCategory.setText(R.string.personal);
                    mTvBankCardText.setText(R.string.bank_number);
                    mTvHolderText.setText(R.string.open_account_people);
                    tvIdCardText.setText(R.string.holder_id_card_number);

                    mPhoneNumberLayout.setVisibility(View.VISIBLE);
                    tvPhoneNumber.setText(data.getMobile());

                    break;
                case 2:
                    mTvAccountCategory.setText(R.string.company);
                    mTvBankCardText.setText(R.string.public_account);
                    mTvHolderText.setText(R.string.company_name);
                    tvIdCardText.setText(R.string.legal_person_id_card_number);

                    mPhoneNumberLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * The merchant type label is set only when the code is non-empty and MerchantType.typeOf
     * resolves it; otherwise the view keeps its current text.
     */
    private void fillMerchantInfo(ConfigureCebAuditParamsOut data) {

        //商户类型
        if (!TextUtils.isEmpty(data.getMerchantType())) {
            MerchantType type = MerchantType.typeOf(data.getMerchantType());
            if (type != null) {
                mTvMerchantType.setText(type.getName());
            }
        }

        mTvMerchantFullName.setText(data.getFullNameCn());
        mTvMerchantName.setText(data.getNameCn());
        // Comma-separated trade category names are shown joined by hyphens, so "Food,Snacks"
        // becomes "Food-Snacks". A null value shows as empty.
        mTvTradeCategory.setText(data.getTradeTypeName() == null ? "" : data.getTradeTypeName().replaceAll(",", "-"));
        //商户地址
        mTvMerchantAddress.setText(getString(R.string.province_city_area, data.getProvince(), data.getCity(), data.getArea()));

        mTvDetailAddress.setText(data.getAddress());
        mTvClerkPhone.setText(data.getContactPhone());
        mTvContactEmail.setText(data.getContactEmail());
        mTvCorporate.setText(data.getCorporation());
        mTvLicenseNo.setText(data.getBusinessLicenseNo());
    }

    /**
     * The config name and remark come from the CEB-specific fields for a review record and from
     * the general fields for a signed configuration. The channel name is shown for either state.
     */
    private void fillConfigInfo(ConfigureCebAuditParamsOut data) {
        Params.State code = params.getState();
        switch (code) {
            case REVIEW_RECORD:
                mConfigName.setText(data.getCebConfigureName());
                mTvConfigRemartk.setText(data.getCebRemark());
                break;
            case ALREADY_SIGN:
                mConfigName.setText(data.getConfigureName());
                mTvConfigRemartk.setText(data.getRemark());
                break;
        }
        mTvChannelName.setText(data.getPassName());

        // Rates are shown with trailing zeros trimmed, then a trailing dot. For example "0.380"
        // becomes "0.38", and "2.000" becomes "2." and then "2". A blank name or rate shows the
        // none text instead of the name-and-rate format.
        String alipayRateName = data.getAlipayRateName() == null ? "" : data.getAlipayRateName();
        String alipayRate = data.getAlipayRate() == null ? "" : data.getAlipayRate().toString().replaceAll("0+?$", "")
                .replaceAll("[.]$", "");

        if (StringUtils.isBlank(alipayRateName) || StringUtils.isBlank(alipayRate)) {
            mTvAlipayRate.setText(R.string.none);
        } else {
            mTvAlipayRate.setText(getString(R.string.channel_name_rate, alipayRateName, alipayRate));
        }

        // Same trimming and fallback as the Alipay rate above.
        String wechatRateName = data.getWechatRateName() == null ? "" : data.getWechatRateName();
        String wechatRate = data.getWechatRate() == null ? "" : data.getWechatRate().toString().replaceAll("0+?$", "")
                .replaceAll("[.]$", "");

        if (StringUtils.isBlank(wechatRateName) || StringUtils.isBlank(wechatRate)) {
            mTvWechatRate.setText(R.string.none);
        } else {
            mTvWechatRate.setText(getString(R.string.channel_name_rate, wechatRateName, wechatRate));
        }
    }

    /**
     * Inflates one status panel into mParent according to the state. A signed configuration gets
     * the incoming info panel, a review record gets the review panel, and any other state adds
     * nothing.
     */
    private void showStatusLayout(ConfigureCebAuditParamsOut data) {
        Params.State code = params.getState();
        if (code == Params.State.ALREADY_SIGN) {
            IncomingInfo info = new IncomingInfo(R.layout.incoming_info_layout);
            info.showInfo(data);
        } else if (code == Params.State.REVIEW_RECORD) {
            CheckLayout layout = new CheckLayout(R.layout.review_info_layout);
            layout.showReview(data);
        }
    }

    /**
     * Holder for the incoming info panel. Its fields are looked up under mParent, so they resolve
     * to matching ids anywhere in that container.
     */
    class IncomingInfo {

        @BindView(R.id.id_tv_incoming_type)
        TextView mTvIncomingType;

        @BindView(R.id.id_tv_incoming_id)
        TextView mTvIncomingId;

        @BindView(R.id.id_tv_incoming_info_platform_merchant_number)
        TextView mTvIncomingInfoPlatformMerchantNumber;

        @BindView(R.id.id_tv_incoming_info_pay_config_number)
        TextView mTvIncomingInfoPayConfigNumber;

        /**
         * Inflating with attach set to true appends the panel to mParent, so each construction
         * adds another copy there.
         */
        IncomingInfo(int resLayout) {
            LayoutInflater.from(ConfigDetailActivity.this).inflate(resLayout, mParent, true);
            ButterKnife.bind(this, mParent);
        }

        /**
         * Shows the audit id, platform merchant number and transition id. The type label is set
         * only when the configure type code maps to a ChangeType.
         */
        private void showInfo(ConfigureCebAuditParamsOut data) {
            mTvIncomingId.setText(String.valueOf(data.getConfigureCommonAuditId()));
            mTvIncomingInfoPlatformMerchantNumber.setText(data.getPlatformMerchantNo());
            mTvIncomingInfoPayConfigNumber.setText(data.getTransitionId());
            Integer configureType = data.getConfigureType();
            if (configureType != null) {
                ChangeType changeType = ChangeType.fromCode(configureType);
                if (changeType != null) {
                    mTvIncomingType.setText(changeType.getLabel());
                }
            }
        }
    }

    /**
     * Holder for the review result panel, inflated into mParent and bound there the same way as
     * IncomingInfo.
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

        CheckLayout(int resLayout) {
            LayoutInflater.from(ConfigDetailActivity.this).inflate(resLayout, mParent, true);
            ButterKnife.bind(this, mParent);
        }

        /**
         * Returns without touching the panel when the status is null or unknown to
         * AuditorStatus.stateOf.
         */
        private void showReview(ConfigureCebAuditParamsOut data) {
            Integer status = data.getAuditorStatus();
            if (status == null) {
                return;
            }
            AuditorStatus code = AuditorStatus.stateOf(status);
            if (code == null) {
                return;
            }
            switch (code) {

                // Statuses before a decision hide the whole mParent container and only change the
                // state image. NO_COMMIT hides the container and leaves the image unchanged.
                case NO_COMMIT:
                    mParent.setVisibility(View.GONE);
                    break;
                case WAIT_CHECK:
                    mParent.setVisibility(View.GONE);
                    ImageLoader.loadResource(ConfigDetailActivity.this, R.drawable.waits, mIvState);
                    break;
                case HANDLING:
                    mParent.setVisibility(View.GONE);
                    ImageLoader.loadResource(ConfigDetailActivity.this, R.drawable.reviewed, mIvState);
                    break;
                case BANK_HANDING:
                    mParent.setVisibility(View.GONE);
                    ImageLoader.loadResource(ConfigDetailActivity.this, R.drawable.viewbank, mIvState);
                    break;
                case PAY_OPENING:
                    mParent.setVisibility(View.GONE);
                    ImageLoader.loadResource(ConfigDetailActivity.this, R.drawable.pay_opening, mIvState);
                    break;
                // NO_PASS has no break. After adding the white resubmit button and the fail image,
                // it also runs the PAY_OPEN_FAIL steps: the reason, auditor and audit time are
                // shown, and the merchant and pay config rows are hidden.
                case NO_PASS:
                    titleBar.setRight(getString(R.string.resubmit));
                    titleBar.getRightText().setTextColor(Color.WHITE);
                    titleBar.setOnRightButtonClickListener(new ResubmitClickListener(params, ConfigDetailActivity.this, data));
                    ImageLoader.loadResource(ConfigDetailActivity.this, R.drawable.fail, mIvState);
                case PAY_OPEN_FAIL:
                    reason.setText(data.getAuditorRemark());
                    platformMerchantNoLayout.setVisibility(View.GONE);
                    payConfigLayout.setVisibility(View.GONE);
                    auditor.setText(data.getAuditor());
                    checkTime.setText(DateUtils.formatDate(Long.valueOf(data.getGmtAudited())));
                    // Only PAY_OPEN_FAIL loads its own image here, because NO_PASS has already
                    // loaded the fail image before falling through.
                    if (code == AuditorStatus.PAY_OPEN_FAIL) {
                        ImageLoader.loadResource(ConfigDetailActivity.this, R.drawable.pay_open_fail, mIvState);
                    }
                    break;
                // PASS hides the reason row and shows the pay config number and the CEB platform
                // merchant number, together with the auditor, time and pass image.
                case PASS:
                    reasonLayout.setVisibility(View.GONE);
                    payConfigNo.setText(data.getTransitionId());
                    platformMerchantNumber.setText(data.getCebPlatformMerchantNo());
                    auditor.setText(data.getAuditor());
                    checkTime.setText(DateUtils.formatDate(Long.valueOf(data.getGmtAudited())));
                    ImageLoader.loadResource(ConfigDetailActivity.this, R.drawable.pass, mIvState);
                    break;
            }
        }
    }

    /**
     * Static nested listener that holds what it needs explicitly: the request params for the
     * source, a context to start the next screen from, and the returned configuration used to
     * prefill the resubmission.
     */
    static class ResubmitClickListener implements View.OnClickListener {

        Params params;
        Context context;
        ConfigureCebAuditParamsOut config;

        public ResubmitClickListener(Params params, Context context, ConfigureCebAuditParamsOut config) {
            this.params = params;
            this.context = context;
            this.config = config;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // Passes the click to the VdsAgent hook before handling it.
            VdsAgent.onClick(this, v);
            Intent intent = new Intent(context, GuangDaIncomingActivity.class);
            // A new Params carries the Guang Da pass type, the store and merchant codes and names
            // from the returned data, and the original source. The complete returned data goes
            // along under key_resubmit.
            Params temp = new Params();
            temp.setPassType(PassType.GUANG_DA);
            temp.setStoreCode(config.getStoreNo());
            temp.setStoreName(config.getStoreShortName());
            temp.setStoreFullName(config.getStoreName());
            temp.setMerchantCode(config.getCoreMerchantCode());
            temp.setMerchantName(config.getMerchantShortName());
            temp.setMerchantFullName(config.getCoreMerchantName());
            temp.setSource(params.getSource());
            intent.putExtra("key_resubmit", config);
            intent.putExtra("key_params", temp);
            context.startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the URLs on every QualificationPhoto constant and restores the EIGHT and NINE
        // labels that showConfigure overwrote. These enum values are shared across the process, so
        // without this reset they could show this screen's data elsewhere.
        super.onDestroy();
        for (QualificationPhoto qualificationPhoto : QualificationPhoto.values()) {
            qualificationPhoto.photoUrl = null;
            qualificationPhoto.ltUrl = null;
            qualificationPhoto.wftUrl = null;
        }
        EIGHT.desc = NINE.desc = R.string.incoming_photo_eight;
    }
}
