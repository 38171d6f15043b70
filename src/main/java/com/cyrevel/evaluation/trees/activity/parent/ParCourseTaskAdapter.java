/*
 * Binds a list of task models into RecyclerView rows. Each row shows the task title, course name,
 * end date, a circular course image and a status icon chosen from the task status. The owner
 * supplies rows through setNewData or addData, and each call redraws the whole list. getItemCount
 * reports zero until a list has been set. A row tap goes to the registered click listener along
 * with this adapter, the row's model and its position.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.content.Context;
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
import com.cyrevel.evaluation.trees.activity.parent.bean.ParTaskModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.List;

public class ParCourseTaskAdapter extends RecyclerView.Adapter<ParCourseTaskAdapter.ParCourseTaskHolder> {

    private Context mContext;
    /**
     * Held by reference as passed to setNewData. addData appends into this same list, so that list
     * must already be set and must accept additions.
     */
    private List<ParTaskModel> taskList;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    public boolean isLong = false;

    public ParCourseTaskAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Replaces the backing list and redraws every row. Passing null makes the list show as empty,
     * because getItemCount returns 0 for null.
     */
    public void setNewData(List<ParTaskModel> taskList) {
        this.taskList = taskList;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so anyone else holding the list given to setNewData also sees the added
     * items.
     */
    public void addData(List<ParTaskModel> taskList) {
        this.taskList.addAll(taskList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (null == taskList) {
            return 0;
        }
        return taskList.size();
    }

    @NonNull
    @Override
    public ParCourseTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView adds the row itself; the parent is
        // still passed so the row's layout params can be resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_par_task_index, parent, false);
        return new ParCourseTaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParCourseTaskHolder holder, final int position) {
        final ParTaskModel taskModel = taskList.get(position);
        holder.nameLab.setText(taskModel.getTaskTitle());
        holder.classLab.setText(taskModel.getCourseName());
        // The end date is shown as the model returns it, after a fixed label prefix.
        holder.timeLab.setText("截止:" + taskModel.getEndDate());

        // Paints a white background with a corner value of 24 on every bind.
        ViewUtils.setViewBGColor(holder.bgView, "#ffffff", 24);

        // Glide loads the course image asynchronously and rounds it with a transformation value of
        // 16. Glide ties the request to the target view, so a recycled row's earlier load is
        // replaced.
        Glide.with(mContext)
                .load(taskModel.getCourseFace())
                .transform(new BitmapCircleTransformation(16))
                .into(holder.iconImage);

        // Statuses -1, 1 and 2 each have their own icon. Status 0 depends on whether the stored
        // user is a parent. Any other value leaves whatever icon this recycled holder showed
        // before.
        if (taskModel.getTaskStatus() == -1) {
            holder.statusImage.setImageResource(R.drawable.par_task_t_s_1);
        } else if (taskModel.getTaskStatus() == 0) {
            if (ShareUtils.getUserBean().isParent()) {
                holder.statusImage.setImageResource(R.drawable.par_task_t_s_5);
            } else {
                holder.statusImage.setImageResource(R.drawable.par_task_t_s_2);
            }
        } else if (taskModel.getTaskStatus() == 1) {
            holder.statusImage.setImageResource(R.drawable.par_task_t_s_4);
        } else if (taskModel.getTaskStatus() == 2) {
            holder.statusImage.setImageResource(R.drawable.par_task_t_s_3);
        }

        // A new listener is set on each bind and captures this bind's model and position. The tap
        // is dropped if no listener has been registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onRecyclerItemClick(ParCourseTaskAdapter.this, taskModel, position);
                }

            }
        });
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does no repeated
     * findViewById calls.
     */
    public class ParCourseTaskHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView nameLab;
        TextView timeLab;
        TextView authorLab;
        TextView classLab;
        ImageView statusImage;
        RelativeLayout bgView;

        public ParCourseTaskHolder(View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.bgView);
            iconImage = itemView.findViewById(R.id.iconImage);
            statusImage = itemView.findViewById(R.id.statusImage);
            nameLab = itemView.findViewById(R.id.nameLab);
            classLab = itemView.findViewById(R.id.classLab);
            timeLab = itemView.findViewById(R.id.timeLab);
            authorLab = itemView.findViewById(R.id.authorLab);
        }
    }
}
