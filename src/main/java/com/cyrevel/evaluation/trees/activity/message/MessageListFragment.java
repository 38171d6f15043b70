/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. A query type
 * picked from tag buttons filters the list, and an optional selection from a filter dialog narrows
 * it further; students and teachers see different tag rows. Tag changes, filter results, a recall,
 * the broadcast and result code 9 all reload through rcvSmart.autoRefresh, which runs onRefresh to
 * reset pageNum to 1 and call queryData. onLoadMore increments pageNum instead. queryData stores
 * the returned records in messageArr and signals the handler, which stops the indicators and
 * replaces or appends adapter rows. Teachers also get a create button that opens a
 * message-creation screen for the chosen type.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ToolBarUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageScreenModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageScreenSubModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MsgTypeModel;
import com.cyrevel.evaluation.trees.dialog.EnsureDialog2;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnMessageCreateTyppListener;
import com.cyrevel.evaluation.trees.interfance.OnScreenBlockListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The fragment itself is the listener for refresh, load-more, item clicks, dialog dismissal,
 * create-type choice and filter results, so each callback below runs on this instance.
 */
public class MessageListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener, DialogInterface.OnDismissListener, OnMessageCreateTyppListener, OnScreenBlockListener {

    /**
     * ButterKnife.bind in onViewCreated fills these bound views, so no view field is usable before
     * that call.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout rcvSmart;
    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(R.id.addImage)
    ImageView addImage;

    @BindView(R.id.screenBtn)
    ImageView screenBtn;

    @BindView(R.id.studentTagView)
    LinearLayout studentTagView;
    @BindView(R.id.teacherTagView)
    LinearLayout teacherTagView;
    @BindView(R.id.tagBtn1)
    TextView tagBtn1;
    @BindView(R.id.tagBtn2)
    TextView tagBtn2;
    @BindView(R.id.tagBtn3)
    TextView tagBtn3;
    @BindView(R.id.tagBtn4)
    TextView tagBtn4;
    @BindView(R.id.tagBtn5)
    TextView tagBtn5;
    @BindView(R.id.root_view)
    RelativeLayout root_view;

    private MessageListAdapter messageAdapter;
    private BroadcastReceiver broadcastReceiver;

    /**
     * Sent as "queryType" in every list request. initView overwrites this initial 3 with 4 for
     * students and 2 for everyone else, and the tag buttons later set values from 1 to 4.
     */
    private int queryType = 3;
    /**
     * One-based page index. onRefresh resets it to 1, onLoadMore increments it before querying,
     * and the handler checks for 1 to choose between replacing and appending rows.
     */
    private int pageNum = 1;

