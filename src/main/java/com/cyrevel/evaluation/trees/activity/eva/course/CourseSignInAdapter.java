/*
 * Lists students with three tag labels that form a single choice, stored in each UserBean's
 * isMarked value as 0, 1 or 2. Every bind first draws all three tags in their unselected style
 * with coloured text, then fills the tag matching isMarked and turns its text white. Unless the
 * course's isGraduated value is 1, tapping a tag writes its value into that UserBean and redraws
 * the whole list, so the marks live in the caller's objects. setNewData supplies both the list and
 * the course.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Context;
import android.graphics.Color;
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
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class CourseSignInAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<UserBean> studentArr;
    /**
     * Read on every bind, so setNewData must supply a non-null course whenever the list has rows.
     */
    private CourseBean course;

    public CourseSignInAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setNewData(List<UserBean> studentArr, CourseBean course) {
        this.studentArr = studentArr;
        this.course = course;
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_eval_course_sigin_list, parent, false);
        return new CourseSignInAdapter.CourseSignInHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CourseSignInHolder myHolder = (CourseSignInHolder) holder;
        final UserBean userBean = studentArr.get(position);
        myHolder.nameLab.setText(userBean.getUserName());
        ViewUtils.setViewBGColor(myHolder.bgView, "#ffffff", 16.0F);
        Glide.with(mContext)
                .load(userBean.getUserLogo())
                .transform(new BitmapCircleTransformation())
                .placeholder(ViewUtils.getUserIcon(userBean.getUserType(), userBean.getUserSex()))
                .into(myHolder.iconImage);

        // All three tags are reset before the selected one is filled, because a recycled holder
        // may still show another student's selection. In each reset call the first colour is white
        // and the second is the tag's own colour; the selected tag later gets its own colour in
        // both.
        ViewUtils.setViewStyle(myHolder.tagLab1, "#ffffff", 53.0F, "#449CFF", 3);
        ViewUtils.setViewStyle(myHolder.tagLab2, "#ffffff", 53.0F, "#DEAB67", 3);
        ViewUtils.setViewStyle(myHolder.tagLab3, "#ffffff", 53.0F, "#D34747", 3);

        myHolder.tagLab1.setTextColor(Color.parseColor("#449CFF"));
        myHolder.tagLab2.setTextColor(Color.parseColor("#DEAB67"));
        myHolder.tagLab3.setTextColor(Color.parseColor("#D34747"));

        // Example: isMarked 1 leaves tags 1 and 3 white with coloured text and fills tag 2 with
        // "#DEAB67" and white text. A value outside 0 to 2 fills none.
        if (userBean.getIsMarked()==0){
            ViewUtils.setViewStyle(myHolder.tagLab1, "#449CFF", 53.0F, "#449CFF", 3);
            myHolder.tagLab1.setTextColor(Color.parseColor("#ffffff"));
        }
        if (userBean.getIsMarked()==1){
            ViewUtils.setViewStyle(myHolder.tagLab2, "#DEAB67", 53.0F, "#DEAB67", 3);
            myHolder.tagLab2.setTextColor(Color.parseColor("#ffffff"));
        }
        if (userBean.getIsMarked()==2){
            ViewUtils.setViewStyle(myHolder.tagLab3, "#D34747", 53.0F, "#D34747", 3);
            myHolder.tagLab3.setTextColor(Color.parseColor("#ffffff"));
        }

        // For a course whose isGraduated is 1, no tag listeners are set here, so the marks are
        // only displayed.
        if (course.getIsGraduated()!=1){
            myHolder.tagLab1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Writes the mark into the UserBean held in the caller's list.
                    // notifyDataSetChanged then rebinds every row so the filled tag moves.
                    userBean.setIsMarked(0);
                    notifyDataSetChanged();
                }
            });
            myHolder.tagLab2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    userBean.setIsMarked(1);
                    notifyDataSetChanged();
                }
            });
            myHolder.tagLab3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    userBean.setIsMarked(2);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Finds the avatar, background, name and three tag views once per inflated row.
     */
    public class CourseSignInHolder extends RecyclerView.ViewHolder {

        ImageView iconImage;
        RelativeLayout bgView;
        TextView nameLab;
        TextView tagLab1;
        TextView tagLab2;
        TextView tagLab3;

        public CourseSignInHolder(View itemView) {
            super(itemView);
            iconImage  = itemView.findViewById(R.id.iconImage);
            bgView  = itemView.findViewById(R.id.bgView);
            nameLab  = itemView.findViewById(R.id.nameLab);
            tagLab1  = itemView.findViewById(R.id.tagLab1);
            tagLab2  = itemView.findViewById(R.id.tagLab2);
            tagLab3  = itemView.findViewById(R.id.tagLab3);
        }
    }
}
