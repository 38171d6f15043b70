/*
 * Builds and shows a message filter dialog. dataBind flattens a MessageScreenModel into one row
 * list: section titles, selectable message-type, creator and class entries, and a final date-range
 * row. The adapter draws that list in a three-column grid. The adapter flips selection flags on
 * the row objects themselves and forwards taps on the date labels to onRecyclerItemClick, which
 * opens a date picker that writes into the date-range row. Submit hands that same list, flags and
 * dates included, to the OnScreenBlockListener with code 1; reset sends null with code 0.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.ClassInfoModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageScreenModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageScreenSubModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MsgTypeModel;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnScreenBlockListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import jsc.lib.datetimepicker.widget.DateTimePicker;

/**
 * Handles its own buttons through onClick and the adapter's date-label taps through
 * OnItemClickListener. A listener must be set before submit or reset is pressed, since both call
 * it without a check.
 */
public class MessageScreenDiglog extends BaseDialog implements OnItemClickListener {

    private LinearLayout bgView;
    private TextView submitBtn;
    private TextView reBtn;
    private RecyclerView rcv_base;
    private MessageScreenDiglogAdapter mAdapter;
    private GridLayoutManager glm;
    /**
     * 1。创建者
     * 2.某些班级
     * 3.都有
     */
    private int queryType = 1;
    private MessageScreenModel screenModel;
    /**
     * Copied out of screenModel at the start of each dataBind; the three lists feed the
     * message-type, creator and class sections.
     */
    private ArrayList<MsgTypeModel> msgTypeList;
    private ArrayList<ClassInfoModel> classTypeList;
    private ArrayList<UserBean> creatorTypeList;
    /**
     * The same list object the adapter holds, so selection toggles made there change these rows
     * and submit hands them out. It starts empty so the field is never null before setData.
     */
    private ArrayList<MessageScreenSubModel> screenSubModelArrayList = new ArrayList<>();
    /**
     * The single date-range row of type 998, appended last by dataBind; the picker callback writes
     * the chosen start or end date into it.
     */
    private MessageScreenSubModel timeModel;
    /**
     * Set by onRecyclerItemClick just before showTime and read later, when the picker returns.
     */
    private int selectTimeType = 1;//1.开始2.结束

    /**
     * initView runs here, so mAdapter exists before either setData overload uses it.
     */
    public MessageScreenDiglog(Context context) {
        super(context, R.layout.dialog_message_screen, R.style.dialogSelf);
        initView();
    }

    private OnScreenBlockListener onScreenBlockListener;

    public void setOnScreenBlockListener(OnScreenBlockListener onScreenBlockListener) {
        this.onScreenBlockListener = onScreenBlockListener;
    }

    /**
     * queryType is stored before dataBind because dataBind reads it to choose sections. Returns
     * this so calls can chain.
     */
    public MessageScreenDiglog setData(MessageScreenModel screenModel, int queryType) {
        this.queryType = queryType;
        this.screenModel = screenModel;
        dataBind();
        return this;

    }

    /**
     * Puts a caller-built list in place as is, without dataBind, so no sections are rebuilt and
     * timeModel keeps the row from the last dataBind.
     */
    public MessageScreenDiglog setData( ArrayList<MessageScreenSubModel> screenSubModelArrayList) {

        this.screenSubModelArrayList = screenSubModelArrayList;
        mAdapter.setNewData(screenSubModelArrayList);
        return this;
    }

