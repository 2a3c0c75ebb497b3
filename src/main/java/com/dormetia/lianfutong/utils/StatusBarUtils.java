/*
 * On Lollipop and later, paints the status bar with a color whose alpha is scaled by a factor. It
 * also clears the translucent-status flag and all system UI visibility flags. Earlier versions are
 * left unchanged.
 */
package com.dormetia.lianfutong.utils;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    public static int defaultColor = Color.TRANSPARENT;
    public static float defaultAlpha = 0F;

    public static void setStatusBarColor(Window window, int color, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(withAlpha(color, alpha));
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears any previously set system UI flags.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public static int withAlpha(int color, float alpha) {
        // A zero alpha byte counts as fully opaque 0xff before scaling. For example, 0x00123456
        // with alpha 0.5 gives a = 127 and the result 0x7F123456, and Color.TRANSPARENT with alpha
        // 0 gives 0.
        int a = (color & 0xff_00_00_00) == 0 ? 0xff : color >>> 24;
        // The compound assignment truncates the float product back to an int.
        a *= alpha;
        return (a << 24) | (color & 0xff_ff_ff);
    }

}
