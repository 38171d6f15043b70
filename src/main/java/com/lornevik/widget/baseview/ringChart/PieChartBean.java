/*
 * A plain immutable RingChartEntity holding a value, a name and a colour.
 */
package com.lornevik.widget.baseview.ringChart;

public class PieChartBean implements RingChartEntity {
    private final float value;
    private final String name;
    private final int color;

    public PieChartBean(float value, String name) {
        // Colour 0 leaves the segment's colour to the chart's colour list.
        this(value, name, 0);
    }

    public PieChartBean(float value, String name, int color) {
        this.value = value;
        this.name = name;
        this.color = color;
    }

    @Override
    public float getValue() {
        return value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getColor() {
        return color;
    }
}
