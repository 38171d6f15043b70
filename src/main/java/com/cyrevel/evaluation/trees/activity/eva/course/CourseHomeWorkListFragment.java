/*
 * A fragment that lists the homework handed in for one lesson of one class and lets a teacher
 * evaluate or recommend each item. onCreate reads the CourseTimeBean and CourseBean from the
 * arguments set by newInstance; onViewCreated then binds views, sets up the list and a broadcast
 * receiver, and fires two requests: one for the homework list and one for the rank choices used by
 * the evaluation dialog. Row button clicks come back through onRecyclerItemClick, which opens
 * either a recommend confirmation or the evaluation dialog; a successful recommend and the
 * refreshHomeworkList broadcast both reload the list.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseHomeWorkBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseTimeBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalHonor;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalRank;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponse;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseHomeWorkListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {
    @BindView(R.id.rcv_smart)
    SmartRefreshLayout rcvSmart;
    @BindView(R.id.rcv)
    RecyclerView recyclerView;
    private CourseHomeWorkListAdapter myAdapter;

    private CourseBean course;
    private CourseTimeBean courseTime;

    /**
     * Use this instead of the constructor: onCreate reads exactly these two argument keys, and
     * queryData needs courseTime to be present.
     */
    public static CourseHomeWorkListFragment newInstance(CourseTimeBean courseTime, CourseBean course) {
        CourseHomeWorkListFragment fragment = new CourseHomeWorkListFragment();
        Bundle args = new Bundle();
        args.putParcelable("courseTime", courseTime);
        args.putParcelable("course", course);
        fragment.setArguments(args);
        return fragment;
    }

    private int pageNum = 1;
    private ArrayList<CourseHomeWorkBean> homeWorkArr=new ArrayList<>();
    /**
     * Starts empty and is replaced when evalData returns; the evaluation dialog gets whatever this
     * holds at click time.
     */
    private ArrayList<TeacherEvalRank> evalArr=new ArrayList<>();

    /**
     * Order matters: ButterKnife.bind fills rcvSmart and recyclerView, which initView uses before
     * the first request is sent.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        queryData();
        evalData();
    }

    private void initView() {
        myAdapter = new CourseHomeWorkListAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        myAdapter.notifyDataSetChanged();
        rcvSmart.setOnRefreshListener(this);
        // Load-more is switched off and only the refresh listener is registered, so
        // pull-to-refresh is the gesture that reloads.
        rcvSmart.setEnableLoadMore(false);
        initBroadcast();
    }

    /**
     * The receiver reloads the list whenever refreshHomeworkList is broadcast; it is registered on
     * the hosting activity and removed in onDestroyView.
     */
    protected void initBroadcast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("refreshHomeworkList")) {
                    queryData();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshHomeworkList");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        for (TeacherEvalRank rank : evalArr) {
            rank.setSelected(false);
        }
    }

    private BroadcastReceiver broadcastReceiver;

    /**
     * Requests the homework for the current class and lesson; success replaces the adapter's data
     * with the returned list, and both outcomes call finishRefresh so a pull-to-refresh is closed
     * either way.
     */
    private void queryData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("classCode", courseTime.getClassCode());
        jsonObject.addProperty("lessonCode", courseTime.getLessonCode());
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getStudentDisciplineHomeworkList
                (
                        RequestBody.create
                                (MediaType
                                        .parse("application/json"), params))
                .enqueue(new BaseCallback<BaseListResponse<CourseHomeWorkBean>>(false) {
                    @Override
                    public void onSuccess(BaseListResponse<CourseHomeWorkBean> baseListResponse) {
                        homeWorkArr = baseListResponse.getData();
                        myAdapter.setNewData(homeWorkArr);
                        rcvSmart.finishRefresh();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        rcvSmart.finishRefresh();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Loads the rank options for the hmwk type; only the first returned group's rankList is kept,
     * and a failure leaves evalArr unchanged.
     */
    private void evalData() {
        RetrofitRequest.getInstance().getYflNormalRetrofit().getClassExpansionRankList
                (
                        "hmwk")
                .enqueue(new BaseCallback<BaseListResponseNew<TeacherEvalHonor>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<TeacherEvalHonor> baseListResponseNew) {
                        evalArr = baseListResponseNew.getData().get(0).getRankList();
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null.
        if (getArguments() != null) {
            courseTime = getArguments().getParcelable("courseTime");
            course = getArguments().getParcelable("course");
        }
    }

    /**
     * Bumps the page counter and reloads the list.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        queryData();
    }

    /**
     * Resets pageNum to 1 before reloading so a refresh starts from the first page.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        queryData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_work_list, container, false);
    }

    /**
     * The receiver is unregistered before the view goes away and nulled so a second call does not
     * unregister it twice.
     */
    @Override
    public void onDestroyView() {
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * pos is the action code sent by CourseHomeWorkListAdapter: 1 for the recommend button, 2 for
     * the evaluate button.
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
        // A graduated course, isGraduated equal to 1, blocks both actions with a toast.
        if (course.getIsGraduated() == 1) {
            ToastUtils.show("课程已结束");
            return;
        }
        final CourseHomeWorkBean homeWorkBean = (CourseHomeWorkBean) object;
        // Code 1 asks for confirmation first; only the positive button calls tuiyou, while the
        // negative button just closes the dialog.
        if (pos == 1) {
            new AlertDialog.Builder(getContext()).setTitle("作品推优").setMessage("是否把" + homeWorkBean.getStudentName() + "同学的作品推优").setPositiveButton("推优", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tuiyou(homeWorkBean);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        } else {
            // Any other code builds a fresh dialog for each click, filled with the current ranks
            // and this homework.
            evalDiglog = new CourseEvalDiglog(getContext());
            evalDiglog.setData(evalArr,homeWorkBean);
            evalDiglog.show();
        }
    }

    private CourseEvalDiglog evalDiglog;

    /**
     * Sends the homework's code to mark it as recommended.
     */
    private void tuiyou(CourseHomeWorkBean homeWorkBean) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeworkCode", homeWorkBean.getHomeworkCode());

        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        // Captured before the request so the success callback can still broadcast through the
        // application context even if the fragment has been detached by then.
        final Context appContext = getContext().getApplicationContext();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .saveStudentDisciplineExcellent(
                        RequestBody.create
                                (MediaType
                                        .parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        ToastUtils.show("推优成功，请到作品查看");
                        // refreshWorkList tells other listening screens to reload, and queryData
                        // refreshes this list so the row switches to its recommended state.
                        appContext.sendBroadcast(new Intent("refreshWorkList"));
                        queryData();
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }

}
