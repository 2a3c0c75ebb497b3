/*
 * Binds IncomingPhotoFragment's recycler view and routes taps on the submit view to its submit
 * method. unbind clears the field, detaches the listener and throws if it is called twice.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class IncomingPhotoFragment_ViewBinding implements Unbinder {
  private IncomingPhotoFragment target;

  private View viewSubmit;

  public IncomingPhotoFragment_ViewBinding(final IncomingPhotoFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_submit, "method 'submit'");
    viewSubmit = view;
    // The debouncing listener drops a repeat tap until it re-enables itself. This comes on top of
    // the ClickFilter check inside submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
  }

  @Override
  public void unbind() {
    IncomingPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detaching the listener stops the view from holding the fragment through the anonymous class.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
