/*
 * A ViewPager whose swipe paging can be switched off: while scrolling is disabled, both intercept
 * and touch handling return false, so the pager neither takes touches from its children nor moves
 * on swipes. Scrolling is enabled by default, and these overrides do not affect page changes made
 * in code.
 */
package com.dormetia.lianfutong.utils.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ControlScrollViewPager extends ViewPager {
    private boolean scrollEnabled = true;

    public ControlScrollViewPager(Context context) {
        super(context);
    }

    public ControlScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否可以滑动
     * @param yesOrNo 是否可以滑动
     */
    public void setScroll(boolean yesOrNo) {
        scrollEnabled = yesOrNo;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves the whole gesture to the child views.
        if (!scrollEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollEnabled) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
