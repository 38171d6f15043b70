/*
 * Shows a list of student clock-in entries, each with avatar, name, text, time and a grid of
 * attached media parsed from a JSON string. setNewData supplies the rows, the message and whether
 * deletion is offered, and addData appends more rows to the same list. Taps on the avatar, the row
 * and the delete button all go to one OnItemClickListener, each with its own code and the row's
 * model.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.app.Activity;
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
import com.lornevik.tool.AttachTool;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageClockModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageContentStudentHWListAdapter extends RecyclerView.Adapter<MessageContentStudentHWListAdapter.MessageContentStudentHWListHolder> {
    private Context mContext;
    private List<MessageClockModel> userArr;
    private OnItemClickListener onItemClickListener;
    /**
     * Only enables deletion; each row still shows the delete button only for an entry whose user
     * id matches the one from ShareUtils.
     */
    private boolean isShowDel = false;
    /**
     * Replaced by a new tool on every bind, so it refers to the tool of the row bound most
     * recently.
     */
    private AttachTool attachTool;
    private MessageModel messageModel;

    public MessageContentStudentHWListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the caller's list reference, not a copy, so addData and outside changes act on that
     * same list.
     */
    public void setNewData(List<MessageClockModel> userArr, MessageModel messageModel, boolean isShowDel) {
        this.messageModel = messageModel;
        this.userArr = userArr;
        this.isShowDel = isShowDel;
        notifyDataSetChanged();
    }

    /**
     * Requires setNewData to have set a non-null list first; every row is then redrawn, not just
     * the new ones.
     */
    public void addData(List<MessageClockModel> userArr) {
        this.userArr.addAll(userArr);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return userArr == null ? 0 : userArr.size();
    }

    @NonNull
    @Override
    public MessageContentStudentHWListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_content_student_clock, viewGroup, false);
        return new MessageContentStudentHWListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageContentStudentHWListHolder holder, int i) {
        // Each bind builds a fresh attachment tool for this row's nested list; the cast requires
        // the adapter's context to be an Activity.
        attachTool = new AttachTool((Activity) mContext);
        // Screen width less 200 pixels, split over three columns: a 1080-pixel screen gives 880,
        // so items are 293 pixels wide after integer division.
        int availableWidth = (MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 200);
        attachTool.setMaxNum(9);
        attachTool.setItemWidth((availableWidth / 3));
        attachTool.initView(holder.recyclerView);
        attachTool.setShowDelete(false);
        attachTool.initAdd();
        final MessageClockModel clockModel = userArr.get(i);
        holder.nameLab.setText(clockModel.getUserName());
        holder.contentLab.setText(clockModel.getClockText());
        holder.timeLab.setText(clockModel.getClockTime());


        Glide.with(mContext)
                .load(clockModel.getUserLogo())
                .transform(new BitmapCircleTransformation())
                .placeholder(R.drawable.user_default_logo)
                .into(holder.iconImage);

        // Expects a JSON array of objects that each hold "type" and "url" strings; a null value
        // leaves the grid without media.
        if (clockModel.getClockUrl() != null) {
            JSONArray jsonArray = null;
            try {
                // A malformed array or an object missing either key throws before addDataList, so
                // none of this row's media is added and the error is only printed.
                jsonArray = new JSONArray(clockModel.getClockUrl());
                ArrayList<MediaResBean> list = new ArrayList<>();
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject object = jsonArray.getJSONObject(j);
                    MediaResBean bean = new MediaResBean();
                    bean.setType(object.getString("type"));
                    bean.setUrl(object.getString("url"));
                    list.add(bean);
                }
                attachTool.addDataList(list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The avatar sends code 9, the row 8 and the delete button 9999, so the listener tells the
        // actions apart by code alone.
        holder.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(MessageContentStudentHWListAdapter.this, clockModel, 9);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(MessageContentStudentHWListAdapter.this, clockModel, 8);
                }
            }
        });

        // Visibility is set in every branch because holders are recycled and would otherwise keep
        // a previous row's state.
        if (isShowDel) {
            if (ShareUtils.getUserBean().getUserId().equals(clockModel.getUserId())) {
                holder.delBtn.setVisibility(View.VISIBLE);
            } else {
                holder.delBtn.setVisibility(View.GONE);
            }
        } else {
            holder.delBtn.setVisibility(View.GONE);
        }

        holder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(MessageContentStudentHWListAdapter.this, clockModel, 9999);
                }
            }
        });
    }

    public class MessageContentStudentHWListHolder extends RecyclerView.ViewHolder {
        TextView delBtn;
        ImageView iconImage;
        TextView nameLab;
        TextView timeLab;
        TextView contentLab;
        RecyclerView recyclerView;

        public MessageContentStudentHWListHolder(@NonNull View itemView) {
            super(itemView);
            delBtn = itemView.findViewById(R.id.delBtn);
            iconImage = itemView.findViewById(R.id.iconImage);
            nameLab = itemView.findViewById(R.id.nameLab);
            timeLab = itemView.findViewById(R.id.timeLab);
            contentLab = itemView.findViewById(R.id.contentLab);
            recyclerView = itemView.findViewById(R.id.attachRecyclerView);
        }
    }
}
