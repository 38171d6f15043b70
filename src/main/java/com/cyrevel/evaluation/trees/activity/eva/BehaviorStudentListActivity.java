/*
 * Shows a class's students as a three-column grid and lets the user score one student, the
 * whole-class row or a picked set through dialogs. onCreate reads the class and menu extras and
 * builds the grid. It then sends two requests: one loads the evaluation dimensions into evalArr,
 * the other loads the student list into the adapter. A tap, or a confirmed multi-select, goes
 * through toEva, which picks the compact or the full dialog by menu type and closes a gate flag
 * until a dialog is dismissed or the list reloads. Scores that come back in onEva are either
 * patched into the adapter rows in place or, for the daily-no-repeat menu and star ratings,
 * fetched again from the server.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lornevik.utils.DataTransUtils;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.group.ClassGroupFragment;
import com.cyrevel.evaluation.trees.adapter.ClassStudentAdapter;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.ClassMainBean;
import com.cyrevel.evaluation.trees.bean.ClassSoreBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnEvaClickDismissListener;
import com.cyrevel.evaluation.trees.interfance.OnEvaListener;
import com.cyrevel.evaluation.trees.interfance.OnEvaStarListener;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as its own listener for the adapter, all three dialogs, pull-to-refresh and the toolbar
 * buttons, so callbacks from any of them act on the shared fields below.
 */
