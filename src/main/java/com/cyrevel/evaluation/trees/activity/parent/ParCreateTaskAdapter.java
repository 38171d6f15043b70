/*
 * Drives a form in a RecyclerView where each row is a FieldModel whose type picks one of three
 * layouts: a date picker row ("time"), a numeric text row ("text") or a tap-to-choose row for any
 * other type. Rows write the user's input back into their FieldModel through setUserAnswer, so the
 * caller reads the answers through getData once editing is done. Choice rows open list or grid
 * dialogs built from the type, tag, grade and class lists, and do nothing until the matching list
 * has been set. The two switch rows keep their state in isEnroll and isCheck and call setData,
 * which rebuilds the row list from the fixed f1–f12 models so that the enrollment rows appear or
 * disappear.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.tool.AttachTool;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.CommunityTypeBean;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.bean.SelectBeanInt;
import com.cyrevel.evaluation.trees.bean.TagBean;
import com.cyrevel.evaluation.trees.dialog.BottomGridSelectDialog;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.model.FieldModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jsc.lib.datetimepicker.widget.DateTimePicker;

public class ParCreateTaskAdapter extends RecyclerView.Adapter<ParCreateTaskAdapter.ViewHolder> {
    private Context mContext;
    private List<FieldModel> mDataList;
    private OnItemClickListener onItemClickListener;

    /**
     * Switch state for the enrollment row: 1 is shown as on and any other value as off; setData
     * reads it to decide whether f2–f5 and f12 are listed.
     */
    private int isEnroll = 0;
    /**
     * Switch state for the check row, with the same 1-or-other convention as isEnroll; it changes
     * the row's label only and has no effect on which rows setData lists.
     */
    private int isCheck = 0;

    public int getIsEnroll() {
        return isEnroll;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsEnroll(int isEnroll) {
        this.isEnroll = isEnroll;
    }

    private AttachTool attachTool;

    /**
     * Passes an activity result to the attachment tool and then starts its upload, so the tool
     * only sees results when the host activity forwards them here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No row of this adapter assigns attachTool, so there is no tool to hand a result to.
        if (attachTool == null) {
            return;
        }
        attachTool.onActivityResult(requestCode, resultCode, data);
        attachTool.upload();
    }

    /**
     * Decides what the targets row opens: the grade dialog when true, the class dialog when false.
     */
    private boolean isSchoolPermission = false;
    private ArrayList<ClassBean> classList;
    private ArrayList<GradeBean> gradeList;
    /**
     * Code of the item last picked in the type dialog; it stays null until the user picks one, and
     * the picked type is not written into any FieldModel.
     */
    private String selectTye;
    private ArrayList<CommunityTypeBean> typeList;

    public boolean isSchoolPermission() {
        return isSchoolPermission;
    }

    public String getSelectTye() {
        return selectTye;
    }

    public void setSelectTye(String selectTye) {
        this.selectTye = selectTye;
    }

    public ArrayList<CommunityTypeBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(ArrayList<CommunityTypeBean> typeList) {
        this.typeList = typeList;
    }

    public void setSchoolPermission(boolean schoolPermission) {
        isSchoolPermission = schoolPermission;
    }

    public List<FieldModel> getmDataList() {
        return mDataList;
    }

    /**
     * Replaces the rows without calling notifyDataSetChanged, so the view is not refreshed here.
     */
    public void setmDataList(List<FieldModel> mDataList) {
        this.mDataList = mDataList;
    }

    public ArrayList<TagBean> getTagList() {
        return tagList;
    }

    public void setTagList(ArrayList<TagBean> tagList) {
        this.tagList = tagList;
    }

    private ArrayList<TagBean> tagList;

    public ArrayList<ClassBean> getClassList() {
        return classList;
    }

    public void setClassList(ArrayList<ClassBean> classList) {
        this.classList = classList;
    }

    public ArrayList<GradeBean> getGradeList() {
        return gradeList;
    }

    public void setGradeList(ArrayList<GradeBean> gradeList) {
        this.gradeList = gradeList;
    }

    @Override
    public int getItemViewType(int position) {
        FieldModel fieldModel = mDataList.get(position);
        if (fieldModel.getType().equals("time")) {
            return 1;
        } else if (fieldModel.getType().equals("text")) {
            return 2;
        } else {
            return 3;
        }
    }


    public ParCreateTaskAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The single-choice layout is the default, so view type 3 and any unexpected number get
        // it.
        int layoutRes = R.layout.item_active_add_single;
        if (viewType == 1) {
            layoutRes = R.layout.item_active_add_time;
        } else if (viewType == 2) {
            layoutRes = R.layout.item_active_add_text;
        }
        View itemView = LayoutInflater.from(mContext).inflate(layoutRes, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are never reused, so each one keeps only the listeners added in this bind
        // instead of collecting extra ones from earlier rows.
        holder.setIsRecyclable(false);
        final FieldModel bean = mDataList.get(position);
        if (bean.getType().equals("time")) {
            holder.titleLab.setText(bean.getName());
            holder.timeLab.setText(bean.getUserAnswer());
            holder.timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Date's year argument counts from 1900, like getYear's result, so the picker
                    // spans from January 1 a hundred years back to December 31 two years ahead.
                    DateTimePicker dateTimePicker = new DateTimePicker(mContext, new DateTimePicker.ResultHandler() {
                        @Override
                        public void handle(Date date) {

                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.setTime(date);
                            // Enrollment times keep hours and minutes; every other time field
                            // keeps only the day.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            if (bean.getCode().equals("enrollStartTime") || bean.getCode().equals("enrollEndTime")) {
                                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            }
                            String backDate = simpleDateFormat.format(calendar1.getTime());

                            // The stored answer is padded to a full date-time: enrollment times
                            // gain ":00" seconds, startTime gains the first second of the day and
                            // every other code the last one, so picking 14:30 on an
                            // enrollStartTime row stores "…14:30:00", while a plain day on an end
                            // row stores "… 23:59:59".
                            if (bean.getCode().equals("enrollStartTime") || bean.getCode().equals("enrollEndTime")) {
                                bean.setUserAnswer(backDate + ":00");
                            } else if (bean.getCode().equals("startTime")) {
                                bean.setUserAnswer(backDate + " 00:00:00");

                            } else {
                                bean.setUserAnswer(backDate + " 23:59:59");
                            }

                            // The label shows the shorter formatted value, not the padded answer,
                            // so what is displayed and what is stored differ.
                            holder.timeLab.setText(backDate);


                        }
                    }, new Date((Calendar.getInstance().getTime().getYear() - 100), 0, 1), new Date((Calendar.getInstance().getTime().getYear() + 2), 11, 31), null);
                    // Only the two enrollment fields let the user pick a time of day as well as a
                    // date.
                    if (bean.getCode().equals("enrollStartTime") || bean.getCode().equals("enrollEndTime")) {
                        dateTimePicker.showTime(true);
                    } else {
                        dateTimePicker.showTime(false);
                    }
                    // The picker always opens at the current moment, not at the row's existing
                    // answer.
                    dateTimePicker.show(Calendar.getInstance().getTime());
                }
            });
        } else if (bean.getType().equals("text")) {
            holder.titleLab.setText(bean.getName());
            holder.editText.setHint("请输入");
            // An existing answer is shown; otherwise the field is emptied so no earlier text
            // remains.
            if (bean.getUserAnswer() != null && bean.getUserAnswer() != "") {
                holder.editText.setText(bean.getUserAnswer());
            } else {
                holder.editText.setText("");
            }
            // Every text row uses numeric input, whatever its code.
            holder.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.editText.addTextChangedListener(new TextWatcher() {
                // Snapshot taken in beforeTextChanged, used only for the length check after the
                // change.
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
                    // drop the last typed character once the length limit is exceeded
                    if (bean.getLength() > 0) {
                        if (temp.length() > bean.getLength() ) {
                            s.delete(selectionStart - 1, selectionEnd);
                            int tempSelection = selectionEnd;
                            // setText calls this watcher again; by then the text is within the
                            // limit, so the nested call only records the answer.
                            holder.editText.setText(s);
                            holder.editText.setSelection(tempSelection);
                        }
                    }

                    // Every edit, trimmed or not, is copied into the model at once, so getData
                    // sees the latest text without waiting for focus to leave the field.
                    bean.setUserAnswer(holder.editText.getText().toString());

                }
            });
        } else {
            holder.titleLab.setText(bean.getName());

            // The two switch rows take their label from the adapter's own isEnroll and isCheck
            // fields rather than from the model's answer; every other choice row shows the stored
            // answer.
            if (bean.getCode().equals("isEnroll")) {

                if (isEnroll == 1) {
                    holder.selectLab.setText("开启");
                } else {
                    holder.selectLab.setText("关闭");
                }
            } else if (bean.getCode().equals("isCheck")) {
                if (isCheck == 1) {
                    holder.selectLab.setText("开启");
                } else {
                    holder.selectLab.setText("关闭");

                }

            } else {
                holder.selectLab.setText(bean.getUserAnswer());
            }

            holder.selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row has one code, so at most one of these independent checks matches.
                    if (bean.getCode().equals("tags")) {
                        showActiveRemark(holder);
                    }
                    if (bean.getCode().equals("communityType")) {
                        showActiveType(holder);
                    }
                    if (bean.getCode().equals("targets")) {
                        if (isSchoolPermission) {
                            showGradeSelectDialog(holder);
                        } else {
                            showClassSelectDialog(holder);
                        }
                    }
                    // Either button stores "1" or "0" as the answer, updates isEnroll and calls
                    // setData, which rebuilds the list so the enrollment rows are added or removed
                    // at once.
                    if (bean.getCode().equals("isEnroll")) {
                        new AlertDialog.Builder(mContext)
                                .setTitle("报名设置")
                                .setMessage("是否开启报名")
                                .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        bean.setUserAnswer("1");
                                        isEnroll = 1;
                                        setData();
                                    }
                                }).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                bean.setUserAnswer("0");
                                isEnroll = 0;
                                setData();
                            }
                        })
                                .show();
                    }
                    // Works like the enrollment switch, but isCheck does not change which rows
                    // setData lists; the rebuild here only refreshes the label.
                    if (bean.getCode().equals("isCheck")) {
                        new AlertDialog.Builder(mContext)
                                .setTitle("审核设置")
                                .setMessage("是否开启审核")
                                .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        bean.setUserAnswer("1");
                                        isCheck = 1;
                                        setData();
                                    }
                                }).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                bean.setUserAnswer("0");
                                isCheck = 0;
                                setData();
                            }
                        })
                                .show();
                    }

                }
            });
        }


    }

    /**
     * Shows the community types as a single-choice list; a pick updates only the row's label and
     * selectTye, so the caller reads the chosen type through getSelectTye.
     */
    private void showActiveType(final ViewHolder holder) {
        if (typeList == null) {
            return;
        }
        ArrayList<ItemBeanInt> infoBeans = new ArrayList<>();
        // The beans are copied by reference into a list of the dialog's item type, so the dialog
        // works on the same objects the caller set.
        infoBeans.addAll(typeList);
        final BottomListSelectDialog dialog = new BottomListSelectDialog(mContext, infoBeans, new BottomListSelectDialog.OnItemClickListener() {
            @Override
            public void onBottomMenuItemClick(ItemBeanInt itemBean) {
                holder.selectLab.setText(itemBean.getItemTitle());
                selectTye = itemBean.getCode();
            }
        });
        dialog.setCancelButtonShow(true);
        dialog.setTitle("选择类型");
        dialog.show();
    }

    /**
     * Multi-select grid over tagList; the listener reads which tags are chosen from each bean's
     * isSelect flag, not from the callback's list, and writes nothing into the model's answer.
     */
    private void showActiveRemark(final ViewHolder holder) {
        if (tagList == null) {
            return;
        }
        ArrayList<SelectBeanInt> selectBeans = new ArrayList<>();
        selectBeans.addAll(tagList);
        final BottomGridSelectDialog dialog = new BottomGridSelectDialog(mContext, selectBeans, true, new BottomGridSelectDialog.OnSelectListener() {

            @Override
            public void onSelect(List<SelectBeanInt> dataList) {
                int selectCount = 0;

                TagBean model = null;
                for (TagBean tag : tagList) {
                    if (tag.isSelect()) {
                        selectCount++;
                        model = tag;
                    }
                }
                // More than one selection shows a count taken from the dialog's returned list;
                // otherwise the one selected tag's name is shown. For example, two selected tags
                // produce the count label with 2.
                if (selectCount > 1) {
                    holder.selectLab.setText("已选" + dataList.size() + "个标签");
                } else {
                    holder.selectLab.setText(model.getTagName());
                }

            }
        });
        dialog.setMoreSelect(true);
        dialog.show();
    }

    /**
     * Same flow as the tag grid but over gradeList, labelling a single pick with its grade name.
     */
    private void showGradeSelectDialog(final ViewHolder holder) {
        if (gradeList == null) {
            return;
        }
        ArrayList<SelectBeanInt> infoBeans = new ArrayList<>();
        infoBeans.addAll(gradeList);
        final BottomGridSelectDialog dialog = new BottomGridSelectDialog(mContext, infoBeans, true, new BottomGridSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(List<SelectBeanInt> dataList) {
                int selectCount = 0;

                GradeBean model = null;
                for (GradeBean grade : gradeList) {
                    if (grade.isSelect()) {
                        selectCount++;
                        model = grade;
                    }
                }
                if (selectCount > 1) {
                    holder.selectLab.setText("已选" + dataList.size() + "个年级");
                } else {
                    holder.selectLab.setText(model.getGradeName());
                }
            }
        });
        dialog.setMoreSelect(true);
        dialog.show();
    }

    /**
     * Used when the school permission is off; a single pick is labelled with the class bean's
     * getGradeName value.
     */
    private void showClassSelectDialog(final ViewHolder holder) {
        if (classList == null) {
            return;
        }

        ArrayList<SelectBeanInt> infoBeans = new ArrayList<>();
        infoBeans.addAll(classList);
        final BottomGridSelectDialog dialog = new BottomGridSelectDialog(mContext, infoBeans, true, new BottomGridSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(List<SelectBeanInt> dataList) {

                int selectCount = 0;

                ClassBean model = null;
                for (ClassBean classItem : classList) {
                    if (classItem.isSelect()) {
                        selectCount++;
                        model = classItem;
                    }
                }
                if (selectCount > 1) {
                    holder.selectLab.setText("已选" + dataList.size() + "个班级");
                } else {
                    holder.selectLab.setText(model.getGradeName());
                }

            }
        });
        dialog.setMoreSelect(true);
        dialog.show();

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData or
        // setmDataList is called.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Fixed row models reused by setData; answers typed into them survive each rebuild because the
     * same objects are added again.
     */
    FieldModel f1 = new FieldModel();
    FieldModel f2 = new FieldModel();
    FieldModel f3 = new FieldModel();
    FieldModel f4 = new FieldModel();
    FieldModel f5 = new FieldModel();
    FieldModel f6 = new FieldModel();
    FieldModel f7 = new FieldModel();
    FieldModel f8 = new FieldModel();
    FieldModel f9 = new FieldModel();
    FieldModel f10 = new FieldModel();
    FieldModel f11 = new FieldModel();
    FieldModel f12 = new FieldModel();

    /**
     * Sets names, types and codes on f2–f5, then rebuilds mDataList in a fixed order: f1, then
     * f2–f5 and f12 only when isEnroll is 1, then f6–f11. With isEnroll 0 the list has 7 rows;
     * with 1 it has 12.
     */
    public void setData() {
        f4.setName("标题");
        f4.setType("text");
        f4.setCode("volunteerNum");

        f2.setName("报名开始时间");
        f2.setType("time");
        f2.setCode("enrollStartTime");

        f3.setName("报名结事时间");
        f3.setType("time");
        f3.setCode("enrollEndTime");

        f4.setName("志愿者名额");
        f4.setType("text");
        f4.setCode("volunteerNum");

        f5.setName("参与者名额");
        f5.setType("text");
        f5.setCode("participantNum");

        // rebuild the list; enrollment fields are only shown when enrollment is on
        mDataList = new ArrayList<>();
        mDataList.add(f1);
        if (isEnroll == 1) {
            mDataList.add(f2);
            mDataList.add(f3);
            mDataList.add(f4);
            mDataList.add(f5);
            mDataList.add(f12);
        }
        mDataList.add(f6);
        mDataList.add(f7);
        mDataList.add(f8);
        mDataList.add(f9);
        mDataList.add(f10);
        mDataList.add(f11);
        notifyDataSetChanged();

    }

    /**
     * Returns the live row list, with the answers the rows have written into it.
     */
    public List<FieldModel> getData() {
        return mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds views from all three layouts; views whose id is missing from the inflated layout come
     * back null, and each bind branch touches only the views of its own layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleLab;
        EditText editText;
        private RelativeLayout selectView;
        private TextView selectLab;
        private RelativeLayout timeView;
        private TextView timeLab;

        public ViewHolder(View itemView) {
            super(itemView);
            titleLab = (TextView) itemView.findViewById(R.id.titleLab);
            editText = (EditText) itemView.findViewById(R.id.editText);
            selectView = itemView.findViewById(R.id.selectView);
            selectLab = itemView.findViewById(R.id.selectLab);
            timeView = itemView.findViewById(R.id.timeView);
            timeLab = itemView.findViewById(R.id.timeLab);
        }
    }
}
