/*
 * Class picker for patrol evaluation. It loads the teacher's grades and classes and shows them
 * through GradeByClassAdapter, and it may add an extension class to each grade. It also loads the
 * lesson timetable to preselect the current period, and the user can change that period in a
 * bottom dialog. Two requests run at the same time: the class list and the extension check. They
 * share gradeBeanList, showExClass and allClassLoaded, and every redraw goes through handler
 * message 101 to postUiHandler. Tapping a class opens EvalTeacherActivity with the class, the menu
 * and the chosen period code.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.play.R;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.EvaStudentDialog;
import com.cyrevel.evaluation.trees.adapter.GradeByClassAdapter;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.bean.LessonTimeModel;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.manager.MediaResTool;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 巡课：选择班级
 */

public class EvalTeacherSelectClassActivity extends BaseActivity implements GradeByClassAdapter.OnClassClickListener{

    /**
     * Adapter for the grouped class list; it gets its data only in postUiHandler.
     */
    private GradeByClassAdapter gradeByClassAdapter;
    /**
     * Starts as the stored user's grade list and is replaced by each successful class-list reply,
     * so what gets redrawn depends on which reply came last.
     */
    private ArrayList<GradeBean> gradeBeanList = new ArrayList<>();

    private MediaResTool mediaManger;

