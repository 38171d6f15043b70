/*
 * Shows a list of UserBean rows with an avatar, a name and grade plus class, and reports row taps
 * to one OnItemClickListener. The list changes only through setNewData, which redraws every row.
 * The adapter keeps the caller's own list, so changes the caller makes to it appear on the next
 * redraw. A row whose isMarked is 1 shows the selected image and a theme-coloured border; any
 * other value hides the image and gets a white border.
 */
package com.cyrevel.evaluation.trees.activity.parent;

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
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.List;

public class ManageChildAdapter extends RecyclerView.Adapter<ManageChildAdapter.ManageChildHolder> {
    private Context mContext;
    private List<UserBean> studentList;
    public boolean isLong = false;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public ManageChildAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }


    /**
     * Stores the reference as given and calls notifyDataSetChanged, so every visible row is
     * rebound; null is allowed and counts as zero rows.
     */
    public void setNewData(List<UserBean> studentList) {
        this.studentList = studentList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return studentList == null ? 0 : studentList.size();
    }

    @Override
    public ManageChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_par_manage_child, parent, false);
        ManageChildHolder manageChildHolder = new ManageChildHolder(view);
        return manageChildHolder;
    }


    @Override
    public void onBindViewHolder(ManageChildHolder holder, final int position) {
        // position is captured at bind time, and a tap passes this row's object together with that
        // position to the listener.
        final UserBean student = studentList.get(position);
        holder.nameLab.setText(student.getUserName());
        // Grade and class names are joined with no separator, and a null part prints as the text
        // null.
        holder.classLab.setText(student.getGradeName() + student.getClassName());
        // Loads the user logo cut to a circle; the placeholder from ViewUtils.getUserIcon shows
        // until the image arrives.
        Glide.with(mContext)
                .load(student.getUserLogo())
                .transform(new BitmapCircleTransformation(60))
                .placeholder(ViewUtils.getUserIcon(null, "男"))
                .into(holder.iconImage);

        // Both branches set the visibility and the border, because a recycled holder keeps the
        // look of the row it showed before.
        if (student.getIsMarked() == 1) {
            holder.selectedImage.setVisibility(View.VISIBLE);
            ViewUtils.setViewBorder(holder.bgView, ViewUtils.getThemeColorString(), 3, 24);
        } else {
            holder.selectedImage.setVisibility(View.GONE);
            ViewUtils.setViewBorder(holder.bgView, "#ffffff", 1, 12);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until a listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(ManageChildAdapter.this, student, position);
                }
            }
        });


    }

    public class ManageChildHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView nameLab;
        TextView classLab;
        ImageView selectedImage;
        RelativeLayout bgView;

        public ManageChildHolder(View v) {
            super(v);
            iconImage = (ImageView) v.findViewById(R.id.iconImage);
            nameLab = (TextView) v.findViewById(R.id.nameLab);
            classLab = (TextView) v.findViewById(R.id.classLab);
            selectedImage = (ImageView) v.findViewById(R.id.selectedImage);
            bgView = (RelativeLayout) v.findViewById(R.id.bgView);
        }
    }
}
