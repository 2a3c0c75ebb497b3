// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components.Legend), which the
// library is not served for. It keeps the spacing and text settings PayWayStatisticsActivity gives
// it, under the shrunk member names the activity calls; PieChart draws it from them, always in the
// placement the activity asks for.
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

    public boolean drawInside;
    public float xEntrySpace = 6f;
    public float yEntrySpace;
    public float textSize = 10f;
    public int textColor = 0xFF000000;
    public float yOffset;

    /** The legend is always drawn as the caller places it: a column centred on the right. */
    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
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
