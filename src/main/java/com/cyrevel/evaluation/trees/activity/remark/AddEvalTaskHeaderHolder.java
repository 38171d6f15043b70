/*
 * Plain RecyclerView holder that keeps one header title TextView, looked up once in the
 * constructor by the same id that AddEvalTaskEAHolder uses for its group title.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

public class AddEvalTaskHeaderHolder extends RecyclerView.ViewHolder {

    public final TextView tvItem;

    public AddEvalTaskHeaderHolder(View itemView) {
        super(itemView);
        tvItem = itemView.findViewById(R.id.header_eval_addtask_title);
    }


}
