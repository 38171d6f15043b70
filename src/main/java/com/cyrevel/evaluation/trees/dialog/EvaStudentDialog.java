/*
 * Hosts the student evaluation form held by an EvaFragment that the activity has already added
 * under EVA_FRAGMENT_TAG, titled with the evaluated user's name. Setup calls and listeners pass
 * straight to that fragment, and the host must forward onActivityResult for the fragment to see
 * results. On dismiss or cancel the fragment is removed from the activity's FragmentManager. The
 * dialog registers itself as its own dismiss listener, so setOnDismissListener only stores the
 * caller's listener for forwarding afterwards.
 */
package com.cyrevel.evaluation.trees.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.StudyConfigBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.fragment.EvaFragment;
import com.cyrevel.evaluation.trees.interfance.OnEvaClickDismissListener;
import com.cyrevel.evaluation.trees.interfance.OnEvaListener;
import com.cyrevel.evaluation.trees.interfance.OnReadyEvaListener;

/**
 * 学生评价弹窗
 */

public class EvaStudentDialog extends BaseDialog implements DialogInterface.OnDismissListener, EvaFragment.OnNoEvaDataListener {

    private static final String TAG = "EvaStudentDialog";
    private TextView mTVTitle, mTVCheckScore;

    private String title;
    private DialogInterface.OnDismissListener onDismissListener;
    private final String EVA_FRAGMENT_TAG = "eva_fragment_in_dialog";
    private EvaFragment evaFragment;

    /**
     * findView must run before initView, which writes to the title view. The context must be an
     * AppCompatActivity.
     */
    public EvaStudentDialog(Context context) {
        super(context, R.layout.dialog_eva_student_2, R.style.dialogSelf);
        initFragment();
        findView();
        initView();
        setOnDismissListener(this, true);
    }

    private void initFragment() {
        // Looks the fragment up by tag but does not create it. If none is registered the lookup
        // returns null and the next line throws a NullPointerException.
        evaFragment = (EvaFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentByTag(EVA_FRAGMENT_TAG);
        evaFragment.setOnNoEvaDataListener(this);
    }

    private EvaStudentDialog setTitle(String title) {
        this.title = title;
        mTVTitle.setText("评价 " + title);
        return this;
    }

    /**
     * Passes the student position and the configuration to the fragment, then titles the dialog
     * with the manager's user name; manager must not be null.
     */
    public EvaStudentDialog setData(ClassBean classBean, UserBean manager, StudyConfigBean studyConfigBean, UserMenu userMenu, int pos) {
        if (evaFragment != null) {
            evaFragment.setStudentPos(pos);
            evaFragment.setData(studyConfigBean, userMenu, classBean, manager.getUserInfo());
        }
        setTitle(manager.getUserName());
        return this;
    }


    private void initView() {
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.see_score).setOnClickListener(this);
        setTitle(title);
        mTVCheckScore.setVisibility(View.GONE);
    }

    private void findView() {
        mTVTitle = mRootView.findViewById(R.id.title);
        mTVCheckScore = mRootView.findViewById(R.id.see_score);
    }

    @Override
    public void onClick(View v) {
        // Close and see-score both just dismiss, which runs onDismiss below.
        switch (v.getId()) {
            case R.id.close:
            case R.id.see_score:
                dismiss();
                break;
        }
    }

    public EvaStudentDialog setOnEvaListener(OnEvaListener onEvaListener) {
        evaFragment.setOnEvaListener(onEvaListener);
        return this;
    }

    @Override
    public void cancel() {
        super.cancel();
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        if (evaFragment != null && mContext != null) {
            ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction().remove(evaFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismisslistener) {
        setOnDismissListener(onDismisslistener, false);
    }

    private void setOnDismissListener(OnDismissListener onDismisslistener, boolean self) {
        if (!self) {
            this.onDismissListener = onDismisslistener;
        } else {
            super.setOnDismissListener(onDismisslistener);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment removal is committed before the external listener runs.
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
     * Only hides the button: passing true does not show it again, and initView already starts it
     * hidden.
     */
    public void setCanCheckDetail(boolean canCheckDetail) {
        if (!canCheckDetail) {
            findViewById(R.id.see_score).setVisibility(View.GONE);
        }
    }

    public void setOnReadyEvaListener(OnReadyEvaListener onReadyEvaListener) {
        evaFragment.setOnReadyEvaListener(onReadyEvaListener);
    }

    public void setOnClickDismissListener(OnEvaClickDismissListener onEvaClickDismissListener) {
        evaFragment.setOnClickDismissListener(onEvaClickDismissListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        evaFragment.onActivityResult(requestCode, resultCode, data);
    }

}
