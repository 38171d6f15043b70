/*
 * Lists the teacher's classes under natural-class and expansion-class tabs and lets the user
 * evaluate a class by tapping it. Two requests fill the two class lists, and each posts message
 * 101, which rebuilds the tabs and refills the adapter. A tap either opens ClassRemarkActivity or
 * fetches the evaluation dimensions for the menu type and then opens a group or student dialog.
 * Picking a dimension leads to a level dialog, or to a method list (direct, remark, camera, album)
 * whose paths end in evalSubmit. selectClass, selectEval and praise carry the user's choice across
 * these asynchronous steps.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.lornevik.utils.ToastUtils;
import com.lornevik.widget.baseview.TabLayoutNew;
import com.lornevik.widget.utils.Mp3PlayTool;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.EvaClassGroupDialog;
import com.cyrevel.evaluation.trees.activity.eva.EvaRecordForRevertActivity;
import com.cyrevel.evaluation.trees.activity.eva.EvaStudentDialog;
import com.cyrevel.evaluation.trees.adapter.GradeByClassAdapter;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoGroupBean;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.dialog.EvaSuccessDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseListResponse;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnEvaClickDismissListener;
import com.cyrevel.evaluation.trees.interfance.OnEvaListener;
import com.cyrevel.evaluation.trees.manager.MediaResTool;
import com.cyrevel.evaluation.trees.manager.QiNiuManger;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The activity is its own listener for class taps, dimension picks, dialog dismissal and media
 * results, so the whole evaluation flow is driven by callbacks on this one instance.
 */
