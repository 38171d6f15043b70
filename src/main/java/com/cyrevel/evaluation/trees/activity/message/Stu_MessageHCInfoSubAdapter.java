/*
 * Displays a check-in record's questions and answers read-only. Rows whose subjectType is "attach"
 * parse the answer's JSON into a grid of attachments with deletion turned off, and every other
 * type shows the answer as plain text. The attachment JSON uses the same "type" and "url" format
 * that the form adapter restores from.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.tool.AttachTool;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageObjectModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Stu_MessageHCInfoSubAdapter extends RecyclerView.Adapter<Stu_MessageHCInfoSubAdapter.Stu_MessageHCInfoSubHolder> {


    private Context mContext;
    private OnItemClickListener onItemClickListener;

    /**
     * The subject list given to setNewData, by reference; null means no rows.
     */
    private List<MessageObjectModel> subjectList;
    /**
     * Replaced on each attach-row bind; it keeps only the last bound row's tool.
     */
    private AttachTool attachTool;

    public Stu_MessageHCInfoSubAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setNewData(List<MessageObjectModel> subjectList) {
        this.subjectList = subjectList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return subjectList == null ? 0 : subjectList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only two view types: 2 for "attach", 1 for every other subjectType, which is shown as
        // text. subjectType must not be null.
        if (subjectList.get(position).getSubjectType().equals("attach")) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public Stu_MessageHCInfoSubHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_subject_attach_show, parent, false);
            return new Stu_MessageHCInfoSubHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_subject_text_show, parent, false);
            return new Stu_MessageHCInfoSubHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(Stu_MessageHCInfoSubHolder holder, int position) {
        MessageObjectModel dataModel = subjectList.get(position);
        holder.nameLab.setText(dataModel.getSubjectName());
        if (dataModel.getSubjectType().equals("attach")) {
            // mContext is cast to Activity here, so this adapter must be built with an Activity
            // when attach rows occur.
            attachTool = new AttachTool((Activity) mContext);
            int screenWidth = MyApp.myApp.getResources().getDisplayMetrics().widthPixels;
            // Same sizing as the form: for a 1080 px screen, (1080 - 100) / 3 = 326 px per item.
            attachTool.setItemWidth((screenWidth - 100) / 3);
            attachTool.initView(holder.recyclerView);
            // Delete controls are hidden because this view only shows a submitted record.
            attachTool.setShowDelete(false);
            attachTool.initAdd();

            // Each array element needs "type" and "url"; a malformed answer throws before
            // addDataList, so the grid gets no parsed items.
            if (dataModel.getAnswer() != null) {
                try {
                    JSONArray jsonArray = new JSONArray(dataModel.getAnswer());
                    ArrayList<MediaResBean> mediaResBeans = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MediaResBean bean = new MediaResBean();
                        bean.setType(jsonObject.getString("type"));
                        bean.setUrl(jsonObject.getString("url"));
                        mediaResBeans.add(bean);
                    }
                    attachTool.addDataList(mediaResBeans);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A null answer shows as empty text, since TextView treats null as an empty string.
            holder.textLab.setText(dataModel.getAnswer());
        }
    }

    /**
     * Shared by both layouts; textLab is null in the attach layout and recyclerView in the text
     * layout, and each bind branch uses only its own fields.
     */
    public class Stu_MessageHCInfoSubHolder extends RecyclerView.ViewHolder {
        TextView textLab;
        TextView nameLab;
        RecyclerView recyclerView;


        public Stu_MessageHCInfoSubHolder(View itemView) {
            super(itemView);
            textLab = itemView.findViewById(R.id.textLab);
            nameLab = itemView.findViewById(R.id.nameLab);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }
}
