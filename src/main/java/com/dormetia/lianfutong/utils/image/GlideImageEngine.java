/*
 * Implements ImageEngine with Picasso. Files, URLs and resources are each loaded fitted to the
 * view, with the memory cache neither read nor written and an error drawable on failure. The
 * context is the request tag, so pause and resume act on every request started from that context.
 */
package com.dormetia.lianfutong.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.dormetia.lianfutong.R;

import java.io.File;

/**
 * {@link ImageEngine} 的实现类
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void resume(Context context) {
        // Lets requests tagged with this context, held back by pauseTag, continue.
        Picasso.with(context).resumeTag(context);
    }

    @Override
    public void pause(Context context) {
        Picasso.with(context).pauseTag(context);
    }

    @Override
    public void loadFile(Context context, String url, ImageView imageView) {
        // Keeps the view's current drawable as the placeholder, so reloading a filled view doesn't
        // flash the default placeholder. The default is used only for an empty view.
        Drawable placeHolderDrawable = imageView.getDrawable() == null ?
                ContextCompat.getDrawable(context, R.drawable.placeholder) :
                imageView.getDrawable();
        // The url argument is a file-system path, wrapped in a File.
        Picasso.with(context)
                .load(new File(url))
                .placeholder(placeHolderDrawable)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .error(R.drawable.error)
                .fit()
                .tag(context)
                .into(imageView);
    }

    @Override
    public void loadUrl(Context context, String url, ImageView imageView) {
        // For URLs the placeholder is always the default one, unlike the file and resource loads.
        Picasso.with(context)
                .load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.error)
                .fit()
                .tag(context)
                .into(imageView);
    }

    @Override
    public void loadResource(Context context, int resource, ImageView imageView) {
        Drawable placeHolderDrawable = imageView.getDrawable() == null ?
                ContextCompat.getDrawable(context, R.drawable.placeholder) :
                imageView.getDrawable();
        Picasso.with(context)
                .load(resource)
                .placeholder(placeHolderDrawable)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .error(R.drawable.error)
                .fit()
                .tag(context)
                .into(imageView);
    }

}
