/*
 * Lists one menu's evaluation records twenty at a time, with pull-to-refresh and load-more. The
 * UserMenu from the newInstance arguments is read in getExtra before initView runs, because its
 * menu type picks both the adapter mode and the request that quqryData sends. Each request gets a
 * callback from getCallBack. The callback stores the page in remarkResultDailyBeanList and posts
 * message 101 when records are present, or 102 when the list is empty, null or the call failed.
 * The handler then replaces or appends adapter data according to pageNum and ends the refresh or
 * load-more indicator.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.adapter.TeacherRemarkShowAdapter;
import com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.YLFRetrofitService;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 分类展示 评价信息
 */
public class RemarkShowFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    Unbinder unbinder;
    @BindView(R.id.rcv_smart)
    SmartRefreshLayout rcvSmart;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRLNoData;
    @BindView(R.id.tv_no_data)
    TextView mTVNoData;
    private TeacherRemarkShowAdapter teacherRemarkShowAdapter;
    private UserMenu userMenu;
    private UserBean userBean;
    private YLFRetrofitService retrofitService;


    /**
     * The menu travels under the key "user_menu", which getExtra reads back; creating the fragment
     * any other way leaves userMenu null.
     */
    public static RemarkShowFragment newInstance(UserMenu userMenu) {
        RemarkShowFragment fragment = new RemarkShowFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_menu", userMenu);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_smart_base_rcv, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // getExtra must run first, because initView and every query read userMenu and
        // retrofitService.
        getExtra();
        initView();
    }

    private void initView() {
        userBean = ShareUtils.getUserBean();
        rcvBase.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts with an empty list, which the first successful response replaces
        // through setNewData.
        teacherRemarkShowAdapter = new TeacherRemarkShowAdapter(mActivity, new ArrayList<>(), userMenu.getMenuType());
        rcvBase.setAdapter(teacherRemarkShowAdapter);
        rcvSmart.setOnRefreshListener(this);
        rcvSmart.setOnLoadMoreListener(this);
        // The first load uses pageNum 1, so its result replaces the adapter's data instead of
        // being appended.
        quqryData();
    }

    private void quqryData() {
        // Only "classEval", "process" and "daily" send a request; any other menu type sends
        // nothing, and the list stays empty.
        switch (userMenu.getMenuType()) {
            case "classEval":
                queryClassData();
                break;
            case "process":
                queryStudyData();
                break;
            case "daily":
                queryDailyData();
                break;
        }
    }

    private void getExtra() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            userMenu = arguments.getParcelable("user_menu");
        }
        // The service is fetched once here and reused by all three queries.
        retrofitService = RetrofitRequest.getInstance().getYflNormalRetrofit();
    }

    /**
     * 请求日常数据
     */
    private void queryDailyData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("teacherId", getUser_Bean().getUserId());
        jsonObject.addProperty("menuCode", userMenu.getMenuCode());
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", 20);
        // The parameters are built as a JSON object, passed through PopParamsUtils.addPOPParams,
        // then serialised and sent as an application/json body.
        String jsonObjectStr = PopParamsUtils.addPOPParams(jsonObject).toString();
        retrofitService.getUserEvalDetailInfoList(RequestBody.create(MediaType.parse("application/json"), jsonObjectStr)).enqueue(getCallBack());
    }


    /**
     * 请求过程性评价数据
     */
    private void queryStudyData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("teacherId", getUser_Bean().getUserId());
        jsonObject.addProperty("menuCode", userMenu.getMenuCode());
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", 20);
        String jsonObjectStr = PopParamsUtils.addPOPParams(jsonObject).toString();
        retrofitService.getUserEvalDetailInfoList(RequestBody.create(MediaType.parse("application/json"), jsonObjectStr)).enqueue(getCallBack());
    }

    /**
     * 请求集体项评价数据
     */

    private void queryClassData() {
        // Unlike the other two queries, this one sends no menuCode and calls getClassEvalInfoList.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("teacherId", getUser_Bean().getUserId());
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", 20);
        String jsonObjectStr = PopParamsUtils.addPOPParams(jsonObject).toString();
        retrofitService.getClassEvalInfoList(RequestBody.create(MediaType.parse("application/json"), jsonObjectStr)).enqueue(getCallBack());
    }

    /**
     * 请求回调
     */
    private BaseCallback getCallBack() {
        return new BaseCallback<BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>>(false) {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>> response) {
                // The page is stored in a field instead of in the message, so the handler reads
                // whichever page arrived last.
                remarkResultDailyBeanList = response.getData().getRecords();
                if (remarkResultDailyBeanList == null || remarkResultDailyBeanList.size() == 0) {
                    handler.sendEmptyMessage(102);
                } else {
                    handler.sendEmptyMessage(101);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                handler.sendEmptyMessage(102);
            }
        };
    }

    /**
     * Page index starting at 1: onRefresh resets it, onLoadMore increments it before querying, and
     * the handler uses it to choose between replacing and appending.
     */
    private int pageNum = 1;
    private List<RemarkResultDailyBean> remarkResultDailyBeanList;
    /**
     * Built with the looper of the thread that constructs the fragment, so handleMessage runs on
     * that thread and can touch views there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // When showView is false, the message is consumed without touching any view.
            if (!showView) {
                return true;
            }
            // Bound views are null once onDestroyView has unbound them. Both finish calls run, so
            // whichever gesture started the request stops its indicator.
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            if (msg.what == 101) {
                if (pageNum == 1) {
                    // On page 1 the no-data layout is hidden only when records exist.
                    if (remarkResultDailyBeanList != null && remarkResultDailyBeanList.size() != 0) {
                        mRLNoData.setVisibility(View.GONE);
                    }
                    teacherRemarkShowAdapter.setNewData(remarkResultDailyBeanList);
                } else {
                    // Later pages are appended; for example, pageNum 2 requests the second block
                    // of 20 and adds it below the first.
                    teacherRemarkShowAdapter.addData(remarkResultDailyBeanList);
                }
            } else if (msg.what == 102) {
                if (rcvSmart != null) {
                    // An empty page, a null list and a failed call all mark load-more as
                    // exhausted, on page 1 too, and the adapter keeps its current data.
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            return false;
        }
    });

    @Override
    protected void initData() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; messages that arrive later rely on the showView and null checks
        // in the handler.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, from page 1 this requests pageNum 2, whose records the handler appends.
        pageNum++;
        quqryData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next 101 message replace the adapter's data instead of
        // appending to it.
        pageNum = 1;
        quqryData();
    }
}
