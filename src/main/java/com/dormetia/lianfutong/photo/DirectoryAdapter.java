/*
 * ListView adapter that draws one row per photo directory, showing its cover image, name and photo
 * count. It keeps the list passed in rather than a copy, so changes to that list appear after
 * notifyDataSetChanged. Rows reuse inflated views through a holder stored in each view's tag.
 */
package com.dormetia.lianfutong.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.PhotoDirectory;
import com.dormetia.lianfutong.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片目录列表ListView适配器
 */

public class DirectoryAdapter extends BaseAdapter {

    private List<PhotoDirectory> directories = new ArrayList<>();
    private Context context;

    public DirectoryAdapter(Context context, List<PhotoDirectory> directories) {
        this.context = context;
        // Stores the caller's list itself, replacing the empty default list.
        this.directories = directories;
    }

    @Override
    public int getCount() {
        return directories.size();
    }

    @Override
    public Object getItem(int position) {
        return getDirectory(position);
    }

    public PhotoDirectory getDirectory(int position) {
        return directories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the directory's hashCode widened to long, so it follows PhotoDirectory's
        // hashCode.
        return directories.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DirectoryViewHolder holder;
        // A recycled row already carries its holder in its tag. Only a new row is inflated and
        // given a holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.__picker_item_directory, parent, false);
            holder = new DirectoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DirectoryViewHolder) convertView.getTag();
        }
        holder.bind(directories.get(position));
        return convertView;
    }

    private class DirectoryViewHolder {
        public ImageView coverView;
        public TextView nameView;
        public TextView countView;

        public DirectoryViewHolder(View rootView) {
            coverView = (ImageView) rootView.findViewById(R.id.iv_dir_cover);
            nameView = (TextView) rootView.findViewById(R.id.tv_dir_name);
            countView = (TextView) rootView.findViewById(R.id.tv_dir_count);
        }

        public void bind(PhotoDirectory directory) {
            ImageLoader.loadFile(context, directory.getCoverPath(), coverView);
            nameView.setText(directory.getName());
            // The count string comes from the row's own context, while the cover load uses the
            // adapter's context.
            countView.setText(countView.getContext().getString(R.string.__picker_image_count, directory.getPhotos().size()));
        }
    }
}
