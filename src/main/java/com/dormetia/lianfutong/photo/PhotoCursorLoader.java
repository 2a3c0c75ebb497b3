/*
 * Builds a media-store query for external images and hands it to CursorLoader, which runs it off
 * the main thread and delivers the cursor to the loader callbacks.
 */
package com.dormetia.lianfutong.photo;

import android.content.Context;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

/**
 * Loads the device's JPEG and PNG images (and GIFs when asked) from the media store, newest first,
 * with the columns PhotoDirectoryLoader reads.
 */
public class PhotoCursorLoader extends CursorLoader {

    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_ADDED
    };

    public PhotoCursorLoader(Context context, boolean showGif) {
        // The selection has one ? per MIME type and the argument array matches it: two without
        // GIFs, three with them; the count of ? and of arguments must stay equal or the query
        // fails.
        super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?"
                        + (showGif ? " or " + MediaStore.Images.Media.MIME_TYPE + "=?" : ""),
                showGif ? new String[]{"image/jpeg", "image/png", "image/gif"}
                        : new String[]{"image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }
}
