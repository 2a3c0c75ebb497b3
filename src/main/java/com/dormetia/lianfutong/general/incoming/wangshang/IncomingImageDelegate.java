/*
 * Renders the picture cells of the qualification photo list and handles taps on them; items with a
 * nonzero textRes are left to TextItemDelegate. convert sets each cell's margins by column and
 * shows one of three states: an example image, a camera placeholder, or the chosen picture with a
 * delete badge. Tapping a cell that is not an example asks the hosting BaseActivity for camera and
 * storage permissions and, once they are granted, opens AlbumCameraActivity. Tapping delete
 * forwards the cell's position to the listener passed in. The context must be a BaseActivity, and
 * photos must be the list the adapter shows, because caption lookup indexes into it.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.base.BaseActivity.PermissionCallback;
import com.dormetia.lianfutong.model.ParentQualificationPhoto;
import com.dormetia.lianfutong.photo.AlbumCameraActivity;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.image.ImageLoader;

import java.util.List;

public class IncomingImageDelegate<T extends ParentQualificationPhoto> implements ItemViewDelegate<T> {
    private Context context;
    private List<T> photos;
    private View.OnClickListener deleteListener;

    public IncomingImageDelegate(Context context, List<T> photos, View.OnClickListener deleteListener) {
        this.context = context;
        this.photos = photos;
        this.deleteListener = deleteListener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_wang_shang_incoming_image;
    }

    @Override
    public boolean isForViewType(ParentQualificationPhoto item, int position) {
        // Picture cells are exactly the items with textRes 0, the complement of TextItemDelegate's
        // test, so each item matches one delegate.
        return item.textRes == 0;
    }

    @Override
    public void convert(final ViewHolder holder, ParentQualificationPhoto item, final int position) {
        ImageView imageView = holder.getView(R.id.id_iv_image);
        ImageView deleteView = holder.getView(R.id.id_iv_delete);
        // New listeners are created on every bind, so each one holds the position and item of its
        // current binding rather than those of a recycled earlier one.
        imageView.setOnClickListener(new PhotoClickListener(position, item));
        deleteView.setOnClickListener(new DeleteClickListener(position));

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        FrameLayout.LayoutParams deleteParams = (FrameLayout.LayoutParams) deleteView.getLayoutParams();

        int bigMargin = DensityUtils.dp2px(context, 18);
        int littleMargin = DensityUtils.dp2px(context, 10);

        // 第一列左边距18、右边距10，其余列左边距10、右边距18
        if (position % 3 == 0) {
            params.leftMargin = bigMargin;
            params.rightMargin = littleMargin;

            // The delete badge's right margin is 18dp in the first column and 28dp in the others.
            deleteParams.rightMargin = bigMargin;
        } else {
            params.leftMargin = littleMargin;
            params.rightMargin = bigMargin;

            deleteParams.rightMargin = bigMargin + littleMargin;
        }

        // A nonzero imageRes marks an example cell, which gets the example overlay and no delete
        // badge. Otherwise an empty imageUri shows the camera placeholder, and any other value
        // loads the picture and shows the delete badge.
        if (item.imageRes != 0) {
            ImageLoader.loadResource(context, item.imageRes, imageView);
            holder.setVisible(R.id.id_iv_example, true);
            holder.setVisible(R.id.id_iv_delete, false);
        } else {
            holder.setVisible(R.id.id_iv_example, false);
            holder.setVisible(R.id.id_iv_delete, false);
            String imagePath = item.imageUri;
            if (TextUtils.isEmpty(imagePath)) {
                imageView.setImageResource(R.drawable.camer);
            } else {
                // Any path beginning with "http", which includes "https", is loaded as a URL;
                // anything else is treated as a local file path.
                if (imagePath.startsWith("http") || imagePath.startsWith("https")) {
                    ImageLoader.loadUrl(context, imagePath, imageView);
                } else {
                    ImageLoader.loadFile(context, imagePath, imageView);
                }
                holder.setVisible(R.id.id_iv_example, false);
                holder.setVisible(R.id.id_iv_delete, true);
            }
        }
    }

    /**
     * Serves as both the tap handler and the permission callback, so the grant result can open the
     * camera for the same position and photo.
     */
    class PhotoClickListener implements View.OnClickListener, PermissionCallback {
        int position;
        ParentQualificationPhoto photo;

        public PhotoClickListener(int position, ParentQualificationPhoto photo) {
            this.position = position;
            this.photo = photo;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The tap is ignored when ClickFilter reports it as a double click on this view.
            if (ClickFilter.getInstance().isDoubleClick(IncomingImageDelegate.class.getName(), v)) {
                return;
            }

            // 示例图片不可以进入相机
            if (photo.imageRes != 0) {
                return;
            }

            // Throws ClassCastException if the delegate was built with a context that is not a
            // BaseActivity.
            BaseActivity baseActivity = (BaseActivity) context;

            baseActivity.requestPermissions(new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, this);
        }

        @Override
        public void onPermissionsGranted(int requestCode) {
            Intent intent = new Intent(context, AlbumCameraActivity.class);
            // The title is the slot's caption: the text item two places on, or the next one for
            // the second (last) slot of a group.
            intent.putExtra("key_title", photos.get(position + (photo.last ? 1 : 2)).textRes);
            // front is checked before back, so a photo with both flags set gets the front card
            // background; -1 means no background.
            if (photo.front) {
                intent.putExtra("key_bg", R.drawable.cardfront);
            } else if (photo.back) {
                intent.putExtra("key_bg", R.drawable.cardback);
            } else {
                intent.putExtra("key_bg", -1);
            }
            intent.putExtra("key_position", position);
            context.startActivity(intent);
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
            ToastUtils.showShort(context, "您拒绝了相机或相册的权限");
        }
    }

    class DeleteClickListener implements View.OnClickListener {
        int position;

        public DeleteClickListener(int position) {
            this.position = position;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // 设置position
            v.setTag(position);
            deleteListener.onClick(v);
        }
    }
}
