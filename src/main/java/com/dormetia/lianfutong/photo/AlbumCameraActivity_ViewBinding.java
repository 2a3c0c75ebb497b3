/*
 * Binds AlbumCameraActivity's album and camera labels to its fields and routes clicks on both to
 * its onClick through debouncing listeners. unbind clears all of this and may run only once.
 */
package com.dormetia.lianfutong.photo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class AlbumCameraActivity_ViewBinding implements Unbinder {
  private AlbumCameraActivity target;

  private View albumClickView;
  private View cameraClickView;

  public AlbumCameraActivity_ViewBinding(final AlbumCameraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string appears
    // in that error.
    view = Utils.findRequiredView(source, R.id.id_tv_album, "field 'mTvAlbum' and method 'onClick'");
    target.mTvAlbum = Utils.castView(view, R.id.id_tv_album, "field 'mTvAlbum'", TextView.class);
    albumClickView = view;
    // DebouncingOnClickListener drops a rapid repeat click before it reaches onClick, adding to
    // the ClickFilter check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_camera, "field 'mTvCamera' and method 'onClick'");
    target.mTvCamera = Utils.castView(view, R.id.id_tv_camera, "field 'mTvCamera'", TextView.class);
    cameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AlbumCameraActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first marks the bindings as cleared, so a second unbind throws above.
    this.target = null;

    target.mTvAlbum = null;
    target.mTvCamera = null;

    // Removing the listeners drops their reference to the activity held by the anonymous classes.
    albumClickView.setOnClickListener(null);
    albumClickView = null;
    cameraClickView.setOnClickListener(null);
    cameraClickView = null;
  }
}
