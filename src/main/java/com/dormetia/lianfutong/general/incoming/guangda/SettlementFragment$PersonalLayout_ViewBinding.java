/*
 * Adds the phone number field, which only the personal form has, on top of the shared Layout
 * binding. The parent constructor binds the shared fields first. unbind clears the phone field
 * before the parent unbind.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class SettlementFragment$PersonalLayout_ViewBinding extends SettlementFragment$Layout_ViewBinding {
  private SettlementFragment.PersonalLayout target;

  public SettlementFragment$PersonalLayout_ViewBinding(SettlementFragment.PersonalLayout target,
      View source) {
    super(target, source);

    // Kept apart from the parent's private target so each unbind checks its own state.
    this.target = target;

    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_phone_number, "field 'tvPhoneNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    SettlementFragment.PersonalLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;

    super.unbind();
  }
}
