// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts.PieChart), which the
// library is not served for. A plain view that keeps the data it is given and draws plain slices,
// the hole, the percent values and a legend; the members are those PayWayStatisticsActivity calls,
// under the shrunk names it uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = 0xFFFFFFFF;
    private int transparentCircleColor = 0xFFFFFFFF;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private float phase = 1f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Extra space around the chart, in dp: left, top, right, bottom. */
    public void a(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    /** Fling is not simulated here; the value is accepted and not used. */
    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the chart radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** No centre text is set anywhere, so there is nothing to draw for it. */
    public void setDrawCenterText(boolean enabled) {
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** Touch rotation is not simulated here. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** Tap highlighting is not simulated here. */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /** Grows the slices in over the given milliseconds with the easing. */
    public void a(int durationMillis, final Easing.EasingOption easing) {
        final long start = System.currentTimeMillis();
        final long duration = Math.max(1, durationMillis);
        phase = 0f;
        post(new Runnable() {
            @Override
            public void run() {
                float elapsed = Math.min(1f, (System.currentTimeMillis() - start) / (float) duration);
                phase = easing.apply(elapsed);
                invalidate();
                if (elapsed < 1f) {
                    postOnAnimation(this);
                }
            }
        });
    }

    /** Labels are written in the legend only. */
    public void setDrawEntryLabels(boolean enabled) {
    }

    /** Highlights the given entries; null clears every highlight, and none is drawn here. */
    public void a(PieEntry[] highlighted) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing at all, whereas MPAndroidChart writes its no-data
        // text in the middle of the view.
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += Math.max(0f, entry.getValue());
        }
        float density = getResources().getDisplayMetrics().density;
        float legendWidth = drawLegend(canvas, set, density);
        float left = offsetLeft * density;
        float top = offsetTop * density;
        float right = getWidth() - offsetRight * density - legendWidth;
        float bottom = getHeight() - offsetBottom * density;
        float size = Math.min(right - left, bottom - top);
        if (size <= 0) {
            return;
        }
        float cx = left + (right - left) / 2;
        float cy = top + (bottom - top) / 2;
        float radius = size / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        if (total > 0f) {
            for (int i = 0; i < entries.size(); i++) {
                float sweep = Math.max(0f, entries.get(i).getValue()) / total * 360f * phase;
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, paint);
                angle += sweep;
            }
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        if (total > 0f) {
            drawValues(canvas, entries, total, cx, cy, radius, density);
        }
    }

    private void drawValues(Canvas canvas, List<PieEntry> entries, float total, float cx, float cy,
                            float radius, float density) {
        paint.setColor(data.getValueTextColor());
        paint.setTextSize(data.getValueTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        float textRadius = (radius + inner) / 2;
        float angle = rotationAngle;
        for (PieEntry entry : entries) {
            float value = Math.max(0f, entry.getValue());
            float sweep = value / total * 360f * phase;
            if (value > 0f) {
                float shown = usePercentValues ? value / total * 100f : value;
                String text = data.getFormatter() == null ? String.valueOf(shown)
                        : data.getFormatter().format(shown);
                double middle = Math.toRadians(angle + sweep / 2);
                canvas.drawText(text, cx + (float) Math.cos(middle) * textRadius,
                        cy + (float) Math.sin(middle) * textRadius, paint);
            }
            angle += sweep;
        }
    }

    /**
     * Draws one colour box and label per entry down the right side, centred vertically, and
     * returns the width it takes.
     */
    private float drawLegend(Canvas canvas, PieDataSet set, float density) {
        List<PieEntry> entries = set.getEntries();
        paint.setTextSize(legend.textSize * density);
        paint.setTextAlign(Paint.Align.LEFT);
        float box = legend.textSize * density;
        float gap = legend.xEntrySpace * density + box / 2;
        float line = box + legend.yEntrySpace * density;
        float textWidth = 0f;
        for (PieEntry entry : entries) {
            textWidth = Math.max(textWidth, paint.measureText(entry.getLabel() == null ? "" : entry.getLabel()));
        }
        float width = box + gap + textWidth + box;
        float x = getWidth() - width;
        float y = (getHeight() - line * entries.size()) / 2 + legend.yOffset * density;
        for (int i = 0; i < entries.size(); i++) {
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y, x + box, y + box, paint);
            paint.setColor(legend.textColor);
            canvas.drawText(entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel(),
                    x + box + gap, y + box, paint);
            y += line;
        }
        return legend.drawInside ? 0f : width;
    }
}
