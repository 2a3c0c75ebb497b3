/*
 * Looks up GlossaryActivity's RecyclerView by id and loads the recommend_bank array from resources
 * into its fields; unbind clears the view field, once.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class GlossaryActivity_ViewBinding implements Unbinder {
  private GlossaryActivity target;

  public GlossaryActivity_ViewBinding(GlossaryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The array is read from resources rather than from a view, and unbind leaves it in place.
    target.mArray = source.getContext().getResources().getStringArray(R.array.recommend_bank);
  }

  @Override
  public void unbind() {
    GlossaryActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