    /**
     * Rebuilds the rows from scratch: a message-type section always comes first, then creator
     * and/or class sections, then the time title and row. Type 999 marks titles, 998 the time row,
     * and 1, 2 and 3 the selectable entries. Example: a teacher with queryType 2, three message
     * types and two classes gets title, three types, receiver title, two classes, time title and
     * time row, nine rows in all.
     */
    private void dataBind() {
        msgTypeList = screenModel.getMsgTypeList();
        classTypeList = screenModel.getClassTypeList();
        creatorTypeList = screenModel.getCreatorTypeList();
        screenSubModelArrayList = new ArrayList<>();

        MessageScreenSubModel title1 = new MessageScreenSubModel();

        title1.setTitleName("消息类型");
        title1.setType(999);
        screenSubModelArrayList.add(title1);
        for (MsgTypeModel msgTypeModel : msgTypeList) {
            MessageScreenSubModel sub = new MessageScreenSubModel();
            sub.setMsgType(msgTypeModel);
            sub.setType(1);//消息类型
            screenSubModelArrayList.add(sub);
        }
        // For teachers, queryType picks the sections and 3 gives both. An empty source list drops
        // its whole section, title included.
        if (getUser_Bean().isTeacher()) {
            if ((queryType == 1 || queryType == 3) && creatorTypeList.size() > 0) {
                //发布
                MessageScreenSubModel fbzTitle = new MessageScreenSubModel();
                fbzTitle.setTitleName("发布者");
                fbzTitle.setType(999);
                screenSubModelArrayList.add(fbzTitle);
                for (UserBean userBean : creatorTypeList) {
                    MessageScreenSubModel sub = new MessageScreenSubModel();
                    sub.setCreatorType(userBean);
                    sub.setType(2);//发布者类型
                    screenSubModelArrayList.add(sub);
                }
            }
            if ((queryType == 2 || queryType == 3) && classTypeList.size() > 0) {
                //接收
                MessageScreenSubModel receiveTitle = new MessageScreenSubModel();
                receiveTitle.setTitleName("接收者");
                receiveTitle.setType(999);
                screenSubModelArrayList.add(receiveTitle);
                for (ClassInfoModel classInfoModel : classTypeList) {
                    MessageScreenSubModel sub = new MessageScreenSubModel();
                    sub.setClassType(classInfoModel);
                    sub.setType(3);//接收者类型
                    screenSubModelArrayList.add(sub);
                }
            }
        } else {
            // Non-teachers never get a class section, and their creator section does not depend on
            // queryType.
            if (creatorTypeList.size() > 0) {
                //发布
                MessageScreenSubModel fbzTitle = new MessageScreenSubModel();
                fbzTitle.setTitleName("发布者");
                fbzTitle.setType(999);
                screenSubModelArrayList.add(fbzTitle);
                for (UserBean userBean : creatorTypeList) {
                    MessageScreenSubModel sub = new MessageScreenSubModel();
                    sub.setCreatorType(userBean);
                    sub.setType(2);//发布者类型
                    screenSubModelArrayList.add(sub);
                }
            }
        }
        //时间
        MessageScreenSubModel timeTitle = new MessageScreenSubModel();
        timeTitle.setTitleName("时间");
        timeTitle.setType(999);
        screenSubModelArrayList.add(timeTitle);
        // Kept in a field so the picker callback can write into this exact row.
        timeModel = new MessageScreenSubModel();
        timeModel.setType(998);
        screenSubModelArrayList.add(timeModel);

        // The adapter keeps this list object itself, so later selection toggles land in
        // screenSubModelArrayList.
        mAdapter.setNewData(screenSubModelArrayList);

    }

    private void initView() {
        // Close, submit and reset clicks all land in onClick below.
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        findViewById(R.id.reBtn).setOnClickListener(this);
        submitBtn = (TextView) findViewById(R.id.submitBtn);
        reBtn = (TextView) findViewById(R.id.reBtn);
        bgView = (LinearLayout) findViewById(R.id.bgView);
        ViewUtils.setViewBGColor(submitBtn, "#83BDFD", 60);
        ViewUtils.setViewBGColor(reBtn, "#f1f1f1", 60);
        ViewUtils.setViewBGColor(bgView, "#ffffff", 20);
        // mRootView and mContext come from BaseDialog.
        rcv_base = (RecyclerView) mRootView.findViewById(R.id.rcv_base);
        mAdapter = new MessageScreenDiglogAdapter(mContext);
        mAdapter.setOnItemClickListener(this);
        rcv_base.setAdapter(mAdapter);


        // Three columns, so the span lookup below can place three entries per row.
        glm = new GridLayoutManager(getContext(), 3);

        rcv_base.setLayoutManager(glm);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // View types 1 (a title) and 2 (the date row) span all three columns, while
                // entries take one. Entries therefore sit three to a row, and each title starts a
                // new row.
                switch (mAdapter.getItemViewType(position)) {
                    case 1:
                        return glm.getSpanCount();
                    case 2:
                        return glm.getSpanCount();
                    case 3:
                        return 1;
                    default:
                        return 1;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.submitBtn:
                // Passes the live list with code 1; the receiver reads the select flags and the
                // start/end dates from these rows.
                onScreenBlockListener.OnScreenBlock(screenSubModelArrayList, 1);

                dismiss();
                break;
            case R.id.reBtn:
                // Reset reports null with code 0 and closes; the selection flags in the list are
                // not cleared here.
                onScreenBlockListener.OnScreenBlock(null, 0);

                dismiss();
                break;
        }

    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
        if (pos == 1) {
            selectTimeType = 1;
            showTime();
        }
        if (pos == 2) {
            selectTimeType = 2;
            showTime();
        }
    }

    public void showTime() {

        // The selectable range runs from now to ten years ahead. getYear counts from 1900 and the
        // Date constructor uses the same offset with zero-based months, so year + 10, 11, 30 means
        // 30 December, ten years on.
        DateTimePicker picker = new DateTimePicker(getContext(),
                new DateTimePicker.ResultHandler() {
                    @Override
                    public void handle(Date date) {

                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        // The picked day is stored as text, four-digit year then two-digit month
                        // and day joined by dashes, and the adapter shows it unchanged on the
                        // labels.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String enterTime = sdf.format(c.getTime());
                        if (selectTimeType == 1) {
                            timeModel.setStarTime(enterTime);
                        } else {
                            timeModel.setEndTime(enterTime);
                        }
                        // Setting the same list again only triggers a full redraw, so the labels
                        // show the new date.
                        mAdapter.setNewData(screenSubModelArrayList);

                    }

                }, Calendar.getInstance().getTime(), new Date(Calendar.getInstance().getTime().getYear() + 10, 11, 30));
        picker.showTime(false);

        // The picker opens on today.
        picker.show(new Date());
    }
}
