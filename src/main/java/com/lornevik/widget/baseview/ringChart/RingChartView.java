/*
 * Each setter stores its input and asks for a redraw; onDraw derives everything else from the view
 * size each time. The ring is a stroked arc in a square fitted to the smaller side, and the
 * segments follow the data order. The text is drawn last, in the centre, with the same paint
 * switched to fill.
 */
package com.lornevik.widget.baseview.ringChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.lornevik.widget.baseview.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring split into segments in proportion to their values, starting at the top and going
 * clockwise, with a title and the total number in the middle. A segment takes its own colour, or
 * else the colour list in turn. With no data or only zero values a grey ring is drawn.
 */
public class RingChartView extends BaseView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    /**
     * A private copy made by setData, so later changes to the caller's list do not reach the
     * chart.
     */
    private List<RingChartEntity> data = new ArrayList<>();
    /**
     * Segment i with no colour of its own takes entry i modulo the list length.
     */
    private int[] colorList = {Color.parseColor("#00DA68"), Color.parseColor("#FF7250"),
            Color.parseColor("#418DEC"), Color.parseColor("#FFC53D")};
    private String title = "";
    private String totalNumText = "";
    private boolean showTotalNum;

    public RingChartView(Context context) {
        this(context, null);
    }

    public RingChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextTitle(String title) {
        this.title = title == null ? "" : title;
        invalidate();
    }

    /**
     * @param show false hides the number
     */
    public void setTotalNumText(int totalNum, boolean show) {
        this.totalNumText = String.valueOf(totalNum);
        this.showTotalNum = show;
        invalidate();
    }

    public void setColorList(int[] colorList) {
        // A null or empty array keeps the current list, so the modulo in onDraw never divides by
        // zero.
        if (colorList != null && colorList.length > 0) {
            this.colorList = colorList;
        }
        invalidate();
    }

    public void setData(List<? extends RingChartEntity> data) {
        this.data = data == null ? new ArrayList<RingChartEntity>() : new ArrayList<RingChartEntity>(data);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (width == 0 || height == 0) {
            return;
        }
        // The stroke is an eighth of the smaller side and the radius runs to the stroke's middle,
        // so the ring's outer edge touches that side: for 200 by 160, the stroke is 20, the radius
        // 70 and the outer edge 80 from the centre.
        float stroke = Math.min(width, height) / 8f;
        float radius = Math.min(width, height) / 2f - stroke / 2f;
        float cx = width / 2f;
        float cy = height / 2f;
        ringRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);

        float sum = 0;
        for (RingChartEntity entity : data) {
            // Negative values count as zero, both in this sum and in the sweeps below.
            sum += Math.max(0, entity.getValue());
        }
        if (sum <= 0) {
            paint.setColor(Color.parseColor("#E5E5E5"));
            canvas.drawArc(ringRect, 0, 360, false, paint);
        } else {
            // -90 degrees is the top of the circle, and drawArc angles grow clockwise.
            float start = -90;
            for (int i = 0; i < data.size(); i++) {
                RingChartEntity entity = data.get(i);
                // Example: values 3 and 1 give a sum of 4 and sweeps of 270 and 90, with the
                // second starting at 180.
                float sweep = Math.max(0, entity.getValue()) / sum * 360f;
                // The index counts every entry, zero-valued ones too, so each colour stays tied to
                // its position in the data.
                int color = entity.getColor() != 0 ? entity.getColor() : colorList[i % colorList.length];
                paint.setColor(color);
                canvas.drawArc(ringRect, start, sweep, false, paint);
                start += sweep;
            }
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#333333"));
        float density = getDensity();
        // The number is shown only when requested and set; until setTotalNumText is called it is
        // empty text.
        boolean hasNum = showTotalNum && totalNumText.length() > 0;
        if (hasNum) {
            paint.setTextSize(20 * density);
            paint.setFakeBoldText(true);
            Rect numRect = textBounds(totalNumText);
            // With no title the number is centred vertically on cy; with a title its baseline sits
            // on cy and the title goes below it.
            canvas.drawText(totalNumText, cx - numRect.width() / 2f,
                    title.isEmpty() ? cy + numRect.height() / 2f : cy, paint);
            paint.setFakeBoldText(false);
        }
        if (!title.isEmpty()) {
            paint.setTextSize(12 * density);
            paint.setColor(Color.parseColor("#999999"));
            Rect titleRect = textBounds(title);
            // Below the number, the title's baseline is one text height plus 6 dp under the
            // centre; on its own, the title is centred on cy.
            float y = hasNum ? cy + titleRect.height() + 6 * density : cy + titleRect.height() / 2f;
            canvas.drawText(title, cx - titleRect.width() / 2f, y, paint);
        }
    }

    /**
     * Measures with the drawing paint, so the text size and bold setting chosen just before apply.
     */
    private Rect textBounds(String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }
}
