/*
 * Draws the left compound drawable and the text side by side as one group, centered in the view.
 * When there is no left drawable, normal TextView drawing is used.
 */
package com.dormetia.lianfutong.utils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DrawableLeftTextView extends AppCompatTextView{
    private Rect textBounds = new Rect();

    public DrawableLeftTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableLeftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableLeftTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        if (compoundDrawables != null){
            // Index 0 of getCompoundDrawables is the left drawable.
            Drawable drawable = compoundDrawables[0];
            if (drawable != null){

                // Width is taken from the glyph bounds, not the advance. The Rect field is reused
                // on every frame.
                getPaint().getTextBounds(getText().toString(),0,getText().length(),textBounds);
                float textWidth = textBounds.width();

                // Example: text 60, icon 24, padding 8 gives 92. In a 200-wide view the icon
                // starts at 54 and the text at 200-60-54=86, which is 54+24+8.
                float contentWidth = textWidth + drawable.getIntrinsicWidth() + getCompoundDrawablePadding();

                // Named alpha, but holds the full text color for the current drawable state, with
                // 0 as the fallback.
                int alpha = getTextColors().getColorForState(getDrawableState(), 0);

                getPaint().setColor(alpha);
                getPaint().setTextSize(getTextSize());

                //绘制Drawable
                canvas.save();
                canvas.translate((this.getWidth() - contentWidth) / 2F, (this.getHeight() - drawable.getIntrinsicHeight()) / 2);
                drawable.draw(canvas);
                canvas.restore();

                // Centers the font box from top to bottom. Example: height 100, top -30, bottom 8
                // gives (100-38)/2+30=61 as the baseline.
                float y = (this.getHeight()- getPaint().getFontMetrics().bottom + getPaint().getFontMetrics().top)/2F - this.getPaint().getFontMetrics().top;

                //绘制Text
                canvas.drawText(getText().toString(), this.getWidth() - textWidth - (this.getWidth() - contentWidth) / 2F, y, this.getPaint());
                // Skips super.onDraw so the text and the drawable are not drawn a second time.
                return;
            }
        }
        super.onDraw(canvas);
    }
}
