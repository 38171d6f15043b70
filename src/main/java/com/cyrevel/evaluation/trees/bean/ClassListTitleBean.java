/*
 * A row for a data-binding list adapter: getItemLayRes makes the adapter inflate the section-title
 * layout, and title holds the text shown.
 */
package com.cyrevel.evaluation.trees.bean;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

/**
 * A section header in the teacher's class list ("管理的班级", "教学任务"). Its id is negative so it
 * never clashes with a class id when the adapter uses stable ids.
 */
public class ClassListTitleBean implements DataBindingAdapter.ItemLayResBeanInt {
    /**
     * The constructor does not check the sign, so callers must pass a negative value themselves.
     */
    private int id;
    private String title;

    public ClassListTitleBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemLayRes() {
        return R.layout.item_class_list_title;
    }
}
