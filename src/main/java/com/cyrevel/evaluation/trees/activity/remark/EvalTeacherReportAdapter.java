/*
 * Backs the details grid of the teacher report, with one row per TeacherEval in the list last
 * passed to setNewData. The fragment swaps in a new list whenever a tag is chosen.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEval;

import java.util.List;

public class EvalTeacherReportAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TeacherEval> teacherEvalArr;

    public EvalTeacherReportAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list as is and redraws every item. Passing null empties the grid.
     */
    public void setNewData(List<TeacherEval> arr) {
        this.teacherEvalArr = arr;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list is null until the first setNewData, so the grid reports no items.
        if (teacherEvalArr == null) {
            return 0;
        }
        return teacherEvalArr.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_eval_teacher_rep_tag_sub, viewGroup, false);
        return new EvalTeacherReportHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TeacherEval eval = teacherEvalArr.get(i);
        EvalTeacherReportHolder holder = (EvalTeacherReportHolder) viewHolder;
        // Title and number are joined with no separator, so a title A with number 5 shows as A5.
        holder.titleLab.setText(eval.getEvalTitle() + eval.getEvalNum());
    }
}
