/*
 * Records the view's last size from onSizeChanged so subclasses can draw from width and height. It
 * measures text with a paint of its own, so callers' drawing paints are left unchanged.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the hand-drawn views: keeps the current size in width and height (0 until the first
 * layout) and offers text measuring.
 */
public class BaseView extends View {
    protected int width;
    protected int height;
    /**
     * Used only by getTextRect; each call overwrites its text size.
     */
    private final Paint measurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    /**
     * Bounds of the text drawn at the given size in pixels.
     */
    public Rect getTextRect(String text, int textSize) {
        Rect rect = new Rect();
        measurePaint.setTextSize(textSize);
        // The bounds are of the drawn glyphs relative to a baseline at the origin, so top is
        // usually negative; a null text fails at text.length().
        measurePaint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }
}
