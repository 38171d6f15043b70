/*
 * Lists the student expansion classes of one school year in a paged, pull-to-refresh RecyclerView
 * and opens a class's detail screen on tap. onCreate sets up the views and starts a first query
 * with the default year while getCurrentSemester fetches the real one; that reply sets the year,
 * loads the year list for the picker and queries again from page 1. Every query reply is stored in
 * courseArr and posted to the handler, which stops the refresh indicators and either replaces the
 * list (page 1) or appends to it. The year picker and a registered "courseEnd" broadcast both
 * reload through autoRefresh.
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

/**
 * The activity itself is the refresh, load-more and item-click listener registered in initView.
 */
public class ExpansionStudentClassListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {

    @BindView(com.cyrevel.evaluation.trees.R.id.selectView)
    RelativeLayout selectView;
    @BindView(com.cyrevel.evaluation.trees.R.id.yearLab)
    TextView yearLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.rcv_smart)
    SmartRefreshLayout rcvSmart;
    @BindView(R.id.action_bar_title)
    TextView navtitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.recycler_view)
    RecyclerView recyclerView;
    private BroadcastReceiver broadcastReceiver;
    private UserMenu userMenu;
    /**
     * 1-based page of the next request: onRefresh resets it to 1, onLoadMore raises it, and a
     * failed load-more lowers it again.
     */
    private int pageNum = 1;
    private ExpansionClassListAdapter myAdapter;
    /**
     * Holds only the records of the latest reply, not the whole list shown.
     */
    private ArrayList<ExpansionClassModel> courseArr = new ArrayList<>();
    /**
     * schoolTerm is not changed anywhere in this class; schoolYear keeps 2021 until the
     * current-semester reply replaces it.
     */
    private int schoolTerm = 1;
    private int schoolYear = 2021;
    /**
     * Years offered by the picker; it stays empty, and so does the picker, until getSchoolList
     * answers.
     */
    private ArrayList<Integer> schoolYearArr = new ArrayList<>();
    private int isSuper = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_course_list);
        ButterKnife.bind(this);
        initView();
        // queryData's reply reaches myAdapter, which initView creates first; this first query uses
        // the default year.
        queryData();
        initBroadcast();
    }

    protected void initBroadcast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("courseEnd")) {
                    // autoRefresh runs onRefresh, so the list reloads from page 1.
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
        // Pairs with the registration in initBroadcast so the receiver does not outlive the
        // activity.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    private void initView() {
        ImageView view = findViewById(com.cyrevel.evaluation.trees.R.id.back_img);
        view.setImageResource(ViewUtils.backImage());
        userMenu = getIntent().getParcelableExtra("user_menu");
        int isSuperTip = getIntent().getIntExtra("isSuper", 0);
        // Any nonzero isSuper extra is treated as 1.
        if (isSuperTip == 0) {
            isSuper = 0;
        } else {
            isSuper = 1;
        }
        // For the super administrator the back button shows a settings icon, and onViewClicked
        // opens SettingActivity instead of finishing.
        if (isSuper == 1) {
            //超管登录
            view.setImageResource(com.cyrevel.evaluation.trees.R.drawable.icon_set_brown);
        }

        yearLab.setText(schoolYear + "学年");
        yearLab.setTextColor(ViewUtils.getThemeParseColor());
        ViewUtils.setViewBorder(selectView, ViewUtils.getThemeColorString(), 2, 6.0F);

        getCurrentSemester();
        yearLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    }

    private void getCurrentSemester() {
        RetrofitRequest.getInstance().getYflNormalRetrofit().getCurrentSemester().enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew data) {
                // The reply data is an untyped map whose numbers arrive as Double; the value is
                // rounded up and cast, so 2023.0 becomes 2023.
                Map resultMap = (Map) data.getData();
                Double schoolYear = (Double) resultMap.get("schoolYear");
                ExpansionStudentClassListActivity.this.schoolYear = (int) Math.ceil(schoolYear);
                yearLab.setText(ExpansionStudentClassListActivity.this.schoolYear + "学年");
                // The year list is loaded only once the current year is known; pageNum is reset so
                // the handler replaces rather than appends this query's rows.
                getSchoolList();
                pageNum = 1;
                queryData();

            }


            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    private void getSchoolList() {
        RetrofitRequest.getInstance().getYflNormalRetrofit().getSchoolYear().enqueue(new BaseCallback<BaseListResponse<HealthYear>>() {
            @Override
            public void onSuccess(BaseListResponse<HealthYear> data) {
                // Each reply appends to schoolYearArr without clearing it, keeping the server's
                // order.
                for (HealthYear year : data.getData()) {
                    schoolYearArr.add(Integer.valueOf(year.getSchoolYear()));
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    private void selectYearClick() {
        ArrayList list = new ArrayList<>();

        for (Integer year : schoolYearArr) {
            // Each year becomes a label and code pair, e.g. 2023 becomes "2023学年" with code
            // "2023"; the picker callback parses the code back to an int.
            list.add(new ItemBean(year + "学年", year + ""));
        }

        BottomListSelectDialog dialog = new BottomListSelectDialog(this, list, new BottomListSelectDialog.OnItemClickListener() {
            @Override
            public void onBottomMenuItemClick(ItemBeanInt item) {
                //选择学年
                schoolYear = Integer.valueOf(item.getCode());
                yearLab.setText(schoolYear + "学年");
                // Reloads page 1 for the chosen year through onRefresh.
                rcvSmart.autoRefresh();
            }
        });
        dialog.setTitle("选择学年");
        dialog.setCancelButtonShow(true);
        dialog.show();
    }

    @OnClick(com.cyrevel.evaluation.trees.R.id.back_img)
    public void onViewClicked() {
        if (isSuper == 1) {
            startActivity(new Intent(this, SettingActivity.class));
        } else {
            finish();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advance before querying; onFailed rolls it back so the next load-more asks for the same
        // page.
        pageNum = pageNum + 1;
        queryData();
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        queryData();
    }


    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object o, int position) {
        // The adapter passes the tapped ExpansionClassModel as o; it is forwarded together with
        // the user menu.
        Intent intent = new Intent(this, EvaluateClassInfoActivity.class);
        intent.putExtra("courseBean", (ExpansionClassModel) o);
        intent.putExtra("userMenu", userMenu);
        startActivity(intent);
    }

    /**
     * 查询数据
     */
    private void queryData() {
        JsonObject mParams = new JsonObject();
        mParams.addProperty("schoolYear", schoolYear);
        mParams.addProperty("schoolTerm", schoolTerm);
        mParams.addProperty("pageNum", pageNum);
        // Page size is fixed at 100; the JSON goes through PopParamsUtils.addPOPParams before
        // being sent as an application/json body.
        mParams.addProperty("pageSize", 100);
        String jsonString = PopParamsUtils.addPOPParams(mParams).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getStudentHobbyClassList(RequestBody.create(MediaType.parse("application/json"), jsonString)).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<ExpansionClassModel>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<ExpansionClassModel>> data) {
                // Only this page's records are kept; the handler decides whether they replace or
                // extend the list.
                courseArr = data.getData().getRecords();
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Page 1 is never lowered, so after a failed refresh the next refresh asks for
                // page 1 again.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                // Message 103 matches no branch in the handler, so a failure only stops the
                // indicators.
                handler.sendEmptyMessage(103);
            }
        });
    }

    /**
     * Created without a Looper argument while the activity is constructed, so messages are handled
     * on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Both indicators are stopped on each message, whichever one started the request.
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            if (msg.what == 101) {
                // pageNum 1 replaces the list and any later page appends, e.g. the reply for
                // pageNum 3 is added after the rows of pages 1 and 2.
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
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
}
