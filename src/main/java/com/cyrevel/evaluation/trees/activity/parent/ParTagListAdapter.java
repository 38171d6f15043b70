/*
 * Shows tag items as chips drawn selected or unselected, and a tap leaves only the tapped item
 * selected: it clears the flag on every item, sets it on the tapped one, redraws all rows and then
 * reports the tap to the click listener. Data arrives through setNewData, which replaces the list,
 * or addData, which appends to it.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.List;

public class ParTagListAdapter extends RecyclerView.Adapter<ParTagListAdapter.ParTagListHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    public boolean isLong = false;
    private List<ItemBean> itemList;

    public ParTagListAdapter(Context mContext) {
        this.mContext = mContext;
    }



    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }


    /**
     * Keeps the caller's list by reference; later addData calls append to that same list.
     */
    public void setNewData(List<ItemBean> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }
    /**
     * Needs setNewData to have been called first, because it appends to the list held there.
     */
    public void addData(List<ItemBean> itemList) {
        this.itemList.addAll(itemList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public ParTagListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_par_tag, parent, false);

        return new ParTagListAdapter.ParTagListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ParTagListHolder holder, final int position) {
        final ItemBean itemBean = itemList.get(position);
        holder.tagLab.setText(itemBean.getItemTitle());
        // Selected and unselected items get different fill, border and text colours, with the same
        // radius and stroke arguments.
        if (itemBean.isSelected()) {
            ViewUtils.setViewStyle(holder.bgView, "#5596E5C5", 12.0F, "#552CCA8A", 3);
            holder.tagLab.setTextColor(Color.parseColor("#2CCA8A"));

        } else {
            ViewUtils.setViewStyle(holder.bgView, "#ffffff", 12.0F, "#ffffff", 3);
            holder.tagLab.setTextColor(Color.parseColor("#004420"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // single selection: clear all, then select the clicked item
                for (ItemBean bean : itemList) {
                    bean.setSelected(false);
                }
                itemBean.setSelected(true);
                // A full refresh is needed so that the previously selected row, wherever it is, is
                // redrawn unselected.
                notifyDataSetChanged();

                if (onItemClickListener != null) {
                    // The position passed on is the one captured when this row was bound.
                    onItemClickListener.onRecyclerItemClick(ParTagListAdapter.this, itemBean, position);
                }
            }
        });
    }


    public class ParTagListHolder extends RecyclerView.ViewHolder{
        RelativeLayout bgView;
        TextView tagLab;

        public ParTagListHolder(View itemView) {
            super(itemView);
            bgView=(RelativeLayout)itemView.findViewById(R.id.bgView);
            tagLab=(TextView) itemView.findViewById(R.id.tagLab);

        }
    }
}
