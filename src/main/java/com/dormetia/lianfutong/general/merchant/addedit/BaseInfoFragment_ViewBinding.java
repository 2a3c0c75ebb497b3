/*
 * A Butter Knife binder for BaseInfoFragment. The constructor looks up each annotated view in the
 * source layout and stores it in the fragment's field. It also attaches debouncing click listeners
 * to the employee, version and area rows, which call the matching handler methods. unbind reverses
 * all of this and may run only once.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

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
   * The clickable row views are kept here so that unbind can remove their listeners.
   */
  private View employeeView;

  private View versionView;

  private View areaView;

  public BaseInfoFragment_ViewBinding(final BaseInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the string only names the field in that error.
    target.mTvEmployeeName = Utils.findRequiredViewAsType(source, R.id.fragment_base_info_merchant_employee_name, "field 'mTvEmployeeName'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.fragment_base_info_merchant_version_name, "field 'versionName'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.fragment_base_info_merchant_area, "field 'area'", TextView.class);
    target.mTvMerchantFullName = Utils.findRequiredViewAsType(source, R.id.fragment_base_info_merchant_fullname, "field 'mTvMerchantFullName'", TextView.class);
    target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.fragment_base_info_merchant_simplename, "field 'mTvMerchantName'", TextView.class);
    target.mTvContactName = Utils.findRequiredViewAsType(source, R.id.fragment_base_info_merchant_cotactname, "field 'mTvContactName'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.fragment_base_info_merchant_cotactphone, "field 'mTvContactPhone'", TextView.class);
    target.mTvContactEmail = Utils.findRequiredViewAsType(source, R.id.fragment_base_info_merchant_cotactemail, "field 'mTvContactEmail'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.id_et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_base_info_merchant_employeell, "method 'clickSelectEmployeell'");
    employeeView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, on top of the fragment's own ClickFilter check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSelectEmployeell(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_base_info_merchant_versionll, "method 'clickSelectVersionll'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSelectVersionll(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_base_info_merchant_areall, "method 'clickSelectArea'");
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSelectArea(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaseInfoFragment target = this.target;
    // A second call to unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEmployeeName = null;
    target.versionName = null;
    target.area = null;
    target.mTvMerchantFullName = null;
    target.mTvMerchantName = null;
    target.mTvContactName = null;
    target.mTvContactPhone = null;
    target.mTvContactEmail = null;
    target.mEtAddress = null;

    // Removing the listeners keeps the views from holding references to the fragment after it is
    // unbound.
    employeeView.setOnClickListener(null);
    employeeView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    areaView.setOnClickListener(null);
    areaView = null;
  }
}
