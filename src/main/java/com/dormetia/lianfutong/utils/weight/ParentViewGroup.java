/*
 * A LinearLayout whose touch interception is decided by a listener. When the listener returns
 * true, the usual LinearLayout logic decides. When it returns false, this layout intercepts the
 * event, so its children lose the rest of that gesture.
 */
package com.dormetia.lianfutong.utils.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ParentViewGroup extends LinearLayout{

    private OnInterceptListener listener;

    public ParentViewGroup(Context context) {
        super(context);
    }

    public ParentViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ParentViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(OnInterceptListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // setListener must be called before the first touch reaches this layout.
        boolean isIntercept = listener.onIntercept(ev);

        if (isIntercept){
            //调用父类的方法，返回是否继续往下传递
            return super.onInterceptTouchEvent(ev);
        }

        // Returning true sends the event to this layout's own onTouchEvent instead of the
        // children.
        return true;
    }

    public interface OnInterceptListener {
        boolean onIntercept(MotionEvent ev);
    }
}
