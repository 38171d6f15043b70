/*
 * Simple list item with a title, a code, optional content, an int icon and a selection flag,
 * serving both item interfaces it implements.
 */
package com.cyrevel.evaluation.trees.bean;

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

public class ItemBean implements ItemBeanInt, DataBindingAdapter.ItemBeanInt {
    private String code;
    private String itemTitle;
    private String itemContent;
    private int icon;
    private boolean isSelected;

    /**
     * With this constructor icon stays 0 and itemContent stays null.
     */
    public ItemBean(String itemText, String code) {
        this.itemTitle = itemText;
        this.code = code;
    }

    public ItemBean(String itemText, String code, int icon) {
        this.itemTitle = itemText;
        this.code = code;
        this.icon = icon;
    }

    public ItemBean(String itemTitle, String code, String itemContent, int icon) {
        this.itemTitle = itemTitle;
        this.code = code;
        this.itemContent = itemContent;
        this.icon = icon;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    /**
     * Writes itemTitle, because there is no separate itemText field.
     */
    public void setItemText(String itemText) {
        this.itemTitle = itemText;
    }

    @Override
    public String getItemTitle() {
        return itemTitle;
    }

    @Override
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
