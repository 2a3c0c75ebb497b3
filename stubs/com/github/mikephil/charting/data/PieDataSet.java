// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting.data.PieDataSet), which the
// library is not served for. It keeps the slices and their colours, with the members that
// PayWayStatisticsActivity calls; the plain slices drawn here use none of its other settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    final List<PieEntry> entries;
    int[] colors = {0xFF8CEAFF};

    /** The label names the set in a legend of sets; the legend here lists the entries. */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
    }

    /** Whether icons are drawn on the slices; no slice has an icon here. */
    public void setDrawIcons(boolean enabled) {
    }

    /** Space between slices, in dp; the slices are drawn without gaps. */
    public void setSliceSpace(float space) {
    }

    /** Offset of the slice icons, in dp; no slice has an icon here. */
    public void setIconsOffset(MPPointF offset) {
    }

    /** How far a highlighted slice moves out, in dp; nothing is highlighted here. */
    public void setSelectionShift(float shift) {
    }

    /** Slice colours, used in entry order and repeated when there are more slices. */
    public void setColors(int[] colors) {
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
