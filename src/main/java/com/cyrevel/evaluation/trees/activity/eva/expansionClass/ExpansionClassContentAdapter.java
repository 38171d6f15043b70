/*
 * Shows the teachers of an expansion class as rows, each with a circular avatar and a name.
 * setNewData pulls the teacher list out of the class model and redraws. Each bind colours the
 * whole name with the theme colour through a span, then loads the avatar with Glide, cropped to a
 * circle, with a default head image as placeholder.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class ExpansionClassContentAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Null until setNewData runs, and also null if the model has no teacher list; getItemCount
     * reports zero in both cases.
     */
    private List<UserBean> userArr;
    private OnItemClickListener onItemClickListener;

    public ExpansionClassContentAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Reads only the teacher list from the model, replacing whatever list was shown before, then
     * redraws every row.
     */
    public void setNewData(ExpansionClassModel course) {
        this.userArr = course.getTeacherTaskList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (userArr == null) {
            return 0;
        }
        return userArr.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_eval_course_teacher, parent, false);
        return new CourseContentTeacherHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final UserBean bean = userArr.get(position);
        // The span runs from 0 to the name's length, so the entire name takes the theme colour.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(bean.getUserName());
        spannableString.setSpan(new ForegroundColorSpan(ViewUtils.getThemeParseColor()), 0, bean.getUserName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);

        CourseContentTeacherHolder holder1 = (CourseContentTeacherHolder) holder;
        holder1.nameLab.setText(builder);
        // Glide ties the request to the target ImageView, so a recycled row's earlier load is
        // replaced by this one.
        Glide.with(mContext)
                .load(bean.getTeacherLogo())
                .transform(new BitmapCircleTransformation())
                .placeholder(MyApp.myApp.getResources().getDrawable(R.drawable.icon_head_male_teacher_default_two))  //占位图设置
                .into(holder1.iconImage);
    }

    /**
     * Holds the avatar and name views, looked up once for each inflated item_eval_course_teacher
     * row.
     */
    public class CourseContentTeacherHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView nameLab;

        public CourseContentTeacherHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iconImage);
            nameLab = itemView.findViewById(R.id.nameLab);
        }
    }

}
