/*
 * Shows the students of a group being edited, preceded by a fixed add cell at adapter position 0.
 * Adapter positions are shifted by one from the list: position p shows list item p-1, and the
 * count adds one, so even a null or empty list shows the add cell. Tapping the add cell calls the
 * add-student listener. Long pressing a student's icon passes the student and its list index to
 * the long-click listener. getData returns the live list and creates it if null, so callers can
 * add students and then notify the adapter.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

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
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.ArrayList;

public class ShowStudentInEditGroupAdapter extends RecyclerView.Adapter<ShowStudentInEditGroupAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<UserBean> mDataList;

    public ShowStudentInEditGroupAdapter(Context context, ArrayList<UserBean> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_show_student_in_edit_gropup, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are recycled between the add cell and student cells, so each branch sets its own
        // icon listeners and clears the other kind's. Otherwise a reused holder would keep the
        // wrong handler.
        if (position == 0) {
            holder.mTVUserName.setText("添加");
            holder.mIVIcon.setImageResource(R.mipmap.icon_add);
            holder.mIVIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddStudentClickListener != null) {
                        onAddStudentClickListener.onAddStudentClick();
                    }
                }
            });
            holder.mIVIcon.setTag(0);
            holder.mIVIcon.setOnLongClickListener(null);
        } else {
            // Position minus one skips the add cell when indexing the list.
            UserBean data = mDataList.get(position - 1);
            Glide.with(mContext).load(data.getLogoUrl())
                    .placeholder(data.getIconRes())
                    .error(data.getIconRes()).transform(new BitmapCircleTransformation())
                    .into(holder.mIVIcon);
            holder.mIVIcon.setOnClickListener(null);
            holder.mTVUserName.setText(data.getUserName());

            // The tag holds the adapter position, and the handler subtracts one. Example: the
            // third cell, position 2, maps to list index 1.
            holder.mIVIcon.setTag(position);
            holder.mIVIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //排除头一个添加标志
                    int pos = ((int) ((ImageView) v).getTag()) - 1;
                    if (onItemLongClickListener != null) {
                        if (onItemLongClickListener.onRecyclerItemLongClick(ShowStudentInEditGroupAdapter.this, mDataList.get(pos), pos)) {
                            return true;
                        }
                    }
                    // Returning false leaves the long press unconsumed when there is no listener
                    // or the listener declines it.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: a null list gives 1 cell (add only), and 4 students give 5.
        return mDataList == null ? 1 : mDataList.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTVUserName;
        private ImageView mIVIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            mTVUserName = ((TextView) itemView.findViewById(R.id.user_name));
            mIVIcon = ((ImageView) itemView.findViewById(R.id.img_icon));
        }
    }

    private OnItemLongClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Creates an empty list on first use so callers never get null; the adapter then shows that
     * same list.
     */
    public ArrayList<UserBean> getData() {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        return mDataList;
    }

    private OnAddStudentClickListener onAddStudentClickListener;

    /**
     * Returns this for chaining, unlike setOnItemLongClickListener, which returns void.
     */
    public ShowStudentInEditGroupAdapter setOnAddStudentClickListener(OnAddStudentClickListener onAddStudentClickListener) {
        this.onAddStudentClickListener = onAddStudentClickListener;
        return this;
    }

    public interface OnAddStudentClickListener {
        void onAddStudentClick();
    }
}
