/*
 * RingChartView reads these for each segment's share of the ring and its colour.
 */
package com.lornevik.widget.baseview.ringChart;

/**
 * One segment of a ring chart.
 */
public interface RingChartEntity {
    float getValue();

    String getName();

    /**
     * The segment colour, or 0 to take the chart's colour list.
     */
    int getColor();
}
