/*
 * Shows a read-only detail screen for one Pufa incoming record. onCreate reads the Params passed
 * under "key_params", makes the merchant form's EditTexts non-focusable and hides the edit-only
 * layouts. It then asks the presenter for audit details or for config details, depending on the
 * Params state. The loaded record arrives in onAuditParameterLoaded, the
 * AuditParameterContract.View callback. That method fills the channel and rate, merchant and
 * account sections, and builds the qualification photo grid from the QualificationPhoto enum
 * constants. Those constants hold their URLs in mutable fields shared across the process, so this
 * screen fills them when data loads and onDestroy clears them all. A record whose auditor status
 * maps to NO_PASS also gets a title-bar button that opens PufaIncomingActivity to resubmit it.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.general.incoming.QualificationPhotoAdapter;
import com.dormetia.lianfutong.model.AgentAppConfigurePfAuditParameter;
import com.dormetia.lianfutong.model.AuditorStatus;
import com.dormetia.lianfutong.model.BusinessLicenseType;
import com.dormetia.lianfutong.model.ContactType;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.QualificationPhoto;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.DividerItemDecoration;
import com.dormetia.lianfutong.utils.StatusBarUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter used in onCreate is inherited from BaseActivity and is typed here as
 * PfAuditDetailsPresenter.
 */
public class PufaConfigDetailActivity extends BaseActivity<PfAuditDetailsPresenter> implements AuditParameterContract.View {

