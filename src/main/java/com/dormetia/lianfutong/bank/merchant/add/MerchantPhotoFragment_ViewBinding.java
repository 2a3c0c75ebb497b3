/*
 * Wires a MerchantPhotoFragment to its view. The recycler view and submit area are stored in the
 * fragment's fields, and taps on the submit text call submit through a debouncing listener. unbind
 * clears those fields and the listener, and throws if it is called a second time.
 */
package com.dormetia.lianfutong.bank.merchant.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class MerchantPhotoFragment_ViewBinding implements Unbinder {
  private MerchantPhotoFragment target;

  /**
   * Held only so unbind can detach its listener; the fragment keeps no field for this view.
   */
  private View viewSubmit;

  public MerchantPhotoFragment_ViewBinding(final MerchantPhotoFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSubmitLayout = Utils.findRequiredView(source, R.id.id_submit_layout, "field 'mSubmitLayout'");
    view = Utils.findRequiredView(source, R.id.id_tv_submit, "method 'submit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSubmitLayout = null;

    // Removing the listener stops the view from referencing the fragment after unbinding.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
