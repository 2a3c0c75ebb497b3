/*
 * Attaches debounced click listeners that route the back and finish views of
 * MerchantEditSucActivity to clickListener, and detaches them on unbind. Both views are required
 * lookups, so a layout lacking either id fails when binding.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class MerchantEditSucActivity_ViewBinding implements Unbinder {
  private MerchantEditSucActivity target;

  private View backView;

  private View finishView;

  public MerchantEditSucActivity_ViewBinding(final MerchantEditSucActivity merchantEditSucActivity, View view) {
    target = merchantEditSucActivity;
    View view2 = Utils.findRequiredView(view, R.id.activity_merchant_edit_suc_back, "method 'clickListener'");
    backView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        merchantEditSucActivity.clickListener(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.activity_merchant_edit_suc_finish, "method 'clickListener'");
    finishView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        merchantEditSucActivity.clickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target = null;
      // Removing the listeners drops their references to the activity.
      backView.setOnClickListener(null);
      backView = null;
      finishView.setOnClickListener(null);
      finishView = null;
    }
  }
}
