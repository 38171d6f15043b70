/*
 * Shows user messages as rows with a title, a creation time and a red marker that is visible only
 * for unread messages. The owning screen pushes data in through setNewData for the first page and
 * addData for later pages. Tapping a row reports the message and its position to the registered
 * listener and hides the marker at once. It also asks the server to mark that message as read and
 * ignores the outcome.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumMessageModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class MuseumMessageIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the very list passed to setNewData, not a copy; addData appends into it.
     */
    private List<MuseumMessageModel> messageArr;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MuseumMessageIndexAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setNewData(List<MuseumMessageModel> messageArr) {
        this.messageArr = messageArr;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list given to setNewData, so that caller's list grows too. For example, a
     * first page of 20 plus a page of 5 gives 25 rows, followed by a full redraw.
     */
    public void addData(List<MuseumMessageModel> messageArr) {
        this.messageArr.addAll(messageArr);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before any data arrives the list is null and the view shows no rows.
        if (messageArr == null) return 0;
        return messageArr.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_museum_message, parent, false);
        return new MuseumMessageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MuseumMessageModel messageModel = messageArr.get(position);
        MuseumMessageHolder messageHolder = (MuseumMessageHolder) holder;
        messageHolder.titleLab.setText(messageModel.getMsgTitle());
        // Only an isRead value of 1 hides the marker; any other value shows it. Both branches set
        // visibility because holders are reused for other rows.
        if (messageModel.getIsRead() == 1) {
            messageHolder.colorView.setVisibility(View.GONE);
        } else {
            messageHolder.colorView.setVisibility(View.VISIBLE);
        }
        ViewUtils.setViewBGColor(messageHolder.colorView, "#ff0000", 6.0F);
        ViewUtils.setViewBGColor(messageHolder.bgView, "#ffffff", 16.0F);
        messageHolder.timeLab.setText(messageModel.getCreateTime());
        // The click handler captures this bind's model and position; a reused holder is bound
        // again, so the captured values match the row on screen.
        messageHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(MuseumMessageIndexAdapter.this, messageModel, position);
                }
                ((MuseumMessageHolder) holder).colorView.setVisibility(View.GONE);
                // Sends a status update keyed by the message id; both callbacks are empty, so
                // neither success nor failure changes the row.
                RetrofitRequest.getInstance().getYflNormalRetrofit().updateUserMessageStatus(messageModel.getId()).enqueue(new BaseCallback<BaseResponseNew>() {

                    @Override
                    public void onSuccess(BaseResponseNew response) {
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
            }
        });
    }

    /**
     * Views of one message row, looked up once per inflated item view and reused on every bind.
     */
    public class MuseumMessageHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        TextView colorView, titleLab, timeLab;

        public MuseumMessageHolder(@NonNull View itemView) {
            super(itemView);
            bgView = (RelativeLayout) itemView.findViewById(R.id.bgView);
            colorView = (TextView) itemView.findViewById(R.id.colorView);
            titleLab = (TextView) itemView.findViewById(R.id.titleLab);
            timeLab = (TextView) itemView.findViewById(R.id.timeLab);
        }
    }
}
