/*
 * Drives a questionnaire form in a RecyclerView: each MessageObjectModel is one question whose
 * subjectType chooses the row layout and input widget, and every widget writes the user's answer
 * back into that same model through setAnswer. Single and multiple choice rows get a nested
 * two-column Stu_MessageHCSingleAdapter, city rows get a fixed answer, fill-up rows get an
 * EditText, and attach rows get an AttachTool that picks and uploads files and stores them as
 * JSON. Because answers live in the caller's list, whoever passed the list to setNewData can read
 * the collected answers from it. The host activity must forward picker results to
 * onActivityResult, which reaches the attach row held in the shared attachTool field.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageObjectModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Stu_MessageHCAdapter extends RecyclerView.Adapter<Stu_MessageHCAdapter.Stu_MessageHCHolder> {


    /**
     * Used to inflate rows and, for attach rows, cast to Activity for AttachTool, so it must be an
     * Activity when an attach question is present.
     */
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    /**
     * The caller's list, kept by reference and mutated in place by the row listeners; null until
     * setNewData is called.
     */
    private ArrayList<MessageObjectModel> sujectArr;
    /**
     * Replaced on each bind of a choice row, so it only ever refers to the most recently bound
     * nested adapter.
     */
    private Stu_MessageHCSingleAdapter singleAdapter;
    /**
     * Reassigned on each attach-row bind and on each tap of an attach row's add image;
     * onActivityResult sends results to whichever tool was assigned last.
     */
    private AttachTool attachTool;

    public Stu_MessageHCAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Keeps the given list rather than a copy and redraws every row.
     */
    public void setNewData(ArrayList<MessageObjectModel> sujectArr) {
        this.sujectArr = sujectArr;
        notifyDataSetChanged();
    }


    /**
     * Forwards picker results to the attachTool of the attach row most recently bound or tapped and starts
     * the upload. An attach row must have been bound first, or attachTool is still null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
        // Upload starts straight after every forwarded result, whatever the request or result code
        // is.
        attachTool.upload();
    }

    @Override
    public int getItemCount() {
        // An unset list shows no rows rather than throwing.
        return sujectArr == null ? 0 : sujectArr.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps subjectType to a view type, for example "fillup" to 4 and "attach" to 6; any other
        // value gives 999, which gets the title layout. subjectType must not be null, since equals
        // is called on it.
        MessageObjectModel dataModel = sujectArr.get(position);
        if (dataModel.getSubjectType().equals("single")) {
            return 1;
        } else if (dataModel.getSubjectType().equals("multiple")) {
            return 2;
        } else if (dataModel.getSubjectType().equals("city")) {
            return 3;
        } else if (dataModel.getSubjectType().equals("fillup")) {
            return 4;
        } else if (dataModel.getSubjectType().equals("longfillup")) {
            return 5;
        } else if (dataModel.getSubjectType().equals("attach")) {
            return 6;
        } else {
            return 999;
        }
    }

    @Override
    public Stu_MessageHCHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Single and multiple questions share one layout; only the view type code differs.
        if (viewType == 1 || viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_subject_single, parent, false);
            return new Stu_MessageHCHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_subject_city, parent, false);
            return new Stu_MessageHCHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_subject_fillup, parent, false);
            return new Stu_MessageHCHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_subject_longfillup, parent, false);
            return new Stu_MessageHCHolder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_subject_attach, parent, false);
            return new Stu_MessageHCHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_screem_type_title, parent, false);
            return new Stu_MessageHCHolder(view);
        }

    }


    @Override
    public void onBindViewHolder(final Stu_MessageHCHolder holder, int position) {
        // Declared final so each listener created below writes into this row's model, not into
        // whatever the holder shows later.
        final MessageObjectModel dataModel = sujectArr.get(position);
        holder.nameLab.setText(dataModel.getSubjectName());
        if (dataModel.getSubjectType().equals("single") || dataModel.getSubjectType().equals("multiple")) {
            // A fresh nested adapter is built on every bind; the option it reports on a click is
            // cast to String and becomes the answer, so it must deliver a String.
            singleAdapter = new Stu_MessageHCSingleAdapter(mContext);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            holder.recyclerView.setAdapter(singleAdapter);
            singleAdapter.setNewData(dataModel);
            singleAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int position) {
                    dataModel.setAnswer((String) (object));
                }
            });

        } else if (dataModel.getSubjectType().equals("city")) {
            ViewUtils.setViewStyle(holder.cityView, "#ffffff", 6f, "#666666", 2);
            // Every bind overwrites the city answer with this fixed value, replacing anything
            // stored before, then shows it.
            dataModel.setAnswer("上海市");
            holder.cityLab.setText(dataModel.getAnswer());
        } else if (dataModel.getSubjectType().equals("fillup")) {
            ViewUtils.setViewStyle(holder.editText, "#ffffff", 6f, "#666666", 2);
            // A recycled holder still carries the watcher from its previous row; without removing
            // it, setText below would fire that watcher and write this row's text into the earlier
            // row's model.
            if (holder.textWatcher != null) {
                holder.editText.removeTextChangedListener(holder.textWatcher);
            }
            holder.editText.setText(dataModel.getAnswer());
            // The new watcher is attached only after setText, so filling in the stored answer does
            // not call setAnswer again; it is kept on the holder for removal on the next bind.
            holder.editText.addTextChangedListener(holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Each keystroke stores the whole current text, so the model always matches
                    // the field.
                    dataModel.setAnswer(charSequence.toString());
                    Log.i("Answer", charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else if (dataModel.getSubjectType().equals("longfillup")) {
            ViewUtils.setViewStyle(holder.editText, "#ffffff", 6f, "#666666", 2);
            // Same watcher swap as the fillup branch, applied to the multi-line layout.
            if (holder.textWatcher != null) {
                holder.editText.removeTextChangedListener(holder.textWatcher);
            }
            holder.editText.setText(dataModel.getAnswer());
            holder.editText.addTextChangedListener(holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    dataModel.setAnswer(charSequence.toString());
                    Log.i("Answer", charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else if (dataModel.getSubjectType().equals("attach")) {
            // Each bind creates a new tool, which also becomes the adapter's current attachTool.
            attachTool = new AttachTool((Activity) mContext);
            // Captures this row's tool so the upload callback and tap handler keep using it after
            // another bind reassigns attachTool.
            final AttachTool rowTool = attachTool;
            attachTool.setMaxNum(dataModel.getAttachMax());
            int screenWidth = MyApp.myApp.getResources().getDisplayMetrics().widthPixels;
            // Three items per row with 100 px taken off the screen width; for a 1080 px screen,
            // (1080 - 100) / 3 = 326 px after integer division.
            attachTool.setItemWidth((screenWidth - 100) / 3);
            attachTool.setOnUploadListener(new OnUploadListener() {
                @Override
                public void onUploadComplete(ArrayList<MediaResBean> dataList) {
                    // After an upload the answer becomes the tool's JSON, which the restore step
                    // below parses again on the next bind.
                    String attachJson = rowTool.getAttachJson();
                    dataModel.setAnswer(attachJson);
                }
            });
            attachTool.initView(holder.recyclerView);
            attachTool.setShowDelete(true);
            attachTool.initAdd();

            // Restores earlier attachments from a JSON array of objects with "type" and "url". For
            // example, a one-element array yields one MediaResBean. Malformed JSON or a missing
            // key throws before addDataList, so no items are added.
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
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Points the shared field back at this row before picking, so the later
                    // onActivityResult uploads into this row and not into the last one bound.
                    attachTool = rowTool;
                    attachTool.addImage();

                }
            });
        }
    }

    /**
     * One holder class serves every layout; fields whose ids are absent from the inflated layout
     * stay null, and each bind branch touches only the fields its layout has.
     */
    public class Stu_MessageHCHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        TextView nameLab;
        RecyclerView recyclerView;

        RelativeLayout cityView;
        TextView cityLab;

        EditText editText;
        /**
         * The watcher last attached to editText, kept so a rebind can detach it.
         */
        TextWatcher textWatcher;

        ImageView iv_image;


        public Stu_MessageHCHolder(View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.bgView);
            nameLab = itemView.findViewById(R.id.nameLab);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            cityView = (RelativeLayout) itemView.findViewById(R.id.cityView);
            cityLab = (TextView) itemView.findViewById(R.id.cityLab);
            editText = (EditText) itemView.findViewById(R.id.editText);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);

        }
    }
}
