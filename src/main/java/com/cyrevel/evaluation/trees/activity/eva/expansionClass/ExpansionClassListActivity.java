/*
 * Lists the current teacher's expansion classes for one school year in two groups: classes they
 * own and classes they evaluate. Startup asks the server for the current school year. That
 * response updates the year label, triggers a refresh and loads the list of years for the picker.
 * Each refresh runs queryData, and its success chains into queryMyData. Both success callbacks
 * post message 101 to the handler, which rebuilds the combined list with header rows. A
 * "courseEnd" broadcast also triggers a refresh, and tapping a row opens EvaluateClassInfoActivity
 * with that class.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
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

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lornevik.play.R;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassModel;
import com.cyrevel.evaluation.trees.activity.health.Bean.HealthYear;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseListResponse;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.fjyfx.evaluation.main.activity.SettingActivity;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExpansionClassListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {

    @BindView(R.id.action_bar_title)
    TextView navtitle;

    @BindView(com.cyrevel.evaluation.trees.R.id.selectView)
    RelativeLayout selectView;
    @BindView(com.cyrevel.evaluation.trees.R.id.yearLab)
    TextView yearLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.rcv_smart)
    SmartRefreshLayout rcvSmart;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private BroadcastReceiver broadcastReceiver;
    private ExpansionClassListAdapter myAdapter;
    /**
     * Only ever set to 1 here, so the handler always takes the setNewData branch.
     */
    private int pageNum = 1;
    /**
     * Filled by queryData (isMe 1) and queryMyData (isMe 0) respectively, then merged into
     * allCourseArr by getAllCourse.
     */
    private ArrayList<ExpansionClassModel> myCourseArr = new ArrayList<>();
    private ArrayList<ExpansionClassModel> courseArr = new ArrayList<>();
    private ArrayList<ExpansionClassModel> allCourseArr = new ArrayList<>();
    /**
     * The term stays 1. The year starts at 2021 and is replaced by the server's current year or by
     * the user's choice in the picker.
     */
    private int schoolTerm = 1;
    private int schoolYear = 2021;
    /**
     * Filled once by getSchoolList; the year picker lists exactly these values and is empty until
     * that request succeeds.
     */
    private ArrayList<Integer> schoolYearArr = new ArrayList<>();
    private UserMenu userMenu;//菜单
    private int isSuper = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_course_list);
        ButterKnife.bind(this);
        initView();
        initBroadcast();
    }

    /**
     * The receiver registered here is unregistered in onDestroy, so the two must stay paired.
     */
    protected void initBroadcast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("courseEnd")) {
                    rcvSmart.autoRefresh();
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("courseEnd");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    private void initView() {

        ImageView actionBarOk = findViewById(R.id.action_bar_ok_image);
        actionBarOk.setImageResource(ViewUtils.backImage());
        userMenu = getIntent().getParcelableExtra("user_menu");

        // Any nonzero extra counts as super. The top-bar button then shows a settings icon and
        // opens SettingActivity instead of closing the screen.
        int temp = getIntent().getIntExtra("isSuper", 0);
        if (temp == 0) {
            isSuper = 0;
        } else {
            isSuper = 1;
        }
        if (isSuper == 1) {
            actionBarOk.setImageResource(com.cyrevel.evaluation.trees.R.drawable.icon_set_brown);
        }

        yearLab.setText(schoolYear + "学年");
        yearLab.setTextColor(ViewUtils.getThemeParseColor());
        ViewUtils.setViewBorder(selectView, ViewUtils.getThemeColorString(), 2, 6);
        // The request is asynchronous, so the queryData at the end of this method first loads with
        // the default year, and the reload with the server's year follows.
        getCurrentSemester();
        yearLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectYearClick();
            }
        });

        myAdapter = new ExpansionClassListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        myAdapter.notifyDataSetChanged();

        rcvSmart.setOnRefreshListener(this);
        rcvSmart.setOnLoadMoreListener(this);

        ((TextView) findViewById(R.id.action_bar_title)).setText(userMenu.getMenuName());
        ((TextView) findViewById(R.id.action_bar_title)).setTextColor(ViewUtils.getThemeParseColor());

        queryData();
    }

    //获取学年
    private void getCurrentSemester() {
        RetrofitRequest.getInstance().getYflNormalRetrofit().getCurrentSemester().enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew response) {
                // The data is read as an untyped map, where the number arrives as a Double.
                // Math.ceil turns it into a whole year, e.g. 2021.0 becomes 2021, and the
                // fractional 2021.5 would become 2022.
                Map jsonObject = (Map) response.getData();
                Object value = jsonObject.get("schoolYear");
                Double temp = (Double) value;
                schoolYear = (int) Math.ceil(temp);
                yearLab.setText(schoolYear + "学年");
                // autoRefresh leads to onRefresh, which reloads both lists for the new year.
                rcvSmart.autoRefresh();
                getSchoolList();
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    private void getSchoolList() {
        RetrofitRequest.getInstance().getYflNormalRetrofit().getSchoolYear().enqueue(new BaseCallback<BaseListResponse<HealthYear>>() {
            @Override
            public void onSuccess(BaseListResponse<HealthYear> response) {
                // Each year is parsed from its string form with Integer.valueOf, so a non-numeric
                // value would throw here.
                for (HealthYear year : response.getData()) {
                    schoolYearArr.add(Integer.valueOf(year.getSchoolYear()));
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    //选择学年
    private void selectYearClick() {
        // Each entry is labelled "<year>学年" and carries the bare year as its code, which the click
        // handler parses back into schoolYear.
        ArrayList menuList = new ArrayList<>();
        for (Integer info : schoolYearArr) {
            menuList.add(new ItemBean(info + "学年", info + ""));
        }

        BottomListSelectDialog listselectDialog = new BottomListSelectDialog(this,
                menuList, new BottomListSelectDialog.OnItemClickListener() {
            @Override
            public void onBottomMenuItemClick(ItemBeanInt dialogitem) {
                schoolYear = Integer.valueOf(dialogitem.getCode());
                yearLab.setText(schoolYear + "学年");
                rcvSmart.autoRefresh();
            }
        });
        listselectDialog.setTitle("选择学年");
        listselectDialog.setCancelButtonShow(true);
        listselectDialog.show();
    }


    //按钮
    @OnClick({R.id.action_bar_ok_image})
    public void onViewClicked() {
        if (isSuper == 1) {
            startActivity(new Intent(this, SettingActivity.class));
        } else {
            finish();
        }
    }

    /**
     * Each group is fetched as a single page of up to 100 records, so loading more always ends at
     * once with no more data.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        rcvSmart.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        queryData();
    }

    /**
     * Fetches the classes the teacher owns (isMe 1); only on success does it go on to queryMyData,
     * so a failure here skips the second list.
     */
    private void queryData() {

        JsonObject params = new JsonObject();
        params.addProperty("isMe", 1);
        params.addProperty("schoolYear", schoolYear);
        params.addProperty("schoolTerm", schoolTerm);
        params.addProperty("teacherId", getUser_Bean().getUserId());
        // Always requests page 1 regardless of pageNum.
        params.addProperty("pageNum", 1);
        params.addProperty("pageSize", 100);
        String requestBody = PopParamsUtils.addPOPParams(params).toString();

        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getHobbyClassExpansionList(RequestBody.create(MediaType.parse("application/json"), requestBody)).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<ExpansionClassModel>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<ExpansionClassModel>> response) {
                myCourseArr = response.getData().getRecords();
                // The first 101 redraws the list with the new owned classes and whatever evaluated
                // classes are still held; the second 101 from queryMyData completes it.
                handler.sendEmptyMessage(101);
                queryMyData();
            }

            @Override
            public void onFailed(int code, String message) {
                handler.sendEmptyMessage(102);
            }
        });

    }


    /**
     * Fetches the classes the teacher evaluates (isMe 0) with the same year, term and paging as
     * queryData.
     */
    private void queryMyData() {

        JsonObject params = new JsonObject();
        params.addProperty("isMe", 0);
        params.addProperty("schoolYear", schoolYear);
        params.addProperty("schoolTerm", schoolTerm);
        params.addProperty("teacherId", getUser_Bean().getUserId());
        params.addProperty("pageNum", 1);
        params.addProperty("pageSize", 100);
        String requestBody = PopParamsUtils.addPOPParams(params).toString();

        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getHobbyClassExpansionList(RequestBody.create(MediaType.parse("application/json"), requestBody)).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<ExpansionClassModel>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<ExpansionClassModel>> response) {
                courseArr = response.getData().getRecords();
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int code, String message) {
                handler.sendEmptyMessage(102);
            }
        });

    }

    /**
     * Both requests report here through message codes: 101 rebuilds the list from both arrays, 102
     * empties it. Either way the refresh and load-more indicators are stopped first.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            if (msg.what == 101) {
                getAllCourse();
                if (pageNum == 1) {
                    myAdapter.setNewData(allCourseArr);
                } else {
                    myAdapter.addData(allCourseArr);
                }
            } else if (msg.what == 102) {
                if (rcvSmart != null) {
                    // After a failure the list is shown empty rather than keeping stale rows, and
                    // load-more is closed.
                    myAdapter.setNewData(new ArrayList<ExpansionClassModel>());
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            return false;
        }
    });

    /**
     * Builds a fresh list each time: a header row, the owned classes, a second header, then the
     * evaluated classes. For example, 2 owned and 3 evaluated give 7 rows, and both header rows
     * use class code "0".
     */
    private void getAllCourse() {
        allCourseArr = new ArrayList<>();
        ExpansionClassModel item0 = new ExpansionClassModel();
        item0.setClassCode("0");
        item0.setClassName("我的课程");
        allCourseArr.add(item0);
        for (ExpansionClassModel model : myCourseArr) {
            // isMy 1 or 2 travels with the model to the detail screens, where 1 makes the file
            // fragment offer upload instead of evaluation.
            model.setIsMy(1);
            allCourseArr.add(model);
        }

        ExpansionClassModel item1 = new ExpansionClassModel();
        item1.setClassCode("0");
        item1.setClassName("评价课程");
        allCourseArr.add(item1);
        for (ExpansionClassModel model : courseArr) {
            model.setIsMy(2);
            allCourseArr.add(model);
        }

    }


    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object item, int postion) {

        // The clicked model and the menu are passed under "courseBean" and "userMenu", the same
        // keys ExpansionClassFileFragment.newInstance uses for its arguments.
        Intent intent = new Intent(this, EvaluateClassInfoActivity.class);
        intent.putExtra("courseBean", (ExpansionClassModel) item);
        intent.putExtra("userMenu", userMenu);

        startActivity(intent);

    }

}
