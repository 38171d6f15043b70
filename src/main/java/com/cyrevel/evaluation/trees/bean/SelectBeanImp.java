/*
 * A selectable item whose title and code are fixed at construction, with no setters for them. Only
 * the selected flag can change afterwards, through setSelect.
 */
package com.cyrevel.evaluation.trees.bean;

public class SelectBeanImp implements SelectBeanInt {
    private String title;
    private String code;
    private boolean select;

    public SelectBeanImp(String title, String code, boolean select) {
        this.title = title;
        this.code = code;
        this.select = select;

    }

    @Override
    public boolean isSelect() {
        return select;
    }

    @Override
    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getItemTitle() {
        return title;
    }

    @Override
    public String getCode() {
        return code;
    }
}
