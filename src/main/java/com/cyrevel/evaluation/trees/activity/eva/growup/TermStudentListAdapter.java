/*
 * Lists students, showing each one's avatar and name, plus a check mark for students who are
 * marked. A tap on a row's click area is reported to an OnItemClickListener together with the
 * UserBean and its position. Avatars load through Glide cropped to a circle, and a resource image
 * is used when there is no logo URL or the URL fails to load. setData stores the list without
 * notifying the RecyclerView, so if the adapter is already attached, a refresh has to be requested
 * separately.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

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
import com.bumptech.glide.request.RequestOptions;
import com.lornevik.widget.baseview.CheckBoxImageView;
import com.lornevik.widget.baseview.EvaProgressView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.HashMap;
import java.util.List;

public class TermStudentListAdapter extends RecyclerView.Adapter<TermStudentListAdapter.ViewHolder> {
    private List<UserBean> mDataList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private OnStudentSelectListener onStudentSelectListener;

    public TermStudentListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_remark_student layout, whatever the view type.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_remark_student, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserBean user = mDataList.get(position);
        holder.mTitle.setText(user.getUserName());

        // Crops avatars to a circle and lets Glide pick the disk cache strategy, with the memory
        // cache left on.
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false);
        // TextUtils.isEmpty is true for both null and "", so either case loads the user's resource
        // icon directly. Otherwise the URL is loaded, with that icon as the error image.
        if (TextUtils.isEmpty(user.getUserLogo())) {
            Glide.with(mContext).load(Integer.valueOf(user.getIconRes())).apply(options).into(holder.mImg);
        } else {
            Glide.with(mContext).load(user.getUserLogo()).error(user.getIconRes()).apply(options).into(holder.mImg);
        }

        // Only isMarked == 1 shows the check mark; any other value removes it from the layout.
        if (user.getIsMarked() == 1){
            holder.checkBox.setVisibility(View.VISIBLE);
        }else {
            holder.checkBox.setVisibility(View.GONE);
        }


        // Stores the bound position on the view so the click handler reads the position that was
        // last bound to that view.
        holder.clickView.setTag(position);
        holder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The tag was set as an int, so the cast unboxes it back to the row index.
                    int clickPosition = (int) v.getTag();
                    onItemClickListener.onRecyclerItemClick(TermStudentListAdapter.this, mDataList.get(clickPosition), clickPosition);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Keeps the caller's list as it is and does not notify the RecyclerView.
     */
    public void setData(List<UserBean> dataList) {
        mDataList = dataList;
    }

    /**
     * Returns the same list object that setData stored.
     */
    public List<UserBean> getData() {
        return mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnStudentSelectListener(OnStudentSelectListener onStudentSelectListener) {
        this.onStudentSelectListener = onStudentSelectListener;
    }

    /**
     * Looks up each row's views once when the row is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImg;
        private TextView mTVPos;
        private TextView mTitle;
        private EvaProgressView evaProgressView;
        private TextView evaScore;
        private View clickView;
        private CheckBoxImageView checkBox;


        public ViewHolder(View itemView) {
            super(itemView);
            mImg = (ImageView) itemView.findViewById(R.id.img_icon);
            mTVPos = (TextView) itemView.findViewById(R.id.tv_pos);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            clickView = itemView.findViewById(R.id.view_click);
            evaScore = itemView.findViewById(R.id.eva_score);
            evaProgressView = itemView.findViewById(R.id.eva_progress_view);
            checkBox = itemView.findViewById(R.id.img_check);
        }
    }

    /**
     * Callback that receives selected students in a map of UserBean values keyed by Integer.
     */
    public interface OnStudentSelectListener {
        void onStudentSelect(HashMap<Integer, UserBean> map);
    }
}
