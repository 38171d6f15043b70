/*
 * Backs an editable list of survey options, where each row has a letter label, a name field, a
 * limit-number field, an image slot and a delete button. setNewData stores the options and appends
 * one AttachTool per option to attachToolArr, which is kept aligned by index with optionArr.
 * Tapping a row's image records that row in selectOption and starts the picker. The host then
 * forwards its onActivityResult here, which sends the result to that row's tool and uploads it.
 * When the upload completes, the tool's attachment JSON is written into the option and the row is
 * rebound, which shows the first URL. Text watchers copy each edit straight into the option model,
 * so optionArr always holds the current input.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageOptionModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.utils.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageCreateSurveyAddSubjectAdapter extends RecyclerView.Adapter<MessageCreateSurveyAddSubjectAdapter.Stu_MessageHCHolder> {
    private ArrayList<MessageOptionModel> optionArr;
    private Context mContext;
    private Stu_MessageHCSingleAdapter singleAdapter;
    private String type;
    /**
     * Holds one tool per option at the same index as optionArr. It grows in setNewData and shrinks
     * together with optionArr on delete.
     */
    private ArrayList<AttachTool> attachToolArr=new ArrayList<>();
    /**
     * Index of the row whose image was tapped last, starting at 0. It picks the tool in
     * onActivityResult and filters upload callbacks in onBindViewHolder.
     */
    private int selectOption=0;

    public MessageCreateSurveyAddSubjectAdapter(Context context) {
        this.mContext = context;

    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The context must be an Activity, because each tool is built with a cast, and type must be
     * non-null, because onBindViewHolder calls equals on it.
     */
    public void setNewData(ArrayList<MessageOptionModel> optionArr, String type) {
        this.optionArr = optionArr;
        this.type = type;
        for(int i=0;i<optionArr.size();i++){
            AttachTool attachTool =new AttachTool((Activity) mContext);
            attachToolArr.add(attachTool);
        }
        notifyDataSetChanged();
    }
    /**
     * The host must call this with the picker result. The result goes to the tool of the row in
     * selectOption, and the upload it starts ends in the onUploadComplete listener set during
     * binding.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // 图片选择结果回调
        AttachTool attachTool =attachToolArr.get(selectOption);
        attachTool.onActivityResult(requestCode, resultCode, data);
        attachTool.upload();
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
    public Stu_MessageHCHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_survey_add_option, parent, false);

        return new Stu_MessageHCHolder(view);
    }

    @Override
    public void onBindViewHolder(final Stu_MessageHCHolder holder, final int position) {
        // Each bind adds new text watchers. Without this, a reused holder would keep its earlier
        // watchers and write edits into another option's model.
        holder.setIsRecyclable(false);
        final MessageOptionModel optionModel = optionArr.get(position);

        final AttachTool attachTool =attachToolArr.get(position);
        attachTool.setMaxNum(1);
        attachTool.setItemWidth(CommonUtils.dip2px(mContext, 35));
        attachTool.setOnUploadListener(new OnUploadListener() {
            @Override
            public void onUploadComplete(ArrayList<MediaResBean> list) {
                // Only the row whose image was tapped takes the result. Its tool's list is then
                // emptied, so the next pick for that row starts from nothing.
                if(selectOption==position){
                    optionModel.setOptionUrl(attachTool.getAttachJson());
                    notifyItemChanged(position);
                    attachTool.setAttachList(new ArrayList<MediaResBean>());
                }
            }
        });
        // Turns the position into a letter code, so position 0 gives 65 ('A') and position 2 gives
        // 67 ('C').
        holder.numLab.setText(String.format("%c", position + 65));
        holder.contentEdit.setText(optionModel.getOptionName());
        String url;
// optionUrl holds a JSON array, and only the "url" of its first element is loaded. An empty array,
// a missing key or bad JSON throws JSONException, which is logged, and then no image is loaded.
try {
            if (optionModel.getOptionUrl() != null) {
                JSONArray jsonArray = new JSONArray(optionModel.getOptionUrl());
                JSONObject jsonObject;
                jsonObject = jsonArray.getJSONObject(0);
                url = jsonObject.getString("url");
                Glide.with(mContext).load(url).placeholder(R.drawable.icon_message_obj_addfile).into(holder.iv_image);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ViewUtils.setViewBorder(holder.contentEdit, "#f9f9f9", 3, 9);
        attachTool.initView(holder.recyclerView);
        attachTool.setShowDelete(true);
        attachTool.initAdd();
        // Any type other than "multiple" keeps the limit field visible.
        if (type.equals("multiple")) {
            holder.et_limitNum.setVisibility(View.GONE);
        }
        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOption=position;
                attachTool.addImage();
            }
        });
        holder.et_limitNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is stored as 0. Text that Integer.parseInt cannot read, such as a
                // value above Integer.MAX_VALUE, throws NumberFormatException, which nothing here
                // catches.
                if (!holder.et_limitNum.getText().toString().equals("")) {
                    optionModel.setLimitNum(Integer.parseInt(holder.et_limitNum.getText().toString()));
                } else {
                    optionModel.setLimitNum(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        holder.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                optionModel.setOptionName(holder.contentEdit.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        holder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least two options must remain. Otherwise the option and its tool are removed
                // at the same index, and every row is rebound so the letters and captured
                // positions line up again.
                if (optionArr.size() <= 2) {
                    ToastUtils.show("至少保留两个选项");
                } else {
                    optionArr.remove(position);
                    attachToolArr.remove(position);
                    notifyDataSetChanged();
                }
            }
        });

    }

    public class Stu_MessageHCHolder extends RecyclerView.ViewHolder {
        EditText et_limitNum;
        RelativeLayout bgView;
        TextView numLab;
        RecyclerView recyclerView;
        EditText contentEdit;
        ImageView delBtn;
        ImageView iv_image;

        public Stu_MessageHCHolder(View itemView) {
            super(itemView);
            et_limitNum = (EditText) itemView.findViewById(R.id.et_limitNum);
            bgView = (RelativeLayout) itemView.findViewById(R.id.bgView);
            numLab = (TextView) itemView.findViewById(R.id.numLab);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.fileRecycler);
            contentEdit = (EditText) itemView.findViewById(R.id.contentEdit);
            delBtn = (ImageView) itemView.findViewById(R.id.delBtn);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
