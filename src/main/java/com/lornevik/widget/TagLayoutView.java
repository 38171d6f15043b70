/*
 * Measures and places children in rows that wrap. onMeasure walks the visible children to find the
 * widest row and the sum of the row heights. onLayout walks them again in the same order, with the
 * same wrap test, to give each child its position. Both passes read only the measured sizes, so
 * onLayout relies on onMeasure having run first. GONE children take neither space nor a gap.
 */
package com.lornevik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new line when a child no longer fits, with a
 * small gap between children and between lines.
 */
public class TagLayoutView extends ViewGroup {
    /**
     * Gap in pixels, 6 dp: with density 2 it is 12 px, used between neighbours in a row and
     * between rows.
     */
    private final int gap;

    public TagLayoutView(Context context) {
        this(context, null);
    }

    public TagLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width sets no limit, so all children stay on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // A row is closed only when it already holds a child, so a child wider than the whole
            // width still gets a row of its own rather than being dropped.
            if (!unbounded && lineWidth > 0 && lineWidth + gap + cw > available) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + gap;
                lineWidth = 0;
                lineHeight = 0;
            }
            // Example: available 100, gap 12, widths 40, 40 and 30: row one is 40+12+40 = 92;
            // since 92+12+30 > 100, the third child starts row two at 30.
            lineWidth += (lineWidth > 0 ? gap : 0) + cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // The loop never closes the last row, so its width and height are added here, with no gap
        // after it.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        int w = usedWidth + getPaddingLeft() + getPaddingRight();
        int h = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // This matches the test in onMeasure, because x already includes the gap after the
            // previous child and available is the right inner edge.
            if (x > getPaddingLeft() && x + cw > available) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + gap;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
