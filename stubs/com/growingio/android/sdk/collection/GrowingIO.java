// Stand-in for GrowingIO's entry point (analytics SDK, not served): starting it collects nothing.
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO {

    public static void startWithConfiguration(Application application, Configuration configuration) {
    }
}
