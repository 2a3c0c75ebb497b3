/*
 * Connects EmployeeAddActivity's five annotated fields to views in the given source by id. It
 * routes clicks on the save button and the role row to the activity's onClick. unbind reverses
 * both steps and may run only once; a second call throws.
 */
package com.dormetia.lianfutong.employee;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class EmployeeAddActivity_ViewBinding implements Unbinder {
  private EmployeeAddActivity target;

  /**
   * Kept so unbind can remove the listener.
   */
  private View viewSave;

  private View viewRoleLayout;

  public EmployeeAddActivity_ViewBinding(final EmployeeAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // mismatched layout fails at bind time.
    target.mTvEmployeeRole = Utils.findRequiredViewAsType(source, R.id.id_tv_employee_role, "field 'mTvEmployeeRole'", TextView.class);
    target.mTvEmployeeLoginName = Utils.findRequiredViewAsType(source, R.id.id_tv_employee_login_name, "field 'mTvEmployeeLoginName'", EditText.class);
    target.mTvEmployeeEmail = Utils.findRequiredViewAsType(source, R.id.id_tv_employee_email, "field 'mTvEmployeeEmail'", EditText.class);
    target.mTvEmployeeName = Utils.findRequiredViewAsType(source, R.id.id_tv_employee_name, "field 'mTvEmployeeName'", TextView.class);
    target.mTvEmployeePhoneNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_employee_phone_number, "field 'mTvEmployeePhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_save, "method 'onClick'");
    viewSave = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession before calling
    // onClick. This check comes before the ClickFilter check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_employee_role_layout, "method 'onClick'");
    viewRoleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeAddActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEmployeeRole = null;
    target.mTvEmployeeLoginName = null;
    target.mTvEmployeeEmail = null;
    target.mTvEmployeeName = null;
    target.mTvEmployeePhoneNumber = null;

    // Listeners are removed so these views stop calling the activity's onClick.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewRoleLayout.setOnClickListener(null);
    viewRoleLayout = null;
  }
}
