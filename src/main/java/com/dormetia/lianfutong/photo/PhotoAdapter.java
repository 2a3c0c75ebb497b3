/*
 * Grid adapter for the photos of the chosen directory, with an optional camera cell first when
 * directory 0 is on show. It keeps one selection at a time, stored as a position and a path. A tap
 * selects a photo and a second tap on it clears the selection; notifyItemChanged redraws the old
 * and new cells so only the selected one shows its mark. getSelectedPath hands the chosen path to
 * callers.
 */
package com.dormetia.lianfutong.photo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.Photo;
import com.dormetia.lianfutong.model.PhotoDirectory;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片网格控件的适配器
 */

public class PhotoAdapter extends BasePhotoAdapter {

    private Context context;
    private boolean cameraItemEnabled = true;
    private boolean selectable = true;
    private int spanCount = 3;
    /**
     * -1 means nothing is selected. Otherwise it is the adapter position of the selected photo,
     * counting the camera cell.
     */
    int selectedPosition = -1;
    /**
     * Path of the selected photo, or null when nothing is selected.
     */
    String selectedPath;
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return true;
        }
    });

    public PhotoAdapter(Context context, List<PhotoDirectory> directories) {
        this.context = context;
        this.directories = directories;
        setSpanCount(spanCount);
    }

    /**
     * @param spanCount   网格列数
     */
    public PhotoAdapter(Context context, List<PhotoDirectory> directories, int spanCount) {
        this(context, directories);
        setSpanCount(spanCount);
        selectedPaths = new ArrayList<>();
    }

    private void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getItemViewType(int position) {
        // 100: camera item, 101: photo item
        return hasCameraItem() && position == 0 ? 100 : 101;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoViewHolder(parent, viewType);
    }

    public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
        View baseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.__picker_item_photo, parent, false);
        PhotoViewHolder photoViewHolder = new PhotoViewHolder(baseView);
        // The camera cell never shows a selection mark, and its icon is centred rather than
        // scaled.
        if (viewType == 100) {
            photoViewHolder.selectedMark.setVisibility(View.GONE);
            photoViewHolder.photoView.setScaleType(ImageView.ScaleType.CENTER);
        }
        return photoViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindPhotoViewHolder((PhotoViewHolder) holder, position);
    }

    public void bindPhotoViewHolder(final PhotoViewHolder holder, final int position) {
        // Uses the holder's current adapter position, which the click handler below also captures
        // as index.
        final int index = holder.getAdapterPosition();
        if (getItemViewType(index) == 101) {
            List<Photo> photos = getCurrentPhotos();
            final Photo currentPhoto;
            Photo photo;
            // With a camera cell every photo sits one position later; for example, position 3
            // shows photos.get(2).
            if (hasCameraItem()) {
                currentPhoto = photos.get(index - 1);
                photo = currentPhoto;
            } else {
                currentPhoto = photos.get(index);
                photo = currentPhoto;
            }

            // The selected cell's image loads after 50 ms, and only if the holder still sits at
            // the same position by then. This keeps a recycled holder from being given this photo.
            if (selectedPosition == index) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (holder.getAdapterPosition() == index) {
                            ImageLoader.loadFile(context, currentPhoto.getPath(), holder.photoView);
                        }
                    }
                }, 50);
            } else {
                ImageLoader.loadFile(context, photo.getPath(), holder.photoView);
            }
            holder.selectedMark.setVisibility(selectedPosition == index ? View.VISIBLE : View.GONE);
            holder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The order matters: the old selection is redrawn before selectedPosition
                    // changes, and then the tapped cell is redrawn. With 4 selected, tapping 7
                    // redraws 4 and then 7; tapping 7 again redraws 7, clears both fields and
                    // redraws 7.
                    if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), v)) {
                        selectedPath = currentPhoto.getPath();
                        if (selectedPosition != -1) {
                            notifyItemChanged(selectedPosition);
                        }
                        if (selectedPosition == index) {
                            selectedPosition = -1;
                            selectedPath = null;
                        } else {
                            selectedPosition = index;
                        }
                        notifyItemChanged(index);
                    }
                }
            });
        } else {
            // The camera cell shows only the camera icon, and no click listener is set on it here.
            holder.photoView.setImageResource(R.drawable.picker_camera);
        }
    }

    @Override
    public int getItemCount() {
        // With no directories the photo count is 0, so getCurrentPhotos is not called on an empty
        // list, and the camera cell alone still gives a count of 1. Ten photos in directory 0 with
        // the camera cell give 11.
        int photoCount = directories.size() == 0 ? 0 : getCurrentPhotos().size();
        return hasCameraItem() ? photoCount + 1 : photoCount;
    }

    public void setCameraItemEnabled(boolean enabled) {
        this.cameraItemEnabled = enabled;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean hasCameraItem() {
        // The camera cell shows only while it is enabled and only in directory 0, the all-photos
        // directory from PhotoDirectoryLoader.
        return (cameraItemEnabled) && selectedDirectory == 0;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView photoView;
        private View selectedMark;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.iv_photo);
            selectedMark = itemView.findViewById(R.id.v_selected);
        }
    }

    public String getSelectedPath() {
        return selectedPath;
    }
}
