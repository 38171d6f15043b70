/*
 * Shows a dialog for choosing what kind of message to create, from a three-column grid of five
 * fixed types. The constructor passes the layout and style to BaseDialog, then initView sets the
 * title and back button, builds the grid, and calls dataBind to fill it. The dialog is its own
 * adapter click listener, so a tap dismisses it and hands the chosen MsgTypeModel to
 * createTyppListener.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageScreenModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MsgTypeModel;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnMessageCreateTyppListener;

import java.util.ArrayList;

public class MessageCreateTypeDiglog extends BaseDialog implements OnItemClickListener {
    private RecyclerView rcv_base;
    private MessageCreateTypeAdapter mAdapter;
    private ArrayList<MsgTypeModel> msgTypeList;
    /**
     * This must be set before the user taps a cell, because onRecyclerItemClick calls it without a
     * null check.
     */
    private OnMessageCreateTyppListener createTyppListener;
    TextView action_bar_title;

    public void setCreateTyppListener(OnMessageCreateTyppListener createTyppListener) {
        this.createTyppListener = createTyppListener;
    }

    public MessageCreateTypeDiglog(Context context) {
        super(context, R.layout.dialog_message_create_type, R.style.dialogSelf);
        initView();
    }

    /**
     * The order of the list is the grid order. With three columns, notice, clock and healthClock
     * form the first row, and survey and work form the second. The codes must match the strings
     * MessageCreateTypeAdapter checks, or the cell gets no icon.
     */
    private void dataBind() {
        msgTypeList = new ArrayList<>();
        MsgTypeModel msgTypeModel1 = new MsgTypeModel();
        msgTypeModel1.setMsgType("notice");
        msgTypeModel1.setMsgTypeDesc("通知");

        MsgTypeModel msgTypeModel2 = new MsgTypeModel();
        msgTypeModel2.setMsgType("clock");
        msgTypeModel2.setMsgTypeDesc("打卡");

        MsgTypeModel msgTypeModel3 = new MsgTypeModel();
        msgTypeModel3.setMsgType("healthClock");
        msgTypeModel3.setMsgTypeDesc("健康打卡");

        MsgTypeModel msgTypeModel4 = new MsgTypeModel();
        msgTypeModel4.setMsgType("survey");
        msgTypeModel4.setMsgTypeDesc("调查");

        MsgTypeModel msgTypeModel5 = new MsgTypeModel();
        msgTypeModel5.setMsgType("work");
        msgTypeModel5.setMsgTypeDesc("作业");
        msgTypeList.add(msgTypeModel1);
        msgTypeList.add(msgTypeModel2);
        msgTypeList.add(msgTypeModel3);
        msgTypeList.add(msgTypeModel4);
        msgTypeList.add(msgTypeModel5);
        mAdapter.setNewData(msgTypeList);
    }


    private void initView() {
        // The title view id is taken from com.lornevik.play.R, not from this app's R.
        action_bar_title = (TextView) findViewById(com.lornevik.play.R.id.action_bar_title);
        action_bar_title.setText("发布");
        // The back control closes the dialog without telling createTyppListener.
        View back = findViewById(R.id.action_bar_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rcv_base = (RecyclerView) mRootView.findViewById(R.id.rcv_base);
        mAdapter = new MessageCreateTypeAdapter(mContext);
        mAdapter.setOnItemClickListener(this);
        rcv_base.setAdapter(mAdapter);
        // The grid uses three columns.
        rcv_base.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // This must run after mAdapter is assigned, because dataBind passes the list to it.
        dataBind();
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
        dismiss();
        createTyppListener.OnSelectTypeBlock(object);
    }

    public MessageCreateTypeDiglog setData(MessageScreenModel messageScreenModel, int queryType) {
        return this;
    }
}
