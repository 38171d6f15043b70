// Stands in for MPAndroidChart's ValueFormatter: turns a value (a data value or an axis position)
// into the text a chart draws.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
