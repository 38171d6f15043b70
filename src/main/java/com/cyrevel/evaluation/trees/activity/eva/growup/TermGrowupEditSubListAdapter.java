/*
 * Draws the nested list inside one catalog card, with one row per sub-catalog name, coloured by
 * whether that entry is marked, and reports taps to a listener. TermGrowupEditListAdapter creates
 * one of these for each catalog it binds, gives it the catalog's child list and registers itself
 * as the listener, so taps reach the caller through that outer adapter.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.MuseumEvalShowAdapter;
import com.cyrevel.evaluation.trees.bean.CatalogBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class TermGrowupEditSubListAdapter extends RecyclerView.Adapter<TermGrowupEditSubListAdapter.TermGrowupEditSubListHolder> {
    private Context mContext;
    private List<CatalogBean> itemArr;
    private MuseumEvalShowAdapter myAdapter;

    /**
     * While this is null, taps on rows do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public TermGrowupEditSubListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void setNewData(List<CatalogBean> data) {
        itemArr = data;
        notifyDataSetChanged();
    }

    /**
     * setNewData must have set a list first, because addAll writes into that same list.
     */
    public void addData(List<CatalogBean> data) {
        itemArr.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no list set, the nested list is empty.
        if (itemArr == null) {
            return 0;
        } else {
            return itemArr.size();
        }
    }

    @Override
    public TermGrowupEditSubListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_term_growup_edit_sub_list, viewGroup, false);
        return new TermGrowupEditSubListHolder(view);
    }

    @Override
    public void onBindViewHolder(TermGrowupEditSubListHolder holder, int position) {
        final CatalogBean catalogBean = itemArr.get(position);

        holder.nameLab.setText(catalogBean.getCatalogName());
        // Only isMarked == 1 gives the name the dark colour; any other value makes it grey.
        if (catalogBean.getIsMarked() == 1){
            holder.nameLab.setTextColor(Color.parseColor("#2C4428"));
        }else {
            holder.nameLab.setTextColor(Color.parseColor("#999999"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onItemClickListener != null){
                    // Passes this adapter, the entry and the position it was bound at, which the
                    // outer adapter relays unchanged.
                    onItemClickListener.onRecyclerItemClick(TermGrowupEditSubListAdapter.this, catalogBean, position);
                }
            }
        });
    }

    /**
     * Holds only the name label of the sub-list row.
     */
    public class TermGrowupEditSubListHolder extends RecyclerView.ViewHolder {

        TextView nameLab;

        public TermGrowupEditSubListHolder(View itemView) {
            super(itemView);

            nameLab = itemView.findViewById(R.id.nameLab);
        }
    }
}