    @BindView(R.id.id_title_bar)
    CustomTitleBar titleBar;

    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_iv_state)
    ImageView mIvState;
    @BindView(R.id.id_tv_config_name)
    TextView mConfigName;
    @BindView(R.id.id_tv_channel_name)
    TextView mTvChannelName;
    @BindView(R.id.id_tv_alipay_rate)
    TextView mTvAlipayRate;
    @BindView(R.id.id_tv_wechat_rate)
    TextView mTvWechatRate;
    @BindView(R.id.id_tv_config_note)
    TextView mTvConfigRemartk;
    @BindView(R.id.id_tv_account_category)
    TextView mTvAccountCategory;
    @BindView(R.id.id_tv_open_account_bank)
    TextView mTvOpenAccountBank;
    @BindView(R.id.id_tv_bank_card_number)
    TextView mTvBankCardNumber;
    @BindView(R.id.id_tv_account_holder)
    TextView mTvAccountHolder;
    @BindView(R.id.id_tv_name)
    TextView mTvName;
    @BindView(R.id.id_tv_full_name)
    TextView mTvFullName;
    @BindView(R.id.id_tv_bank_card_number_text)
    TextView mTvbankCardText;
    @BindView(R.id.id_tv_account_holder_text)
    TextView mTvHolderText;
    @BindView(R.id.id_tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.id_tv_card_text)
    TextView tvIdCardText;

    @BindView(R.id.id_open_account_belong_area)
    TextView mOpenAccountBelongArea;
    /**
     * Parent of the merchant section. onCreate searches it for EditText children and makes each
     * one non-focusable.
     */
    @BindView(R.id.id_parent)
    ViewGroup mMerchantInfoView;
    @BindView(R.id.id_tv_merchant_belong_area)
    TextView mTvAddress;
    /**
     * Declared as EditText like the cellphone and ID card number fields. These are turned
     * non-focusable in onCreate, and when their value is blank their hint is cleared instead.
     */
    @BindView(R.id.id_tv_contact_phone)
    EditText mTvContactPhone;
    @BindView(R.id.id_tv_contact_cellphone)
    EditText mTvContactCellphone;
    @BindView(R.id.id_tv_business_license_type)
    TextView mTvBusinessLicenseType;
    @BindView(R.id.id_et_address)
    TextView mEtAddress;
    @BindView(R.id.id_tv_business_license_no)
    TextView mTvLicenseNo;
    @BindView(R.id.id_tv_category)
    TextView mTvCategory;
    @BindView(R.id.id_tv_contact_type)
    TextView mTvContactType;
    @BindView(R.id.id_tv_merchant_full_name)
    TextView mTvMerchantFullName;
    @BindView(R.id.id_tv_merchant_name)
    TextView mTvMerchantName;
    @BindView(R.id.id_tv_consumer_hotline)
    TextView mTvConsumberHotline;
    @BindView(R.id.id_tv_principal_name)
    TextView mTvPrincipalName;
    @BindView(R.id.id_tv_id_card_number)
    EditText mTvIdCardNumber;

    @BindView(R.id.id_operate_layout)
    View mOperateLayout;
    @BindView(R.id.id_layout)
    View mView;
    @BindView(R.id.id_remark_layout)
    View mRemarkLayout;
    @BindView(R.id.id_remark_hint)
    TextView mTvRemarkHint;
    @BindView(R.id.id_detail_address_layout)
    View mDetailAddressLayout;
    @BindView(R.id.id_tv_address_hint)
    TextView mTvAddressHint;

    /**
     * Launch arguments from the "key_params" extra. Its state picks which load is requested, its
     * source picks which short name is shown, and ResubmitClickListener copies its source into the
     * Params for the new screen.
     */
    private Params params;
    //审核下载下来的所有图片
    private List<QualificationPhoto> qualificationPhotos;
    /**
     * Shows qualificationPhotos in a two-column grid. onAuditParameterLoaded appends to that list
     * and then calls notifyDataSetChanged to refresh the grid.
     */
    private QualificationPhotoAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this.getWindow(), android.support.v4.content.ContextCompat.getColor(this, R.color.main_color_enable), 1.0f);

        qualificationPhotos = new ArrayList<>();
        photoAdapter = new QualificationPhotoAdapter(this, qualificationPhotos);
        photoAdapter.setKeepAsterisk(false);
        mRecyclerView.setAdapter(photoAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(0);
        // Item spacing is given as 14.5 dp and passed through DensityUtils.dp2px before it is set,
        // with a white drawable as the divider.
        itemDecoration.setSpacing((float) DensityUtils.dp2px(this, 14.5f));
        itemDecoration.setDivider(android.support.v4.content.ContextCompat.getDrawable(this, android.R.color.white));
        mRecyclerView.addItemDecoration(itemDecoration);
        //设置布局管理器
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

         //商户信息
        for (EditText editText : ViewUtils.findChildrenOfType(mMerchantInfoView, EditText.class)) {
            // Both flags are cleared so the fields cannot take focus by key or by touch, which
            // keeps the keyboard closed on this display-only screen.
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }

        // Nothing in this class makes these two layouts visible again.
        mOperateLayout.setVisibility(View.GONE);
        mView.setVisibility(View.GONE);
        //商户所在地区
        mTvAddress.setOnClickListener(null);
        //商户类型
        mTvCategory.setOnClickListener(null);
        //联系人类型
        mTvContactType.setOnClickListener(null);
        //营业执照类型
        mTvBusinessLicenseType.setOnClickListener(null);
        mRemarkLayout.setVisibility(View.GONE);
        //详细地址布局
        mDetailAddressLayout.setVisibility(View.GONE);

         //============================= 获取参数，请求审核记录 ============================。
        params = getIntent().getParcelableExtra("key_params");
        // The pass type's text is formatted into the title string for both states.
        PassType passType = params.getPassType();
        Params.State state = params.getState();
        // Only REVIEW_RECORD and ALREADY_SIGN set a title and request data; any other state leaves
        // the screen empty. Both branches send the agent audit number as a string.
        switch (state) {
            case REVIEW_RECORD:
                titleBar.setTitle(getString(R.string.incoming_detail, passType.getText()));
                presenter.loadAuditDetails(String.valueOf(params.getAgentAuditNo()));
                break;
            case ALREADY_SIGN:
                titleBar.setTitle(getString(R.string.already_sign_detail, passType.getText()));
                //请求配置信息
                presenter.loadConfigDetails(String.valueOf(params.getAgentAuditNo()));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pufa_config_detail;
    }

    @Override
    public void onAuditParameterLoaded(AgentAppConfigurePfAuditParameter parameter) {

        // The source decides which short name fills mTvName: the store short name for STORE, the
        // merchant short name for MERCHANT. For any other source mTvName keeps its layout text.
        Source source = params.getSource();
        switch (source) {
            case STORE:
                mTvName.setText(parameter.getStoreShortName());
                break;
            case MERCHANT:
                mTvName.setText(parameter.getMerchantShortName());
                break;
            default:
                break;
        }

        // The full name is always the core merchant name, whatever the source.
        mTvFullName.setText(parameter.getCoreMerchantName());

        showContactInfo(parameter);
        showBusinessInfo(parameter);
        //渠道信息赋值
        showRateInfo(parameter);
        //商户信息赋值
        showMerchantDetails(parameter);
        //账户信息赋值
        showAccountInfo(parameter);

        // The grid follows insertion order: both ID sides, then the business license, then the
        // opening permit for company accounts (type 2) only, then the legal person, organization
        // code and supplementary material photos. A company record therefore shows seven tiles and
        // any other record six, two per row.
        qualificationPhotos.add(QualificationPhoto.ONE);
        qualificationPhotos.add(QualificationPhoto.TWO);
        qualificationPhotos.add(QualificationPhoto.THREE);

        // The URLs are written into the enum constants themselves, so they stay visible to any
        // other user of these constants until onDestroy clears them.
        QualificationPhoto.ONE.ltUrl = parameter.getIdentificationFrontPfUrl();
        QualificationPhoto.TWO.ltUrl = parameter.getIdentificationOppositePfUrl();
        QualificationPhoto.THREE.ltUrl = parameter.getBusinessLicensePfUrl();

        // getAccountType returns an Integer, so it is checked for null first; the == 2 comparison
        // unboxes it and would throw on null.
        if (parameter.getAccountType() != null && parameter.getAccountType() == 2) {
            qualificationPhotos.add(QualificationPhoto.FOUR);
            QualificationPhoto.FOUR.ltUrl = parameter.getOpeningPermitPfUrl();
        }

        qualificationPhotos.add(QualificationPhoto.FIVE);
        qualificationPhotos.add(QualificationPhoto.SIX);
        qualificationPhotos.add(QualificationPhoto.SEVEN);

        QualificationPhoto.FIVE.ltUrl = parameter.getLegalPersonPfUrl();
        QualificationPhoto.SIX.ltUrl = parameter.getOrganizationCodePfUrl();
        QualificationPhoto.SEVEN.ltUrl = parameter.getSupplementaryMaterialPfUrl();

        photoAdapter.notifyDataSetChanged();

        // A rejected application is resubmitted from here, as on the other banks' detail screens.
        if (parameter.getAuditorStatus() != null
                && AuditorStatus.stateOf(parameter.getAuditorStatus()) == AuditorStatus.NO_PASS) {
            // The resubmit text and click listener are set only in this branch, so records with
            // any other auditor status, or with a null status, get no resubmit action.
            titleBar.setRight(getString(R.string.resubmit));
            titleBar.setOnRightButtonClickListener(new ResubmitClickListener(parameter));
        }
    }

    /**
     * Opens PufaIncomingActivity with the record as "key_resubmit" and a new Params for it.
     */
    class ResubmitClickListener implements View.OnClickListener {

        /**
         * The loaded record is kept so that onClick can copy its store and merchant identifiers
         * and also send the whole record as "key_resubmit".
         */
        AgentAppConfigurePfAuditParameter parameter;

        ResubmitClickListener(AgentAppConfigurePfAuditParameter parameter) {
            this.parameter = parameter;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // Reports the click to the GrowingIO SDK before the listener does its own work.
            VdsAgent.onClick(this, v);
            // A new Params is built rather than reusing this screen's. The pass type is fixed to
            // PU_FA, and the codes and names come from the record: getStoreShortName fills the
            // store name and getStoreName fills the store full name. Only the source is carried
            // over from the current params, and no state is set.
            Params temp = new Params();
            temp.setPassType(PassType.PU_FA);
            temp.setStoreCode(parameter.getStoreNo());
            temp.setStoreName(parameter.getStoreShortName());
            temp.setStoreFullName(parameter.getStoreName());
            temp.setMerchantCode(parameter.getCoreMerchantCode());
            temp.setMerchantName(parameter.getMerchantShortName());
            temp.setMerchantFullName(parameter.getCoreMerchantName());
            temp.setSource(params.getSource());
            Intent intent = new Intent(PufaConfigDetailActivity.this, PufaIncomingActivity.class);
            intent.putExtra("key_resubmit", parameter);
            intent.putExtra("key_params", temp);
            startActivity(intent);
        }
    }

    private void showBusinessInfo(AgentAppConfigurePfAuditParameter parameter) {
    }

    /**
     * 展示账户相信信息。
     */
    private void showAccountInfo(AgentAppConfigurePfAuditParameter parameter) {
        // Type 1 labels the section for a personal account and type 2 for a company account. Any
        // other non-null value keeps the layout labels but still fills in the bank, card, holder
        // and certificate values. A null type leaves the whole section untouched.
        Integer accountType = parameter.getAccountType();
        if (accountType != null) {
            switch (accountType) {
                case 1:
                    // 个人账户。
                    mTvAccountCategory.setText(R.string.personal);
                    mTvbankCardText.setText(R.string.bank_number);
                    mTvHolderText.setText(R.string.open_account_people);
                    tvIdCardText.setText(R.string.holder_id_card_number);

                    break;
                case 2:
                    // 公司账户。
                    mTvAccountCategory.setText(R.string.company);
                    mTvbankCardText.setText(R.string.public_account);
                    mTvHolderText.setText(R.string.company_name);
                    tvIdCardText.setText(R.string.legal_person_id_card_number);
                    break;
                default:
                    break;
            }
            mTvOpenAccountBank.setText(parameter.getBankName());
            mTvBankCardNumber.setText(parameter.getCardNo());
            mTvAccountHolder.setText(parameter.getAccountHolder());
            // The same certificate number is also shown in the merchant section's mTvIdCardNumber.
            tvIdCard.setText(parameter.getCertificateNo());
        }
    }

    /**
     * 展示商户信息。
     */
    private void showMerchantDetails(AgentAppConfigurePfAuditParameter parameter) {
        // 商户全称。
        mTvMerchantFullName.setText(parameter.getFullNameCn());
        mTvMerchantName.setText(parameter.getNameCn());
        // Commas in the category name become dashes, so "A,B,C" shows as "A-B-C"; a null name
        // shows as empty text.
        String businessCategoryName = parameter.getBusinessCategoryName() == null ? "" : parameter.getBusinessCategoryName().replaceAll(",", "-");
        mTvCategory.setText(businessCategoryName);
        mTvConsumberHotline.setText(parameter.getCustomerPhone());

        // When codeOf returns null for an unknown or absent code, the field keeps whatever text it
        // already had. The license type below works the same way.
        ContactType contactType = ContactType.codeOf(parameter.getContactType());
        if (contactType != null) {
            mTvContactType.setText(contactType.toString());
        }
        mTvPrincipalName.setText(parameter.getMerchantCorporation());
        // 身份证号。
        mTvIdCardNumber.setText(parameter.getCertificateNo());

        // 商户所在地区。
        if (parameter.getArea() == null) {
            // With no area only the province and city are formatted; otherwise all three fill the
            // longer format string.
            mTvAddress.setText(getString(R.string.province_city, parameter.getProvince(), parameter.getCity()));
        } else {
            mTvAddress.setText(getString(R.string.province_city_area, parameter.getProvince(), parameter.getCity(), parameter.getArea()));
        }
        mTvAddressHint.setText(parameter.getAddress());

        // 营业执照类型。
        BusinessLicenseType licenseType = BusinessLicenseType.codeOf(parameter.getBusinessLicenseType());
        if (licenseType != null) {
            mTvBusinessLicenseType.setText(licenseType.toString());
        }
        // 营业执照号。
        mTvLicenseNo.setText(parameter.getBusinessLicenseNo());
        // When StringUtils.isBlank reports the phone as blank, the hint is cleared so the
        // display-only field shows nothing instead of an input prompt; otherwise the number is set
        // as text. The cellphone and remark fields below follow the same pattern.
        if (StringUtils.isBlank(parameter.getContactPhone())) {
            mTvContactPhone.setHint("");
        } else {
            mTvContactPhone.setText(parameter.getContactPhone());
        }
        if (StringUtils.isBlank(parameter.getMobile())) {
            mTvContactCellphone.setHint("");
        } else {
            mTvContactCellphone.setText(parameter.getMobile());
        }

        if (StringUtils.isBlank(parameter.getRemark())) {
            mTvRemarkHint.setHint("");
        } else {
            mTvRemarkHint.setText(parameter.getRemark());
        }
    }

    /**
     * 展示通道和结算费率信息。
     */
    private void showRateInfo(AgentAppConfigurePfAuditParameter parameter) {
        mConfigName.setText(parameter.getConfigureName());
        mTvChannelName.setText(parameter.getPassName());

        String aliPayCustomTypeName = parameter.getAlipayRateName() == null ? "" : parameter.getAlipayRateName();
        // The first replaceAll strips trailing zeros and the second strips a dot left at the end.
        // For example, "0.380" becomes "0.38", "0.60" becomes "0.6" and "1.00" becomes "1." and
        // then "1".
        String aliPayRate = parameter.getAlipayRate() == null ? "" : parameter.getAlipayRate().toString().replaceAll("0+?$", "").replaceAll("[.]$", "");
        // The formatted channel_name_rate text is shown only when both the rate name and the rate
        // are non-blank; otherwise the none string is shown. The WeChat rate below is handled the
        // same way.
        if (!StringUtils.isBlank(aliPayCustomTypeName) && !StringUtils.isBlank(aliPayRate)) {
            mTvAlipayRate.setText(getString(R.string.channel_name_rate, aliPayCustomTypeName, aliPayRate));
        } else {
            mTvAlipayRate.setText(R.string.none);
        }

        String wxCustomTypeName = parameter.getWechatRateName() == null ? "" : parameter.getWechatRateName();
        String wxRate = parameter.getWechatRate() == null ? "" : parameter.getWechatRate().toString().replaceAll("0+?$", "").replaceAll("[.]$", "");
        if (!StringUtils.isBlank(wxCustomTypeName) && !StringUtils.isBlank(wxRate)) {
            mTvWechatRate.setText(getString(R.string.channel_name_rate, wxCustomTypeName, wxRate));
        } else {
            mTvWechatRate.setText(R.string.none);
        }
        // 备注
        mTvConfigRemartk.setText(parameter.getConfigureRemark());
    }

    private void showContactInfo(AgentAppConfigurePfAuditParameter parameter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // All QualificationPhoto constants are reset, not only the ones added to this screen's
        // list, so no URL loaded here stays in the enum after the screen is destroyed.
        for (QualificationPhoto photo : QualificationPhoto.values()) {
            photo.photoUrl = null;
            photo.ltUrl = null;
            photo.wftUrl = null;
        }
    }
}
