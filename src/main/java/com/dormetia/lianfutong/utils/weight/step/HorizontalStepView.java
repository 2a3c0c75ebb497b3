/*
 * Draws a horizontal progress strip on a Canvas, giving each StepItem an equal-width cell with a
 * numbered circle, its name below and a line from the previous circle. setSteps and setCurrentStep
 * store a value and invalidate, and onDraw repaints everything from the fields. setTextSize
 * converts sp to pixels and requests layout, because onMeasure derives the height from that size.
 * The colour setters only store values that the next onDraw reads. One Paint is shared, so onDraw
 * sets colour, style and stroke width before each shape.
 */
package com.dormetia.lianfutong.utils.weight.step;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of numbered step circles joined by lines, each with its label below. Reached steps (state
 * 1) and the lines into them take the completed colours; the current step (1-based) gets a ring.
 */
public class HorizontalStepView extends View {

    /**
     * May be set to null through setSteps; onDraw then counts zero steps and draws nothing.
     */
    private List<StepItem> steps = new ArrayList<>();
    /**
     * 1-based: the default 0, or any value outside 1..count, matches no index in onDraw, so no
     * ring is drawn.
     */
    private int currentStep;
    private float textSizePx;
    private int completedTextColor = Color.BLACK;
    private int uncompletedTextColor = Color.GRAY;
    private int completedLineColor = Color.BLACK;
    private int uncompletedLineColor = Color.LTGRAY;
    private int completedCircleColor = Color.BLACK;
    private int uncompletedCircleColor = Color.LTGRAY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(12);
    }

    public HorizontalStepView setSteps(List<StepItem> steps) {
        this.steps = steps;
        invalidate();
        return this;
    }

    public HorizontalStepView setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        invalidate();
        return this;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /** Label size in sp. */
    public HorizontalStepView setTextSize(int sp) {
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        requestLayout();
        return this;
    }

    public HorizontalStepView setCompletedTextColor(int color) {
        completedTextColor = color;
        return this;
    }

    public HorizontalStepView setUncompletedTextColor(int color) {
        uncompletedTextColor = color;
        return this;
    }

    public HorizontalStepView setCompletedLineColor(int color) {
        completedLineColor = color;
        return this;
    }

    public HorizontalStepView setUncompletedLineColor(int color) {
        uncompletedLineColor = color;
        return this;
    }

    public HorizontalStepView setCompletedCircleColor(int color) {
        completedCircleColor = color;
        return this;
    }

    public HorizontalStepView setUncompletedCircleColor(int color) {
        uncompletedCircleColor = color;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is four label heights plus vertical padding: with textSizePx 24 and no padding it
        // asks for 96 px. That covers the circle, the ring and the label line that onDraw places
        // below them.
        int height = (int) (textSizePx * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = steps == null ? 0 : steps.size();
        if (count == 0) {
            return;
        }
        // Each step gets an equal share of the content width: with 400 px and 4 steps, the centres
        // fall at 50, 150, 250 and 350 px.
        float cellWidth = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / count;
        float radius = textSizePx * 0.8f;
        // With textSizePx 24, radius is 19.2 and the centre sits 28.8 px below the top padding,
        // which leaves room above for the ring of 1.4 radii.
        float centerY = getPaddingTop() + radius * 1.5f;
        paint.setTextSize(textSizePx);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            // Only state 1 counts as reached; every other value takes the uncompleted colours.
            boolean reached = steps.get(i).getState() == 1;
            float centerX = getPaddingLeft() + cellWidth * (i + 0.5f);
            // Step 0 has no line. The line into step i runs from the edge of the previous circle
            // to the edge of this one (69.2 to 130.8 px for the second step in the example) and
            // takes this step's colour.
            if (i > 0) {
                paint.setColor(reached ? completedLineColor : uncompletedLineColor);
                paint.setStrokeWidth(radius / 4);
                canvas.drawLine(centerX - cellWidth + radius, centerY, centerX - radius, centerY, paint);
            }
            paint.setColor(reached ? completedCircleColor : uncompletedCircleColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);
            // The ring keeps the circle's colour. Style goes back to FILL afterwards so the text
            // drawn next is filled.
            if (i == currentStep - 1) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 4);
                canvas.drawCircle(centerX, centerY, radius * 1.4f, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(i + 1), centerX, centerY + textSizePx / 3, paint);
            paint.setColor(reached ? completedTextColor : uncompletedTextColor);
            // The label baseline is 1.5 radii below the centre plus one text height; with the
            // example numbers that is 81.6 px, inside the 96 px measured height.
            canvas.drawText(steps.get(i).getName(), centerX, centerY + radius * 1.5f + textSizePx, paint);
        }
    }
}
