/*
 * Binds ClassBean rows for the teacher class list. Each row shows the grade plus class name, the
 * discipline and student count, and a round class icon. Two buttons report the row's bean to a
 * single click listener, with type 1 or 2. setData stores the list by reference and redraws every
 * row; until a list is set, the adapter shows nothing.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.tool.AttachTool;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.List;

public class TeacherClassIndexAdapter extends RecyclerView.Adapter<TeacherClassIndexAdapter.TeacherClassIndexHolder> {
    private Context mContext;
    /**
     * Held as given, not copied, so changes to it appear only after setData or another notify
     * call.
     */
    private List<ClassBean> mDataList;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private AttachTool attachTool;

    public TeacherClassIndexAdapter(Context context) {
        mContext = context;
    }

    /**
     * 传递
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
        attachTool.upload();
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public TeacherClassIndexHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeacherClassIndexHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teacher_growup_index_list,
                parent, false));
    }

    @Override
    public void onBindViewHolder(TeacherClassIndexHolder holder, final int position) {
        final ClassBean bean = mDataList.get(position);
        // Names are joined without a separator: grade "Grade 3" and class "Class 2" display as
        // "Grade 3Class 2".
        holder.nameLab.setText(bean.getGradeName() + bean.getClassName());
        ViewUtils.setViewRadius(holder.bgView, 30);
        // Example: discipline Math with 40 students reads "Math | 共40人".
        holder.descLab.setText(bean.getDisciplineName() + " | 共" + bean.getStudentNum() + "人");
        // A missing or failing icon URL falls back to icon_class_two, and the circle
        // transformation crops the image round.
        Glide.with(mContext)
                .load(bean.getClassIcon())
                .error(R.drawable.icon_class_two).transform(new BitmapCircleTransformation()).into(holder.iconImage);
        ViewUtils.setViewRadius(holder.lookBtn, 100);
        ViewUtils.setViewRadius(holder.evalBtn, 100);
        // Listeners are set again on every bind and capture this row's bean, so a recycled holder
        // reports the row it currently shows. With no listener set, the taps do nothing.
        holder.lookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onRecyclerItemClick(TeacherClassIndexAdapter.this, bean, 1);
            }
        });
        holder.evalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onRecyclerItemClick(TeacherClassIndexAdapter.this, bean, 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData receives a non-null list.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setData(List<ClassBean> dataList) {
        mDataList = dataList;
        // Full refresh, so every visible row is bound again.
        notifyDataSetChanged();
    }

    public List<ClassBean> getData() {
        return mDataList;
    }



    /**
     * Looks up the row's views once, when the holder is created, so binding only has to set their
     * content.
     */
    public class TeacherClassIndexHolder extends RecyclerView.ViewHolder {
        TextView nameLab;
        TextView  descLab;
        LinearLayout bgView;
        TextView  lookBtn, evalBtn;
        ImageView iconImage;

        public TeacherClassIndexHolder(View itemView) {
            super(itemView);
            nameLab = itemView.findViewById(R.id.nameLab);
            descLab = itemView.findViewById(R.id.descLab);
            bgView = itemView.findViewById(R.id.bgView);
            lookBtn = itemView.findViewById(R.id.lookBtn);
            evalBtn = itemView.findViewById(R.id.evalBtn);
            iconImage = itemView.findViewById(R.id.iconImage);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
