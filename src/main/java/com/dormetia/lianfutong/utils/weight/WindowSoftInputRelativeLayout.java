/*
 * Applies system window insets like a RelativeLayout but drops the top inset, so no status bar
 * padding is added while the left, right and bottom insets are still applied.
 */
package com.dormetia.lianfutong.utils.weight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WindowSoftInputRelativeLayout extends RelativeLayout {
    public WindowSoftInputRelativeLayout(Context context) {
        super(context);
    }

    public WindowSoftInputRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowSoftInputRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Zeroed before the super call, which reads this same Rect.
        insets.top = 0;
        return super.fitSystemWindows(insets);
    }
}
