/*
 * Binds the camera fragment's views by id into its fields and wires the shutter view to shoot
 * through ButterKnife's debouncing click listener. unbind undoes all of this and may run only
 * once.
 */
package com.dormetia.lianfutong.photo;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

public class CameraFragment_ViewBinding implements Unbinder {
  private CameraFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View shootView;

  public CameraFragment_ViewBinding(final CameraFragment target, View source) {
    this.target = target;

    View view;
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.id_surface_view, "field 'mSurfaceView'", SurfaceView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'mTitleBar'", CustomTitleBar.class);
    target.mBgView = Utils.findRequiredView(source, R.id.id_view_bg, "field 'mBgView'");
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.id_tv_shoot_prompt, "field 'mTvPrompt'", TextView.class);
    // findRequiredView throws if the layout lacks this id, and its message names the shoot method.
    view = Utils.findRequiredView(source, R.id.id_view_shoot, "method 'shoot'");
    shootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shoot(v);
      }
    });
  }

  @Override
  public void unbind() {
    CameraFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.mTitleBar = null;
    target.mBgView = null;
    target.mTvPrompt = null;

    shootView.setOnClickListener(null);
    shootView = null;
  }
}
