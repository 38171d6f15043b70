/*
 * Shows, for one check-in date, the students of a class split into those who have not checked in
 * and those who have. onCreate reads the message, calendar and class extras and sends them to
 * readMessageInfoDetail. The first class in the reply becomes selectClass. The two tab buttons set
 * selectType, and studentInit then rebuilds the RecyclerView for that tab while typeBtnInit
 * restyles the tabs. Item clicks from either adapter come back to onRecyclerItemClick, which can
 * open a single student's record.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.ClassInfoModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageCalendarModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageClockModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageClockHistoryListActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.cyrevel.evaluation.trees.R.id.view_line)
    View view_line;
    /**
     * Supplies the clock date, which is used both as the screen title and as the currentDate
     * request parameter.
     */
    private MessageCalendarModel calendarModel;
    @BindView(com.cyrevel.evaluation.trees.R.id.tagBtn1)
    TextView tagBtn1;
    @BindView(com.cyrevel.evaluation.trees.R.id.tagBtn2)
    TextView tagBtn2;
    @BindView(com.cyrevel.evaluation.trees.R.id.spLab1)
    View spLab1;
    @BindView(com.cyrevel.evaluation.trees.R.id.spLab2)
    View spLab2;
    @BindView(com.cyrevel.evaluation.trees.R.id.navViewBg)
    RelativeLayout navViewBg;

    private MessageModel messageModel;
    private ClassInfoModel classInfoModel;
    private MessageContentStudentClockAdapter clockAdapter;
    private MessageContentStudentunClockAdapter unClockAdapter;
    /**
     * Replaced wholesale by the server reply; only its first element is ever displayed.
     */
    private ArrayList<ClassInfoModel> classArr = new ArrayList<>();
    /**
     * Stays null until a non-empty reply arrives, and studentInit relies on that to avoid building
     * lists before data exists.
     */
    private ClassInfoModel selectClass;
    /**
     * 1 selects the not-checked-in grid and 2 the checked-in list; the default of 1 means the
     * first tab is highlighted while loading.
     */
    private int selectType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_message_clock_histoty);
        ButterKnife.bind(this);
        messageModel = getIntent().getParcelableExtra("messageModel");
        calendarModel = getIntent().getParcelableExtra("calendarModel");
        classInfoModel = getIntent().getParcelableExtra("classInfoModel");
        // The calendar extra is dereferenced here, so this screen expects it to be present in the
        // starting intent.
        action_bar_title.setText(calendarModel.getClockDate());
        view_line.setVisibility(View.GONE);
        // Styles the tabs before the request returns, so the default selection is visible on an
        // empty screen.
        typeBtnInit();
        dataBind();
        tagBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType = 1;
                // If the data has not arrived yet, studentInit only restyles the tabs and leaves
                // the list as it is.
                studentInit();

            }
        });
        tagBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType = 2;
                studentInit();

            }
        });
    }

    /**
     * Builds a new adapter on every call instead of refilling the old one, so switching tabs also
     * swaps the layout manager. Type 1 shows selectClass's undone list in a three-column grid.
     * Type 2 shows its done list in a vertical list, passing messageModel and false to the
     * adapter. Both adapters report clicks back to this activity.
     */
    private void studentInit() {
        if (selectClass == null) {
            typeBtnInit();
            return;
        }

        if (selectType == 1) {
            unClockAdapter = new MessageContentStudentunClockAdapter(this);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(unClockAdapter);
            unClockAdapter.setNewData(selectClass.getUnDoneList());
            unClockAdapter.setOnItemClickListener(this);

        } else {
            clockAdapter = new MessageContentStudentClockAdapter(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(clockAdapter);
            clockAdapter.setNewData(selectClass.getDoneList(), messageModel, false);
            clockAdapter.setOnItemClickListener(this);
        }
        // Runs after the list swap so that the highlighted tab always matches the adapter now
        // attached.
        typeBtnInit();

    }

    /**
     * The selected tab gets the accent colour and its underline view; the other tab gets the
     * standard dark text from ViewUtils and its underline is hidden.
     */
    private void typeBtnInit() {
        if (selectType == 1) {
            tagBtn1.setTextColor(Color.parseColor("#83BDFD"));
            tagBtn2.setTextColor(ViewUtils.getBlackParseColor1());
            spLab1.setVisibility(View.VISIBLE);
            spLab2.setVisibility(View.GONE);
        } else {
            tagBtn2.setTextColor(Color.parseColor("#83BDFD"));
            tagBtn1.setTextColor(ViewUtils.getBlackParseColor1());
            spLab1.setVisibility(View.GONE);
            spLab2.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds a JSON body from msgCode and msgType. currentDate and classCode are added only when a
     * calendar model exists, and in that case classInfoModel must be non-null. PopParamsUtils adds
     * its shared parameters, and the result is posted as application/json. A failed call does
     * nothing, which leaves the list empty.
     */
    private void dataBind() {
        JsonObject params = new JsonObject();
        params.addProperty("msgCode", messageModel.getMsgCode());
        params.addProperty("msgType", messageModel.getMsgType());
        if (calendarModel != null) {
            params.addProperty("currentDate", calendarModel.getClockDate());
            params.addProperty("classCode", classInfoModel.getClassCode());
        }
        String paramsJson = PopParamsUtils.addPOPParams(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), paramsJson);
        RetrofitRequest.getInstance().getMessageRetrofitService().readMessageInfoDetail(requestBody).
                enqueue(new BaseCallback<BaseListResponseNew<ClassInfoModel>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<ClassInfoModel> classInfoModelBaseListResponseNew) {
                        classArr = classInfoModelBaseListResponseNew.getData();
                        // An empty reply keeps selectClass null, so the tabs stay usable but show
                        // no students.
                        if (classArr.size() > 0) {
                            selectClass = classArr.get(0);
                            studentInit();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
    }

    /**
     * The position argument is checked against fixed values rather than used as an index. A value
     * of 8 casts the clicked object to MessageClockModel and opens Stu_MessageHCInfoActivity with
     * it and the current message.
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int position) {
        if (position == 8) {
            MessageClockModel messageClockModel = (MessageClockModel) object;
            Intent intent = new Intent(MessageClockHistoryListActivity.this, Stu_MessageHCInfoActivity.class);
            intent.putExtra("messageModel", messageModel);
            intent.putExtra("messageClockModel", messageClockModel);
            startActivity(intent);
        }
        if (position == 9) {
            MessageClockModel messageClockModel = (MessageClockModel) object;
        }


    }


}
