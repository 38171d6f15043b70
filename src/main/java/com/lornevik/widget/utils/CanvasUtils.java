/*
 * Draws onto an Android Canvas with either a supplied Paint or a new one. drawCorner strokes and
 * then fills a shape built by PathUtils.getCorner. drawHorTextList lays strings out as a grid of
 * rows and columns, optionally putting a short colored line before each string. When the caller's
 * Paint is borrowed, drawCorner restores its style and stroke width afterwards, and
 * drawHorTextList restores its text size and color; any other property changed while drawing keeps
 * its new value.
 */
package com.lornevik.widget.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class CanvasUtils {


    /**
     * 圆角
     *
     * @param rectF
     * @param radius
     * @param paint
     */
    public static void drawCorner(Canvas canvas, RectF rectF, int radius, float strokeWidth, int strokeColor, int solidColor, Paint paint) {
        // The fill is drawn second, over a stroke centered on the path, so with an opaque
        // solidColor only the outer half of strokeWidth stays visible. A radius of 0 or less gives
        // a plain rectangle.
        if (canvas == null || rectF == null)
            return;
        float stroke = 0;
        Paint.Style styleOld = null;
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(strokeWidth);
        } else {
            // Saves the caller's width and style so they can be put back at the end; for a freshly
            // made Paint, stroke stays 0 and styleOld stays null.
            stroke = paint.getStrokeWidth();
            styleOld = paint.getStyle();
            paint.setStrokeWidth(strokeWidth);
        }
        Path path = PathUtils.getCorner(rectF, radius);
        //画边框
        paint.setStyle(Paint.Style.STROKE);
        //边框颜色
        paint.setColor(strokeColor);
        canvas.drawPath(path, paint);
        //画实心
        paint.setStyle(Paint.Style.FILL);
        //实心颜色
        paint.setColor(solidColor);
        canvas.drawPath(path, paint);

        if (styleOld != null) {
            paint.setStyle(styleOld);
        }
        paint.setStrokeWidth(stroke);
    }

    /**
     * Text index is columnIndex + lineIndex * columnNum, so with columnNum 3 the string at index 4
     * lands in row 1, column 1. Only lineNum * columnNum cells are visited: extra texts are
     * skipped, and missing ones leave cells empty. Colors cycle by index % colors.length and fall
     * back to gray when none are given.
     */
    public static void drawHorTextList(Canvas canvas, RectUtils.TextRectFBean textListBean, int[] colors, Paint paint) {
        if (canvas == null || textListBean == null || textListBean.texts == null)
            return;
        // A negative padding is clamped to 0 on the passed bean itself, so the change stays after
        // this call.
        if (textListBean.padding < 0) {
            textListBean.padding = 0;
        }
        if (null == colors || 0 == colors.length) {
            colors = new int[]{Color.GRAY};
        }
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextSize(textListBean.textSize);
        }
        //记住旧状态
        float oldStrokeWidth = paint.getStrokeWidth();
        int oldColor = paint.getColor();
        float oldTextSize = paint.getTextSize();
        //两行间的距离
        float lineInsertHeight = textListBean.perHeight * (textListBean.textTimes + 1);
        //画线 设置画笔属性
        paint.setStrokeWidth(textListBean.perHeight / 4);
        paint.setTextSize(textListBean.textSize);
        // Baselines step by perHeight * (textTimes + 1); with padding 5, top 0, perHeight 20 and
        // textTimes 1 they fall at 25, 65 and 105. Both branches give the same value for row 0.
        for (int lineIndex = 0; lineIndex < textListBean.lineNum; lineIndex++) {
            float baseLineY;
            if (lineIndex == 0) {
                baseLineY = textListBean.padding + textListBean.rectF.top + textListBean.perHeight;
            } else {
                baseLineY = textListBean.padding + textListBean.rectF.top + textListBean.perHeight + lineIndex * lineInsertHeight;
            }
            // The colored line sits a third of perHeight above the baseline, about 6.7 for
            // perHeight 20.
            float preLineY = baseLineY - textListBean.perHeight / 3;
            for (int columnIndex = 0; columnIndex < textListBean.columnNum; columnIndex++) {
                int index = columnIndex + lineIndex * textListBean.columnNum;
                if (textListBean.texts.size() > index) {
                    paint.setColor(colors[index % colors.length]);
                    String text = textListBean.texts.get(index);
                    float my_x = textListBean.padding + columnIndex * textListBean.perWidth + textListBean.rectF.left;
                    //是否有线
                    if (textListBean.hasColorLine) {
                        paint.setStrokeWidth(textListBean.perHeight / 4);
                        canvas.drawLine(my_x, preLineY, my_x + textListBean.singleTextWidth, preLineY, paint);
                        // Text starts half a singleTextWidth past the end of the line, leaving a
                        // gap after it.
                        my_x = my_x + textListBean.singleTextWidth * 1.5f;
                    }

                    //画文字
                    paint.setStrokeWidth(oldStrokeWidth);
                    canvas.drawText(text, my_x, baseLineY, paint);
                }
            }
        }
        //还原旧状态
        paint.setTextSize(oldTextSize);
        paint.setColor(oldColor);
    }
}
