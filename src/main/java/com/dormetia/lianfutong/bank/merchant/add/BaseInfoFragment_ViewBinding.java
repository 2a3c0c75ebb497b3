/*
 * Binds BaseInfoFragment's views and click handlers for ButterKnife. The constructor looks up each
 * annotated view in the inflated layout, stores it in the fragment's fields, and then wires the
 * clerk and area rows to chooseEmployee and chooseAddress. unbind reverses all of this and may be
 * called only once: it clears the fragment's view fields and detaches both listeners so the
 * fragment no longer refers to the old views.
 */
package com.dormetia.lianfutong.bank.merchant.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class BaseInfoFragment_ViewBinding implements Unbinder {
  private BaseInfoFragment target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View clerkLayoutView;

  private View areaLayoutView;

  public BaseInfoFragment_ViewBinding(final BaseInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife throws if the id is missing or the view has the wrong
    // type, and names the field in the message.
    target.mTvMerchantFullName = Utils.findRequiredViewAsType(source, R.id.fragment_base_info_merchant_fullname, "field 'mTvMerchantFullName'", TextView.class);
    target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.fragment_base_info_merchant_simplename, "field 'mTvMerchantName'", TextView.class);
    target.mTvMerchantArea = Utils.findRequiredViewAsType(source, R.id.fragment_base_info_merchant_area, "field 'mTvMerchantArea'", TextView.class);
    target.mTvClerkName = Utils.findRequiredViewAsType(source, R.id.fragment_base_info_merchant_employee_name, "field 'mTvClerkName'", TextView.class);
    target.mTvContactName = Utils.findRequiredViewAsType(source, R.id.fragment_base_info_merchant_cotactname, "field 'mTvContactName'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.fragment_base_info_merchant_cotactphone, "field 'mTvContactPhone'", EditText.class);
    target.mTvContactMail = Utils.findRequiredViewAsType(source, R.id.fragment_base_info_merchant_cotactemail, "field 'mTvContactMail'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.id_et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_clerk_layout, "method 'chooseEmployee'");
    clerkLayoutView = view;
    // The debouncing listener drops clicks that follow too closely, and chooseEmployee adds its
    // own ClickFilter check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseEmployee(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_area_layout, "method 'chooseAddress'");
    areaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseAddress(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaseInfoFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMerchantFullName = null;
    target.mTvMerchantName = null;
    target.mTvMerchantArea = null;
    target.mTvClerkName = null;
    target.mTvContactName = null;
    target.mTvContactPhone = null;
    target.mTvContactMail = null;
    target.mEtAddress = null;

    // Listeners are removed before the references are dropped, so the old views can no longer call
    // into the fragment.
    clerkLayoutView.setOnClickListener(null);
    clerkLayoutView = null;
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
  }
}
