/*
 * Holds the title views for both the group and child layouts of AddEvalTaskEA: gTitle is looked up
 * for group rows and iTitle for child rows, and whichever id the inflated layout lacks stays null.
 * The two overrides report the view ids the base holder uses for child and group rows.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyrevel.evaluation.trees.R;

import brivatia.expandablerecyclerview.holder.BaseViewHolder;

public class AddEvalTaskEAHolder extends BaseViewHolder {
    public TextView gTitle;
    public TextView iTitle;

    public AddEvalTaskEAHolder(Context ctx, View itemView, int type) {
        super(ctx, itemView, type);
        gTitle = (TextView) itemView.findViewById(R.id.header_eval_addtask_title);
        iTitle = (TextView) itemView.findViewById(R.id.itme_eval_addtask_title);
    }

    @Override
    public int getChildViewResId() {
        return R.id.item_eval_addtask;
    }

    @Override
    public int getGroupViewResId() {
        return R.id.group_eval_addtask;
    }
}
