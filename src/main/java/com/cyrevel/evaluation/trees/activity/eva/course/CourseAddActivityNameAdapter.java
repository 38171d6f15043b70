/*
 * Lists activity names, one text row per ExchangeTypeBean showing its dicName. A tap passes this
 * adapter, the bean and its position to the registered OnItemClickListener. The award dialog uses
 * it as its drop-down of activity names.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ExchangeTypeBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

/**
 * The type parameter T is not used by any member; every row is an ExchangeTypeBean.
 */
public class CourseAddActivityNameAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ExchangeTypeBean> activeArr;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public CourseAddActivityNameAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is stored by reference and the whole view is redrawn. Passing null gives zero rows,
     * because getItemCount checks for null.
     */
    public void setNewData(List<ExchangeTypeBean> data) {
        this.activeArr = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (activeArr == null) {
            return 0;
        } else {
            return activeArr.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_active_name_list, parent, false);
        CourseWorkListHolder holder = new CourseWorkListHolder(view);
        return holder;
    }

    /**
     * The click handler captures the bean and position when the row is bound. With no listener
     * set, a tap does nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ExchangeTypeBean active = activeArr.get(position);
        CourseWorkListHolder courseWorkListHolder = (CourseWorkListHolder) holder;
        courseWorkListHolder.titleLab.setText(active.getDicName());
        courseWorkListHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(CourseAddActivityNameAdapter.this, active, position);
                }
            }
        });

    }


    /**
     * Holds the single title text view of each row so binding does not look it up again.
     */
    public class CourseWorkListHolder extends RecyclerView.ViewHolder {
        TextView titleLab;


        public CourseWorkListHolder(View itemView) {
            super(itemView);
            titleLab = itemView.findViewById(R.id.titleLab);

        }
    }
}
