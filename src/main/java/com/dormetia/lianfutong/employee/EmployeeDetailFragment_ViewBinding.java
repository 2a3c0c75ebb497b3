/*
 * Connects EmployeeDetailFragment's eight annotated text fields to views in the inflated dialog
 * layout. It routes clicks on the call, message and edit views to the fragment's onClick. The
 * fragment keeps the returned Unbinder and calls unbind from onDestroyView, which clears every
 * field and listener; a second unbind throws.
 */
package com.dormetia.lianfutong.employee;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class EmployeeDetailFragment_ViewBinding implements Unbinder {
  private EmployeeDetailFragment target;

  /**
   * These three views are kept so unbind can detach their listeners.
   */
  private View viewCall;

  private View viewSendMsg;

  private View viewEdit;

  public EmployeeDetailFragment_ViewBinding(final EmployeeDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.id_tv_role, "field 'mTvRole'", TextView.class);
    // The call view is both a field and a click target, so it is looked up once, cast to TextView
    // with a type check, and then given a listener.
    view = Utils.findRequiredView(source, R.id.id_tv_call, "field 'mTvCall' and method 'onClick'");
    target.mTvCall = Utils.castView(view, R.id.id_tv_call, "field 'mTvCall'", TextView.class);
    viewCall = view;
    // The debouncing listener ignores a click arriving in quick succession after the previous one
    // before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    // Same pattern as the call view: one lookup serves both the mTvSendMsg field and the click
    // route.
    view = Utils.findRequiredView(source, R.id.id_tv_send_msg, "field 'mTvSendMsg' and method 'onClick'");
    target.mTvSendMsg = Utils.castView(view, R.id.id_tv_send_msg, "field 'mTvSendMsg'", TextView.class);
    viewSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    // Each of these lookups throws at bind time if the id is missing from the dialog layout or is
    // not a TextView.
    target.mTvLoginName = Utils.findRequiredViewAsType(source, R.id.id_tv_login_name, "field 'mTvLoginName'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.id_tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvRegisterDate = Utils.findRequiredViewAsType(source, R.id.id_tv_register_date, "field 'mTvRegisterDate'", TextView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    // The edit icon is only a click target, so it is found without a cast and has no field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.id_iv_edit, "method 'onClick'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeDetailFragment target = this.target;
    // target is cleared first, so any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvRole = null;
    target.mTvCall = null;
    target.mTvSendMsg = null;
    target.mTvLoginName = null;
    target.mTvEmail = null;
    target.mTvRegisterDate = null;
    target.mTvPhoneNumber = null;

    // Listeners are removed so these views stop calling the fragment's onClick once its view is
    // torn down.
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
