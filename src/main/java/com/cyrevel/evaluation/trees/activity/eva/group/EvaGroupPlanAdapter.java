/*
 * Shows a list of evaluation group plans, marking the plan in use with a tick and plans owned by
 * the logged-in user with a mine icon. A tap on a plan that is not in use goes to the click
 * listener. A long press reaches the long-click listener only for plans whose user id equals the
 * current user's id. Each bind stores the row position as the item view's tag, and both handlers
 * read it back to look up the bean in the list the adapter holds.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaGroupPlanBean;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.List;

public class EvaGroupPlanAdapter extends RecyclerView.Adapter<EvaGroupPlanAdapter.ViewHolder> {

    private Context mContext;
    private List<EvaGroupPlanBean> mDataList;

    /**
     * The list is kept by reference, so changes the caller makes to it appear after the
     * RecyclerView is notified.
     */
    public EvaGroupPlanAdapter(Context context, List<EvaGroupPlanBean> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Returns this so the two listener setters can be chained, as ShowGroupPlanDialog does.
     */
    public EvaGroupPlanAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    private OnItemLongClickListener onItemLongClickListener;

    public EvaGroupPlanAdapter setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_eva_group_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final EvaGroupPlanBean data = mDataList.get(position);
        // The handlers below read this tag instead of capturing position, so a recycled holder
        // uses the row it was last bound to.
        holder.itemView.setTag(position);
        holder.mTVPlanName.setText(data.getTitle());
        holder.mTVTeacherName.setText("创建人: " + data.getTeacher());
        if (data.isUse()) {
            holder.mIVSelect.setImageResource(R.mipmap.icon_right);
        } else {
            // Holders are reused, so the image must be cleared here or a recycled row would keep
            // the tick of an earlier in-use plan.
            holder.mIVSelect.setImageBitmap(null);
        }
        if (MyApp.myApp.getUser_id().equals(data.getUserId())) {
            holder.mIVMine.setImageResource(R.mipmap.icon_mine);
        } else {
            holder.mIVMine.setImageBitmap(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = ((int) v.getTag());
                // Tapping the plan already in use does nothing, so the listener fires only when a
                // different plan is chosen.
                if (onItemClickListener != null && !mDataList.get(pos).isUse()) {
                    onItemClickListener.onRecyclerItemClick(EvaGroupPlanAdapter.this, mDataList.get(pos), pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Ownership is checked before the listener, so long presses on other users' plans
                // never reach it.
                int pos = ((int) v.getTag());
                //如果是自己
                if (MyApp.myApp.getUser_id().equals(mDataList.get(pos).getUserId()) && onItemLongClickListener != null) {
                    if (onItemLongClickListener.onRecyclerItemLongClick(EvaGroupPlanAdapter.this, mDataList.get(pos), pos)) {
                        return true;
                    }
                }
                // Returning false leaves the long press unconsumed, and Android then also delivers
                // the normal click when the finger lifts.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return mDataList == null ? 0 : mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTVPlanName;
        private TextView mTVTeacherName;
        private ImageView mIVSelect;
        private ImageView mIVMine;

        public ViewHolder(View itemView) {
            super(itemView);
            mTVPlanName = ((TextView) itemView.findViewById(R.id.plan_name));
            mTVTeacherName = ((TextView) itemView.findViewById(R.id.teacher_name));
            mIVSelect = ((ImageView) itemView.findViewById(R.id.img_select));
            mIVMine = ((ImageView) itemView.findViewById(R.id.img_mine_plan));
        }
    }
}
