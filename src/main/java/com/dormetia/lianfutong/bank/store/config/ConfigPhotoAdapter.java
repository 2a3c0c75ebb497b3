/*
 * Shows qualification photos, each row with a description and an image, in either editable or
 * read-only mode. convert picks the image source in order: the ltUrl through loadUrl, then the
 * photoUrl through loadFile, else a placeholder. In editable mode a delete icon clears both URLs
 * and redraws the row, which then shows the placeholder. setEditable changes only rows bound
 * afterwards.
 */
package com.dormetia.lianfutong.bank.store.config;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.BankQualificationPhoto;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.image.ImageLoader;

import java.util.List;

public class ConfigPhotoAdapter extends CommonAdapter<BankQualificationPhoto> {

  /**
   * Starts editable; rows already on screen keep their mode until they are bound again.
   */
  private boolean editable = true;

  public ConfigPhotoAdapter(Context context, List<BankQualificationPhoto> datas) {
    super(context, R.layout.bank_adapter_config_detail, datas);
  }

  @Override
  protected void convert(ViewHolder holder, BankQualificationPhoto photo, int position) {
    // photo.desc is a string resource id, resolved against the adapter's context.
    String desc = mContext.getString(photo.desc);

    if (!editable) {
      // read-only: drop the last four characters of the description
      desc = desc.substring(0, desc.length() - 4);
      holder.setVisible(R.id.id_iv_delete, false);
    } else {
      holder.setVisible(R.id.id_iv_delete, true)
        .setOnClickListener(R.id.id_iv_delete, new View.OnClickListener() {
          @Override
          @Instrumented
          public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Reads the item at the position captured when the row was bound, and clears it in
            // place in the adapter's list.
            BankQualificationPhoto photo = mDatas.get(position);
            photo.ltUrl = "";
            photo.photoUrl   = "";
            notifyItemChanged(position);
          }
        });
    }

    holder.setText(R.id.id_tv_desc, desc);
    ImageView photoView = holder.getView(R.id.id_iv_photo);

    // ltUrl wins over photoUrl whenever it is not blank, even if both are set.
    if (!StringUtils.isBlank(photo.ltUrl)) {
      ImageLoader.loadUrl(mContext, photo.ltUrl, photoView);
    } else if (!StringUtils.isBlank(photo.photoUrl)) {
      ImageLoader.loadFile(mContext, photo.photoUrl, photoView);
    } else {
      ImageLoader.loadResource(mContext, R.drawable.placeholder, photoView);
    }
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }
}
