/*
 * Shows the read-only detail screen for one payment-channel configuration, either as an audit
 * record or as an already signed setup. onCreate reads a Params object from the launching intent
 * and, by its state, asks the presenter for one of two payloads; showAuditDetail and
 * showConfigureDetail, which implement the contract's view methods, then fill the bound views. In
 * the audit path, updateAuditStatus runs first and sets the status icon and reviewer fields. On a
 * failed audit it installs a title-bar button whose listener reopens IncomingActivity with the
 * response for resubmission. onDestroy clears URL fields held on the QualificationPhoto enum
 * constants, which are shared by the whole process.
 */
package com.dormetia.lianfutong.bank.store.config;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.bank.dictionary.BusinessLicenseType2;
import com.dormetia.lianfutong.bank.dictionary.ChangeType;
import com.dormetia.lianfutong.bank.dictionary.ContactType2;
import com.dormetia.lianfutong.bank.incoming.IncomingActivity;
import com.dormetia.lianfutong.model.AlipayConfigureAlreadyResponse;
import com.dormetia.lianfutong.model.AuditorStatus;
import com.dormetia.lianfutong.model.ConfigureAlipaySettlementAuditParameter;
import com.dormetia.lianfutong.model.ConfigureAlreadyResponse;
import com.dormetia.lianfutong.model.ConfigureCebAuditParamsOut;
import com.dormetia.lianfutong.model.ConfigureCommonAuditResponse;
import com.dormetia.lianfutong.model.ConfigureWechatSettlementAuditParameter;
import com.dormetia.lianfutong.model.IncomingType;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.PlatformRatePassInfoParameter;
import com.dormetia.lianfutong.model.QualificationPhoto;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.model.WechatConfigureAlreadyResponse;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.DateUtils;
import com.dormetia.lianfutong.utils.LogUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.image.ImageLoader;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

/**
 * Pairs with ConfigDetailPresenter through the inherited presenter field and receives results
 * through the ConfigDetailContract.View2 callbacks.
 */
