/*
 * Shows a list of qualification photo slots, each with an example image, the picked or uploaded
 * photo, and a description. Tapping a photo requests camera and storage permissions through the
 * hosting BaseActivity. Once they are granted, it opens AlbumCameraActivity with the slot's title,
 * background and list position. The picked file comes back through onPhotoPicked, which stores its
 * path on the slot and redraws that row. The delete button clears both paths.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.BankQualificationPhoto;
import com.dormetia.lianfutong.photo.AlbumCameraActivity;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.image.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class PhotoAdapter extends CommonAdapter<BankQualificationPhoto> {

    /**
     * Holds one click handler per photo slot, created on the first bind and reused on later binds
     * of the same slot.
     */
    private Map<BankQualificationPhoto, PhotoClickHandler> photoHolders = new HashMap<>();

    class PhotoClickHandler implements View.OnClickListener, BaseActivity.PermissionCallback {

        BankQualificationPhoto photo;

        public PhotoClickHandler(BankQualificationPhoto photo) {
            this.photo = photo;
        }

        /**
         * mContext must be a BaseActivity, or the cast throws ClassCastException. The handler
         * itself serves as the permission callback.
         */
        @Override
        public void onClick(View v) {
            ((BaseActivity) mContext).requestPermissions(new String[]{Manifest.permission
                    .CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, this);
        }

        @Override
        public void onPermissionsGranted(int requestCode) {
            Intent intent = new Intent(mContext, AlbumCameraActivity.class);
            // Every slot passes its desc resource id as the title. THREE and FOUR add a card back
            // or card front drawable as background, while ONE and TWO pass -1 instead.
            switch (photo) {
                case ONE:
                    intent.putExtra("key_title", photo.desc);
                    intent.putExtra("key_bg", -1);
                    break;
                case TWO:
                    intent.putExtra("key_title", photo.desc);
                    intent.putExtra("key_bg", -1);
                    break;
                case THREE:
                    intent.putExtra("key_title", photo.desc);
                    intent.putExtra("key_bg", R.drawable.cardback);
                    break;
                case FOUR:
                    intent.putExtra("key_title", photo.desc);
                    intent.putExtra("key_bg", R.drawable.cardfront);
                    break;
            }
            // The slot's index in the backing list is sent along so that the picked photo can be
            // written to the same row in onPhotoPicked.
            intent.putExtra("key_position", mDatas.indexOf(photo));

            mContext.startActivity(intent);
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> permissions) {
            ToastUtils.showShort(mContext, "您拒绝了相机或相册的权限");
        }
    }

    public PhotoAdapter(Context context, List<BankQualificationPhoto> datas) {
        super(context, R.layout.adapter_store_photo, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final BankQualificationPhoto item, final int position) {
        ImageView exampleIv = holder.getView(R.id.id_iv_example);
        ImageLoader.loadResource(mContext, item.res, exampleIv);

        ImageView photoIv = holder.getView(R.id.id_iv_photo);
        // A locally picked file takes precedence over the remote url. With neither, the camera
        // placeholder is shown.
        if (!TextUtils.isEmpty(item.photoUrl)) {
            ImageLoader.loadFile(mContext, item.photoUrl, photoIv);
        } else if (!TextUtils.isEmpty(item.ltUrl)) {
            ImageLoader.loadUrl(mContext, item.ltUrl, photoIv);
        } else {
            photoIv.setImageResource(R.drawable.camer);
        }
        holder.setText(R.id.id_tv_desc, mContext.getString(item.desc));
        PhotoClickHandler clickHandler = photoHolders.get(item);
        if (clickHandler == null) {
            clickHandler = new PhotoClickHandler(item);
            photoHolders.put(item, clickHandler);
        }
        holder.setOnClickListener(R.id.id_iv_photo, clickHandler);
        // Delete blanks both paths on the item at this bind's position, so the next bind shows the
        // placeholder.
        holder.setOnClickListener(R.id.id_iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankQualificationPhoto item1 = mDatas.get(position);
                item1.ltUrl = "";
                item1.photoUrl = "";
                notifyItemChanged(position);
            }
        });
    }

    /**
     * pair.first is the picked file path and pair.second is the slot position. The remote url is
     * nulled so that the local file is the one displayed.
     */
    public void onPhotoPicked(Pair<String, Integer> pair) {
        String file = pair.first;
        int position = pair.second;
        mDatas.get(position).photoUrl = file;
        mDatas.get(position).ltUrl = null;
        notifyItemChanged(position);
    }
}
