/*
 * Drives the RecyclerView form for creating an activity: each FieldModel row is drawn as a date
 * picker row, a numeric text row or a tap-to-choose row, depending on its type string. setData
 * builds the row list from the long-lived FieldModel fields, and the "isEnroll" choice decides
 * whether the five enrollment rows are included. User input is written back into each row's
 * userAnswer, while the enroll and check flags, the chosen activity type code and the tag, grade
 * and class selections live in the adapter and the bean lists passed to it. The enroll and check
 * dialogs change a flag and then call setData, which rebuilds the list and refreshes every row.
 */
package com.cyrevel.evaluation.trees.activity.active;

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

/**
 * viewType:1:时间,2:文本,3:单选
 */
public class ActiveCreateAdapter extends RecyclerView.Adapter<ActiveCreateAdapter.ViewHolder> {
    /**
     * Enrollment switch, 1 for on and anything else for off; setData and the "isEnroll" row label
     * both read it.
     */
    private int isEnroll = 0;
    /**
     * Review switch, 1 for on; only the "isCheck" row label reads it, and that row exists only
     * while isEnroll is 1.
     */
    private int isCheck = 0;
    private Context mContext;
    private List<FieldModel> mDataList;
    /**
     * Chooses which target dialog the "targets" row opens: true opens the grade dialog, false
     * opens the class dialog.
     */
    private boolean isSchoolPermission = false;
    private ArrayList<ClassBean> classList;
    private ArrayList<GradeBean> gradeList;
    private ArrayList<TagBean> tagList;
    private ArrayList<CommunityTypeBean> typeList;
    /**
     * Code of the activity type last picked in the type dialog; it is kept here and not in the
     * row's userAnswer.
     */
    private String selectTye;
    private AttachTool attachTool;

    public ActiveCreateAdapter(Context context) {
        mContext = context;

    }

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

