// Stands in for MPAndroidChart's PieChart, which no registry serves: a pie (or ring) of the data
// set's slices with values, labels and centre text; a tap selects the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Draws the first data set as slices clockwise from mRotationAngle, scaling each sweep by mPhaseY,
 * and maps a tap's angle back to a slice index. Unlike the library, dragging never rotates the pie
 * and the see-through ring is never drawn, so setRotationEnabled and setTransparentCircleRadius
 * only store values.
 */
public class PieChart extends Chart<PieData> {
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private boolean mDrawEntryLabels = true;
    private boolean mUsePercentValues = false;
    private boolean mRotationEnabled = true;
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mHoleColor = Color.WHITE;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private float mRotationAngle = 270f;
    private final RectF mCircle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** true: slice values are shown as percent of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Radius of the see-through ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /** For a pie the highlight's x is the slice index. */
    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        PieDataSet set = mData == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
        int index = (int) h.getX();
        return set == null || index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        // Tapping the slice that is already selected selects it again here, whereas a tap on the
        // highlighted value in the library clears the selection.
        if (event.getAction() == MotionEvent.ACTION_UP && mHighlightPerTapEnabled) {
            performClick();
            int index = sliceAt(event.getX(), event.getY());
            if (index < 0) {
                highlightValue(-1, 0, true);
            } else {
                highlightValue(index, 0, true);
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Index of the slice under a point, or -1 outside the pie or in the hole. */
    private int sliceAt(float x, float y) {
        float cx = mCircle.centerX();
        float cy = mCircle.centerY();
        float r = mCircle.width() / 2f;
        double dist = Math.hypot(x - cx, y - cy);
        if (r <= 0 || dist > r || (mDrawHole && dist < r * mHoleRadiusPercent / 100f)) {
            return -1;
        }
        double angle = Math.toDegrees(Math.atan2(y - cy, x - cx));
        angle = ((angle - mRotationAngle) % 360 + 360) % 360;
        PieDataSet set = mData.getDataSetByIndex(0);
        float total = mData.getYValueSum();
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0 ? 0 : Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            if (angle >= start && angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }

    @Override
    protected void drawChart(Canvas canvas, float left, float top, float right, float bottom) {
        PieDataSet set = mData.getDataSetByIndex(0);
        float shift = set.getSelectionShift() * mDensity;
        float r = Math.min(right - left, bottom - top) / 2f - shift;
        if (r <= 0) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        mCircle.set(cx - r, cy - r, cx + r, cy + r);
        float total = mData.getYValueSum();
        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total == 0 ? 0 : Math.abs(e.getY()) / total * 360f * mPhaseY;
            float mid = (float) Math.toRadians(angle + sweep / 2f);
            float s = isHighlighted(0, e) ? shift : 0f;
            RectF oval = new RectF(mCircle);
            oval.offset((float) Math.cos(mid) * s, (float) Math.sin(mid) * s);
            mPaint.setColor(set.getColor(i));
            float gap = Math.min(sweep, set.getSliceSpace() * mDensity / r * 57.3f);
            canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, mPaint);
            drawSliceTexts(canvas, set, e, total, mid, cx, cy, r);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, r * mHoleRadiusPercent / 100f, mPaint);
            if (mDrawCenterText && mCenterText.length() > 0) {
                mPaint.setColor(mCenterTextColor);
                mPaint.setTextSize(12f * mDensity);
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Spans and wrapping are dropped: the text is split only at line breaks and drawn
                // at a fixed 12 dp. The library lays out the CharSequence with its spans and wraps
                // it inside the hole.
                String[] lines = mCenterText.toString().split("\n");
                float lineHeight = mPaint.getTextSize() * 1.2f;
                float y = cy - lineHeight * (lines.length - 1) / 2f;
                for (String line : lines) {
                    canvas.drawText(line, cx, y, mPaint);
                    y += lineHeight;
                }
            }
        }
    }

    private void drawSliceTexts(Canvas canvas, PieDataSet set, PieEntry e, float total, float mid, float cx, float cy, float r) {
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (set.isDrawValuesEnabled()) {
            float value = mUsePercentValues && total != 0 ? Math.abs(e.getY()) / total * 100f : e.getY();
            // OUTSIDE_SLICE text is just placed beyond the rim with no connecting line, unlike the
            // library, which draws the value line out to it.
            float at = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE ? r * (1f + set.getValueLinePart2Length() / 4f) : r * 0.75f;
            mPaint.setColor(set.getValueTextColor());
            mPaint.setTextSize(set.getValueTextSize() * mDensity);
            canvas.drawText(formatValue(set, value), cx + (float) Math.cos(mid) * at, cy + (float) Math.sin(mid) * at, mPaint);
        }
        if (mDrawEntryLabels && e.getLabel() != null) {
            float at = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE ? r * (1f + set.getValueLinePart2Length() / 4f) : r * 0.75f;
            mPaint.setColor(mEntryLabelColor);
            mPaint.setTextSize(mEntryLabelTextSize * mDensity);
            canvas.drawText(e.getLabel(), cx + (float) Math.cos(mid) * at, cy + (float) Math.sin(mid) * at + mPaint.getTextSize(), mPaint);
        }
    }
}
