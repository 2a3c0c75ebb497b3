/*
 * Tells whether an activity, or the activity a fragment is attached to, is still usable. A null
 * fragment or a null activity counts as alive.
 */
package com.dormetia.lianfutong.photo;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;

/**
 * Activity和Fragment生命周期判断类
 */

public class LifecycleUtils {

    public static boolean isFragmentAlive(Fragment fragment) {
        return fragment == null || isActivityAlive(fragment.getActivity());
    }

    public static boolean isActivityAlive(Activity activity) {
        // isDestroyed exists only from API 17, so older versions check isFinishing alone.
        return activity == null || !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) && !activity.isFinishing();
    }

}
