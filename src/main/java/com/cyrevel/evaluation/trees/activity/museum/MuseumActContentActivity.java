/*
 * Shows one museum activity with its media, its travel notes and its review state. A student can
 * add or edit their own note, staff can filter notes by evaluation state, and an admin can approve
 * or reject a pending activity. queryActInfo swaps the intent's model for the server's copy, then
 * viewInit fills the header and bottomViewInit picks which action controls appear. A refresh runs
 * myData for the user's own notes, which chains into queryData for everyone else's page, while
 * load-more calls only queryData. queryData hands its result to the handler as message 101 or 102,
 * and the handler reads the shared pageNum and artArr.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lornevik.tool.AttachTool;
import com.lornevik.utils.DateUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumActModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumArticleModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumDimenDsionModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OneObjectListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refresh and load-more drive paging. Both note lists report taps through onRecyclerItemClick. The
 * check-error dialog returns a rejection reason through onOneObject.
 */
public class MuseumActContentActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener, OneObjectListener {
    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(R.id.titleLab)
    TextView titleLab;
    @BindView(R.id.timeLab)
    TextView timeLab;
    @BindView(R.id.numLab)
    TextView numLab;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.myView)
    LinearLayout myView;
    @BindView(R.id.classLab)
    TextView classLab;
    @BindView(R.id.statusView)
    RelativeLayout statusView;
    @BindView(R.id.chechLab)
    TextView chechLab;
    @BindView(R.id.nameLab)
    TextView nameLab;
    @BindView(R.id.addArtBtn)
    TextView addArtBtn;
    @BindView(R.id.contentLab)
    TextView contentLab;
    @BindView(R.id.articleView)
    RelativeLayout articleView;
    @BindView(R.id.addressLab)
    TextView addressLab;
    @BindView(R.id.statusLab)
    TextView statusLab;
    @BindView(R.id.evalStatusLab)
    TextView evalStatusLab;
    @BindView(R.id.chcekView)
    LinearLayout chcekView;
    @BindView(R.id.cencalBtn)
    TextView cencalBtn;
    @BindView(R.id.okBtn)
    TextView okBtn;

    @BindView(R.id.editBtn)
    TextView editBtn;
    @BindView(R.id.recyclerViewAttach)
    RecyclerView recyclerViewAttach;

    /**
     * Read from the "MuseumActModel" intent extra, then replaced by each successful queryActInfo.
     * Every request reads its activeCode, so the extra must be present before initView starts the
     * first request.
     */
    private MuseumActModel actModel;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Lists other users' notes; myAdapter lists the current user's own notes in a separate block.
     */
    private MuseumActContentAdapter adapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout rcvSmart;
    private MuseumEvalDiglog evalDiglog;
    /**
     * The current user's notes from the last successful myData, null until then. bottomViewInit
     * uses it to choose between the add and edit buttons, and editArt reads its first entry.
     */
    private List<MuseumArticleModel> myArr;
    private MuseumActContentAdapter myAdapter;
    /**
     * The most recent queryData page with the user's own note removed. The handler reads it when
     * message 101 arrives.
     */
    private List<MuseumArticleModel> artArr;
    private MuseumCheckErrorDiglog checkErrorDiglog;
    private ArrayList<MuseumDimenDsionModel> evalArr;
    private AttachTool attachTool;
    /**
     * Evaluation filter sent by queryData. -1 leaves the isEval field out, so all notes come back;
     * 0 asks for unevaluated notes and 1 for evaluated ones.
     */
    private int isEval = -1;
    /**
     * 1-based page number shared by myData, queryData, queryActInfo and the handler; the page size
     * is fixed at 20. Refresh and filter changes reset it to 1, and load-more increments it.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_museum_act_content);
        // Binding must come before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.backBtn})
    public void onViewClicked() {
        finish();
    }

    private void initView() {
        actModel = getIntent().getParcelableExtra("MuseumActModel");

        attachToolInit();
        // Action controls start hidden, and bottomViewInit reveals the ones that apply once server
        // data arrives.
        addArtBtn.setVisibility(View.GONE);
        chcekView.setVisibility(View.GONE);
        editBtn.setVisibility(View.GONE);
        action_bar_title.setText("活动详情");
        evalStatusLab.setText("全部");
        ViewUtils.setViewBorder(statusView, "#666666", 3, 9);
        adapter = new MuseumActContentAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        rcvSmart.setOnLoadMoreListener(this);
        rcvSmart.setOnRefreshListener(this);
        // Triggers onRefresh, which starts the myData then queryData chain for page 1.
        rcvSmart.autoRefresh();
        // my
        myAdapter = new MuseumActContentAdapter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myRecyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        // eval
        if (getUser_Bean().getUserType().equals("student")) {
            // Only non-students get the evaluation filter.
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.VISIBLE);
        }
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ItemBeanInt> list = new ArrayList<>();
                list.add(new ItemBean("全部", "all"));
                list.add(new ItemBean("未评价", "n"));
                list.add(new ItemBean("已评价", "y"));
                BottomListSelectDialog dialog = new BottomListSelectDialog(MuseumActContentActivity.this, list, new BottomListSelectDialog.OnItemClickListener() {
                    @Override
                    public void onBottomMenuItemClick(ItemBeanInt itemBean) {
                        // Picking "未评价", for example, sets isEval to 0 and updates the label.
                        // pageNum is then reset to 1 and myData reruns, so both lists reload from
                        // the first page with the new filter.
                        if (itemBean.getCode().equals("all")) {
                            isEval = -1;
                            evalStatusLab.setText("全部");
                        } else if (itemBean.getCode().equals("n")) {
                            isEval = 0;
                            evalStatusLab.setText("未评价");
                        } else if (itemBean.getCode().equals("y")) {
                            isEval = 1;
                            evalStatusLab.setText("已评价");
                        }
                        pageNum = 1;
                        myData();
                    }
                });
                dialog.setCancelButtonShow(true);
                dialog.show();
            }
        });
        // add
        addArtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addArt();
            }
        });
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editArt();
            }
        });
        cencalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejection first asks for a reason in a dialog, and the reason comes back through
                // onOneObject.
                checkErrorShowDiglog();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Approval sends checkStatus 1 with an empty reason.
                checkActivity("", 1);
            }
        });
        // Runs alongside the refresh chain. myData's success and this request's success both call
        // bottomViewInit, so the one that finishes last decides the final visibility.
        queryActInfo();
    }

    private void checkErrorShowDiglog() {
        // A new dialog is built on every tap, with this activity as its listener.
        checkErrorDiglog = new MuseumCheckErrorDiglog(this);
        checkErrorDiglog.setListener(this);
        checkErrorDiglog.show();
    }

    private void attachToolInit() {
        // Shows the activity's media for viewing only: up to 3 items with no delete control.
        attachTool = new AttachTool(this);
        attachTool.setMaxNum(3);
        // Each item gets a third of the screen width less 100 pixels. On a 1080-pixel screen that
        // is (1080 - 100) / 3 = 326 after integer division.
        int Width = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 100;
        int itemWidth = Width / 3;
        attachTool.setItemWidth(itemWidth);
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(false);
        attachTool.initAdd();
    }

    /**
     * Sends the review decision: checkStatus 1 approves, and 2 rejects with the given reason. On
     * success it reloads the activity so the status label and check bar update, and sets result
     * 999 for the calling screen. The failure callback is empty, so a failed call leaves the
     * screen as it was.
     */
    private void checkActivity(String reason, int checkStatus) {
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("id", actModel.getId());
        paramsJson.addProperty("checkStatus", checkStatus);
        paramsJson.addProperty("checkReason", reason);
        String params = PopParamsUtils.addPOPParams(paramsJson).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().checkActiveStatus(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew response) {
                queryActInfo();
                setResult(999);
            }

            @Override
            public void onFailed(int status, String message) {
            }
        });
    }


    /**
     * Uses request code 99. onActivityResult refreshes only when the add screen returns result
     * code 99.
     */
    private void addArt() {
        Intent intent = new Intent(this, MuseumAddArtActivity.class);
        intent.putExtra("MuseumActModel", actModel);
        startActivityForResult(intent, 99);
    }


    /**
     * Opens the editor on the first of the user's own notes, and does nothing when that list is
     * empty.
     */
    private void editArt() {
        if (myArr.size() > 0) {
            Intent intent = new Intent(this, MuseumAddArtActivity.class);
            intent.putExtra("MuseumActModel", actModel);
            intent.putExtra("MuseumArticleModel", myArr.get(0));
            startActivityForResult(intent, 99);
        }
    }

    /**
     * Fills the header from actModel. It returns early, changing nothing, when the exhibition list
     * is null or empty, because the venue name and address read its first entry. In that case
     * every label keeps its earlier value and the media list is not reloaded.
     */
    private void viewInit() {

        if (actModel.getExhibitionList() == null || actModel.getExhibitionList().isEmpty()) return;
        titleLab.setText(actModel.getActiveName());
        contentLab.setText(actModel.getActiveDesc());
        nameLab.setText("展馆：" + actModel.getExhibitionList().get(0).getExhibitionName());
        addressLab.setText("地址：" + actModel.getExhibitionList().get(0).getExhibitionAddress());
        // Server times come as yyyy-MM-dd HH:mm:ss and are shown as the date part only.
        String startTime = DateUtils.getDateStr(actModel.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String endTime = DateUtils.getDateStr(actModel.getEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        timeLab.setText("日期：" + startTime + " - " + endTime);
        // Only non-students see whether travel notes are switched on for the activity.
        if (!getUser_Bean().isStudent()) {
            if (actModel.getIsArticle() == 1) {
                chechLab.setText("游记：开启");
            } else {
                chechLab.setText("游记：关闭");
            }
            chechLab.setVisibility(View.VISIBLE);
        } else {
            chechLab.setVisibility(View.GONE);
        }
        // Target "school" means the whole school. "grade" lists grade names, and any other value
        // lists grade plus class for each entry. The list's toString gives the bracketed form,
        // such as "[A, B]".
        if (actModel.getTarget().equals("school")) {
            classLab.setText("学生：全校");
        } else if (actModel.getTarget().equals("grade")) {
            List<String> nameArr = new ArrayList<>();
            for (ClassBean bean : actModel.getTargetMapList()) {
                nameArr.add(bean.getGradeName());
            }
            String nameStr = nameArr.toString();
            classLab.setText("学生：" + nameStr);
        } else {
            List<String> nameArr = new ArrayList<>();
            for (ClassBean bean : actModel.getTargetMapList()) {
                nameArr.add(bean.getGradeName() + bean.getClassName());
            }
            String nameStr = nameArr.toString();
            classLab.setText("学生：" + nameStr);
        }
        // The grey colour is reset first so a red or theme colour from an earlier load does not
        // persist. checkStatus 0 is pending, and 2 is rejected (red). 1 is approved, and then
        // activeStatus picks not started, in progress (theme colour) or ended. Any other
        // checkStatus leaves the previous text.
        statusLab.setTextColor(Color.parseColor("#666666"));
        if (actModel.getCheckStatus() == 0) {
            statusLab.setText("待审核");
        } else if (actModel.getCheckStatus() == 1) {
            if (actModel.getActiveStatus() == 0) {
                statusLab.setText("未开始");
            } else if (actModel.getActiveStatus() == 1) {
                statusLab.setText("进行中");
                statusLab.setTextColor(ViewUtils.getThemeParseColor());
            } else {
                statusLab.setText("已结束");
            }
        } else if (actModel.getCheckStatus() == 2) {
            statusLab.setText("未通过");
            statusLab.setTextColor(Color.parseColor("#FF6161"));
        }
        // Hides every action control so that bottomViewInit, which reveals only those that apply,
        // starts from a hidden state after each reload.
        addArtBtn.setVisibility(View.GONE);
        chcekView.setVisibility(View.GONE);
        editBtn.setVisibility(View.GONE);
        try {
            ArrayList<MediaResBean> list = new ArrayList<>() ;
            // activeFace is a JSON array of objects with "type" and "url". A parse error only
            // logs, and the attachment list is not updated. Otherwise it replaces the attachments
            // that an earlier load showed.
            JSONArray array = new JSONArray(actModel.getActiveFace());
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObj = array.getJSONObject(i);
                MediaResBean bean = new MediaResBean();
                bean.setType(jsonObj.getString("type"));
                bean.setUrl(jsonObj.getString("url"));
                list.add(bean);
            }
            attachTool.cleanDataList();
            attachTool.addDataList(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Students see buttons only while activeStatus is 1: add when they have no note and notes are
     * enabled, edit when they already have one. Other users see the approve/reject bar only if
     * they are an admin and checkStatus is 0. articleView follows isArticle.
     */
    private void bottomViewInit() {
        if (actModel.getIsArticle() == 1) {
            articleView.setVisibility(View.VISIBLE);
        } else {
            articleView.setVisibility(View.GONE);
        }
        if (getUser_Bean().getUserType().equals("student")) {
            if (actModel.getActiveStatus() == 1) {
                if (myArr == null || myArr.size() == 0) {
                    if (actModel.getIsArticle() == 1) {
                        addArtBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    addArtBtn.setVisibility(View.GONE);
                    editBtn.setVisibility(View.GONE);
                    editBtn.setVisibility(View.VISIBLE);
                }
            } else {
                addArtBtn.setVisibility(View.GONE);
            }
        } else {
            if (actModel.getCheckStatus() == 0) {
                if (getUser_Bean().isAdmin()) {
                    chcekView.setVisibility(View.VISIBLE);
                } else {
                    chcekView.setVisibility(View.GONE);
                }
            } else {
                chcekView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the current user's notes, filtered by userId, for the shared pageNum. It hides the
     * own-note block when none come back, then chains into queryData so a refresh loads both lists
     * in order. On failure it still calls queryData but skips bottomViewInit.
     */
    private void myData() {
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("activeCode", actModel.getActiveCode());
        paramsJson.addProperty("userId", getUser_Bean().getUserId());
        paramsJson.addProperty("pageNum", pageNum);
        paramsJson.addProperty("pageSize", 20);
        String params = PopParamsUtils.addPOPParams(paramsJson).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getUserActiveArticleList(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MuseumArticleModel>>>(false) {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<MuseumArticleModel>> response) {
                ArrayList<MuseumArticleModel> list = response.getData().getRecords();
                myArr = list;
                myAdapter.setNewData(myArr);
                if (myArr == null || myArr.size() == 0) {
                    myView.setVisibility(View.GONE);
                } else {
                    myView.setVisibility(View.VISIBLE);
                }
                queryData();
                // Runs after myArr is set because the add-or-edit choice depends on it.
                bottomViewInit();
            }

            @Override
            public void onFailed(int status, String message) {
                queryData();
            }
        });
    }

    /**
     * Fetches the activity again by activeCode.
     */
    private void queryActInfo() {
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("activeCode", actModel.getActiveCode());
        paramsJson.addProperty("activeCode", actModel.getActiveCode());
        paramsJson.addProperty("pageNum", pageNum);
        paramsJson.addProperty("pageSize", 20);
        String params = PopParamsUtils.addPOPParams(paramsJson).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getActiveInfoList(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MuseumActModel>>>(false) {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<MuseumActModel>> response) {
                // When several records come back, the loop leaves the last one in actModel. An
                // empty or null list keeps the current model, and the header is still redrawn from
                // it.
                List<MuseumActModel> arr = response.getData().getRecords();
                if (arr != null && arr.size() != 0) {
                    for (MuseumActModel model : arr) {
                        actModel = model;
                    }
                }
                viewInit();
                bottomViewInit();
            }

            @Override
            public void onFailed(int status, String message) {
                // Message 102 stops the refresh spinner and, on page 1, empties the notes list.
                handler.sendEmptyMessage(102);
            }
        });
    }

    /**
     * Loads one page of all notes for the activity, filtered by isEval when it is 0 or 1.
     */
    private void queryData() {
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("activeCode", actModel.getActiveCode());
        if (isEval > -1) {
            paramsJson.addProperty("isEval", isEval);
        }
        paramsJson.addProperty("pageNum", pageNum);
        paramsJson.addProperty("pageSize", 20);
        String params = PopParamsUtils.addPOPParams(paramsJson).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getUserActiveArticleList(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MuseumArticleModel>>>(false) {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<MuseumArticleModel>> response) {
                // Only the first note by the current user is removed. The break right after the
                // removal also keeps the for-each loop from continuing over a list it has just
                // changed.
                List<MuseumArticleModel> list = response.getData().getRecords();
                // the current user's own article is listed separately
                for (MuseumArticleModel articleModel : list) {
                    if (articleModel.getUserId().equals(getUser_Bean().getUserId())) {
                        list.remove(articleModel);
                        break;
                    }
                }
                artArr = list;
                // The counter shows the size of the page just received, so after a load-more it
                // counts that page alone.
                numLab.setText("游记（0）");
                if (artArr == null || artArr.size() == 0) {
                    // An empty page sends 102, which ends load-more with no more data and, on page
                    // 1, clears the list.
                    handler.sendEmptyMessage(102);
                } else {
                    handler.sendEmptyMessage(101);
                    numLab.setText("游记（" + artArr.size() + "）");

                }
            }

            @Override
            public void onFailed(int status, String message) {
                handler.sendEmptyMessage(102);
            }
        });
    }

    /**
     * Every message ends the refresh and load-more animations. Message 101 replaces the list on
     * page 1 and appends artArr on later pages. Message 102 clears the list only on page 1 and
     * always marks that no more data exists, so load-more stays off until the next refresh.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            if (message.what == 101) {
                if (pageNum == 1) {
                    adapter.setNewData(artArr);
                } else {
                    adapter.addData(artArr);
                }
            } else if (message.what == 102) {
                if (rcvSmart != null) {
                    if (pageNum == 1) {
                        ArrayList<MuseumArticleModel> list = new ArrayList<>();
                        adapter.setNewData(list);
                    }
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Fetches the next page of other users' notes only; the own-note block is not reloaded.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        queryData();
    }

    /**
     * Restarts from page 1 and reloads both the user's own notes and everyone else's.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        myData();
    }

    /**
     * Both adapters report here, so taps in the own-note block also open the evaluation dialog or
     * send a praise.
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object obj, int position) {
        // position 9999 signals a praise action instead of an item tap
        if (position == 9999) {
            praised((MuseumArticleModel) obj);
        } else {
            // Any other position opens a new evaluation dialog for the tapped note.
            evalDiglog = new MuseumEvalDiglog(this);
            evalDiglog.setData((MuseumArticleModel) obj);
            evalDiglog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matches result code 99 from the add or edit screen, whatever the request code, then
        // refreshes both lists.
        if (resultCode == 99) {
            rcvSmart.autoRefresh();
        }
    }

    /**
     * Sends a praise for the note identified by its article code. Both outcomes are ignored, so
     * the lists change only on the next load. The parameter hides the actModel field, so inside
     * this method actModel means the note.
     */
    private void praised(MuseumArticleModel actModel) {
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("objectCode", actModel.getArticleCode());
        String params = PopParamsUtils.addPOPParams(paramsJson).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().saveOrUpdateUserArticlePraise(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew response) {
            }

            @Override
            public void onFailed(int status, String message) {
            }
        });
    }

    @Override
    public void onOneObject(Object obj) {
        // The check-error dialog delivers the rejection reason as a String, which is then sent
        // with checkStatus 2.
        String res = (String) obj;
        checkActivity(res, 2);
    }
}
