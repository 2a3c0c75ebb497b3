/*
 * Base for RecyclerView photo adapters. It holds the directory list, the selected paths and the
 * index of the directory on show, and it serves that directory's photos to subclasses.
 */
package com.dormetia.lianfutong.photo;

import android.support.v7.widget.RecyclerView;

import com.dormetia.lianfutong.model.Photo;
import com.dormetia.lianfutong.model.PhotoDirectory;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片文件列表适配器基类
 */

public abstract class BasePhotoAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * This is an index into directories. Index 0 is the all-photos directory that
     * PhotoDirectoryLoader puts first, and PhotoAdapter shows its camera cell only there.
     */
    public int selectedDirectory = 0;

    protected List<PhotoDirectory> directories = new ArrayList<>();
    protected List<String> selectedPaths = new ArrayList<>();

    public void setCurrentDirectory(int directoryIndex) {
        this.selectedDirectory = directoryIndex;
    }

    public List<Photo> getCurrentPhotos() {
        // selectedDirectory must be a valid index into directories. PhotoAdapter.getItemCount
        // checks for an empty list before calling this.
        return directories.get(selectedDirectory).getPhotos();
    }
}
