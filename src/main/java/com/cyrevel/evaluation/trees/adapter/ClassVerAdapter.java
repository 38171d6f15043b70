/*
 * Declares a BaseQuickAdapter for ClassBean rows, each inflated from the item_classes_in_mine
 * layout, and keeps the Context handed to the constructor in a field.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassBean;

public class ClassVerAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {

    private Context context;

    public ClassVerAdapter(Context context) {
        super(R.layout.item_classes_in_mine);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {

    }
}
