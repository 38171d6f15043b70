/*
 * Shows a teacher list headed by an extra "select all" row at position 0, with each row drawing a
 * circular avatar, a name and, in selection mode, a check image. A teacher counts as selected only
 * when isMarked is 1. In selection mode, a click flips marks in the shared UserBean objects,
 * redraws every row and reports null with -1 to the listener. Otherwise a click reports either the
 * header as 999 or the tapped teacher with its adapter position. The list stays empty (zero rows)
 * until setDataArr is called.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class EvalTeacherByDiscAdapter extends RecyclerView.Adapter<EvalTeacherByDiscAdapter.ViewHolder> {

    private Context mContext;
    private List<UserBean> dataArr;
    private OnItemClickListener onItemClickListener;
    /**
     * When true, rows show check images and clicks toggle marks instead of reporting a chosen
     * teacher.
     */
    private boolean selectType;

    public EvalTeacherByDiscAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public boolean isSelectType() {
        return selectType;
    }

    public void setSelectType(boolean selectType) {
        this.selectType = selectType;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list itself, so mark toggles made here change the same UserBean objects
     * the caller holds.
     */
    public void setDataArr(List<UserBean> dataArr) {
        this.dataArr = dataArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (dataArr == null) {
            return 0;
        }
        // One extra row for the select-all header: 3 teachers give 4 rows, and positions 1 to 3
        // map to indexes 0 to 2. An empty list still gives one header row.
        return dataArr.size() + 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_eval_teacher, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final int position1 = position;
        // Default avatar for the header and for teachers with an empty logo.
        Integer iconRes = R.drawable.icon_head_male_teacher_default_two;
        if (position1 == 0) {
            // The header shows as checked only when every teacher has isMarked 1. An empty list
            // counts as all selected because the loop never clears the flag.
            boolean selectedAll = true;
            for (UserBean userBean : dataArr
            ) {
                if (userBean.getIsMarked() != 1) {
                    selectedAll = false;
                }
            }
            if (isSelectType()) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                if (selectedAll) {
                    viewHolder.checkBox.setImageResource(ViewUtils.evalSelectedImage());
                } else {
                    viewHolder.checkBox.setImageResource(R.drawable.icon_selected_no);
                }
            } else {
                viewHolder.checkBox.setVisibility(View.GONE);
            }
            Glide.with(mContext).load(iconRes).transform(new CircleCrop()).into(viewHolder.mImg);
            viewHolder.mTitle.setText("全选");
        } else {
            // Shifted by one because position 0 is the header.
            UserBean userBean = dataArr.get(position1 - 1);
            RequestOptions options = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(false);
            if (TextUtils.isEmpty(userBean.getUserLogo())) {
                Glide.with(mContext).load(iconRes).transform(new CircleCrop()).into(viewHolder.mImg);
            } else {
                // Loads the logo URL with a circle crop and falls back to the bean's own icon
                // resource if loading fails.
                Glide.with(mContext).load(userBean.getUserLogo()).error(userBean.getIconRes()).apply(options).into(viewHolder.mImg);
            }
            viewHolder.mTitle.setText(userBean.getUserName());
            if (isSelectType()) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                if (userBean.getIsMarked() == 1) {
                    viewHolder.checkBox.setImageResource(ViewUtils.evalSelectedImage());
                } else {
                    viewHolder.checkBox.setImageResource(R.drawable.icon_selected_no);
                }
            } else {
                viewHolder.checkBox.setVisibility(View.GONE);
            }
        }
        // position1 is captured at bind time. notifyDataSetChanged after each toggle rebinds every
        // row, so the captured positions are refreshed.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a click does nothing, not even toggle marks.
                if (onItemClickListener != null) {
                    if (isSelectType()) {
                        if (position1 == 0) {
                            boolean selectedAll = true;
                            for (UserBean userBean : dataArr
                            ) {
                                if (userBean.getIsMarked() != 1) {
                                    selectedAll = false;
                                }
                            }
                            // A header tap clears all marks if every teacher is marked and marks
                            // all otherwise. For example, 2 of 3 marked becomes 3 of 3.
                            if (selectedAll) {
                                for (UserBean userBean : dataArr
                                ) {
                                    userBean.setIsMarked(0);
                                }
                            } else {
                                for (UserBean userBean : dataArr
                                ) {
                                    userBean.setIsMarked(1);
                                }
                            }
                        } else {
                            UserBean userBean = dataArr.get(position1 - 1);
                            if (userBean.getIsMarked() == 1) {
                                userBean.setIsMarked(0);
                            } else {
                                userBean.setIsMarked(1);
                            }
                        }
                        // Redraws all rows so the header's check and each teacher's check stay
                        // consistent after any toggle.
                        notifyDataSetChanged();
                        onItemClickListener.onRecyclerItemClick(EvalTeacherByDiscAdapter.this, null, -1);
                    } else {
                        // Outside selection mode, the header reports 999 with a null result. A
                        // teacher row reports its bean and its adapter position, which is its list
                        // index plus one.
                        if (position1 == 0) {
                            //全选
                            onItemClickListener.onRecyclerItemClick(EvalTeacherByDiscAdapter.this, null, 999);
                        } else {
                            onItemClickListener.onRecyclerItemClick(EvalTeacherByDiscAdapter.this, dataArr.get(position1 - 1), position1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Caches the avatar, name and check views of item_eval_teacher.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView mImg;
        private ImageView checkBox;
        private TextView mTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg=itemView.findViewById(R.id.img_icon);
            mTitle=itemView.findViewById(R.id.title);
            checkBox=itemView.findViewById(R.id.img_check);
        }
    }
}
