/*
 * Shows a teacher the growth-record catalogs for one class and opens a per-catalog student list
 * when one is tapped. onCreate binds the views and calls initView, which reads the "app" and
 * "ClassBean" extras and sets up the list. initView then requests the current term label and the
 * catalog list, after which onCreate styles the title bar and registers a receiver. dataBind
 * reloads the catalogs from three places: initial setup, a "refreshGrowupList" broadcast, and an
 * activity result with code 99. The catalogArr field carries each catalog's open flag across
 * reloads, and the adapter holds that same list instance.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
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
import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.AppProjectBean;
import com.cyrevel.evaluation.trees.bean.CatalogBean;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Registers itself as the adapter's item click listener, so row taps arrive in
 * onRecyclerItemClick.
 */
public class TeacherGrowupEditListActivity extends BaseActivity implements OnItemClickListener {


    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.view_line)
    View view_line;
    @BindView(com.cyrevel.evaluation.trees.R.id.yearLab)
    TextView yearLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.myInfoStatusLab)
    ImageView myInfoStatusLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.lin_title)
    RelativeLayout lin_title;
    @BindView(com.cyrevel.evaluation.trees.R.id.recycler_view)
    RecyclerView rcvEvaList;
    private AppProjectBean app;
    private TeacherGrowupEditListAdapter adapter;

    /**
     * Starts empty, so the first dataBind finds no earlier open flags to copy.
     */
    private ArrayList<CatalogBean> catalogArr = new ArrayList<>();
    private ClassBean classBean;
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_term_group_edit_list);
        ButterKnife.bind(this);

        // initView must run before anything that uses app or classBean, because it is where both
        // extras are read; its two requests are asynchronous, so the title styling below runs
        // before either answers.
        initView();
        actionBarTitle.setText("填写成长手册");
        actionBarTitle.setTextColor(Color.parseColor("#ffffff"));
        ivBack.setImageResource(com.cyrevel.evaluation.trees.R.drawable.icon_back_white);
        view_line.setVisibility(View.GONE);
        lin_title.setBackgroundColor(Color.parseColor("#00000000"));
        myInfoStatusLab.setVisibility(View.GONE);
        initBroadcast();
    }

    /**
     * The receiver stays registered from onCreate until onDestroy, so a matching broadcast reloads
     * the catalogs even while another screen is on top of this one.
     */
    protected void initBroadcast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                if (action.equals("refreshGrowupList")) {
                    dataBind();
                }
            }
        };
        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshGrowupList");
        // Pairs with the unregisterReceiver call in onDestroy; registering without that would leak
        // the receiver with the activity.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregistering a receiver that is not registered throws, so the call is guarded and the
        // field cleared afterwards.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroy();
    }


    /**
     * The back text and the back icon both just close this screen.
     */
    @OnClick({com.cyrevel.evaluation.trees.R.id.tv_back, R.id.iv_back})
    public void onViewClicked(View view) {
        finish();
    }

    private void initView() {
        // dataBind dereferences app and classBean without checks, so the launching screen must
        // supply both extras.
        app = getIntent().getParcelableExtra("app");
        classBean = getIntent().getParcelableExtra("ClassBean");
        rcvEvaList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeacherGrowupEditListAdapter(this);
        rcvEvaList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        getCurrentSemester();
        dataBind();
    }

    private void getCurrentSemester() {
        RetrofitRequest.getInstance().getYflNormalRetrofit().getCurrentSemester()
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew response) {

                        // Numbers in this untyped data map arrive as double, hence the cast and
                        // rounding: a schoolYear of 3.0 becomes the text "3", not "3.0". The label
                        // is that text, a fixed suffix, then the term name.
                        Map<String, Object> data = (Map<String, Object>) response.getData();
                        double schoolYear = (double) data.get("schoolYear");
                        String schoolYearString = "" + (int) Math.round(schoolYear);
                        String schoolTermName = (String) data.get("schoolTermName");
                        yearLab.setText(schoolYearString + "学年" + schoolTermName);
                    }

                    // A failed request leaves the year label as laid out.
                    @Override
                    public void onFailed(int code, String message) {
                    }
                });
    }

    private void dataBind() {
        // The body carries the user type, the class's discipline code and grade, and the app code,
        // then passes through PopParamsUtils before being posted as JSON.
        JsonObject object = new JsonObject();
        object.addProperty("userType", getUser_Bean().getUserType());
        object.addProperty("disciplineCode", classBean.getDisciplineCode());
        object.addProperty("grade", classBean.getGrade());
        object.addProperty("appCode", app.getAppCode());

        String params = PopParamsUtils.addPOPParams(object).toString();
        RetrofitRequest.getInstance().getGrowthRetrofitService().getEvalCatalogInfoList(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseListResponseNew<CatalogBean>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<CatalogBean> response) {
                        ArrayList<CatalogBean> arrayList = response.getData();
                        // Copies the open flag from the previous list onto catalogs with the same
                        // code, so a reload keeps what was expanded: if old A was open and the new
                        // list holds A and B, the new A becomes open while B keeps the server's
                        // value.
                        for (CatalogBean catalog : arrayList) {
                            for (CatalogBean oldCatalog : catalogArr) {
                                if (catalog.getCatalogCode().equals(oldCatalog.getCatalogCode())) {
                                    catalog.setIsOpen(oldCatalog.getIsOpen());
                                }
                            }
                        }
                        // The adapter keeps this same list object, so catalogArr and the displayed
                        // rows stay one list.
                        catalogArr = arrayList;
                        adapter.setNewData(catalogArr);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 99 triggers a reload; any other result, including a cancel, leaves the
        // list as it is.
        if (resultCode == 99) {
            dataBind();
        }
    }


    @Override
    public void onRecyclerItemClick(final RecyclerView.Adapter adapter, Object object, int pos) {
        // isLook 0 makes the student list load evaluation data and open edit screens rather than
        // the view-only web page.
        Intent intent = new Intent(this, TeacherGrowupStudentListActivity.class);
        intent.putExtra("CatalogBean", (CatalogBean) object);
        intent.putExtra("ClassBean", classBean);
        intent.putExtra("isLook", 0);
        startActivity(intent);

    }


}
