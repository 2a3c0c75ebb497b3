/*
 * Holds the path of a taken photo across state saves and asks the media scanner to index it. Only
 * restorePhotoPath sets the path, using the value that savePhotoPath wrote under
 * mCurrentPhotoPath.
 */
package com.dormetia.lianfutong.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;

/**
 * 管理拍照完成后图片文件
 * 发送图片存储位置广播
 * 保存和读取状态信息中的文件位置
 */

public class PhotoFileHelper {

    private String photoPath;
    private Context context;

    public PhotoFileHelper(Context context) {
        this.context = context;
    }

    /**
     * 发送广播 通知媒体库更新图片
     */
    public void notifyMediaScanner() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Nothing is broadcast when the path is null or empty.
        if (!TextUtils.isEmpty(photoPath)) {
            intent.setData(Uri.fromFile(new File(photoPath)));
            context.sendBroadcast(intent);
        }
    }

    public String getPhotoPath() {
        return photoPath;
    }

    /**
     * 保存相机拍照的状态信息
     *
     * @param outState Bundle
     */
    public void savePhotoPath(Bundle outState) {
        // A null path is not saved, so a later restore leaves the helper's current value as it is.
        if (outState != null && photoPath != null) {
            outState.putString("mCurrentPhotoPath", photoPath);
        }
    }

    /**
     * 读取保存的拍照信息
     *
     * @param savedInstanceState Bundle
     */
    public void restorePhotoPath(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("mCurrentPhotoPath")) {
            photoPath = savedInstanceState.getString("mCurrentPhotoPath");
        }
    }
}
