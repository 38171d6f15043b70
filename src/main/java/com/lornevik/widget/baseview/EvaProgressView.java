/*
 * Draws a bar split at its center: the left half uses the plus color with a rounded left end, and
 * the right half uses the minus color with a rounded right end. The scores are drawn in white.
 * setScore stores both scores and redraws. If either score is negative, only one label is centered
 * across the whole bar.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.lornevik.play.R;

public class EvaProgressView extends BaseView {
    private int scorePlus = 10;
    private int scoreMinus = 10;
    private int colorPlus;
    private int colorMinus;
    private int colorGray;
    private Paint paint;

    public EvaProgressView(Context context) {
        this(context, null);
    }

    public EvaProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorPlus = context.getResources().getColor(R.color.theme_bg_green);
        colorMinus = context.getResources().getColor(com.cyrevel.evaluation.trees.R.color.colorCore);
        colorGray = context.getResources().getColor(me.goldze.mvvmhabit.R.color.gray);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int halfHeight = height / 2;
        int leftWidth = halfHeight;
        paint.setColor(colorPlus);
        canvas.drawCircle(halfHeight, halfHeight, leftWidth, paint);
        // Left half runs from the inner edge of the left cap to the center.
        canvas.drawRect(halfHeight, 0, width / 2f, height, paint);

        paint.setColor(colorMinus);
        canvas.drawCircle(width - halfHeight, halfHeight, leftWidth, paint);
        // width - width / 2 is the center, so the right half meets the left one there.
        canvas.drawRect(width - (width / 2f), 0, width - halfHeight, height, paint);

        ////画文字
        float textSize = 12 * getDensity();
        paint.setTextSize(textSize);
        paint.setColor(Color.parseColor("#FFFFFF"));
        String textStr = "";
        // With both scores non-negative, each label is centered at a quarter point of the bar, one
        // in each half.
        if (scoreMinus >= 0 && scorePlus >= 0) {
            textStr = scorePlus + "";
            Rect textRect = getTextRect(textStr, (int) textSize);
            // y is the center plus half the text height, because drawText positions by baseline.
            canvas.drawText(textStr, (width / 4f) - (textRect.width() / 2f), (height / 2f) + (textRect.height() / 2f), paint);
            if (scoreMinus > 0)
                textStr = scoreMinus + "";
            else
                textStr = scoreMinus + "";
            Rect textRect2 = getTextRect(textStr, (int) textSize);
            canvas.drawText(textStr, (width * 3f / 4f) - (textRect2.width() / 2), (height / 2f) + (textRect2.height() / 2f), paint);
        } else {
            // Single label: "0" when both are negative, otherwise whichever score is non-negative;
            // for example, plus -1 and minus 4 show "4".
            if (scoreMinus < 0 && scorePlus < 0) {
                textStr = "0";
            } else if (scorePlus < 0) {
                textStr = scoreMinus + "";
            } else if (scoreMinus < 0) {
                textStr = scorePlus + "";
            }
            Rect textRect = getTextRect(textStr, (int) (textSize));
            canvas.drawText(textStr, (width / 2f) - (textRect.width() / 2f), (height / 2f) + (textRect.height() / 2f), paint);

        }
    }

    public void setScore(int scorePlus, int scoreMinus) {
        this.scorePlus = scorePlus;
        this.scoreMinus = scoreMinus;
        // No redraw is requested while width is still 0.
        if (width != 0) {
            invalidate();
        }
    }

}
