/*
 * Sizes an image view by a fixed ratio between its sides. The ratio comes from the MyImageView
 * styleable at inflation or from setRatio. onMeasure takes whichever side the parent fixed exactly
 * and turns it into an exact spec for the other side.
 */
package com.cyrevel.evaluation.trees.activity.parent.bean;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyrevel.evaluation.trees.R;

public class MyImageView extends AppCompatImageView {
    /**
     * Height over width, so height = width × ratio and width = height / ratio; 0 means unset.
     */
    private float ratio; // 宽高比

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyImageView);
        // Reads index 0 of the styleable with default 0, so a missing attribute leaves the ratio
        // unset until setRatio is called before measuring.
        ratio = ta.getFloat(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        /**
         * 二选一：
         * 1.宽确定，高由宽决定
         * 2.高确定，宽由高决定
         */
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && ratio != 0) {
            // Rounds to the nearest pixel: width 200 and ratio 1.5 give 300.5, which truncates to
            // 300.
            height = (int) (width * ratio + 0.5f);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else if (widthMode != MeasureSpec.EXACTLY & (heightMode == MeasureSpec.EXACTLY & ratio != 0)) {
            width = (int) (height / ratio + 0.5f);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        } else {
            // Reached when both sides or neither side is EXACTLY, or when the ratio is still 0.
            throw new RuntimeException("无法设定宽高比");
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