public class BehaviorStudentListActivity extends BaseActivity
        implements OnItemClickListener, ClassStudentAdapter.OnStudentSelectListener, OnEvaListener,
        DialogInterface.OnDismissListener, OnEvaClickDismissListener,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnEvaStarListener {

    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tv_menu)
    TextView mTVMenu;
    @BindView(R.id.iv_select_more)
    ImageView mIVSelectMore;
    @BindView(R.id.tv_select_more)
    TextView mTVSelectMore;
    @BindView(R.id.lin_select_more)
    LinearLayout mLLSelectMore;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initBroadcast, then unregistered and nulled in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver;
    private ClassBean classBean;
    private ClassStudentAdapter mAdapter;
    private EvaStudentDialog evaStudentDialog;
    private EvaStudentMinDialog evaStudentMinDialog;
    private EvalStarDiglog evalStarDiglog;
    /**
     * Student, or the combined bean from multi-select, that was last tapped; onEva passes it to
     * the star dialog when a -999 score arrives.
     */
    private UserBean selectUserBean;
    /**
     * Evaluation dimensions from evalArrDataBind; null until the first request succeeds, and
     * passed as is to every scoring dialog and to the dimension editor.
     */
    private List<DimensionInfoBean> evalArr;
    private UserMenu userMenu;
    /**
     * Gate against opening a second scoring dialog: toEva clears it, and onDismiss, the -999 star
     * route in onEva and a successful student load set it again. A failed load leaves it false, so
     * taps only show a toast until a later load succeeds.
     */
    private boolean canShowEvaDialog = true;
    /**
     * User id of the bean last sent to a dialog; the multi-select branch of onEva matches grid
     * rows against it as a comma-separated id list.
     */
    private String studentIdsForUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eva_behavior);
        ButterKnife.bind(this);
        // Extras must be read before initView and initData, because both dereference classBean and
        // userMenu without null checks.
        getExtra();
        initView();
        initData();
        initBroadcast();
    }

    /**
     * Reloads evalArr whenever the "eva_option_bean_Refresh" action is sent while this activity is
     * alive.
     */
    protected void initBroadcast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("eva_option_bean_Refresh")) {
                    evalArrDataBind();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("eva_option_bean_Refresh");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroy();
    }

    private void getExtra() {
        userMenu = getIntent().getParcelableExtra("user_menu");
        classBean = getIntent().getParcelableExtra("class_bean");
    }

    private void initData() {
        evalArrDataBind();
        queryData();
    }

    private void initView() {
        relNoData.setVisibility(View.GONE);
        tvNoData.setText("没有学生");
        ivMenu.setVisibility(View.VISIBLE);
        ivMenu.setOnClickListener(this);
        mTVMenu.setText("小组");
        mTVMenu.setOnClickListener(this);
        // The title is set here from the extra and set again after each successful load.
        actionBarTitle.setText(classBean.getFullClassName());
        swipeRefreshLayout.setColorSchemeColors(DataTransUtils.getSchemeColors());
        swipeRefreshLayout.setOnRefreshListener(this);
        initAdapter();
        // Three columns; elsewhere in this class, index 0 of the adapter data is treated as the
        // whole-class row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the adapter once and sends item taps and selection changes back to this activity;
     * later calls return the same instance.
     */
    private ClassStudentAdapter initAdapter() {
        if (mAdapter == null) {
            mAdapter = new ClassStudentAdapter(this);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnStudentSelectListener(this);
        }
        return mAdapter;
    }

    @Override
    public void onStudentSelect(HashMap<Integer, UserBean> mSelectHashMap) {
        // Counts the picked students for the button label, leaving out any entry under key 0.
        // Example: keys {0, 3, 5} give a size of 3 and a label count of 2.
        int count;
        if (mSelectHashMap != null) {
            UserBean bean = mSelectHashMap.get(0);
            count = mSelectHashMap.size();
            if (bean != null) {
                count = count - 1;
            }
        } else {
            count = 0;
        }
        // The style switch tests the raw map size, so a map that holds only key 0 still gets the
        // themed button, with a count of 0.
        if (mSelectHashMap != null && mSelectHashMap.size() != 0) {
            mLLSelectMore.setBackgroundResource(R.drawable.click_style_bg_theme);
            mTVSelectMore.setText("开始评价(" + count + ")");
            mTVSelectMore.setTextColor(getResources().getColor(R.color.white));
        } else {
            mTVSelectMore.setText("请选择多人");
            mLLSelectMore.setBackgroundResource(R.drawable.click_style_bg_white);
            mTVSelectMore.setTextColor(getResources().getColor(R.color.textColorMain));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only Back, first closes an open scoring dialog and is consumed.
        if (evaStudentDialog != null && evaStudentDialog.isShowing()) {
            evaStudentDialog.dismiss();
            return true;
        }
        if (evaStudentMinDialog != null && evaStudentMinDialog.isShowing()) {
            evaStudentMinDialog.dismiss();
            return true;
        }
        // tvBack is visible only in multi-select mode, so clicking it runs the tv_back branch of
        // onViewClicked.
        if (keyCode == KeyEvent.KEYCODE_BACK && tvBack.getVisibility() == View.VISIBLE) {         //多选模式下返回键退出多选
            tvBack.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, final int pos) {
        UserBean userBean = (UserBean) object;
        toEva(userBean, pos);
        // Stored after toEva so that the -999 star route in onEva knows which student to rate; it
        // is set even when the gate refuses the dialog.
        selectUserBean = userBean;
    }

    private void toEva(UserBean studentBean, int pos) {
        // Cleared first, so a refused tap leaves no stale ids for the multi-select branch of
        // onEva.
        studentIdsForUpdate = null;
        if (canShowEvaDialog) {
            // The daily-no-repeat menu uses the compact EvaStudentMinDialog and every other menu
            // type uses EvaStudentDialog. Both are built lazily with this activity as listener and
            // are dropped in onDismiss, so each opening after a dismiss builds a new dialog.
            if (userMenu.getMenuType().equals("daily-no-repeat")) {
                canShowEvaDialog = false;
                if (evaStudentMinDialog == null) {
                    evaStudentMinDialog = new EvaStudentMinDialog(BehaviorStudentListActivity.this);
                    evaStudentMinDialog.setOnEvaListener(BehaviorStudentListActivity.this);
                    evaStudentMinDialog.setOnDismissListener(BehaviorStudentListActivity.this);
                    evaStudentMinDialog.setOnClickDismissListener(BehaviorStudentListActivity.this);
                }
                studentIdsForUpdate = studentBean.getUserId();
                evaStudentMinDialog.setData(classBean, studentBean, evalArr, userMenu, pos);
                evaStudentMinDialog.show();
            } else {
                canShowEvaDialog = false;
                if (evaStudentDialog == null) {
                    evaStudentDialog = new EvaStudentDialog(BehaviorStudentListActivity.this);
                    evaStudentDialog.setOnEvaListener(this);
                    evaStudentDialog.setOnDismissListener(this);
                    evaStudentDialog.setOnClickDismissListener(this);
                }
                studentIdsForUpdate = studentBean.getUserId();
                evaStudentDialog.setData(classBean, studentBean, evalArr, userMenu, pos);
                evaStudentDialog.show();
            }
        } else {
            // Reached while a dialog is already open, or after a failed student load.
            ToastUtils.show("点击太快了,请稍候再试");
        }
    }

    private void toEvaStar(UserBean studentBean, DimensionInfoBean evaBean) {
        // Built fresh each time; its dismiss also runs onDismiss, which sets the gate again.
        evalStarDiglog = new EvalStarDiglog(BehaviorStudentListActivity.this);
        evalStarDiglog.setOnEvaStarListener(this);
        evalStarDiglog.setOnDismissListener(this);
        studentIdsForUpdate = studentBean.getUserId();
        evalStarDiglog.setData(evaBean, studentBean, classBean, userMenu);
        evalStarDiglog.show();
    }

    @Override
    public void onEva(Object object, boolean isClick, int score) {
        // A score of -999 means object is a DimensionInfoBean. Instead of scoring, both scoring
        // dialogs close and the star dialog opens for selectUserBean with that dimension.
        if (score == -999) {
            canShowEvaDialog = true;
            if (evaStudentDialog != null) {
                evaStudentDialog.dismiss();
            }
            if (evaStudentMinDialog != null) {
                evaStudentMinDialog.dismiss();
            }
            DimensionInfoBean evaBean = (DimensionInfoBean) object;
            toEvaStar(selectUserBean, evaBean);
        } else {
            if (evaStudentDialog != null) {
                evaStudentDialog.dismiss();
            }
            if (evaStudentMinDialog != null) {
                evaStudentMinDialog.dismiss();
            }
            if (userMenu.getMenuType().equals("daily-no-repeat")) {  //每日一次刷新数据,其余更新数据
                queryData();
            } else {
                // object is cast to a grid position: 0 scores the whole-class row, a positive
                // index scores one student, and -1 scores a multi-select set sent from
                // onViewClicked.
                int pos = (int) object;
                List<UserBean> allList = mAdapter.getData();
                // Whole-class scoring: row 0 gains score times the number of student rows, and
                // each student gains score. Example: 31 rows and a score of 2 give row 0 +60 and
                // each of the 30 students +2.
                if (pos == 0) {
                    UserBean groupBean = mAdapter.getData().get(pos);
                    groupBean.updateScore(isClick, score * (allList.size() - 1));
                    for (int i = 1; i < allList.size(); i++) {
                        UserBean bean = allList.get(i);
                        bean.updateScore(isClick, score);
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (pos > 0) {
                    UserBean groupBean = allList.get(0);
                    groupBean.updateScore(isClick, score);
                    mAdapter.notifyItemChanged(0);
                    UserBean personBean = mAdapter.getData().get(pos);
                    personBean.updateScore(isClick, score);
                    mAdapter.notifyItemChanged(pos);
                } else if (pos == -1 && !TextUtils.isEmpty(studentIdsForUpdate)) {
                    String studentIds = "," + studentIdsForUpdate + ",";
                    if (!TextUtils.isEmpty(studentIdsForUpdate)) {
                        if (allList != null && allList.size() > 0) {
                            UserBean groupBean = mAdapter.getData().get(0);
                            for (int i = 1; i < allList.size(); i++) {
                                UserBean bean = allList.get(i);
                                if (studentIds.contains("," + bean.getUserId() + ",")) {
                                    bean.updateScore(isClick, score);
                                    groupBean.updateScore(isClick, score);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Shared by all three dialogs. Both scoring dialogs are cancelled and dropped so that the
        // next toEva builds new ones; the star dialog is cleaned up in onEvaStar instead.
        canShowEvaDialog = true;
        if (evaStudentDialog != null) {
            evaStudentDialog.cancel();
            evaStudentDialog = null;
        }
        if (evaStudentMinDialog != null) {
            evaStudentMinDialog.cancel();
            evaStudentMinDialog = null;
        }
    }

    @Override
    public void onEvaClickDismiss() {
        if (evaStudentDialog != null) {
            evaStudentDialog.dismiss();
        }
        if (evaStudentMinDialog != null) {
            evaStudentMinDialog.dismiss();
        }
    }

    @OnClick({R.id.lin_select_more, R.id.iv_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_select_more:
                // The first tap enters multi-select mode; later taps start a group evaluation if
                // anything is picked.
                if (mAdapter.isSelectType()) {
                    if (!TextUtils.isEmpty(mAdapter.getSelectIds())) {         // 开始评价
                        // The picked rows are combined into one bean by
                        // DataTransUtils.getMoreStudentBean and sent with position -1, which onEva
                        // routes to its id-matching branch.
                        toEva(DataTransUtils.getMoreStudentBean(mAdapter.getSelectInfos(), mAdapter.getSelectIds(), mAdapter.getData()), -1);
                        selectUserBean = DataTransUtils.getMoreStudentBean(mAdapter.getSelectInfos(), mAdapter.getSelectIds(), mAdapter.getData());
                    } else {
                        ToastUtils.show("请先选择学生");
                    }
                } else {
                    mIVSelectMore.setVisibility(View.GONE);
                    mAdapter.setSelectType(true);
                    mAdapter.notifyDataSetChanged();
                    tvBack.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.GONE);
                    mTVSelectMore.setText("请先选择多个学生");
                }
                break;
            case R.id.tv_back:
                // Leaving multi-select restores the single-tap toolbar and the neutral button
                // style, matching the empty-selection look in onStudentSelect.
                mAdapter.setSelectType(false);
                mAdapter.notifyDataSetChanged();
                tvBack.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                mIVSelectMore.setVisibility(View.VISIBLE);
                mTVSelectMore.setText("点评多人");
                mLLSelectMore.setBackgroundResource(R.drawable.click_style_bg_white);
                mTVSelectMore.setTextColor(getResources().getColor(R.color.textColorMain));
                break;
        }
    }

    /**
     * Requests the first page of up to 100 dimensions for this discipline and menu; grade is sent
     * only when it is nonzero. A failure is ignored and leaves evalArr as it was.
     */
    private void evalArrDataBind() {
        JsonObject params = new JsonObject();
        params.addProperty("disciplineCode", classBean.getDisciplineCode());
        if (classBean.getGrade() != 0) {
            params.addProperty("grade", classBean.getGrade());
        }
        params.addProperty("menuCode", userMenu.getMenuCode());
        params.addProperty("pageNum", 1);
        params.addProperty("pageSize", 100);
        // Common parameters are merged in by PopParamsUtils before the JSON is sent as the request
        // body.
        JsonObject paramsPost = PopParamsUtils.addPOPParams(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), paramsPost.toString());
        RetrofitRequest.getInstance().getYflNormalRetrofit().getEvalDimensionCustomList(requestBody)
                .enqueue(new BaseCallback<BaseListResponseNew<DimensionInfoBean>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<DimensionInfoBean> response) {
                        evalArr = response.getData();
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }

    /**
     * Reloads the student grid; the spinner shown here is stopped in both callbacks.
     */
    private void queryData() {
        swipeRefreshLayout.setRefreshing(true);
        JsonObject params = new JsonObject();
        params.addProperty("disciplineCode", classBean.getDisciplineCode());
        params.addProperty("menuCode", userMenu.getMenuCode());
        params.addProperty("classCode", classBean.getClassCode());
        params.addProperty("classType", classBean.getClassType());
        JsonObject paramsPost = PopParamsUtils.addPOPParams(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), paramsPost.toString());
        RetrofitRequest.getInstance().getYflNormalRetrofit().getStudentsByClassCode(requestBody)
                .enqueue(new BaseCallback<BaseResponseNew<ClassSoreBean>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<ClassSoreBean> response) {
                        ClassSoreBean data = response.getData();
                        swipeRefreshLayout.setRefreshing(false);

                        actionBarTitle.setText(classBean.getFullClassName());
                        // Replaces all rows with the server list, so locally patched scores give
                        // way to server values.
                        mAdapter.setData(classBean, data.getStudentList());
                        mAdapter.notifyDataSetChanged();
                        relNoData.setVisibility(View.GONE);
                        canShowEvaDialog = true;
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Closing the gate on failure blocks scoring on a grid that did not load
                        // until a reload succeeds.
                        canShowEvaDialog = false;
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtils.show("没有查询到学生数据");
                        relNoData.setVisibility(View.VISIBLE);

                    }
                });
    }

    @Override
    public void onRefresh() {
        queryData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu: {
                // Two actions, keyed by code: "eval" opens the record screen and "manage" opens
                // the dimension editor.
                List<ItemBeanInt> list = new ArrayList<>();
                list.add(new ItemBean("评价记录", "eval"));
                list.add(new ItemBean("评价维度", "manage"));
                BottomListSelectDialog bottomListSelectDialog = new BottomListSelectDialog(this, list, new BottomListSelectDialog.OnItemClickListener() {
                    @Override
                    public void onBottomMenuItemClick(ItemBeanInt item) {
                        if (item.getCode().equals("eval")) {
                            showRecord();
                        } else if (item.getCode().equals("manage")) {
                            manageEval();
                        }
                    }


                });
                bottomListSelectDialog.setCancelButtonShow(true);
                bottomListSelectDialog.show();
            }
            break;
            case R.id.tv_menu: {
                // The class's groups take the student grid's place; a second tap shows the grid again.
                if (getSupportFragmentManager().findFragmentById(R.id.lin) == null) {
                    // The group fragment is added only when the container is empty, which happens
                    // on the first tap; later taps only switch visibility.
                    getSupportFragmentManager().beginTransaction().add(R.id.lin, ClassGroupFragment.newFragment(new ClassMainBean(classBean), null)).commit();
                }
                boolean showGroups = lin.getVisibility() != View.VISIBLE;
                lin.setVisibility(showGroups ? View.VISIBLE : View.GONE);
                swipeRefreshLayout.setVisibility(showGroups ? View.GONE : View.VISIBLE);
                mTVMenu.setText(showGroups ? "学生" : "小组");
            }
            break;
        }
    }

    /**
     * Passes the current dimensions to the editor; the cast requires evalArr to be an ArrayList or
     * null.
     */
    public void manageEval() {
        Intent intent = new Intent(this, EditEvaOptionActivity.class);
        intent.putExtra("class_bean", classBean);
        intent.putExtra("user_menu", userMenu);
        intent.putParcelableArrayListExtra("eva_bean", (ArrayList<? extends Parcelable>) evalArr);
        startActivity(intent);
    }

    public void showRecord() {
        // Passes request code 1001 along with the menu and class.
        EvaRecordForRevertActivity.Companion.openActivity(this, userMenu, classBean, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns RESULT_OK triggers a full reload of the grid.
        if (RESULT_OK == resultCode) {
            queryData();
        }
    }

    @Override
    public void onEvaStar(Object object, boolean result) {
        if (evalStarDiglog != null) {
            evalStarDiglog.cancel();
            evalStarDiglog = null;
        }
        queryData();

    }
}
