/*
 * Lists the students of one course and opens a per-student report on tap. onCreate binds views and
 * reads the course from the intent extra "courseBean" before querying, so the course is set before
 * queryData uses its class code and type. The network callback stores the returned records in
 * studentArr and posts message 101. The Handler callback then hands that list to the adapter and
 * stops the refresh and load-more indicators. A pull-to-refresh resets pageNum and queries again,
 * and a row tap starts CourseReportActivity with both the tapped UserBean and the course.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lornevik.play.R;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseReportStudentListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {


    @BindView(R.id.action_bar_title)
    TextView navtitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.rcv_smart)
    SmartRefreshLayout rcvSmart;
    @BindView(com.cyrevel.evaluation.trees.R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Current page, reset to 1 by a refresh and raised by one on each load-more.
     */
    private int pageNum = 1;
    private CourseBean course;
    private CourseReportStudentListAdapter myAdapter;

    /**
     * Replaced wholesale by each successful response rather than appended to.
     */
    private ArrayList<UserBean> studentArr = new ArrayList<>();
    /**
     * Built without a Looper argument, so it runs on the thread that creates the activity, the
     * main thread. That lets the callback touch views in response to messages posted from the
     * network callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // The indicators are finished before checking what, so every message stops them,
            // including 103 from a failed request; only 101 and 102 do further work. The null
            // check covers the field having been cleared by the view binding's unbind.
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            if (msg.what == 101) {
                myAdapter.setNewData(studentArr);
            } else if (msg.what == 102) {
                if (rcvSmart != null) {
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            // Returning false leaves the message unhandled by this callback, so
            // Handler.handleMessage still runs afterwards.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_course_report_student_list);
        ButterKnife.bind(this);
        initView();
        queryData();
    }

    private void initView() {
        ((ImageView) findViewById(R.id.back)).setImageResource(ViewUtils.backImage());
        ((TextView) findViewById(R.id.action_bar_title)).setText("总结报告");
        ((TextView) findViewById(R.id.action_bar_title)).setTextColor(ViewUtils.getThemeParseColor());
        // queryData dereferences this course, so the activity must be started with a "courseBean"
        // extra.
        course = getIntent().getParcelableExtra("courseBean");
        myAdapter = new CourseReportStudentListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        myAdapter.notifyDataSetChanged();
        rcvSmart.setOnRefreshListener(this);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum = pageNum + 1;
        queryData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        queryData();
    }

    /**
     * Builds a JSON body with the course's class code and type plus a page number and size, and
     * passes it through PopParamsUtils.addPOPParams. It then posts the result as application/json
     * through the shared Retrofit instance. The call is enqueued, so this method returns at once
     * and results arrive through BaseCallback.
     */
    private void queryData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("classCode", course.getClassCode());
        jsonObject.addProperty("classType", course.getClassType());
        jsonObject.addProperty("pageNum", 1);
        jsonObject.addProperty("pageSize", 100);
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getStudentInfoList(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<UserBean>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<UserBean>> baseResponse) {
                // The new records replace the old list reference; the adapter only receives them
                // when message 101 is handled.
                studentArr = baseResponse.getData().getRecords();

                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Code 103 has no branch of its own in the Handler, so a failure just stops the
                // indicators and leaves the current rows shown.
                handler.sendEmptyMessage(103);
            }
        });
    }

    /**
     * The adapter passes the UserBean at the tapped position as o, which is why the cast to
     * UserBean holds.
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object o, int position) {
        Intent intent = new Intent(this, CourseReportActivity.class);
        intent.putExtra("userBean", (UserBean) o);
        intent.putExtra("courseBean", course);
        startActivity(intent);
    }

    /**
     * Closes this screen when the back icon is tapped.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
