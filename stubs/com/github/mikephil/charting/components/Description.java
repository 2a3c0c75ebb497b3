// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components.Description),
// which the library is not served for: only whether it is shown.
package com.github.mikephil.charting.components;

public class Description {

    boolean enabled = true;

    /** Shows or hides the description. */
    public void a(boolean enabled) {
        this.enabled = enabled;
    }
}
