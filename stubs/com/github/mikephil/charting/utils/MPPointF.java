// Stand-in for MPAndroidChart's MPPointF, which the library is not served for: an x/y offset in dp,
// as PayWayStatisticsActivity passes it.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public final float x;
    public final float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
