/*
 * Feeds a list of UserMenu entries into a RecyclerView, one row per menu. Each row has a name, a
 * Glide-loaded icon with a circle transformation, and a white background. setNewData swaps the
 * whole list and redraws. A row click reports the adapter, the menu and its position to the
 * registered OnItemClickListener. There is one view type, so onBindViewHolder casts every holder
 * to ActiveIndexHolder.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class ActiveIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Null until setNewData is called. The list is stored by reference, so changes made to it
     * elsewhere appear after the next notify.
     */
    private List<UserMenu> menuArr;

    public ActiveIndexAdapter(Context context) {
        mContext = context;
    }

    /**
     * Optional, and row clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Replaces the list and rebinds every row. Passing null empties the view, because getItemCount
     * then returns 0.
     */
    public void setNewData(List<UserMenu> list) {
        this.menuArr = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counting a null list as zero rows means onBindViewHolder is never reached before data
        // exists.
        if (menuArr == null)
            return 0;
        return menuArr.size();
    }

    public class ActiveIndexHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        ImageView iconImage;
        TextView nameLab;

        public ActiveIndexHolder(View itemView) {
            super(itemView);
            bgView = (RelativeLayout) itemView.findViewById(R.id.bgView);
            iconImage = (ImageView) itemView.findViewById(R.id.iconImage);
            nameLab = (TextView) itemView.findViewById(R.id.nameLab);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_active_index, parent, false);
        return new ActiveIndexHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position is captured for the click handler at bind time, so a click reports the
        // index the row had when it was last bound.
        final UserMenu menu = menuArr.get(position);
        ActiveIndexHolder activeIndexHolder = (ActiveIndexHolder) holder;
        activeIndexHolder.nameLab.setText(menu.getMenuName());
        // Background and icon transformation are applied again on every bind, because a recycled
        // row may come from any earlier position.
        ViewUtils.setViewBGColor(activeIndexHolder.bgView, "#ffffff", 16);
        BitmapCircleTransformation transformation = new BitmapCircleTransformation(12);
        Glide.with(mContext).load(menu.getMenuIcon())
                .transform(transformation).into(activeIndexHolder.iconImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(ActiveIndexAdapter.this, menu, position);
                }
            }
        });
    }

}
