/*
 * Only the select flag can change after construction, so a list can toggle selection in place
 * while title, type and object stay fixed. Because object is held as plain Object, each reader
 * must cast it back to the type its list builder stored.
 */
package com.cyrevel.evaluation.trees.bean.model;

/**
 * One choice in a grouped pick list: the title shown, the type it sets (used as a request key by
 * the museum filters), the object it stands for (a ClassBean, a code, an Integer...) and whether it
 * is selected.
 */
public class AddEvalTaskModel {
    private String title;
    private String type;
    private Object object;
    private boolean select;

    public AddEvalTaskModel(String title, String type, Object object, boolean select) {
        this.title = title;
        this.type = type;
        this.object = object;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
