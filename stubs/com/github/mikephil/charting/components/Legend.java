// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components.Legend), which the
// library is not served for. It keeps the placement and text settings PayWayStatisticsActivity gives
// it, under the shrunk member names the activity calls; PieChart draws it from them.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendVerticalAlignment {
        CENTER
    }

    public enum LegendHorizontalAlignment {
        RIGHT
    }

    public enum LegendOrientation {
        VERTICAL
    }

    public LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.CENTER;
    public LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.RIGHT;
    public LegendOrientation orientation = LegendOrientation.VERTICAL;
    public boolean drawInside;
    public float xEntrySpace = 6f;
    public float yEntrySpace;
    public float textSize = 10f;
    public int textColor = 0xFF000000;
    public float yOffset;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    /** Whether the legend is drawn over the chart instead of beside it. */
    public void b(boolean inside) {
        drawInside = inside;
    }

    /** Space between a colour box and its label, in dp. */
    public void c(float space) {
        xEntrySpace = space;
    }

    /** Space between two entries, in dp. */
    public void d(float space) {
        yEntrySpace = space;
    }

    /** Label text size, in dp. */
    public void b(float size) {
        textSize = size;
    }

    /** Label text colour. */
    public void b(int color) {
        textColor = color;
    }

    /** Vertical offset of the legend, in dp. */
    public void a(float offset) {
        yOffset = offset;
    }
}
