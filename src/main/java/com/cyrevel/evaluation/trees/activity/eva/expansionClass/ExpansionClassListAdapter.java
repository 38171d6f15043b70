/*
 * Feeds a RecyclerView a flat list of class models. Entries whose class code is "0" render as
 * group title rows, and all other entries render as clickable course cards. setNewData replaces
 * the list and addData appends to it, and each one ends with a full refresh. getItemViewType and
 * onBindViewHolder apply the same "0" test, so every row gets the holder type that its bind code
 * casts to. Taps on course cards go to the registered OnItemClickListener along with this adapter,
 * the model and its position.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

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
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class ExpansionClassListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Stored as the caller's list reference. setNewData(null) gives an empty adapter because
     * getItemCount reports 0 for null.
     */
    private List<ExpansionClassModel> courseArr;
    private OnItemClickListener onItemClickListener;

    public ExpansionClassListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setNewData(List<ExpansionClassModel> courseArr) {
        this.courseArr = courseArr;
        notifyDataSetChanged();
    }

    /**
     * Needs an earlier setNewData call with a non-null, mutable list, because it calls addAll on
     * the stored list.
     */
    public void addData(List<ExpansionClassModel> arr) {
        this.courseArr.addAll(arr);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courseArr == null ? 0 : courseArr.size();
    }

    /**
     * Type 0 is a group title (class code "0") and type 1 is a course card. The test calls equals
     * on the class code, so each model needs a non-null code.
     */
    @Override
    public int getItemViewType(int position) {
        if (courseArr.get(position).getClassCode().equals("0")) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_expansion_class_list_group_title, parent, false);
            return new ListGroupHolder(v);
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_eval_course_list, parent, false);
            return new CourseListHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ExpansionClassModel model = courseArr.get(position);
        // Repeats the view-type test, so the cast below matches the holder that onCreateViewHolder
        // built for this row.
        if (model.getClassCode().equals("0")) {
            ((ListGroupHolder) holder).titleLab.setText(model.getClassName());
        } else {
            CourseListHolder courseListHolder = (CourseListHolder) holder;
            courseListHolder.titleLab.setText(model.getClassName());
            courseListHolder.titleLab.setTextColor(ViewUtils.getThemeParseColor());
            courseListHolder.titleLab.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            // An isGraduated value of 1 shows the ended label. Any other value clears the label,
            // which also removes text left over from a recycled holder.
            if (model.getIsGraduated() == 1) {
                courseListHolder.scoreLab.setText("已结束");
            } else {
                courseListHolder.scoreLab.setText("");
            }
            // Glide loads the class logo with the circle transformation into the icon view.
            Glide.with(mContext).load(model.getClassLogo()).transform(new BitmapCircleTransformation()).into(courseListHolder.iconImage);
            ViewUtils.setViewBGColor(courseListHolder.bgView, "#ffffff", 16.0f);
            // Only course cards get a click listener, so group title rows do not react to taps.
            // The listener field is checked at click time, so it can be set after binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The model is read again at click time, using the position captured when
                        // the row was bound.
                        ExpansionClassModel model = courseArr.get(position);
                        onItemClickListener.onRecyclerItemClick(ExpansionClassListAdapter.this, model, position);
                    }
                }
            });
        }
    }

    /**
     * Holder for group title rows; only the title text is bound.
     */
    public class ListGroupHolder extends RecyclerView.ViewHolder {
        TextView titleLab;

        public ListGroupHolder(View itemView) {
            super(itemView);
            titleLab = itemView.findViewById(R.id.titleLab);
        }
    }

    public class CourseListHolder extends RecyclerView.ViewHolder {
        TextView titleLab;
        TextView scoreLab;
        RelativeLayout bgView;
        ImageView iconImage;

        /**
         * Looks up the card's views once per holder, and every bind reuses them.
         */
        public CourseListHolder(View itemView) {
            super(itemView);
            scoreLab = itemView.findViewById(R.id.scoreLab);
            bgView = itemView.findViewById(R.id.bgView);
            iconImage = itemView.findViewById(R.id.iconImage);
            titleLab = itemView.findViewById(R.id.titleLab);
        }
    }
}
