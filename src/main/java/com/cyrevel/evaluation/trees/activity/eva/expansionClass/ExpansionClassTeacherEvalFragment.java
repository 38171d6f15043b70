/*
 * Shows the students of one expansion-class lesson in a three-column grid and lets a teacher rate
 * one student, or several picked in select mode, through an ExpansionClassEvalDiglog. When the
 * view is created it fetches the rank options for the lesson type into evalArr and the student
 * list into the adapter. A dialog may open only after the list has loaded, and canShowEvaDialog
 * tracks that. The dialog reports back through onEva, which changes scores in the adapter rows
 * locally, or through onEvaStar, which reloads the list. Row 0 of the adapter data also takes
 * every score change made to the other rows.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lornevik.utils.DataTransUtils;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionLessonModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalHonor;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalRank;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnEvaClickDismissListener;
import com.cyrevel.evaluation.trees.interfance.OnEvaListener;
import com.cyrevel.evaluation.trees.interfance.OnEvaStarListener;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExpansionClassTeacherEvalFragment extends BaseFragment implements OnItemClickListener, ExpansionClassEvalStudentAdapter.OnStudentSelectListener, SwipeRefreshLayout.OnRefreshListener, OnEvaListener, DialogInterface.OnDismissListener, OnEvaClickDismissListener, OnEvaStarListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lin_select_more)
    LinearLayout mLLSelectMore;
    @BindView(R.id.tv_select_more)
    TextView mTVSelectMore;
    /**
     * newInstance must be given a non-null lesson, because evalArrDataBind and queryData read it
     * without a check.
     */
    @Nullable
    private ExpansionLessonModel courseTime;
    private ExpansionClassModel course;
    private UserMenu userMenu;
    /**
     * Rank option groups taken from the first honor entry of the rank-list response. It stays null
     * until that request returns a non-empty list, and every dialog opened afterwards gets these
     * same objects.
     */
    private ArrayList<TeacherEvalRank> evalArr;
    public ExpansionClassEvalStudentAdapter mAdapter;
    private BroadcastReceiver broadcastReceiver;
    private ExpansionClassEvalDiglog evalDiglog;
    /**
     * Gate for opening the dialog. It is set true after the student list loads or a dialog is
     * dismissed, and false after a failed load; when it is false, toEva shows a toast instead of
     * the dialog.
     */
    private boolean canShowEvaDialog;
    /**
     * Id string of the student or students last handed to the dialog; the multi-select branch of
     * onEva matches rows against it.
     */
    private String studentIdsForUpdate;
    /**
     * The student last tapped, or the combined bean built from a multi-selection; the dialog and
     * the -999 reopen in onEva both read this field.
     */
    private UserBean selectUserBean;


    /**
     * Stores the three models as arguments under the keys that onCreate reads back, so they
     * survive fragment recreation.
     */
    public static ExpansionClassTeacherEvalFragment newInstance(ExpansionLessonModel model, ExpansionClassModel course, UserMenu userMenu) {
        ExpansionClassTeacherEvalFragment fragment = new ExpansionClassTeacherEvalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("courseTime", model);
        bundle.putParcelable("course", course);
        bundle.putParcelable("userMenu", userMenu);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseTime = getArguments().getParcelable("courseTime");
            course = getArguments().getParcelable("course");
            userMenu = getArguments().getParcelable("userMenu");

        }
    }

    /**
     * Binding has to run first, because queryData and initView both use the bound views.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        evalArrDataBind();
        queryData();
        initView();

    }

    /**
     * The select bar starts hidden; mSelectedClick shows it.
     */
    private void initView() {
        relNoData.setVisibility(View.GONE);
        swipeRefreshLayout.setColorSchemeColors(DataTransUtils.getSchemeColors());
        swipeRefreshLayout.setOnRefreshListener(this);
        initAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(mAdapter);
        mLLSelectMore.setVisibility(View.GONE);
        mLLSelectMore.setBackgroundColor(ViewUtils.getThemeParseColor());
        mTVSelectMore.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Creates the adapter once and registers this fragment for item taps and selection changes;
     * later calls return the same instance.
     */
    private ExpansionClassEvalStudentAdapter initAdapter() {
        if (mAdapter == null) {
            mAdapter = new ExpansionClassEvalStudentAdapter(getContext());
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnStudentSelectListener(this);
        }
        return mAdapter;
    }

    /**
     * Registers a receiver on the activity that fetches the rank options again whenever the
     * eva_option_bean_Refresh action is broadcast.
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
        android.content.IntentFilter intentFilter = new android.content.IntentFilter();
        intentFilter.addAction("eva_option_bean_Refresh");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);

    }

    /**
     * Lesson type 1 asks for the final rank list and any other value asks for the unit list. Only
     * the rank list of the first returned group is kept, and a failure or an empty result leaves
     * evalArr unchanged.
     */
    private void evalArrDataBind() {
        String lessonType = "unit";
        if (courseTime.getLessonType() == 1) {
            lessonType = "final";
        }
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getHobbyClassExpansionRankList(lessonType)
                .enqueue(new BaseCallback<BaseListResponseNew<TeacherEvalHonor>>(false) {
                    @Override
                    public void onSuccess(BaseListResponseNew<TeacherEvalHonor> listResponse) {
                        ArrayList<TeacherEvalHonor> data = listResponse.getData();
                        if (data.size() > 0)
                            evalArr = data.get(0).getRankList();
                    }

                    @Override
                    public void onFailed(int errorType, String message) {

                    }
                });
    }

    /**
     * Posts the class code and lesson code, plus the fields PopParamsUtils adds, as a JSON body.
     * On success the adapter data is replaced and the dialog gate opens; on failure the gate
     * closes and a toast and the empty-state view are shown.
     */
    private void queryData() {
        swipeRefreshLayout.setRefreshing(true);
        JsonObject params = new JsonObject();
        params.addProperty("hobbyClassCode", course.getClassCode());
        params.addProperty("lessonCode", courseTime.getLessonCode());
        String data = PopParamsUtils.addPOPParams(params).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getStudentListByTeacher(RequestBody.create(MediaType.parse("application/json"), data))
                .enqueue(new BaseCallback<BaseListResponseNew<UserBean>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<UserBean> listResponse) {
                        ArrayList<UserBean> data = listResponse.getData();
                        swipeRefreshLayout.setRefreshing(false);
                        relNoData.setVisibility(View.GONE);
                        mAdapter.setData(null, data);
                        mAdapter.notifyDataSetChanged();
                        ExpansionClassTeacherEvalFragment.this.canShowEvaDialog = true;
                    }

                    @Override
                    public void onFailed(int errorType, String message) {
                        ExpansionClassTeacherEvalFragment.this.canShowEvaDialog = false;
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_time_eval, container, false);
    }

    /**
     * The first tap puts the adapter into select mode. A tap in select mode with at least one id
     * selected builds one combined bean and opens the dialog with position -1; with no selection
     * it asks the user to choose students.
     */
    @OnClick({R.id.lin_select_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_select_more:
                if (mAdapter.isSelectType()) {
                    if (!TextUtils.isEmpty(mAdapter.getSelectIds())) {
                        selectUserBean = DataTransUtils.getMoreStudentBean(mAdapter.getSelectInfos(), mAdapter.getSelectIds(), mAdapter.getData());
                        toEva(selectUserBean, -1);
                    } else {
                        ToastUtils.show("请先选择学生");
                    }
                } else {
                    mAdapter.setSelectType(true);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Public hooks for the host to enter or leave select mode; leaving also hides the bar.
     */
    public void mSelectedClick() {
        mLLSelectMore.setVisibility(View.VISIBLE);
        mAdapter.setSelectType(true);
        mAdapter.notifyDataSetChanged();
    }

    public void cancelClick() {
        mLLSelectMore.setVisibility(View.GONE);
        mAdapter.setSelectType(false);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * The entry under key 0 is not counted as a student, so a map with keys 0, 3 and 5 shows a
     * count of 2. A null or empty map shows the prompt instead.
     */
    @Override
    public void onStudentSelect(HashMap<Integer, UserBean> mSelectHashMap) {
        int number = 0;
        if (null != mSelectHashMap) {
            UserBean mAllUserBean = mSelectHashMap.get(0);
            number = mSelectHashMap.size();
            if (null != mAllUserBean) {
                number = number - 1;
            }
        }
        if (null != mSelectHashMap && mSelectHashMap.size() != 0) {
            mTVSelectMore.setText("开始评价(" + number + ")");
        } else {
            mTVSelectMore.setText("请先选择学生");
        }
    }

    /**
     * A single tap rates the tapped student directly.
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object data, int position) {
        selectUserBean = (UserBean) data;
        toEva(selectUserBean, position);
    }

    private void toEva(UserBean selectUserBean, int position) {
        // Cleared first so that ids from an earlier dialog are not kept when the gate blocks this
        // one.
        studentIdsForUpdate = null;
        if (canShowEvaDialog) {
            toEvaStar(selectUserBean, evalArr);
        } else {
            ToastUtils.show("点击太快了,请稍候再试");
        }
    }

    private void toEvaStar(UserBean userBean, ArrayList<TeacherEvalRank> options) {
        evalDiglog = new ExpansionClassEvalDiglog(getContext());
        evalDiglog.setOnEvaStarListener(this);
        evalDiglog.setOnDismissListener(this);
        studentIdsForUpdate = userBean.getUserId();
        // Every dialog shares these rank objects, so the picks made for an earlier student are
        // cleared first.
        if (options != null) {
            for (TeacherEvalRank group : options) {
                for (TeacherEvalRank option : group.getRankList()) {
                    option.setSelected(false);
                }
            }
        }
        evalDiglog.setData(options, selectUserBean, course, courseTime, userMenu);
        evalDiglog.show();
    }

    /**
     * Callback from the dialog. A num of -999 only reopens the gate and shows a new dialog for the
     * same student. Any other value closes the dialog and adds or subtracts num on rows chosen by
     * bean, which is cast to an int row position.
     */
    @Override
    public void onEva(Object bean, boolean isAdd, int num) {
        if (num == -999) {
            canShowEvaDialog = true;
            if (evalDiglog != null) {
                evalDiglog.dismiss();
            }
            toEvaStar(selectUserBean, evalArr);
        } else {
            if (evalDiglog != null) {
                evalDiglog.dismiss();
            }
            int position = (int) bean;
            List<UserBean> dates = mAdapter.getData();
            // For position 0, each of the other rows changes by num and row 0 changes by their
            // total. With five rows and num 2, rows 1 to 4 each gain 2 and row 0 gains 8.
            if (position == 0) {
                mAdapter.getData().get(position).updateScore(isAdd, (dates.size() - 1) * num);
                for (int i = 1; i < dates.size(); i++) {
                    UserBean userBean = dates.get(i);
                    userBean.updateScore(isAdd, num);
                }
                mAdapter.notifyDataSetChanged();
            } else if (position > 0) {
                dates.get(0).updateScore(isAdd, num);
                mAdapter.notifyItemChanged(0);
                mAdapter.getData().get(position).updateScore(isAdd, num);
                mAdapter.notifyItemChanged(position);
            } else if (position == -1 && !TextUtils.isEmpty(studentIdsForUpdate)) {
                String studentIds = "," + studentIdsForUpdate + ",";
                if (!TextUtils.isEmpty(studentIdsForUpdate) && dates != null && dates.size() > 0) {
                    UserBean userBean0 = mAdapter.getData().get(0);
                    for (int i = 0; i < dates.size(); i++) {
                        UserBean userBean = dates.get(i);
                        if (studentIds.contains("" + userBean.getUserId())) {
                            userBean.updateScore(isAdd, num);
                            userBean0.updateScore(isAdd, num);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Reopens the gate and drops the dialog reference, so later calls to onEva or
     * onEvaClickDismiss no longer touch that dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        canShowEvaDialog = true;
        if (evalDiglog != null) {
            evalDiglog.cancel();
            evalDiglog = null;
        }
    }

    @Override
    public void onEvaClickDismiss() {
        if (evalDiglog != null) {
            evalDiglog.dismiss();
        }
    }

    /**
     * Closes the dialog and reloads the whole list from the server instead of changing rows
     * locally.
     */
    @Override
    public void onEvaStar(Object bean, boolean isAdd) {
        if (evalDiglog != null) {
            evalDiglog.cancel();
            evalDiglog = null;
        }
        queryData();
    }
}
