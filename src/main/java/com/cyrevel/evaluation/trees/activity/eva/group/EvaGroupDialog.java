/*
 * Shows one group in a dialog: its title, its students in a three-column grid, an empty-list
 * placeholder, and close, edit and evaluate buttons. The constructor stores the beans, then runs
 * findView, initView and initData in that order. setData swaps the beans and rebuilds the adapter,
 * but does not rerun initView, so the title, placeholder and edit-button visibility keep their
 * first values. Edit opens EvaEditGroupActivity with the extras that screen reads. onEva passes a
 * score to the registered listener and closes the dialog.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.EvaStudentDialog;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaClassGroupBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaGroupPlanBean;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.EvaOptionBean;
import com.cyrevel.evaluation.trees.bean.IMainBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.interfance.OnEvaListener;

import java.util.ArrayList;

public class EvaGroupDialog extends BaseDialog implements View.OnClickListener, OnEvaListener
        , DialogInterface.OnDismissListener {

    private RelativeLayout mRLNoData;
    private TextView mTVTitle;
    private RecyclerView mRecyclerView;
    private EvaClassGroupBean mGroupBean;
    private EvaGroupStudentAdapter mAdapter;
    private EvaGroupPlanBean mPlanBean;
    private OnEvaListener onEvaListener;
    private IMainBean mMainBean;
    private EvaOptionBean evaOptionBean;
    private EvaStudentDialog evaStudentDialog;
    private int pos;

    public EvaGroupDialog(Context context, int pos, EvaGroupPlanBean planBean, EvaClassGroupBean groupBean, IMainBean mMainBean, EvaOptionBean evaOptionBean) {
        // The layout is inflated by BaseDialog, so mRootView exists before findView runs.
        super(context, R.layout.dialog_eva_group);
        this.pos = pos;
        this.mGroupBean = groupBean;
        this.mPlanBean = planBean;
        this.mMainBean = mMainBean;
        this.evaOptionBean = evaOptionBean;
        findView();
        initView();
        initData();
    }


    /**
     * Returns this so setters can be chained.
     */
    public EvaGroupDialog setPos(int pos) {
        this.pos = pos;
        return this;
    }

    /**
     * The null check covers a call made before findView has looked up the title view.
     */
    public EvaGroupDialog setTitle(String titleStr) {
        if (mTVTitle != null) {
            this.mTVTitle.setText(titleStr);
        }
        return this;
    }

    public EvaGroupDialog setData(EvaGroupPlanBean planBean, EvaClassGroupBean groupBean, IMainBean mMainBean, EvaOptionBean evaOptionBean) {
        this.mGroupBean = groupBean;
        this.mPlanBean = planBean;
        this.mMainBean = mMainBean;
        this.evaOptionBean = evaOptionBean;
        // Each call creates a new adapter from the new group's member list, replacing the old one.
        initData();
        return this;
    }

    /**
     * The adapter shows the group's members; setData calls this again to rebuild it.
     */
    private void initData() {
        mRecyclerView.setAdapter(mAdapter = new EvaGroupStudentAdapter(mContext)
                .setData(mGroupBean.getUserInfos()));
    }


    private void initView() {
        ((TextView) mRLNoData.findViewById(R.id.no_data_des)).setText("没有添加学生");
        ArrayList<UserBean> userInfos = mGroupBean.getUserInfos();
        // A null or empty member list shows the placeholder; any members hide it.
        if (userInfos == null || userInfos.size() == 0) {
            mRLNoData.setVisibility(View.VISIBLE);
        } else {
            mRLNoData.setVisibility(View.GONE);
        }
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.edit_group).setOnClickListener(this);
        findViewById(R.id.go_eva).setOnClickListener(this);
        setTitle(mGroupBean.getTitle());
        // Three students per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The edit button is hidden unless the plan's user id equals the signed-in user's id.
        // getUserId must not be null here.
        if (!mPlanBean.getUserId().equals(MyApp.myApp.getUser_id())) {
            // The edit button is only hidden here and never shown again.
            findViewById(R.id.edit_group).setVisibility(View.GONE);
        }
    }

    private void findView() {
        mRLNoData = mRootView.findViewById(R.id.rl_no_data);
        mTVTitle = mRootView.findViewById(R.id.title);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            dismiss();
        } else if (id == R.id.edit_group) {
            // group_bean, plan_bean and class_name are the keys EvaEditGroupActivity reads; the
            // dialog closes once that screen is started.
            Intent intent = new Intent(mContext, EvaEditGroupActivity.class);
            intent.putExtra("group_bean", mGroupBean);
            intent.putExtra("plan_bean", mPlanBean);
            intent.putExtra("class_name", mMainBean.getClassName());
            mContext.startActivity(intent);
            dismiss();

        } else if (id == R.id.go_eva) {
            // When the adapter reports no selected student ids, a toast is shown and nothing else
            // happens.
            if (TextUtils.isEmpty(mAdapter.getSelectStudentIds())) {
                ToastUtils.show("该组还没有添加没有学生!");
                return;
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * Returns this so it can be chained with the other setters.
     */
    public EvaGroupDialog setOnEvaListener(OnEvaListener onEvaListener) {
        this.onEvaListener = onEvaListener;
        return this;
    }

    @Override
    public void onEva(Object score, boolean loadLevel, int type) {

        if (onEvaListener != null) {
            onEvaListener.onEva(score, loadLevel, type);
        }
        if (evaStudentDialog != null) {
            evaStudentDialog.dismiss();
        }
        dismiss();
    }


    /**
     * The host must forward its activity results here; they reach the student dialog only while it
     * is showing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (evaStudentDialog != null && evaStudentDialog.isShowing()) {
            evaStudentDialog.onActivityResult(requestCode, resultCode, data);
        }
    }
}
