/*
 * Shows a list of catalogs where each row is an expandable card with an icon, a name, a completion
 * label and a nested list of sub-entries drawn by TermGrowupEditSubListAdapter. Tapping a row
 * flips that catalog's isOpen flag and rebinds the row, which shows or hides the nested list. This
 * adapter registers itself as the click listener of each nested adapter and passes their clicks on
 * to the listener set through setOnItemClickListener. The caller then receives the nested adapter,
 * the tapped CatalogBean and its position within that nested list.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.CatalogBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

/**
 * Implements OnItemClickListener only so it can relay clicks from the nested adapters.
 */
public class TermGrowupEditListAdapter extends RecyclerView.Adapter<TermGrowupEditListAdapter.TermGrowupEditListHolder> implements OnItemClickListener {
    private Context mContext;
    private List<CatalogBean> itemArr;
    /**
     * While this is null, sub-entry clicks are dropped.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Reassigned on every bind, so it holds only the nested adapter of the row bound most
     * recently.
     */
    private TermGrowupEditSubListAdapter myAdapter;

    public TermGrowupEditListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear on the next
     * bind.
     */
    public void setNewData(List<CatalogBean> data) {
        itemArr = data;
        notifyDataSetChanged();
    }

    /**
     * itemArr must already be set by setNewData, and addAll writes into the caller's own list.
     */
    public void addData(List<CatalogBean> data) {
        itemArr.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before the first setNewData call the list shows zero rows.
        if (itemArr == null) {
            return 0;
        } else {
            return itemArr.size();
        }
    }

    @Override
    public TermGrowupEditListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_term_growup_edit_list, viewGroup, false);
        return new TermGrowupEditListHolder(view);
    }

    @Override
    public void onBindViewHolder(TermGrowupEditListHolder holder, int position) {
        final CatalogBean catalogBean = itemArr.get(position);

        // A fresh nested adapter and layout manager on every bind keep a recycled holder from
        // showing the sub-entries of a catalog it displayed before.
        myAdapter = new TermGrowupEditSubListAdapter(mContext);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recyclerView.setAdapter(myAdapter);

        // Only isOpen == 1 expands the row and shows the up arrow; 0 or any other value hides the
        // nested list and shows the down arrow.
        if (catalogBean.getIsOpen() == 1){
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.statusImage.setImageResource(R.drawable.icon_growup_up);
        }else {
            holder.recyclerView.setVisibility(View.GONE);
            holder.statusImage.setImageResource(R.drawable.icon_growup_down);
        }

        // Only isMarked == 1 shows the completed label in one colour; any other value shows the
        // not-fully-filled label in another.
        if (catalogBean.getIsMarked() == 1){
            holder.statusLab.setText("已完成");
            holder.statusLab.setTextColor(Color.parseColor("#2CCA8A"));
        }else {
            holder.statusLab.setText("未填完");
            holder.statusLab.setTextColor(Color.parseColor("#FDC755"));
        }

        Glide.with(mContext).load(catalogBean.getIconUrl()).transform().into(holder.iconImage);
        holder.nameLab.setText(catalogBean.getCatalogName());

        // Rounds both the white card and the nested list's background with a 24-pixel radius.
        ViewUtils.setViewBGColor(holder.bgView, "#ffffff", 24.0f);
        ViewUtils.setViewBGColor(holder.recyclerView, "#F1F8F9", 24.0f);
        myAdapter.setNewData(catalogBean.getCatalogInfoList());
        myAdapter.setOnItemClickListener(this);

        // Toggle the expanded state of the catalog
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Flips the flag. A value of 1 becomes 0, and 0 or any other value becomes 1.
                if (catalogBean.getIsOpen() == 1){
                    catalogBean.setIsOpen(0);
                }else {
                    catalogBean.setIsOpen(1);
                }
                // Rebinding this row runs onBindViewHolder again, which applies the new visibility
                // and arrow icon.
                notifyItemChanged(position);
            }
        });
    }

    /**
     * Receives clicks from the nested adapters and forwards the arguments unchanged.
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object obj, int pos) {

        if (onItemClickListener != null) {
            onItemClickListener.onRecyclerItemClick(adapter, obj, pos);
        }
    }


    /**
     * Looks up each row's views once so binding does not search the layout again.
     */
    public class TermGrowupEditListHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView nameLab;
        ImageView statusImage;
        TextView statusLab;
        RecyclerView recyclerView;
        LinearLayout bgView;


        public TermGrowupEditListHolder(View itemView) {
            super(itemView);

            iconImage = itemView.findViewById(R.id.iconImage);
            nameLab = itemView.findViewById(R.id.nameLab);
            statusLab = itemView.findViewById(R.id.statusLab);
            statusImage = itemView.findViewById(R.id.statusImage);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            bgView = itemView.findViewById(R.id.bgView);

        }
    }

}
