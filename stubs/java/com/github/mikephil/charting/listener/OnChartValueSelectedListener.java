// Stands in for MPAndroidChart's OnChartValueSelectedListener: told when a chart value is selected
// (by a tap or by highlightValue with callListener) or the selection is cleared.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
