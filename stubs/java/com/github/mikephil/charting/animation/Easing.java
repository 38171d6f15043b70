// Stands in for MPAndroidChart's Easing (com.github.mikephil.charting.animation), which no registry
// serves: the easing curves the charts' animate calls take.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input < 0.5f ? 2f * input * input : 1f - (-2f * input + 2f) * (-2f * input + 2f) / 2f;
        }
    };
}
