package com.dormetia.lianfutong.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.c.c.p;
import com.c.c.t;
import com.dormetia.lianfutong.R;

import java.io.File;

/**
 * {@link ImageEngine} 的实现类
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void resume(Context context) {
        t.a(context).a((Object) context);
    }

    @Override
    public void pause(Context context) {
        t.a(context).b(context);
    }

    @Override
    public void loadFile(Context context, String url, ImageView imageView) {
        Drawable placeHolderDrawable = imageView.getDrawable() == null ?
                ContextCompat.getDrawable(context, R.drawable.placeholder) :
                imageView.getDrawable();
        t.a(context)
                .a(new File(url))
                .a(placeHolderDrawable)
                .a(p.NO_CACHE, p.NO_STORE)
                .b(R.drawable.error)
                .a()
                .a(context)
                .a(imageView);
    }

    @Override
    public void loadUrl(Context context, String url, ImageView imageView) {
        t.a(context)
                .a(url)
                .a(p.NO_CACHE, p.NO_STORE)
                .a(R.drawable.placeholder)
                .b(R.drawable.error)
                .a()
                .a(context)
                .a(imageView);
    }

    @Override
    public void loadResource(Context context, int resource, ImageView imageView) {
        Drawable placeHolderDrawable = imageView.getDrawable() == null ?
                ContextCompat.getDrawable(context, R.drawable.placeholder) :
                imageView.getDrawable();
        t.a(context)
                .a(resource)
                .a(placeHolderDrawable)
                .a(p.NO_CACHE, p.NO_STORE)
                .b(R.drawable.error)
                .a()
                .a(context)
                .a(imageView);
    }

}
