// Stands in for MPAndroidChart's PieData: the one data set of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super();
        addDataSet(dataSet);
    }

    /** Sum of the slice values (as drawn: absolute). */
    public float getYValueSum() {
        float sum = 0f;
        for (PieDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                sum += Math.abs(set.getEntryForIndex(i).getY());
            }
        }
        return sum;
    }
}
