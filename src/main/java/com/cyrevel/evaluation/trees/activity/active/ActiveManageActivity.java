/*
 * Shows the enrollment review screen for one community activity, where a reviewer filters
 * applicants by grade and class and approves or rejects them. onCreate reads the activity from the
 * intent, and queryDetail fetches its full detail. From the detail's target list, queryDetail
 * builds gradeList, picks the first grade and calls dataBind, which loads the applicant list into
 * ActiveManageAdapter. The adapter reports row actions back through one listener, and check sends
 * the verdict, then calls dataBind again to refresh. currentGrade and currentClassBean are shared
 * by the selection dialogs, the header labels and the request filters.
 */
package com.cyrevel.evaluation.trees.activity.active;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.lornevik.utils.DataTransUtils;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.ActiveBean;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.dialog.InputNewDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.manager.MediaResTool;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as the dismiss listener of every selection dialog so that both arrow icons are reset
 * however the dialog closes.
 */
public class ActiveManageActivity extends BaseActivity implements DialogInterface.OnDismissListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;

    /**
     * Created in initView and filled by dataBind, so any dataBind response expects initView to
     * have run already.
     */
    ActiveManageAdapter adapter;

    @BindView(R.id.lin_grade)
    LinearLayout lin_grade;
    @BindView(R.id.lin_class)
    LinearLayout lin_class;
    @BindView(R.id.iv_arrow_grade)
    ImageView iv_arrow_grade;
    @BindView(R.id.iv_arrow_class)
    ImageView iv_arrow_class;
    @BindView(R.id.tv_grade_name)
    TextView tv_grade_name;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.lin_class_nike)
    LinearLayout lin_class_nike;

    //当前信息
    private GradeBean currentGrade;//当前年级
    /**
     * A null value means no class filter; the header then shows "不限" and dataBind omits classCode.
     */
    private ClassBean currentClassBean;//当前班级
    /**
     * Stays null until the detail request returns a non-empty target list, and the grade picker
     * ignores taps until then.
     */
    private ArrayList<GradeBean> gradeList;

    /**
     * Starts as the intent extra, which only needs its community code, and is replaced by the full
     * detail once queryDetail succeeds.
     */
    private ActiveBean activeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_active_manage);
        ButterKnife.bind(this);

        // The caller must put the activity under the key "data"; its community code is read right
        // away by queryDetail and later by dataBind.
        activeBean = getIntent().getParcelableExtra("data");

        lin_class_nike.setVisibility(View.GONE);
        // The detail request is only enqueued here, and its callback later uses the adapter that
        // initView creates on the next line.
        queryDetail();

        initView();


    }

    /**
     * 查询活动详情
     */
    private void queryDetail() {
        showLoading();
        // Loads the activity detail by community code; on failure only the loading indicator is
        // removed, so the list stays empty.
        RetrofitRequest.getInstance().getNormalRetrofit().getCommunityInfo(activeBean.getCommunityCode()).enqueue(new BaseCallback<BaseResponseNew<ActiveBean>>() {
            @Override
            public void onSuccess(BaseResponseNew<ActiveBean> response) {
                dismissLoading();
                activeBean = response.getData();

                // With a null or empty target list no grade is chosen and no applicant list is
                // requested, so the labels keep showing "不限".
                if (activeBean.getTargetList() != null && activeBean.getTargetList().size() > 0) {
                    gradeList = DataTransUtils.mixClassToGradeList(activeBean.getTargetList());

                    // Defaults to the first grade; the class filter is left as it is, which is
                    // null on first load.
                    currentGrade = gradeList.get(0);

                    dataBind();
                    showGradeAndClass();
                }
            }

            @Override
            public void onFailed(int code, String des) {
                dismissLoading();
            }
        });

    }

    /**
     * 查询报名列表
     */
    private void dataBind() {
        // Builds the filter body: grade and classCode are added only when a grade or class is
        // selected, and communityCode is always added.
        JsonObject jsonObject = new JsonObject();
        if (currentGrade != null) {
            jsonObject.addProperty("grade", currentGrade.getGrade());
        }
        if (currentClassBean != null) {
            jsonObject.addProperty("classCode", currentClassBean.getClassCode());
        }

        jsonObject.addProperty("communityCode", activeBean.getCommunityCode());

        // The filter and the common params are serialized to one string, which is posted as an
        // application/json body.
        String strBody = PopParamsUtils.addPOPParams(jsonObject).toString();

        //注意需要往body里的json补充pop参数，pop参数从PopParamsUtils获取
        RetrofitRequest.getInstance().getNormalRetrofit().getCommunityEnrollMapList(RequestBody.create(MediaType.parse("application/json"), strBody))
                .enqueue(new BaseCallback<BaseListResponseNew<UserBean>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<UserBean> response) {
                        // Replaces the whole list with the server result rather than merging it,
                        // then redraws the filter labels.
                        adapter.setData(response.getData());
                        showGradeAndClass();
                    }

                    @Override
                    public void onFailed(int code, String des) {

                    }
                });
    }

    /**
     * Sends one review verdict: the callers pass checkStatus 1 to approve with an empty reason, or
     * 2 to reject with the typed reason. uid becomes checkId and studentId becomes id.
     */
    private void check(int checkStatus, String uid, String checkDesc, int studentId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("checkStatus", checkStatus);
        jsonObject.addProperty("checkId", uid);
        jsonObject.addProperty("checkDesc", checkDesc);
        jsonObject.addProperty("id", studentId);


        String strBody = PopParamsUtils.addPOPParams(jsonObject).toString();

        //注意需要往body里的json补充pop参数，pop参数从PopParamsUtils获取
        RetrofitRequest.getInstance().getNormalRetrofit().checkCommunityEnrollStatus(RequestBody.create(MediaType.parse("application/json"), strBody))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew response) {

                        ToastUtils.show("操作成功");
                        // Reloads the list with the current filter so that the reviewed row shows
                        // its new status from the server.
                        dataBind();

                    }

                    @Override
                    public void onFailed(int code, String des) {

                    }
                });
    }

    private void initView() {
        adapter = new ActiveManageAdapter(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int position) {
                final UserBean userBean = (UserBean) object;
                if (position == 1) {
                    // Approval asks for confirmation only; the cancel button does nothing but
                    // close the dialog.
                    new AlertDialog.Builder(ActiveManageActivity.this).setTitle("通过").setMessage(userBean.getUserName() + "审核通过").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            check(1, userBean.getUserId(), "", userBean.getId());
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                } else if (position == 2) {
                    // Rejection collects a reason, and setRequired(false) lets it be submitted
                    // empty.
                    InputNewDialog inputNewDialog = new InputNewDialog(ActiveManageActivity.this, "不通过", new InputNewDialog.OnInputListener() {
                        @Override
                        public void onInput(InputNewDialog dialog, String content) {
                            check(2, userBean.getUserId(), content, userBean.getId());
                        }
                    });
                    inputNewDialog.setClickDismiss(false);
                    inputNewDialog.setRequired(false);
                    inputNewDialog.setHint("请输入理由");

                    inputNewDialog.show();
                } else {
                    // A row tap parses attachUrl as a JSON array of media objects and collects
                    // their URLs; malformed JSON is only logged.
                    ArrayList<String> imgPathList = new ArrayList<>();
                    Gson gson = new Gson();
                    ArrayList<MediaResBean> mediaResBeans = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(userBean.getAttachUrl());
                        if (jsonArray.length() > 0) {
                            for (int index = 0; index < jsonArray.length(); index++) {
                                MediaResBean mediaResBean = gson.fromJson(jsonArray.get(index).toString(), MediaResBean.class);
                                mediaResBeans.add(mediaResBean);
                                imgPathList.add(mediaResBean.getUrl());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The image viewer opens at index 0, and only when at least one URL was found.
                    if (imgPathList.size() > 0) {
                        MediaResTool.showImage(ActiveManageActivity.this, imgPathList, 0, true);
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        lin_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //年级列表尚未加载
                if (gradeList == null) {
                    return;
                }
                // Flips the arrow upside down while the dialog is open; onDismiss sets it back to
                // 1.
                iv_arrow_grade.setScaleY(-1);
                ArrayList<ItemBeanInt> itemBeanIntArrayList = new ArrayList<>();
                for (GradeBean gradeBean : gradeList) {
                    itemBeanIntArrayList.add(gradeBean);
                }
                showSelectDialog(itemBeanIntArrayList);
            }
        });

        lin_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Class choices depend on the chosen grade, so the class picker refuses to open
                // without one.
                if (currentGrade == null) {
                    ToastUtils.show("请先选择年级!");
                } else {
                    iv_arrow_class.setScaleY(-1);

                    ArrayList<ItemBeanInt> classBeanArrayList = new ArrayList<>();
                    // A "不限" entry is placed first. Picking it stores this placeholder as the
                    // current class, so dataBind sends the placeholder's class code instead of
                    // omitting classCode.
                    ClassBean classBean = new ClassBean("0", "不限");
                    classBeanArrayList.add(classBean);

                    for (ClassBean classBean1 : currentGrade.getClassList()) {
                        classBeanArrayList.add(classBean1);
                    }

                    showSelectDialog(classBeanArrayList);
                }
            }
        });

        action_bar_title.setText("报名审核");

        // Sets the initial labels to "不限" before the detail request answers.
        showGradeAndClass();
    }

    /**
     * Mirrors the filter state into the header, with null meaning "不限" for either field.
     */
    private void showGradeAndClass() {


        if (currentGrade == null) {
            tv_grade_name.setText("不限");
        } else {
            tv_grade_name.setText(currentGrade.getGradeName());
        }

        if (currentClassBean == null) {
            tv_class_name.setText("不限");
        } else {
            tv_class_name.setText(currentClassBean.getClassName());
        }
    }

    /**
     * One dialog serves both pickers. The callback tells them apart with instanceof, updates the
     * matching selection, then refreshes the labels and reloads the list.
     */
    private void showSelectDialog(ArrayList<ItemBeanInt> itemBeanIntArrayList) {
        BottomListSelectDialog bottomListSelectDialog = new BottomListSelectDialog(this, itemBeanIntArrayList, new BottomListSelectDialog.OnItemClickListener() {
            @Override
            public void onBottomMenuItemClick(ItemBeanInt itemBeanInt) {
                if (itemBeanInt instanceof GradeBean) {
                    currentGrade = (GradeBean) itemBeanInt;
                    // Grade 0 clears the class filter. A grade with exactly one class selects that
                    // class. For any other grade the class filter is cleared.
                    if (currentGrade.getGrade() == 0) {
                        currentClassBean = null;
                    } else if (currentGrade.getClassList() != null && currentGrade.getClassList().size() == 1) {
                        //如果是单班级，直接显示并查询
                        currentClassBean = currentGrade.getClassList().get(0);
                    } else {
                        currentClassBean = null;
                    }
                } else if (itemBeanInt instanceof ClassBean) {
                    currentClassBean = (ClassBean) itemBeanInt;
                }

                // The labels are updated before the list reload, so they change at once; dataBind
                // then redraws them again when the list arrives.
                showGradeAndClass();
                dataBind();
            }
        });
        // Registering the activity here is what resets the arrows when this dialog closes.
        bottomListSelectDialog.setOnDismissListener(this);
        bottomListSelectDialog.show();

    }

    /**
     * The back icon closes the screen.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Resets both arrows whichever picker was open, since only one can be flipped at a time.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        iv_arrow_class.setScaleY(1);
        iv_arrow_grade.setScaleY(1);
    }
}