    /**
     * Passes the activity result to attachTool and then starts its upload, in that order, so
     * upload works on the result just received.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
        attachTool.upload();
    }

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

    public void setSchoolPermission(boolean isSchoolPermission) {
        this.isSchoolPermission = isSchoolPermission;

    }

    public List<FieldModel> getmDataList() {
        return mDataList;
    }

    public void setmDataList(List<FieldModel> mDataList) {
        this.mDataList = mDataList;

    }

    public ArrayList<TagBean> getTagList() {
        return tagList;
    }

    public void setTagList(ArrayList<TagBean> tagList) {
        this.tagList = tagList;
    }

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

    /**
     * Maps the row's type string to a view type: "time" gives 1, "text" gives 2, and any other
     * value, including "single", gives 3. getType() must be non-null.
     */
    @Override
    public int getItemViewType(int position) {
        FieldModel mField = mDataList.get(position);
        if (mField.getType().equals("time")) {
            return 1;
        } else if (mField.getType().equals("text")) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the layout; 3 and any unknown value both use
        // the single-choice layout.
        int layoutId = -1;
        if (viewType == 1) {
            layoutId = R.layout.item_active_add_time;
        } else if (viewType == 2) {
            layoutId = R.layout.item_active_add_text;
        } else {
            layoutId = R.layout.item_active_add_single;
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    /**
     * These rows are created once per adapter and reused by every setData call, so answers typed
     * into them survive when enrollment is switched off and on again.
     */
    FieldModel enrollSetting = new FieldModel();//报名设置
    FieldModel enrollStartTime = new FieldModel();//报名开始时间
    FieldModel enrollEndTime = new FieldModel();//报名结束时间
    FieldModel volunteerNumItem = new FieldModel();//志愿者名额
    FieldModel participantNumItem = new FieldModel();//参与者名额
    FieldModel activityStartTime = new FieldModel();//活动开始时间
    FieldModel activityEndTime = new FieldModel();//活动结束时间
    FieldModel tagSetting = new FieldModel();//活动标签
    FieldModel communityTypeSetting = new FieldModel();//活动类型
    FieldModel activityScoreItem = new FieldModel();//活动积分
    FieldModel targetSetting = new FieldModel();//活动对象
    FieldModel checkSetting = new FieldModel();//审核设置

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Rows are never recycled, so listeners added below stay with the row they were bound for
        // rather than piling up on a reused holder.
        holder.setIsRecyclable(false);
        final FieldModel bean = mDataList.get(position);
        if (bean.getType().equals("time")) {
            holder.titleLab.setText(bean.getName());
            holder.timeLab.setText(bean.getUserAnswer());
            holder.timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker's range runs from 1 January a hundred years before the current
                    // year to 31 December two years after it; getYear() counts from 1900, and the
                    // deprecated Date constructor takes the same offset, so the subtraction and
                    // addition work on that offset directly.
                    DateTimePicker picker = new DateTimePicker(mContext, new DateTimePicker.ResultHandler() {
                        @Override
                        public void handle(Date date) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            // Enrollment times keep the hour and minute; every other time row
                            // keeps only the day.
                            if (bean.getCode().equals("enrollStartTime") || bean.getCode().equals("enrollEndTime")) {
                                format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            } else {
                                format = new SimpleDateFormat("yyyy-MM-dd");
                            }
                            String time = format.format(calendar.getTime());
                            // The stored answer always has full seconds. Enrollment times get
                            // ":00" added, so 14:30 becomes "… 14:30:00". "startTime" gets "
                            // 00:00:00" for the start of the day, and any other date row gets "
                            // 23:59:59" for the end of the day.
                            if (bean.getCode().equals("enrollStartTime") || bean.getCode().equals("enrollEndTime")) {
                                bean.setUserAnswer(time + ":00");
                            } else {
                                if (bean.getCode().equals("startTime")) {
                                    bean.setUserAnswer(time + " 00:00:00");
                                } else {
                                    bean.setUserAnswer(time + " 23:59:59");
                                }
                            }
                            // The label shows the formatted value without the added seconds or
                            // time of day.
                            holder.timeLab.setText(time);
                        }
                    }, new Date(Calendar.getInstance().getTime().getYear() - 100, 0, 1), new Date(Calendar.getInstance().getTime().getYear() + 2, 11, 31), null);
                    // The hour and minute wheels are shown only for the two enrollment time rows,
                    // which matches the format chosen above.
                    if (bean.getCode().equals("enrollStartTime") || bean.getCode().equals("enrollEndTime")) {
                        picker.showTime(true);
                    } else {
                        picker.showTime(false);
                    }
                    picker.show(Calendar.getInstance().getTime());
                }
            });
        } else if (bean.getType().equals("text")) {
            holder.titleLab.setText(bean.getName());
            // A null answer shows an empty box; otherwise the stored answer is shown again.
            holder.editText.setHint("请输入");
            if (bean.getUserAnswer() != null && bean.getUserAnswer() != "") {
                holder.editText.setText(bean.getUserAnswer());
            } else {
                holder.editText.setText("");
            }
            // Every text row takes numbers only, which suits the quota and score rows built in
            // setData.
            holder.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.editText.addTextChangedListener(new TextWatcher() {
                // Holds the text sequence passed to beforeTextChanged; afterTextChanged reads its
                // length to check the limit.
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
                    // 限制输入长度
                    selectionStart = holder.editText.getSelectionStart();
                    selectionEnd = holder.editText.getSelectionEnd();


                    // A length of 0 or less means no limit. When the limit is exceeded, the
                    // character just before the cursor is removed, the text is set again and the
                    // cursor is put back at its old end position.
                    if (bean.getLength() > 0 && temp.length() > bean.getLength()) {
                        s.delete(selectionStart - 1, selectionEnd);
                        int tempSelection = selectionEnd;
                        holder.editText.setText(s);
                        holder.editText.setSelection(tempSelection);
                    }
                    // The answer is saved on every change, so the row model always holds what is
                    // currently in the box.
                    bean.setUserAnswer(holder.editText.getText().toString());
                }
            });
        } else {
            holder.titleLab.setText(bean.getName());
            // The labels for these two switches come from the int flags and not from userAnswer,
            // because setData sets userAnswer of both rows back to "0" each time it runs.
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
                // For tags, type and targets, the label starts from the stored answer; the dialogs
                // below only change the label text.
                holder.selectLab.setText(bean.getUserAnswer());
            }
            holder.selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One click listener handles every single-choice row; the row code decides
                    // which dialog opens, and codes that match no branch do nothing.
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
                    // Either button sets the flag and the answer and then calls setData, which
                    // adds or removes the five enrollment rows and redraws the whole list.
                    if (bean.getCode().equals("isEnroll")) {
                        new AlertDialog.Builder(mContext).setTitle("报名设置").setMessage("是否开启报名").setPositiveButton("开启", new DialogInterface.OnClickListener() {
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
                        }).show();
                    }
                    // Same as the enroll switch, but the rebuild only refreshes labels because
                    // isCheck does not change which rows setData adds.
                    if (bean.getCode().equals("isCheck")) {
                        new AlertDialog.Builder(mContext).setTitle("审核设置").setMessage("是否开启审核").setPositiveButton("开启", new DialogInterface.OnClickListener() {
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
                        }).show();
                    }
                }
            });

        }


    }

    /**
     * Does nothing until setTypeList has supplied a list. A pick shows the item's title on the row
     * and stores its code in selectTye.
     */
    private void showActiveType(final ViewHolder holder) {
        if (typeList == null) {
            return;
        }
        ArrayList<ItemBeanInt> typeItems = new ArrayList<>();
        // The types go into a new ArrayList of the item interface the dialog expects; the beans
        // themselves are the same objects.
        typeItems.addAll(typeList);
        BottomListSelectDialog bottomListSelectDialog = new BottomListSelectDialog(mContext, typeItems, new BottomListSelectDialog.OnItemClickListener() {
            @Override
            public void onBottomMenuItemClick(ItemBeanInt typeItem) {
                holder.selectLab.setText(typeItem.getItemTitle());
                selectTye = typeItem.getCode();

            }
        });
        bottomListSelectDialog.setCancelButtonShow(true);
        bottomListSelectDialog.setTitle("选择类型");
        bottomListSelectDialog.show();
    }


    /**
     * Opens a multi-select grid over tagList and then writes a summary back to the row label.
     */
    private void showActiveRemark(final ViewHolder holder) {
        if (tagList == null) {
            return;
        }
        ArrayList<SelectBeanInt> selectBeans = new ArrayList<>();
        selectBeans.addAll(tagList);
        BottomGridSelectDialog mBottomGridSelectDialog = new BottomGridSelectDialog(mContext, selectBeans, true, new BottomGridSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(List<SelectBeanInt> itemList) {
                // The count is taken from the select flags on the tagList beans, because the
                // dialog is given those same bean objects.
                int count = 0;
                TagBean bean = null;
                for (TagBean b : tagList) {
                    if (b.isSelect()) {
                        count++;
                        bean = b;
                    }
                }

                // With more than one tag selected, the label shows the size of the list the dialog
                // returned, for example "已选3个标签"; with exactly one, it shows that tag's name.
                if (count > 1) {
                    holder.selectLab.setText("已选" + itemList.size() + "个标签");
                } else {
                    holder.selectLab.setText(bean.getTagName());
                }
            }
        });

        mBottomGridSelectDialog.setMoreSelect(true);
        mBottomGridSelectDialog.show();
    }

    /**
     * Used for "targets" when isSchoolPermission is true. It works like the tag dialog but counts
     * over gradeList and labels with grade names and "个年级".
     */
    private void showGradeSelectDialog(final ViewHolder holder) {
        if (gradeList == null) {
            return;
        }
        ArrayList<SelectBeanInt> selectBeans = new ArrayList<>();
        selectBeans.addAll(gradeList);
        BottomGridSelectDialog mBottomGridSelectDialog = new BottomGridSelectDialog(mContext,
                selectBeans, true, new BottomGridSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(List<SelectBeanInt> itemList) {
                int count = 0;
                GradeBean bean = null;
                for (GradeBean b : gradeList) {
                    if (b.isSelect()) {
                        count++;
                        bean = b;
                    }
                }

                if (count > 1) {
                    holder.selectLab.setText("已选" + itemList.size() + "个年级");
                } else {
                    holder.selectLab.setText(bean.getGradeName());
                }
            }
        });

        mBottomGridSelectDialog.setMoreSelect(true);
        mBottomGridSelectDialog.show();
    }

    /**
     * Used for "targets" when isSchoolPermission is false. It counts over classList, labels
     * several picks with "个班级" and a single pick with that bean's getGradeName().
     */
    private void showClassSelectDialog(final ViewHolder holder) {
        if (classList == null) {
            return;
        }
        ArrayList<SelectBeanInt> selectBeans = new ArrayList<>();
        selectBeans.addAll(classList);
        BottomGridSelectDialog mBottomGridSelectDialog = new BottomGridSelectDialog(mContext, selectBeans, true, new BottomGridSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(List<SelectBeanInt> itemList) {
                int count = 0;
                ClassBean bean = null;
                for (ClassBean b : classList) {
                    if (b.isSelect()) {
                        count++;
                        bean = b;
                    }
                }

                if (count > 1) {
                    holder.selectLab.setText("已选" + itemList.size() + "个班级");
                } else {
                    holder.selectLab.setText(bean.getGradeName());
                }
            }
        });

        mBottomGridSelectDialog.setMoreSelect(true);
        mBottomGridSelectDialog.show();
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData or setmDataList supplies a list.
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }


    /**
     * Builds the whole form again. Names, types and codes are reassigned on the reused row models,
     * the list is recreated in a fixed order, and the view is fully refreshed.
     */
    public void setData() {

        enrollSetting.setName("报名设置");
        enrollSetting.setType("single");
        enrollSetting.setCode("isEnroll");
        // Both switch rows get an answer of "0" each time this runs, even straight after a dialog
        // set it to "1".
        enrollSetting.setUserAnswer("0");

        enrollStartTime.setName("报名开始时间");
        enrollStartTime.setType("time");
        enrollStartTime.setCode("enrollStartTime");

        enrollEndTime.setName("报名结事时间");
        enrollEndTime.setType("time");
        enrollEndTime.setCode("enrollEndTime");

        volunteerNumItem.setName("志愿者名额");
        volunteerNumItem.setType("text");
        volunteerNumItem.setCode("volunteerNum");

        participantNumItem.setName("参与者名额");
        participantNumItem.setType("text");
        participantNumItem.setCode("participantNum");

        checkSetting.setName("审核设置");
        checkSetting.setType("single");
        checkSetting.setCode("isCheck");
        checkSetting.setUserAnswer("0");

        activityStartTime.setName("活动开始时间");
        activityStartTime.setType("time");
        activityStartTime.setCode("startTime");

        activityEndTime.setName("活动结束时间");
        activityEndTime.setType("time");
        activityEndTime.setCode("endTime");

        tagSetting.setName("活动标签");
        tagSetting.setType("single");
        tagSetting.setCode("tags");

        communityTypeSetting.setName("活动类型");
        communityTypeSetting.setType("single");
        communityTypeSetting.setCode("communityType");

        activityScoreItem.setName("活动积分");
        activityScoreItem.setType("text");
        activityScoreItem.setCode("communityScore");

        targetSetting.setName("活动对象");
        targetSetting.setType("single");
        targetSetting.setCode("targets");


        // A new list replaces the old one, so any list an earlier getData or getmDataList call
        // returned is no longer what the adapter shows.
        mDataList = new ArrayList<>();
        mDataList.add(enrollSetting);
        // With enrollment on, the five enrollment rows go right after the enroll switch, giving
        // twelve rows; with it off there are seven.
        if (isEnroll == 1) {
            mDataList.add(enrollStartTime);
            mDataList.add(enrollEndTime);
            mDataList.add(volunteerNumItem);
            mDataList.add(participantNumItem);
            mDataList.add(checkSetting);
        }
        mDataList.add(activityStartTime);
        mDataList.add(activityEndTime);
        mDataList.add(tagSetting);
        mDataList.add(communityTypeSetting);
        mDataList.add(activityScoreItem);
        mDataList.add(targetSetting);

        // A full refresh is used because rows may be added or removed in the middle of the list.
        notifyDataSetChanged();
    }

    /**
     * Returns the live row list; each row's userAnswer holds what the user entered or picked.
     */
    public List<FieldModel> getData() {
        return mDataList;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the views of all three layouts; findViewById returns null for views the inflated
     * layout lacks, and each branch in onBindViewHolder uses only the views of its own layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleLab;
        /**
         * Left package-visible while the other views are private, so code elsewhere in the package
         * can reach the text box.
         */
        EditText editText;
        private RelativeLayout selectView;
        private TextView selectLab;
        private RelativeLayout timeView;
        private TextView timeLab;

        public ViewHolder(View itemView) {
            super(itemView);
            titleLab = (TextView) itemView.findViewById(R.id.titleLab);
            editText = (EditText) itemView.findViewById(R.id.editText);

            selectView = (RelativeLayout) itemView.findViewById(R.id.selectView);
            selectLab = (TextView) itemView.findViewById(R.id.selectLab);

            timeView = (RelativeLayout) itemView.findViewById(R.id.timeView);
            timeLab = (TextView) itemView.findViewById(R.id.timeLab);
        }

    }
}
