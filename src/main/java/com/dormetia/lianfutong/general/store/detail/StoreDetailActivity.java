/*
 * Shows one store's details, loaded by the store code in the intent, and lets the user change the
 * store's Alipay and WeChat payment configs, edit the store, reset its password and open bank
 * channel setup. onCreate asks the presenter to load, and the reply comes back through
 * showStoreInfo into bindStoreInfo. bindStoreInfo fills the text views, builds both config lists
 * and records each chosen config as the tag of its channel text view. Those tags drive the row of
 * channel icons, and picker choices in onOptionSelected update the tags, the transition id fields
 * and storeInfo, then send the change through the presenter. Handlers that need storeInfo do
 * nothing until it has loaded.
 */
package com.dormetia.lianfutong.general.store.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.general.ResetPasswordDialog;
import com.dormetia.lianfutong.general.merchant.channel.BankChannelConfigActivity;
import com.dormetia.lianfutong.general.store.addedit.StoreEditActivity;
import com.dormetia.lianfutong.model.AgentAppPayConfigure;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.Area;
import com.dormetia.lianfutong.model.City;
import com.dormetia.lianfutong.model.MerchantFlag;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.Province;
import com.dormetia.lianfutong.model.ResetPwdResponse;
import com.dormetia.lianfutong.model.StoreState;
import com.dormetia.lianfutong.utils.AddressPicker;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.StatusBarUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.dormetia.lianfutong.utils.weight.OptionPicker;
import com.dormetia.lianfutong.utils.weight.PickerListener;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailActivity extends BaseActivity<StoreDetailPresenterImpl> implements StoreDetailContract.StoreDetailView, AddressPicker.OnAddressSelectedListener, PickerListener {

	/**
	 * Picker position last chosen for each channel. Both start at 0 and only onOptionSelected
	 * changes them, so the first picker opens on the list's first entry whatever config is bound.
	 */
	private int wechatSelectedIndex;
	private int alipaySelectedIndex;
	@BindView(R.id.id_tv_merchant_full_name)
	TextView mTvMerchantFullName;
	@BindView(R.id.id_tv_store_full_name)
	TextView mTvStoreFullName;
	@BindView(R.id.id_tv_contact)
	TextView mTvContact;
	@BindView(R.id.id_tv_contact_phone)
	TextView mTvContactPhone;
	@BindView(R.id.id_tv_contact_email)
	TextView mTvContactEmail;
	@BindView(R.id.id_tv_store_belong_area)
	TextView mTvStoreBelongArea;
	@BindView(R.id.id_tv_address)
	TextView mTvAddress;
	@BindView(R.id.id_tv_login_name)
	TextView mTvLoginName;
	@BindView(R.id.id_tv_store_id)
	TextView mTvStoreId;
	@BindView(R.id.id_tv_employee)
	TextView mTvEmployee;
	@BindView(R.id.id_tv_alipay_set)
	TextView mTvAlipaySet;
	@BindView(R.id.id_tv_wechat_set)
	TextView mTvWechatSet;
	@BindView(R.id.id_tv_state)
	TextView mTvState;
	@BindView(R.id.id_tv_edit)
	TextView mTvEdit;
	@BindView(R.id.id_channel_layout)
	ViewGroup mChannelGroup;
	/**
	 * Server configs for each channel, with AgentAppPayConfigure.NONE appended as the last entry.
	 * Each list stays null until a store with configs for that channel is bound.
	 */
	private List<AgentAppPayConfigure> alipayConfigs;
	private List<AgentAppPayConfigure> wechatConfigs;
	/**
	 * Null until the detail request succeeds; the click handlers check it before use.
	 */
	private AgentAppStoreInfo storeInfo;
	/**
	 * Each icon is created on first use and reused on every refresh of the channel row.
	 */
	private ImageView alipayIcon;
	private ImageView guangDaIcon;
	private ImageView wechatIcon;
	private String storeCode;
	private ImageView pufaIcon;
	/**
	 * Transition ids of the configs currently chosen. Both are sent in every update request, so
	 * changing one channel resends the other's id unchanged.
	 */
	private String alipayTransitionId;
	private String wechatTransitionId;
	private ResetPasswordDialog resetPasswordDialog;
	private ImageView wangShangIcon;
	private ImageView keShangIcon;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_store_detail;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.store_detail_bg), 1.0f);
		AppBus.getInstance().register(this);
		// The intent must carry key_store_code; this value is used both for loading and for
		// resetPassword.
		storeCode = getIntent().getStringExtra("key_store_code");

		presenter.loadStoreDetail(storeCode);
	}

	@Override
	protected void onDestroy() {
		AppBus.getInstance().unregister(this);
		super.onDestroy();
	}

	// Shows an icon per selected channel; the alipay one only if it differs from the wechat one.
	private void refreshChannelViews() {

		// Starting from an empty row lets the cached icons be added again, because none of them
		// still has a parent.
		mChannelGroup.removeAllViews();

		Object obj = mTvWechatSet.getTag();
		if (obj instanceof AgentAppPayConfigure)
			addChannelView(obj);
		if (mTvAlipaySet.getTag() instanceof AgentAppPayConfigure) {
			if (!mTvAlipaySet.getTag().equals(obj)) {
				addChannelView(mTvAlipaySet.getTag());
			}
		}
	}

	/**
	 * Maps a config's type to a drawable: 1 alipay, 2 wechat, 3 guang_da, 6 pufa, 7 wang_shang, 8
	 * ke_shang. A null type or any other value adds nothing.
	 */
	private void addChannelView(Object obj) {
		AgentAppPayConfigure config = (AgentAppPayConfigure) obj;
		if (config.getConfigType() != null) {
			switch (config.getConfigType()) {
				case 1:
					if (alipayIcon == null) {
						alipayIcon = createChannelIcon(R.drawable.alipay);
					}
					mChannelGroup.addView(alipayIcon);
					break;
				case 2:
					if (wechatIcon == null) {
						wechatIcon = createChannelIcon(R.drawable.wechat);
					}
					mChannelGroup.addView(wechatIcon);
					break;
				case 3:
					if (guangDaIcon == null) {
						guangDaIcon = createChannelIcon(R.drawable.guang_da);
					}
					// Removing first means that if both chosen configs have this type, the one
					// icon is moved to the end rather than added twice.
					mChannelGroup.removeView(guangDaIcon);
					mChannelGroup.addView(guangDaIcon);
					break;
				case 6:
					if (pufaIcon == null) {
						pufaIcon = createChannelIcon(R.drawable.pufa);
					}
					mChannelGroup.removeView(pufaIcon);
					mChannelGroup.addView(pufaIcon);
					break;
				case 7:
					if (wangShangIcon == null) {
						wangShangIcon = createChannelIcon(R.drawable.wang_shang);
					}
					mChannelGroup.removeView(wangShangIcon);
					mChannelGroup.addView(wangShangIcon);
					break;
				case 8:
					if (keShangIcon == null) {
						keShangIcon = createChannelIcon(R.drawable.ke_shang);
					}
					mChannelGroup.removeView(keShangIcon);
					mChannelGroup.addView(keShangIcon);
					break;
				default:
					break;
			}
		}
	}


	/**
	 * Builds a 15dp square icon with an 8dp left margin, using LinearLayout params for
	 * mChannelGroup, and tags it with its drawable id.
	 */
	private ImageView createChannelIcon(int resId) {
		ImageView icon = new ImageView(this);
		int iconSize = DensityUtils.dp2px(this, 15.0f);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
		layoutParams.leftMargin = DensityUtils.dp2px(this, 8.0f);
		icon.setImageResource(resId);
		icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		icon.setLayoutParams(layoutParams);
		icon.setTag(resId);
		return icon;
	}

	@OnClick({R.id.id_bank_wang_shang_config, R.id.id_bank_guang_da_config, R.id.id_bank_ke_shang_config})
	public void incomingInfo(View view) {
		// Double taps are dropped before anything is built.
		if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
			return;
		}
		int viewId = view.getId();
		Params params = new Params();
		Intent intent = new Intent(this, BankChannelConfigActivity.class);
		// storeInfo supplies both codes, so the tap is ignored until it is loaded.
		if (storeInfo == null) {
			return;
		}
		// The bank config page gets the two codes, a STORE flag and the pass type matching the
		// tapped row, all in one Params under key_params.
		params.setStoreCode(storeInfo.getStoreCode());
		params.setMerchantCode(storeInfo.getMerchantCode());
		params.setMerchantFlag(MerchantFlag.STORE);
		switch (viewId) {
			case R.id.id_bank_guang_da_config:
				params.setPassType(PassType.GUANG_DA);
				break;
			case R.id.id_bank_wang_shang_config:
				params.setPassType(PassType.WANG_SHANG);
				break;
			case R.id.id_bank_ke_shang_config:
				params.setPassType(PassType.KE_SHANG);
				break;
		}
		intent.putExtra("key_params", params);
		startActivity(intent);
	}

	@OnClick({R.id.id_wechat_config_layout, R.id.id_alipay_config_layout})
	public void payConfig(View view) {
		if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
			return;
		}
		// Channel changes are allowed only for a loaded, enabled store. Otherwise the tap is
		// silently ignored.
		if (storeInfo == null || StoreState.codeOf(storeInfo.getStatus()) != StoreState.ENABLED) {
			return;
		}
		// The picker id is set to the tapped row's id, the same two ids onOptionSelected switches
		// on to tell the channels apart.
		OptionPicker optionPicker = new OptionPicker(StoreDetailActivity.this);
		switch (view.getId()) {
			case R.id.id_wechat_config_layout:
				optionPicker
						.setItems(wechatConfigs)
						.setPickerId(R.id.id_wechat_config_layout)
						.setTitle(R.string.please_choose_wechat_channel_config)
						.setListener(this)
						.setSelectedIndex(wechatSelectedIndex);
				break;
			case R.id.id_alipay_config_layout:
				optionPicker
						.setItems(alipayConfigs)
						.setPickerId(R.id.id_alipay_config_layout)
						.setTitle(R.string.please_choose_alipay_channel_config)
						.setListener(this)
						.setSelectedIndex(alipaySelectedIndex);
				break;
			default:
				break;
		}
		optionPicker.show();
	}

	@OnClick({R.id.id_tv_edit, R.id.id_tv_reset_password})
	@Instrumented
	public void onClick(View v) {
		// The click is reported to the GrowingIO agent before the double-tap filter runs, so
		// filtered taps are still recorded.
		VdsAgent.onClick(this, v);
		if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), v)) {
			return;
		}
		int id = v.getId();
		// state is null when the store has not loaded or its status has no StoreState, and the
		// edit tap then does nothing.
		final StoreState state = storeInfo == null ? null : StoreState.codeOf(storeInfo.getStatus());
		switch (id) {
			case R.id.id_tv_edit:
				if (state == StoreState.ENABLED) {
					// Edit opens only for an enabled store and receives the whole storeInfo; the
					// edited result arrives on the bus in update.
					startActivity(new Intent(this, StoreEditActivity.class).putExtra("key_store_list_bean", storeInfo));
				}
				break;
			case R.id.id_tv_reset_password:
				// Password reset needs only storeCode, not a loaded store. The dialog is kept in a
				// field because showResetPasswordResult writes the reply into it.
				resetPasswordDialog = new ResetPasswordDialog(this);
				resetPasswordDialog.setListener(new ResetPasswordDialog.ConfirmListener() {
					@Override
					public void onConfirm() {
						presenter.resetPassword(storeCode);
						resetPasswordDialog.setListener(null);
					}
				});
				resetPasswordDialog.show("确定重置密码吗？");
				break;
			default:
				break;
		}
	}

	@OnClick({R.id.id_tv_copy})
	public void copy(View v) {
		// Copies whatever mTvStoreId currently shows, which is the store code once loaded. This
		// handler has no double-tap filter.
		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setPrimaryClip(ClipData.newPlainText("text/plain", mTvStoreId.getText()));
		ToastUtils.showShort(this, R.string.content_already_copy_to_clipboard);
	}

	@Override
	public void showStoreInfo(AgentAppStoreInfo storeInfo) {
		bindStoreInfo(storeInfo);
	}

	@Override
	public void onAddressSelected(Province province, City city, Area area) {
		storeInfo.setProvince(province.getName());
		storeInfo.setCity(city.getName());
		storeInfo.setArea(area.getName());

		storeInfo.setProvinceId(province.getId());
		storeInfo.setCityId(city.getId());
		storeInfo.setAreaId(area.getId());

		mTvAddress.setText(getString(R.string.province_city_area, storeInfo.getProvince(), storeInfo.getCity(), storeInfo.getArea()));


	}

	/**
	 * Runs on first load and again from update, so it reuses the config lists, clearing them
	 * before refilling.
	 */
	private void bindStoreInfo(AgentAppStoreInfo storeInfo) {
		this.storeInfo = storeInfo;
		alipayTransitionId = storeInfo.getAlipayTransitionId();
		wechatTransitionId = storeInfo.getWechatTransitionId();
		mTvMerchantFullName.setText(getString(R.string.belong_merchant, storeInfo.getMerchantFullName()));
		mTvStoreFullName.setText(storeInfo.getStoreFullName());
		mTvContact.setText(storeInfo.getContactName());
		mTvContactPhone.setText(storeInfo.getContactPhone());
		mTvContactEmail.setText(storeInfo.getContactEmail());
		mTvLoginName.setText(storeInfo.getLoginName());
		mTvStoreId.setText(storeInfo.getStoreCode());
		mTvStoreBelongArea.setText(getString(R.string.province_city_area, storeInfo.getProvince(), storeInfo.getCity(), storeInfo.getArea()));
		mTvAddress.setText(storeInfo.getAddress());
		mTvEmployee.setText(storeInfo.getSalesmanName());

		// Example: two Alipay configs give a three-entry list with NONE at index 2. The bound
		// transition id is matched against every entry, NONE included, and only a match sets the
		// tag and redraws the icons.
		if (storeInfo.getAlipayConfigures() != null && !storeInfo.getAlipayConfigures().isEmpty()) {
			if (alipayConfigs == null) {
				alipayConfigs = new ArrayList<>();
			}
			alipayConfigs.clear();
			alipayConfigs.addAll(storeInfo.getAlipayConfigures());
			alipayConfigs.add(AgentAppPayConfigure.NONE);
			// With no transition id the text shows NONE and the tag is not touched.
			if (TextUtils.isEmpty(alipayTransitionId)) {
				mTvAlipaySet.setText(AgentAppPayConfigure.NONE.toString());
			} else {
				for (AgentAppPayConfigure configure : alipayConfigs) {
					if (TextUtils.equals(alipayTransitionId, configure.getTransitionId())) {
						mTvAlipaySet.setTag(configure);
						mTvAlipaySet.setText(configure.toString());
						refreshChannelViews();
					}
				}
			}
		} else {
			mTvAlipaySet.setText(AgentAppPayConfigure.NONE.toString());
		}
		// Same steps for WeChat. The icon row is redrawn after each match, so after both sections
		// it reflects both tags.
		if (storeInfo.getWechatConfigures() != null && !storeInfo.getWechatConfigures().isEmpty()) {
			if (wechatConfigs == null)
				wechatConfigs = new ArrayList<>();
			wechatConfigs.clear();
			wechatConfigs.addAll(storeInfo.getWechatConfigures());
			wechatConfigs.add(AgentAppPayConfigure.NONE);
			if (TextUtils.isEmpty(wechatTransitionId)) {
				mTvWechatSet.setText(AgentAppPayConfigure.NONE.toString());
			} else {
				for (AgentAppPayConfigure configure : wechatConfigs) {
					if (TextUtils.equals(wechatTransitionId, configure.getTransitionId())) {
						mTvWechatSet.setTag(configure);
						mTvWechatSet.setText(configure.toString());
						refreshChannelViews();
					}
				}
			}
		} else {
			mTvWechatSet.setText(AgentAppPayConfigure.NONE.toString());
		}

		// A status with no StoreState leaves the badge and the edit button as they were.
		final StoreState state = StoreState.codeOf(storeInfo.getStatus());
		if (state != null) {
			Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_state_bg);
			// ADD blends the state's color into the badge shape, as the store list does.
			drawable.setColorFilter(state.getBackgroundColor(), PorterDuff.Mode.ADD);
			ViewCompat.setBackground(mTvState, drawable);
			mTvState.setText(state.getText());
			// A store that is not enabled loses the arrows on both channel rows and gets the
			// disabled edit background, in line with payConfig and onClick ignoring taps for it.
			if (state != StoreState.ENABLED) {
				ViewUtils.setArrowDrawable(null, mTvWechatSet);
				ViewUtils.setArrowDrawable(null, mTvAlipaySet);
				mTvEdit.setBackgroundResource(R.drawable.shape_main_color_disable_circle);
			}
		}
	}

	@Subscribe
	public void update(AgentAppStoreInfo storeInfo) {
		ToastUtils.showShort(this, R.string.modify_success);
		bindStoreInfo(storeInfo);
		AppBus.getInstance().post(new Pair<>(getIntent().getIntExtra("key_position", 0), storeInfo));
	}

	@Override
	public void showResetPasswordResult(ResetPwdResponse resetPwdResponse) {
		// Reached only after the confirm set up in onClick, so resetPasswordDialog exists. The new
		// login name and password are shown inside the dialog.
		resetPasswordDialog.showMessage(getString(R.string.reset_password_success, resetPwdResponse.getLoginName(), resetPwdResponse.getLoginPwd()));
	}

	@Override
	public void onOptionSelected(int requestCode, int position, int value1, int value2) {
		AgentAppPayConfigure singletonData;
		switch (requestCode) {
			case R.id.id_alipay_config_layout:
				singletonData = alipayConfigs.get(alipaySelectedIndex = position);
				mTvAlipaySet.setTag(singletonData);
				refreshChannelViews();
				if (!TextUtils.equals(alipayTransitionId, singletonData.getTransitionId())) {
					presenter.updatePayConfig(storeInfo.getStoreCode(), storeInfo.getMerchantCode(), alipayTransitionId = singletonData.getTransitionId(), wechatTransitionId);
				}
				// The edit page is handed storeInfo and posts it back, so it keeps the picked id.
				storeInfo.setAlipayTransitionId(alipayTransitionId);
				mTvAlipaySet.setText(singletonData.toString());
				break;
			case R.id.id_wechat_config_layout:
				singletonData = wechatConfigs.get(wechatSelectedIndex = position);
				mTvWechatSet.setTag(singletonData);
				refreshChannelViews();
				if (!TextUtils.equals(wechatTransitionId, singletonData.getTransitionId())) {
					presenter.updatePayConfig(storeInfo.getStoreCode(), storeInfo.getMerchantCode(), alipayTransitionId, wechatTransitionId = singletonData.getTransitionId());
				}
				storeInfo.setWechatTransitionId(wechatTransitionId);
				mTvWechatSet.setText(singletonData.toString());
				break;
			default:
				break;
		}

	}
}