    /**
     * The null check makes registration happen once per created view; onDestroyView unregisters
     * it. Any "refreshMessageList" broadcast triggers a full reload from page 1 through
     * onRefresh.
     */
    protected void initBroadcast() {
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("refreshMessageList")) {
                        rcvSmart.autoRefresh();
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("refreshMessageList");
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    /**
     * Attaches an empty argument Bundle, so the fragment reads nothing from its arguments.
     */
    public static MessageListFragment newInstance() {
        MessageListFragment fragment = new MessageListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        initBroadcast();
        // The check passes from API 20 up. It pushes root_view down by the status bar height by
        // changing the existing layout params object in place.
        if (Build.VERSION.SDK_INT > 19) {
            ViewGroup.MarginLayoutParams layoutParam = (ViewGroup.MarginLayoutParams) findViewById(R.id.root_view).getLayoutParams();
            layoutParam.topMargin = ToolBarUtils.getStatusBarHeight(getContext());
        }
    }

    @Override
    public void onDestroyView() {
        // Resetting the field to null lets initBroadcast register a fresh receiver when the view
        // is created again.
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroyView();
    }

    private void initView() {
        // Only the exact user type "student" gets the student tag row and queryType 4. Any other
        // value gets the teacher row and queryType 2.
        if (getUser_Bean().getUserType().equals("student")) {
            studentTagView.setVisibility(View.VISIBLE);
            teacherTagView.setVisibility(View.GONE);
            queryType = 4;
        } else {
            studentTagView.setVisibility(View.GONE);
            teacherTagView.setVisibility(View.VISIBLE);
            queryType = 2;
        }

        // The adapter and the refresh listeners are wired before the styling calls below trigger
        // the first autoRefresh.
        messageAdapter = new MessageListAdapter(getContext());
        rcvBase.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvBase.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(this);
        rcvSmart.setOnLoadMoreListener(this);
        rcvSmart.setOnRefreshListener(this);

        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCreateDiglog();
            }
        });

        // Visibility here follows isTeacher(), not the userType string used for the tag rows.
        if (getUser_Bean().isTeacher()) {
            addImage.setVisibility(View.VISIBLE);
        } else {
            addImage.setVisibility(View.GONE);
        }

        // Teacher row: tagBtn1 sets queryType 2, tagBtn2 sets 1 and tagBtn3 sets 3. Student row:
        // tagBtn4 sets 4 and tagBtn5 sets 3. Each click then restyles its row, drops any filter
        // selection and reloads.
        tagBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryType = 2;
                setTeacherTagViewInit();
            }
        });
        tagBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryType = 1;
                setTeacherTagViewInit();
            }
        });
        tagBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryType = 3;
                setTeacherTagViewInit();
            }
        });

        tagBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryType = 4;
                setStudentTagViewInit();
            }
        });

        tagBtn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryType = 3;
                setStudentTagViewInit();
            }
        });

        // Both rows are styled whatever the role, and each call clears the filter and calls
        // autoRefresh. The hidden row still follows queryType. For a student, queryType 4
        // highlights tagBtn4 and also falls to the else branch of the teacher row, highlighting
        // tagBtn3 there.
        setTeacherTagViewInit();
        setStudentTagViewInit();

        screenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScreenDiglog();
            }
        });
        // The filter options are requested once per view creation. Until they arrive,
        // showScreenDiglog does nothing.
        screenDataBind();
    }

    /**
     * Both dialogs are created lazily and reused. messageArr holds only the most recent page
     * received, and messageScreenModel holds the options loaded by screenDataBind.
     */
    private MessageCreateTypeDiglog createTypeDiglog;
    private List<MessageModel> messageArr;
    private MessageScreenDiglog screenDiglog;
    private MessageScreenModel messageScreenModel;

    private void showCreateDiglog() {
        if (createTypeDiglog == null) {
            createTypeDiglog = new MessageCreateTypeDiglog(getActivity());
            createTypeDiglog.setCreateTyppListener(this);
            createTypeDiglog.setOnDismissListener(this);
        }
        createTypeDiglog.show();
    }

    private void showScreenDiglog() {
        // The options stay null until the request in screenDataBind succeeds. Before that, or
        // after a failed request, tapping the filter icon has no effect.
        if (messageScreenModel == null) {
            return;
        }

        if (screenDiglog == null) {
            screenDiglog = new MessageScreenDiglog(getActivity());
            screenDiglog.setOnScreenBlockListener(this);
            screenDiglog.setOnDismissListener(this);
        }
        // A held selection is passed back so the dialog reopens with the earlier choices.
        // Otherwise the dialog is built fresh from the options and the current queryType.
        if (subModelArrayList != null) {
            screenDiglog.setData(subModelArrayList);
        } else {
            screenDiglog.setData(messageScreenModel, queryType);
        }

        screenDiglog.show();
    }

    /**
     * Requests the filter options for the current user id. On success it stores the data for
     * showScreenDiglog; on failure it only logs the message.
     */
    public void screenDataBind() {
        RetrofitRequest.getInstance().getMessageRetrofitService().getMessageInfoConditionTypeList(getUser_Bean().getUserId())
                .enqueue(new BaseCallback<BaseResponseNew<MessageScreenModel>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<MessageScreenModel> messageScreenModelBaseResponseNew) {
                        messageScreenModel = messageScreenModelBaseResponseNew.getData();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        Log.e("", message);
                    }
                });
    }

    private void setStudentTagViewInit() {
        // Clearing the selection means a tab switch always drops the filter, so the next query
        // omits the filter fields and shows the plain icon.
        subModelArrayList = null;
        if (queryType == 4) {
            // The selected tag gets the theme colour background with white text. The other tags
            // get a transparent background with grey #666666 text. The value 39 is passed
            // unchanged to ViewUtils.setViewBGColor.
            ViewUtils.setViewBGColor(tagBtn4, ViewUtils.getMessageThemeColorString(), 39);
            tagBtn4.setTextColor(Color.WHITE);
            ViewUtils.setViewBGColor(tagBtn5, "#00000000", 39);
            tagBtn5.setTextColor(Color.parseColor("#666666"));
        } else {
            ViewUtils.setViewBGColor(tagBtn4, "#00000000", 39);
            tagBtn4.setTextColor(Color.parseColor("#666666"));
            ViewUtils.setViewBGColor(tagBtn5, ViewUtils.getMessageThemeColorString(), 39);
            tagBtn5.setTextColor(Color.WHITE);
        }
        rcvSmart.autoRefresh();
    }

    private void setTeacherTagViewInit() {
        subModelArrayList = null;
        // queryType 2 highlights tagBtn1 and 1 highlights tagBtn2. Any other value, including 3
        // and a student's 4, highlights tagBtn3.
        if (queryType == 2) {
            ViewUtils.setViewBGColor(tagBtn1, ViewUtils.getMessageThemeColorString(), 39);
            tagBtn1.setTextColor(Color.WHITE);
            ViewUtils.setViewBGColor(tagBtn2, "#00000000", 39);
            tagBtn2.setTextColor(Color.parseColor("#666666"));
            ViewUtils.setViewBGColor(tagBtn3, "#00000000", 39);
            tagBtn3.setTextColor(Color.parseColor("#666666"));
        } else if (queryType == 1) {
            ViewUtils.setViewBGColor(tagBtn2, ViewUtils.getMessageThemeColorString(), 39);
            tagBtn2.setTextColor(Color.WHITE);
            ViewUtils.setViewBGColor(tagBtn1, "#00000000", 39);
            tagBtn1.setTextColor(Color.parseColor("#666666"));
            ViewUtils.setViewBGColor(tagBtn3, "#00000000", 39);
            tagBtn3.setTextColor(Color.parseColor("#666666"));
        } else {
            ViewUtils.setViewBGColor(tagBtn3, ViewUtils.getMessageThemeColorString(), 39);
            tagBtn3.setTextColor(Color.WHITE);
            ViewUtils.setViewBGColor(tagBtn2, "#00000000", 39);
            tagBtn2.setTextColor(Color.parseColor("#666666"));
            ViewUtils.setViewBGColor(tagBtn1, "#00000000", 39);
            tagBtn1.setTextColor(Color.parseColor("#666666"));
        }
        // Calling autoRefresh rather than queryData shows the refresh indicator and goes through
        // onRefresh, so pageNum returns to 1.
        rcvSmart.autoRefresh();
    }

    private void showDelMessage(final MessageModel messageModel) {
        // The parameter is final so the anonymous listener can capture it. delMessage runs only
        // when the dialog reports BUTTON_NEGATIVE; any other button just closes it.
        EnsureDialog2 ensureDialog = new EnsureDialog2(getContext(), "操作：\n\n是否撤回该消息？", "撤回", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    delMessage(messageModel);
                }
            }
        });
        ensureDialog.show();
    }

    /**
     * Sends {"id": id} through PopParamsUtils.addPOPParams as a JSON body. On success it shows a
     * toast and reloads from page 1. On failure nothing happens and the list is left as it is.
     */
    private void delMessage(MessageModel messageModel) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", messageModel.getId());
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();

        RetrofitRequest.getInstance().getMessageRetrofitService().deleteMessage(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                ToastUtils.show("撤回成功");
                rcvSmart.autoRefresh();
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * For example, a teacher on tagBtn1 with no filter, after a refresh, builds
     * {"pageNum":1,"pageSize":20,"queryType":2} before addPOPParams.
     */
    private void queryData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", 20);
        jsonObject.addProperty("queryType", queryType);

        // A held selection switches the icon to its selected state even if no entry in it is
        // selected. Entries of type 1 add a message type, type 2 a creator user id, and type 3 a
        // class code; unselected entries are skipped. The date row (998) adds its dates.
        if (subModelArrayList != null) {
            screenBtn.setImageResource(R.drawable.icon_message_screen_s);
            JsonArray classCodeList = new JsonArray();
            JsonArray createByList = new JsonArray();
            JsonArray msgTypeList = new JsonArray();

            for (MessageScreenSubModel messageScreenSubModel : subModelArrayList) {
                if (messageScreenSubModel.getType() == 1 && messageScreenSubModel.isSelect()) {
                    msgTypeList.add(messageScreenSubModel.getMsgType().getMsgType());
                }
                if (messageScreenSubModel.getType() == 2 && messageScreenSubModel.isSelect()) {
                    createByList.add(messageScreenSubModel.getCreatorType().getUserId());
                }
                if (messageScreenSubModel.getType() == 3 && messageScreenSubModel.isSelect()) {
                    classCodeList.add(messageScreenSubModel.getClassType().getClassCode());
                }
                if (messageScreenSubModel.getType() == 998) {
                    // addProperty replaces an existing key, so if several 998 entries exist the
                    // last one's dates are sent.
                    jsonObject.addProperty("startDate", messageScreenSubModel.getStarTime());
                    jsonObject.addProperty("endDate", messageScreenSubModel.getEndTime());
                }
            }
            // Each list is attached only when it is non-empty. A held selection with nothing
            // checked therefore sends no list fields, only the date fields if a 998 entry exists.
            if (msgTypeList.size() > 0) {
                jsonObject.add("msgTypeList", msgTypeList);
            }
            if (createByList.size() > 0) {
                jsonObject.add("createByList", createByList);
            }
            if (classCodeList.size() > 0) {
                jsonObject.add("classCodeList", classCodeList);
            }


        } else {
            // With no held selection, the filter icon returns to its plain state.
            screenBtn.setImageResource(R.drawable.icon_message_screen);
        }
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getMessageRetrofitService().getMyMessageList(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MessageModel>>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<BaseListBeanNew<MessageModel>> baseListBeanNewBaseResponseNew) {
                        // Null records are replaced with an empty list so the adapter always gets
                        // a list. Both branches send 101, so an empty page still goes through the
                        // replace-or-append step.
                        ArrayList<MessageModel> records = baseListBeanNewBaseResponseNew.getData().getRecords();
                        messageArr = records;
                        if (messageArr == null || messageArr.size() == 0) {
                            if (messageArr == null) {
                                messageArr = new ArrayList<>();
                            }
                            handler.sendEmptyMessage(101);
                        } else {
                            handler.sendEmptyMessage(101);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // A failed request sends 102, which ends load-more with no more data.
                        handler.sendEmptyMessage(102);
                    }
                });
    }

    /**
     * The handler is built when the fragment is constructed, so it uses that thread's looper.
     * Every message first stops both indicators, and the null check covers views that are no
     * longer bound.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }

            if (msg.what == 101) {
                // For example, a refresh sets pageNum to 1 and replaces all rows. Two load-mores
                // then raise it to 3, and each page is appended after the rows already shown.
                if (pageNum == 1) {
                    messageAdapter.setNewData(messageArr);
                } else {
                    messageAdapter.addData(messageArr);
                }
            } else if (msg.what == 102) {
                if (rcvSmart != null) {
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            // Returning false lets Handler.handleMessage run as well, and the plain Handler used
            // here does nothing in it.
            return false;
        }
    });

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum stays advanced if the request fails; the handler then ends load-more with no
        // more data.
        pageNum++;
        queryData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        queryData();
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        // position 9999 marks the recall action instead of a normal item click
        if (position == 9999) {
            showDelMessage((MessageModel) item);
        } else {
            MessageModel messageModel = (MessageModel) item;

            if (getUser_Bean().getUserType().equals("student")) {
                if (messageModel.getMsgType().equals("work")) {
                    //消息链接跳转界面
                    Intent intent = new Intent(getActivity(), Stu_MessageHWContentActivity.class);
                    // putExtra with an object requires MessageModel to be Serializable or
                    // Parcelable.
                    intent.putExtra("messageModel", messageModel);
                    startActivityForResult(intent, 2);
                } else {
                    //消息链接跳转界面
                    Intent intent = new Intent(getActivity(), Stu_MessageContentActivity.class);
                    intent.putExtra("messageModel", messageModel);
                    startActivityForResult(intent, 2);
                }
            } else {
                if (messageModel.getMsgType().equals("work")) {
                    //消息链接跳转界面
                    Intent intent = new Intent(getActivity(), MessageHWContentActivity.class);
                    intent.putExtra("messageModel", messageModel);
                    startActivityForResult(intent, 2);
                } else {
                    //消息链接跳转界面
                    Intent intent = new Intent(getActivity(), MessageContentActivity.class);
                    intent.putExtra("messageModel", messageModel);
                    startActivityForResult(intent, 2);
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 9) {
            rcvSmart.autoRefresh();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * The held filter selection, where null means no filter. OnScreenBlock with flag 1 sets it.
     * Other flags and every tag switch clear it. queryData and showScreenDiglog read it.
     */
    private ArrayList<MessageScreenSubModel> subModelArrayList;

    @Override
    public void OnScreenBlock(Object data, int flag) {
        if (flag == 1) {
            subModelArrayList = (ArrayList<MessageScreenSubModel>) data;
        } else {
            subModelArrayList = null;
        }

        rcvSmart.autoRefresh();
    }

    @Override
    public void OnSelectTypeBlock(Object data) {
        MsgTypeModel msgTypeModel = (MsgTypeModel) data;

        if (msgTypeModel.getMsgType().equals("work")) {
            Intent addHomeWork = new Intent(getActivity(), MessageCreateHomeworkActivity.class);
            addHomeWork.putExtra("msgType", "work");
            startActivityForResult(addHomeWork, 2);
        } else if (msgTypeModel.getMsgType().equals("notice")) {
            startActivityForResult(new Intent(getActivity(), MessageCreateNoticeActivity.class), 2);
        } else if (msgTypeModel.getMsgType().equals("clock")) {
            Intent intent = new Intent(getActivity(), MessageCreateClockActivity.class);
            intent.putExtra("msgType", "clock");
            startActivityForResult(intent, 2);
        } else if (msgTypeModel.getMsgType().equals("survey")) {
            Intent intent = new Intent(getActivity(), MessageCreateSurveyActivity.class);
            intent.putExtra("msgType", "survey");
            startActivityForResult(intent, 2);
        } else {
            Intent intent = new Intent(getActivity(), MessageCreateClockActivity.class);
            intent.putExtra("msgType", "healthClock");
            startActivityForResult(intent, 2);
        }
    }
}
