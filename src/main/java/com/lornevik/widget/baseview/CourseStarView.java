/*
 * Draws a row of star bitmaps that shows a rating and can let the user drag a finger across the
 * row to change it. init reads the bitmaps, sizes and starting value from XML attributes.
 * onMeasure and onDraw lay the stars out the same way: equal bitmap widths separated by
 * mStarDistance. onTouchEvent maps the touch x to a star count plus a half or full state, and
 * reports the result to the listener when the finger lifts. mSelectedNumber is the 1-based index
 * of the last lit star, and mStatus decides whether that star is drawn with the half bitmap.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyrevel.evaluation.trees.R;

public class CourseStarView extends View {
    /**
     * 星星状态枚举
     */
    private enum Status {FULL, HALF}

    private int mStarTotalNumber = 5;
    /**
     * Current rating, set by the selectedNumber attribute, setSelectedNumber or touch; a drag
     * never leaves it below mMinNumber.
     */
    private float mSelectedNumber;
    /**
     * 记录最后一次状态
     */
    private float lastNum;
    /**
     * 最小滑动值
     */
    private float mMinNumber = 1;
    /**
     * Only affects the last lit star in onDraw; HALF also makes the value passed to the listener
     * 0.5 lower.
     */
    private Status mStatus = Status.FULL;
    private Paint mPaint = new Paint();
    /**
     * Gap in pixels between stars, used both for measured width and for each star's x position.
     */
    private int mStarDistance;
    private float mStarWidth;
    private float mStarHeight;
    private Bitmap mStarNormal;
    private Bitmap mStarSelected;
    private Bitmap mStarHalf;
    /**
     * init overwrites this with the starCanChoice attribute, whose default is false, so touch is
     * off unless XML or setStarCanChoice turns it on.
     */
    private boolean starCanChoice = true;
    /**
     * When true, touch input always produces whole stars.
     */
    private boolean isFull;

    private OnStarChangeListener mOnStarChangeListener;
    /**
     * 设置星星改变监听器
     *
     * @param onStarChangeListener 监听器
     */
    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        mOnStarChangeListener = onStarChangeListener;
    }

    public int getStarNumber() {
        // The cast drops any fraction, so a value of 3.5 from attributes returns 3.
        return (int) mSelectedNumber;
    }

    public CourseStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CourseStarView(Context context) {
        this(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        // A missing starNormal or starSelected resource throws IllegalArgumentException; starHalf
        // is optional.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CourseStarView);
        int starNormal = array.getResourceId(R.styleable.CourseStarView_starNormal, 0);
        if (starNormal == 0) {
            throw new IllegalArgumentException("请设置属性 starNormal");
        }
        mStarNormal = BitmapFactory.decodeResource(getResources(), starNormal);
        int starHalf = array.getResourceId(R.styleable.CourseStarView_starHalf, 0);
        if (starHalf != 0) {
            mStarHalf = BitmapFactory.decodeResource(getResources(), starHalf);
        }
        mMinNumber = array.getFloat(R.styleable.CourseStarView_minNumber, mMinNumber);
        int starSelected = array.getResourceId(R.styleable.CourseStarView_starSelected, 0);
        if (starSelected == 0) {
            throw new IllegalArgumentException("请设置属性 starSelected");
        }
        mStarSelected = BitmapFactory.decodeResource(getResources(), starSelected);
        //如果沒有半星，半星设置成一样的
        if (starHalf == 0) mStarHalf = mStarSelected;
        mStarTotalNumber = array.getInt(R.styleable.CourseStarView_starTotalNumber, mStarTotalNumber);
        mSelectedNumber = array.getFloat(R.styleable.CourseStarView_selectedNumber, mSelectedNumber);
        mStarDistance = (int) array.getDimension(R.styleable.CourseStarView_starDistance, 0);
        mStarWidth = array.getDimension(R.styleable.CourseStarView_starWidth, 0);
        mStarHeight = array.getDimension(R.styleable.CourseStarView_starHeight, 0);
        isFull = array.getBoolean(R.styleable.CourseStarView_isFull, true);
        starCanChoice = array.getBoolean(R.styleable.CourseStarView_starCanChoice, false);
        array.recycle();
        //重置星图大小
        int size = (int) Math.max(mStarWidth, mStarHeight);
        // All three bitmaps are squared to the larger of starWidth and starHeight; with neither
        // set, size is 0 and the decoded bitmaps keep their own size.
        if (size > 0) {
            mStarNormal = resetBitmap(mStarNormal, size);
            mStarSelected = resetBitmap(mStarSelected, size);
            mStarHalf = resetBitmap(mStarHalf, size);
        }
        if (!isFull) {
            // A fraction up to one half selects HALF: 2.3 gives int 2, and 2 < 2.3 <= 2.5, so two
            // full stars and one half star are drawn. A value of 2.7 stays FULL and draws three
            // full stars.
            if (mSelectedNumber > (int) mSelectedNumber && mSelectedNumber <= (int) mSelectedNumber + 0.5f) {
                mStatus = Status.HALF;
            }
        }

    }

    /**
     * 重新设置图片大小
     *
     * @param bitMap 图片
     * @param size   开始宽高
     */
    public Bitmap resetBitmap(Bitmap bitMap, int size) {
        // Scales to a size by size square with filtering, so non-square sources are stretched.
        return Bitmap.createScaledBitmap(bitMap, size, size, true);
    }

    /**
     * 设置所选星星个数
     *
     * @param selectedNumber 选中星星个数
     */
    public void setSelectedNumber(int selectedNumber) {
        // Out-of-range values are ignored; a whole count shows no half star.
        if (selectedNumber >= 0 && selectedNumber <= mStarTotalNumber) {
            mSelectedNumber = selectedNumber;
            mStatus = Status.FULL;
            invalidate();
        }
    }

    /**
     * 设置星星总个数
     *
     * @param startTotalNumber 总个数
     */
    public void setStartTotalNumber(int startTotalNumber) {
        if (startTotalNumber > 0) {
            mStarTotalNumber = startTotalNumber;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With mSelectedNumber 3 and five stars, stars 0 and 1 pass i < 2 and are always selected,
        // star 2 is drawn according to mStatus, and stars 3 and 4 use the normal bitmap.
        for (int i = 0; i < mStarTotalNumber; i++) {
            float starLeft = getPaddingLeft();
            if (i > 0) {
                // x = paddingLeft + i * (star width + distance); for example, with width 40 and
                // distance 10, star 2 starts 100 pixels after the left padding.
                starLeft = getPaddingLeft() + (mStarNormal.getWidth() + mStarDistance) * i;
            }
            float starTop = getPaddingTop();
            if (i < mSelectedNumber) {
                if (i < mSelectedNumber - 1) {
                    canvas.drawBitmap(mStarSelected, starLeft, starTop, mPaint);
                } else {
                    if (mStatus == Status.FULL) {
                        canvas.drawBitmap(mStarSelected, starLeft, starTop, mPaint);
                    } else {
                        canvas.drawBitmap(mStarHalf, starLeft, starTop, mPaint);
                    }
                }
            } else {
                canvas.drawBitmap(mStarNormal, starLeft, starTop, mPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored; for example, 5 stars of 40 with distance 10 give 200 + 40
        // = 240 plus horizontal padding, replacing super's result.
        int height = getPaddingTop() + getPaddingBottom() + mStarNormal.getHeight();
        int width = getPaddingLeft() + getPaddingRight() + mStarNormal.getWidth() * mStarTotalNumber + mStarDistance * (mStarTotalNumber - 1);
        setMeasuredDimension(width, height);
    }

    public void setStarCanChoice(boolean starCanChoice) {
        this.starCanChoice = starCanChoice;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With choice disabled, events get View's default handling.
        if (!starCanChoice) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Snapshot taken so the value can be restored if the finger leaves the view.
                lastNum = mSelectedNumber;
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                //按下后继续按移动处理
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Moving outside the view puts back the value saved on ACTION_DOWN and stops
                // processing this event.
                if (x > getWidth() || x < 0 || y > getHeight() || y < 0) {
                    mSelectedNumber = lastNum;
                    invalidate();
                    return super.onTouchEvent(event);
                }
                // Each star gets an equal integer slice of the whole view width, padding and gaps
                // included.
                int width = getWidth() / mStarTotalNumber;
                // Gives a 1-based star index: with width 250 and 5 stars the slice is 50, so x =
                // 130 gives 130 / 50 + 1 = 3.6, which becomes 3.
                int number = (int) (x / width + 1);
                if (number < 0) number = 0;
                if (number > mStarTotalNumber) number = mStarTotalNumber;
                // Offset into the slice decides the half: x = 130 gives 130 - 100 = 30, not over
                // 25, so HALF; x = 140 gives 40, so FULL.
                Status status = x - width * (number - 1) > width * 0.5f ? Status.FULL : Status.HALF;
                if (isFull) {
                    status = Status.FULL;
                }
                // Redraws only when the count or half state actually changes.
                if (mSelectedNumber != number || status != mStatus) {
                    mSelectedNumber = number;
                    mStatus = status;
                    // Clamps to mMinNumber (default 1), so a drag at the far left cannot clear
                    // every star; mStatus is kept.
                    if (mSelectedNumber < mMinNumber) {
                        mSelectedNumber = mMinNumber;
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mOnStarChangeListener != null) {
                    // A HALF state is reported as count minus 0.5; for example, 3 with HALF
                    // reports 2.5. The listener is called only on ACTION_UP.
                    float selectedNumber = mSelectedNumber;
                    if (mStatus != Status.FULL) {
                        selectedNumber = mSelectedNumber - 0.5f;
                    }
                    mOnStarChangeListener.OnStarChanged(selectedNumber);
                }
                break;

        }
        // Returning true consumes ACTION_DOWN, which is needed to receive the following MOVE and
        // UP events.
        return true;
    }

    /**
     * 选中改变监听
     */
    public interface OnStarChangeListener {
        /**
         * 选中个数改变
         *
         * @param number 选中个数
         */
        void OnStarChanged(float number);
    }
}
