/*
 * Shows the logged-in teacher's evaluation tasks for one menu as a paged list with pull-to-refresh
 * and load-more. Tapping a row opens student selection, and the menu icon opens an add-task
 * dialog. onCreate binds views, initView reads the user and the menu passed in the intent, and
 * queryData posts a JSON request for the page held in pageNum. Both request callbacks post message
 * 101, and postUiHandler stops the refresh indicators, then replaces the list for page 1 or
 * appends for later pages. pageNum is the state shared by the refresh, load-more, request and
 * result paths.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lornevik.play.R;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.adapter.RemarkAdapter;
import com.cyrevel.evaluation.trees.bean.RemarkBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RemarkListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.view_line)
    View viewLine;
    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(com.cyrevel.evaluation.trees.R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
    ImageView ivMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;

    private RemarkAdapter remarkAdapter;
    /**
     * One-based page number; refresh sets it to 1, load-more adds one, and a failed later page can
     * take it back.
     */
    private int pageNum = 1;
    private UserBean userBean;
    private UserMenu userMenu;
    /**
     * Created on the first menu tap and reused afterwards.
     */
    private AddEvalTaskDialog addEvalTaskDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_remark_list);
        // Binding has to come before initView, which uses the bound views right away.
        ButterKnife.bind(this);
        initView();
        queryData();
    }

    private void initView() {
        userBean = ShareUtils.getUserBean();
        // The caller must put a UserMenu under this key; without it getParcelableExtra gives null
        // and the next line throws.
        userMenu = getIntent().getParcelableExtra("user_menu");

        actionBarTitle.setText(userMenu.getMenuName());
        remarkAdapter = new RemarkAdapter(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(remarkAdapter);
        remarkAdapter.setOnItemClickListener(this);
        smartRefresh.setOnLoadMoreListener(this);
        smartRefresh.setOnRefreshListener(this);
        ivMenu.setVisibility(View.VISIBLE);
        ivMenu.setImageResource(com.cyrevel.evaluation.trees.R.drawable.icon_eval_addtask);
        // The add-task icon's clicks go to onClick below, not to a ButterKnife handler.
        ivMenu.setOnClickListener(this);
    }


    @Override
    protected void postUiHandler(Message msg) {
        switch (msg.what) {
            case 101:
                // Stopping both indicators first means an empty or failed result still ends
                // whichever spinner started the request.
                if (smartRefresh != null) {
                    smartRefresh.finishLoadMore();
                    smartRefresh.finishRefresh();
                }
                List<RemarkBean> data = (List<RemarkBean>) msg.obj;
                // An empty page 1 leaves the adapter and the no-data view as they were; an empty
                // later page, for example page 3 after a load-more, only shows a no-more-data
                // toast.
                if (data == null || data.size() == 0) {
                    if (pageNum != 1) {
                        ToastUtils.show("没有更多数据了");
                    }
                    break;
                }
                // pageNum is read when the result is handled, not when it was requested, and it
                // decides between replacing and appending.
                if (pageNum == 1) {
                    remarkAdapter.setNewData(data);
                    relNoData.setVisibility(View.GONE);
                } else {
                    remarkAdapter.addData(data);
                }
                break;
        }

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row and the current menu travel on to RemarkSelectStudentActivity as intent
        // extras.
        RemarkBean remarkBean = (RemarkBean) adapter.getItem(position);
        Intent intent = new Intent(this, RemarkSelectStudentActivity.class);
        intent.putExtra("remark_bean", remarkBean);
        intent.putExtra("user_menu", userMenu);
        startActivity(intent);
    }

    private void queryData() {
        JsonObject jsonObject = new JsonObject();
        // The body carries the teacher id, the current page, a fixed page size of 20 and the menu
        // code, then gets extra parameters from PopParamsUtils before being sent as JSON.
        jsonObject.addProperty("teacherId", userBean.getUserId());
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", 20);
        jsonObject.addProperty("menuCode", userMenu.getMenuCode());
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        // Captured because pageNum can change before the response arrives, for example when a
        // refresh resets it to 1.
        final int requestedPage = pageNum;
        RetrofitRequest.getInstance().getYflNormalRetrofit().getEvalTaskInfoList(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<RemarkBean>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<RemarkBean>> response) {
                // The records list goes to the UI handler as is; a null list is treated there like
                // an empty page.
                ArrayList<RemarkBean> rows = response.getData().getRecords();
                Message msg = new Message();
                msg.obj = rows;
                msg.what = 101;
                activityHandler.sendMessage(msg);
            }

            @Override
            public void onFailed(int errorCode, String Message) {
                // Failure sends 101 without a payload, which postUiHandler handles like an empty
                // page. A failed later page is stepped back so the next load-more asks again.
                if (requestedPage > 1 && pageNum == requestedPage) {
                    // Example: load-more moves pageNum from 2 to 3, the request for page 3 fails,
                    // pageNum returns to 2, and the next load-more asks for page 3 again.
                    pageNum--;
                }
                activityHandler.sendEmptyMessage(101);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so queryData sends the next page.
        pageNum++;
        queryData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the result replace the list instead of appending to it.
        pageNum = 1;
        queryData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.cyrevel.evaluation.trees.R.id.iv_menu:
                // The dialog starts on the teacher's first class, so a teacher with no class gets
                // a toast instead.
                if (userBean.getTeacherInfoList().isEmpty()) {
                    ToastUtils.show("没有查询到班级");
                    break;
                }
                if (addEvalTaskDialog == null) {
                    addEvalTaskDialog = new AddEvalTaskDialog(this, userMenu);
                }
                addEvalTaskDialog.show();
                // The callback is set again on every tap; after a save, autoRefresh runs
                // onRefresh, which reloads from page 1.
                addEvalTaskDialog.setCallback(new AddEvalTaskDialog.Callback() {
                    @Override
                    public void saveSuccess() {
                        smartRefresh.autoRefresh();
                    }
                });
                break;
        }
    }
}
