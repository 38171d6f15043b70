/*
 * Lists the teachers of a course, one row each, with a circular avatar and a label such as "role:
 * name". The role part is grey and the name uses the app theme colour; the two are joined in one
 * styled string. setNewData takes the rows from the course's expansion teacher list, and clicks
 * would go to an OnItemClickListener that can be set.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

/**
 * The type parameter T is not used by any member; rows are always UserBean items.
 */
public class CourseContentAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<UserBean> userArr;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public CourseContentAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only the course's expansion teacher list is kept, by reference. If that list is null, the
     * adapter shows zero rows.
     */
    public void setNewData(CourseBean data) {
        userArr = data.getExpansionTeacherList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (userArr == null) {
            return 0;
        } else {
            return userArr.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_eval_course_teacher, parent, false);
        CourseContentTeacherHolder holder = new CourseContentTeacherHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserBean userBean = userArr.get(position);
        CourseContentTeacherHolder courseContentHolder = (CourseContentTeacherHolder) holder;
        SpannableStringBuilder style = new SpannableStringBuilder();
        // A teaching role of 0 gets the lead-teacher label. Any other value, including unknown
        // codes, gets the assistant label.
        if (userBean.getTeachingRole() == 0) {
            SpannableString role = new SpannableString("主讲:");
            // The span covers the whole label, from 0 to its length, and SPAN_EXCLUSIVE_EXCLUSIVE
            // stops the grey from spreading to text appended after it.
            role.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, role.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.append(role);
        } else {
            SpannableString role = new SpannableString("助教:");
            role.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, role.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.append(role);
        }

        // The name span likewise covers the whole name, so only the name takes the theme colour.
        // For example, a three-character name is coloured from 0 to 3, after the grey label.
        SpannableString name = new SpannableString(userBean.getTeacherName());
        name.setSpan(new ForegroundColorSpan(ViewUtils.getThemeParseColor()), 0, userBean.getTeacherName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.append(name);

        // Both parts are set together as one string, so the label and the name stay on a single
        // line in the same text view.
        courseContentHolder.nameLab.setText(style);
        // The avatar is cropped to a circle, and the default teacher head shows while the logo
        // loads.
        Glide.with(mContext)
                .load(userBean.getTeacherLogo())
                .transform(new BitmapCircleTransformation())
                .placeholder(MyApp.myApp.getResources().getDrawable(R.drawable.icon_head_male_teacher_default_two))
                .into(courseContentHolder.iconImage);
    }


    /**
     * Holds the avatar and name views for one row, looked up once when the holder is created.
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
