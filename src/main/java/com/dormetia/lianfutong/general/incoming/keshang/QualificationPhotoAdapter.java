/*
 * Binds qualification photo tiles in a RecyclerView, each showing a captured or previously
 * uploaded image, an example image and a description, and wires taps to pick or clear the photo.
 * convert chooses the image source in priority order, then lazily creates one pick and one delete
 * listener per photo, cached in maps keyed by the photo. The pick listener asks the hosting
 * BaseActivity for camera and storage permissions and, once granted, opens AlbumCameraActivity
 * with the tile's title, background and position. The delete listener clears the photo's URLs in
 * place and refreshes its row.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.QualificationPhoto;
import com.dormetia.lianfutong.photo.AlbumCameraActivity;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.image.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualificationPhotoAdapter extends CommonAdapter<QualificationPhoto> {

  /**
   * QualificationPhoto is switched on as an enum below, so each key is a constant and these maps
   * hold at most one listener per constant.
   */
  private Map<QualificationPhoto, View.OnClickListener> deleteListeners = new HashMap<>();
  private Map<QualificationPhoto, View.OnClickListener> pickListeners = new HashMap<>();

  public QualificationPhotoAdapter(Context context, List<QualificationPhoto> datas) {
    super(context, R.layout.adapter_incoming_photo, datas);
  }

  /**
   * Image priority: a non-empty local photoUrl wins, then the remote ltUrl, else the camera
   * placeholder; the delete icon shows only when an image is present. Example: photoUrl empty and
   * ltUrl set loads the remote image with delete visible.
   */
  @Override protected void convert(ViewHolder holder, QualificationPhoto data, int position) {
    ImageView photoIv = holder.getView(R.id.id_iv_photo);
    ImageView exampleIv = holder.getView(R.id.id_iv_example);
    if (!TextUtils.isEmpty(data.photoUrl)) {
      ImageLoader.loadFile(mContext, data.photoUrl, photoIv);
      holder.setVisible(R.id.id_iv_delete, true);
    } else if (!TextUtils.isEmpty(data.ltUrl)) {
      ImageLoader.loadUrl(mContext, data.ltUrl, photoIv);
      holder.setVisible(R.id.id_iv_delete, true);
    } else {
      photoIv.setImageResource(R.drawable.camer);
      holder.setVisible(R.id.id_iv_delete, false);
    }

    // A nonzero res is an example drawable resource id; without one the example slot gets the
    // camera placeholder and both consult and delete icons are hidden, overriding the delete
    // visibility set above.
    if (data.res != 0) {
      ImageLoader.loadResource(mContext, data.res, exampleIv);
      holder.setVisible(R.id.id_iv_consult, true);
    } else {
      ViewCompat.setBackground(exampleIv, ContextCompat.getDrawable(mContext, R.drawable.shape_camer_bg));
      exampleIv.setImageResource(R.drawable.camer);
      holder.setVisible(R.id.id_iv_delete, false);
      holder.setVisible(R.id.id_iv_consult, false);
    }
    // desc is a string resource id, resolved here through the context.
    holder.setText(R.id.id_tv_desc, mContext.getString(data.desc));

    // The spacer shows on every position except the last index of mDatas.
    holder.setVisible(R.id.id_view_space, position != mDatas.size() - 1);

    // Listeners are cached per photo so that rebinding does not create new ones
    View.OnClickListener pickListener = pickListeners.get(data);
    if (pickListener == null) {
      pickListener = new PhotoPickListener(data);
      pickListeners.put(data, pickListener);
    }
    // The same pick listener is attached to the example image, but its onClick returns early for
    // that view, so only the photo tap starts a pick.
    holder.setOnClickListener(R.id.id_iv_photo, pickListener);
    holder.setOnClickListener(R.id.id_iv_example, pickListener);

    View.OnClickListener deleteListener = deleteListeners.get(data);
    if (deleteListener == null) {
      deleteListener = new PhotoDeleteListener(data);
      deleteListeners.put(data, deleteListener);
    }
    holder.setOnClickListener(R.id.id_iv_delete, deleteListener);
  }

  /**
   * Clears every image reference on the photo so the next convert shows the placeholder and hides
   * the delete icon; the uploading flag is reset too.
   */
  class PhotoDeleteListener implements View.OnClickListener {

    QualificationPhoto photo;

    public PhotoDeleteListener(QualificationPhoto photo) {
      this.photo = photo;
    }

    @Override public void onClick(View v) {
      photo.ltUrl = "";
      photo.wftUrl = "";
      photo.photoUrl = "";
      photo.uploading = false;
      int pos = mDatas.indexOf(photo);
      // If the photo is no longer in mDatas, indexOf returns -1, so the whole list is refreshed instead.
      if (pos < 0) {
        notifyDataSetChanged();
      } else {
        notifyItemChanged(pos);
      }
    }
  }

  /**
   * Also acts as the permission callback, so the grant result comes back to the photo this
   * listener was created for.
   */
  class PhotoPickListener implements View.OnClickListener, BaseActivity.PermissionCallback {

    QualificationPhoto photo;

    public PhotoPickListener(QualificationPhoto photo) {
      this.photo = photo;
    }

    /**
     * Only the photo view requests camera, read and write storage permissions; the cast requires
     * mContext to be a BaseActivity.
     */
    @Override public void onClick(View v) {
      if (v.getId() == R.id.id_iv_example) {
        return;
      }
      ((BaseActivity) mContext).requestPermissions(
          new String[] { Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.WRITE_EXTERNAL_STORAGE }, this);
    }

    /**
     * ONE and TWO get card front and back backgrounds, THREE and FOUR pass -1 as key_bg; any other
     * constant adds neither title nor background.
     */
    @Override public void onPermissionsGranted(int requestCode) {
      Intent intent = new Intent(mContext, AlbumCameraActivity.class);
      switch (photo) {
        case ONE:
          // key_title carries the desc string resource id, not resolved text.
          intent.putExtra("key_title", photo.desc);
          intent.putExtra("key_bg", R.drawable.cardfront);
          break;
        case TWO:
          intent.putExtra("key_title", photo.desc);
          intent.putExtra("key_bg", R.drawable.cardback);
          break;
        case THREE:
        case FOUR:
          intent.putExtra("key_title", photo.desc);
          intent.putExtra("key_bg", -1);
          break;
      }
      // This is -1 if the photo has been removed from mDatas since the tile was bound.
      intent.putExtra("key_position", mDatas.indexOf(photo));
      mContext.startActivity(intent);
    }

    /**
     * Any denial, whichever permission it covers, shows the same short toast and opens nothing.
     */
    @Override public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
      ToastUtils.showShort(mContext, "您拒绝了相机或相册的权限");
    }
  }
}
