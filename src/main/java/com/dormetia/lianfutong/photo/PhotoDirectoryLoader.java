/*
 * Loads the gallery's images through a LoaderManager cursor loader and groups them into
 * directories by bucket. The callbacks walk the cursor once and skip empty files. They build one
 * directory per bucket, plus an all-images directory at index 0, and then hand the list to the
 * DirectoryCallback.
 */
package com.dormetia.lianfutong.photo;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.PhotoDirectory;

import java.util.ArrayList;
import java.util.List;

/**
 * 按目录加载相册中的图片
 */

public class PhotoDirectoryLoader {


    public static void loadDirectories(final FragmentActivity activity, Bundle bundle, final DirectoryCallback callback) {
        // Uses loader id 0. The bundle must not be null, because onCreateLoader reads
        // extra_show_gif from it, and that flag defaults to false.
        activity.getSupportLoaderManager().initLoader(0, bundle, new DirectoryLoaderCallbacks(activity, callback));
    }

    private static class DirectoryLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

        private Context context;
        private DirectoryCallback callback;

        public DirectoryLoaderCallbacks(Context context, DirectoryCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return new PhotoCursorLoader(context, args.getBoolean("extra_show_gif", false));
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            if (data != null) {
                List<PhotoDirectory> directories = new ArrayList<>();
                PhotoDirectory allPhotoDirectory = new PhotoDirectory();
                allPhotoDirectory.setName(context.getString(R.string.__picker_all_image));
                allPhotoDirectory.setId("ALL");
                // Worked example: rows A in bucket 1, B in bucket 2, C in bucket 1 with size 0 and
                // D in bucket 1 give the list all [A, B, D], bucket 1 [A, D], bucket 2 [B].
                while (data.moveToNext()) {
                    int imageId = data.getInt(data.getColumnIndexOrThrow("_id"));
                    String bucketId = data.getString(data.getColumnIndexOrThrow("bucket_id"));
                    String name = data.getString(data.getColumnIndexOrThrow("bucket_display_name"));
                    String path = data.getString(data.getColumnIndexOrThrow("_data"));

                    //跳过空文件
                    int size = data.getInt(data.getColumnIndexOrThrow("_size"));
                    if (size < 1) {
                        continue;
                    }

                    PhotoDirectory photoDirectory = new PhotoDirectory();
                    photoDirectory.setId(bucketId);
                    photoDirectory.setName(name);

                    // Grouping relies on PhotoDirectory's equals, through contains and indexOf.
                    // The first row of a bucket sets that directory's cover path and date added.
                    if (!directories.contains(photoDirectory)) {
                        photoDirectory.setCoverPath(path);
                        photoDirectory.addPhoto(imageId, path);
                        photoDirectory.setDateAdded(data.getLong(data.getColumnIndexOrThrow("date_added")));
                        directories.add(photoDirectory);
                    } else {
                        directories.get(directories.indexOf(photoDirectory)).addPhoto(imageId, path);
                    }

                    allPhotoDirectory.addPhoto(imageId, path);
                }
                // The all directory's cover is its first photo. With no photos it has no cover,
                // but it is still added.
                if (allPhotoDirectory.getPhotoPaths().size() > 0) {
                    allPhotoDirectory.setCoverPath(allPhotoDirectory.getPhotoPaths().get(0));
                }
                directories.add(0, allPhotoDirectory);
                // A null cursor or a null callback means the callback is never called.
                if (callback != null) {
                    callback.onDirectoriesLoaded(directories);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }
}
