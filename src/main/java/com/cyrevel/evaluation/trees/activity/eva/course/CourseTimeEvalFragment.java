/*
 * Shows the students of one lesson in a three-column grid and lets the user score one student, the
 * whole class or a multi-selection. When the view is created, it fetches the evaluation rules into
 * evalArr and the student list into the adapter. The flag canShowEvaDialog blocks evaluation until
 * the list has loaded and while a rules dialog is open. A tap opens either a star dialog (one rule
 * in scoring mode) or a rules dialog. Their callbacks then either update adapter rows in place or
 * reload the whole list from the server.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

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
import com.cyrevel.evaluation.trees.activity.eva.EvaStudentDialog;
import com.cyrevel.evaluation.trees.activity.eva.EvalStarDiglog;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseTimeBean;
import com.cyrevel.evaluation.trees.adapter.ClassStudentAdapter;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.ClassSoreBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnEvaClickDismissListener;
import com.cyrevel.evaluation.trees.interfance.OnEvaListener;
import com.cyrevel.evaluation.trees.interfance.OnEvaStarListener;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseTimeEvalFragment extends BaseFragment implements OnItemClickListener, ClassStudentAdapter.OnStudentSelectListener, SwipeRefreshLayout.OnRefreshListener, OnEvaListener, DialogInterface.OnDismissListener, OnEvaClickDismissListener, OnEvaStarListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created once in initAdapter. onStudentSelect and onEva treat row 0 of its data as the
     * whole-class entry and rows from 1 on as single students.
     */
    public ClassStudentAdapter mAdapter;
    @BindView(R.id.lin_select_more)
    LinearLayout mLLSelectMore;
    @BindView(R.id.tv_select_more)
    TextView mTVSelectMore;

    private CourseTimeBean courseTime;
    private CourseBean course;
    private UserMenu userMenu;
    private List<DimensionInfoBean> evalArr;
    /**
     * The student, or combined multi-selection bean, chosen last. onEva reads it when the rules
     * dialog switches to star scoring, because that callback does not carry the student.
     */
    private UserBean selectUserBean;
    private BroadcastReceiver broadcastReceiver;


    /**
     * Packs the lesson, course and menu as parcelables under fixed keys that onCreate reads back.
     * Later methods dereference all three without null checks, so the fragment needs these
     * arguments.
     */
    public static CourseTimeEvalFragment newInstance(CourseTimeBean courseTime, CourseBean course, UserMenu userMenu) {

        Bundle args = new Bundle();
        args.putParcelable("courseTime", courseTime);
        args.putParcelable("course", course);
        args.putParcelable("userMenu", userMenu);
        CourseTimeEvalFragment fragment = new CourseTimeEvalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseTime = getArguments().getParcelable("courseTime");
            course = getArguments().getParcelable("course");
            userMenu = getArguments().getParcelable("userMenu");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife must bind before the calls below touch the annotated views. queryData is
        // enqueued before initView creates mAdapter, so its response handler relies on initView
        // having run by the time the call returns.
        ButterKnife.bind(this, view);
        evalArrDataBind();
        queryData();
        initView();
    }



    /**
     * Starts with the empty-data view and the multi-select bar hidden; the bar is shown only
     * through mSelectedClick.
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
     * Builds the adapter only on the first call, so repeated calls keep the same instance, its
     * listeners and the level-score setting.
     */
    private ClassStudentAdapter initAdapter() {
        if (mAdapter == null) {
            mAdapter = new ClassStudentAdapter(getContext());
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnStudentSelectListener(this);
            mAdapter.setLevelScore(true);
        }
        return mAdapter;
    }

    /**
     * Registers a receiver on the host activity that re-fetches the evaluation rules whenever the
     * eva_option_bean_Refresh action is broadcast.
     */
    protected void initBroadcast() {
        //动态注册广播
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
     * 获取评价规则
     */
    private void evalArrDataBind() {

        // Requests only the first page, of up to 100 rules, for this discipline and menu.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("disciplineCode", course.getDisciplineCode());
        jsonObject.addProperty("menuCode", userMenu.getMenuCode());
        jsonObject.addProperty("pageNum", 1);
        jsonObject.addProperty("pageSize", 100);
        String json = PopParamsUtils.addPOPParams(jsonObject).toString();


        RetrofitRequest.getInstance().getYflNormalRetrofit().getEvalDimensionSchoolList(RequestBody.create(MediaType.parse("application/json"), json)).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<DimensionInfoBean>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<DimensionInfoBean>> response) {
                // Replaces evalArr as a whole. On failure nothing changes, so evalArr stays null
                // until a request succeeds, and toEva keeps triggering new fetches.
                evalArr = response.getData().getRecords();
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    private void queryData() {
        // The spinner is switched on here and switched off in both callbacks.
        swipeRefreshLayout.setRefreshing(true);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("disciplineCode", course.getDisciplineCode());
        jsonObject.addProperty("menuCode", userMenu.getMenuCode());
        jsonObject.addProperty("classCode", course.getClassCode());
        jsonObject.addProperty("classType", course.getClassType());
        jsonObject.addProperty("lessonCode", courseTime.getLessonCode());
        String json = PopParamsUtils.addPOPParams(jsonObject).toString();

        RetrofitRequest.getInstance().getYflNormalRetrofit().getStudentsByClassCode(RequestBody.create(MediaType.parse("application/json"), json)).enqueue(new BaseCallback<BaseResponseNew<ClassSoreBean>>() {
            @Override
            public void onSuccess(BaseResponseNew<ClassSoreBean> response) {
                ClassSoreBean data = response.getData();
                swipeRefreshLayout.setRefreshing(false);
                relNoData.setVisibility(View.GONE);
                // The student list from the response becomes the grid rows. A successful load then
                // reopens the evaluation gate.
                mAdapter.setData(null, data.getStudentList());
                mAdapter.notifyDataSetChanged();
                canShowEvaDialog = true;
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed load closes the gate, so taps on stale rows are refused until a reload
                // succeeds.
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

    @OnClick(R.id.lin_select_more)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin_select_more) {
            // The first tap only switches the adapter into selection mode. A tap in selection mode
            // starts a group evaluation with position -1, which onEva later handles as a
            // multi-select update. The combined bean is built twice: once for toEva, and once kept
            // in selectUserBean for the star-scoring path.
            if (mAdapter.isSelectType()) {
                if (!TextUtils.isEmpty(mAdapter.getSelectIds())) {
                    toEva(DataTransUtils.getMoreStudentBean(mAdapter.getSelectInfos(), mAdapter.getSelectIds(), mAdapter.getData()), -1);
                    selectUserBean = DataTransUtils.getMoreStudentBean(mAdapter.getSelectInfos(), mAdapter.getSelectIds(), mAdapter.getData());
                } else {
                    ToastUtils.show("请先选择学生");
                }
            } else {
                mAdapter.setSelectType(true);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the bar and puts every row into selection mode; cancelClick undoes both.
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

    @Override
    public void onStudentSelect(HashMap<Integer, UserBean> mSelectHashMap) {
        // Key 0 is the whole-class row and is not counted. For example, selected keys 0, 3 and 5
        // give size 3 minus 1, so the text reads 开始评价(2). If only key 0 is selected, the count is
        // 0 but the map is not empty, so the count text is still shown.
        int selectCount = 0;
        if (mSelectHashMap != null) {
            UserBean userBean = mSelectHashMap.get(0);
            selectCount = mSelectHashMap.size();
            if (userBean != null) {
                selectCount = selectCount - 1;
            }
        }

        if (mSelectHashMap == null || mSelectHashMap.size() == 0) {
            mTVSelectMore.setText("请先选择学生");
        } else {
            mTVSelectMore.setText("开始评价(" + selectCount + ")");
        }
    }


    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object bean, int pos) {
        // A course with isGraduated 1 is read-only. Otherwise the tapped bean and its grid
        // position go to toEva, where position 0 is the whole-class row.
        if (course.getIsGraduated() == 1) {
            ToastUtils.show("课程已结束");
        } else {
            UserBean userBean = (UserBean) bean;
            selectUserBean = userBean;
            toEva(userBean, pos);
        }
    }

    /**
     * Gate for opening dialogs. It is true after a successful student load and after any dialog
     * dismissal, and false after a failed load and while the rules dialog is showing.
     */
    private boolean canShowEvaDialog;

    /**
     * 跳转到评价
     *
     * @param userBean
     * @param pos
     */
    private void toEva(UserBean userBean, int pos) {
        // Cleared first, so a refused or retried tap leaves no stale ids behind for onEva.
        this.studentIdsForUpdate = null;
        if (canShowEvaDialog) {
            // Rules are not loaded yet, so this starts another fetch and asks the user to try
            // again instead of waiting.
            if (evalArr == null) {
                evalArrDataBind();
                ToastUtils.show("点击太快了,请稍候再试");
                return;
            }
            if (evalArr.size() == 1 && userMenu.getEvalMode() == 1) {//评分模式只有一项规则时
                toEvaStar(userBean, evalArr.get(0));
            } else {//多项模式
                // Closing the gate stops a second tap from opening another rules dialog on top;
                // onDismiss reopens it.
                canShowEvaDialog = false;
                if (evaStudentDialog == null) {
                    evaStudentDialog = new EvaStudentDialog(getContext());
                    evaStudentDialog.setOnEvaListener(this);
                    evaStudentDialog.setOnDismissListener(this);
                    evaStudentDialog.setOnClickDismissListener(this);
                }

                // onEva reads this id string after the dialog reports back. For a multi-selection,
                // it is treated as a comma-separated list of ids.
                this.studentIdsForUpdate = userBean.getUserId();
                ClassBean classBean = new ClassBean();
                classBean.setClassCode(course.getClassCode());
                classBean.setClassName(course.getClassName());
                classBean.setClassType(course.getClassType());
                classBean.setDisciplineCode(course.getDisciplineCode());
                classBean.setDisciplineName(course.getDisciplineName());
                classBean.setLessonCode(courseTime.getLessonCode());
                evaStudentDialog.setData(classBean, userBean, evalArr, userMenu, pos);
                evaStudentDialog.show();
            }
        } else {
            ToastUtils.show("点击太快了,请稍候再试");
        }
    }


    /**
     * The current star dialog. toEvaStar creates a new one on each call, and onEvaStar releases
     * it.
     */
    private EvalStarDiglog evalStarDiglog;

    /**
     * 进行评星
     *
     * @param userBean
     */
    private void toEvaStar(UserBean userBean, DimensionInfoBean evaBean) {
        // Unlike the rules dialog, a fresh star dialog is built per call and does not close the
        // gate. It shares this fragment's onDismiss, so closing it still reopens the gate.
        evalStarDiglog = new EvalStarDiglog(getContext());
        evalStarDiglog.setOnEvaStarListener(this);
        evalStarDiglog.setOnDismissListener(this);

        this.studentIdsForUpdate = userBean.getUserId();
        ClassBean classBean = new ClassBean();
        classBean.setClassCode(course.getClassCode());
        classBean.setClassName(course.getClassName());
        classBean.setClassType(course.getClassType());
        classBean.setDisciplineCode(course.getDisciplineCode());
        classBean.setDisciplineName(course.getDisciplineName());
        classBean.setLessonCode(courseTime.getLessonCode());
        evalStarDiglog.setData(evaBean, userBean, classBean, userMenu);
        evalStarDiglog.show();
    }


    private EvaStudentDialog evaStudentDialog;
    private String studentIdsForUpdate;//更新studentIds选中的学生条目评价

    @Override
    public void onEva(Object bean, boolean isPraise, int pos) {
        // pos -999 means the rules dialog chose a rule to score by stars. Here bean is that
        // DimensionInfoBean, and the student comes from selectUserBean.
        if (pos == -999) {//开始评分评价
            canShowEvaDialog = true;
            if (evaStudentDialog != null) {
                evaStudentDialog.dismiss();
            }
            toEvaStar(selectUserBean, (DimensionInfoBean) bean);
        } else {
            if (evaStudentDialog != null) {
                evaStudentDialog.dismiss();
            }

            // In this branch bean is the boxed row position and pos is the amount passed to
            // updateScore.
            int itemPos = (int) bean;
            //多项评价,更新adapter
            List<UserBean> data = mAdapter.getData();
            if (itemPos == 0) {//选中全班
                // The class row receives the total for all students. For example, 31 rows (class
                // row plus 30 students) with pos 2 give the class row 60 and each student row 2.
                mAdapter.getData().get(itemPos).updateScore(isPraise, (data.size() - 1) * pos);
                for (int i = 1; i < data.size(); i++) {
                    data.get(i).updateScore(isPraise, pos);
                }
                mAdapter.notifyDataSetChanged();
            } else if (itemPos > 0) {//选中具体学生
                // The class row and the chosen student each receive pos, and only those two rows
                // are redrawn.
                data.get(0).updateScore(isPraise, pos);//全班一起修改
                mAdapter.notifyItemChanged(0);
                mAdapter.getData().get(itemPos).updateScore(isPraise, pos);
                mAdapter.notifyItemChanged(itemPos);
            } else if (itemPos == -1) {
                //多选评价
                if (!TextUtils.isEmpty(studentIdsForUpdate)) {
                    // Wrapping the list in commas makes each lookup match whole ids only. For
                    // example, ids 17,9 become ,17,9,, which contains ,9, and ,17, but not ,7,.
                    // Each matched student also adds pos to the class row, so two matches add it
                    // twice.
                    String studentIds = "," + studentIdsForUpdate + ",";
                    if (!TextUtils.isEmpty(studentIdsForUpdate) && data != null && data.size() > 0) {
                        UserBean userBean = mAdapter.getData().get(0);//必须更新
                        for (int i = 1; i < data.size(); i++) {
                            UserBean studentItemBean = data.get(i);
                            if (studentIds.contains("," + studentItemBean.getUserId() + ",")) {
                                studentItemBean.updateScore(isPraise, pos);
                                userBean.updateScore(isPraise, pos);//因为全班会修改，与选中数量无关
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both dialogs use this listener. Any dismissal reopens the gate and discards the rules
        // dialog, so the next toEva builds a new one and registers its listeners again.
        canShowEvaDialog = true;
        if (evaStudentDialog != null) {
            evaStudentDialog.cancel();
            evaStudentDialog = null;
        }
    }

    @Override
    public void onEvaClickDismiss() {
        // Closes the rules dialog when it asks to be dismissed from inside. Resetting the gate and
        // the reference is left to onDismiss.
        if (evaStudentDialog != null) {
            evaStudentDialog.dismiss();
        }
    }


    @Override
    public void onEvaStar(Object bean, boolean isPraise) {
        // After a star rating the rows are not updated locally. Instead the dialog is released and
        // the whole student list is reloaded from the server.
        if (evalStarDiglog != null) {
            evalStarDiglog.cancel();
            evalStarDiglog = null;
        }
        queryData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; onViewCreated binds the returned view with
        // ButterKnife.
        return inflater.inflate(R.layout.fragment_course_time_eval, container, false);
    }
}
