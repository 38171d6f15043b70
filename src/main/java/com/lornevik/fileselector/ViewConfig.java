/*
 * Carries the title bar look as plain fields, and is Serializable so it can travel inside
 * FileSelectOptions in the selector's Intent.
 */
package com.lornevik.fileselector;

import android.graphics.Rect;

import java.io.Serializable;

/**
 * Look of the file selector's title bar: its height, the back icon and its padding, the title,
 * and the confirm button's height, right margin and background. Sizes in pixels; 0 or missing
 * values keep the defaults.
 */
public class ViewConfig implements Serializable {
    private int actionBarHeight;
    /**
     * The back padding is kept as four ints rather than a Rect field because Rect is Parcelable,
     * not Serializable, and storing it would break serialization.
     */
    private int backPaddingLeft;
    private int backPaddingTop;
    private int backPaddingRight;
    private int backPaddingBottom;
    private int backRes;
    private int menuHeight;
    private int menuMarginRight;
    private int menuBgRes;
    /**
     * Null until setTitle is called.
     */
    private String title;

    public void setActionBarHeight(int actionBarHeight) {
        this.actionBarHeight = actionBarHeight;
    }

    /**
     * Copies the four sides, so later changes to the passed Rect do not affect this config; a null
     * Rect throws NullPointerException.
     */
    public void setBackPadding(Rect backPadding) {
        backPaddingLeft = backPadding.left;
        backPaddingTop = backPadding.top;
        backPaddingRight = backPadding.right;
        backPaddingBottom = backPadding.bottom;
    }

    public void setBackRes(int backRes) {
        this.backRes = backRes;
    }

    public void setMenuHeight(int menuHeight) {
        this.menuHeight = menuHeight;
    }

    public void setMenuMarginRight(int menuMarginRight) {
        this.menuMarginRight = menuMarginRight;
    }

    public void setMenuBgRes(int menuBgRes) {
        this.menuBgRes = menuBgRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getActionBarHeight() {
        return actionBarHeight;
    }

    /**
     * Builds a new Rect on each call, so a caller may change it without touching the stored
     * padding; unset sides come back as 0.
     */
    public Rect getBackPadding() {
        return new Rect(backPaddingLeft, backPaddingTop, backPaddingRight, backPaddingBottom);
    }

    public int getBackRes() {
        return backRes;
    }

    public int getMenuHeight() {
        return menuHeight;
    }

    public int getMenuMarginRight() {
        return menuMarginRight;
    }

    public int getMenuBgRes() {
        return menuBgRes;
    }

    public String getTitle() {
        return title;
    }
}
