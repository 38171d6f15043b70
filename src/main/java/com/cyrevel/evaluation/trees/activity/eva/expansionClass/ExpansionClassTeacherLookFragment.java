/*
 * Read-only counterpart of the rating screen for one expansion-class lesson. It loads the same
 * student list into a three-column grid and, on a tap, opens a detail dialog for that student with
 * the class and lesson. The lesson type picks the dialog: ExpansionClassLookAllDiglog for type 2
 * and ExpansionClassLookDiglog for any other type. Setup runs in a fixed order: arguments are read
 * in onCreate, then the views are bound, rank options and the student list are fetched, and the
 * grid is built. Pull-to-refresh reloads the list.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExpansionClassTeacherLookFragment extends BaseFragment implements OnItemClickListener, SwipeRefreshLayout.OnRefreshListener{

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
     * newInstance must be given a non-null lesson, because queryData, evalArrDataBind and the item
     * tap read it without a check.
     */
    @Nullable
    private ExpansionLessonModel courseTime;
    private ExpansionClassModel course;
    private UserMenu userMenu;
    /**
     * Filled from the first honor entry of the rank-list response; it stays null if that request
     * fails or returns nothing.
     */
    private ArrayList<TeacherEvalRank> evalArr;
    public ExpansionClassLookStudentAdapter mAdapter;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Each tap creates a new dialog and stores it here, replacing the reference to the previous
     * one.
     */
    private ExpansionClassLookDiglog lookDiglog;
    private ExpansionClassLookAllDiglog allDiglog;

    /**
     * Stores the three models as arguments under the keys that onCreate reads back.
     */
    public static ExpansionClassTeacherLookFragment newInstance(ExpansionLessonModel model, ExpansionClassModel course, UserMenu userMenu) {
        ExpansionClassTeacherLookFragment fragment = new ExpansionClassTeacherLookFragment();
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
     * Views are bound before the fetches, because queryData sets the refresh indicator on a bound
     * view.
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
     * Nothing on this screen shows the select bar, so it stays hidden.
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
     * Created once; only item taps are registered, because this screen has no selection listener.
     */
    private ExpansionClassLookStudentAdapter initAdapter() {
        if (mAdapter == null) {
            mAdapter = new ExpansionClassLookStudentAdapter(getContext());
            mAdapter.setOnItemClickListener(this);
        }
        return mAdapter;
    }

    /**
     * Fetches the rank options again whenever the eva_option_bean_Refresh action is broadcast to
     * the activity.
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
     * Lesson type 1 requests the final list and any other value requests the unit list. Only the
     * first group's rank list is kept.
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
     * Same request as the rating screen. A failure only stops the spinner and shows a toast and
     * the empty-state view; no gate flag is involved.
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
                    }

                    @Override
                    public void onFailed(int errorType, String message) {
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

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object data, int position) {
        UserBean userBean = (UserBean) data;
        // Every lesson type except 2 gets the single detail dialog; type 2 gets the combined one.
        // Both receive the activity, the student, the class and the lesson.
        if (courseTime.getLessonType() != 2) {
            lookDiglog = new ExpansionClassLookDiglog(getContext());
            lookDiglog.setData(getActivity(), userBean, course, courseTime);
            lookDiglog.show();
        } else {
            allDiglog = new ExpansionClassLookAllDiglog(getContext());
            allDiglog.setData(getActivity(), userBean, course, courseTime);
            allDiglog.show();
        }
    }
}
