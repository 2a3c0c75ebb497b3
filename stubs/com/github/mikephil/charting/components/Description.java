// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components.Description),
// which the library is not served for. No description text is set anywhere, so none is drawn.
package com.github.mikephil.charting.components;

public class Description {

    /** Shows or hides the description. */
    public void a(boolean enabled) {
    }
}
