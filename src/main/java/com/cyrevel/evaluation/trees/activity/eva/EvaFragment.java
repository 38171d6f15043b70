/*
 * Shows the evaluation options for selected students or a whole class in a grid, and records the
 * option the user picks. Data comes from the fragment arguments or from setData or setClassData,
 * which split the options into a praise list and a criticism list. show hands one list to a single
 * EvaAdapter, and the radio group switches between the two lists. A tap goes through onItemClick,
 * which hands it to a ready listener, forwards it to the evaluation listener, or calls eva to post
 * the record. The canEva flag blocks a new submission until the current request ends, and
 * onEvaSuccess shows a dialog, plays a sound and reports the score.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.utils.ToastUtils;
import com.lornevik.widget.utils.Mp3PlayTool;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.adapter.EvaAdapter;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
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

public class EvaFragment extends BaseFragment implements EvaView, RadioGroup.OnCheckedChangeListener, EvaAdapter.OnEvaClickListener {
    private static final String TAG = "evaFragment";
    private EvaPresenter mPresenter;
    private ImageView mIVMore;
    private RecyclerView mRecyclerView;
    private RadioButton mRadioPraise;
    private EvaAdapter mAdapter;
    /**
     * Options for the praise tab and the criticism tab; an option classified "all" is placed in
     * both lists, and both lists are rebuilt on each setData or setClassData call that gets a
     * non-null option list.
     */
    private List<DimensionInfoBean> plusDataList, minusDataList;
    /**
     * Passed back to onEvaListener after a successful submission and to onReadyEvaListener on a
     * tap; stays 0 until setStudentPos is called.
     */
    private int studentPos;//学生索引

    /**
     * Student ids copied into the studentIds array of each request; eva iterates over it, so it
     * must be set before a student evaluation is submitted.
     */
    private List<String> mEvaStudentInfos;
    private OnNoEvaDataListener onNoEvaDataListener;
    private OnEvaClickDismissListener onClickDismissListener;
    private List<DimensionInfoBean> evalArr;
    private UserMenu userMenu;
    private ClassBean classBean;
    /**
     * True while no submission is in flight; eva clears it, and the request callbacks,
     * onEvaSuccess and onEvaError set it back.
     */
    private boolean canEva = true;

    private EvaSuccessDialog mEvaSuccessDialog;
    private boolean needUpdateEvaOptions;
    /**
     * Set only by setClassData; it makes onItemClick forward taps with a score of 0 instead of
     * checking the evaluation mode.
     */
    private boolean isEvalClass = false;
    private OnReadyEvaListener onReadyEvaListener;

    public EvaFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_eva, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getExtra runs first, and findView must run before initView because initView uses mIVMore
        // and the radio group.
        getExtra();
        findView();
        initView();
    }

    /**
     * Each field is read from the arguments only while it is still null, so values already passed
     * through setData or setClassData are not replaced by the arguments.
     */
    private void getExtra() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            if (mEvaStudentInfos == null) {
                mEvaStudentInfos = bundle.getStringArrayList("student_ids");
            }
            if (classBean == null) {
                classBean = (ClassBean) bundle.getSerializable("class_bean");
            }
            if (evalArr == null) {
                evalArr = (List<DimensionInfoBean>) bundle.getSerializable("eva_option_bean");
            }
            if (userMenu == null) {
                userMenu = bundle.getParcelable("user_menu");
            }
        }
    }

    @Override
    public void showEvaList(List<DimensionInfoBean> goodList, List<DimensionInfoBean> badList) {
        Log.i("fdsafasdfasdf", "fdsafsadfdsasdf");
    }

    private void findView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRadioPraise = (RadioButton) findViewById(R.id.bt_praise);
        mIVMore = (ImageView) findViewById(R.id.iv_arrow);

    }

    /**
     * Registers this fragment on the radio group so that a tab switch calls show with the new
     * selection.
     */
    private void initView() {
        ((RadioGroup) findViewById(R.id.radio_group)).setOnCheckedChangeListener(this);
        mIVMore.setVisibility(View.INVISIBLE);
    }


    /**
     * Needs the view to exist, because it uses mRecyclerView and findViewById; userMenu must be
     * non-null, because getMenuType is called before any null check.
     */
    public void setData(List<DimensionInfoBean> evalList, UserMenu userMenu, ClassBean classBean, List<String> listStudentIds) {
        this.evalArr = evalList;
        this.userMenu = userMenu;
        this.classBean = classBean;
        this.mEvaStudentInfos = listStudentIds;
        // "daily-no-repeat" menus use a two-column grid and hide the tabs; all other menus use
        // three columns.
        if (userMenu.getMenuType().equals("daily-no-repeat")) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        }
        // When evalList is null, the praise and criticism lists from the previous call stay in
        // place.
        if (evalList != null) {
            List<DimensionInfoBean> plusDataList = new ArrayList<>();
            List<DimensionInfoBean> minusDataList = new ArrayList<>();
            for (DimensionInfoBean item : evalArr) {
                // For options classified all, good and bad, the praise list becomes [all, good]
                // and the criticism list [all, bad]; under "daily-no-repeat" all three go to the
                // praise list. Any other classification, including null, goes only to the
                // criticism list.
                if (userMenu.getMenuType().equals("daily-no-repeat")) {
                    plusDataList.add(item);
                } else if ("all".equals(item.getEvalClassify())) {
                    plusDataList.add(item);
                    minusDataList.add(item);
                } else if ("good".equals(item.getEvalClassify())) {
                    plusDataList.add(item);
                } else {
                    minusDataList.add(item);
                }
            }
            this.plusDataList = plusDataList;
            this.minusDataList = minusDataList;
        }
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        if (userMenu != null) {
            if (userMenu.getMenuType().equals("daily-no-repeat")) {
                radioGroup.setVisibility(View.GONE);
            } else {
                // In evaluation mode 0 both tabs are offered; in other modes the group is hidden,
                // so only the praise list set by show(true) is reachable.
                if (userMenu.getEvalMode() == 0) {//模式一，展示正负评
                    radioGroup.setVisibility(View.VISIBLE);
                } else {
                    radioGroup.setVisibility(View.GONE);
                }
            }
        }
        show(true);
    }


    /**
     * Class-wide variant: it has no menu-type branch, so every option is split by its
     * classification, and it leaves the layout manager and the radio group as they are; show then
     * sets a three-column grid if no layout manager exists yet.
     */
    public void setClassData(List<DimensionInfoBean> dataListInfo, UserMenu userMenu, ClassBean classBean) {
        this.evalArr = dataListInfo;
        this.userMenu = userMenu;
        this.classBean = classBean;
        isEvalClass = true;
        if (evalArr != null) {
            List<DimensionInfoBean> plusDataList = new ArrayList<>();
            List<DimensionInfoBean> minusDataList = new ArrayList<>();
            for (DimensionInfoBean item : evalArr) {
                if ("all".equals(item.getEvalClassify())) {
                    plusDataList.add(item);
                    minusDataList.add(item);
                } else if ("good".equals(item.getEvalClassify())) {
                    plusDataList.add(item);
                } else {
                    minusDataList.add(item);
                }
            }
            this.plusDataList = plusDataList;
            this.minusDataList = minusDataList;
        }
        show(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Only the praise button selects the praise list; any other checked id selects the
        // criticism list.
        show(id == R.id.bt_praise);
    }


    /**
     * The adapter, and a 3-column grid when no layout manager is set yet, are created on first use
     * only; later calls just swap the
     * list and the praise flag.
     */
    private void show(boolean isPraise) {
        if (mAdapter == null) {
            mAdapter = new EvaAdapter(getActivity());
            mAdapter.setData(new ArrayList<DimensionInfoBean>());
            mAdapter.setOnItemClickListener(this);
            if (mRecyclerView.getLayoutManager() == null) {
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            }
            mRecyclerView.setAdapter(mAdapter);
        }
        mAdapter.setIsPraise(isPraise);
        if (isPraise) {
            mAdapter.setData(plusDataList);
        } else {
            mAdapter.setData(minusDataList);
        }
    }

    @Override
    public void onEvaSuccess(DimensionInfoBean bean, boolean isPraise) {
        if (getActivity() != null) {
            if (mEvaSuccessDialog == null) {
                mEvaSuccessDialog = new EvaSuccessDialog(getActivity());
            }
            mEvaSuccessDialog.show(isPraise ? R.drawable.icon_smail : R.drawable.icon_cry);
            Mp3PlayTool.getInstance().play();

            if (onEvaListener != null) {
                onEvaListener.onEva(studentPos, isPraise, bean.getEvalScore());
            }
        }
        // Reset even when the fragment is detached and nothing is shown.
        canEva = true;
    }

    @Override
    public void onEvaError() {
        canEva = true;
    }


    private OnEvaListener onEvaListener;

    public void setOnEvaListener(OnEvaListener onEvaListener) {
        this.onEvaListener = onEvaListener;
    }


    @Override
    public void onItemClick(DimensionInfoBean evaBean, boolean isGood) {
        if (canEva) {
            if (onReadyEvaListener != null) {
                onReadyEvaListener.onReadyEva(studentPos, evaBean, isGood);
            } else {
                if (isEvalClass == false) {
                    if (userMenu.getEvalMode() == 0) {//模式一，展示正负评
                        eva(evaBean, isGood);
                    } else {
                        if (onEvaListener != null) {
                            onEvaListener.onEva(evaBean, isGood, -999);
                        }
                    }
                } else {
                    onEvaListener.onEva(evaBean, isGood, 0);
                }
            }
        } else {
            ToastUtils.show("请稍候再试!");
        }
    }

    /**
     * canEva is cleared at once, so a second tap during the 150 ms delay or the request gets the
     * toast.
     */
    public void eva(DimensionInfoBean evaBean, boolean isPraise) {
        if (canEva) {
            canEva = false;
            Message msg = Message.obtain();
            // The handler reads evaBean and isPraise from the enclosing method's parameters, not
            // from msg.obj or msg.arg1.
            msg.obj = evaBean;
            msg.arg1 = isPraise ? 1 : 0;
            // new Handler() is bound to the looper of the thread that calls eva, so handleMessage
            // runs on that thread.
            WeakReference<Handler> mReference = new WeakReference<>(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // The current user is read when the message runs, not when eva is called.
                    UserBean userBean = MyApp.Companion.getInstance().getUserBean();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("teacherId", userBean.getUserId());
                    jsonObject.addProperty("teacherName", userBean.getUserName());
                    jsonObject.addProperty("disciplineCode", classBean.getDisciplineCode());
                    jsonObject.addProperty("disciplineName", classBean.getDisciplineName());
                    jsonObject.addProperty("gradeName", classBean.getGradeName());
                    // lessonCode is sent only when present, and grade only when it is non-zero.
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
                    jsonObject.addProperty("catalogCode", evaBean.getCatalogCode());
                    jsonObject.addProperty("catalogName", evaBean.getCatalogName());
                    jsonObject.addProperty("evalCode", evaBean.getEvalCode());
                    jsonObject.addProperty("evalTitle", evaBean.getEvalTitle());
                    jsonObject.addProperty("iconUrl", evaBean.getIconUrl());
                    jsonObject.addProperty("evalScore", evaBean.getEvalScore());
                    jsonObject.addProperty("menuCode", evaBean.getMenuCode());
                    jsonObject.addProperty("menuName", evaBean.getMenuName());
                    jsonObject.addProperty("evalMode", evaBean.getEvalMode());
                    // An option without a frequency is sent as "day".
                    jsonObject.addProperty("evalFrequency", evaBean.getEvalFrequency() == null ? "day" : evaBean.getEvalFrequency());
                    JsonArray jsonArray = new JsonArray();
                    // All selected students are recorded in one request.
                    for (String id : mEvaStudentInfos) {
                        jsonArray.add(id);
                    }
                    jsonObject.add("studentIds", jsonArray);
                    // "daily-no-repeat" keeps the option's own classification; other menus take it
                    // from the tab, so a criticism tap on an "all" option is sent as "bad".
                    if (userMenu.getMenuType().equals("daily-no-repeat")) {
                        jsonObject.addProperty("evalClassify", evaBean.getEvalClassify());
                    } else {
                        if (isPraise) {
                            jsonObject.addProperty("evalClassify", "good");
                        } else {
                            jsonObject.addProperty("evalClassify", "bad");
                        }
                    }


                    // PopParamsUtils adds its parameters to the object, and the JSON text is
                    // posted as an application/json body.
                    String params = PopParamsUtils.addPOPParams(jsonObject).toString();
                    RetrofitRequest.getInstance().getYflNormalRetrofit().saveUserEvalDetailInfo(RequestBody.create(MediaType.parse("application/json"), params))
                            .enqueue(new BaseCallback<BaseResponseNew>() {
                                @Override
                                public void onSuccess(BaseResponseNew response) {
                                    canEva = true;
                                    // canEva is already true here; onEvaSuccess then shows the
                                    // dialog, plays the sound and notifies the listener.
                                    onEvaSuccess(evaBean, isPraise);
                                }

                                @Override
                                public void onFailed(int status, String msg) {
                                    // A failure only reopens the gate and shows no message or
                                    // dialog.
                                    canEva = true;
                                }
                            });
                }
            });
            Handler handler = mReference.get();
            // The request is built and sent 150 ms after the tap.
            handler.sendMessageDelayed(msg, 150);
        } else {
            ToastUtils.show("请稍候再试!");
        }
    }

    /**
     * Sets which student the next success report and ready callback refer to.
     */
    public void setStudentPos(int studentPos) {
        this.studentPos = studentPos;
    }

    public void setOnNoEvaDataListener(OnNoEvaDataListener onNoEvaDataListener) {
        this.onNoEvaDataListener = onNoEvaDataListener;
    }

    public interface OnNoEvaDataListener {
        void onGetNoData();
    }


    public void setOnClickDismissListener(OnEvaClickDismissListener onClickDismissListener) {
        this.onClickDismissListener = onClickDismissListener;
    }

    public void setOnReadyEvaListener(OnReadyEvaListener onReadyEvaListener) {
        this.onReadyEvaListener = onReadyEvaListener;
    }

    /**
     * Lets callers check whether a submission is still in flight before starting another one.
     */
    public boolean isCanEva() {
        return canEva;
    }
}
