/*
 * Shows course rows with the class name in bold theme color, a circle-cropped logo and an ended
 * marker. The list is held by reference: setNewData replaces it and addData appends to it, and
 * both then redraw every row. Row taps report the bean and its position to the registered
 * OnItemClickListener. The type parameter T is not used by any member.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class CourseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Null until setNewData, in which case getItemCount returns 0. addData calls addAll on the
     * list object last passed to setNewData, so the caller's list grows too.
     */
    private List<CourseBean> courseArr;

    public CourseListAdapter(Context context) {
        super();
        mContext = context;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setNewData(List<CourseBean> arr) {
        this.courseArr = arr;
        notifyDataSetChanged();
    }

    public void addData(List<CourseBean> arr) {
        this.courseArr.addAll(arr);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (courseArr == null) {
            return 0;
        } else {
            return courseArr.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_eval_course_list, parent, false);
        return new CourseListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        CourseBean cb = courseArr.get(position);
        CourseListHolder viewHolder = (CourseListHolder) holder;
        viewHolder.titleLab.setText(cb.getClassName());
        viewHolder.titleLab.setTextColor(ViewUtils.getThemeParseColor());
        viewHolder.titleLab.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // Only 1 shows the ended label; any other value clears it, which matters because recycled
        // holders keep the text of earlier rows.
        if (cb.getIsGraduated() == 1) {
            viewHolder.scoreLab.setText("已结束");
        } else {
            viewHolder.scoreLab.setText("");
        }
        // Glide loads the logo asynchronously into the reused ImageView, applying the circle
        // transformation.
        Glide.with(mContext).load(cb.getClassLogo()).transform(new BitmapCircleTransformation()).into(viewHolder.iconImage);

        ViewUtils.setViewBGColor(viewHolder.bgView, "#ffffff", 16);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing when no listener has been set.
                if (onItemClickListener != null) {
                    // Uses the position captured when this row was bound.
                    int adapterPosition = position;
                    CourseBean cb = courseArr.get(adapterPosition);
                    onItemClickListener.onRecyclerItemClick(CourseListAdapter.this, cb, adapterPosition);
                }
            }
        });
    }

    /**
     * Looks up each child view once per inflated row, so onBindViewHolder only sets their content.
     */
    public class CourseListHolder extends RecyclerView.ViewHolder {
        TextView titleLab, scoreLab;
        RelativeLayout bgView;
        ImageView iconImage;


        public CourseListHolder(View itemView) {
            super(itemView);

            scoreLab = (TextView) itemView.findViewById(R.id.scoreLab);
            bgView = (RelativeLayout) itemView.findViewById(R.id.bgView);
            iconImage = (ImageView) itemView.findViewById(R.id.iconImage);

            titleLab = (TextView) itemView.findViewById(R.id.titleLab);
        }
    }
}
