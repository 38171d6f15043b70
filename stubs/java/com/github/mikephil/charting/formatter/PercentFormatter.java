// Stands in for MPAndroidChart's PercentFormatter: one decimal and a " %" sign, the sign only when
// the pie chart shows percent values.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");
    private final PieChart pieChart;

    public PercentFormatter(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        String text = format.format(value);
        // MPAndroidChart's always appends " %" here and checks the chart only in getPieLabel.
        return pieChart == null || pieChart.isUsePercentValuesEnabled() ? text + " %" : text;
    }
}
