// Stands in for MPAndroidChart's BarData: the bar data sets of a bar chart and the bar width.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /** Width of each bar in x-axis units. */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Sets the bars side by side: the n-th entries of all sets form group n, groups start at fromX
     * and are one group width apart (each set's bar plus barSpace, then groupSpace).
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // There is no check on the set count here, so one set is still placed and no sets do
        // nothing; MPAndroidChart's throws a RuntimeException unless at least two sets are held.
        int sets = dataSets.size();
        int maxCount = 0;
        for (IBarDataSet set : dataSets) {
            maxCount = Math.max(maxCount, set.getEntryCount());
        }
        float groupWidth = sets * (barWidth + barSpace) + groupSpace;
        for (int n = 0; n < maxCount; n++) {
            float x = fromX + n * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : dataSets) {
                x += barSpace / 2f;
                if (n < set.getEntryCount()) {
                    set.getEntryForIndex(n).setX(x + barWidth / 2f);
                }
                x += barWidth + barSpace / 2f;
            }
        }
        notifyDataChanged();
    }
}
