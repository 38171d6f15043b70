/*
 * A RecyclerView that stops reporting downward drags as consumed when a touch begins while the
 * list is at its top, so an enclosing view can react to a pull-down. Every event still goes
 * through super first; the override only changes the return value. canPullDown and canPullUp test
 * whether a linear list is at its top or bottom, and both treat an empty list as true.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    private int lastAction1;
    private int lastAction2;
    /**
     * Null between gestures and right after a downward step, so the next event starts a fresh
     * comparison.
     */
    private Float lastY;//记录上次touch的Y坐标

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean isOriCanPulDown;//判断是否触摸触发瞬间是否能下滑,是Touch触发的一瞬间
    private boolean canPullDown;

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // super runs before any check, so the list still scrolls normally; only the returned value
        // is altered below.
        boolean consumedByHost = super.onTouchEvent(e);
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            isOriCanPulDown = canPullDown();//只有在touch事件一瞬间（刚触发的时候）才去检测是否可以下滑，后面不再检测
        }
        if (isOriCanPulDown) {//当刚触发的时候能下滑时执行
            //向下滑动且已到顶部时不处理该touch
            if (lastY != null && e.getY() > lastY && (canPullDown = canPullDown())) {
                lastY = null;
                if (e.getAction() == MotionEvent.ACTION_UP) canPullDown = false;//当手指松开的时候，结束touch整个动作
                return false;
            } else {
                lastY = e.getY();//当不能下滑的时候即刻将Y更新
            }
            if (e.getAction() == MotionEvent.ACTION_UP) {
                lastY = null;
            }
            // Once canPullDown is set, every later event returns false until ACTION_UP resets it.
            if (canPullDown) {
                if (e.getAction() == MotionEvent.ACTION_UP) canPullDown = false;//当手指松开的时候，结束touch整个动作
                return false;
            }
        }
        return consumedByHost;
    }

    public boolean canPullDown() {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            // Only a LinearLayoutManager is checked; the list is at its top when it is empty, or
            // when position 0 is visible and its view's top is not above the list's top.
            if (getLayoutManager().getItemCount() == 0) {
                // 没有item的时候也可以下拉刷新
                return true;
            } else if (layoutManager.findFirstVisibleItemPosition() == 0
                    && getChildAt(0).getTop() >= 0) {
                // 滑到顶部了
                return true;
            } else
                return false;
        } else {
            // Other layout managers are never treated as scrolled to the top.
            return false;
        }

    }

    public boolean canPullUp() {
        LayoutManager layoutManager = getLayoutManager();

        if (layoutManager == null) {
            return false;
        }


        int itemCount = layoutManager.getItemCount();
        // An empty list counts as scrolled to the bottom.
        if (itemCount == 0) {
            return true;
        }


        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // The last adapter item is visible; its child index is last minus first visible
            // position, because getChildAt indexes only attached children, and it must end within
            // the measured height.
            if (linearLayoutManager.findLastVisibleItemPosition() == itemCount - 1) {
                int lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition() - linearLayoutManager.findFirstVisibleItemPosition();
                if (getChildAt(lastVisiblePos) != null && getChildAt(lastVisiblePos).getBottom() <= getMeasuredHeight())
                    return true;
            }
            return false;
        }

        return false;
    }
}
