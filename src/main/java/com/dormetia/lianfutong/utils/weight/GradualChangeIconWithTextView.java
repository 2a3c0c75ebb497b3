/*
 * Draws an icon with a label under it and cross-fades both between a grey state and a tinted
 * state, driven by setViewAlpha, where 0 shows grey and 1 shows full tint. onMeasure fits a square
 * icon area above the text. onDraw draws the plain icon, then a tinted copy built by prepareBuffer
 * at the chosen alpha, then the grey and tinted labels at complementary alphas. The alpha is saved
 * and restored with the view's instance state.
 */
package com.dormetia.lianfutong.utils.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dormetia.lianfutong.StyleableAttrs;

public class GradualChangeIconWithTextView extends View {

    private Paint maskPaint;
    private Canvas bufferCanvas;
    private Bitmap bufferBitmap;
    private float viewAlpha;

    private Bitmap iconBitmap;
    /**
     * Label size is a fixed 12sp; no attribute sets it.
     */
    private final int textSizePx = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    private Paint textPaint;
    private String text;
    private int textColor;
    private Rect iconBounds;
    private Rect textBounds;
    private PorterDuffXfermode xfermode;

    public GradualChangeIconWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads index 0 icon, 1 label text and 2 tint color, which defaults to 0xff3092ff.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.Styleable.GradualChangeIconWithTextView);
        textColor = ta.getColor(2, 0xff3092ff);
        text = ta.getString(1);

        Drawable iconDrawable = ta.getDrawable(0);
        // The icon attribute must resolve to a BitmapDrawable, and the text attribute must be
        // present for the measuring below.
        iconBitmap = ((BitmapDrawable) iconDrawable).getBitmap();
        ta.recycle();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSizePx);
        textPaint.setColor(textColor);
        textBounds = new Rect();
        // The label bounds are measured once here and reused by onMeasure and by both text passes.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        iconBounds = new Rect();

        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    public GradualChangeIconWithTextView(Context context) {
        this(context, null);
    }

    public GradualChangeIconWithTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The icon side is the smaller of the inner width and the inner height left after the
        // text. Example: 100x120 with no padding and text height 16 gives min(100,104)=100, left
        // 0, top 60-58=2.
        int bitmapSide = Math.min(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - textBounds.height());
        int left = getMeasuredWidth() / 2 - bitmapSide / 2;
        int top = getMeasuredHeight() / 2 - (textBounds.height() + bitmapSide) / 2;
        iconBounds.left = left;
        iconBounds.top = top;
        iconBounds.right = left + bitmapSide;
        iconBounds.bottom = bitmapSide + top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(iconBitmap, null, iconBounds, null);

        // Example: alpha 0.5 gives ceil(127.5)=128. Any value above 0 gives at least 1.
        int alpha = (int) Math.ceil(viewAlpha * 255);
        prepareBuffer(alpha);

        // The buffer is view-sized and drawn at the origin, so its iconBounds line up with the
        // plain icon.
        canvas.drawBitmap(bufferBitmap, 0, 0, null);

        drawOriginalText(canvas, alpha);
        drawChangedText(canvas, alpha);
    }

    private void drawOriginalText(Canvas canvas, int alpha) {

        textPaint.setColor(0xff666666);
        // The grey label fades out as the tint fades in. The two alphas always sum to 255.
        textPaint.setAlpha(255 - alpha);
        float x = getMeasuredWidth() / 2 - textBounds.width() / 2;
        // The baseline is the icon bottom plus the text height, so the label sits directly under
        // the icon.
        float y = iconBounds.bottom + textBounds.height();
        canvas.drawText(text, x, y, textPaint);
    }

    private void drawChangedText(Canvas canvas, int alpha) {
        textPaint.setColor(textColor);
        textPaint.setAlpha(alpha);

        float x = getMeasuredWidth() / 2 - textBounds.width() / 2;
        float y = iconBounds.bottom + textBounds.height();
        canvas.drawText(text, x, y, textPaint);
    }

    public void prepareBuffer(int alpha) {
        // A new view-sized bitmap and canvas are created on each call, sized from the measured
        // width and height.
        bufferBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(bufferBitmap);
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setColor(textColor);
        maskPaint.setAlpha(alpha);

        // Fills the icon square with the tint at the requested alpha.
        bufferCanvas.drawRect(iconBounds, maskPaint);

        // DST_IN keeps the filled square only where the icon has pixels, scaled by the icon's own
        // alpha. The result is a tinted silhouette of the icon.
        maskPaint.setXfermode(xfermode);
        // Full alpha here so only the icon's alpha masks the fill.
        maskPaint.setAlpha(255);
        bufferCanvas.drawBitmap(iconBitmap, null, iconBounds, maskPaint);
    }

    public void setViewAlpha(float alpha) {
        viewAlpha = alpha;
        refresh();
    }

    public void refresh() {
        // Calls invalidate on the main thread and postInvalidate elsewhere, so setViewAlpha can be
        // called from any thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The superclass state is wrapped under key_instance; onRestoreInstanceState unwraps the
        // same keys.
        bundle.putParcelable("key_instance", super.onSaveInstanceState());
        bundle.putFloat("key_alpha", viewAlpha);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            viewAlpha = bundle.getFloat("key_alpha");
            super.onRestoreInstanceState(bundle.getParcelable("key_instance"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }
}
