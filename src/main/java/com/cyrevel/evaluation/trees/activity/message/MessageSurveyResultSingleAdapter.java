/*
 * Renders one row per option of a single-choice survey result: the option letter and name, the
 * share of receivers who picked it as a progress bar and a percentage, the names of those who
 * picked it or an anonymous label, and attachments read from a JSON string. setNewData stores the
 * object and message models and takes the option list from the object model, so no rows appear
 * before it is called. Each bind builds a new AttachTool on the row's nested RecyclerView, and
 * this needs the context given to the constructor to be an Activity.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.tool.AttachTool;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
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

public class MessageSurveyResultSingleAdapter extends RecyclerView.Adapter<MessageSurveyResultSingleAdapter.MessageSurveyResultSingleHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Taken from objectModel in setNewData; while it is null the adapter reports zero rows.
     */
    private List<MessageOptionModel> optionArr;
    private MessageObjectModel objectModel;
    /**
     * Read only for its anonymity flag, and bind dereferences it, so setNewData must be given a
     * non-null message model.
     */
    private MessageModel messageModel;

    public MessageSurveyResultSingleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces all three model fields together and redraws every row; objectModel must be non-null
     * because its option list is read at once.
     */
    public void setNewData(MessageObjectModel objectModel, MessageModel messageModel) {
        this.objectModel = objectModel;
        this.messageModel = messageModel;
        optionArr = objectModel.getMsgSubjectOptionDTOList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (optionArr == null)
            return 0;
        return optionArr.size();
    }

    @NonNull
    @Override
    public MessageSurveyResultSingleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_result_single_option, parent, false);
        return new MessageSurveyResultSingleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageSurveyResultSingleHolder holder, final int position) {
        // Guards against a bind before setNewData, when optionArr is still null too.
        if (objectModel == null)
            return;
        final MessageOptionModel optionModel = optionArr.get(position);
        // The prefix letter comes from the position: 0 gives "A" and 2 gives "C"; position 26
        // gives the character after 'Z'.
        holder.nameLab.setText(String.format("%c", 'A' + position)
                + "  " + optionModel.getOptionName());
        // receiverNum is a float, so the division below is not integer division: 3 answers out of
        // 8 receivers give 37.5, shown on the bar as 38.
        float receiverNum = objectModel.getReceiverNum();
        float progressNum = optionModel.getAnswerNum() / receiverNum * 100;
        holder.progressBar.setProgress(Math.round(progressNum));
        String usernameStr = "";
        if (optionModel.getUserNameList() != null) {
            // String.join needs API 26 or higher, so older devices fall back to toString, whose
            // format differs from the plain comma join.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                usernameStr = String.join(",", optionModel.getUserNameList());
            } else {
                usernameStr = optionModel.getUserNameList().toString();
            }
        }
        ViewUtils.setViewBGColor(holder.studentNameLab, "#f9f9f9", 12);
        // A flag of 1 hides the names even when a name list was loaded.
        if (messageModel.getIsAnonymous() == 1) {
            holder.studentNameLab.setText("名单：匿名");
        } else {
            holder.studentNameLab.setText("名单：" + usernameStr);
        }
        // The unrounded share is printed with two decimals, so 37.5 becomes "37.50".
        holder.descLab.setText(optionModel.getAnswerNum() + "人选择，占比" + String.format("%.2f", progressNum) + "%");
        try {
            // A new tool is configured and attached to the row's nested list on every bind, before
            // any attachment data is added; the cast fails unless the context is an Activity.
            AttachTool tool = new AttachTool((Activity) mContext);
            tool.setMaxNum(1);
            tool.setItemWidth(CommonUtils.dip2px(mContext, 40));
            tool.initView(holder.recyclerView);
            tool.setShowDelete(false);
            tool.initAdd();
            // With no URL string the attachment area is left as just initialised, with no items
            // added.
            if (optionModel.getOptionUrl() == null) return;
            // The string must be a JSON array of objects, each with "type" and "url"; bad JSON or
            // a missing key throws JSONException, which is caught below, and addDataList is then
            // never reached, so that row gets no attachments.
            JSONArray array = new JSONArray(optionModel.getOptionUrl());
            ArrayList<MediaResBean> attachList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                MediaResBean bean = new MediaResBean();
                bean.setType(object.getString("type"));
                bean.setUrl(object.getString("url"));
                attachList.add(bean);
            }
            tool.addDataList(attachList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up each child view once per inflated row so that binds can reuse them.
     */
    public class MessageSurveyResultSingleHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        TextView nameLab;
        RecyclerView recyclerView;
        ProgressBar progressBar;
        TextView descLab;
        TextView studentNameLab;

        public MessageSurveyResultSingleHolder(@NonNull View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.bgView);
            nameLab = itemView.findViewById(R.id.nameLab);
            recyclerView = itemView.findViewById(R.id.fileRecycler);
            progressBar = itemView.findViewById(R.id.progress_bar);
            descLab = itemView.findViewById(R.id.descLab);
            studentNameLab = itemView.findViewById(R.id.studentNameLab);
        }
    }
}
