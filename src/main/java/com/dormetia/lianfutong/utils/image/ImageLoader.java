/*
 * Static front for image loading that forwards every call to the one ImageEngine held in a static
 * field. setEngine must be called before any other method, because the others use the field
 * unchecked and throw NullPointerException while it is null.
 */
package com.dormetia.lianfutong.utils.image;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {

    /**
     * Replaced by each setEngine call; every later call uses the new engine.
     */
    private static ImageEngine engine;

    public static void resume(Context context) {
        engine.resume(context);
    }

    public static void pause(Context context) {
        engine.pause(context);
    }


    public static void setEngine(ImageEngine engine) {
        ImageLoader.engine = engine;
    }

    public static void loadFile(Context context, String url, ImageView imageView) {
        engine.loadFile(context, url, imageView);
    }

    public static void loadUrl(Context context, String url, ImageView imageView) {
        engine.loadUrl(context, url, imageView);
    }

    public static void loadResource(Context context, int resource, ImageView imageView) {
        engine.loadResource(context, resource, imageView);
    }

}
