/*
 * Lists UserMenu entries as rows with a title and an icon, and reports a tapped row's menu and
 * position to the registered listener. Data arrives whole through setNewData, which keeps the
 * given list and redraws every row.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class MuseumMyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<UserMenu> menuArr;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MuseumMyAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the caller's own list; with null, the adapter shows no rows.
     */
    public void setNewData(List<UserMenu> actArr) {
        this.menuArr = actArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (menuArr == null) return 0;
        return menuArr.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_museum_my, parent, false);
        return new MuseumMyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserMenu menuModel = menuArr.get(position);
        MuseumMyHolder myHolder = (MuseumMyHolder) holder;
        myHolder.titleLab.setText(menuModel.getMenuName());
        // Picks the icon by exact name: two fixed names get their own drawables, and every other
        // name gets the third icon. For example, a menu entry named anything else shows icon 3.
        if (menuModel.getMenuName().equals("我的游记")) {
            myHolder.iconImage.setImageResource(R.drawable.icon_musemen_my_1);
        } else if (menuModel.getMenuName().equals("我的班级")) {
            myHolder.iconImage.setImageResource(R.drawable.icon_musemen_my_2);
        } else {
            myHolder.iconImage.setImageResource(R.drawable.icon_musemen_my_3);
        }
        // The listener is checked at tap time, so it can be set after the rows are bound.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(MuseumMyAdapter.this, menuModel, position);
                }
            }
        });
    }

    public class MuseumMyHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        TextView titleLab;
        ImageView iconImage;

        public MuseumMyHolder(@NonNull View itemView) {
            super(itemView);
            bgView = (RelativeLayout) itemView.findViewById(R.id.bgView);
            iconImage = (ImageView) itemView.findViewById(R.id.iconImage);
            titleLab = (TextView) itemView.findViewById(R.id.titleLab);
        }
    }
}
