/*
 * Renders the tag groups of one evaluation record as a grid, using each item's evalMode as its
 * view type. Mode 0 items are tappable tags, and modes 2 and 3 show the title with the stored
 * result. Mode 4 hosts an AttachTool image row that loads and saves its attachments as JSON in
 * evalResult. Every other mode, including the -1 headers, uses the title layout. The attachTool
 * field is shared across the adapter and is the path by which onActivityResult reaches the
 * attachment row.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.ViewUtils;
import com.lornevik.widget.baseview.CourseStarView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalHonor;
import com.cyrevel.evaluation.trees.activity.eva.growup.GrowupActiveLevelAdapter;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvalTeacherRecordSubAdapter extends RecyclerView.Adapter<EvalTeacherRecordSubAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<TeacherEvalHonor> mDataList;
    private AttachTool attachTool;

    /**
     * The context must be an Activity: it is cast to one when a mode-4 item is bound, and it also
     * inflates every row.
     */
    public EvalTeacherRecordSubAdapter(Context context) {
        super();
        mContext = context;
    }

    /**
     * Forwards the picker result to the AttachTool of the last mode-4 item bound and starts the
     * upload; a mode-4 item must have been bound first, since attachTool is null until then.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
        attachTool.upload();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of the list report type 6, which onCreateViewHolder maps to the
        // title layout.
        if (mDataList.size() > position) {
            TeacherEvalHonor bean = mDataList.get(position);
            return bean.getEvalMode();
        } else {
            return 6;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 0 gets the select layout, 2 or 3 the content layout and 4 the add-attachment
        // layout; every other value, including 1, -1 and 6, falls through to the title layout.
        int lay = R.layout.item_growup_active_content;
        if (viewType == 0) {
            lay = R.layout.item_eval_teacher_select_eval;
        } else if (viewType == 2 || viewType == 3) {
            lay = R.layout.item_growup_active_content;
        } else if (viewType == 4) {
            lay = R.layout.item_growup_active_add_attach;
        } else {
            lay = R.layout.item_growup_active_title;
        }
        view = LayoutInflater.from(mContext).inflate(lay, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Marking holders non-recyclable keeps RecyclerView from handing a bound row to another
        // position, so per-row objects such as the mode-4 AttachTool stay with their own item.
        holder.setIsRecyclable(false);
        final TeacherEvalHonor bean = mDataList.get(position);

        if (bean.getEvalMode() == 2) {   //显示已填写内容
            holder.titleLab.setText(bean.getEvalTitle() + ":" + bean.getEvalResult());
        } else if (bean.getEvalMode() == 0) {
            holder.titleLab.setText(bean.getEvalTitle());
            // Tags get the theme colour as background and white text; a tap flips isSelected on
            // the shared bean and redraws the whole grid.
            ViewUtils.setViewBGColor(holder.bgView, ViewUtils.getThemeColorString(), 9);
            holder.titleLab.setTextColor(Color.parseColor("#ffffff"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isSelected()) {
                        bean.setSelected(false);
                    } else {
                        bean.setSelected(true);
                    }
                    notifyDataSetChanged();
                }
            });
        } else if (bean.getEvalMode() == 3) {   //显示已填写内容
            holder.titleLab.setText(bean.getEvalTitle() + ":" + bean.getEvalResult());
        } else if (bean.getEvalMode() == 4) {   //添加图片
            holder.titleLab.setText(bean.getEvalTitle());

            // Replaces the adapter-wide attachTool with a new one for this row, capped at 3
            // attachments.
            attachTool = new AttachTool((Activity) mContext);
            attachTool.setMaxNum(3);
            int itemWidth;
            int screenWidth = MyApp.myApp.getResources().getDisplayMetrics().widthPixels;
            // Each thumbnail is a third of the screen width after 100 px is taken off; on a 1080
            // px wide screen that is (1080 - 100) / 3 = 326 px, with integer division dropping the
            // remainder.
            itemWidth = (screenWidth - 100) / 3;
            attachTool.setItemWidth(itemWidth);
            attachTool.setOnUploadListener(new OnUploadListener() {
                @Override
                public void onUploadComplete(ArrayList<MediaResBean> dataList) {
                    // After an upload, the tool's attachment JSON replaces evalResult, so a later
                    // bind of this item reloads the same files.
                    String str = attachTool.getAttachJson();
                    bean.setEvalResult(str);
                }
            });
            attachTool.initView(holder.recyclerView);
            attachTool.setShowDelete(false);
            attachTool.initAdd();
            // evalResult is parsed as a JSON array of objects with "type" and "url" strings. Items
            // reach the tool only after the whole array is read, so a malformed entry throws
            // before addDataList and no stored attachment is shown.
            if (bean.getEvalResult() != null) {
                try {
                    ArrayList<MediaResBean> itemList;
                    JSONArray listArr = new JSONArray(bean.getEvalResult());
                    itemList = new ArrayList<>();
                    for (int i = 0; i < listArr.length(); i++) {
                        JSONObject obj = listArr.getJSONObject(i);
                        MediaResBean itemBean = new MediaResBean();
                        itemBean.setType(obj.getString("type"));
                        itemBean.setUrl(obj.getString("url"));
                        itemList.add(itemBean);
                    }
                    attachTool.addDataList(itemList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The row's own add-image container is hidden in this mode.
            holder.addImageView.setVisibility(View.GONE);
        } else {
            holder.titleLab.setText(bean.getEvalTitle());
        }
    }

    @Override
    public int getItemCount() {
        if (null == mDataList) {
            return 0;
        }
        return mDataList.size();
    }

    /**
     * Keeps the caller's list object; mode-0 toggles and mode-4 uploads write into these same
     * TeacherEvalHonor objects, which getData returns.
     */
    public void setData(List<TeacherEvalHonor> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public List<TeacherEvalHonor> getData() {
        return mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleLab, timeLab, startTimeText, endTimeText, selectLab;
        private LinearLayout addImageView;
        private RelativeLayout selectView, timeView, startTimeView, endTimeView;
        ImageView iv_image;
        private CourseStarView courseStarView;
        EditText editText;
        RecyclerView recyclerView;
        GrowupActiveLevelAdapter myAdapter;
        private RelativeLayout bgView;

        public ViewHolder(View itemView) {
            super(itemView);
            addImageView = itemView.findViewById(R.id.addImageView);
            bgView = itemView.findViewById(R.id.bgView);
            courseStarView = itemView.findViewById(R.id.star_view);
            titleLab = itemView.findViewById(R.id.titleLab);
            editText = itemView.findViewById(R.id.editText);

            // Row layouts differ, so any lookup in this constructor may be null for a given view
            // type; only rows whose layout has a recyclerView get the 4-column
            // GrowupActiveLevelAdapter grid.
            recyclerView = itemView.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                myAdapter = new GrowupActiveLevelAdapter(mContext);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                recyclerView.setAdapter(myAdapter);
                myAdapter.notifyDataSetChanged();
            }

            selectView = itemView.findViewById(R.id.selectView);
            selectLab = itemView.findViewById(R.id.selectLab);
            timeView = itemView.findViewById(R.id.timeView);
            timeLab = itemView.findViewById(R.id.timeLab);
            startTimeView = itemView.findViewById(R.id.startTimeView);
            startTimeText = itemView.findViewById(R.id.startTimeText);
            endTimeView = itemView.findViewById(R.id.endTimeView);
            endTimeText = itemView.findViewById(R.id.endTimeText);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }


}
