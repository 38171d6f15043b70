/*
 * Shows a whole-class evaluation dialog that relies on an EvaGroupFragment the hosting activity
 * has already added. The constructor fetches that fragment by tag and binds the title and
 * see_score views. setClassGroupData passes class, group and menu data to the fragment and sets
 * the title, and the other setters pass listeners and activity results on to the same fragment.
 * The dialog registers itself as its own dismiss listener, so outside listeners are stored in a
 * field and called from onDismiss. cancel() also removes the fragment from the activity.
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
import com.cyrevel.evaluation.trees.bean.DimensionInfoGroupBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.interfance.OnEvaClickDismissListener;
import com.cyrevel.evaluation.trees.interfance.OnEvaListener;
import com.cyrevel.evaluation.trees.interfance.OnReadyEvaListener;

import java.util.List;

public class EvaClassGroupDialog extends BaseDialog implements DialogInterface.OnDismissListener,
        EvaGroupFragment.OnNoEvaDataListener {
    private static final String TAG = "EvaStudentDialog";

    private TextView mTVTitle;
    public TextView mTVCheckScore;

    private String title;
    private EvaGroupFragment evaGroupFragment;
    private final String EVA_FRAGMENT_TAG = "eva_group_fragment_in_dialog";

    public RadioGroup radioGroup;

    /**
     * Order matters: findView must run before initView, because initView writes to mTVTitle
     * through setTitle and to mTVCheckScore. Passing true as the flag puts this dialog itself into
     * the base dismiss-listener slot.
     */
    public EvaClassGroupDialog(Context context) {
        super(context, R.layout.dialog_eva_student_3, R.style.dialogSelf);
        initFragment();
        findView();
        initView();
        setOnDismissListener(this, true);
    }

    private void initFragment() {
        // mContext must be an AppCompatActivity that already holds a fragment tagged
        // eva_group_fragment_in_dialog; otherwise the cast fails or the next line throws
        // NullPointerException.
        evaGroupFragment = (EvaGroupFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().
                findFragmentByTag(EVA_FRAGMENT_TAG);
        evaGroupFragment.setOnNoEvaDataListener(this);
        // The radio group is one of the fragment's own views, found through the fragment's
        // findViewById.
        radioGroup = (RadioGroup) evaGroupFragment.findViewById(R.id.radio_group);

    }

    /**
     * This method is private and returns this for chaining; the text shown is the given title
     * after the "评价 " prefix.
     */
    private EvaClassGroupDialog setTitle(String title) {
        this.title = title;
        mTVTitle.setText("评价 " + title);
        return this;
    }

    /**
     * Data reaches the fragment only when the fragment exists, but classBean is always read for
     * the title, so a null classBean throws.
     */
    public EvaClassGroupDialog setClassGroupData(ClassBean classBean, List<DimensionInfoGroupBean> groupArr,
                                                 UserMenu userMenu) {
        if (evaGroupFragment != null) {
            evaGroupFragment.setClassData(groupArr, userMenu, classBean);
        }
        setTitle(classBean.getClassName());
        return this;
    }

    private void initView() {
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.see_score).setOnClickListener(this);
        setTitle(title);
        mTVCheckScore.setVisibility(View.GONE);
    }

    private void findView() {
        mTVTitle = (TextView) mRootView.findViewById(R.id.title);
        mTVCheckScore = (TextView) mRootView.findViewById(R.id.see_score);
    }

    /**
     * Both buttons only call dismiss(), which does not pass through cancel(), so the fragment
     * stays in the activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;

            case R.id.see_score:
                //查看评价结果
                dismiss();
                break;

            default:
                break;
        }
    }

    public EvaClassGroupDialog setOnEvaListener(OnEvaListener onEvaListener) {
        evaGroupFragment.setOnEvaListener(onEvaListener);
        return this;
    }

    @Override
    public void cancel() {
        super.cancel();
        // commitAllowingStateLoss lets the removal go ahead without throwing, even after the
        // activity has saved its state.
        if (evaGroupFragment != null && mContext != null) {
            ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction().
                    remove(evaGroupFragment).commitAllowingStateLoss();
        }
    }


    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Public callers land here, and it only stores their listener while the base dialog keeps this
     * dialog as its listener; a new listener replaces the old one, and null stops the forwarding.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismisslistener) {
        setOnDismissListener(onDismisslistener, false);
    }

    private void setOnDismissListener(DialogInterface.OnDismissListener onDismisslistener, boolean self) {
        if (!self) {
            this.onDismissListener = onDismisslistener;
        } else {
            super.setOnDismissListener(onDismisslistener);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }


    @Override
    public void onGetNoData() {

    }

    /**
     * This only ever hides see_score; passing true leaves its visibility as it is.
     */
    public void setCanCheckDetail(boolean canCheckDetail) {
        if (!canCheckDetail) {
            findViewById(R.id.see_score).setVisibility(View.GONE);
        }
    }

    public void setOnReadyEvaListener(OnReadyEvaListener onReadyEvaListener) {
        evaGroupFragment.setOnReadyEvaListener(onReadyEvaListener);
    }


    public void setOnClickDismissListener(OnEvaClickDismissListener onEvaClickDismissListener) {
        evaGroupFragment.setOnClickDismissListener(onEvaClickDismissListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        evaGroupFragment.onActivityResult(requestCode, resultCode, data);
    }
}
