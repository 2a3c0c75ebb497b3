/*
 * Connects MerchantEditActivity's annotated fields to the views of its layout and routes clicks on
 * the region row, the commit button and the employee row to setClick. The constructor looks up
 * each view by id, stores it in the target field and attaches debouncing click listeners; unbind
 * reverses this. The three clickable views are kept in fields so their listeners can be removed
 * when unbinding.
 */
package com.dormetia.lianfutong.bank.merchant.edit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class MerchantEditActivity_ViewBinding implements Unbinder {
  private MerchantEditActivity target;

  private View areaView;

  private View commitView;

  private View employeeView;

  /**
   * Each required lookup fails with a message naming the field or method when the id is missing or
   * the view has the wrong type. DebouncingOnClickListener ignores further clicks until it resets
   * on the main thread, on top of the activity's own ClickFilter.
   */
  public MerchantEditActivity_ViewBinding(final MerchantEditActivity target, View source) {
    this.target = target;

    View view;
    target.fullname = Utils.findRequiredViewAsType(source, R.id.activity_merchant_edit_fullname, "field 'fullname'", EditText.class);
    // The region row is both bound to a field and given a listener, so one lookup serves both and
    // its description names both.
    view = Utils.findRequiredView(source, R.id.fragment_base_info_merchant_areall, "field 'areall' and method 'setClick'");
    target.areall = Utils.castView(view, R.id.fragment_base_info_merchant_areall, "field 'areall'", LinearLayout.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setClick(view);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.activity_merchant_edit_area, "field 'mTvAddress'", TextView.class);
    target.simplename = Utils.findRequiredViewAsType(source, R.id.activity_merchant_edit_simplename, "field 'simplename'", EditText.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.activity_merchant_edit_cotactname, "field 'contactName'", EditText.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.activity_merchant_edit_cotactphone, "field 'contactPhone'", EditText.class);
    target.contactEmail = Utils.findRequiredViewAsType(source, R.id.activity_merchant_edit_cotactemail, "field 'contactEmail'", EditText.class);
    target.loginName = Utils.findRequiredViewAsType(source, R.id.activity_merchant_edit_loginname, "field 'loginName'", TextView.class);
    target.merchantID = Utils.findRequiredViewAsType(source, R.id.activity_merchant_edit_merchantid, "field 'merchantID'", TextView.class);
    target.mTvEmployeeName = Utils.findRequiredViewAsType(source, R.id.activity_merchant_edit_employee_name, "field 'mTvEmployeeName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.id_et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_merchant_edit_commit, "method 'setClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_base_info_merchant_employeell, "method 'setClick'");
    employeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setClick(view);
      }
    });
  }

    @Override
    public void unbind() {
        MerchantEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

            target.fullname = null;
            target.areall = null;
            target.mTvAddress = null;
            target.simplename = null;
            target.contactName = null;
            target.contactPhone = null;
            target.contactEmail = null;
            target.loginName = null;
            target.merchantID = null;
            target.mTvEmployeeName = null;
            target.mRecyclerView = null;
            target.mEtAddress = null;

        areaView.setOnClickListener(null);
        areaView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        employeeView.setOnClickListener(null);
        employeeView = null;
    }
}
