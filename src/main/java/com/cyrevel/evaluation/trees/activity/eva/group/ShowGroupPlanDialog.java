/*
 * A dialog that lists group plans below a given top offset, with an add-plan button and a
 * full-screen root that closes it. The constructor inflates the layout through BaseDialog.
 * initView then positions and sizes the panels before initData attaches EvaGroupPlanAdapter, with
 * this dialog as both click and long-click listener. A tap on a plan forwards its scheme code. A
 * long press asks for confirmation and forwards the plan id and position for deletion. The add
 * button passes the dialog itself to the caller. onDeletePlan reads the item count from the shared
 * list, so it resizes or closes correctly only after the caller has removed the plan from that
 * list.
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaGroupPlanBean;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.dialog.InputDialog;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;
import com.cyrevel.evaluation.trees.utils.DialogUtils;

import java.util.List;

public class ShowGroupPlanDialog extends BaseDialog implements View.OnClickListener, OnItemClickListener, InputDialog.OnInputListener, OnItemLongClickListener {
    private final OnGroupPlanDialogClickListener onClickAddGroupPlanListener;
    private RecyclerView mRecyclerView;
    /**
     * The same list instance is given to the adapter, so edits the caller makes to it show up when
     * the adapter is notified.
     */
    private final List<EvaGroupPlanBean> planBeanList;
    /**
     * Applied in pixels as the topMargin of rel_top.
     */
    private int top;//上边距

    public ShowGroupPlanDialog(Context context, int top, List<EvaGroupPlanBean> planBeanList, OnGroupPlanDialogClickListener onClickAddGroupPlanListener) {
        super(context, R.layout.dialog_show_group_plan, R.style.dialogTransBg);
        this.onClickAddGroupPlanListener = onClickAddGroupPlanListener;
        this.planBeanList = planBeanList;
        this.top = top;
        // top must be assigned before initView, which applies it. initView must run before
        // initData, which uses mRecyclerView.
        initView();
        initData();
    }

    private void initData() {
        mRecyclerView.setAdapter(new EvaGroupPlanAdapter(mContext, planBeanList).setOnItemClickListener(this).setOnItemLongClickListener(this));
    }

    private void initView() {
        mRecyclerView = ((RecyclerView) findViewById(R.id.recycler_view));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // A tap on the root view anywhere outside the inner panels closes the dialog.
        findViewById(R.id.root_view).setOnClickListener(this);
        findViewById(R.id.add_group_plan).setOnClickListener(this);
        RelativeLayout layout = ((RelativeLayout) findViewById(R.id.rel_top));
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) layout.getLayoutParams());
        layoutParams.topMargin = top;
        layout.setLayoutParams(layoutParams);
        setHeight();
    }

    /**
     * The list panel is 61dp plus 50dp per row. Example at density 2: 3 plans give 122 + 300 =
     * 422px, and 8 plans are capped at 5 rows, giving 122 + 500 = 622px. A null list gives 60dp.
     */
    private void setHeight() {
        RelativeLayout layout = ((RelativeLayout) findViewById(R.id.rel_plan_list));
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) layout.getLayoutParams());
        if (planBeanList != null) {
            // at most 5 rows are shown
            int size = planBeanList.size() > 5 ? 5 : planBeanList.size();
            layoutParams.height = ((int) (61 * MyApp.myApp.getDensity() + size * 50 * MyApp.myApp.getDensity()));
        } else {
            layoutParams.height = (int) (60 * MyApp.myApp.getDensity());
        }
        layout.setLayoutParams(layoutParams);
    }

    /**
     * An empty list closes the dialog. Otherwise the panel height is recomputed from the shorter
     * list and every row is rebound.
     */
    public void onDeletePlan(int pos) {
        if (mRecyclerView.getAdapter().getItemCount() == 0) {
            dismiss();
        } else {
            setHeight();
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_group_plan) {
            if (onClickAddGroupPlanListener != null) {
                onClickAddGroupPlanListener.onAddPlanClick(this);
            }
        } else if (v.getId() == R.id.root_view) {
            dismiss();
        }
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object data, int pos) {
        final EvaGroupPlanBean bean = (EvaGroupPlanBean) data;
        if (onClickAddGroupPlanListener != null) {
            onClickAddGroupPlanListener.onSelectPlanClick(bean.getSchemeCode());
        }
    }

    @Override
    public boolean onRecyclerItemLongClick(RecyclerView.Adapter adapter, Object data, final int pos) {
        final EvaGroupPlanBean bean = (EvaGroupPlanBean) data;
        DialogUtils.getDialog(mContext, "是否删除方案:" + bean.getTitle(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (onClickAddGroupPlanListener != null) {
                        onClickAddGroupPlanListener.onDeletePlanClick(bean.getPlanId(), pos);
                    }
                }
                dialog.dismiss();
            }
        }).show();
        return false;
    }

    @Override
    public void onInput(InputDialog inputDialog, String content) {

    }

    /**
     * Callbacks to the dialog's owner: add-plan, delete by plan id and position, and selection by
     * scheme code.
     */
    public interface OnGroupPlanDialogClickListener {
        void onAddPlanClick(Dialog dialog);

        void onDeletePlanClick(int planId, int pos);

        void onSelectPlanClick(String schemeCode);
    }
}
