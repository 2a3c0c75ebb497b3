// Stand-in for MPAndroidChart's point class (shrunk name com.github.mikephil.charting.i.d), which the
// library is not served for: an x/y offset in dp, as PayWayStatisticsActivity passes it.
package com.github.mikephil.charting.i;

public class d {

    public final float x;
    public final float y;

    public d(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
