/*
 * Adds only setCenterText, which puts its text into RingChartView's title; drawing and everything
 * else are inherited.
 */
package com.lornevik.widget.baseview.ringChart;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ring chart where each segment brings its own colour; the middle text is set with
 * setCenterText.
 */
public class RingChartViewNew extends RingChartView {

    public RingChartViewNew(Context context) {
        this(context, null);
    }

    public RingChartViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(String text) {
        setTextTitle(text);
    }
}
