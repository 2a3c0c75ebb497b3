/*
 * Binds TrainingMaterialActivity's WebView field to the id_web_view view found in the source view,
 * failing if that view is missing or of another type. unbind sets the field to null; a second
 * unbind throws IllegalStateException because the target has already been cleared.
 */
package com.dormetia.lianfutong.general.material;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class TrainingMaterialActivity_ViewBinding implements Unbinder {
  private TrainingMaterialActivity target;

  public TrainingMaterialActivity_ViewBinding(TrainingMaterialActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.id_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    TrainingMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
