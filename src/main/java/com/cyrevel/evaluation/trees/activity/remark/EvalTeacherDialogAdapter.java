/*
 * Binds a list of teacher-evaluation items to RecyclerView rows, choosing each row's layout and
 * editing behaviour from the item's eval mode: 0 is a toggle tile, 2 opens a bottom sheet of rank
 * options, 3 is a text box capped at 200 characters, 4 is an attachment uploader, and any other
 * mode shows only its title. Each row writes the user's answer straight back into its
 * TeacherEvalHonor, so the list given to setData carries the results and getData returns it. The
 * hosting Activity forwards onActivityResult here so that the upload row most recently bound or
 * tapped receives the picked media and starts uploading it.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.ViewUtils;
import com.lornevik.widget.baseview.CourseStarView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalHonor;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalRank;
import com.cyrevel.evaluation.trees.activity.eva.growup.GrowupActiveLevelAdapter;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvalTeacherDialogAdapter extends RecyclerView.Adapter<EvalTeacherDialogAdapter.ViewHolder> {


    private Context mContext;
    private List<TeacherEvalHonor> mDataList;

    private OnItemClickListener onItemClickListener;

    public EvalTeacherDialogAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Reassigned every time a mode 4 row is bound or its add button is tapped, so activity
     * results go to that upload row.
     */
    private AttachTool attachTool;

    /**
     * Hands the result to whichever AttachTool is currently held in attachTool and then starts its
     * upload; attachTool is only assigned while a mode 4 row is bound, so this relies on such a
     * row having been bound.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
        attachTool.upload();
    }

    /**
     * The eval mode doubles as the view type, so onCreateViewHolder receives it as i and all rows
     * of one mode share a layout.
     */
    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getEvalMode();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Default layout for mode 1 and any other mode not matched below; onBindViewHolder gives
        // such rows only a title.
        int layout = R.layout.item_growup_active_title;

        if (i == 0) {
            //单选
            layout = R.layout.item_eval_teacher_select_eval;
        } else if (i == 2) {
            //下拉选
            layout = R.layout.item_growup_active_add_single;
        } else if (i == 3) {
            //输入框
            layout = R.layout.item_growup_active_add_text_long;
        } else if (i == 4) {
            //图片上传
            layout = R.layout.item_growup_active_add_attach;
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

        // Holders are never recycled, so the TextWatcher, click listeners and AttachTool attached
        // below stay tied to one item and are not stacked onto views that another row reuses.
        holder.setIsRecyclable(false);

        TeacherEvalHonor bean = mDataList.get(i);

        if (bean.getEvalMode() == 2) {
            //下拉选
            holder.titleLab.setText(bean.getEvalTitle());
            holder.selectLab.setText(bean.getEvalResult());
            // The options are rebuilt from the item's ranks on every tap, and each rank becomes an
            // ItemBean of its title and its score as text; for example, a rank with score 5 yields
            // the code "5".
            holder.selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList rankItems = new ArrayList<>();
                    for (TeacherEvalRank rank : bean.getEvalRanks()) {
                        rankItems.add(new ItemBean(rank.getRankEvalTitle(), rank.getRankEvalScore() + ""));
                    }

                    BottomListSelectDialog dialog = new BottomListSelectDialog(mContext, rankItems, new BottomListSelectDialog.OnItemClickListener() {
                        @Override
                        public void onBottomMenuItemClick(ItemBeanInt itemBean) {
                            // The chosen option's title is stored as the result and its code as
                            // the score, and the label is updated in place without a rebind.
                            bean.setEvalResult(itemBean.getItemTitle());
                            bean.setEvalScore(itemBean.getCode());
                            holder.selectLab.setText(itemBean.getItemTitle());
                        }
                    });
                    dialog.setTitle("请选择");
                    dialog.setCancelButtonShow(true);
                    dialog.show();
                }
            });
        } else if (bean.getEvalMode() == 0) {
            //单选
            holder.titleLab.setText(bean.getEvalTitle());
            // Selected tiles use the theme colour with white text, and unselected tiles use light
            // grey with dark text.
            if (bean.isSelected()) {
                ViewUtils.setViewBGColor(holder.bgView, ViewUtils.getThemeColorString(), 9);
                holder.titleLab.setTextColor(Color.parseColor("#ffffff"));
            } else {
                ViewUtils.setViewBGColor(holder.bgView, "#f4f4f4", 9);
                holder.titleLab.setTextColor(Color.parseColor("#333333"));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only this item's flag flips and other items keep theirs;
                    // notifyDataSetChanged then rebinds every row so the colours above are
                    // redrawn.
                    if (bean.isSelected()) {
                        bean.setSelected(false);
                    } else {
                        bean.setSelected(true);
                    }
                    notifyDataSetChanged();
                }
            });
        } else if (bean.getEvalMode() == 3) {
            //输入框Max
            holder.titleLab.setText(bean.getEvalTitle());
            holder.editText.setHint("请输入" + bean.getEvalTitle());
            // The row shows a saved result when there is one and is otherwise cleared, so no
            // leftover text is displayed.
            if (bean.getEvalResult() != null && bean.getEvalResult() != ""){
                holder.editText.setText(bean.getEvalResult());
            }else {
                holder.editText.setText("");
            }
            holder.editText.addTextChangedListener(new TextWatcher() {
                private CharSequence temp;
                private int selectionStart;
                private int selectionEnd;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    temp = s;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    selectionStart = holder.editText.getSelectionStart();
                    selectionEnd = holder.editText.getSelectionEnd();
                    // When the text passes 200 characters, the character just before the cursor is
                    // removed, the text is set again and the cursor is clamped to the new length;
                    // for example, typing a 201st character at the end deletes it and leaves 200.
                    if (temp.length() > 200) {
                        s.delete(selectionStart - 1, selectionEnd);
                        int tempSelection = selectionEnd;
                        holder.editText.setText(s);
                        holder.editText.setSelection(Math.min(tempSelection, holder.editText.length()));
                    }
                    // Every change, trimmed or not, is saved as the item's result.
                    bean.setEvalResult(holder.editText.getText().toString());
                }
            });
        } else if (bean.getEvalMode() == 4) {
            //图片上传
            holder.titleLab.setText(bean.getEvalTitle());
            // Each bind creates a new AttachTool for this row; the final local tool lets the
            // listeners below reach this row's tool even after attachTool points at another row.
            final AttachTool tool = new AttachTool((Activity) mContext);
            attachTool = tool;
            attachTool.setMaxNum(3);
            // Three thumbnails fit across a row; for example, a 1080-pixel-wide screen gives (1080
            // - 100) / 3 = 326 pixels each.
            int itemWidth = (MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 100) / 3;
            attachTool.setItemWidth(itemWidth);
            attachTool.setOnUploadListener(new OnUploadListener() {
                @Override
                public void onUploadComplete(ArrayList<MediaResBean> dataList) {
                    // After an upload, the tool's attachment JSON replaces the result, and the
                    // block below parses it back on the next bind.
                    String attachJson = tool.getAttachJson();
                    bean.setEvalResult(attachJson);
                }
            });
            attachTool.initView(holder.recyclerView);
            attachTool.setShowDelete(true);
            attachTool.initAdd();
            // A saved result is read as a JSON array of objects with type and url strings and is
            // shown as the existing attachments; if parsing fails, the error is printed and none
            // of the saved attachments are added.
            if (bean.getEvalResult() != null){
                try {
                    JSONArray array = new JSONArray(bean.getEvalResult());
                    ArrayList<MediaResBean> list = new ArrayList<>();
                    for (int i1 =0;i1<array.length();i1++){
                        JSONObject jsonObject = array.getJSONObject(i1);
                        MediaResBean bean1 = new MediaResBean();
                        bean1.setType(jsonObject.getString("type"));
                        bean1.setUrl(jsonObject.getString("url"));
                        list.add(bean1);
                    }
                    attachTool.addDataList(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Tapping add points attachTool back at this row's tool first, so the next
            // onActivityResult uploads into the row that asked for the image.
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    attachTool = tool;
                    tool.addImage();
                }
            });
        } else {
            //列表title
            holder.titleLab.setText(bean.getEvalTitle());
        }
    }

    @Override
    public int getItemCount() {
        // Before setData is called the list is null, and the adapter reports no rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setData(List<TeacherEvalHonor> dataList) {
        // Keeps the caller's list itself rather than a copy, so answers written into its items are
        // visible to the caller and through getData.
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    public List<TeacherEvalHonor> getData() {
        return mDataList;
    }

    /**
     * Looks up every view that any of the row layouts may hold; ids missing from the inflated
     * layout leave their field null, and each bind branch touches only the views its mode's layout
     * has.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout bgView;
        private CourseStarView courseStarView;
        private TextView titleLab;
        EditText editText;
        RecyclerView recyclerView;
        GrowupActiveLevelAdapter myAdapter;
        private RelativeLayout selectView;
        private TextView selectLab;
        private RelativeLayout timeView;
        private TextView timeLab;
        private RelativeLayout startTimeView;
        private TextView startTimeText;
        private RelativeLayout endTimeView;
        private TextView endTimeText;
        ImageView iv_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.bgView);
            courseStarView = itemView.findViewById(R.id.star_view);
            titleLab = itemView.findViewById(R.id.titleLab);
            editText = itemView.findViewById(R.id.editText);
            recyclerView = itemView.findViewById(R.id.iv_list);

            // Only layouts with an iv_list get a four-column grid with a GrowupActiveLevelAdapter;
            // mode 4 later hands this RecyclerView to AttachTool.initView.
            if (recyclerView!=null){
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
