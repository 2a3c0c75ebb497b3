/*
 * Shows one row per qualification photo slot, each with an example image, the current photo or a
 * camera placeholder, a description and a divider. A slot's image comes from a local file in
 * photoUrl, or else from a URL in ltUrl; the delete button appears only when one of them is set.
 * Tapping the photo requests camera and storage permissions. Once they are granted, it opens
 * AlbumCameraActivity with a title, a background per slot and the slot's index. updatePhotoUrl
 * stores a chosen path for an index. Click listeners are created once per item and reused across
 * rebinds.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.QualificationPhoto;
import com.dormetia.lianfutong.photo.AlbumCameraActivity;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.image.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

/**
 * 注释：图片选择适配器
 */

public class QualificationPhotoAdapter extends CommonAdapter<QualificationPhoto> {

    /**
     * Listeners are cached per item, so rebinding a row reuses the same objects instead of
     * creating new ones on every bind.
     */
    private Map<QualificationPhoto, OnClickListener> deleteListeners = new HashMap<>();
    private Map<QualificationPhoto, OnClickListener> pickListeners = new HashMap<>();

    public QualificationPhotoAdapter(Context context, List<QualificationPhoto> data) {
        super(context, R.layout.adapter_incoming_photo, data);
    }

    @Override
    protected void convert(ViewHolder holder, QualificationPhoto item, int position) {
        ImageView ivExample = holder.getView(R.id.id_iv_example);
        ImageLoader.loadResource(mContext, item.res, ivExample);

        // 图片
        ImageView ivPhoto = holder.getView(R.id.id_iv_photo);
        // photoUrl wins over ltUrl when both are set; with neither, the camera icon shows and
        // delete is hidden.
        if (!TextUtils.isEmpty(item.photoUrl)) {
            ImageLoader.loadFile(mContext, item.photoUrl, ivPhoto);
            holder.setVisible(R.id.id_iv_delete, true);
        } else if (!TextUtils.isEmpty(item.ltUrl)) {
            ImageLoader.loadUrl(mContext, item.ltUrl, ivPhoto);
            holder.setVisible(R.id.id_iv_delete, true);
        } else {
            ivPhoto.setImageResource(R.drawable.camer);
            holder.setVisible(R.id.id_iv_delete, false);
        }

        // 描述
        holder.setText(R.id.id_tv_desc, mContext.getString(item.desc));

        //线
        holder.setVisible(R.id.id_view_space, position != mDatas.size() - 1);

        // 点击
        OnClickListener pickClickListener = pickListeners.get(item);
        if (pickClickListener == null) {
            pickClickListener = new PhotoPickClickListener(item);
            pickListeners.put(item, pickClickListener);
        }
        holder.setOnClickListener(R.id.id_iv_photo, pickClickListener);

        // 点击
        OnClickListener deleteClickListener = deleteListeners.get(item);
        if (deleteClickListener == null) {
            deleteClickListener = new PhotoDeleteClickListener(item);
            deleteListeners.put(item, deleteClickListener);
        }
        holder.setOnClickListener(R.id.id_iv_delete, deleteClickListener);
    }

    /**
     * pair.first is the photo path and pair.second the list index. For example, ("a.jpg", 2) sets
     * item 2's photoUrl and clears its ltUrl and wftUrl, leaving only the new file, then redraws
     * just that row.
     */
    public void updatePhotoUrl(Pair<String, Integer> pair) {
        String url = pair.first;
        int position = pair.second;
        mDatas.get(position).photoUrl = url;
        mDatas.get(position).ltUrl = null;
        mDatas.get(position).wftUrl = null;
        notifyItemChanged(position);
    }


    /**
     * Implements both the click and the permission callback, so the activity reports the
     * permission result back to this same object.
     */
    class PhotoPickClickListener implements OnClickListener, BaseActivity.PermissionCallback {
        QualificationPhoto photo;

        public PhotoPickClickListener(QualificationPhoto photo) {
            this.photo = photo;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // The context is cast to BaseActivity to request the permissions, so the adapter must
            // be created with such an activity.
            VdsAgent.onClick(this, v);
            ((BaseActivity) mContext).requestPermissions(new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }
                    , this);
        }

        @Override
        public void onPermissionsGranted(int requestCode) {
            Intent intent = new Intent(mContext, AlbumCameraActivity.class);

            // ONE and TWO get card front and back backgrounds, THREE and FOUR pass -1 as
            // background, and other values add no title or background.
            switch (photo) {
                case ONE:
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
                default:
                    break;
            }
            // The index is found by equality in the current list, so it is -1 if the item is no
            // longer there.
            intent.putExtra("key_position", mDatas.indexOf(photo));
            mContext.startActivity(intent);
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
            ToastUtils.showShort(mContext, "您拒绝了相机或相册的权限");
        }
    }

    class PhotoDeleteClickListener implements OnClickListener {
        QualificationPhoto photo;

        public PhotoDeleteClickListener(QualificationPhoto photo) {
            this.photo = photo;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Clears all three URLs to empty strings, which convert treats like missing ones, so
            // the row falls back to the camera icon without a delete button.
            photo.ltUrl = "";
            photo.wftUrl = "";
            photo.photoUrl = "";
            // Redraws every row rather than one, since this listener holds no position.
            notifyDataSetChanged();
        }
    }
}
