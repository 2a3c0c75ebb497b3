// Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting.animation.Easing), which the
// library is not served for: only the easing option PayWayStatisticsActivity names.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad;

        /**
         * Maps the elapsed share of an animation (0 to 1) to its progress.
         */
        public float apply(float input) {
            return input < 0.5f ? 2 * input * input : 1 - 2 * (1 - input) * (1 - input);
        }
    }
}
