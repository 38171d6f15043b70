/*
 * Shows the students of one expansion class lesson in a three-column grid so the current user can
 * rate a classmate, with that user left out of the list. When the view is created it first
 * requests the lesson's rank groups into evalArr, then the student list, then sets up the views;
 * both requests run asynchronously, so their answers can arrive in either order. Tapping a student
 * opens a dialog that gets the shared rank groups and the lesson, class and menu arguments. When
 * the dialog reports a rating, the student list is reloaded through the same path as
 * pull-to-refresh.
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

import androidx.annotation.NonNull;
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
import com.cyrevel.evaluation.trees.interfance.OnEvaStarListener;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

public class ExpansionStudentClassMutualEvalFragment extends BaseFragment implements OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, OnEvaStarListener {

    @BindView(R.id.tv_select_more)
    TextView mTVSelectMore;
    @BindView(R.id.lin_select_more)
    LinearLayout mLLSelectMore;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created once by initAdapter and then reused by every refresh; the student request's success
     * handler writes into it.
     */
    public ExpansionStudentClassMutualEvalAdapter mAdapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;

    private BroadcastReceiver broadcastReceiver;
    /**
     * Rank groups for the lesson, each holding its selectable options in getRankList. It stays
     * null until the rank request succeeds with a non-empty answer, and every dialog reuses the
     * same option objects.
     */
    private ArrayList<TeacherEvalRank> evalArr;
    private ExpansionStudentClassMutualEvalDiglog evalDiglog;
    private ExpansionLessonModel courseTime;
    private ExpansionClassModel course;
    private UserMenu userMenu;

    /**
     * Puts the three models into the argument bundle under the keys that onCreate reads back, so
     * they are still there when the system re-creates the fragment.
     */
    public static ExpansionStudentClassMutualEvalFragment newInstance(ExpansionLessonModel courseTime, ExpansionClassModel course, UserMenu userMenu) {
        ExpansionStudentClassMutualEvalFragment fragment = new ExpansionStudentClassMutualEvalFragment();
        Bundle args = new Bundle();
        args.putParcelable("courseTime", courseTime);
        args.putParcelable("course", course);
        args.putParcelable("userMenu", userMenu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three fields are filled only when arguments exist, and the requests started from
        // onViewCreated read courseTime and course, so the fragment has to be created through
        // newInstance.
        if (getArguments() != null) {
            courseTime = getArguments().getParcelable("courseTime");
            course = getArguments().getParcelable("course");
            userMenu = getArguments().getParcelable("userMenu");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before any method that touches the annotated views.
        ButterKnife.bind(this, view);
        evalArrDataBind();
        // This only starts the request; its response handler fills mAdapter, which initView
        // creates on the next line.
        queryData();
        initView();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_time_eval, container, false);
    }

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
     * Returns the existing adapter when there is one, so repeated calls never replace the list or
     * drop the click listener.
     */
    private ExpansionStudentClassMutualEvalAdapter initAdapter() {
        if (mAdapter == null) {
            mAdapter = new ExpansionStudentClassMutualEvalAdapter(getContext());
            mAdapter.setOnItemClickListener(this);
        }
        return mAdapter;
    }

    /**
     * Registers a receiver that reloads the rank groups each time the "eva_option_bean_Refresh"
     * action is broadcast; the receiver is kept in broadcastReceiver.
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

        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }


    /**
     * Chooses the rank list variant from the lesson type: lessonType 2 requests "unit" and
     * lessonType 1 requests "final". It keeps only the first honor's groups, so an empty answer or
     * a failure leaves evalArr as it was.
     */
    private void evalArrDataBind() {
        String rankType = "unit";//课程类型为1时使用final评价项
        int rankTypeInt = courseTime.getLessonType();
        if (rankTypeInt == 1) {
            rankType = "final";
        }

        Call<BaseListResponseNew<TeacherEvalHonor>> evalArrCall = RetrofitRequest.getInstance().getYflNormalRetrofit().getHobbyClassExpansionRankList(rankType);

        evalArrCall.enqueue(new BaseCallback<BaseListResponseNew<TeacherEvalHonor>>(false) {
            @Override
            public void onSuccess(BaseListResponseNew<TeacherEvalHonor> teacherEvaHonorl) {
                ArrayList<TeacherEvalHonor> evaHonorList = teacherEvaHonorl.getData();
                if (evaHonorList.size() > 0) {
                    evalArr = evaHonorList.get(0).getRankList();
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }


    private void queryData() {
        // The spinner is switched on before the request and switched off in both the success and
        // failure handlers.
        swipeRefreshLayout.setRefreshing(true);
        JsonObject object = new JsonObject();
        object.addProperty("hobbyClassCode", course.getClassCode());
        object.addProperty("lessonCode", courseTime.getLessonCode());
        String paramsJson = PopParamsUtils.addPOPParams(object).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), paramsJson);
        Call<BaseListResponseNew<UserBean>> courseStudentCall = RetrofitRequest.getInstance().getYflNormalRetrofit().getStudentListByMutual(body);
        courseStudentCall.enqueue(new BaseCallback<BaseListResponseNew<UserBean>>(false) {
            @Override
            public void onSuccess(BaseListResponseNew<UserBean> studentListResult) {
                ArrayList<UserBean> studentArr = studentListResult.getData();
                //去除当前用户自己
                for (UserBean userBean : studentArr) {
                    // Students are matched by user id, and only the first match is removed. The
                    // break ends the loop straight after the removal, because carrying on with a
                    // for-each over a list that was just changed can throw
                    // ConcurrentModificationException.
                    if (userBean.getUserId().equals(getUser_Bean().getUserId())) {
                        studentArr.remove(userBean);
                        break;
                    }
                }

                swipeRefreshLayout.setRefreshing(false);
                relNoData.setVisibility(View.GONE);

                mAdapter.setData(null, studentArr);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                swipeRefreshLayout.setRefreshing(false);
                ToastUtils.show("没有查询到学生数据");
                // The adapter is not touched on failure, so the grid keeps the students it already
                // had while the empty-data panel is shown.
                relNoData.setVisibility(View.VISIBLE);

            }

        });

    }

    /**
     * Pull-to-refresh repeats only the student query; the rank groups are not requested again.
     */
    @Override
    public void onRefresh() {
        queryData();

    }

    /**
     * Each tap builds a new dialog with this fragment as its star listener, so a finished rating
     * comes back through onEvaStar.
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int position) {
        evalDiglog = new ExpansionStudentClassMutualEvalDiglog(getContext());
        evalDiglog.setOnEvaStarListener(this);
        UserBean userBean = (UserBean) object;
        // Every dialog shares these rank objects, so the picks made for an earlier student are
        // cleared first.
        if (evalArr != null) {
            for (TeacherEvalRank group : evalArr) {
                for (TeacherEvalRank option : group.getRankList()) {
                    option.setSelected(false);
                }
            }
        }
        // If the rank request has not succeeded yet, evalArr is still null and the dialog receives
        // null.
        evalDiglog.setData(evalArr, userBean, course, courseTime, userMenu);
        evalDiglog.show();

    }


    /**
     * The object and the star flag are ignored; any rating that is reported reloads the student
     * list.
     */
    @Override
    public void onEvaStar(Object obj, boolean star) {
        onRefresh();
    }


}
