/*
 * Dialog for picking days of the week from a four-column grid. The constructor builds the grid and
 * fills it with seven MsgWeekModel entries numbered 1 to 7, Monday to Sunday. Taps in the adapter
 * toggle the selected flag on these same objects. The send button closes the dialog and hands the
 * full list, selected and unselected days alike, to the registered listener.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageScreenModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MsgWeekModel;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.interfance.OnMessageCreateTyppListener;

import java.util.ArrayList;

public class MessageCreateSelectWeekDiglog extends BaseDialog {
    TextView action_bar_title;
    private MessageCreateSelectWeekAdapter mAdapter;
    private RecyclerView rcv_base;
    private OnMessageCreateTyppListener createTyppListener;
    private ArrayList<MsgWeekModel> weekList;

    public void setCreateTyppListener(OnMessageCreateTyppListener createTyppListener) {
        this.createTyppListener = createTyppListener;
    }


    public MessageCreateSelectWeekDiglog(Context context) {
        super(context, R.layout.dialog_message_create_week, R.style.dialogSelf);
        initView();
    }


    /**
     * Each call replaces weekList with new model objects, so any earlier choices are dropped. It
     * must run after mAdapter exists, because it ends by handing the list to the adapter.
     */
    private void dataBind() {
        weekList = new ArrayList<>();

        MsgWeekModel model1 = new MsgWeekModel();
        model1.setWeek(1);
        model1.setWeekStr("周一");
        MsgWeekModel model2 = new MsgWeekModel();
        model2.setWeek(2);
        model2.setWeekStr("周二");
        MsgWeekModel model3 = new MsgWeekModel();
        model3.setWeek(3);
        model3.setWeekStr("周三");
        MsgWeekModel model4 = new MsgWeekModel();
        model4.setWeek(4);
        model4.setWeekStr("周四");
        MsgWeekModel model5 = new MsgWeekModel();
        model5.setWeek(5);
        model5.setWeekStr("周五");
        MsgWeekModel model6 = new MsgWeekModel();
        model6.setWeek(6);
        model6.setWeekStr("周六");
        MsgWeekModel model7 = new MsgWeekModel();
        model7.setWeek(7);
        model7.setWeekStr("周日");

        //加入模型列表
        weekList.add(model1);
        weekList.add(model2);
        weekList.add(model3);
        weekList.add(model4);
        weekList.add(model5);
        weekList.add(model6);
        weekList.add(model7);
        mAdapter.setNewData(weekList);
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rcv_base = (RecyclerView) mRootView.findViewById(R.id.rcv_base);
        mAdapter = new MessageCreateSelectWeekAdapter(mContext);
        rcv_base.setAdapter(mAdapter);
        // Shows four days per row, so the seven days fill two rows.
        rcv_base.setLayoutManager(new GridLayoutManager(getContext(), 4));
        dataBind();
        findViewById(R.id.sendBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // createTyppListener must be set before send is tapped, since it is called without
                // a null check. The receiver must check isSelected on each entry itself.
                createTyppListener.OnSelectTypeBlock(weekList);

            }
        });

    }

    public MessageCreateSelectWeekDiglog setData(MessageScreenModel model, int type) {
        return this;
    }
}
