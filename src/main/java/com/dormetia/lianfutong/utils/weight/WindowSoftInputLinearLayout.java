/*
 * Applies system window insets like a LinearLayoutCompat but zeroes the top inset first, so no
 * padding is added for the status bar while the other sides, including a bottom inset, still
 * apply.
 */
package com.dormetia.lianfutong.utils.weight;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;

public class WindowSoftInputLinearLayout extends LinearLayoutCompat {
    public WindowSoftInputLinearLayout(Context context) {
        super(context);
    }

    public WindowSoftInputLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowSoftInputLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Edits the passed Rect in place, so this must come before super reads it.
        insets.top = 0;
        return super.fitSystemWindows(insets);
    }
}
