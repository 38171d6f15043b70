/*
 * Adapter for the horizontal hot list of museum models. setNewData swaps in a list and redraws.
 * Each row shows the exhibition name and a circle-transformed exhibition image. Taps and long
 * presses are forwarded to the registered listeners with the row's model and position. A handled
 * long press sets isLong, and while it is true the tap handler does nothing.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.List;

public class MuseumIndexHotAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<MuseumModel> museumArr;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Set only by a handled long press; the tap handler checks it before forwarding.
     */
    public boolean isLong = false;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public MuseumIndexHotAdapter(Context context) {
        mContext = context;
    }

    public void setNewData(List<MuseumModel> museums) {
        // Keeps the caller's list reference as is, so that list object is what the rows display.
        museumArr = museums;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list is null until the first setNewData, which shows as zero rows.
        if (museumArr == null) {
            return 0;
        } else {
            return museumArr.size();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_museum_index_hot_list, parent, false);
        MuseumIndexHotListHolder holder = new MuseumIndexHotListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MuseumModel active = museumArr.get(position);
        MuseumIndexHotListHolder museumHolder = (MuseumIndexHotListHolder) holder;
        museumHolder.titleLab.setText(active.getExhibitionName());
        Glide.with(mContext).load(active.getExhibitionFace()).transform(new BitmapCircleTransformation(5)).into(museumHolder.iconImage);
        // New listeners are attached on every bind, each holding the model and position of this
        // bind.
        museumHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    if (isLong) {
                        return;
                    }
                    onItemClickListener.onRecyclerItemClick(MuseumIndexHotAdapter.this, active, position);
                }
            }
        });
        museumHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed only when a listener is set and returns true; with no
                // listener it returns false and isLong is left unchanged.
                if (onItemLongClickListener != null) {
                    isLong = true;
                    return onItemLongClickListener.onRecyclerItemLongClick(MuseumIndexHotAdapter.this, active, position);
                }
                return false;
            }
        });
    }

    public class MuseumIndexHotListHolder extends RecyclerView.ViewHolder {

        ImageView iconImage;
        TextView titleLab;

        public MuseumIndexHotListHolder(@NonNull View itemView) {
            super(itemView);

            // Views are found once per holder and reused across binds.
            iconImage = (ImageView) itemView.findViewById(R.id.iconImage);
            titleLab = (TextView) itemView.findViewById(R.id.titleLab);
        }
    }
}
