/*
 * Shows a list of DisciplineBean rows in a RecyclerView, each with its discipline name and a user
 * count, and passes taps to an OnItemClickListener. The caller builds it with a Context, sets the
 * listener, and supplies rows through setNewData, which swaps the list and redraws every row.
 * Until data arrives the item count is zero. The type parameter T is not used by any member.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.DisciplineBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class EvalTeacherSelectDiscAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; null counts as an empty list.
     */
    private List<DisciplineBean> disciplineArr;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public EvalTeacherSelectDiscAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Replaces the whole list and redraws every row, with no per-item change tracking; passing
     * null clears the list.
     */
    public void setNewData(List<DisciplineBean> disciplineArr) {
        this.disciplineArr = disciplineArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (disciplineArr == null) return 0;
        return disciplineArr.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_eval_teacher_selected_disc, viewGroup, false);
        RecyclerView.ViewHolder holder = new CourseSignInHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        DisciplineBean bean = disciplineArr.get(position);
        CourseSignInHolder holder = (CourseSignInHolder) viewHolder;
        holder.nameLab.setText(bean.getDisciplineName());
        // Applied again on every bind, giving the row a white background with the value 16f passed
        // to ViewUtils.
        ViewUtils.setViewBGColor(holder.bgView, "#ffffff", 16f);
        // A user count of 12 displays as 共12人, meaning "12 people in total".
        holder.numLab.setText("共" + bean.getUserNum() + "人");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still works; with
                // no listener the tap does nothing.
                if (onItemClickListener != null) {
                    DisciplineBean bean = disciplineArr.get(position);
                    onItemClickListener.onRecyclerItemClick(EvalTeacherSelectDiscAdapter.this, bean, position);
                }
            }
        });
    }

    /**
     * Looks up the three row views once per inflated row so that binding does not search the view
     * tree again.
     */
    public class CourseSignInHolder extends RecyclerView.ViewHolder {
        TextView numLab;
        TextView nameLab;
        RelativeLayout bgView;

        public CourseSignInHolder(@NonNull View itemView) {
            super(itemView);
            numLab = itemView.findViewById(R.id.eval_num_lab);
            bgView = itemView.findViewById(R.id.bgView);
            nameLab = itemView.findViewById(R.id.nameLab);

        }
    }


}
