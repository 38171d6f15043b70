/*
 * A dialog that hosts an evaluation fragment the activity has already added under a fixed tag. It
 * fills that fragment with student, class or group evaluation data and removes the fragment again
 * when the dialog closes. The constructor finds the fragment, binds the title and score views,
 * then installs the dialog itself as its own platform dismiss listener. A dismiss listener
 * supplied by a caller is stored separately and runs from onDismiss after the fragment has been
 * removed. The remaining listener setters and onActivityResult pass straight through to the
 * fragment.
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

public class EvaStudentMinDialog extends BaseDialog implements DialogInterface.OnDismissListener, EvaFragment.OnNoEvaDataListener {
    private static final String TAG = "EvaStudentDialog";
    private String title;
    /**
     * Public so that callers can reach the see-score button; initView hides it by default.
     */
    public TextView mTVCheckScore;
    /**
     * This is the fragment's radio group, looked up in initFragment and exposed to callers.
     */
    public RadioGroup radioGroup;
    private TextView mTVTitle;
    private EvaFragment evaFragment;
    private EvaGroupFragment evaGroupFragment;
    /**
     * Must match the tag the activity used when it added the EvaFragment, because initFragment
     * finds the fragment only by this tag.
     */
    private final String EVA_FRAGMENT_TAG = "eva_fragment_in_dialog";
    /**
     * Holds the caller's listener, which runs after this dialog's own cleanup instead of replacing
     * it.
     */
    private DialogInterface.OnDismissListener onDismissListener;


    public EvaStudentMinDialog(Context context) {
        super(context, R.layout.dialog_eva_student_4, R.style.dialogSelf);//点评
        initFragment();
        // findView must run before initView, since initView calls setTitle and that writes to
        // mTVTitle.
        findView();
        initView();
        // Passing true sends this to the platform setter, so onDismiss below is what the dialog
        // actually calls on dismiss.
        setOnDismissListener(this, true);
    }

    private void initFragment() {
        // mContext must be an AppCompatActivity that already contains the tagged fragment. If the
        // lookup returns null, the next line throws.
        evaFragment = (EvaFragment) (((AppCompatActivity) mContext).getSupportFragmentManager()
                .findFragmentByTag(EVA_FRAGMENT_TAG));
        evaFragment.setOnNoEvaDataListener(this);
        radioGroup = (RadioGroup) evaFragment.findViewById(R.id.radio_group);
    }

    /**
     * Keeps the raw name and shows it with the "评价 " prefix. For example, "Class 3" is displayed
     * as "评价 Class 3".
     */
    private EvaStudentMinDialog setTitle(String title) {
        this.title = title;
        mTVTitle.setText("评价 " + title);
        return this;
    }

    //学生
    public EvaStudentMinDialog setData(ClassBean classBean, UserBean userBean, List<DimensionInfoBean> evalBeans, UserMenu userMenu, int pos) {
        if (evaFragment != null) {
            evaFragment.setStudentPos(pos);
            ArrayList<String> strings = new ArrayList<>();
            // The user id may hold several comma-separated ids. For example, "s1,s2" becomes the
            // list [s1, s2], so the fragment evaluates both students in one go.
            String[] strStudents = userBean.getUserId().split(",");
            for (String str : strStudents) {
                strings.add(str);
            }
            evaFragment.setData(evalBeans, userMenu, classBean, strings);
        }
        // The title is set even when there is no fragment, so the header still names the student.
        setTitle(userBean.getUserName());
        return this;
    }

    //班级
    public EvaStudentMinDialog setClassData(ClassBean classBean, List<DimensionInfoBean> evalBeans, UserMenu userMenu) {
        if (evaFragment != null) {
            evaFragment.setClassData(evalBeans, userMenu, classBean);
        }
        setTitle(classBean.getClassName());
        return this;
    }

    //小组
    public EvaStudentMinDialog setClassGroupData(ClassBean classBean, List<DimensionInfoGroupBean> dimensionInfoGroupBeans, UserMenu userMenu) {
        if (evaGroupFragment != null) {
            evaGroupFragment.setClassData(dimensionInfoGroupBeans, userMenu, classBean);
        }
        setTitle(classBean.getClassName());
        return this;
    }


    private void initView() {
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.see_score).setOnClickListener(this);
        setTitle(title);
        // The score button starts out hidden.
        mTVCheckScore.setVisibility(View.GONE);
    }

    private void findView() {
        mTVTitle = mRootView.findViewById(R.id.title);
        mTVCheckScore = mRootView.findViewById(R.id.see_score);
    }

    @Override
    public void onClick(View v) {
        // Both the close and the see-score buttons only dismiss, and dismissing leads into
        // onDismiss and its fragment removal.
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.see_score:

                dismiss();
                break;
        }
    }

    public EvaStudentMinDialog setOnEvaListener(OnEvaListener onEvaListener) {
        evaFragment.setOnEvaListener(onEvaListener);
        return this;
    }

    @Override
    public void cancel() {
        super.cancel();
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, where a plain commit would throw.
        if (evaFragment != null && mContext != null) {
            ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction().remove(evaFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismisslistener) {
        setOnDismissListener(onDismisslistener, false);
    }

    private void setOnDismissListener(OnDismissListener onDismisslistener, boolean isSelf) {
        if (!isSelf) {
            this.onDismissListener = onDismisslistener;
        } else {
            super.setOnDismissListener(onDismisslistener);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment is removed first and the caller is notified afterwards, so the caller never
        // sees the dialog's fragment still attached.
        if (evaFragment != null && mContext != null) {
            ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction().remove(evaFragment).commitAllowingStateLoss();
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onGetNoData() {

    }

    /**
     * Only hides the button. Passing true leaves the current visibility unchanged.
     */
    public void setCanCheckDetail(boolean canCheck) {
        if (!canCheck) {
            findViewById(R.id.see_score).setVisibility(View.GONE);
        }
    }


    public void setOnReadyEvaListener(OnReadyEvaListener onReadyEvaListener) {
        evaFragment.setOnReadyEvaListener(onReadyEvaListener);
    }

    public void setOnClickDismissListener(OnEvaClickDismissListener onEvaClickDismissListener) {
        evaFragment.setOnClickDismissListener(onEvaClickDismissListener);
    }

    /**
     * The owning activity must forward its results here so the fragment can receive them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        evaFragment.onActivityResult(requestCode, resultCode, data);
    }
}
