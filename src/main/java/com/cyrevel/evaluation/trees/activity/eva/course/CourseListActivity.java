/*
 * Lists the signed-in user's courses for one school year and term, twenty per page, with
 * pull-to-refresh and load-more. Startup is a chain: the current semester is fetched first, and
 * only its success requests the year list and the first page. A bottom sheet picks another year
 * and term and triggers a refresh. Each page's result goes through a Handler that stops the
 * refresh and load animations and either replaces or appends the adapter data, depending on
 * pageNum. Tapping a course opens CourseInfoActivity, and a "courseEnd" broadcast refreshes the
 * list.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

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
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.activity.health.Bean.HealthYear;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.bean.UserBean;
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

public class CourseListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {
    @BindView(com.cyrevel.evaluation.trees.R.id.selectView)
    RelativeLayout selectView;
    @BindView(com.cyrevel.evaluation.trees.R.id.yearLab)
    TextView yearLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.rcv_smart)
    SmartRefreshLayout rcvSmart;
    @BindView(R.id.action_bar_title)
    TextView navtitle;

    private UserMenu userMenu;

    /**
     * A 1-based page index: onRefresh resets it to 1, onLoadMore increments it, and a failed
     * request steps it back.
     */
    private int pageNum = 1;
    @BindView(com.cyrevel.evaluation.trees.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds only the records of the most recent response; the adapter keeps the accumulated list.
     */
    private ArrayList<CourseBean> courseArr = new ArrayList<>();
    private CourseListAdapter myAdapter;
    /**
     * 1 is the first term and 2 the second, matching the "_1"/"_2" suffix codes built in
     * selectYearClick. getCurrentSemester never changes it.
     */
    private int schoolTerm = 1;
    /**
     * Shown and sent only until getCurrentSemester succeeds or the user picks a year.
     */
    private int schoolYear = 2021;
    /**
     * Empty until getSchoolList succeeds, so the year picker offers no entries before then.
     */
    private ArrayList<Integer> schoolYearArr = new ArrayList<>();
    /**
     * Normalized to 0 or 1 from the "isSuper" extra; it decides both the back icon and what the
     * back button does.
     */
    private int isSuper = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_course_list);
        ButterKnife.bind(this);
        initView();
        initBroadcast();
    }

    protected void initBroadcast(){
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("courseEnd")){
                    //刷新列表
                    rcvSmart.autoRefresh();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("courseEnd");
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    private void initView() {
        ImageView backImage = (ImageView) this.findViewById(com.cyrevel.evaluation.trees.R.id.backImage);
        backImage.setImageResource(ViewUtils.backImage());
        ImageView downImage = (ImageView) this.findViewById(com.cyrevel.evaluation.trees.R.id.downImage);
        downImage.setImageResource(ViewUtils.downImage());

        userMenu = getIntent().getParcelableExtra("user_menu");
        // Any nonzero extra counts as super; for example, 2 becomes 1.
        if ((getIntent().getIntExtra("isSuper", 0) == 0)) {
            this.isSuper = 0;
        }else{
            this.isSuper = 1;
        }
        if (isSuper==1){
            backImage.setImageResource(com.cyrevel.evaluation.trees.R.drawable.icon_set_brown);
        }
        // Placeholder label with the default year and the first term, until the server reply
        // overwrites it.
        yearLab.setText(schoolYear+"学年上");
        yearLab.setTextColor(ViewUtils.getThemeParseColor());

        ViewUtils.setViewBorder(selectView, ViewUtils.getThemeColorString(), 2, 6);

        // The first page load is not started here; it is chained off this call's success.
        getCurrentSemester();

        yearLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectYearClick();
            }
        });
        myAdapter = new CourseListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        myAdapter.notifyDataSetChanged();
        rcvSmart.setOnRefreshListener(this);
        rcvSmart.setOnLoadMoreListener(this);
        // The menu comes from the "user_menu" extra, a different key from the "userMenu" key used
        // when opening CourseInfoActivity.
        navtitle.setText(userMenu.getMenuName());
        navtitle.setTextColor(ViewUtils.getThemeParseColor());
    }

    private void getCurrentSemester(){
        RetrofitRequest.getInstance().getYflNormalRetrofit().getCurrentSemester().enqueue(new BaseCallback<BaseResponseNew>() {

            @Override
            public void onSuccess(BaseResponseNew response) {
                // The data arrives as an untyped map, where Gson gives JSON numbers as Double.
                // ceil turns 2021.0 into 2021, but a fractional value such as 2021.5 would become
                // 2022.
                Map map = (Map) response.getData();
                Double year = (Double)map.get("schoolYear");
                schoolYear = (int)Math.ceil((year));
                yearLab.setText(schoolYear+"学年上");
                // Both requests wait for the server year. If getCurrentSemester fails, neither
                // runs, and the list stays empty until the user refreshes with the default year.
                getSchoolList();
                queryData();
            }

            @Override
            public void onFailed(int code, String error) {

            }
        });
    }

    private void getSchoolList(){
        RetrofitRequest.getInstance().getYflNormalRetrofit().getSchoolYear().enqueue(new BaseCallback<BaseListResponse<HealthYear>>() {
            @Override
            public void onSuccess(BaseListResponse<HealthYear> response) {
                for (HealthYear healthYear : response.getData()){
                    // Appends without clearing; it runs once, from the single getCurrentSemester
                    // success.
                    schoolYearArr.add(Integer.valueOf(healthYear.getSchoolYear()));
                }
            }

            @Override
            public void onFailed(int code, String error) {

            }
        });
    }

    private void selectYearClick(){
        // Two entries per year. For example, 2021 yields codes "2021_1" and "2021_2", which the
        // click handler splits back into year and term.
        ArrayList itemBeanArr = new ArrayList<>();
        for (Integer year :schoolYearArr){
            itemBeanArr.add(new ItemBean(year+"学年上学期",year+"_1"));
            itemBeanArr.add(new ItemBean(year+"学年下学期",year+"_2"));
        }
        BottomListSelectDialog bottomListSelectDialog = new BottomListSelectDialog(this,
                itemBeanArr, new BottomListSelectDialog.OnItemClickListener() {

            @Override
            public void onBottomMenuItemClick(ItemBeanInt bean) {
                // For example, "2021_2" gives schoolYear 2021 and schoolTerm 2, so the label ends
                // in 下 instead of 上.
                String[] code = bean.getCode().split("_");
                schoolYear = Integer.valueOf(code[0]);
                schoolTerm = Integer.valueOf(code[1]);
                if (schoolTerm==1){
                    yearLab.setText(schoolYear+"学年上");
                }else{
                    yearLab.setText(schoolYear+"学年下");
                }
                // Goes through onRefresh, which resets pageNum to 1 so the new selection replaces
                // the list instead of being appended.
                rcvSmart.autoRefresh();
            }
        });
        bottomListSelectDialog.setTitle("选择学年");
        bottomListSelectDialog.setCancelButtonShow(true);
        bottomListSelectDialog.show();
    }

    @OnClick({com.cyrevel.evaluation.trees.R.id.backImage})
    public void onViewClicked() {
        if (isSuper==1){
            startActivity(new Intent(this,SettingActivity.class));
        }else{
            // Resets the app-wide theme name before closing this screen.
            MyApp.Companion.getInstance().setStyleThemeName("Green");
            finish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onFailed undoes it, so the next load-more asks for the
        // same page again.
        pageNum++;
        queryData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        queryData();
    }

    private void queryData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("schoolYear", schoolYear);
        jsonObject.addProperty("schoolTerm", schoolTerm);

        UserBean userBean = getUser_Bean();
        // Teachers are queried by teacherId and everyone else by studentId, both using the same
        // user id.
        if (userBean.isTeacher()){
            jsonObject.addProperty("teacherId", userBean.getUserId());
        }else{
            jsonObject.addProperty("studentId", userBean.getUserId());
        }
        jsonObject.addProperty("pageNum", pageNum);
        // The page size is fixed at 20, with pageNum selecting which block of 20 to return.
        jsonObject.addProperty("pageSize", 20);
        String jsonString = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getCourseTimeClassExpansion(RequestBody.create(MediaType.parse("application/json"),jsonString)).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<CourseBean>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<CourseBean>> response) {
                // Stored and then handed to the Handler, which decides whether to replace or
                // append based on the current pageNum.
                courseArr = response.getData().getRecords();
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int code, String error) {
                // Never drops below 1; a failed first page leaves pageNum at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (rcvSmart != null) {
                    rcvSmart.finishRefresh();
                    rcvSmart.finishLoadMore();
                }
            }
        });
    }

    /**
     * The Handler is created on the main thread at construction, so the adapter is updated there.
     * Code 101 means a page arrived and 102 means no more data; this class only sends 101.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            if (msg.what == 101) {
                // Page 1 replaces the adapter list; later pages append. For example, after two
                // load-mores pageNum is 3 and the 20 new records are added after the 40 already
                // shown.
                if (pageNum == 1) {
                    myAdapter.setNewData(courseArr);
                } else {
                    myAdapter.addData(courseArr);
                }
            } else if (msg.what == 102) {
                if (rcvSmart != null) {
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback as
            // well.
            return false;
        }
    });

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object objData, int pos) {
        // These extra keys match the ones CourseInfoActivity reads in initView.
        Intent intent = new Intent(this, CourseInfoActivity.class);
        intent.putExtra("courseBean", (CourseBean) objData);
        intent.putExtra("userMenu", userMenu);
        startActivity(intent);
    }

    /**
     * Assigned in initBroadcast and unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver;
}
