/*
 * Binds IncomingPhotoFragment's views. The constructor finds the recycler view and wires the
 * submit button to target.submit through a debouncing listener. unbind reverses this once and
 * throws if called again.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class IncomingPhotoFragment_ViewBinding implements Unbinder {
  private IncomingPhotoFragment target;

  private View submitView;

  public IncomingPhotoFragment_ViewBinding(final IncomingPhotoFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomingPhotoFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener releases the anonymous class's hold on the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
