/*
 * Draws the top compound drawable with a single line of text under it, as one block centered both
 * ways, with the compound padding between them. super.onDraw is never called, so all visible
 * content comes from this method.
 */
package com.dormetia.lianfutong.utils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DrawableTopTextView extends AppCompatTextView{


    public DrawableTopTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableTopTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTopTextView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Drawable[] compoundDrawables = getCompoundDrawables();
        if (compoundDrawables != null){
            // Index 1 of getCompoundDrawables is the top drawable.
            Drawable topDrawable = compoundDrawables [1];

            // Named alpha, but holds the full text color for the current drawable state.
            int alpha = getTextColors().getColorForState(getDrawableState(), 0);
            getPaint().setColor(alpha);

            getPaint().setTextSize(getTextSize());

            float textWidth = getPaint().measureText(getText(),0,getText().length());
            float textHeight = getPaint().descent() - getPaint().ascent();


            canvas.save();

            int contentWidth = topDrawable == null ? 0 : topDrawable.getIntrinsicWidth();
            // Example: text height 20, padding 4, icon 40 gives 64. In a 100-high view the block
            // starts at 18, and the baseline at 64 minus descent puts the text bottom on the block
            // bottom.
            float contentHeight = textHeight + getCompoundDrawablePadding() + (topDrawable == null ? 0 : topDrawable.getIntrinsicHeight());
            canvas.translate((getWidth() - contentWidth) / 2, (getHeight() - contentHeight) / 2F);

            if (topDrawable != null) {
                topDrawable.draw(canvas);
            }
            // Moves from the icon's left edge to center the text under it. With no icon the width
            // is 0, so the text centers on the view midpoint.
            canvas.translate((contentWidth - textWidth) / 2F, 0);
            canvas.drawText(getText().toString(),0,contentHeight - getPaint().descent(),getPaint());
            canvas.restore();

        }
    }
}
