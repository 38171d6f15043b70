/*
 * Supplies a RecyclerView with one row per FileBean, showing its name and an icon picked from the
 * file name. Image files get a Glide-loaded preview of the file itself, while other types get a
 * fixed icon resource. The list comes from setNewData. Each bound row forwards taps and long
 * presses to the listeners set on the adapter, passing the adapter, the row's FileBean and its
 * position.
 */
package com.cyrevel.evaluation.trees.activity.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.fileselector.FileUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.mine.bean.FileBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.List;

public class FileManageAdapter extends RecyclerView.Adapter<FileManageAdapter.FileManageHolder> {

    private Context mContext;
    /**
     * Null until setNewData is called; getItemCount then reports 0 so nothing is bound.
     */
    private List<FileBean> fileArr;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public FileManageAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setNewData(List<FileBean> fileArr) {
        // The caller's list is kept, not copied, and every row is redrawn.
        this.fileArr = fileArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fileArr == null ? 0 : fileArr.size();
    }

    @Override
    public FileManageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_file_manage_list, parent, false);
        return new FileManageHolder(view);
    }

    @Override
    public void onBindViewHolder(FileManageHolder holder, int position) {
        final FileBean fileBean = fileArr.get(position);
        String name = fileBean.getName();
        holder.nameLab.setText(fileBean.getName());
        // getIcon returning the picture icon is the test for loading a preview of the file itself.
        if (FileUtils.getIcon(name) == R.mipmap.file_selector_ic_img) {
            Glide.with(mContext).load(fileBean.getPath()).into(holder.iconImage);
        } else {
            // Clearing cancels any Glide load still pending for a recycled holder, so a late image
            // cannot replace this row's icon.
            Glide.with(mContext).clear(holder.iconImage);
            holder.iconImage.setImageResource(FileUtils.getIcon(name));
        }

        // Listeners are set again on each bind, so they capture this bind's FileBean and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(FileManageAdapter.this, fileBean, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onRecyclerItemLongClick(FileManageAdapter.this, fileBean, position);
                }
                // The long press is consumed when a long-click listener is set, so no click
                // follows when the finger lifts.
                return onItemLongClickListener != null;
            }
        });
    }


    public class FileManageHolder extends RecyclerView.ViewHolder {

        RelativeLayout bgView;
        ImageView iconImage;
        TextView nameLab;

        /**
         * Views are looked up once per holder and reused whenever the holder is recycled.
         */
        public FileManageHolder(View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.bgView);
            iconImage = itemView.findViewById(R.id.iconImage);
            nameLab = itemView.findViewById(R.id.nameLab);
        }
    }
}
