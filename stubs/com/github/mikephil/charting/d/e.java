// Stand-in for MPAndroidChart's percent value formatter (shrunk name com.github.mikephil.charting.d.e),
// which the library is not served for: writes a slice's share as "12.3 %".
package com.github.mikephil.charting.d;

import java.util.Locale;

public class e {

    public String format(float percent) {
        return String.format(Locale.getDefault(), "%.1f %%", percent);
    }
}