public class ClassRemarkSelectActivity extends BaseActivity implements GradeByClassAdapter.OnClassClickListener, OnEvaListener, OnEvaClickDismissListener, DialogInterface.OnDismissListener, MediaResTool.OnGetMediaResListener {
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
    ImageView ivMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.view_line)
    View viewLine;
    @BindView(com.cyrevel.evaluation.trees.R.id.tab_List)
    TabLayoutNew tabList;
    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;

    /**
     * Receives the list in gradeBeanList and reports taps back through classClickItem.
     */
    private GradeByClassAdapter gradeByClassAdapter;
    private UserBean userBean;
    /**
     * The list currently on screen. It always points at gradeList or gradeExpansionList once a 101
     * message has been handled, so it is never a copy of them.
     */
    private ArrayList<GradeBean> gradeBeanList = new ArrayList<>();
    private UserMenu userMenu;
    /**
     * Natural classes from queryAllClass; the reference is replaced on every response, including
     * empty ones.
     */
    private ArrayList<GradeBean> gradeList = new ArrayList<>();
    private ArrayList<GradeBean> gradeExpansionList = new ArrayList<>();//拓展

    private ClassBean selectClass;//选取的班级
    private DimensionInfoBean selectEval;//选取的评价
    private EvaClassGroupDialog classGroupDialog;//班级评级
    private EvaStudentDialog evaStudentDialog;//学生评级
    /**
     * Click guard: cleared when a dimension dialog is shown and set again only in onDismiss, so a
     * second tap before the dialog closes shows a toast instead.
     */
    private boolean canShowEvaDialog = true;//是否显示dialog

    private EvaSuccessDialog mEvaSuccessDialog;
    /**
     * Copied from onEva so that evalSubmit, which may run much later after an upload or a remark
     * dialog, still knows whether the evaluation is good or bad.
     */
    private boolean praise;
    BroadcastReceiver broadcastReceiver;

    private List<DimensionInfoBean> evalArr;//学生评级内容
    private List<DimensionInfoGroupBean> evalGroupArr;//班级评级内容
    private String studentIdsForUpdate;


    /**
     * Created once in onEva and kept, because onActivityResult must forward camera and album
     * results to the same instance that started them.
     */
    private MediaResTool mediaManger;
    private String filePath;
    private EvalClassRemakeDialog remakeDialog;
    private EvalClassLevelDialog evalClassLevelDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initView, which writes to the bound title, menu and
        // list views.
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_select_class_rcv);
        ButterKnife.bind(this);
        initView();
        // The receiver is registered after the first load so a later broadcast can reload both
        // lists.
        initBroadcast();
    }

    protected void initBroadcast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any component that saves a class evaluation can send this action to make this
                // screen reload both class lists.
                if (intent.getAction().equals("refreshClassEvalList")) {
                    queryAllClass();
                    queryExpansionClass();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshClassEvalList");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        if (broadcastReceiver != null) {
            // Setting the field to null keeps a second onDestroy pass from unregistering the same
            // receiver twice.
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Preconditions for initView: a stored user must exist and the starting intent must carry a
     * "user_menu" parcelable, because both are dereferenced right away.
     */
    private void getExtra() {
        userBean = ShareUtils.getUserBean();
        userMenu = getIntent().getParcelableExtra("user_menu");
    }

    private void initView() {
        getExtra();
        // This starting list is never pushed to the adapter here; the screen stays empty until one
        // of the two queries below posts message 101.
        gradeBeanList = userBean.getGradeBeanList();
        actionBarTitle.setText(userMenu.getMenuName());
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText("评价记录");
        // The menu text opens the evaluation record screen through onClick.
        gradeByClassAdapter = new GradeByClassAdapter(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(gradeByClassAdapter);
        gradeByClassAdapter.setOnClassClickListener(this);


        queryAllClass();
        queryExpansionClass();
    }


    /**
     * Called from the tab listener: type 1 shows natural classes and any other value shows
     * expansion classes.
     */
    private void dataBind() {
        if (classInfoType == 1) {
            gradeBeanList = gradeList;
        } else {
            gradeBeanList = gradeExpansionList;
        }
        gradeByClassAdapter.setNewData(gradeBeanList);
    }

    /**
     * 1 means natural classes and 2 means expansion classes; the tab listener sets it from
     * infoTypeArr.
     */
    private int classInfoType = 1;

    /**
     * Rebuilds the tab bar from scratch on every 101 message. Only non-empty lists get a tab,
     * natural classes first, and infoTypeArr maps each tab position to its type. Example: both
     * lists filled gives tabs [自然班, 拓展班] with infoTypeArr [1, 2]; only expansion classes gives one
     * tab at position 0 mapped to 2.
     */
    private void tagViewInit() {
        List<Integer> infoTypeArr;
        tabList.setShowSp(true);
        tabList.removeAllViews();
        infoTypeArr = new ArrayList<>();
        if (gradeList.size() > 0) {
            tabList.addView("自然班", false);
            infoTypeArr.add(1);
            gradeBeanList = gradeList;
            gradeByClassAdapter.setNewData(gradeBeanList);
        }
        if (gradeExpansionList.size() > 0) {
            tabList.addView("拓展班", false);
            infoTypeArr.add(2);
            // The expansion list is shown first only when there are no natural classes; otherwise
            // the natural list set above stays.
            if (gradeList.size() == 0) {
                gradeBeanList = gradeExpansionList;
                gradeByClassAdapter.setNewData(gradeBeanList);
            }
        }
        // Each rebuild selects the first tab, so after a reload the first non-empty list is shown
        // again.
        tabList.selectItem(0);
        tabList.setOnSelectListener(new TabLayoutNew.OnSelectListener() {
            @Override
            public void onSelected(int pos) {
                // infoTypeArr is captured fresh for each rebuild, so the position always maps to
                // the tabs that exist right now.
                classInfoType = infoTypeArr.get(pos);
                dataBind();
            }
        });
    }


    @Override
    protected void postUiHandler(Message msg) {
        // Both class queries post 101. Two non-empty responses rebuild the tabs twice, and the
        // second rebuild sees both lists.
        switch (msg.what) {
            case 101:
                tagViewInit();
                if (gradeBeanList != null) {
                    gradeByClassAdapter.setNewData(gradeBeanList);
                }
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_menu})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_menu) {
            // Opened without a date or class, unlike the "今日记录" button in the dimension dialogs.
            EvaRecordForRevertActivity.Companion.openActivity(this);
        }
    }

    private void queryAllClass() {
        RetrofitRequest.getInstance().getNormalRetrofit()
                .getAllClassListByTeacherWithStatus()
                .enqueue(new BaseCallback<BaseListResponseNew<GradeBean>>(toString(), false) {
                    @Override
                    public void onSuccess(BaseListResponseNew<GradeBean> baseResponseNew) {
                        // The field is replaced even by an empty or null result, but only a
                        // non-empty one posts 101, so an empty reply does not redraw the screen.
                        gradeList = baseResponseNew.getData();
                        if (gradeList != null && gradeList.size() != 0) {
                            // The list is drawn from postUiHandler rather than directly from this
                            // callback.
                            activityHandler.sendEmptyMessage(101);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }

    private void queryExpansionClass() {
        RetrofitRequest.getInstance().getNormalRetrofit().getAllClassExpansionListWithStatus()
                .enqueue(new BaseCallback<BaseListResponseNew<GradeBean>>(toString(), false) {
                    @Override
                    public void onSuccess(BaseListResponseNew<GradeBean> baseResponseNew) {
                        // Same rule as queryAllClass: every reply replaces the field, but only a
                        // non-empty list triggers a redraw.
                        gradeExpansionList = baseResponseNew.getData();
                        if (gradeExpansionList != null && gradeExpansionList.size() != 0) {
                            activityHandler.sendEmptyMessage(101);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }


    /**
     * 获取班级的评价维度列表
     */
    private void evalArrDataBind(final ClassBean classBean) {
        // Only the first page of up to 100 dimensions is requested, so any dimensions beyond that
        // never reach the student dialog.
        JsonObject params = new JsonObject();
        params.addProperty("menuCode", userMenu.getMenuCode());
        params.addProperty("classCode", classBean.getClassCode());
        params.addProperty("pageNum", 1);
        params.addProperty("pageSize", 100);//调用接口获取评价
        String postParams = PopParamsUtils.addPOPParams(params).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getEvalDimensionSchoolList(RequestBody.create(MediaType.parse("application/json"), postParams))
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<DimensionInfoBean>>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<BaseListBeanNew<DimensionInfoBean>> response) {
                        // The flat dimension list is stored before toEva reads it. A failed
                        // request does nothing, so no dialog opens.
                        evalArr = response.getData().getRecords();
                        toEva(classBean);
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }

    /**
     * 获取班级巡查的分组评价维度
     */
    private void evalGroupArrDataBind(final ClassBean classBean) {
        JsonObject params = new JsonObject();
        params.addProperty("menuCode", userMenu.getMenuCode());
        params.addProperty("classCode", classBean.getClassCode());//调用接口获取评价
        String postParams = PopParamsUtils.addPOPParams(params).toString();
        // Unlike the flat list this request has no paging fields; the reply is a list of dimension
        // groups.
        RetrofitRequest.getInstance().getYflNormalRetrofit().getEvalDimSchoolListByClassPatrol(RequestBody.create(MediaType.parse("application/json"), postParams))
                .enqueue(new BaseCallback<BaseListResponse<DimensionInfoGroupBean>>() {
                    @Override
                    public void onSuccess(BaseListResponse<DimensionInfoGroupBean> response) {
                        // Stored before toEva passes it to the group dialog.
                        evalGroupArr = response.getData();
                        toEva(classBean);
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }


    @Override
    public void classClickItem(ClassBean classBean) {
        // Stored before any request so the later submit and the "today's record" button use the
        // tapped class.
        selectClass = classBean;
        // The class remark menu evaluates the class by its honors on a screen of its own.
        if (userMenu.getMenuType().equals("classRemark")) {
            startActivity(new Intent(this, ClassRemarkActivity.class).putExtra("ClassBean", classBean));
            return;
        }
        // "classEval-g" menus use grouped dimensions and the group dialog; every other type uses
        // the flat list and the student dialog.
        if (userMenu.getMenuType().equals("classEval-g")) {
            evalGroupArrDataBind(classBean);
        } else {
            evalArrDataBind(classBean);
        }

    }

    /**
     * 点击班级，显示评论弹框
     */
    private void toEva(ClassBean classBean) {//显示评论弹框
        // The same menu-type test as in classClickItem decides which dimension list and dialog are
        // used.
        if (userMenu.getMenuType().equals("classEval-g")) {
            if (canShowEvaDialog) {
                canShowEvaDialog = false;
                // The group dialog is built once and reused; onDismiss never clears it, so later
                // taps only refresh its data.
                if (classGroupDialog == null) {
                    classGroupDialog = new EvaClassGroupDialog(this);
                    classGroupDialog.setOnEvaListener(this);
                    classGroupDialog.setOnDismissListener(this);
                    classGroupDialog.setOnClickDismissListener(this);
                    // With evalMode 2 the dialog hides its radio group.
                    if (userMenu.getEvalMode() == 2) {
                        classGroupDialog.radioGroup.setVisibility(View.GONE);
                    }
                    classGroupDialog.mTVCheckScore.setVisibility(View.VISIBLE);
                    classGroupDialog.mTVCheckScore.setText("今日记录");
                    classGroupDialog.mTVCheckScore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button reads the selectClass field at click time, so the reused
                            // dialog always opens records for the last tapped class with today's
                            // date in yyyy-MM-dd form.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            String dateTime = format.format(new Date(System.currentTimeMillis()));
                            EvaRecordForRevertActivity.Companion.openActivity(ClassRemarkSelectActivity.this, dateTime, selectClass);
                        }
                    });
                }
                classGroupDialog.setClassGroupData(classBean, evalGroupArr, userMenu);
                classGroupDialog.show();
            } else {
                ToastUtils.show("点击太快了,请稍候再试");
            }
        } else {
            if (canShowEvaDialog) {
                canShowEvaDialog = false;
                // The student dialog is set to null in onDismiss, so in practice it is rebuilt and
                // its listeners re-attached on each tap.
                if (evaStudentDialog == null) {
                    evaStudentDialog = new EvaStudentDialog(this);
                    evaStudentDialog.setOnEvaListener(this);
                    evaStudentDialog.setOnDismissListener(this);
                    evaStudentDialog.setOnClickDismissListener(this);
                    if (userMenu.getEvalMode() == 2) {
                        evaStudentDialog.radioGroup.setVisibility(View.GONE);
                    }
                    evaStudentDialog.mTVCheckScore.setVisibility(View.VISIBLE);
                    evaStudentDialog.mTVCheckScore.setText("今日记录");
                    evaStudentDialog.mTVCheckScore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            String dateTime = format.format(new Date(System.currentTimeMillis()));
                            EvaRecordForRevertActivity.Companion.openActivity(ClassRemarkSelectActivity.this, dateTime, selectClass);
                        }
                    });
                }
                evaStudentDialog.setClassData(classBean, evalArr, userMenu);
                evaStudentDialog.show();
            } else {
                ToastUtils.show("点击太快了,请稍候再试");
            }
        }


    }


    @Override
    public void onEvaClickDismiss() {
        if (evaStudentDialog != null) {
            evaStudentDialog.dismiss();
        }
        if (classGroupDialog != null) {
            classGroupDialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        canShowEvaDialog = true;
        if (evaStudentDialog != null) {
            evaStudentDialog.cancel();
            evaStudentDialog = null;
        }
    }

    @Override
    public void onEva(Object object, boolean praise, int score) {
        Log.i("classEvalClick", "====================");
        // The student or group dialog is closed before the next step opens. Its dismiss then runs
        // onDismiss, which releases the click guard.
        onEvaClickDismiss();
        this.praise = praise;
        this.selectEval = (DimensionInfoBean) object;
        if (mediaManger == null) {
            mediaManger = MediaResTool.newInstance();
            mediaManger.setOnGetMediaResListener(this);
        }
        // Mode 2 dimensions are saved by EvalClassLevelDialog itself; its callback only reloads
        // the class lists, so evalSubmit is not used on this path.
        if (selectEval.getEvalMode() == 2) {
            evalClassLevelDialog = new EvalClassLevelDialog(this, this, selectEval, selectClass);
            evalClassLevelDialog.show();
            evalClassLevelDialog.setCallback(new EvalClassLevelDialog.Callback() {
                @Override
                public void saveSuccess() {
                    Log.i("saveSuccess", "====================");
                    queryAllClass();
                    queryExpansionClass();
                }
            });
        } else {
            // The four codes drive the listener below: "eval" submits with an empty attachment,
            // "remakeEval" asks for remark text first, and "photo" and "image" start the media
            // picker.
            List<ItemBeanInt> list = new ArrayList<>();
            list.add(new ItemBean("直接评价", "eval"));
            list.add(new ItemBean("备注并评价", "remakeEval"));
            list.add(new ItemBean("使用相机拍照评价", "photo"));
            list.add(new ItemBean("使用相册选图评价", "image"));
            // Captured for the anonymous listener, where "this" would be the listener rather than
            // the activity.
            final Activity activity = ClassRemarkSelectActivity.this;
            BottomListSelectDialog dialog = new BottomListSelectDialog(this, list, new BottomListSelectDialog.OnItemClickListener() {
                @Override
                public void onBottomMenuItemClick(ItemBeanInt itemBean) {
                    if (itemBean.getCode().equals("photo")) {
                        // Camera and album are told apart only by the request code passed, 20002
                        // or 20001; the result comes back through onActivityResult and then
                        // onGetRes.
                        mediaManger.getMediaRes(activity, 20002, 1, false);
                    } else if (itemBean.getCode().equals("image")) {
                        mediaManger.getMediaRes(activity, 20001, 1, false);
                    } else if (itemBean.getCode().equals("eval")) {
                        evalSubmit("");
                    } else if (itemBean.getCode().equals("remakeEval")) {
                        showRemakeEval();
                    }
                }
            });
            dialog.setCancelButtonShow(true);
            dialog.setTitle("选择评价方式");
            dialog.show();
        }

    }

    private void showRemakeEval() {
        // A new remark dialog is built each time; onActivityResult checks the field with
        // isShowing, so an old closed instance is not routed to.
        remakeDialog = new EvalClassRemakeDialog(this, this, selectEval, selectClass);
        remakeDialog.show();
        remakeDialog.setCallback(new EvalClassRemakeDialog.Callback() {
            @Override
            public void saveSuccess(String remake) {
                // The remark text is sent in the same attachUrl field that image evaluations use
                // for the uploaded URL.
                evalSubmit(remake);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The media picker result goes to whichever dialog matches the current dimension's mode.
        // Mode 2 uses the level dialog and other modes use the remark dialog while it shows; a
        // photo or album evaluation picked from the list goes to mediaManger, which calls onGetRes.
        if (selectEval.getEvalMode() == 2) {
            // Depends on onEva having run, since both selectEval and, for mode 2,
            // evalClassLevelDialog are read without null checks.
            evalClassLevelDialog.refreshAttach(requestCode, resultCode, data);
        } else if (remakeDialog != null && remakeDialog.isShowing()) {
            remakeDialog.refreshAttach(requestCode, resultCode, data);
        } else {
            mediaManger.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onGetRes(String type, ArrayList<String> paths) {//拍照接口
        Log.i("图片地址：", paths.toString());
        // Only the first returned path is used, matching the single item requested in getMediaRes.
        String imagePath = paths.get(0);
        QiNiuManger.getInstance().uploadFile(imagePath, new QiNiuManger.UploadListener() {
            @Override
            public void onUploadSuccess(String filePath, String key, String url) {
                Log.i("图片地址：", url);
                // The submission starts only after a successful upload; upload errors are only
                // logged, so the evaluation is not saved.
                evalSubmit(url);
            }

            @Override
            public void onUploading(double percent) {
                Log.i("", "onUploading: ");
            }

            @Override
            public void onUploadError(String filePath, String errMsg) {
                Log.i("", "onUploadError: ");
            }

            @Override
            public void onUploadStart(String filePath) {
                Log.i("", "onUploadStart: "   );
            }
        });
    }



    /**
     * Builds the save request from the selected class, the selected dimension and praise. remake
     * carries an empty string, the remark text, or an uploaded image URL.
     */
    private void evalSubmit(String remake) {
        // This local user comes from MyApp and hides the userBean field, which was loaded through
        // ShareUtils.
        UserBean userBean = MyApp.Companion.getInstance().getUserBean();
        JsonObject params = new JsonObject();
        params.addProperty("userId", userBean.getUserId());//用户id
        params.addProperty("userName", userBean.getUserName());//用户名称
        params.addProperty("userType", userBean.getUserType());//用户类型
        params.addProperty("classCode", selectClass.getClassCode());//班级code
        params.addProperty("className", selectClass.getClassName());//班级名字
        params.addProperty("grade", selectClass.getGrade());//年级号
        params.addProperty("gradeName", selectClass.getGradeName());//年级名字
        params.addProperty("evalCode", selectEval.getEvalCode());//评价维度code
        params.addProperty("evalTitle", selectEval.getEvalTitle());//评价维度标题
        params.addProperty("evalScore", selectEval.getEvalScore());//评价维度分数
        params.addProperty("iconUrl", selectEval.getIconUrl());//评价维度图标
        params.addProperty("evalMode", selectEval.getEvalMode());//评价维度类型
        params.addProperty("attachUrl", remake);
        // praise true gives evalClassify "good" and false gives "bad".
        if (praise) {
            params.addProperty("evalClassify", "good");//评价分类
        } else {
            params.addProperty("evalClassify", "bad");//评价分类
        }//调用接口提交评价
        String postParams = PopParamsUtils.addPOPParams(params).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().saveClassEvalInfo(RequestBody.create(MediaType.parse("application/json"), postParams))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        // A failed save leaves no feedback on screen, and the lists are not
                        // reloaded.
                        onEvaSuccess(selectEval, praise);
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }

    /**
     * Reached only after a successful save from evalSubmit.
     */
    public void onEvaSuccess(DimensionInfoBean evalBean, boolean praise) {
        if (mEvaSuccessDialog == null) {
            // The success dialog is built once and reused for later evaluations.
            mEvaSuccessDialog = new EvaSuccessDialog(this);
        }
        // The icon follows praise: icon_smail for good and icon_cry for bad.
        mEvaSuccessDialog.show(praise ? com.cyrevel.evaluation.trees.R.drawable.icon_smail : com.cyrevel.evaluation.trees.R.drawable.icon_cry);
        Mp3PlayTool.getInstance().play();
        // Both lists are reloaded so each class's status reflects the new evaluation; any
        // non-empty reply rebuilds the tabs through message 101.
        queryAllClass();
        queryExpansionClass();
    }

}
