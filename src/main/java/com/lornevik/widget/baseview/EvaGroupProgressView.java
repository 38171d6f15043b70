/*
 * Draws a pill-shaped bar whose filled length shows a score against an automatically chosen scale,
 * with the signed score printed to the right of the bar. setScore stores a sign flag and the
 * score, then redraws. onDraw takes width, height, getDensity and getTextRect from BaseView. The
 * track uses the gray color, while the fill and text take the plus or minus colors according to
 * the sign flag; the color setters only store values, which appear on the next draw.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.cyrevel.evaluation.trees.R;

public class EvaGroupProgressView extends BaseView {
    /**
     * Chooses fill color, text color and the sign prefix; score itself is not negated.
     */
    private boolean isPlus;
    private int score = 10;
    private int colorPlus;
    private int colorMinus;
    private int colorGray;
    private int colorTextPlus;
    private int colorTextMinus;
    private Paint paint;

    public EvaGroupProgressView(Context context) {
        this(context, null);
    }

    public EvaGroupProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorPlus = context.getResources().getColor(R.color.themeColor);
        colorMinus = context.getResources().getColor(R.color.yellow_color);
        colorGray = Color.parseColor("#f0f0f0");
        colorTextPlus = Color.parseColor("#2c6328");
        colorTextMinus = Color.parseColor("#af924c");
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public int getColorPlus() {
        return colorPlus;
    }

    public void setColorPlus(int colorPlus) {
        this.colorPlus = colorPlus;
    }

    public int getColorMinus() {
        return colorMinus;
    }

    public void setColorMinus(int colorMinus) {
        this.colorMinus = colorMinus;
    }

    public int getColorGray() {
        return colorGray;
    }

    public void setColorGray(int colorGray) {
        this.colorGray = colorGray;
    }

    public int getColorTextPlus() {
        return colorTextPlus;
    }

    public void setColorTextPlus(int colorTextPlus) {
        this.colorTextPlus = colorTextPlus;
    }

    public int getColorTextMinus() {
        return colorTextMinus;
    }

    public void setColorTextMinus(int colorTextMinus) {
        this.colorTextMinus = colorTextMinus;
    }

    public void setColor(int colorPlus, int colorMinus, int colorGray, int colorTextPlus, int colorTextMinus) {
        this.colorPlus = colorPlus;
        this.colorMinus = colorMinus;
        this.colorGray = colorGray;
        this.colorTextPlus = colorTextPlus;
        this.colorTextMinus = colorTextMinus;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int halfHeight = height / 2;
        int leftWidth = halfHeight;
        int mCenterTextSize = (int) (12 * getDensity());
        int number = 11;
        Rect numberRect = getTextRect("0", mCenterTextSize);
        int numWidth = numberRect.width();
        // Reserves eleven digit-widths of "0" at the right edge for the score text.
        int rightWidth = number * numWidth;
        //画底部矩形
        paint.setColor(colorGray);
        // The track is two end circles of radius halfHeight joined by a rectangle, ending
        // rightWidth before the right edge.
        canvas.drawCircle(halfHeight, halfHeight, leftWidth, paint);
        canvas.drawCircle(width - rightWidth - halfHeight, halfHeight, leftWidth, paint);
        canvas.drawRect(halfHeight, 0, width - rightWidth - halfHeight, height, paint);
        //画前面的矩形
        if (score > 0) {
            int color = isPlus ? colorPlus : colorMinus;
            paint.setColor(color);
            canvas.drawCircle(halfHeight, halfHeight, leftWidth, paint);
            // Usable fill length is the track length minus the two round caps, which together are
            // one height.
            int lastWidth = width - rightWidth - height;
            int difference = 1;
            int per = 10;
            // Scale = ceil(score / 10) rounded up to a power of two, times 10. For example, score
            // 35 gives 4, log2 of 2 exactly, fullScale 40 and percent 0.875; score 45 gives 5,
            // log2 of 2.32 rounded up to 3, fullScale 80 and percent 0.5625; score 10 gives
            // fullScale 10, a full bar.
            int showTen = score / per + (score % per == 0 ? 0 : difference);
            double log = Math.log(showTen) / Math.log(2);
            int exponent = (int) (log == (int) log ? log : (int) log + difference);
            int fullScale = (int) (Math.pow(2, exponent) * per);
            float percent = score / (float) fullScale;
            // This local width shadows the inherited view width only inside this block.
            float width = lastWidth * percent;
            canvas.drawCircle(halfHeight, halfHeight, leftWidth, paint);
            canvas.drawCircle(width + halfHeight, halfHeight, leftWidth, paint);
            canvas.drawRect(halfHeight, 0, width + halfHeight, height, paint);
        }
        ////画文字
        float textSize = 12 * getDensity();
        paint.setTextSize(textSize);
        int color = isPlus ? colorTextPlus : colorTextMinus;
        paint.setColor(color);
        String textStr = (isPlus ? "+ " : "- ") + score;
        Rect textRect = getTextRect(textStr, (int) (12 * getDensity()));
        // Text starts one digit-width into the reserved area; the y value adds half the text
        // height to the center line to place the baseline.
        canvas.drawText(textStr, width - rightWidth + numWidth, (textRect.height() / 2) + halfHeight, paint);
    }

    public void setScore(boolean isPlus, int score) {
        this.isPlus = isPlus;
        this.score = score;
        // No redraw is requested while width is still 0.
        if (width != 0) {
            invalidate();
        }
    }
}
