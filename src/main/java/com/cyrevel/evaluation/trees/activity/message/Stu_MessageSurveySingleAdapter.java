/*
 * Shows the options of one choice question, each with a selection icon and an attachment strip,
 * and applies taps to the options' selected flags. setNewData points the adapter at a question and
 * its option list. Binding draws each option's state and loads its attachments into an AttachTool.
 * A tap, which counts only when editing is enabled, updates the flags by single- or
 * multiple-choice rules and redraws the list. It then reports the selected option codes, joined by
 * commas, to the listener set by the parent adapter.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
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

public class Stu_MessageSurveySingleAdapter extends RecyclerView.Adapter<Stu_MessageSurveySingleAdapter.Stu_MessageSurveySingleHolder> {
    private Context mContext;
    /**
     * The question whose options are shown; its type chooses both the icons and the tap rule.
     */
    private MessageObjectModel objectModel;
    private OnItemClickListener onItemClickListener;
    /**
     * Taken from the question's getMsgSubjectOptionDTOList. Selection state lives in these option
     * objects.
     */
    private List<MessageOptionModel> optionArr;
    private boolean isEdit = false;

    public Stu_MessageSurveySingleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setNewData(MessageObjectModel objectModel, boolean isEdit) {

        this.objectModel = objectModel;
        this.isEdit = isEdit;
        this.optionArr = objectModel.getMsgSubjectOptionDTOList();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (optionArr == null) return 0;
        return optionArr.size();
    }


    @Override
    public Stu_MessageSurveySingleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_single_option, parent, false);
        return new Stu_MessageSurveySingleHolder(view);
    }

    @Override
    public void onBindViewHolder(Stu_MessageSurveySingleHolder holder, int position) {
        // Skips binding until setNewData has supplied a question.
        if (this.objectModel == null) return;
        final MessageOptionModel optionModel = optionArr.get(position);
        holder.nameLab.setText(optionModel.getOptionName());
        // Single and multiple questions use separate icon pairs, and the _s variant marks a
        // selected option.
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
        try {
            // A new AttachTool on each bind shows at most one attachment in 40dp items, with
            // deleting turned off. mContext must be an Activity, or the cast throws
            // ClassCastException.
            AttachTool attachTool = new AttachTool((Activity) mContext);
            attachTool.setMaxNum(1);
            attachTool.setItemWidth(CommonUtils.dip2px(mContext, 40.0f));
            attachTool.initView(holder.recyclerView);
            attachTool.setShowDelete(false);
            attachTool.initAdd();
            if (optionModel.getOptionUrl() != null) {
                // option attachments are stored as a JSON array of {type, url}
                JSONArray array = new JSONArray(optionModel.getOptionUrl());
                ArrayList<MediaResBean> mediaResBeans = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    MediaResBean mediaResBean = new MediaResBean();
                    mediaResBean.setType(jsonObject.getString("type"));
                    mediaResBean.setUrl(jsonObject.getString("url"));
                    mediaResBeans.add(mediaResBean);
                }
                attachTool.addDataList(mediaResBeans);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored in read-only mode.
                if (!isEdit) {
                    return;
                }
                // Single choice clears every option and then selects the tapped one, so tapping
                // the already selected option leaves it selected.
                if (objectModel.getSubjectType().equals("single")) {
                    for (MessageOptionModel model : optionArr) {
                        model.setSelected(false);
                    }
                    optionModel.setSelected(true);
                } else {
                    // Multiple choice counts the current selections and refuses a new one once the
                    // count reaches optionMax, while deselecting is always allowed. With optionMax
                    // 2 and two options chosen, tapping a third does nothing.
                    int num = 0;
                    for (MessageOptionModel model : optionArr) {
                        if (model.isSelected()) {
                            num++;
                        }
                    }
                    if (!optionModel.isSelected() && num >= objectModel.getOptionMax()) {
                        return;
                    }
                    optionModel.setSelected(!optionModel.isSelected());
                }
                // Redraws every option so that each icon reflects its flag, for example the
                // previous single choice losing its mark.
                Stu_MessageSurveySingleAdapter.this.notifyDataSetChanged();
                ArrayList<String> arrayList = new ArrayList<>();
                for (MessageOptionModel model : optionArr) {
                    if (model.isSelected()) {
                        arrayList.add(model.getOptionCode());
                    }
                }
                // Joins the codes of the selected options in list order: selecting a1 and a3 gives
                // "a1,a3", and selecting none gives an empty string.
                String value = TextUtils.join(",", arrayList);
                // The position argument is always 0, and the parent's listener reads only the
                // value. onItemClickListener must be set before a tap, or this line throws
                // NullPointerException.
                onItemClickListener.onRecyclerItemClick(Stu_MessageSurveySingleAdapter.this, value, 0);
            }
        });
    }

    /**
     * The attachment list sits in the view with id fileRecycler; bgView is looked up but never
     * used here.
     */
    public class Stu_MessageSurveySingleHolder extends RecyclerView.ViewHolder {

        RelativeLayout bgView;
        ImageView selectBtn;
        TextView nameLab;
        RecyclerView recyclerView;

        public Stu_MessageSurveySingleHolder(View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.bgView);
            selectBtn = itemView.findViewById(R.id.selectBtn);
            nameLab = itemView.findViewById(R.id.nameLab);
            recyclerView = itemView.findViewById(R.id.fileRecycler);
        }
    }
}
