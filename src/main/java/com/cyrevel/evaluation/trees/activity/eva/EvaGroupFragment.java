/*
 * Shows a class's evaluation items, grouped under tag headings, in a three-column grid and turns a
 * tap on an item into an evaluation. setClassData stores the groups and the menu, then show
 * flattens each group into a heading entry followed by its items and hands the list to
 * EvaGroupAdapter. The radio group re-runs show in praise or criticism mode. A tap goes through
 * onItemClick, which hands off to a ready listener or the caller's OnEvaListener, or calls eva to
 * post one evaluation for every student id from the arguments. The shared canEva flag blocks new
 * taps while a submission is pending, and the request callbacks, onEvaSuccess and onEvaError set
 * it back.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.utils.ToastUtils;
import com.lornevik.widget.utils.Mp3PlayTool;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.adapter.EvaGroupAdapter;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoGroupBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.dialog.EvaSuccessDialog;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnEvaClickDismissListener;
import com.cyrevel.evaluation.trees.interfance.OnEvaListener;
import com.cyrevel.evaluation.trees.interfance.OnReadyEvaListener;
import com.cyrevel.evaluation.trees.model.EvaPresenter;
import com.cyrevel.evaluation.trees.view.EvaView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EvaGroupFragment extends BaseFragment implements EvaView, RadioGroup.OnCheckedChangeListener, EvaGroupAdapter.OnEvaClickListener {
    private static final String TAG = "evaFragment";
    /**
     * Filled from the "student_ids" argument; each id becomes one entry of the request's
     * studentIds array.
     */
    private List<String> mEvaStudentInfos;//评价学生 id
    private EvaPresenter mPresenter;
    private RecyclerView mRecyclerView;
    private RadioButton mRadioPraise;
    private EvaSuccessDialog mEvaSuccessDialog;
    private EvaGroupAdapter mAdapter;
    private GridLayoutManager glm;
    private ImageView mIVMore;
    private OnEvaClickDismissListener onClickDismissListener;
    private boolean needUpdateEvaOptions;
    /**
     * Set by setStudentPos and passed back unchanged to OnReadyEvaListener and OnEvaListener.
     */
    private int studentPos;
    /**
     * Set by setClassData and iterated by show, so show must not run before setClassData has
     * stored it.
     */
    private List<DimensionInfoGroupBean> grpupArr;

    private UserMenu userMenu;//授课菜单
    private ClassBean classBean;//班级信息

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_group_eva, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getExtra();
        findView();
        initView();
    }

    /**
     * Each argument is read only while its field is still null, so a value already stored by
     * setClassData is not replaced.
     */
    private void getExtra() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (mEvaStudentInfos == null) {
                mEvaStudentInfos = arguments.getStringArrayList("student_ids");
            }
            if (classBean == null) {
                classBean = (ClassBean) arguments.getSerializable("class_bean");
            }
            if (userMenu == null) {
                userMenu = arguments.getParcelable("user_menu");
            }
        }
    }

    @Override
    public void showEvaList(List<DimensionInfoBean> goodList, List<DimensionInfoBean> badList) {
        Log.i("fdsafasdfasdf", "fdsafsadfdsasdf");
    }

    private void findView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRadioPraise = findViewById(R.id.bt_praise);
        mIVMore = findViewById(R.id.iv_arrow);

    }

    /**
     * 初始化控件
     */
    private void initView() {
        ((RadioGroup) findViewById(R.id.radio_group)).setOnCheckedChangeListener(this);
        // The arrow stays hidden until show finds more than nine entries.
        mIVMore.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置班级信息
     *
     * @param userMenu  评价模式为 0 时显示点赞/点踩切换
     * @param classBean 班级信息
     */
    public void setClassData(List<DimensionInfoGroupBean> dimensionInfoBeans, UserMenu userMenu, ClassBean classBean) {
        this.grpupArr = dimensionInfoBeans;
        this.userMenu = userMenu;
        this.classBean = classBean;
        // With this set, onItemClick skips the mode check and only reports to OnEvaListener with a
        // score of 0.
        isEvalClass = true;
        RadioGroup radioGroup = findViewById(R.id.radio_group);
        // Eval mode 0 shows the praise/criticism switch, any other mode hides it, and a null menu
        // leaves its visibility unchanged.
        if (userMenu != null) {
            if (userMenu.getEvalMode() == 0) {
                radioGroup.setVisibility(View.VISIBLE);
            } else {
                radioGroup.setVisibility(View.GONE);
            }
        }
        // The first list is always built in praise mode, whichever button is checked.
        show(true);
    }

    /**
     * 点赞 点踩切换
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than bt_praise selects criticism mode.
        show(checkedId == R.id.bt_praise);
    }

    private void show(boolean isPraise) {
        // The adapter is built once and reused, so later calls only replace its data.
        if (mAdapter == null) {
            mAdapter = new EvaGroupAdapter(getActivity());
            mAdapter.setData(new ArrayList<>());
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
        }
        glm = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(glm);

        // Heading rows (view type 1) take all three spans and items take one. For example, a group
        // with four items lays out as a heading row, a row of three and a row of one, and the next
        // heading starts a new row.
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 分组标题占满一行
                if (mAdapter.getItemViewType(position) == 1) {
                    return glm.getSpanCount();
                } else {
                    return 1;
                }
            }
        });

        mAdapter.setIsPraise(isPraise);
        //设置数据更换
        List<DimensionInfoBean> result = new ArrayList<>();
        for (DimensionInfoGroupBean dimensionInfoGroupBean : grpupArr) {
            String tagName = dimensionInfoGroupBean.getTagName();
            // The heading is a bean with only its title set, placed before its group's items.
            DimensionInfoBean dimensionInfoBean = new DimensionInfoBean();
            dimensionInfoBean.setEvalTitle(tagName);
            result.add(dimensionInfoBean);
            // Each group must return a non-null item list, because it is iterated directly.
            List<DimensionInfoBean> beans = dimensionInfoGroupBean.getEvalDimensionList();
            for (DimensionInfoBean bean : beans) {
                result.add(bean);
            }
        }
        mAdapter.resetData(result);
        // The count includes the headings. For example, two groups of four items give ten entries
        // and show the arrow, though only eight are items.
        if (mAdapter.getItemCount() > 9) {
            mIVMore.setVisibility(View.VISIBLE);
        } else {
            mIVMore.setVisibility(View.INVISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 显示成功 或失败 图标
     */
    @Override
    public void onEvaSuccess(DimensionInfoBean bean, boolean isPraise) {
        // When the fragment is detached, the dialog, the sound and the listener are skipped, but
        // canEva is still reset.
        if (getActivity() != null) {
            if (mEvaSuccessDialog == null) {
                mEvaSuccessDialog = new EvaSuccessDialog(getActivity());
            }
            // The dialog is reused across evaluations. It shows icon_smail for praise and icon_cry
            // otherwise.
            mEvaSuccessDialog.show(isPraise ? R.drawable.icon_smail : R.drawable.icon_cry);
            Mp3PlayTool.getInstance().play();

            if (onEvaListener != null) {
                // Reports the student position, the mode and the item's own score.
                onEvaListener.onEva(studentPos, isPraise, bean.getEvalScore());
            }
        }
        canEva = true;
    }

    @Override
    public void onEvaError() {
        // A failed evaluation only re-enables taps.
        canEva = true;
    }


    private OnEvaListener onEvaListener;

    public void setOnEvaListener(OnEvaListener onEvaListener) {
        this.onEvaListener = onEvaListener;
    }

    /**
     * False from the moment eva schedules a request until a callback resets it.
     */
    private boolean canEva = true;
    private boolean isEvalClass = false;

    @Override
    public void onItemClick(DimensionInfoBean dimensionInfoBean, boolean isPraise) {
        // While a submission is pending, a tap only shows a "try again later" toast.
        if (canEva) {
            if (onReadyEvaListener != null) {
                // A ready listener takes precedence and receives the tap instead of any
                // submission.
                onReadyEvaListener.onReadyEva(studentPos, dimensionInfoBean, isPraise);
            } else {
                if (!isEvalClass) {
                    // userMenu must be non-null here. It comes from the "user_menu" argument or
                    // from setClassData.
                    if (userMenu.getEvalMode() == 0) {
                        eva(dimensionInfoBean, isPraise);
                    } else {
                        if (onEvaListener != null) {
                            // In any mode other than 0, nothing is submitted and the listener gets
                            // a fixed score of -999.
                            onEvaListener.onEva(dimensionInfoBean, isPraise, -999);
                        }
                    }
                } else {
                    // A class evaluation is not submitted here; the listener gets a score of 0.
                    onEvaListener.onEva(dimensionInfoBean, isPraise, 0);
                }
            }
        } else {
            ToastUtils.show("请稍候再试!");
        }
    }

    /**
     * 评价
     *
     * @param dimensionInfoBean 评价内容
     * @param isPraise          是否为好评
     */
    public void eva(final DimensionInfoBean dimensionInfoBean, final boolean isPraise) {
        if (canEva) {
            // Cleared before the delay starts, so a second tap within the 150 ms also gets the
            // toast.
            canEva = false;
            // The request is built when the delayed message arrives. The captured final parameters
            // are used, not the message's obj and arg1.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Requires a logged-in user bean on the application instance.
                    UserBean userBean = MyApp.Companion.getInstance().getUserBean();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("teacherId", userBean.getUserId());
                    jsonObject.addProperty("teacherName", userBean.getUserName());
                    jsonObject.addProperty("disciplineCode", classBean.getDisciplineCode());
                    jsonObject.addProperty("disciplineName", classBean.getDisciplineName());
                    jsonObject.addProperty("gradeName", classBean.getGradeName());
                    // lessonCode is sent only when present, and grade only when non-zero.
                    if (classBean.getLessonCode() != null) {
                        jsonObject.addProperty("lessonCode", classBean.getLessonCode());
                    }
                    jsonObject.addProperty("menuType", userMenu.getMenuType());

                    if (classBean.getGrade() != 0) {
                        jsonObject.addProperty("grade", classBean.getGrade());
                    }
                    jsonObject.addProperty("classCode", classBean.getClassCode());
                    jsonObject.addProperty("className", classBean.getClassName());
                    jsonObject.addProperty("classType", classBean.getClassType());
                    jsonObject.addProperty("catalogCode", dimensionInfoBean.getCatalogCode());
                    jsonObject.addProperty("catalogName", dimensionInfoBean.getCatalogName());
                    jsonObject.addProperty("evalCode", dimensionInfoBean.getEvalCode());
                    jsonObject.addProperty("evalTitle", dimensionInfoBean.getEvalTitle());
                    jsonObject.addProperty("iconUrl", dimensionInfoBean.getIconUrl());
                    jsonObject.addProperty("evalScore", dimensionInfoBean.getEvalScore());

                    jsonObject.addProperty("menuCode", dimensionInfoBean.getMenuCode());
                    jsonObject.addProperty("menuName", dimensionInfoBean.getMenuName());
                    jsonObject.addProperty("evalMode", dimensionInfoBean.getEvalMode());
                    // A missing frequency is sent as "day".
                    jsonObject.addProperty("evalFrequency", dimensionInfoBean.getEvalFrequency() == null ? "day" : dimensionInfoBean.getEvalFrequency());


                    JsonArray jsonArray = new JsonArray();
                    for (String studentId : mEvaStudentInfos) {
                        jsonArray.add(studentId);
                    }
                    jsonObject.add("studentIds", jsonArray);

                    // evalClassify is "good" for praise and "bad" otherwise.
                    if (isPraise) {
                        jsonObject.addProperty("evalClassify", "good");
                    } else {
                        jsonObject.addProperty("evalClassify", "bad");
                    }
                    // The object goes through PopParamsUtils.addPOPParams before it is serialized
                    // into the JSON string body.
                    String params = PopParamsUtils.addPOPParams(jsonObject).toString();
                    // Sent asynchronously as an application/json body. The callbacks below are the
                    // only places that end the pending state for this request.
                    RetrofitRequest.getInstance().getYflNormalRetrofit()
                            .saveUserEvalDetailInfo(RequestBody.create(MediaType.parse("application/json"), params))
                            .enqueue(new BaseCallback<BaseResponseNew>() {
                                @Override
                                public void onSuccess(BaseResponseNew response) {
                                    canEva = true;
                                    // onEvaSuccess resets canEva again and triggers the success
                                    // feedback.
                                    onEvaSuccess(dimensionInfoBean, isPraise);
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    // A failure only re-enables taps; the user gets no feedback,
                                    // and onEvaError is not called.
                                    canEva = true;
                                }
                            });
                }
            };
            WeakReference<Handler> weakReference = new WeakReference<>(handler);

            Message message = Message.obtain();
            message.obj = dimensionInfoBean;
            message.arg1 = isPraise ? 1 : 0;
            // Posts the message 150 ms later on the handler's thread.
            weakReference.get().sendMessageDelayed(message, 150);
        } else {
            ToastUtils.show("请稍候再试!");
        }

    }

    public void setStudentPos(int studentPos) {
        this.studentPos = studentPos;
    }

    private OnNoEvaDataListener onNoEvaDataListener;

    public void setOnNoEvaDataListener(OnNoEvaDataListener onNoEvaDataListener) {
        this.onNoEvaDataListener = onNoEvaDataListener;
    }

    public interface OnNoEvaDataListener {
        void onGetNoData();
    }

    public void setOnClickDismissListener(OnEvaClickDismissListener onClickDismissListener) {
        this.onClickDismissListener = onClickDismissListener;
    }

    private OnReadyEvaListener onReadyEvaListener;

    public void setOnReadyEvaListener(OnReadyEvaListener onReadyEvaListener) {
        this.onReadyEvaListener = onReadyEvaListener;
    }

    /**
     * Lets callers check whether an evaluation is still pending before acting on a tap.
     */
    public boolean isCanEva() {
        return canEva;
    }
}
