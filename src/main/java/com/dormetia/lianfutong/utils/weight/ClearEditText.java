/*
 * Shows the clear icon in the right compound drawable slot while the box has focus and text,
 * updating it on every text change and on each onFocusChange call; the view never registers itself
 * as a focus listener, so that call must come from the owner. A tap released over the right
 * padding, where the icon sits, empties the box.
 */
package com.dormetia.lianfutong.utils.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.utils.ViewUtils;

/**
 * Edit box with a clear icon on its right while it has focus and text; a tap on the icon empties
 * it. The screen that owns the box passes its focus changes to onFocusChange.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private final Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, R.drawable.found_ic_clear);
        setClearIconVisible(false);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearIconVisible(hasFocus && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon counts as shown when the right drawable is set; the total right padding
        // includes the drawable, so with width 600 and padding 60 a release at x above 540 clears.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void setClearIconVisible(boolean visible) {
        ViewUtils.setArrowDrawable(visible ? clearIcon : null, this);
    }
}
