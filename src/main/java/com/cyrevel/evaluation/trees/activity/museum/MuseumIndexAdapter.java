/*
 * Fills a museum list in which each row shows a rounded cover image loaded with Glide, the name,
 * the address, a score as text and on a rating bar, and a distance when one is known. Taps and
 * long presses go to the listeners along with the adapter, the bound item and its position. The
 * public isLong flag links the two: a long press sets it, and while it is true taps are dropped.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.List;

public class MuseumIndexAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * This class only ever sets it to true; code holding the adapter has to clear it before taps
     * work again.
     */
    public boolean isLong = false;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Shared by reference with the caller of setNewData; addData appends into this same list.
     */
    private List<MuseumModel> museumArr;

    public MuseumIndexAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setNewData(List<MuseumModel> museumArr) {
        this.museumArr = museumArr;
        notifyDataSetChanged();
    }

    /**
     * Needs a prior setNewData with a non-null, modifiable list, since it appends in place; 10
     * rows plus a page of 10 gives 20.
     */
    public void addData(List<MuseumModel> museumArr) {
        this.museumArr.addAll(museumArr);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return museumArr == null ? 0 : museumArr.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_museum_list, parent, false);
        return new MuseumListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final MuseumModel active = museumArr.get(position);
        MuseumListHolder holder = (MuseumListHolder) holders;
        holder.titleLab.setText(active.getExhibitionName());
        Glide.with(mContext).load(active.getExhibitionFace()).transform(new BitmapCircleTransformation(5)).into(holder.iconImage);
        holder.addressLab.setText(active.getExhibitionAddress());
        // One star value drives both the text and the rating bar, e.g. 4.5 gives "4.5分" and four
        // and a half stars.
        holder.scoreLab.setText(active.getExhibitionStar() + "分");
        holder.ratingBar.setRating(active.getExhibitionStar());

        // The distance arrives as text and "-1.0" marks an unknown distance, which leaves the
        // label blank; "2.3" becomes "2.3公里".
        if (active.getDistance().equals("-1.0")) {
            holder.localLab.setText("");
        } else {
            holder.localLab.setText(active.getDistance() + "公里");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // If a long press has set the flag, the tap is ignored before it reaches the
                    // listener.
                    if (isLong) {
                        return;
                    }
                    onItemClickListener.onRecyclerItemClick(MuseumIndexAdapter.this, active, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    // The flag is set before the listener answers, so taps stay suppressed even if
                    // the listener returns false.
                    isLong = true;
                    boolean isCheck = onItemLongClickListener.onRecyclerItemLongClick(MuseumIndexAdapter.this, active, position);
                    // Returning true consumes the press, so Android fires no click for this
                    // gesture. Returning false lets a click follow, which the isLong check then
                    // drops.
                    return isCheck;
                } else {
                    return false;
                }
            }
        });
    }

    public class MuseumListHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView titleLab, scoreLab;
        RatingBar ratingBar;
        TextView addressLab, localLab;

        public MuseumListHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iconImage);
            titleLab = itemView.findViewById(R.id.titleLab);
            scoreLab = itemView.findViewById(R.id.scoreLab);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            addressLab = itemView.findViewById(R.id.addressLab);
            localLab = itemView.findViewById(R.id.localLab);
        }
    }
}