public class ConfigDetailActivity extends BaseActivity<ConfigDetailPresenter>
		implements ConfigDetailContract.View2 {

	/**
	 * ButterKnife injects these views from the layout named by getLayoutId. onCreate hides two of
	 * them right after super.onCreate, so the binding must already be done when super.onCreate
	 * returns.
	 */
	@BindView(R.id.id_title_bar)
	CustomTitleBar titleBar;
	@BindView(R.id.id_iv_state)
	ImageView mIvState;
	@BindView(R.id.id_tv_auditor)
	TextView mTvAuditor;
	@BindView(R.id.id_tv_review_time)
	TextView mTvCheckTime;
	@BindView(R.id.id_check_layout)
	View mCheckLayout;
	@BindView(R.id.id_reason_layout)
	View mReasonLayout;
	@BindView(R.id.id_pay_config_layout)
	View mPayConfigLayout;
	@BindView(R.id.id_platform_merchant_no_layout)
	View mPlatformLayout;
	@BindView(R.id.id_tv_reason)
	TextView mTvReason;
	@BindView(R.id.id_tv_config_name)
	TextView mConfigName;
	@BindView(R.id.id_tv_config_note)
	TextView mTvConfigRemark;
	@BindView(R.id.id_tv_merchant_name)
	TextView mTvMerchantName;
	@BindView(R.id.id_tv_merchant_full_name)
	TextView mTvMerchantFullName;
	@BindView(R.id.id_tv_nick_name)
	TextView mTvName;
	@BindView(R.id.id_tv_full_name)
	TextView mTvFullName;
	@BindView(R.id.id_tv_incoming_type)
	TextView mTvMerchantIncomingType;
	@BindView(R.id.id_tv_consumer_hotline)
	TextView mTvConsumerHotline;
	@BindView(R.id.id_tv_area_text)
	TextView mTvAreaText;
	@BindView(R.id.id_tv_pay_config_number)
	TextView mTvPayConfigNo;
	@BindView(R.id.id_tv_merchant_number)
	TextView mTvMerchantNumber;
	@BindView(R.id.id_tv_rate_name)
	TextView mTvRateName;

	@BindView(R.id.id_tv_business_category)
	TextView mTvBusinessCategory;

	@BindView(R.id.id_tv_detail_address_text)
    TextView mTvDetailAddressText;
	@BindView(R.id.id_merchant_number_text)
	TextView mTvMerchantNumberText;

	@BindView(R.id.id_tv_area)
	TextView mTvAddress;
	@BindView(R.id.id_tv_address)
	TextView mTvDetailAddress;
	@BindView(R.id.id_tv_detail_address_rule)
	View mTvDetailAddressRule;

	@BindView(R.id.id_operate_layout)
	View mOperateLayout;
	@BindView(R.id.id_merchant_or_store_layout)
	View mMerchantOrStoreLayout;

	@BindView(R.id.id_business_layout)
	View mBusinessLayout;
	@BindView(R.id.id_account_layout)
	View mAccountLayout;
	@BindView(R.id.id_include)
	View mIncludeView;
	@BindView(R.id.id_line)
	View mLine;
	@BindView(R.id.id_merchant_incoming_type_layout)
	View mMerchantIncomingTypeLayout;

	@BindView(R.id.id_tv_settlement_bank_account)
	TextView mTvSettlementBankAccount;
	@BindView(R.id.id_tv_account_name)
	TextView mTvAccountName;
	@BindView(R.id.id_tv_business_license_type)
	TextView mTvBusinessLicenseType;
	@BindView(R.id.id_tv_business_license_no)
	TextView mTvBusinessLicenseNo;

	@BindView(R.id.id_tv_contact_type)
	TextView mTvContactType;
	@BindView(R.id.id_tv_name)
	TextView mTvPrincipalName;
	/**
	 * Declared as an EditText, unlike its neighbours, but only ever filled with the certificate
	 * number from a response.
	 */
	@BindView(R.id.id_tv_id_card_number)
	EditText mTvIdCardNumber;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The intent must carry a Params extra under "key_params"; without it params is null and
		// the next line throws before anything is shown.
		Params params = (Params) getIntent().getParcelableExtra("key_params");
		// The audit number is passed to the presenter as text in both branches below.
		String agentAuditNo = String.valueOf(params.getAgentAuditNo());
		PassType passType = params.getPassType();
		// The operate block and the address-rule hint are hidden in every state, because this
		// screen only displays data.
		mOperateLayout.setVisibility(View.GONE);

		mTvDetailAddressRule.setVisibility(View.GONE);

		Params.State state = params.getState();
		// A null state would throw here. Any state other than the two below leaves the default
		// title and starts no load.
		switch (state) {

			// Audit record: the title takes the channel's text, and the presenter loads by audit
			// number alone; showAuditDetail receives the matching ConfigureCommonAuditResponse
			// type.
			case REVIEW_RECORD:
				titleBar.setTitle(getString(R.string.incoming_detail,
						passType.getText()));
				presenter.loadAuditDetail(agentAuditNo);
				break;
			// A signed configuration also needs the channel, and showConfigureDetail reads it
			// again from the intent to pick the response subclass.
			case ALREADY_SIGN:
				titleBar.setTitle(getString(R.string.already_sign_detail,
						passType.getText()));
				presenter.loadConfigureDetail(agentAuditNo, passType);
				break;
			default:
				break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.bank_fragment_config_detail;
	}

	/**
	 * The order of steps matters. The status block is filled first, so for PASS its transition id
	 * and platform merchant number are then overwritten by the channel branch below whenever that
	 * branch sets mTvPayConfigNo and mTvMerchantName.
	 */
	@Override
	public void showAuditDetail(ConfigureCommonAuditResponse response) {

		ConfigureCebAuditParamsOut configureCommonAudit = response.getConfigureCommonAudit();

		updateAuditStatus(response);


		// A non-empty storeNo switches the area and address labels to their store wording;
		// otherwise they use the merchant wording.
		if (!TextUtils.isEmpty(configureCommonAudit.getStoreNo())) { // 如果storeNo不为空，说明是门店进件
			mTvAddress.setHint(R.string.select_store_area);
			mTvAreaText.setText(R.string.store_area);
			mTvDetailAddressText.setText(R.string.store_detail_address);
		} else {
			mTvAddress.setHint(R.string.select_merchant_area);
			mTvAreaText.setText(R.string.merchant_area);
			mTvDetailAddressText.setText(R.string.merchant_detail_address);
		}

		// The address field gets a null arrow drawable here, and the contact type field gets the
		// same call in the Alipay branch.
		ViewUtils.setArrowDrawable(null, mTvAddress);
		int passTypeCode = configureCommonAudit.getPassType();
		// typeOf can yield null for an unknown code, which goes to the log in the else branch.
		// Known channels other than the two cases below show only the status and labels.
		PassType passType = PassType.typeOf(passTypeCode);

		if (passType != null) {
			switch (passType) {
				// WeChat settlement hides the included section and the incoming-type row. If its
				// parameter block is null the method returns here, so only the status, labels and
				// the address arrow stay updated.
				case WECHAT_TWO:

					// 隐藏经营地址、经营类型等信息

					mIncludeView.setVisibility(View.GONE);
					mMerchantIncomingTypeLayout.setVisibility(View.GONE);

					ConfigureWechatSettlementAuditParameter configureWechatSettlementAudit = response.getConfigureWechatSettlementAudit();

					if (configureWechatSettlementAudit == null) {
						return;
					}

					mTvPayConfigNo.setText(configureWechatSettlementAudit.getWechatSettlementTransitionId());
					mTvMerchantNumberText.setText(R.string.wechat_child_merchant_number);
					mTvMerchantNumber.setText(configureWechatSettlementAudit.getSubCode());

					PlatformRatePassInfoParameter wechatSettlementRatePassInfo = configureWechatSettlementAudit.getWechatSettlementRatePassInfo();
					if (wechatSettlementRatePassInfo != null) {

						// A null rate gives an empty string; otherwise the rate is rounded half-up
						// to two places, so 0.385 shows as 0.39 and 0.6 as 0.60.
						mTvRateName.setText(getString(R.string.channel_name_rate, wechatSettlementRatePassInfo.getRateName(), wechatSettlementRatePassInfo.getRate() == null ? "" : wechatSettlementRatePassInfo.getRate().setScale(2, BigDecimal.ROUND_HALF_UP)));

					}

					mConfigName.setText(configureWechatSettlementAudit.getWechatSettlementConfigureName());
					mTvConfigRemark.setText(configureWechatSettlementAudit.getWechatSettlementRemark());

					mTvMerchantName.setText(configureWechatSettlementAudit.getNameCn());
					mTvMerchantFullName.setText(configureWechatSettlementAudit.getFullNameCn());



					// The store short and full names decide whether the name rows show store or
					// merchant data; see showNames.
					showNames(configureWechatSettlementAudit.getStoreName(),
							configureWechatSettlementAudit.getStoreFullName(),
							configureWechatSettlementAudit.getMerchantName(),
							configureWechatSettlementAudit.getMerchantFullName());

					if (!StringUtils.isBlank(configureWechatSettlementAudit.getTradeTypeName())) {
						// Any value that contains a comma must have at least three comma-separated
						// parts, because split[2] is read. Parts after the third are dropped, so
						// "A,B,C,D" shows A, B and C.
						if (configureWechatSettlementAudit.getTradeTypeName().contains(",")){
							String[] split = configureWechatSettlementAudit.getTradeTypeName().split(",");
							mTvBusinessCategory.setText(getString(R.string.category_first_second_third_show, split[0], split[1], split[2]));
						} else {
							mTvBusinessCategory.setText(configureWechatSettlementAudit
									.getTradeTypeName());
						}
					}

					mTvConsumerHotline.setText(configureWechatSettlementAudit.getCustomerPhone());
					mLine.setVisibility(View.GONE);
					break;

				// This branch has no null guard like the WeChat one, so the Alipay settlement
				// block must be present in the response.
				case ALIPAY_TWO:

					ConfigureAlipaySettlementAuditParameter configureAlipaySettlementAudit = response.getConfigureAlipaySettlementAudit();

					mTvPayConfigNo.setText(configureAlipaySettlementAudit.getAlipaySettlementTransitionId());
					mTvMerchantNumberText.setText(R.string.second_level_merchant_number);
					mTvMerchantNumber.setText(configureAlipaySettlementAudit.getAlipaySecondMerchantNo());

					PlatformRatePassInfoParameter alipaySettlementRatePassInfo = configureAlipaySettlementAudit.getAlipaySettlementRatePassInfo();
					if (alipaySettlementRatePassInfo != null) {
						mTvRateName.setText(getString(R.string.channel_name_rate, alipaySettlementRatePassInfo.getRateName(), alipaySettlementRatePassInfo.getRate() == null ? "" : alipaySettlementRatePassInfo.getRate().setScale(2, BigDecimal.ROUND_HALF_UP)));
					}

					mConfigName.setText(configureAlipaySettlementAudit.getAlipaySettlementConfigureName());
					mTvConfigRemark.setText(configureAlipaySettlementAudit.getAlipaySettlementRemark());

					mTvMerchantName.setText(configureAlipaySettlementAudit.getNameCn());
					mTvMerchantFullName.setText(configureAlipaySettlementAudit.getFullNameCn());

					showNames(configureAlipaySettlementAudit.getStoreName(),
							configureAlipaySettlementAudit.getStoreFullName(),
							configureAlipaySettlementAudit.getMerchantName(),
							configureAlipaySettlementAudit.getMerchantFullName());

					if (!StringUtils.isBlank(configureAlipaySettlementAudit.getTradeTypeName())) {
						if (configureAlipaySettlementAudit.getTradeTypeName().contains(",")){
							String[] split = configureAlipaySettlementAudit.getTradeTypeName().split(",");
							mTvBusinessCategory.setText(getString(R.string.category_first_second_third_show, split[0], split[1], split[2]));
						} else {
							mTvBusinessCategory.setText(configureAlipaySettlementAudit
									.getTradeTypeName());
						}
					}
					mTvConsumerHotline.setText(configureAlipaySettlementAudit.getCustomerPhone());
					
					// The contact type code is mapped through ContactType2 and shown as its
					// toString text.
					mTvContactType.setText(ContactType2.fromCode(configureAlipaySettlementAudit.getContactType()).toString());
					ViewUtils.setArrowDrawable(null, mTvContactType);
					mTvPrincipalName.setText(configureAlipaySettlementAudit.getContactName());
					mTvIdCardNumber.setText(configureAlipaySettlementAudit.getCertificateNo());

					//经营信息
					IncomingType incomingType = IncomingType
							.typeOf(configureAlipaySettlementAudit.getConfigureType());
					mTvMerchantIncomingType.setText(incomingType.toString());

					switch (incomingType) {
						case COMPANY:
							mBusinessLayout.setVisibility(View.VISIBLE);
							mAccountLayout.setVisibility(View.VISIBLE);
							mMerchantOrStoreLayout.setVisibility(View.VISIBLE);

							break;
						case SMALL:
							mBusinessLayout.setVisibility(View.GONE);
							mMerchantOrStoreLayout.setVisibility(View.GONE);
							mAccountLayout.setVisibility(View.GONE);
							break;
						case PERSONAL:
							mBusinessLayout.setVisibility(View.GONE);
							mAccountLayout.setVisibility(View.GONE);
							mMerchantOrStoreLayout.setVisibility(View.VISIBLE);
							break;
						}
					// SMALL merchants get no address text. Only COMPANY gets licence, card number
					// and card holder values, matching the sections it makes visible above.
					if (incomingType != IncomingType.SMALL) {
						mTvAddress.setText(getString(R.string.province_city_area,
								configureAlipaySettlementAudit.getProvince(),
								configureAlipaySettlementAudit.getCity(),
								configureAlipaySettlementAudit.getArea()));
						mTvDetailAddress.setText(configureAlipaySettlementAudit.getAddress());
					}
					if (incomingType == IncomingType.COMPANY) {
						mTvBusinessLicenseType.setText(BusinessLicenseType2.fromCode(configureAlipaySettlementAudit.getBusinessLicenseType()).toString());
						mTvBusinessLicenseNo.setText(configureAlipaySettlementAudit.getBusinessLicenseNo());
						mTvSettlementBankAccount.setText(configureAlipaySettlementAudit.getCardNo());
						mTvAccountName.setText(configureAlipaySettlementAudit.getCardHolderName());
					}
					break;
			}
		} else {
			// An unknown channel code is only logged; the status block and the area labels were
			// already filled.
			LogUtils.logLong("未知的通道类型：" + passTypeCode);
		}
	}

	/**
	 * Maps the audit status code to the status icon and the reviewer rows. A code that maps to
	 * null changes nothing. Only the listed statuses are handled, and any other leaves the layout
	 * defaults.
	 */
	private void updateAuditStatus(ConfigureCommonAuditResponse response) {

		ConfigureCebAuditParamsOut configureCommonAudit = response.getConfigureCommonAudit();

		AuditorStatus status = AuditorStatus.stateOf(configureCommonAudit
				.getAuditorStatus());

		if (status != null) {
			switch (status) {
				case WAIT_CHECK:
					mCheckLayout.setVisibility(View.GONE);
					ImageLoader.loadResource(this, R.drawable.waits, mIvState);
					break;
				case HANDLING:
				case PAY_OPENING:
					mCheckLayout.setVisibility(View.GONE);
					ImageLoader.loadResource(this, R.drawable.reviewed, mIvState);
					break;

				// A rejected audit or a failed payment opening gets the resubmit button first. It
				// then shows the reason, reviewer and audit time, and hides the platform and
				// payment-config rows, which have no value yet.
				case NO_PASS:
				case PAY_OPEN_FAIL:
					setupResubmitButton(response);
					mCheckLayout.setVisibility(View.VISIBLE);
					mTvReason.setText(configureCommonAudit.getAuditorRemark());
					mPlatformLayout.setVisibility(View.GONE);
					mPayConfigLayout.setVisibility(View.GONE);
					mTvAuditor.setText(configureCommonAudit.getAuditor());

					// The audit time goes through Long.valueOf so that DateUtils.formatDate
					// receives a Long.
					mTvCheckTime.setText(DateUtils
							.formatDate(Long.valueOf(configureCommonAudit.getGmtAudited())));
					ImageLoader.loadResource(this, R.drawable.fail, mIvState);
					break;

				// On PASS the reason row is hidden, and the transition id and platform merchant
				// number are written. showAuditDetail may then replace them with channel-specific
				// values.
				case PASS:
					mCheckLayout.setVisibility(View.VISIBLE);
					mReasonLayout.setVisibility(View.GONE);
					mTvPayConfigNo.setText(configureCommonAudit.getTransitionId());

					mTvMerchantName.setText(configureCommonAudit.getCebPlatformMerchantNo());

					mTvAuditor.setText(configureCommonAudit.getAuditor());
					mTvCheckTime.setText(DateUtils
							.formatDate(Long.valueOf(configureCommonAudit.getGmtAudited())));
					ImageLoader.loadResource(this, R.drawable.pass, mIvState);
					break;
			}
		}
	}



	/**
	 * A null response is ignored. The channel comes from the intent, not from the response, and
	 * the helpers cast to WechatConfigureAlreadyResponse or AlipayConfigureAlreadyResponse, so the
	 * runtime class must match that channel.
	 */
	@Override
	public void showConfigureDetail(ConfigureAlreadyResponse response) {
		if (response != null) {
			PassType passType = ((Params) getIntent().getParcelableExtra("key_params")).getPassType();
			if (passType != null) {
				switch (passType) {
					case WECHAT:
					case WECHAT_TWO:
						updateWechatRate(response);
						break;

					case ALIPAY:
					case ALIPAY_TWO:
						updateAlipayDetails(response);
						break;
					default:
						break;
				}


				// These lines run after the channel branch; the incoming type text set in
				// updateAlipayDetails is kept.
				mConfigName.setText(response.getConfigureName());
				// These shared fields are written after the channel helper, so for both channels
				// they override anything the helper set in the same views.
				mTvConfigRemark.setText(response.getRemark());

				// The second argument is getStoreName, which fills showNames' store full-name
				// slot.
				showNames(response.getStoreNameCn(),
						response.getStoreName(),
						response.getMerchantNameCn(),
						response.getCoreMerchantName());

				// Merchant name rows always show merchant data here, whether the configuration
				// belongs to a store or to a merchant.
				mTvMerchantName.setText(response.getMerchantNameCn());
				mTvMerchantFullName.setText(response.getCoreMerchantName());

				// 经营类型
				ChangeType changeType = ChangeType.fromCode(response.getConfigureType());
				// For non-Alipay responses the incoming-type row shows the ChangeType label for
				// getConfigureType.
				if (!(response instanceof AlipayConfigureAlreadyResponse))
					mTvMerchantIncomingType.setText(changeType.getLabel());

				// The same store or merchant label switch as in the audit path, with the test
				// inverted: an empty storeNo selects the merchant wording.
				if (TextUtils.isEmpty(response.getStoreNo())) { // 如果storeNo为空，说明是商户进件
					mTvAddress.setHint(R.string.select_merchant_area);
					mTvAreaText.setText(R.string.merchant_area);
					mTvDetailAddressText.setText(R.string.merchant_detail_address);
				} else {
					mTvAddress.setHint(R.string.select_store_area);
					mTvAreaText.setText(R.string.store_area);
					mTvDetailAddressText.setText(R.string.store_detail_address);
				}

				ViewUtils.setArrowDrawable(null, mTvAddress);

				// Same three-part category rule as in showAuditDetail: a value with commas needs
				// at least three parts.
				if (!StringUtils.isBlank(response.getTradeTypeName())) {
					if (response.getTradeTypeName().contains(",")){
						String[] split = response.getTradeTypeName().split(",");
						mTvBusinessCategory.setText(getString(R.string.category_first_second_third_show, split[0], split[1], split[2]));
					} else {
						mTvBusinessCategory.setText(response.getTradeTypeName());
					}
				}

				mTvConsumerHotline.setText(response.getCustomerPhone());
			}
		}
	}

	/**
	 * Casts to the WeChat subclass, sets the rate row with the same null and two-place rounding
	 * rule, and hides the included section and the divider line.
	 */
	private void updateWechatRate(ConfigureAlreadyResponse response) {
		WechatConfigureAlreadyResponse response1 = (WechatConfigureAlreadyResponse) response;
		mTvRateName.setText(getString(R.string.channel_name_rate, response1.getWechatRateName(), response1.getWechatRate() == null ? "" : response1.getWechatRate().setScale(2, BigDecimal.ROUND_HALF_UP)));
		mIncludeView.setVisibility(View.GONE);
		mLine.setVisibility(View.GONE);
	}

	/**
	 * Casts to the Alipay subclass. It fills the rate, contact, incoming type, visibility and
	 * address rows from getMerchantConfigureType, using the same rules as the Alipay audit branch.
	 */
	private void updateAlipayDetails(ConfigureAlreadyResponse response) {
		AlipayConfigureAlreadyResponse response2 = (AlipayConfigureAlreadyResponse) response;
		mTvRateName.setText(getString(R.string.channel_name_rate, response2.getAlipayRateName(), response2.getAlipayRate() == null ? "" : response2.getAlipayRate().setScale(2, BigDecimal.ROUND_HALF_UP)));

		mTvContactType.setText(ContactType2.fromCode(response2.getContactType()).toString());
		ViewUtils.setArrowDrawable(null, mTvContactType);
		mTvPrincipalName.setText(response2.getContactName());
		mTvIdCardNumber.setText(response2.getCertificateNo());

		//经营信息
		IncomingType type = IncomingType.typeOf(response2.getMerchantConfigureType());
		mTvMerchantIncomingType.setText(type.toString());

		// A null type from typeOf would throw here, so getMerchantConfigureType must map to a
		// known IncomingType.
		switch (type) {
			case COMPANY:
				mBusinessLayout.setVisibility(View.VISIBLE);
				mAccountLayout.setVisibility(View.VISIBLE);
				mMerchantOrStoreLayout.setVisibility(View.VISIBLE);
				break;
			case SMALL:
				mBusinessLayout.setVisibility(View.GONE);
				mMerchantOrStoreLayout.setVisibility(View.GONE);
				mAccountLayout.setVisibility(View.GONE);
				break;
			case PERSONAL:
				mBusinessLayout.setVisibility(View.GONE);
				mAccountLayout.setVisibility(View.GONE);
				mMerchantOrStoreLayout.setVisibility(View.VISIBLE);
				break;
		}

		if (type != IncomingType.SMALL) {
			mTvAddress.setText(getString(R.string.province_city_area,
					response2.getProvince(),
					response2.getCity(),
					response2.getArea()));
			mTvDetailAddress.setText(response2.getAddress());
		}
		// COMPANY fills the licence type, licence number and card number. This method sets no card
		// holder name.
		if (type == IncomingType.COMPANY) {
			mTvBusinessLicenseType.setText(BusinessLicenseType2.fromCode(response2.getBusinessLicenseType()).toString());
			mTvBusinessLicenseNo.setText(response2.getBusinessLicenseNo());
			mTvSettlementBankAccount.setText(response2.getCardNo());
		}
	}

	/**
	 * Store data is used only when both store names are non-blank. In that case mTvName shows
	 * storeFullName, so store names "Shop" and "Shop Ltd" display "Shop Ltd", not "Shop".
	 * mTvFullName shows merchantFullName in both branches.
	 */
	private void showNames(String storeNameCn, String storeFullName, String merchantNameCn, String merchantFullName) {
		if (StringUtils.isBlank(storeNameCn) || StringUtils.isBlank(storeFullName)) { // 如果是商户进件
			mTvName.setText(merchantNameCn);
			mTvFullName.setText(merchantFullName);
		} else {
			mTvName.setText(storeFullName);
			mTvFullName.setText(merchantFullName);
		}
	}

	/**
	 * Turns the title bar's right button into a white "resubmit" action, bound to this audit
	 * response.
	 */
	private void setupResubmitButton(final ConfigureCommonAuditResponse response) {
		titleBar.setRight(getString(R.string.resubmit));
		titleBar.setRightColor(Color.WHITE);
		titleBar.setOnRightButtonClickListener(new ResubmitClickListener(response));
	}

    /**
     * An inner, non-static class, so it can use the activity both as the Intent context and to
     * call startActivity.
     */
    class ResubmitClickListener implements View.OnClickListener {

        private final ConfigureCommonAuditResponse response;

        public ResubmitClickListener(ConfigureCommonAuditResponse response) {
            this.response = response;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // ClickFilter drops repeated taps, keyed by this activity's class name and the tapped
            // view, so a double tap starts only one IncomingActivity.
            if (!ClickFilter.getInstance().isDoubleClick(ConfigDetailActivity.class.getName(), v)) {
                ConfigureCebAuditParamsOut configureCommonAudit = response.getConfigureCommonAudit();

                // The channel code must map to a PassType, because a null would throw in the
                // switch below. Channels other than the two cases pass no store or merchant names.
                PassType type = PassType.typeOf(configureCommonAudit.getPassType());
                Intent intent = new Intent(ConfigDetailActivity.this, IncomingActivity.class);
                Params params = new Params();
                params.setPassType(type);
                params.setStoreCode(configureCommonAudit.getStoreNo());
                params.setMerchantCode(configureCommonAudit.getCoreMerchantCode());
                switch (type) {

                    case WECHAT_TWO:
                        ConfigureWechatSettlementAuditParameter parameter1 = response.getConfigureWechatSettlementAudit();
                        if (parameter1 == null) {
                            break;
                        }
                        params.setStoreName(parameter1.getStoreName());
                        params.setStoreFullName(parameter1.getStoreFullName());
                        params.setMerchantName(parameter1.getMerchantName());
                        params.setMerchantFullName(parameter1.getMerchantFullName());

                        break;
                    case ALIPAY_TWO:

                        ConfigureAlipaySettlementAuditParameter parameter2 = response.getConfigureAlipaySettlementAudit();
                        if (parameter2 == null) {
                            break;
                        }
                        params.setStoreName(parameter2.getStoreName());
                        params.setStoreFullName(parameter2.getStoreFullName());
                        params.setMerchantName(parameter2.getMerchantName());
                        params.setMerchantFullName(parameter2.getMerchantFullName());
                        break;
                }

                // The source mirrors the screen's labels: an empty storeNo means a merchant
                // submission, otherwise a store submission.
                if (TextUtils.isEmpty(configureCommonAudit.getStoreNo())) {
                    params.setSource(Source.MERCHANT); // 是商户进件
                } else {
                    params.setSource(Source.STORE); // 是门店进件
                }

                // IncomingActivity receives the new Params, the full audit response under the
                // "ConfigureCebAuditParamsOut" key, and a resubmit flag. This activity is not
                // finished here and stays in the back stack.
                intent.putExtra("key_params", params);
                intent.putExtra("ConfigureCebAuditParamsOut", response);
                intent.putExtra("key_resubmit", true); // 重新提交
                startActivity(intent);
            }
        }
    }

	/**
	 * Enum constants live for the whole process, so the URLs stored on each QualificationPhoto
	 * would otherwise carry over to the next screen that uses them. Every constant's photoUrl and
	 * ltUrl is reset to null.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// 删除变量
		for (QualificationPhoto photo : QualificationPhoto.values()) {
			photo.photoUrl = null;
			photo.ltUrl = null;
		}
	}
}
