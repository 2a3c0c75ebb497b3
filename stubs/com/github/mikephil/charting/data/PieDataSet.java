// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting.data.PieDataSet), which the
// library is not served for. It keeps the slices and the drawing settings PayWayStatisticsActivity
// gives it, under the shrunk member names that the activity calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.i.d;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    final List<PieEntry> entries;
    final String label;
    boolean drawIcons = true;
    float sliceSpace;
    d iconsOffset = new d(0f, 0f);
    float selectionShift = 18f;
    int[] colors = {0xFF8CEAFF};

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
    }

    /** Whether icons are drawn on the slices. */
    public void a(boolean enabled) {
        drawIcons = enabled;
    }

    /** Space between slices, in dp. */
    public void c(float space) {
        sliceSpace = space;
    }

    /** Offset of the slice icons, in dp. */
    public void a(d offset) {
        iconsOffset = offset;
    }

    /** How far a highlighted slice moves out, in dp. */
    public void d(float shift) {
        selectionShift = shift;
    }

    /** Slice colours, used in entry order and repeated when there are more slices. */
    public void a(int[] colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
        }
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
