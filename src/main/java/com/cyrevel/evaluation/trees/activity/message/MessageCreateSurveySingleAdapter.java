/*
 * Shows the options of one survey subject for viewing. Each row shows the option name, a selection
 * icon styled for single or multiple choice, and the option's attached media. setNewData takes the
 * subject model and reads its option list from it. Binding does nothing until a model is set, and
 * each bind builds a new AttachTool on the row's inner list and fills it from the option's JSON.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.tool.AttachTool;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageObjectModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageOptionModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageCreateSurveySingleAdapter extends RecyclerView.Adapter<MessageCreateSurveySingleAdapter.MessageCreateSurveySingleHolder> {
    private List<MessageOptionModel> optionArr;
    private Context mContext;
    private MessageObjectModel objectModel;

    public MessageCreateSurveySingleAdapter(Context context) {
        this.mContext = context;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * getItemCount reads the list taken from the model, so a model that returns no list shows zero
     * rows.
     */
    public void setNewData(MessageObjectModel objectModel) {
        this.objectModel = objectModel;
        this.optionArr = objectModel.getMsgSubjectOptionDTOList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (optionArr == null) {
            return 0;
        } else {
            return optionArr.size();
        }
    }

    @Override
    public MessageCreateSurveySingleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_single_option, parent, false);

        return new MessageCreateSurveySingleHolder(view);
    }



    @Override
    public void onBindViewHolder(MessageCreateSurveySingleHolder holder, int position) {
        // This guards against binding before setNewData has supplied the subject.
        if (objectModel == null) {
            return;
        }
        final MessageOptionModel optionModel = optionArr.get(position);
        holder.nameLab.setText(optionModel.getOptionName());
        // Any subject type other than "single" gets the multiple-choice icons. getSubjectType must
        // be non-null.
        if (objectModel.getSubjectType().equals("single")) {
            if (optionModel.isSelected()) {
                holder.selectBtn.setImageResource(R.drawable.icon_message_obj_single_s);
            } else {
                holder.selectBtn.setImageResource(R.drawable.icon_message_obj_single);
            }
        } else {
            if (optionModel.isSelected()) {
                holder.selectBtn.setImageResource(R.drawable.icon_message_obj_multiple_s);
            } else {
                holder.selectBtn.setImageResource(R.drawable.icon_message_obj_multiple);
            }
        }
        // A new tool is made on every bind, using the context cast to Activity, with room for one
        // item 40dp wide and no delete control.
        try {
            AttachTool attachTool = new AttachTool((Activity) mContext);
            attachTool.setMaxNum(1);
            attachTool.setItemWidth(CommonUtils.dip2px(mContext, 40));
            attachTool.initView(holder.recyclerView);
            attachTool.setShowDelete(false);
            attachTool.initAdd();
            // Each array element needs both "type" and "url". The items are handed to the tool
            // only after the whole loop, so one bad element throws and leaves the row with no
            // media at all.
            if (optionModel.getOptionUrl() != null) {
                JSONArray jsonArray = new JSONArray(optionModel.getOptionUrl());
                JSONObject jsonObject;
                ArrayList<MediaResBean> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    MediaResBean mediaResBean = new MediaResBean();
                    mediaResBean.setType(jsonObject.getString("type"));
                    mediaResBean.setUrl(jsonObject.getString("url"));
                    list.add(mediaResBean);
                }
                attachTool.addDataList(list);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public class MessageCreateSurveySingleHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        ImageView selectBtn;
        TextView nameLab;
        RecyclerView recyclerView;

        public MessageCreateSurveySingleHolder(View itemView) {
            super(itemView);
            bgView = (RelativeLayout) itemView.findViewById(R.id.bgView);
            selectBtn = (ImageView) itemView.findViewById(R.id.selectBtn);
            nameLab = (TextView) itemView.findViewById(R.id.nameLab);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.fileRecycler);
        }
    }


}
