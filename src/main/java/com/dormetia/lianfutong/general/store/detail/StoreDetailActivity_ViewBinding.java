/*
 * Connects the activity's annotated fields to views found by id in source. It routes clicks on
 * eight views to the activity's handlers, each through a ButterKnife DebouncingOnClickListener. It
 * keeps its own reference to each clickable view so unbind can detach the listeners and clear
 * every field, after which the binding cannot be used again.
 */
package com.dormetia.lianfutong.general.store.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class StoreDetailActivity_ViewBinding implements Unbinder {
	/**
	 * unbind clears this; a null target marks the binding as already unbound.
	 */
	private StoreDetailActivity target;

	/**
	 * Held only so unbind can remove their listeners: three bank rows, two channel rows, plus
	 * edit, reset password and copy.
	 */
	private View editView;
	private View wangShangConfigView;
	private View guangDaConfigView;
	private View keShangConfigView;
	private View wechatConfigView;
	private View alipayConfigView;
	private View resetPasswordView;
	private View copyView;

	public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is absent from the layout or the view has
		// another type; the quoted text names the field in that error.
		target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
		target.mTvStoreBelongArea = Utils.findRequiredViewAsType(source, R.id.id_tv_store_belong_area, "field 'mTvStoreBelongArea'", TextView.class);
		target.mTvLoginName = Utils.findRequiredViewAsType(source, R.id.id_tv_login_name, "field 'mTvLoginName'", TextView.class);
		target.mTvStoreId = Utils.findRequiredViewAsType(source, R.id.id_tv_store_id, "field 'mTvStoreId'", TextView.class);
		target.mTvAlipaySet = Utils.findRequiredViewAsType(source, R.id.id_tv_alipay_set, "field 'mTvAlipaySet'", TextView.class);
		target.mTvWechatSet = Utils.findRequiredViewAsType(source, R.id.id_tv_wechat_set, "field 'mTvWechatSet'", TextView.class);
		target.mTvContact = Utils.findRequiredViewAsType(source, R.id.id_tv_contact, "field 'mTvContact'", TextView.class);
		target.mTvContactEmail = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_email, "field 'mTvContactEmail'", TextView.class);
		target.mChannelGroup = Utils.findRequiredViewAsType(source, R.id.id_channel_layout, "field 'mChannelGroup'", ViewGroup.class);
		target.mTvMerchantFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_full_name, "field 'mTvMerchantFullName'", TextView.class);
		target.mTvStoreFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_store_full_name, "field 'mTvStoreFullName'", TextView.class);
		// id_tv_edit is both a bound field and a click target, so it is found once, cast for the
		// field, then given a listener.
		view = Utils.findRequiredView(source, R.id.id_tv_edit, "field 'mTvEdit' and method 'onClick'");
		target.mTvEdit = Utils.castView(view, R.id.id_tv_edit, "field 'mTvEdit'", TextView.class);
		editView = view;
		// DebouncingOnClickListener drops a repeat click that arrives before the previous one has
		// been handled, before the activity's own ClickFilter sees it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
		target.mTvState = Utils.findRequiredViewAsType(source, R.id.id_tv_state, "field 'mTvState'", TextView.class);
		target.mTvEmployee = Utils.findRequiredViewAsType(source, R.id.id_tv_employee, "field 'mTvEmployee'", TextView.class);
		// All three bank rows share incomingInfo, which tells them apart by view id.
		view = Utils.findRequiredView(source, R.id.id_bank_wang_shang_config, "method 'incomingInfo'");
		wangShangConfigView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.incomingInfo(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.id_bank_guang_da_config, "method 'incomingInfo'");
		guangDaConfigView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.incomingInfo(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.id_bank_ke_shang_config, "method 'incomingInfo'");
		keShangConfigView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.incomingInfo(p0);
			}
		});
		// Both channel rows share payConfig; the tapped view's id picks which list is shown.
		view = Utils.findRequiredView(source, R.id.id_wechat_config_layout, "method 'payConfig'");
		wechatConfigView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.payConfig(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.id_alipay_config_layout, "method 'payConfig'");
		alipayConfigView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.payConfig(p0);
			}
		});
		// Reset password shares onClick with the edit view; onClick switches on the id.
		view = Utils.findRequiredView(source, R.id.id_tv_reset_password, "method 'onClick'");
		resetPasswordView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.id_tv_copy, "method 'copy'");
		copyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.copy(p0);
			}
		});
	}

	@Override
	public void unbind() {
		StoreDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields, so a repeated call fails at the check above.
		this.target = null;

		target.mTvAddress = null;
		target.mTvStoreBelongArea = null;
		target.mTvLoginName = null;
		target.mTvStoreId = null;
		target.mTvAlipaySet = null;
		target.mTvWechatSet = null;
		target.mTvContact = null;
		target.mTvContactEmail = null;
		target.mChannelGroup = null;
		target.mTvMerchantFullName = null;
		target.mTvStoreFullName = null;
		target.mTvEdit = null;
		target.mTvContactPhone = null;
		target.mTvState = null;
		target.mTvEmployee = null;

		// Removing the listeners drops the anonymous classes' references to the activity they
		// captured as target.
		editView.setOnClickListener(null);
		editView = null;
		wangShangConfigView.setOnClickListener(null);
		wangShangConfigView = null;
		guangDaConfigView.setOnClickListener(null);
		guangDaConfigView = null;
		keShangConfigView.setOnClickListener(null);
		keShangConfigView = null;
		wechatConfigView.setOnClickListener(null);
		wechatConfigView = null;
		alipayConfigView.setOnClickListener(null);
		alipayConfigView = null;
		resetPasswordView.setOnClickListener(null);
		resetPasswordView = null;
		copyView.setOnClickListener(null);
		copyView = null;
	}
}