    private UserBean userBean;
    private ClassBean selectClass;
    /**
     * Menu entry from the intent extra "user_menu"; it supplies the title and is passed on to the
     * next screen.
     */
    private UserMenu userMenu;
    private String filePath;
    @BindView(R.id.ivBack)ImageView ivBack;
    @BindView(R.id.tv_menu)TextView tvMenu;
    @BindView(R.id.rcvBase)RecyclerView rcvBase;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)ImageView ivMenu;
    @BindView(R.id.action_bar_title)TextView actionBarTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)TextView tvBack;
    @BindView(com.cyrevel.evaluation.trees.R.id.view_line)View viewLine;
    @BindView(com.cyrevel.evaluation.trees.R.id.dayLab)TextView dayLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.dayView)LinearLayout dayView;
    @BindView(com.cyrevel.evaluation.trees.R.id.dayBtn)LinearLayout dayBtn;
    private EvaStudentDialog evaStudentDialog;
    /**
     * Code of the chosen lesson period. It stays null until the timetable matches the current time
     * or the user picks a period, and it is sent as the "selectDay" extra even when null.
     */
    private String selectDay;
    private List<DimensionInfoBean> evalArr;

    private boolean praise; //是否是表扬，
    private DimensionInfoBean selectEval;//评价维度
    private String studentIdsForUpdate;
    /**
     * Replaced by the timetable reply; the period picker offers whatever this holds when it is
     * tapped.
     */
    private ArrayList<LessonTimeModel> lessonTimeList = new ArrayList<>();
    private boolean canShowEvaDialog=true;
    /**
     * Set once the extension request returns a non-empty list; queryAllClass reads it to decide
     * whether to append an extension class to each grade.
     */
    private boolean showExClass=false;//显示拓展
    /**
     * Set only after a non-empty class list arrives; the extension callback uses it to tell
     * whether it must refetch classes.
     */
    private boolean allClassLoaded=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_select_evalteacher_rcv);
        // Views must be bound before initView, because initView sets text and listeners on them
        // right away.
        ButterKnife.bind(this);
        initView();
    }

    private void getExtra() {
        // initView calls methods on both of these, so the stored user and the "user_menu" extra
        // must be present.
        userBean = ShareUtils.getUserBean();
        userMenu = getIntent().getParcelableExtra("user_menu");
    }

    private void initView() {
        getExtra();
        // Shown only if message 101 is posted before the class list returns, for example when the
        // extension reply comes first.
        gradeBeanList = userBean.getGradeBeanList();
        actionBarTitle.setText( userMenu.getMenuName());
        gradeByClassAdapter = new GradeByClassAdapter(this);

        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(gradeByClassAdapter);
        gradeByClassAdapter.setOnClassClickListener(this);

        // These two replies can arrive in either order. If extension comes first, it redraws this
        // stored list, and the later class reply appends the extension classes. If classes come
        // first, they show without extension, and the extension reply then calls queryAllClass
        // again, which appends them.
        queryAllClass();
        queryExpansionClass();
        // Only a second-level "em-ckPatrol" entry under the "evaluation_mobile" menu sets the
        // flag; it changes the label text, while the click always opens EvalTeacherRecordActivity.
        ArrayList<UserMenu> menuList = MyApp.myApp.getUserBean().getMenuInfoList();
        boolean hasTeaPermission=false;
        for (UserMenu userMenu : menuList) {
            if(userMenu.getMenuCode().equals("evaluation_mobile")){
                final ArrayList<UserMenu> secondMenu = userMenu.getMenuInfoList();
                for (UserMenu  menu: secondMenu) {
                    //巡课审核页面
                    if(menu.getMenuCode().equals("em-ckPatrol")){
                        hasTeaPermission=true;
                    }
                    if(menu.getMenuCode().equals("em-evPatrol")){
                    }
                }
            }
        }
        tvMenu.setVisibility(View.VISIBLE);
        if(hasTeaPermission){
            tvMenu.setText("巡课审核");
        }
        else{
            tvMenu.setText("巡课记录");
        }
        // The period selector stays hidden until the timetable returns at least one period.
        dayView.setVisibility(View.GONE);
        getSysSchoolTimetableList();
        dayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lessonTimeList == null) {
                    return;
                }
                ArrayList<ItemBeanInt> list = new ArrayList<>();
                // LessonTimeModel items are copied into an ItemBeanInt list because that is the
                // type the dialog accepts.
                list.addAll(lessonTimeList);
                BottomListSelectDialog dialog = new BottomListSelectDialog(EvalTeacherSelectClassActivity.this, list, new BottomListSelectDialog.OnItemClickListener() {
                    @Override
                    public void onBottomMenuItemClick(ItemBeanInt itemBean) {
                        // A manual pick overrides the period chosen automatically from the current
                        // time.
                        dayLab.setText(itemBean.getItemTitle());
                        selectDay = itemBean.getCode();
                    }
                });
                dialog.setCancelButtonShow(true);
                dialog.setTitle("选择课时");
                dialog.show();
            }
        });
    }

    @Override
    protected void postUiHandler(Message msg) {
        // Message 101 is posted by both class-related callbacks, and it pushes whatever
        // gradeBeanList holds at that moment into the adapter.
        switch (msg.what) {
            case 101:
                if (gradeBeanList != null) {
                    gradeByClassAdapter.setNewData(gradeBeanList);
                }
                break;

        }
    }

    @OnClick({R.id.ivBack, R.id.tv_menu})
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        } else if (view.getId() == R.id.tv_menu) {
            startActivity(new Intent(this, EvalTeacherRecordActivity.class));
        }
    }
    private void getSysSchoolTimetableList() {
        RetrofitRequest.getInstance().getNormalRetrofit().getSysSchoolTimetableList().enqueue(new BaseCallback<BaseListResponseNew<LessonTimeModel>>() {
            @Override
            public void onSuccess(BaseListResponseNew<LessonTimeModel> lessonTimeModelBaseListResponseNew) {
                lessonTimeList = lessonTimeModelBaseListResponseNew.getData();
                // The reply data is used without a null check, so a null list would throw here.
                if (lessonTimeList.size() > 0) {
                    dayView.setVisibility(View.VISIBLE);
                    for (LessonTimeModel model : lessonTimeList) {
                        String startTime = model.getStartTime();
                        String endTime = model.getEndTime();
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        Date dt1 = null;
                        try {
                            dt1 = sdf.parse(startTime);
                            Date dt2 = sdf.parse(endTime);
                            // The current time is formatted to HH:mm and parsed back so that all
                            // three dates share the same base day and only the time of day is
                            // compared.
                            Date currentDate = sdf.parse(sdf.format(new Date()));
                            boolean startedBefore = dt1.before(currentDate);
                            boolean endsAfter = dt2.after(currentDate);
                            // Both checks are strict. For a period from 08:00 to 08:45, a time of
                            // 08:30 selects it, but exactly 08:00 or 08:45 does not. There is no
                            // break, so if periods overlap the last match wins, and if nothing
                            // matches selectDay stays as it was.
                            if (startedBefore && endsAfter) {
                                dayLab.setText(model.getItemTitle());
                                selectDay = model.getCode();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            // On failure the selector stays hidden and selectDay stays null.
            @Override
            public void onFailed(int errorCode, String errorMessage) {

            }
        });
    }
    /**
     * 获取被拓展班级
     */
    private void queryExpansionClass(){
        RetrofitRequest.getInstance().getNormalRetrofit().getAllClassExpansionList().enqueue(new BaseCallback<BaseListResponseNew<GradeBean>>(this.toString(), false) {
            @Override
            public void onSuccess(BaseListResponseNew<GradeBean> baseResponseNew) {
                // Only whether this list is empty matters; the returned grades are not stored or
                // shown.
                ArrayList<GradeBean> tempGradeBeans= baseResponseNew.getData();
                if(tempGradeBeans==null||tempGradeBeans.size()==0)return;
                showExClass=true;
                // If the class list has already arrived it is fetched again so the extension
                // classes get added; otherwise this only redraws the current list.
                if (allClassLoaded) {
                    queryAllClass();
                    return;
                }
                activityHandler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {

            }
        });
    }
    /**
     * 查询
     */
    private void queryAllClass() {
        RetrofitRequest.getInstance().getNormalRetrofit().getAllClassListByTeacher().enqueue(new BaseCallback<BaseListResponseNew<GradeBean>>(this.toString()) {
            @Override
            public void onSuccess(BaseListResponseNew<GradeBean> baseResponseNew) {
                // The list is assigned before the empty check. An empty reply therefore replaces
                // the stored list without a redraw and leaves allClassLoaded false.
                gradeBeanList = baseResponseNew.getData();
                if (gradeBeanList == null || gradeBeanList.size() == 0) {
                    return;
                }
                allClassLoaded = true;
                if(showExClass){
                    // Each grade gets one class named 拓展班 with code y_tzk, carrying that grade's
                    // grade and name. Because every reply is a new list, a refetch does not add it
                    // twice. getClassList must not be null.
                    for(GradeBean gradeBean:gradeBeanList){
                        ArrayList<ClassBean> tempClassBeanList=gradeBean.getClassList();
                        ClassBean classBean=new ClassBean();
                        classBean.setClassName("拓展班");
                        classBean.setClassCode("y_tzk");
                        classBean.setGrade(gradeBean.getGrade());
                        classBean.setGradeName(gradeBean.getGradeName());
                        tempClassBeanList.add(classBean);
                        gradeBean.setClassList(tempClassBeanList);
                    }
                }
                activityHandler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // The toast is the only reaction to failure; the list keeps its earlier contents.
                ToastUtils.show("获取班级信息失败，请稍后重试");
            }
        });
    }

    /**
     * 查询
     */
    private void queryClass() {
        RetrofitRequest.getInstance().getNormalRetrofit().getClassListByTeacher(ShareUtils.getUserBean().getUserId(), ShareUtils.getUserBean().getUserType()).enqueue(new BaseCallback<BaseListResponseNew<GradeBean>>(this.toString(), false) {
            @Override
            public void onSuccess(BaseListResponseNew<GradeBean> baseResponseNew) {
                gradeBeanList = baseResponseNew.getData();
                if (gradeBeanList == null || gradeBeanList.size() == 0) {
                    return;
                }
                activityHandler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                ToastUtils.show("获取班级信息失败，请稍后重试");
            }
        });
    }
    @Override
    public void classClickItem(ClassBean classBean) {
        // selectDay may still be null here if no period matched and none was picked.
        Intent intent = new Intent(this, EvalTeacherActivity.class);
        intent.putExtra("class_bean", classBean);
        intent.putExtra("user_menu", userMenu);
        intent.putExtra("selectDay",selectDay);
        startActivity(intent);
    }

}
