// Stands in for MPAndroidChart's BarChart, which no registry serves: bars of each data set over the
// x axis, scaled to the left axis range, with x labels, values and limit lines drawn plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mDrawGridBackground = false;
    private boolean mDrawBarShadow = false;
    private boolean mDrawBorders = false;
    private int mBorderColor = 0xff000000;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mHighlightFullBarEnabled = false;
    private int mMaxVisibleCount = 100;
    private boolean mFitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /**
     * The right axis is never drawn or used for scaling here; the library draws it unless it is
     * disabled.
     */
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    /**
     * Drag, scale, pinch, double-tap and full-bar highlight settings are only stored here, as this
     * stub handles no touch; the library's chart pans, zooms and highlights by touch.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    /** Values are drawn only while no more than this many entries are shown. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** true: half a bar of room is left at both ends of the x range. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    /** Shows the whole chart; there is no zoom to undo here. */
    public void fitScreen() {
        invalidate();
    }

    @Override
    protected void drawChart(Canvas canvas, float left, float top, float right, float bottom) {
        float half = mData.getBarWidth() / 2f;
        float xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin() - half - (mFitBars ? half : 0f);
        float xMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax() + half + (mFitBars ? half : 0f);
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        float yMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum()
                : mData.getYMax() + (mData.getYMax() - yMin) * mAxisLeft.getSpaceTop() / 100f;
        float labelSize = mXAxis.getTextSize() * mDensity;
        bottom -= labelSize * 1.5f;
        if (xMax <= xMin || yMax <= yMin || right <= left || bottom <= top) {
            return;
        }
        float sx = (right - left) / (xMax - xMin);
        float sy = (bottom - top) / (yMax - yMin);

        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(0xfff0f0f0);
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
        boolean drawValues = mData.getEntryCount() <= mMaxVisibleCount;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = left + (e.getX() - half - xMin) * sx;
                float r = left + (e.getX() + half - xMin) * sx;
                float t = bottom - (e.getY() * mPhaseY - yMin) * sy;
                float b = bottom - (0f - yMin) * sy;
                if (mDrawBarShadow) {
                    mPaint.setColor(0x22000000);
                    canvas.drawRect(l, top, r, bottom, mPaint);
                }
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(l, Math.min(t, b), r, Math.max(t, b), mPaint);
                if (drawValues && set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(set.getValueTextSize() * mDensity);
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(formatValue(set, e.getY()), (l + r) / 2f, Math.min(t, b) - 2 * mDensity, mPaint);
                }
                // One label is drawn under each entry of the first data set; the library spaces
                // its x labels by axis interval instead.
                if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() && s == 0) {
                    mPaint.setColor(mXAxis.getTextColor());
                    mPaint.setTextSize(labelSize);
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mXAxis.getFormattedLabel(e.getX()), (l + r) / 2f, bottom + labelSize * 1.2f, mPaint);
                }
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            float y = bottom - (line.getLimit() - yMin) * sy;
            mPaint.setColor(line.getLineColor());
            mPaint.setStrokeWidth(line.getLineWidth() * mDensity);
            canvas.drawLine(left, y, right, y, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(line.getTextSize() * mDensity);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(line.getLabel(), right, y - 2 * mDensity, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
        }
        mPaint.setStrokeWidth(mDensity);
        // Grid lines split the plot height evenly and get no y labels; the library puts them at
        // rounded axis values and labels them.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            float[] dash = mAxisLeft.getGridDash();
            mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
            mPaint.setColor(0xffdddddd);
            int count = Math.max(2, mAxisLeft.getLabelCount());
            for (int i = 0; i < count; i++) {
                float y = bottom - (bottom - top) * i / (count - 1);
                canvas.drawLine(left, y, right, y, mPaint);
            }
            mPaint.setPathEffect(null);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(left, bottom, right, bottom, mPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(left, top, left, bottom, mPaint);
        }
        if (mDrawBorders) {
            mPaint.setColor(mBorderColor);
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
    }
}
