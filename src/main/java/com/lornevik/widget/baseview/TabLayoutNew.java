/*
 * Builds a row of text tabs and marks one as selected. addView(String, boolean) inflates and
 * appends each tab and gives it a click handler. A click, or selectItem(index), walks the direct
 * children, runs selectView on the chosen one and unSelectView on each other RelativeLayout child.
 * Only the click path notifies onSelectListener, passing the child position, and isShowSp changes
 * how the selected tab looks.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyrevel.evaluation.trees.R;

import java.util.LinkedList;

public class TabLayoutNew extends LinearLayout {
    /**
     * Read only by selectView: true shows the colour bar and keeps textSizeBigger on the selected
     * tab.
     */
    private Boolean isShowSp = false;        //是否滑动显示 圆点
    private Context context;
    public OnSelectListener onSelectListener;

    public TabLayoutNew(Context context) {
        super(context);
        this.context = context;
    }

    public TabLayoutNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TabLayoutNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /*设置是否区别显示*/
    public Boolean getShowSp() {
        return isShowSp;
    }

    public void setShowSp(Boolean showSp) {
        isShowSp = showSp;
    }

    /**
     * Inflates the tab unattached, then appends it through addView(View), so its index is its
     * position among all children; the bar starts hidden and the tab stays unstyled until a click
     * or selectItem.
     */
    public void addView(String title, boolean showNewMessage) {        //现在的展示形式没有圆点
        View tabView = LayoutInflater.from(context).inflate(R.layout.item_tab_weidgt, this, false);
        TextView textTitle = (TextView) tabView.findViewById(R.id.text_title);
        final View imageNew = tabView.findViewById(R.id.new_message);
        final View vcolor = tabView.findViewById(R.id.colorView);
        vcolor.setVisibility(View.GONE);
        if (showNewMessage) {
            imageNew.setVisibility(View.VISIBLE);
        } else {
            imageNew.setVisibility(View.GONE);
        }
        textTitle.setText(title);
        addView(tabView);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                TabLayoutNew layout = TabLayoutNew.this;
                // Nothing is ever enqueued inside the loop, so the queue only holds this layout
                // and just direct children are visited.
                LinkedList<ViewGroup> linkedList = new LinkedList<>();      //找到改变的view
                linkedList.add(layout);
                while (!linkedList.isEmpty()) {
                    ViewGroup viewGroup = linkedList.removeFirst();
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        // Only RelativeLayout children are styled, but i counts every child,
                        // matching the index selectItem takes.
                        if (viewGroup.getChildAt(i) instanceof RelativeLayout) {
                            if (view == viewGroup.getChildAt(i)) {
                                selectView(view);              //被点击的view的处理
                                if (onSelectListener != null)
                                    onSelectListener.onSelected(i);         //被点击的
                            } else {
                                unSelectView(viewGroup.getChildAt(i));            //其他的处理
                            }
                        }
                    }
                }
            }
        });
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Sizes are raw pixels from dimension resources; with isShowSp false the colour bar is left
     * untouched, so it stays hidden as addView or unSelectView set it.
     */
    public void selectView(View view) {
        TextView textTitle = (TextView) view.findViewById(R.id.text_title);
        if (isShowSp) {
            View vcolor = view.findViewById(R.id.colorView);
            vcolor.setVisibility(View.VISIBLE);
            textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSizeBigger));
        } else {
            textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSizeActionBarTitle));
        }
        textTitle.setTextColor(getResources().getColor(com.lornevik.play.R.color.theme_bg_green));
    }

    /**
     * Always hides the bar and uses textSizeBigger, so with isShowSp true selected and unselected
     * tabs share a size and differ in bar and colour.
     */
    public void unSelectView(View view) {
        TextView textTitle = (TextView) view.findViewById(R.id.text_title);
        View vcolor = view.findViewById(R.id.colorView);
        vcolor.setVisibility(View.GONE);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSizeBigger));
        textTitle.setTextColor(getResources().getColor(R.color.textColorMain));
    }

    /**
     * Same styling as a click but without calling onSelectListener. With three tabs, index 1
     * selects the second and resets the others; an index with no RelativeLayout child leaves every
     * tab unselected.
     */
    public void selectItem(int index) {
        LinkedList<ViewGroup> linkedList = new LinkedList<>();
        linkedList.add(this);
        while (!linkedList.isEmpty()) {
            ViewGroup viewGroup = linkedList.removeFirst();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof RelativeLayout) {
                    if (i == index) {
                        selectView(viewGroup.getChildAt(i));
                    } else {
                        unSelectView(viewGroup.getChildAt(i));
                    }
                }
            }
        }
    }

    public interface OnSelectListener {
        void onSelected(int index);
    }

}
