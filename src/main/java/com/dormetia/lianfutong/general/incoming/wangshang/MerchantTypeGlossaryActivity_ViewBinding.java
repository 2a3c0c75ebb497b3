/*
 * Finds the glossary text view in the given source view and assigns it to the activity's field.
 * unbind clears the field, and a second call throws IllegalStateException because the target has
 * already been cleared.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

/**
 * 广义商户类型释义
 */

public class MerchantTypeGlossaryActivity_ViewBinding implements Unbinder {
  private MerchantTypeGlossaryActivity target;

  public MerchantTypeGlossaryActivity_ViewBinding(MerchantTypeGlossaryActivity target,
      View source) {
    this.target = target;

    // A required lookup, so a layout that lacks this id fails at bind time.
    target.mTvGlossary = Utils.findRequiredViewAsType(source, R.id.id_tv_glossary, "field 'mTvGlossary'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantTypeGlossaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGlossary = null;
  }
}
