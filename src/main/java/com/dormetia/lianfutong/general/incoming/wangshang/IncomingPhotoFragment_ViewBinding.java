/*
 * Binds the photo fragment's recycler view and routes clicks on the submit view to submit through
 * a debouncing listener. unbind clears the fields and the listener, and calling it twice throws
 * IllegalStateException.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

/**
 * 网上资料 -- 照片
 */

public class IncomingPhotoFragment_ViewBinding implements Unbinder {
  private IncomingPhotoFragment target;

  private View submitView;

  public IncomingPhotoFragment_ViewBinding(final IncomingPhotoFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_submit, "method 'submit'");
    submitView = view;
    // The debouncing listener drops rapid repeat clicks before submit runs its own double-click
    // check.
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

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
