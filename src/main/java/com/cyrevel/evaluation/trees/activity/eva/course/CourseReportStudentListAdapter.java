/*
 * Shows one row per student with the name, the score followed by "分", and a round avatar loaded by
 * Glide, using a placeholder chosen by user type and sex. setNewData keeps the given list and
 * redraws, and getItemCount treats a null list as empty. Each bind installs a row click handler
 * that passes this adapter, the row's UserBean and its position to the OnItemClickListener.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class CourseReportStudentListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The list given to setNewData, held by reference, so later changes to it appear after the
     * next notify call.
     */
    private List<UserBean> studentArr;
    private OnItemClickListener onItemClickListener;

    public CourseReportStudentListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setNewData(List<UserBean> studentArr) {
        this.studentArr = studentArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (studentArr == null) return 0;
        return studentArr.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_eval_course_list, parent, false);
        return new CourseReportStudentListAdapter.CourseListHolder(view);
    }

    /**
     * Every colour, typeface and background call is repeated on each bind because holders are
     * recycled between students. The Glide placeholder shows while the logo loads.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CourseListHolder myHolder = (CourseListHolder) holder;
        final UserBean userBean = studentArr.get(position);
        myHolder.titleLab.setText(userBean.getUserName());
        myHolder.titleLab.setTextColor(ViewUtils.getThemeParseColor());
        myHolder.titleLab.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        myHolder.scoreLab.setTextColor(ViewUtils.getThemeParseColor());
        myHolder.scoreLab.setText(userBean.getEvalScore() + "分");

        Glide.with(mContext)
                .load(userBean.getUserLogo())
                .transform(new BitmapCircleTransformation())
                .placeholder(ViewUtils.getUserIcon(userBean.getUserType(), userBean.getUserSex()))
                .into(myHolder.iconImage);
        ViewUtils.setViewBGColor(myHolder.bgView,"#ffffff",16.0F);
        // The listener is replaced on each bind, so a recycled row reports the position it was
        // last bound to. If onItemClickListener is null, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(CourseReportStudentListAdapter.this,
                            studentArr.get(position), position);
                }
            }
        });
    }

    /**
     * Finds the avatar, background, name and score views once per inflated row.
     */
    public class CourseListHolder extends RecyclerView.ViewHolder {

        ImageView iconImage;
        RelativeLayout bgView;
        TextView titleLab;
        TextView scoreLab;

        public CourseListHolder(View itemView) {
            super(itemView);
            scoreLab = itemView.findViewById(R.id.scoreLab);
            bgView = itemView.findViewById(R.id.bgView);
            iconImage = itemView.findViewById(R.id.iconImage);
            titleLab = itemView.findViewById(R.id.titleLab);
        }
    }
}
