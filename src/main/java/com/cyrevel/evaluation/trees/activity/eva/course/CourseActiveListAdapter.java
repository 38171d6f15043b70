/*
 * Shows each ExchangeTypeBean's dicName as a row and forwards taps and long presses to listeners,
 * passing the bean and its bound position. The list is set through setNewData and is empty while
 * null. The public isLong flag is shared with the owning activity: it is set when a long press is
 * dispatched and blocks every row's taps until the activity clears it.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ExchangeTypeBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.List;

public class CourseActiveListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<ExchangeTypeBean> activeArr;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    // set on long press so the click that follows it is ignored
    public boolean isLong = false;


    public CourseActiveListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Stores the caller's list without copying and redraws all rows.
     */
    public void setNewData(List<ExchangeTypeBean> workArr) {
        activeArr = workArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind happens before data arrives.
        return activeArr == null ? 0 : activeArr.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_active_list, parent, false);
        return new CourseWorkListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ExchangeTypeBean active = activeArr.get(position);
        CourseWorkListHolder courseWorkListHolder = (CourseWorkListHolder) holder;
        courseWorkListHolder.titleLab.setText(active.getDicName());

        courseWorkListHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener set, taps do nothing.
                if (onItemClickListener == null) {
                    return;
                }

                // While the flag is true, every row ignores taps, not only the one that was
                // long-pressed.
                if (isLong) {
                    return;
                }

                onItemClickListener.onRecyclerItemClick(CourseActiveListAdapter.this, active, position);
            }
        });

        courseWorkListHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    // The flag is set only when a listener exists, and this class never clears it;
                    // the listener's owner must reset it.
                    isLong = true;
                    // The listener's return value decides whether the long press counts as
                    // consumed and so whether a click follows.
                    return onItemLongClickListener.onRecyclerItemLongClick(CourseActiveListAdapter.this, active, position);
                }
                return false;
            }
        });
    }


    /**
     * Holds the row's icon and title views; only the title is filled in during binding.
     */
    public class CourseWorkListHolder extends RecyclerView.ViewHolder {


        ImageView iconImage;
        TextView titleLab;


        public CourseWorkListHolder(@NonNull View itemView) {
            super(itemView);


            iconImage = itemView.findViewById(R.id.iconImage);
            titleLab = itemView.findViewById(R.id.titleLab);

        }
    }


}
