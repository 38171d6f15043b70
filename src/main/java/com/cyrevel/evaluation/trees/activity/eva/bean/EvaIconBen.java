/*
 * Holds only the icon's URL and carries DataBindingAdapter's item interface so it can sit in that
 * adapter's lists.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

/**
 * An icon a teacher can pick for a new evaluation item.
 */
public class EvaIconBen implements DataBindingAdapter.ItemBeanInt {
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }
}
