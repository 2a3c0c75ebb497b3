// Stand-in for MPAndroidChart's PercentFormatter, which the library is not served for: writes a
// slice's share as "12.3 %".
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter {

    public String format(float percent) {
        return String.format(Locale.getDefault(), "%.1f %%", percent);
    }
}
