/*
 * Groups photos under one directory with an id, name, cover path and date added, and keeps only
 * photos whose file exists. setPhotos filters a supplied list, and addPhoto checks the path before
 * adding. Equality and hashing use id and name.
 */
package com.dormetia.lianfutong.model;

import android.text.TextUtils;

import com.dormetia.lianfutong.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoDirectory {

    private String id;
    private String coverPath;
    private String name;
    private long dateAdded;
    private List<Photo> photos = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof PhotoDirectory) {
            PhotoDirectory dir = (PhotoDirectory) o;
            // Two distinct directories are equal only when both ids are non-empty and equal and
            // the names match. If either id is empty, they are never equal.
            boolean idEquals = !TextUtils.isEmpty(this.id) && !TextUtils.isEmpty(dir.id);

            if (idEquals && TextUtils.equals(id, dir.id)) {
                return TextUtils.equals(name, dir.name);
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        int result;
        // Hashes the non-empty parts: the name alone when id is empty, otherwise the id, combined
        // with the name by 31 when the name is non-empty. Equal directories share id and name, so
        // they share a hash.
        if (TextUtils.isEmpty(id)) {
            result = TextUtils.isEmpty(name) ? 0 : name.hashCode();
        } else {
            result = id.hashCode();
            if (!TextUtils.isEmpty(name)) {
                result = 31 * result + name.hashCode();
            }
        }

        return result;
    }

    @SuppressWarnings("unused")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {

        // A null list is ignored and the current photos are kept. Otherwise the given list itself
        // is filtered in place and becomes the stored list.
        if (photos != null) {

            // drops photos that are null or whose file is missing, keeping the rest in order
            int index = 0;
            // Runs size() steps, and each step either removes at index or advances index. For
            // example, [missing a, b, missing c] removes a, keeps b, then removes c, leaving [b].
            for (int i = 0, l = photos.size(); i < l; i++) {
                Photo photo = photos.get(index);
                if (photo == null || !FileUtils.fileExists(photo.getPath())) {
                    photos.remove(index);
                } else {
                    index++;
                }
            }

            this.photos = photos;
        }
    }

    public List<String> getPhotoPaths() {
        List<String> result = new ArrayList<>(photos.size());
        for (Photo photo : photos) {
            result.add(photo.getPath());
        }
        return result;
    }

    public void addPhoto(int id, String path) {
        if (FileUtils.fileExists(path)) {
            photos.add(new Photo(id, path));
        }
    }
}
