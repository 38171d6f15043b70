/*
 * Shows the options of one single- or multiple-choice exercise as list rows and, in edit mode,
 * turns taps into selection changes. setNewData supplies the exercise and its options.
 * onBindViewHolder draws each row's name, a selected or unselected icon, and an attachment strip
 * built from the option's JSON media list. On each accepted tap the option flags change, every row
 * is redrawn, and the codes of all selected options go to the listener as one comma-joined string.
 * The listener is called without a check, so setOnItemClickListener must run before the first tap
 * in edit mode.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.tool.AttachTool;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParObjectModel;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParOptionModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParCourseInfoSingleAdapter extends RecyclerView.Adapter<ParCourseInfoSingleAdapter.Stu_MessageSurveySingleHolder> {

    private Context mContext;

    private OnItemClickListener onItemClickListener;
    /**
     * Null until setNewData runs; getItemCount reports zero rows while it is null.
     */
    private List<ParOptionModel> optionArr;
    private ParObjectModel objectModel;

    /**
     * When true, rows show and change isSelected. When false, single-choice rows show isCorrect
     * instead and taps do nothing.
     */
    private boolean isEdit=false;

    public ParCourseInfoSingleAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    /**
     * objectModel must be non-null, since its option list is read at once; all rows are redrawn
     * for the new exercise and mode.
     */
    public void setNewData(ParObjectModel objectModel,boolean isEdit){
        this.objectModel=objectModel;
        this.isEdit=isEdit;
        optionArr = objectModel.getOptionList();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (optionArr == null) {
            return 0;
        }
        return optionArr.size();
    }

    @NonNull
    @Override
    public Stu_MessageSurveySingleHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_par_single_option, viewGroup, false);
        return new Stu_MessageSurveySingleHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Stu_MessageSurveySingleHolder holder, final int position) {
        if(objectModel==null){return;}
        final ParOptionModel optionModel=optionArr.get(position);
        holder.nameLab.setText(optionModel.getOptionName());
        // In edit mode both exercise types draw the icon from isSelected; only the click handling
        // below differs by type.
        if (isEdit){
            if(objectModel.getExerciseType().equals("single")){
                if(optionModel.isSelected()){
                    holder.selectBtn.setImageResource(R.drawable.par_selected_1_s);
                }else{
                    holder.selectBtn.setImageResource(R.drawable.par_selected_1);
                }
            }else{
                if(optionModel.isSelected()){
                    holder.selectBtn.setImageResource(R.drawable.par_selected_1_s);
                }else{
                    holder.selectBtn.setImageResource(R.drawable.par_selected_1);
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isEdit is read again at tap time because a row bound later in read-only mode
                    // keeps the listener set here, and this check makes that listener do nothing.
                    if(!isEdit){return;}
                    // Single choice clears every option and then selects the tapped one, so
                    // tapping the option that is already selected leaves it selected.
                    if(objectModel.getExerciseType().equals("single")){
                        for (ParOptionModel mode:optionArr){
                            mode.setSelected(false);
                        }
                        optionModel.setSelected(true);
                    }else{
                        // Counts the selections before this tap, to compare against the exercise's
                        // maximum.
                        int num = 0;
                        for (ParOptionModel mode:optionArr){
                            if(mode.isSelected()){
                                num++;
                            }
                        }
                        // multiple choice: no new selection once the maximum is reached
                        if(optionModel.isSelected()){
                            // Deselecting is always allowed. For example, with getOptionMax 2 and
                            // options A and B selected, tapping C returns with no redraw and no
                            // callback, while tapping A drops the count to 1.
                            optionModel.setSelected(!optionModel.isSelected());
                        }else{
                            if(num<objectModel.getOptionMax()){
                                optionModel.setSelected(!optionModel.isSelected());
                            }else{
                                return;
                            }
                        }
                    }
                    // All rows are redrawn because a single-choice tap can clear other rows.
                    notifyDataSetChanged();

                    List<String> answer = new ArrayList<>();
                    for (ParOptionModel model:optionArr){
                        if(model.isSelected()){
                            answer.add(model.getOptionCode());
                        }
                    }
                    // Codes follow list order, not tap order: with A and C selected the result is
                    // "A,C", and with nothing selected it is an empty string.
                    String answerCodes = TextUtils.join(",", answer);
                    onItemClickListener.onRecyclerItemClick(ParCourseInfoSingleAdapter.this,answerCodes,0);
                }
            });
        }else{
            // Read-only single choice marks the option whose isCorrect equals 1; multiple choice
            // still shows the stored selections.
            if(objectModel.getExerciseType().equals("single")){
                if(optionModel.getIsCorrect()==1){
                    holder.selectBtn.setImageResource(R.drawable.par_selected_1_s);
                }else{
                    holder.selectBtn.setImageResource(R.drawable.par_selected_1);
                }
            }else{
                if(optionModel.isSelected()){
                    holder.selectBtn.setImageResource(R.drawable.par_selected_1_s);
                }else{
                    holder.selectBtn.setImageResource(R.drawable.par_selected_1);
                }
            }
        }

        // A new AttachTool is built on every bind, limited to one 40dp item with no delete button.
        // The cast needs the adapter's context to be an Activity.
        try {
            AttachTool attachTool=new AttachTool((Activity) mContext);
            attachTool.setMaxNum(1);
            attachTool.setItemWidth(CommonUtils.dip2px(mContext,40));
            attachTool.initView(holder.recyclerView);
            attachTool.setShowDelete(false);
            attachTool.initAdd();
            if(optionModel.getOptionUrl()!=null){
                // The option URL must be a JSON array of objects with string keys "type" and
                // "url". A malformed entry throws JSONException before addDataList, so none of
                // this option's media is shown.
                JSONArray imageArr=new JSONArray(optionModel.getOptionUrl());
                ArrayList<MediaResBean> mediaResBeans=new ArrayList<>();
                for (int i=0;i<imageArr.length();i++){
                    JSONObject obj = imageArr.getJSONObject(i);
                    MediaResBean bean=new MediaResBean();
                    bean.setType(obj.getString("type"));
                    bean.setUrl(obj.getString("url"));
                    mediaResBeans.add(bean);
                }
                attachTool.addDataList(mediaResBeans);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public class Stu_MessageSurveySingleHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        ImageView selectBtn;
        RecyclerView recyclerView;
        TextView nameLab;

        public Stu_MessageSurveySingleHolder(@NonNull View itemView) {
            super(itemView);
            bgView=itemView.findViewById(R.id.bgView);
            selectBtn=itemView.findViewById(R.id.selectBtn);
            nameLab=itemView.findViewById(R.id.nameLab);
            recyclerView=itemView.findViewById(R.id.fileRecycler);
        }
    }
}
