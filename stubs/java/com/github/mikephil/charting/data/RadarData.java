// Stands in for MPAndroidChart's RadarData: the polygons of a radar chart.
package com.github.mikephil.charting.data;

public class RadarData extends ChartData<RadarDataSet> {
    public RadarData(RadarDataSet... dataSets) {
        super();
        for (RadarDataSet set : dataSets) {
            addDataSet(set);
        }
    }
}
