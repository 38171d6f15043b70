/*
 * Shows evaluation dimensions in a three-column grid, split into a praise (plus) list and a
 * criticism (minus) list that the radio group switches between. The presenter delivers the lists
 * to showEvaList. Tapping an item either passes it to an OnReadyEvaListener or calls eva, which
 * posts the request to the presenter after a short delay. The canEva flag is cleared when a
 * request is sent and set again by onEvaSuccess or onEvaError, so at most one request is in
 * flight. Targets (student ids, class, option bean, menu) come from the arguments bundle or from
 * setData.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.lornevik.utils.ToastUtils;
import com.lornevik.widget.utils.Mp3PlayTool;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.adapter.EvaAdapter;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.StudyConfigBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.dialog.EvaSuccessDialog;
import com.cyrevel.evaluation.trees.interfance.OnEvaClickDismissListener;
import com.cyrevel.evaluation.trees.interfance.OnEvaListener;
import com.cyrevel.evaluation.trees.interfance.OnReadyEvaListener;
import com.cyrevel.evaluation.trees.model.EvaPresenter;
import com.cyrevel.evaluation.trees.view.EvaView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EvaFragment extends BaseFragment implements EvaView, RadioGroup.OnCheckedChangeListener, EvaAdapter.OnEvaClickListener {
    private static final String TAG = "evaFragment";

    private EvaPresenter mPresenter;
    private StudyConfigBean evaOptionBean;
    private ClassBean classBean;
    private UserMenu userMenu;
    private EvaSuccessDialog mEvaSuccessDialog;
    private String mEvaStudentInfos;
    private EvaAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private ImageView mIVMore;
    /**
     * Position supplied by the host through setStudentPos; it is only echoed back to
     * onReadyEvaListener and onEvaListener and is not part of the request.
     */
    private int studentPos;
    private OnEvaListener onEvaListener;
    private OnNoEvaDataListener onNoEvaDataListener;
    private List<DimensionInfoBean> plusDataList;
    private List<DimensionInfoBean> minusDataList;
    private RadioButton mRadioPraise;
    /**
     * Is false from the moment eva sends a request until onEvaSuccess or onEvaError, and both
     * onItemClick and eva reject taps while it is false.
     */
    private boolean canEva = true;
    private OnEvaClickDismissListener onClickDismissListener;
    private OnReadyEvaListener onReadyEvaListener;

    private boolean needUpdateEvaOptions;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_eva, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: arguments are read before any request can use them, views are found
        // before initView wires them, and initData creates the presenter that eva later calls.
        getExtra();
        findView();
        initView();
        initData();
    }

    /**
     * Only fills fields that are still null, so values passed through setData before the view is
     * created take precedence over the arguments bundle.
     */
    private void getExtra() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (mEvaStudentInfos == null)
                mEvaStudentInfos = bundle.getString("student_ids");
            if (classBean == null)
                classBean = (ClassBean) bundle.getSerializable("class_bean");
            if (evaOptionBean == null)
                evaOptionBean = (StudyConfigBean) bundle.getSerializable("eva_option_bean");
            if (userMenu == null)
                userMenu = bundle.getParcelable("user_menu");
        }
    }


    private void findView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRadioPraise = (RadioButton) findViewById(R.id.bt_praise);
        mIVMore = (ImageView) findViewById(R.id.iv_arrow);
    }

    private void initView() {
        // Three columns, so the threshold of 9 items in show corresponds to three full rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(this);
        // The arrow stays hidden until show finds more than nine items.
        mIVMore.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void initData() {
        mPresenter = new EvaPresenter(this);
    }


    /**
     * Switches the evaluation target; passing null to resetData empties the grid, while
     * plusDataList and minusDataList keep their old contents until the next showEvaList.
     */
    public void setData(StudyConfigBean evaOptionBean, UserMenu userMenu, ClassBean classBean, String studentIds) {
        this.evaOptionBean = evaOptionBean;
        this.userMenu = userMenu;
        this.classBean = classBean;
        this.mEvaStudentInfos = studentIds;
        if (mAdapter != null) {
            mAdapter.resetData(null);
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showEvaList(List<DimensionInfoBean> plusList, List<DimensionInfoBean> minusList) {
        // When both lists are null or empty, the stored lists are left unchanged and the host is
        // notified. The tab redraw below still runs.
        if ((plusList == null || plusList.size() == 0) && (minusList == null || minusList.size() == 0)) {
            ToastUtils.show("未查询到评价维度!");
            if (onNoEvaDataListener != null) {
                onNoEvaDataListener.onGetNoData();
            }
        } else {
            plusDataList = new ArrayList<>();
            minusDataList = new ArrayList<>();
            if (plusList != null) {
                plusDataList.addAll(plusList);
            }
            if (minusList != null) {
                minusDataList.addAll(minusList);
            }
        }
        // If praise is already checked, setChecked(true) would fire no change event, so show(true)
        // is called directly. Otherwise checking the praise button triggers onCheckedChanged,
        // which redraws with the plus list.
        final RadioButton radioButton = (RadioButton) findViewById(R.id.bt_praise);
        show(radioButton.isChecked());
        if (radioButton.isChecked()) {
            show(true);
        } else {
            mRadioPraise.setChecked(true);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the praise button counts as the criticism tab.
        boolean isPraise = checkedId == R.id.bt_praise;
        show(isPraise);
    }

    /**
     * Creates the adapter on the first call, which can come from a tab change before any lists
     * have arrived; resetData may then receive a null list.
     */
    private void show(boolean isPraise) {
        if (mAdapter == null) {
            mAdapter = new EvaAdapter(getActivity());
            mAdapter.setData(new ArrayList<>());
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
        }
        mAdapter.setIsPraise(isPraise);
        if (isPraise) {
            mAdapter.resetData(plusDataList);
        } else {
            mAdapter.resetData(minusDataList);
        }
        // For example, 10 dimensions make the more-arrow visible, while 9 fit the three rows and
        // hide it.
        if (mAdapter.getItemCount() > 9) {
            mIVMore.setVisibility(View.VISIBLE);
        } else {
            mIVMore.setVisibility(View.INVISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEvaSuccess(DimensionInfoBean evaBean, boolean isPlus) {
        if (getActivity() != null) {
            if (mEvaSuccessDialog == null) {
                mEvaSuccessDialog = new EvaSuccessDialog(getActivity());
            }
            mEvaSuccessDialog.show(isPlus ? R.drawable.icon_smail : R.drawable.icon_cry);
            Mp3PlayTool.getInstance().play();
            if (onEvaListener != null) {
                onEvaListener.onEva(studentPos, isPlus, evaBean.getEvalScore());
            }
        }
        canEva = true;
    }

    @Override
    public void onEvaError() {
        canEva = true;
    }

    public void setOnEvaListener(OnEvaListener onEvaListener) {
        this.onEvaListener = onEvaListener;
    }

    @Override
    public void onItemClick(DimensionInfoBean evaBean, boolean isPlus) {
        if (canEva) {
            if (onReadyEvaListener != null) {
                onReadyEvaListener.onReadyEva(studentPos, evaBean, isPlus);
            } else {
                eva(evaBean, isPlus);
            }
        } else {
            ToastUtils.show("请稍候再试!");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * canEva is cleared at once, so taps during the 150 ms delay and the network call are
     * rejected. The message carries the dimension in obj and the praise flag in arg1 (1 is praise,
     * 0 is criticism).
     */
    public void eva(final DimensionInfoBean evaBean, final boolean isPraise) {
        if (canEva) {
            canEva = false;
            Message message = Message.obtain();
            message.obj = evaBean;
            message.arg1 = isPraise ? 1 : 0;
            // send the evaluation request after a short delay
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    mPresenter.evaStudentOrClass(mEvaStudentInfos, evaOptionBean, (DimensionInfoBean) msg.obj, classBean, msg.arg1 == 1 ? true : false);
                }
            };
            WeakReference<Handler> handlerWeakReference = new WeakReference<>(handler);
            handlerWeakReference.get().sendMessageDelayed(message, 150);
        } else {
            ToastUtils.show("请稍候再试!");
        }

    }

    public void setStudentPos(int studentPos) {
        this.studentPos = studentPos;
    }


    public void setOnNoEvaDataListener(OnNoEvaDataListener onNoEvaDataListener) {
        this.onNoEvaDataListener = onNoEvaDataListener;
    }


    public void setOnClickDismissListener(OnEvaClickDismissListener onClickDismissListener) {
        this.onClickDismissListener = onClickDismissListener;
    }

    public void setOnReadyEvaListener(OnReadyEvaListener onReadyEvaListener) {
        this.onReadyEvaListener = onReadyEvaListener;
    }

    /**
     * Lets a host check the gate before calling eva itself.
     */
    public boolean isCanEva() {
        return canEva;
    }

    /**
     * Called from showEvaList when neither the plus list nor the minus list has any entries.
     */
    public interface OnNoEvaDataListener {
        void onGetNoData();
    }


}
