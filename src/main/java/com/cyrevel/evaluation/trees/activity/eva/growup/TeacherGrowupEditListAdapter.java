/*
 * Renders growth catalogs as cards showing an icon and a name, and reports taps to a listener.
 * setNewData replaces the list and addData appends to it, and each redraws every row. Each row
 * hides its nested list and status views, so only the icon, the name and the rounded backgrounds
 * show.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.CatalogBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class TeacherGrowupEditListAdapter extends RecyclerView.Adapter<TeacherGrowupEditListAdapter.TeacherGrowupEditListAdapterHolder> {

    /**
     * Null until setNewData runs; getItemCount then reports 0, so nothing is bound.
     */
    private List<CatalogBean> itemArr;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TeacherGrowupEditListAdapter(Context context) {
        this.mContext = context;
    }


    public void setNewData(List<CatalogBean> beans) {
        this.itemArr = beans;
        notifyDataSetChanged();
    }

    /**
     * itemArr is null until setNewData has run, so this needs that call first; it appends to the
     * same list object the caller passed to setNewData.
     */
    public void addData(List<CatalogBean> beans) {
        this.itemArr.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemArr == null ? 0 : itemArr.size();
    }


    @Override
    public TeacherGrowupEditListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_term_growup_edit_list, parent, false);
        return new TeacherGrowupEditListAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(TeacherGrowupEditListAdapterHolder holder, final int position) {

        final CatalogBean catalogBean = itemArr.get(position);


        // Hidden on every bind, so a recycled holder never shows these views from an earlier row.
        holder.recyclerView.setVisibility(View.GONE);

        holder.statusImage.setVisibility(View.GONE);
        holder.statusLab.setVisibility(View.GONE);

        Glide.with(mContext)
                .load(catalogBean.getIconUrl())
                .transform()
                .into(holder.iconImage);
        holder.nameLab.setText(catalogBean.getCatalogName());

        // White card background for the row and a light tint for the nested list, both drawn by
        // ViewUtils.
        ViewUtils.setViewBGColor(holder.bgView, "#ffffff", 24);
        ViewUtils.setViewBGColor(holder.recyclerView, "#F1F8F9", 24);

        // The listener field is read at tap time, so one set after binding still receives clicks;
        // the position passed on is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(TeacherGrowupEditListAdapter.this, catalogBean, position);
                }
            }
        });


    }

    public class TeacherGrowupEditListAdapterHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView nameLab;
        TextView statusLab;
        ImageView statusImage;
        RecyclerView recyclerView;
        LinearLayout bgView;

        /**
         * Looks each child view up once per holder, so binding a recycled row does no further
         * searches.
         */
        public TeacherGrowupEditListAdapterHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iconImage);
            nameLab = itemView.findViewById(R.id.nameLab);
            statusLab = itemView.findViewById(R.id.statusLab);
            statusImage = itemView.findViewById(R.id.statusImage);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            bgView = itemView.findViewById(R.id.bgView);
        }

    }

}
