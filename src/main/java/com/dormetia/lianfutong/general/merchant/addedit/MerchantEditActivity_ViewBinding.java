/*
 * Wires MerchantEditActivity to its layout: the constructor looks up each annotated field by id
 * and attaches click listeners for the four action rows, and unbind reverses all of it. Every
 * lookup is required, so a layout lacking any of these ids fails at bind time rather than later.
 * The four listener views are kept in fields only so that unbind can detach their listeners.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class MerchantEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MerchantEditActivity target;

  private View commitView;

  private View areaView;

  private View versionView;

  private View employeeView;

  public MerchantEditActivity_ViewBinding(final MerchantEditActivity merchantEditActivity, View view) {
    target = merchantEditActivity;
    // Each view is looked up and cast to the declared type; a missing id or a view of another type
    // makes the lookup throw, naming the field in the message.
    merchantEditActivity.fullname = Utils.findRequiredViewAsType(view, R.id.activity_merchant_edit_fullname, "field 'fullname'", EditText.class);
    merchantEditActivity.area = Utils.findRequiredViewAsType(view, R.id.activity_merchant_edit_area, "field 'area'", TextView.class);
    merchantEditActivity.simplename = Utils.findRequiredViewAsType(view, R.id.activity_merchant_edit_simplename, "field 'simplename'", EditText.class);
    merchantEditActivity.contactname = Utils.findRequiredViewAsType(view, R.id.activity_merchant_edit_cotactname, "field 'contactname'", EditText.class);
    merchantEditActivity.contactphone = Utils.findRequiredViewAsType(view, R.id.activity_merchant_edit_cotactphone, "field 'contactphone'", EditText.class);
    merchantEditActivity.contactemail = Utils.findRequiredViewAsType(view, R.id.activity_merchant_edit_cotactemail, "field 'contactemail'", EditText.class);
    merchantEditActivity.loginname = Utils.findRequiredViewAsType(view, R.id.activity_merchant_edit_loginname, "field 'loginname'", TextView.class);
    merchantEditActivity.merchantID = Utils.findRequiredViewAsType(view, R.id.activity_merchant_edit_merchantid, "field 'merchantID'", TextView.class);
    merchantEditActivity.versionName = Utils.findRequiredViewAsType(view, R.id.activity_merchant_edit_version_name, "field 'versionName'", TextView.class);
    merchantEditActivity.employeeName = Utils.findRequiredViewAsType(view, R.id.activity_merchant_edit_employee_name, "field 'employeeName'", TextView.class);
    merchantEditActivity.mEtAddress = Utils.findRequiredViewAsType(view, R.id.id_et_address, "field 'mEtAddress'", TextView.class);
    View view2 = Utils.findRequiredView(view, R.id.activity_merchant_edit_commit, "method 'setClick'");
    commitView = view2;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach setClick, which then
    // applies its own ClickFilter check; all four rows route to the same method.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        merchantEditActivity.setClick(v);
      }
    });
    // view2 is reused for each row, and the field assignment keeps a separate reference per row.
    view2 = Utils.findRequiredView(view, R.id.fragment_base_info_merchant_areall, "method 'setClick'");
    areaView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        merchantEditActivity.setClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.activity_merchant_edit_versionll, "method 'setClick'");
    versionView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        merchantEditActivity.setClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.fragment_base_info_merchant_employeell, "method 'setClick'");
    employeeView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        merchantEditActivity.setClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantEditActivity merchantEditActivity = target;
    if (merchantEditActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Nulling the activity's view fields and removing the listeners drops the references between
      // the activity and its views after teardown.
      target = null;
      merchantEditActivity.fullname = null;
      merchantEditActivity.area = null;
      merchantEditActivity.simplename = null;
      merchantEditActivity.contactname = null;
      merchantEditActivity.contactphone = null;
      merchantEditActivity.contactemail = null;
      merchantEditActivity.loginname = null;
      merchantEditActivity.merchantID = null;
      merchantEditActivity.versionName = null;
      merchantEditActivity.employeeName = null;
      merchantEditActivity.mEtAddress = null;
      commitView.setOnClickListener(null);
      commitView = null;
      areaView.setOnClickListener(null);
      areaView = null;
      versionView.setOnClickListener(null);
      versionView = null;
      employeeView.setOnClickListener(null);
      employeeView = null;
    }
  }
}
