/*
 * Shows rating ranks as selectable chips and keeps exactly one of them selected after any click.
 * The selection is stored on the TeacherEvalRank objects in the list handed to setNewData, not in
 * the adapter. That lets the owner of the list read the choice without a callback. A selected chip
 * is filled with the theme color and has white text, and the others are outlined in the theme
 * color. A click first notifies the registered listener, then clears every flag, sets the clicked
 * one and rebinds all rows so each chip restyles.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalRank;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class CourseEvalDiglogAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TeacherEvalRank> evalArr;

    private Context mContext;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CourseEvalDiglogAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Keeps the caller's list itself, so selection flags written here change the caller's objects.
     */
    public void setNewData(List<TeacherEvalRank> arr) {
        this.evalArr = arr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (evalArr == null) return 0;
        return evalArr.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_eval_course_dailog, viewGroup, false);
        return new CourseEvalDiglogHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TeacherEvalRank rank = evalArr.get(position);
        CourseEvalDiglogHolder myHolder = (CourseEvalDiglogHolder) holder;

        myHolder.titleLab.setText(rank.getRankEvalTitle());
        myHolder.titleLab.setTextColor(ViewUtils.getThemeParseColor());


        // The border width of 3 and the corner radius of 6 are used for outlined chips; the filled
        // style uses the same radius.
        if (!rank.isSelected()) {
            ViewUtils.setViewBorder(myHolder.titleLab, ViewUtils.getThemeColorString(), 3, 6.0F);
            myHolder.titleLab.setTextColor(ViewUtils.getThemeParseColor());
        } else {
            ViewUtils.setViewBGColor(myHolder.titleLab, ViewUtils.getThemeColorString(), 6.0F);
            myHolder.titleLab.setTextColor(Color.parseColor("#ffffff"));
        }

        // Selection only changes when a listener is registered. The listener gets the clicked rank
        // and -1 as its position argument.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(CourseEvalDiglogAdapter.this, evalArr.get(position), -1);

                    // Clearing every flag before setting the clicked one keeps a single selection:
                    // clicking rank 2 after rank 0 leaves only rank 2 flagged.
                    // notifyDataSetChanged then rebinds every row, so the old chip also goes back
                    // to its outlined style.
                    for (TeacherEvalRank eachRank : evalArr) {
                        eachRank.setSelected(false);
                    }
                    rank.setSelected(true);
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Holds the single title view that each chip row shows.
     */
    public class CourseEvalDiglogHolder extends RecyclerView.ViewHolder {
        TextView titleLab;

        public CourseEvalDiglogHolder(View itemView) {
            super(itemView);
            titleLab = (TextView) itemView.findViewById(R.id.titleLab);

        }
    }


}
