// Stands in for MPAndroidChart's RadarChart, which no registry serves: a web of spokes (one per
// entry index, labelled through the x axis formatter) with one polygon per data set, scaled to the
// y axis range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;

/**
 * Draws rings and spokes, then each data set's outline, from yMin at the centre to yMax at the
 * rim. Unlike the library, sets are never filled, values and selections are not drawn, and the web
 * cannot be rotated.
 */
public class RadarChart extends Chart<RadarData> {
    private final YAxis mYAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private int mWebColor = 0xff7a7a7a;
    private int mWebColorInner = 0xff7a7a7a;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /** Colour of the spokes. */
    public void setWebColor(int color) {
        mWebColor = color;
    }

    /** Colour of the rings between the spokes. */
    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    @Override
    protected void drawChart(Canvas canvas, float left, float top, float right, float bottom) {
        int spokes = 0;
        for (RadarDataSet set : mData.getDataSets()) {
            spokes = Math.max(spokes, set.getEntryCount());
        }
        float labelSize = mXAxis.getTextSize() * mDensity;
        float r = Math.min(right - left, bottom - top) / 2f - labelSize * 2f;
        float yMin = mYAxis.isAxisMinCustom() ? mYAxis.getAxisMinimum() : mData.getYMin();
        float yMax = mYAxis.isAxisMaxCustom() ? mYAxis.getAxisMaximum() : mData.getYMax();
        if (spokes < 3 || r <= 0 || yMax <= yMin) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float step = (float) (2 * Math.PI / spokes);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        int rings = Math.max(1, mYAxis.getLabelCount() - 1);
        mPaint.setColor(mWebColorInner);
        for (int ring = 1; ring <= rings; ring++) {
            canvas.drawPath(polygon(cx, cy, r * ring / rings, step, spokes, null, 0f, 1f), mPaint);
        }
        mPaint.setColor(mWebColor);
        for (int i = 0; i < spokes; i++) {
            double a = i * step - Math.PI / 2;
            canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * r, cy + (float) Math.sin(a) * r, mPaint);
        }
        for (RadarDataSet set : mData.getDataSets()) {
            Path path = polygon(cx, cy, r, step, set.getEntryCount(), set, yMin, yMax);
            mPaint.setColor(set.getColor(0));
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2 * mDensity);
            canvas.drawPath(path, mPaint);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(labelSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < spokes; i++) {
                double a = i * step - Math.PI / 2;
                float at = r + labelSize;
                canvas.drawText(mXAxis.getFormattedLabel(i), cx + (float) Math.cos(a) * at, cy + (float) Math.sin(a) * at + labelSize / 3f, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** A closed path through the spokes: at full radius, or at each entry's share of [yMin, yMax]. */
    private Path polygon(float cx, float cy, float r, float step, int count, RadarDataSet set, float yMin, float yMax) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float share = set == null ? 1f : (set.getEntryForIndex(i).getY() - yMin) / (yMax - yMin) * mPhaseY;
            double a = i * step - Math.PI / 2;
            float x = cx + (float) Math.cos(a) * r * share;
            float y = cy + (float) Math.sin(a) * r * share;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
