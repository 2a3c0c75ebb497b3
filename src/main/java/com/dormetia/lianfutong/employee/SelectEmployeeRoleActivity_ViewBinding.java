/*
 * Looks up the recycler and refresh views by id and assigns them to SelectEmployeeRoleActivity's
 * fields, and unbind clears them again. No listeners are bound here, so unbind only drops
 * references.
 */
package com.dormetia.lianfutong.employee;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SelectEmployeeRoleActivity_ViewBinding implements Unbinder {
  private SelectEmployeeRoleActivity target;

  public SelectEmployeeRoleActivity_ViewBinding(SelectEmployeeRoleActivity target, View source) {
    this.target = target;

    // Both ids must exist in the layout, or the lookup fails with the quoted field description.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class
    );
    target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class
    );
  }

  @Override
  public void unbind() {
    SelectEmployeeRoleActivity target = this.target;
    // A second unbind fails, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipyRefreshLayout = null;
  }
}
