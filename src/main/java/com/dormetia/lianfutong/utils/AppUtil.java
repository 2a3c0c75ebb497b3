/*
 * Each method reads from the Context it is given, and none caches a result.
 */
package com.dormetia.lianfutong.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app: its label, package name and version name.
 */
public class AppUtil {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package should not fail; if it does, the checked exception
            // is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
