/*
 * Lists chat partners, each row showing an avatar, a name and an unread badge, and reports row
 * taps to a listener. setNewData keeps the list without copying it, and a null list shows no rows.
 * A tap notifies the listener, then sets that user's unread count to zero and rebinds the row so
 * the badge disappears.
 */
package com.cyrevel.evaluation.trees.activity.message;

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
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class ChatStudentIndexAdapter extends RecyclerView.Adapter<ChatStudentIndexAdapter.ChatStudentIndexHolder> {
    private Context mContext;
    private List<UserBean> userArr;
    private OnItemClickListener onItemClickListener;

    public ChatStudentIndexAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setNewData(List<UserBean> userArr) {
        this.userArr = userArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (userArr == null) {
            return 0;
        }
        return userArr.size();
    }

    @NonNull
    @Override
    public ChatStudentIndexHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_chat_index, parent, false);
        return new ChatStudentIndexHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatStudentIndexHolder holder, final int position) {
        final UserBean userBean = userArr.get(position);
        // The placeholder shows while Glide loads the avatar.
        Glide.with(mContext)
                .load(userBean.getUserLogo())
                .transform(new BitmapCircleTransformation())
                .placeholder(R.drawable.user_default_logo)
                .into(holder.iconImage);
        holder.nameLab.setText(userBean.getUserName());
        int unReadNum = userBean.getUnReadNum();
        // A count of 0 hides the badge; any other count, for example 3, shows as the text 3. Both
        // branches set the visibility because rows are reused.
        if (unReadNum == 0) {
            holder.numLab.setVisibility(View.GONE);
        } else {
            holder.numLab.setVisibility(View.VISIBLE);
            holder.numLab.setText(unReadNum + "");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing and the unread count is left as it is.
                if (onItemClickListener != null) {
                    // Passes -1 as the third argument, not the position.
                    onItemClickListener.onRecyclerItemClick(ChatStudentIndexAdapter.this, userBean, -1);
                    // The count is zeroed after the listener call, and notifyItemChanged then
                    // rebinds this row with the count now 0, hiding the badge; only the local bean
                    // changes.
                    userBean.setUnReadNum(0);
                    notifyItemChanged(position);
                }
            }
        });
    }


    /**
     * Each view is looked up once, when the holder is created, and reused on every later bind.
     */
    public class ChatStudentIndexHolder extends RecyclerView.ViewHolder {
        TextView nameLab, numLab;
        ImageView iconImage;

        public ChatStudentIndexHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iconImage);
            nameLab = itemView.findViewById(R.id.nameLab);
            numLab = itemView.findViewById(R.id.numLab);
        }
    }
}
