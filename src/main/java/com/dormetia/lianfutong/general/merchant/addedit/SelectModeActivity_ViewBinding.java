/*
 * Routes clicks on the chain and single layouts of SelectModeActivity to its onClick through
 * debounced listeners, and removes them on unbind. Both views are required lookups, so binding
 * fails if the layout lacks either id.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class SelectModeActivity_ViewBinding implements Unbinder {
  private SelectModeActivity target;

  private View chainView;

  private View singleView;

  public SelectModeActivity_ViewBinding(final SelectModeActivity selectModeActivity, View view) {
    target = selectModeActivity;
    View view2 = Utils.findRequiredView(view, R.id.id_chain_layout, "method 'onClick'");
    chainView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        selectModeActivity.onClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.id_single_layout, "method 'onClick'");
    singleView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        selectModeActivity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a second unbind call throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target = null;
      // Each listener is removed before its view reference is dropped.
      chainView.setOnClickListener(null);
      chainView = null;
      singleView.setOnClickListener(null);
      singleView = null;
    }
  }
}
