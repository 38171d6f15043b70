/*
 * Both startScroll overloads pass mDuration to Scroller, so the time of every scroll is fixed.
 * setmDuration changes it for later scrolls only.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A Scroller whose every scroll takes the same time, set with setmDuration, whatever the distance.
 * Put into a ViewPager to set its page-change speed.
 */
public class FixedSpeedScroller extends Scroller {
    /**
     * In milliseconds; 250 until setmDuration is called.
     */
    private int mDuration = 250;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setmDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored, and that is what holds every scroll to mDuration.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
