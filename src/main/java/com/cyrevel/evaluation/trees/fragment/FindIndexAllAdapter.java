/*
 * Fills a list with AppProjectBean rows inflated from item_find_all_app, each showing the app name
 * and an icon that Glide loads from the bean's icon URL and crops to a circle. Data arrives as one
 * whole list through setNewData. Taps go to the single registered OnItemClickListener with this
 * adapter, the row's bean and its position. A null list, the starting state, counts as zero rows.
 */
package com.cyrevel.evaluation.trees.fragment;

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
import com.cyrevel.evaluation.trees.bean.AppProjectBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class FindIndexAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the list passed to setNewData by reference; null means nothing to show.
     */
    private List<AppProjectBean> appArr;
    private Context mContext;

    public FindIndexAllAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    /**
     * Swaps in a new list and redraws all rows; FindIndexFragment passes the list it flattens from
     * app groups.
     */
    public void setNewData(List<AppProjectBean> newData_arr) {
        appArr = newData_arr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (appArr == null) return 0;
        return appArr.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is not consulted.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_all_app, parent, false);
        return new ActiveIndexHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Position is final so the click listener set below can capture it; each bind sets a fresh
        // listener, so a recycled row reports the bean it now shows.
        final AppProjectBean appProjectBean = appArr.get(position);
        ActiveIndexHolder activeIndexHolder = (ActiveIndexHolder) holder;
        activeIndexHolder.nameLab.setText(appProjectBean.getAppName());
        // Background style and icon load are reapplied on every bind; Glide's into replaces any
        // earlier load on the same ImageView, so a recycled row does not keep the previous item's
        // icon.
        ViewUtils.setViewStyle(activeIndexHolder.bgView, "#ffffff", 24.0F, "#EDEEF0", 6);
        Glide.with(mContext)
                .load(appProjectBean.getIconUrl())
                .transform(new BitmapCircleTransformation(12))
                .into(activeIndexHolder.iconImage);
        activeIndexHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps do nothing.
                if (onItemClickListener != null)
                    onItemClickListener.onRecyclerItemClick(FindIndexAllAdapter.this, appProjectBean, position);
            }
        });
    }

    /**
     * Holds the row's background, icon and name views, found once when the row is inflated.
     */
    public class ActiveIndexHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        ImageView iconImage;
        TextView nameLab;

        public ActiveIndexHolder(View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.bgView);
            iconImage = itemView.findViewById(R.id.iconImage);
            nameLab = itemView.findViewById(R.id.nameLab);
        }
    }
}
