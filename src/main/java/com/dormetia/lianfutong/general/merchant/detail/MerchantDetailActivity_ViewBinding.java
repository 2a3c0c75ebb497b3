/*
 * Connects MerchantDetailActivity's fields and click methods to its layout with Butter Knife. The
 * constructor looks up each view by id, stores it in the activity's fields, and attaches
 * debouncing click listeners that forward to onClick, incomingInfo or copy. Views that only carry
 * a listener are kept in private fields so unbind can detach them. unbind is the counterpart: it
 * nulls the activity's fields, which the null checks in showMerchantInfo test for, removes each
 * listener, and may run only once.
 */
package com.dormetia.lianfutong.general.merchant.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class MerchantDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private MerchantDetailActivity target;

  /**
   * Click views are kept here only so unbind can remove their listeners later.
   */
  private View countView;

  private View editView;

  private View resetPasswordView;

  private View wangShangConfigView;

  private View guangDaConfigView;

  private View keShangConfigView;

  private View copyView;

  public MerchantDetailActivity_ViewBinding(final MerchantDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout, so
    // every bound id must exist in the inflated view.
    view = Utils.findRequiredView(source, R.id.id_tv_count, "field 'storeCount' and method 'onClick'");
    target.storeCount = Utils.castView(view, R.id.id_tv_count, "field 'storeCount'", TextView.class);
    countView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks across its listeners, on top of the
    // activity's own ClickFilter check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_area, "field 'mTvAddress'", TextView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.id_tv_contact, "field 'contactName'", TextView.class);
    target.contactEmail = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_email, "field 'contactEmail'", TextView.class);
    target.employeeName = Utils.findRequiredViewAsType(source, R.id.id_tv_clerk, "field 'employeeName'", TextView.class);
    target.mChannelLayout = Utils.findRequiredViewAsType(source, R.id.id_channel_layout, "field 'mChannelLayout'", ViewGroup.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.id_tv_product_used_version, "field 'productName'", TextView.class);
    target.loginName = Utils.findRequiredViewAsType(source, R.id.id_tv_login_name, "field 'loginName'", TextView.class);
    target.merchantId = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_id, "field 'merchantId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.id_tv_edit, "field 'mTvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
    target.mTvMerchantFullName = Utils.findRequiredViewAsType(source, R.id.id_tv_merchant_full_name, "field 'mTvMerchantFullName'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.id_tv_state, "field 'mTvState'", TextView.class);
    target.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_address, "field 'mTvDetailAddress'", TextView.class);
    // The reset button has no field on the activity; only this binding holds a reference to it.
    view = Utils.findRequiredView(source, R.id.id_tv_reset_password, "method 'onClick'");
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All three bank views route to incomingInfo, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.id_bank_wang_shang_config, "method 'incomingInfo'");
    wangShangConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.incomingInfo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_bank_guang_da_config, "method 'incomingInfo'");
    guangDaConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.incomingInfo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_bank_ke_shang_config, "method 'incomingInfo'");
    keShangConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.incomingInfo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_copy, "method 'copy'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copy(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantDetailActivity target = this.target;
    // A second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity's null checks skip responses that arrive late.
    target.storeCount = null;
    target.mTvAddress = null;
    target.contactName = null;
    target.contactEmail = null;
    target.employeeName = null;
    target.mChannelLayout = null;
    target.productName = null;
    target.loginName = null;
    target.merchantId = null;
    target.mTvEdit = null;
    target.mTvMerchantName = null;
    target.mTvMerchantFullName = null;
    target.mTvContactPhone = null;
    target.mTvState = null;
    target.mTvDetailAddress = null;

    // Removing each listener drops the anonymous listener's hold on the activity.
    countView.setOnClickListener(null);
    countView = null;
    editView.setOnClickListener(null);
    editView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
    wangShangConfigView.setOnClickListener(null);
    wangShangConfigView = null;
    guangDaConfigView.setOnClickListener(null);
    guangDaConfigView = null;
    keShangConfigView.setOnClickListener(null);
    keShangConfigView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
