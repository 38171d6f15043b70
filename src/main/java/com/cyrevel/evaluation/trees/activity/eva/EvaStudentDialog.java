/*
 * Wraps the evaluation screen in a dialog. It looks up an EvaFragment the hosting activity has
 * already added under a fixed tag, forwards data and listeners to it, and titles the dialog with
 * the evaluated student's or class's name. The constructor runs the fragment lookup first, then
 * the view lookup, then the click setup. On dismiss or cancel the fragment is removed from the
 * activity. The dialog registers itself as its own dismiss listener and stores any outside
 * listener to call afterwards.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoGroupBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.interfance.OnEvaClickDismissListener;
import com.cyrevel.evaluation.trees.interfance.OnEvaListener;
import com.cyrevel.evaluation.trees.interfance.OnReadyEvaListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价 dialog
 */
public class EvaStudentDialog extends BaseDialog implements DialogInterface.OnDismissListener, EvaFragment.OnNoEvaDataListener {
    private static final String TAG = "EvaStudentDialog";
    private EvaFragment evaFragment;
    private TextView mTVTitle;
    public TextView mTVCheckScore;
    public RadioGroup radioGroup;
    private String title;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * setClassGroupData forwards grouped data only when this is non-null.
     */
    private EvaGroupFragment evaGroupFragment;
    /**
     * Must match the tag under which the activity added the EvaFragment.
     */
    private final String EVA_FRAGMENT_TAG = "eva_fragment_in_dialog";

    /**
     * 构造方法初始化页面
     *
     * @param context
     */
    public EvaStudentDialog(Context context) {
        super(context, R.layout.dialog_eva_student_2, R.style.dialogSelf);
        initFragment();
        findView();
        initView();
        setOnDismissListener(this, true);
    }


    private void initFragment() {
        // The context must be an AppCompatActivity that already holds the fragment. Otherwise the
        // cast fails or the next line throws on null.
        evaFragment = (EvaFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentByTag(EVA_FRAGMENT_TAG);
        evaFragment.setOnNoEvaDataListener(this);
        // Reads the radio group from the fragment's view, so that view must already exist.
        radioGroup = evaFragment.findViewById(R.id.radio_group);
    }


    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    private EvaStudentDialog setTitle(String title) {
        this.title = title;
        // initView calls this before any title is stored, so the text ends in "null" until setData
        // or one of the class setters replaces it.
        mTVTitle.setText("评价 " + title);
        return this;
    }

    /**
     * 设置数据
     *
     * @param classBean
     * @param userBean
     * @param dimensionInfoBeanList
     * @param userMenu
     * @param studentPos
     * @return
     */
    public EvaStudentDialog setData(ClassBean classBean, UserBean userBean, List<DimensionInfoBean> dimensionInfoBeanList, UserMenu userMenu, int studentPos) {
        if (evaFragment != null) {
            evaFragment.setStudentPos(studentPos);
            ArrayList<String> userList = new ArrayList<>();
            // A comma-separated id string yields several students. For example, "a,b" gives two
            // ids, and both are evaluated in one request.
            String[] id = userBean.getUserId().split(",");
            for (String s : id) {
                userList.add(s);
            }
            evaFragment.setData(dimensionInfoBeanList, userMenu, classBean, userList);
        }
        setTitle(userBean.getUserName());
        return this;
    }

    /**
     * 设置班级评价项数据
     *
     * @param classBean             班级信息
     * @param dimensionInfoBeanList 评价数据
     * @param userMenu              权限信息
     */
    public EvaStudentDialog setClassData(ClassBean classBean, List<DimensionInfoBean> dimensionInfoBeanList, UserMenu userMenu) {
        if (evaFragment != null) {
            evaFragment.setClassData(dimensionInfoBeanList, userMenu, classBean);
        }
        setTitle(classBean.getClassName());
        return this;
    }

    /**
     * 设置班级分组评价项数据
     *
     * @param classBean             班级信息
     * @param dimensionInfoBeanList 评价数据
     * @param userMenu              权限信息
     */
    public EvaStudentDialog setClassGroupData(ClassBean classBean, List<DimensionInfoGroupBean> dimensionInfoBeanList, UserMenu userMenu) {
        if (evaGroupFragment != null) {
            evaGroupFragment.setClassData(dimensionInfoBeanList, userMenu, classBean);
        }
        setTitle(classBean.getClassName());
        return this;
    }

    /**
     * 初始化
     */
    private void initView() {
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.see_score).setOnClickListener(this);
        setTitle(title);
        // The score button starts hidden.
        mTVCheckScore.setVisibility(View.GONE);
    }

    /**
     * 找到控件
     */
    private void findView() {
        mTVTitle = mRootView.findViewById(R.id.title);
        mTVCheckScore = mRootView.findViewById(R.id.see_score);

    }

    @Override
    public void onClick(View v) {
        // Both buttons only dismiss the dialog.
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.see_score:
                dismiss();
                break;
        }
    }

    /**
     * @param onEvaListener 评价监听 可按照用户点击的评价项 根据参数进行不同的反馈动作
     * @return
     */
    public EvaStudentDialog setOnEvaListener(OnEvaListener onEvaListener) {
        evaFragment.setOnEvaListener(onEvaListener);
        return this;
    }

    @Override
    public void cancel() {
        super.cancel();
        // commitAllowingStateLoss lets the removal go through even after the activity's state has
        // been saved. onDismiss removes the fragment the same way.
        if (evaFragment != null && mContext != null) {
            ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction().remove(evaFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Outside callers are stored rather than registered, so the dialog's own onDismiss stays in
     * place and calls them.
     */
    @Override
    public void setOnDismissListener(OnDismissListener onDismisslistener) {
        setOnDismissListener(onDismisslistener, false);
    }

    /**
     * With self true the listener is registered with the dialog itself; with false it is only kept
     * for onDismiss to call.
     */
    private void setOnDismissListener(OnDismissListener onDismisslistener, boolean self) {
        if (!self) {
            this.onDismissListener = onDismisslistener;
        } else {
            super.setOnDismissListener(onDismisslistener);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (evaFragment != null && mContext != null) {
            ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction().remove(evaFragment).commitAllowingStateLoss();
        }
        // The outside listener runs after the fragment has been removed.
        if (onDismissListener != null)
            onDismissListener.onDismiss(dialog);
    }

    public void setCanCheckDetail(boolean isVisible) {
        // Only hides the score button; passing true does not show it again.
        if (!isVisible) {
            findViewById(R.id.see_score).setVisibility(View.GONE);
        }
    }

    public void setOnReadyEvaListener(OnReadyEvaListener onReadyEvaListener) {
        evaFragment.setOnReadyEvaListener(onReadyEvaListener);
    }

    public void setOnClickDismissListener(OnEvaClickDismissListener onClickDismissListener) {
        evaFragment.setOnClickDismissListener(onClickDismissListener);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the fragment, so the activity must route them here.
        evaFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onGetNoData() {

    }
}
