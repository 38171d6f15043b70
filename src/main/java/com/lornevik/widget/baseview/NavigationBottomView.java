/*
 * Draws num grey dots centred in the view, then one theme-coloured dot on top at the fractional
 * position current. setNum resets that dot to the first page and setRadio moves it; both ask for a
 * redraw.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lornevik.utils.ViewUtils;

/**
 * Page dots for a pager: setNum gives the number of pages, setRadio moves the theme-coloured dot
 * along with the scroll.
 */
public class NavigationBottomView extends BaseView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int num;
    /**
     * The page index plus the scroll fraction, for example 1.5 halfway between the second and
     * third page.
     */
    private float current;

    public NavigationBottomView(Context context) {
        this(context, null);
    }

    public NavigationBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNum(int num) {
        this.num = num;
        current = 0;
        invalidate();
    }

    /**
     * @param position page shown at the left edge, as in OnPageChangeListener.onPageScrolled
     * @param offset   how far (0..1) the next page has come in
     */
    public void setRadio(int position, float offset) {
        current = position + offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first layout or when there are no pages.
        if (num <= 0 || width == 0) {
            return;
        }
        float radius = 3 * getDensity();
        float gap = 12 * getDensity();
        float cy = height / 2f;
        // Centres the row of dots: with width 200 px, density 2 and num 4, the gap is 24 px, the
        // row spans 72 px and the first dot sits at x 64.
        float start = (width - gap * (num - 1)) / 2f;
        paint.setColor(Color.parseColor("#D8D8D8"));
        for (int i = 0; i < num; i++) {
            canvas.drawCircle(start + i * gap, cy, radius, paint);
        }
        paint.setColor(ViewUtils.getThemeParseColor());
        // The position is clamped to the last dot; in the example, current 1.5 puts the dot at 64
        // + 1.5 × 24 = 100.
        canvas.drawCircle(start + Math.min(current, num - 1) * gap, cy, radius, paint);
    }
}
