/*
 * Adapter for a RecyclerView of users tied to a task, with one row per UserBean. setNewData stores
 * the list and refreshes everything, and with no list there are zero rows. Each row shows the
 * student's name, either their create time or fixed text for an unfinished entry, and a
 * circle-cropped image loaded from the user's studentId value with a placeholder icon.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.content.Context;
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
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.List;

public class ParTeacherTaskInfoAdapter extends RecyclerView.Adapter<ParTeacherTaskInfoAdapter.ParTeacherTaskInfoHolder> {

    public boolean isLong = false;

    public class ParTeacherTaskInfoHolder extends RecyclerView.ViewHolder {

        RelativeLayout bgView;
        ImageView iconImage;
        TextView statusLab;
        TextView nameLab;

        public ParTeacherTaskInfoHolder(View itemView) {
            super(itemView);

            bgView = (RelativeLayout) itemView.findViewById(R.id.bgView);
            iconImage = (ImageView) itemView.findViewById(R.id.iconImage);
            statusLab = (TextView) itemView.findViewById(R.id.statusLab);
            nameLab = (TextView) itemView.findViewById(R.id.nameLab);
        }
    }


    private Context mContext;

    /**
     * Null until setNewData is called; getItemCount reports zero then, so onBindViewHolder is
     * never reached with a null list.
     */
    private List<UserBean> userList;

    public ParTeacherTaskInfoAdapter(Context context) {
        mContext = context;
    }

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Keeps the given list reference; any later change to that list shows only after another
     * setNewData or notify call.
     */
    public void setNewData(List<UserBean> list) {
        this.userList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return userList == null ? 0 : userList.size();
    }

    @Override
    public ParTeacherTaskInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_par_teacher_task_info, parent, false);
        ParTeacherTaskInfoHolder holder = new ParTeacherTaskInfoHolder(view);

        return holder;

    }

    @Override
    public void onBindViewHolder(ParTeacherTaskInfoHolder holder, int position) {
        UserBean model = userList.get(position);
        holder.nameLab.setText(model.getStudentName());
        // The create time stands for completion: non-null shows the time, null shows the fixed
        // unfinished text.
        String status = model.getCreateTime();
        if (status != null) {
            holder.statusLab.setText(model.getCreateTime());
        } else {
            holder.statusLab.setText("未完成");
        }


        // The studentId value is used as the image source; the placeholder from
        // ViewUtils.getUserIcon shows until it loads, and the result is circle-cropped.
        Glide.with(mContext).load(model.getStudentId())
                .transform(new BitmapCircleTransformation(100))
                .placeholder(ViewUtils.getUserIcon(null, "男"))
                .into(holder.iconImage);
    }


}
