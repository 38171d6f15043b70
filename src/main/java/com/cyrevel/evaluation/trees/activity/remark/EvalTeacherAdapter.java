/*
 * Shows a list of UserBean entries as rows, each with a round avatar and a name, and reports row
 * taps through an OnItemClickListener. setDataArr swaps in a new list and redraws every row. Each
 * bind picks an avatar source: a bundled default picture when the user has no logo, otherwise the
 * logo URL, circle-cropped and disk-cached, with the bean's own icon resource shown if loading
 * fails. A tap passes the adapter, the bean at the bound position and that position to the
 * listener.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class EvalTeacherAdapter extends RecyclerView.Adapter<EvalTeacherAdapter.ViewHolder> {
    private List<UserBean> dataArr;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public EvalTeacherAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The field takes the caller's list object itself rather than a copy, so later changes to that
     * list show up after the next notify.
     */
    public void setDataArr(List<UserBean> dataArr) {
        this.dataArr = dataArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list is null until setDataArr is first called, and the adapter shows no rows then.
        if (dataArr == null) return 0;
        return dataArr.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_eval_teacher, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        UserBean eval = dataArr.get(position);

        // Disk caching is left to Glide and the memory cache stays on, so an avatar can be reused
        // when its row scrolls back into view.
        RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false);

        // TextUtils.isEmpty treats both a null and an empty logo string as missing.
        if (TextUtils.isEmpty(eval.getUserLogo())) {
            Glide.with(mContext)
                    .load(R.drawable.icon_head_male_teacher_default_two)
                    .transform(new CircleCrop())
                    .into(holder.mImg);
        } else {
            //默认加载失败  头像
            Glide.with(mContext)
                    .load(eval.getUserLogo())
                    .error(eval.getIconRes())
                    .apply(options)
                    .into(holder.mImg);
        }

        holder.mTitle.setText(eval.getUserName());

        // Holders are reused for different rows, so the listener is replaced on every bind and
        // captures the position from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener has been set, taps on a row do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(EvalTeacherAdapter.this, dataArr.get(position), position);
                }
            }
        });
    }

    /**
     * Looks up the avatar and title views once per inflated row, so the bind step does not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImg;
        private TextView mTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img_icon);
            mTitle = itemView.findViewById(R.id.title);
        }
    }

}
