// Stands in for MPAndroidChart's RadarEntry: one value on a radar axis (the axis is its index in
// the data set).
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value);
    }
}
