/*
 * Shows the lessons of one course as a list fetched by the course's class code, and opens, reports
 * on or deletes a lesson when an item is tapped. Arguments are read in onCreate, so courseBean is
 * set before onViewCreated binds the views, builds the adapter and issues the first query.
 * queryData is the only loader. The first view, a "refreshCourseTimeList" broadcast, the refresh
 * and load-more callbacks and a successful delete all call it, and each success replaces the
 * adapter's whole list. Item clicks arrive through OnItemClickListener, with the position argument
 * used as an action code.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseTimeBean;
import com.cyrevel.evaluation.trees.activity.mine.WebViewActivity;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseTimeListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CourseTimeListAdapter myAdapter;
    /**
     * Page counter, starting at 1; onRefresh resets it and onLoadMore advances it.
     */
    private int pageNum = 1;
    /**
     * Holds the last list the server returned; each successful query reassigns it rather than
     * appending to it.
     */
    private ArrayList<CourseTimeBean> courseTimeArr = new ArrayList<>();
    private BroadcastReceiver broadcastReceiver;
    private CourseBean courseBean;
    private UserMenu userMenu;


    /**
     * Stores both Parcelables under the same keys that onCreate reads back, so the two sides must
     * agree; courseBean must be present, because queryData reads its class code.
     */
    public static CourseTimeListFragment newInstance(CourseBean courseBean, UserMenu userMenu) {
        CourseTimeListFragment fragment = new CourseTimeListFragment();
        Bundle args = new Bundle();
        args.putParcelable("courseBean", courseBean);
        args.putParcelable("userMenu", userMenu);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Registers a receiver on the host activity that reloads the list when a broadcast with action
     * "refreshCourseTimeList" arrives; onDestroyView removes it.
     */
    protected void initBroadcast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("refreshCourseTimeList")) {
                    queryData();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshCourseTimeList");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView, which uses recyclerView, and initView has to come
        // before queryData, whose callback writes into myAdapter.
        ButterKnife.bind(this, view);

        initView();
        queryData();
        initBroadcast();
    }

    @Override
    public void onDestroyView() {
        // The null check and the reset stop the receiver from being unregistered twice, which the
        // platform rejects with an exception.
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroyView();
    }

    private void initView() {

        myAdapter = new CourseTimeListAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        myAdapter.notifyDataSetChanged();
    }


    private void queryData() {

        // Requests the lesson list for the course's class code asynchronously; a failure leaves
        // the current list on screen unchanged.
        RetrofitRequest.getInstance().getYflNormalRetrofit().getUserTeacherTaskLessonList(courseBean.getClassCode()).enqueue(new BaseCallback<BaseListResponseNew<CourseTimeBean>>() {
            @Override
            public void onSuccess(BaseListResponseNew<CourseTimeBean> response) {
                // The response list replaces the old one outright, so a reload never duplicates
                // rows.
                courseTimeArr = response.getData();
                myAdapter.setNewData(courseTimeArr);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            courseBean = getArguments().getParcelable("courseBean");
            userMenu = getArguments().getParcelable("userMenu");

        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        queryData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh puts the counter back on the first page before reloading.
        pageNum = 1;
        queryData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_course_time_list, container, false);
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object data, int position) {

        // 10086 marks a click on the report entry of the item
        if (position == 10086) {
            goWeb(((CourseTimeBean) data).getReportUrl());
            return;
        }

        // -1 marks a delete request for the item
        if (position == -1) {
            new AlertDialog.Builder(getContext()).setTitle("删除活动").setMessage("是否删除该活动").setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    deleteCourseTime((CourseTimeBean) data);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            }).show();
            return;
        }

        // Any other position is a plain item tap; the lesson screen receives the course, the user
        // menu and the tapped lesson under the keys CourseTimeMianActivity reads in onCreate.
        Intent intent = new Intent(getActivity(), CourseTimeMianActivity.class);
        intent.putExtra("course", courseBean);
        intent.putExtra("userMenu", userMenu);
        intent.putExtra("courseTime", ((CourseTimeBean) data));
        startActivity(intent);

    }


    /**
     * Sends a delete for one lesson. The string id is parsed to an integer, so an id of "42"
     * becomes the JSON body {"id":42} before addPOPParams adds its parameters. A non-numeric id
     * throws NumberFormatException before any request is made.
     */
    private void deleteCourseTime(CourseTimeBean courseTime) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", Integer.valueOf(courseTime.getId()));
        String jsonData = PopParamsUtils.addPOPParams(jsonObject).toString();

        // Posted as an application/json body; on success the list is reloaded so the removed
        // lesson disappears, and on failure nothing changes on screen.
        RetrofitRequest.getInstance().getYflNormalRetrofit().deleteUserTeacherTaskLesson(RequestBody.create(MediaType.parse("application/json"), jsonData)).enqueue(new BaseCallback<BaseResponseNew>() {

            @Override
            public void onSuccess(BaseResponseNew response) {
                queryData();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Opens the report URL in WebViewActivity with an empty title; the target class is set against
     * mActivity from BaseFragment, while the start goes through getActivity().
     */
    private void goWeb(String url) {
        Intent intent = new Intent();
        intent.putExtra("titleStr", "");
        intent.putExtra("url", url);
        intent.setClass(mActivity, WebViewActivity.class);
        getActivity().startActivity(intent);
    }

}
