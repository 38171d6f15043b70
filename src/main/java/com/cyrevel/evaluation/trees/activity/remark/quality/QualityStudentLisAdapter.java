/*
 * Lists students in a RecyclerView, showing a name and an avatar, and reports taps to an optional
 * OnItemClickListener. setDateArr replaces the list and rebinds every row, and until it is called
 * the item count is zero. Each bound row gets a new click listener that passes the adapter, the
 * student and the row position.
 */
package com.cyrevel.evaluation.trees.activity.remark.quality;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class QualityStudentLisAdapter<T> extends RecyclerView.Adapter<QualityStudentLisAdapter.ViewHolder> {

    private Context mContext;
    private List<UserBean> studentArr;
    private OnItemClickListener onItemClickListener;

    public QualityStudentLisAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list reference and calls notifyDataSetChanged, so every visible row is
     * rebound.
     */
    public void setDateArr(List<UserBean> studentArr) {
        this.studentArr = studentArr;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return studentArr == null ? 0 : studentArr.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_quality_student_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final UserBean user = studentArr.get(position);
        holder.userName.setText(user.getUserName());

        // With no logo, the bean's icon resource is loaded without cropping. A logo is loaded and
        // cropped to a circle by BitmapCircleTransformation.
        if (user.getUserLogo() == null) {
            Glide.with(mContext)
                    .load(user.getIconRes())
                    .into(holder.userLogo);
        } else {
            Glide.with(mContext)
                    .load(user.getUserLogo())
                    .transform(new BitmapCircleTransformation())
                    .into(holder.userLogo);
        }
        // position is captured at bind time. The listener field is read only when a tap happens,
        // so a listener set after binding still receives it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(QualityStudentLisAdapter.this, user, position);
                }

            }
        });

    }


    /**
     * Caches the two child views so that each bind skips the findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView userLogo;
        private TextView userName;


        public ViewHolder(View itemView) {
            super(itemView);
            userLogo = itemView.findViewById(R.id.user_logo);
            userName = itemView.findViewById(R.id.user_name);
        }
    }
}
