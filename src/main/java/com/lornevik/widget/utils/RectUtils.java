/*
 * Only a holder: TextRectFBean has public, mutable fields for a text grid and computes nothing.
 * Whoever fills it must keep the cell sizes, the line and column counts and the texts consistent.
 */
package com.lornevik.widget.utils;

import android.graphics.RectF;

import java.util.List;

/**
 * Layout data for drawing texts in a grid inside a rectangle.
 */
public class RectUtils {

    /**
     * Texts laid out lineNum by columnNum in rectF, each cell perWidth by perHeight; textTimes is
     * the gap between lines in text heights, and hasColorLine draws a colour mark of
     * singleTextWidth before each text.
     */
    public static class TextRectFBean {
        public List<String> texts;
        public RectF rectF;
        public float padding;
        public float textSize;
        public float perWidth;
        public float perHeight;
        public float textTimes;
        public float singleTextWidth;
        public int lineNum;
        public int columnNum;
        public boolean hasColorLine;
    }
}
