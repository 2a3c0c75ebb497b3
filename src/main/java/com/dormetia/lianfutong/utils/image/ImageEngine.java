/*
 * Defines loading an image into an ImageView from a file path, a URL or a resource id, plus
 * pausing and resuming loads tied to a context. ImageLoader forwards to whichever implementation
 * is set.
 */
package com.dormetia.lianfutong.utils.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载引擎接口，定义了加载图片文件、加载照片资源、加载图片url等加载图片的方法
 */
public interface ImageEngine {

    void loadFile(Context context, String url, ImageView imageView);

    void loadUrl(Context context, String url, ImageView imageView);

    void loadResource(Context context, int resource, ImageView imageView);

    void resume(Context context);

    void pause(Context context);
}
