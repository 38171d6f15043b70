/*
 * Shows a flat list that mixes group header rows and lesson rows in one RecyclerView. A row's kind
 * depends only on its model's id: id 0 makes a header showing the lesson type description. Any
 * other id makes a lesson row, which shows the lesson name in the theme color on a white
 * background and passes clicks to the registered listener.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionLessonModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class ExpansionClassTimeListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ExpansionLessonModel> courseTimeArr;
    private OnItemClickListener onItemClickListener;

    public ExpansionClassTimeListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so addData and outside changes
     * affect that same list.
     */
    public void setNewData(List<ExpansionLessonModel> courseArr) {
        this.courseTimeArr = courseArr;
        notifyDataSetChanged();
    }

    /**
     * setNewData must have been called first with a list that can grow, because this appends to
     * that list directly.
     */
    public void addData(List<ExpansionLessonModel> courseArr) {
        this.courseTimeArr.addAll(courseArr);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courseTimeArr == null ? 0 : courseTimeArr.size();
    }

    /**
     * Id 0 maps to header type 0. Every other id, including negative ones, maps to lesson type 1.
     */
    @Override
    public int getItemViewType(int position) {
        ExpansionLessonModel lesson = courseTimeArr.get(position);
        if (lesson.getId() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_expansion_class_list_group_title, parent, false);
            return new ListGroupHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_expansion_class_time_list, parent, false);
            return new CourseTimeListHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpansionLessonModel courseTimeBean = courseTimeArr.get(position);

        // Uses the same id test as getItemViewType, so each cast matches the holder that
        // onCreateViewHolder built for this row.
        if(courseTimeBean.getId() == 0){
            ((ListGroupHolder) holder).titleLab.setText(courseTimeBean.getLessonTypeDesc());
        }else{
            ((CourseTimeListHolder) holder).titleLab.setText(courseTimeBean.getLessonName());
            ((CourseTimeListHolder) holder).titleLab.setTextColor(ViewUtils.getThemeParseColor());
            // Recycled holders have their colour and background set again on every bind.
            ViewUtils.setViewBGColor(((CourseTimeListHolder) holder).bgView, "#ffffff", 16);

            // Only lesson rows get a click listener, so tapping a header does nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ExpansionClassTimeListAdapter.this.onItemClickListener != null) {
                        // Passes the adapter, the model at the bound position and that position.
                        // The listener may be null, in which case clicks are ignored.
                        onItemClickListener.onRecyclerItemClick(ExpansionClassTimeListAdapter.this, courseTimeArr.get(position), position);
                    }
                }
            });
        }
    }

    public class CourseTimeListHolder extends RecyclerView.ViewHolder {
        TextView timeLab;
        TextView titleLab;
        TextView nameLab;
        RelativeLayout bgView;

        public CourseTimeListHolder(View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.bgView);
            nameLab = itemView.findViewById(R.id.nameLab);
            timeLab = itemView.findViewById(R.id.timeLab);
            titleLab = itemView.findViewById(R.id.titleLab);
        }
    }

    public class ListGroupHolder extends RecyclerView.ViewHolder {
        TextView titleLab;

        public ListGroupHolder(View itemView) {
            super(itemView);
            titleLab = itemView.findViewById(R.id.titleLab);
        }
    }
}
