/*
 * Connects IncomingSuccessActivity to its layout by assigning the two TextView fields and routing
 * clicks on the incoming and add-store views to the activity's onClick. The clickable views are
 * kept in fields so that unbind can remove their listeners and drop every reference.
 */
package com.dormetia.lianfutong.general.incoming;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class IncomingSuccessActivity_ViewBinding implements Unbinder {
  private IncomingSuccessActivity target;

  private View viewIncoming;

  private View viewAddStore;

  public IncomingSuccessActivity_ViewBinding(final IncomingSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvSuccessPrompt = Utils.findRequiredViewAsType(source, R.id.id_tv_success_prompt, "field 'mTvSuccessPrompt'", TextView.class);
    // id_tv_incoming is both a bound field and a click target, so a single lookup serves both and
    // the same view is cast and stored.
    view = Utils.findRequiredView(source, R.id.id_tv_incoming, "field 'mTvIncoming' and method 'onClick'");
    target.mTvIncoming = Utils.castView(view, R.id.id_tv_incoming, "field 'mTvIncoming'", TextView.class);
    viewIncoming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_add_sotre, "method 'onClick'");
    viewAddStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IncomingSuccessActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSuccessPrompt = null;
    target.mTvIncoming = null;

    // Listeners are cleared before the references are dropped, so the views no longer reach the
    // activity through their click callbacks.
    viewIncoming.setOnClickListener(null);
    viewIncoming = null;
    viewAddStore.setOnClickListener(null);
    viewAddStore = null;
  }
}
