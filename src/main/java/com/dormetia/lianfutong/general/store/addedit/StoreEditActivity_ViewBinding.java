/*
 * Connects the store-edit activity's fields to the views in its layout and wires three click
 * targets to its methods. The constructor looks up each view by id and sets the activity's fields
 * and the click listeners. unbind reverses all of it exactly once, using the views it kept, so
 * that no listener holds the activity afterwards.
 */
package com.dormetia.lianfutong.general.store.addedit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dormetia.lianfutong.R;

public class StoreEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind is detected.
   */
  private StoreEditActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View employeeLayoutView;

  private View addressLayoutView;

  private View submitView;

  public StoreEditActivity_ViewBinding(final StoreEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is of another type, so
    // the layout and these fields must change together.
    target.mTvAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvStoreName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvStoreFullName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_store_full_name, "field 'mTvStoreFullName'", TextView.class);
    target.mTvContact = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_contact, "field 'mTvContact'", TextView.class);
    // The phone and mail fields are looked up as EditText, while the other display fields are
    // TextView, so the matching activity fields must be typed to accept them.
    target.mTvContactPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_contact_phone, "field 'mTvContactPhone'", EditText.class);
    target.mTvContactMail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_contact_mail, "field 'mTvContactMail'", EditText.class);
    target.mTvLoginName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_login_name, "field 'mTvLoginName'", TextView.class);
    target.mTvStoreId = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_store_id, "field 'mTvStoreId'", TextView.class);
    target.mTvEmployee = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_tv_employee, "field 'mTvEmployee'", TextView.class);
    target.mEtAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_et_address, "field 'mEtAddress'", EditText.class);
    // The same local variable is reused for each click target; the value kept in a field is what
    // unbind uses later.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.id_employee_layout, "method 'selectEmployee'");
    employeeLayoutView = view;
    // The debouncing listener drops clicks that come in quick succession, so selectEmployee is not
    // run twice for one tap.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectEmployee(clicked);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.id_address_layout, "method 'selectAddress'");
    addressLayoutView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectAddress(clicked);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.id_tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StoreEditActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even if the activity outlives its layout.
    target.mTvAddress = null;
    target.mTvStoreName = null;
    target.mTvStoreFullName = null;
    target.mTvContact = null;
    target.mTvContactPhone = null;
    target.mTvContactMail = null;
    target.mTvLoginName = null;
    target.mTvStoreId = null;
    target.mTvEmployee = null;
    target.mEtAddress = null;

    // Listeners are removed before the kept references are dropped; in the other order, the views
    // could no longer be reached.
    employeeLayoutView.setOnClickListener(null);
    employeeLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
