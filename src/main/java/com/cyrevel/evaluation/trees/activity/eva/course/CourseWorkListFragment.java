/*
 * Shows the homework list of one class in a pull-to-refresh list and opens a rating dialog when an
 * item is tapped. onCreate reads the course from the arguments. onViewCreated then binds the
 * views, sets up the adapter, fetches the list by the course's class code, registers a receiver
 * that fetches it again on the "refreshWorkList" action, and loads two rank lists ("opus" and
 * "achievement"). A tap passes one of these rank lists to one of two dialogs. Activity results are
 * forwarded to the add-activity dialog, and the receiver is unregistered in onDestroyView.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseHomeWorkBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalHonor;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalRank;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponse;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseWorkListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {
    /**
     * Reset to 1 by onRefresh and advanced by onLoadMore; queryData does not send it.
     */
    private int pageNum = 1;
    /**
     * Created in initBroadcast and cleared in onDestroyView; it stays null between those two
     * calls.
     */
    private BroadcastReceiver broadcastReceiver;
    private CourseWorkListAdapter myAdapter;
    /**
     * Replaced as a whole by each successful query rather than appended to.
     */
    private ArrayList<CourseHomeWorkBean> homeWorkArr = new ArrayList<>();
    /**
     * Comes only from the "courseBean" argument set by newInstance; queryData dereferences it, so
     * a fragment built without that argument fails on its first query.
     */
    private CourseBean courseBean;
    private Activity activity;
    /**
     * Both dialogs are rebuilt on every tap; only the latest add-activity dialog is kept, so
     * activity results reach just that one.
     */
    private CourseEvalWorkDiglog evalDiglog;
    private CourseAddActivityDiglog addActivityDiglog;
    /**
     * Rank list from the "opus" request, handed to the eval dialog; it stays the initial empty
     * list until that request succeeds.
     */
    private ArrayList<TeacherEvalRank> evalArr = new ArrayList<>();
    /**
     * Rank list from the "achievement" request, handed to the add-activity dialog.
     */
    private ArrayList<TeacherEvalRank> evalActiveArr = new ArrayList<>();
    @BindView(R.id.rcv_smart)
    SmartRefreshLayout rcvSmart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Only the course goes into the argument bundle; the activity parameter is not stored
     * anywhere.
     */
    public static CourseWorkListFragment newInstance(CourseBean courseBean, Activity activity) {
        CourseWorkListFragment fragment = new CourseWorkListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("courseBean", courseBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        queryData();
        initBroadcast();
        evalData();
    }
    /**
     * Two independent requests; each one replaces its own field on success, and failures leave the
     * previous list in place.
     */
    private void evalData() {
        RetrofitRequest.getInstance().getYflNormalRetrofit().getClassExpansionRankList("opus").enqueue(new BaseCallback<BaseListResponseNew<TeacherEvalHonor>>(false) {
            @Override
            public void onSuccess(BaseListResponseNew<TeacherEvalHonor> teacherEvalHonorBaseListResponseNew) {
                // Only the rank list of the first entry in the response data is used.
                evalArr = teacherEvalHonorBaseListResponseNew.getData().get(0).getRankList();
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
        RetrofitRequest.getInstance().getYflNormalRetrofit().getClassExpansionRankList("achievement").enqueue(new BaseCallback<BaseListResponseNew<TeacherEvalHonor>>(false) {
            @Override
            public void onSuccess(BaseListResponseNew<TeacherEvalHonor> teacherEvalHonorBaseListResponseNew) {
                evalActiveArr = teacherEvalHonorBaseListResponseNew.getData().get(0).getRankList();
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * Registers on the host activity, so the same activity must unregister it in onDestroyView; it
     * then clears the selection flags of whatever the two rank lists hold at that moment.
     */
    protected void initBroadcast(){
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //根据Action查看是否是要侦听的广播
                if (intent.getAction().equals("refreshWorkList")) {
                    queryData();
                }
            }
        };
        //实例化IntentFilter对象
        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshWorkList");
        //注册广播接收
        getActivity().registerReceiver(broadcastReceiver, filter);
        for (TeacherEvalRank s : evalArr) {
            s.setSelected(false);
        }
        for (TeacherEvalRank s : evalActiveArr) {
            s.setSelected(false);
        }
    }
    /**
     * Load more is switched off, so pull-to-refresh is the only gesture that triggers a reload.
     */
    private void initView() {
        myAdapter = new CourseWorkListAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        myAdapter.notifyDataSetChanged();
        rcvSmart.setOnRefreshListener(this);
        rcvSmart.setOnLoadMoreListener(this);
        rcvSmart.setEnableLoadMore(false);

    }
    /**
     * Builds a JSON body with classCode, adds the shared parameters through PopParamsUtils, and
     * posts it as application/json. finishRefresh is called only in onSuccess.
     */
    private void queryData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("classCode", courseBean.getClassCode());
        String paramStr = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getStudentDisciplineExcellentList(RequestBody.create(MediaType.parse("application/json"), paramStr)
        ).enqueue(new BaseCallback<BaseListResponse<CourseHomeWorkBean>>(false) {
            @Override
            public void onSuccess(BaseListResponse<CourseHomeWorkBean> response) {
                homeWorkArr = response.getData();
                myAdapter.setNewData(homeWorkArr);
                rcvSmart.finishRefresh();
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseBean= getArguments().getParcelable("courseBean");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        pageNum++;
        queryData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        queryData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_work_list, container, false);
    }

    @Override
    public void onDestroyView() {
        // The null check plus the reset below keep a second call from unregistering twice.
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object data, int position) {
        CourseHomeWorkBean homeWorkBean = (CourseHomeWorkBean) data;
        if (position == 1) {
            addActivityDiglog = new CourseAddActivityDiglog(getContext());
            addActivityDiglog.setData(getActivity(),evalActiveArr,homeWorkBean);
            addActivityDiglog.show();
        } else {
            evalDiglog = new CourseEvalWorkDiglog(getContext());
            evalDiglog.setData(evalArr,homeWorkBean);
            evalDiglog.show();
        }
    }

    /**
     * Entry point for the host activity to pass picker results on; it behaves the same as
     * onActivityResult below.
     */
    public void refreshAttach(int requestCode, int resultCode, Intent data) {
        if (addActivityDiglog != null){
            addActivityDiglog.refreshAttach(requestCode,resultCode,data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (addActivityDiglog != null)
            addActivityDiglog.refreshAttach(requestCode, resultCode, data);
    }
}
