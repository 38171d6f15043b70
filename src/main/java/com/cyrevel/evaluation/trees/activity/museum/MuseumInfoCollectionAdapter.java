/*
 * Binds collection items to rows. Each row shows the item's name, a transformed image loaded with
 * Glide, its praise count, and a praised or unpraised icon. setNewData replaces the backing list
 * and addData appends to it, and each redraws the whole list; getData returns that same list
 * object. A tap on a row goes to the registered OnItemClickListener with the item and its row
 * position.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumCollectionModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.List;

public class MuseumInfoCollectionAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * While true, row taps are dropped before the listener is called; nothing in this class sets
     * it.
     */
    public boolean isLong = false;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private List<MuseumCollectionModel> collectionArr;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public MuseumInfoCollectionAdapter(Context context) {
        mContext = context;
    }

    public void setNewData(List<MuseumCollectionModel> arr) {
        this.collectionArr = arr;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list last given to setNewData, so setNewData must have been called first
     * with a non-null list that accepts additions; the list object the caller supplied is itself
     * modified.
     */
    public void addData(List<MuseumCollectionModel> arr) {
        this.collectionArr.addAll(arr);
        notifyDataSetChanged();
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<MuseumCollectionModel> getData() {
        return collectionArr;
    }

    @Override
    public int getItemCount() {
        // Before the first setNewData the list is null and no rows appear; after that there is one
        // row per item.
        if (collectionArr == null) {
            return 0;
        } else {
            return collectionArr.size();
        }
    }

 @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_museum_collection_list, parent, false);
        return new MuseumIndexHotListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MuseumCollectionModel collectionModel = collectionArr.get(position);

        //ViewHolder 绑定数据
            MuseumIndexHotListHolder hotListHolder = (MuseumIndexHotListHolder) holder;
            hotListHolder.titleLab.setText(collectionModel.getCollectionName());

        BitmapCircleTransformation bitmapCircleTransformation = new BitmapCircleTransformation(5);
        Glide.with(mContext).load(collectionModel.getCollectionUrl()).transform(bitmapCircleTransformation).into(hotListHolder.iconImage);

            // Background, image and icon are all set on every bind because holders are reused
            // across rows.
            ViewUtils.setViewBGColor(hotListHolder.bgView, "#ffffff", 15);
            hotListHolder.praiseLab.setText(""+collectionModel.getPraiseNum());
            // Only an isPraised of exactly 1 shows the selected icon, and any other value shows
            // the plain one. Both branches set an image, so a recycled row never keeps the
            // previous item's icon.
            if (collectionModel.getIsPraised() == 1)
                hotListHolder.praiseImage.setImageResource(R.drawable.icon_museum_collection_praise_s);
        else
            hotListHolder.praiseImage.setImageResource(R.drawable.icon_museum_collection_praise);

            // The listener receives the bound item and the position captured at bind time.
            hotListHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        if (isLong) {
                            return;
                        }
                        onItemClickListener.onRecyclerItemClick(MuseumInfoCollectionAdapter.this, collectionModel, position);
                    }
                }
            });
    }

    /**
     * Child views are looked up once, when the holder is created, and reused on every bind.
     */
    public class MuseumIndexHotListHolder extends RecyclerView.ViewHolder {

        TextView titleLab;
        ImageView iconImage;
        LinearLayout bgView;
        ImageView praiseImage;
        TextView praiseLab;
        LinearLayout praiseBtn;

        public MuseumIndexHotListHolder(View itemView) {
            super(itemView);
            iconImage = (ImageView) itemView.findViewById(R.id.iconImage);
            titleLab = (TextView) itemView.findViewById(R.id.titleLab);
            bgView = (LinearLayout) itemView.findViewById(R.id.bgView);
            praiseImage = (ImageView) itemView.findViewById(R.id.praiseImage);
            praiseBtn = (LinearLayout) itemView.findViewById(R.id.praiseBtn);
            praiseLab = (TextView) itemView.findViewById(R.id.praiseLab);
        }
    }
}
