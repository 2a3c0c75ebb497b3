/*
 * Sets up app-wide services. City data is loaded in attachBaseContext, before onCreate. onCreate
 * then starts Bugtags, LeakCanary, GrowingIO tracking and the Glide image engine. A static cached
 * thread pool is shared across the app.
 */
package com.dormetia.lianfutong.base;

import android.app.Application;
import android.content.Context;

import com.bugtags.library.Bugtags;
import com.squareup.leakcanary.LeakCanary;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.dormetia.lianfutong.utils.CityPicker;
import com.dormetia.lianfutong.utils.image.GlideImageEngine;
import com.dormetia.lianfutong.utils.image.ImageLoader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DormetiaApplication extends Application {

    public static final ExecutorService threadPool = Executors.newCachedThreadPool();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        CityPicker.getInstance().loadData(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, 0);

        // In LeakCanary's separate analyzer process the method returns here, so GrowingIO and the
        // image engine are not set up in that process.
        if (LeakCanary.isInAnalyzerProcess(this)) return;
        LeakCanary.install(this);

        GrowingIO.startWithConfiguration(this, new Configuration().useID()
                .trackAllFragments()
                .setChannel("合并版"));

        ImageLoader.setEngine(new GlideImageEngine());
    }

}
