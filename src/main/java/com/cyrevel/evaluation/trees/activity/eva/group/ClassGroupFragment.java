/*
 * Shows a class's evaluation groups for the plan currently in use, and lets the user pick, create
 * or delete group plans. The fragment is the view half of a presenter pair: it forwards user
 * actions to ClassGroupPresenter, and the presenter calls back through the ClassGroupView methods
 * to update the list, the plan title and the empty states. Group edits made elsewhere arrive as
 * app-local broadcasts, registered on the first actionable list click and unregistered in
 * onDestroy. Toasts appear only while an outside caller has marked the fragment as showing through
 * isShowing(true).
 */
package com.cyrevel.evaluation.trees.activity.eva.group;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornevik.utils.DataTransUtils;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaClassGroupBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaStudentInfoBeanInt;
import com.cyrevel.evaluation.trees.adapter.ClassStudentAdapter;
import com.cyrevel.evaluation.trees.bean.EvaOptionBean;
import com.cyrevel.evaluation.trees.bean.IMainBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.dialog.InputDialog;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.interfance.OnEvaListener;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.io.Serializable;
import java.util.List;

public class ClassGroupFragment extends BaseFragment implements ClassGroupView, OnItemClickListener, View.OnClickListener, ShowGroupPlanDialog.OnGroupPlanDialogClickListener, InputDialog.OnInputListener, DialogInterface.OnDismissListener, OnEvaListener, SwipeRefreshLayout.OnRefreshListener {
    private TextView mTVIdeaName;
    private RecyclerView mRecyclerView;
    private ClassStudentAdapter mAdapter;
    private ClassGroupPresenter mPresenter;
    private ShowGroupPlanDialog showGroupPlanDialog;
    private EvaGroupDialog evaGroupDialog;
    private IMainBean mainBean;
    private ImageView mIVPlanSelect;
    private RelativeLayout mRelNoData;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private EvaOptionBean evaOptionBean;
    private LinearLayout mLLNull;
    /**
     * Screen top offset for the plan dropdown. It is computed on the first plan-header click and
     * reused while it is nonzero.
     */
    private int planDialogTop;

    /**
     * Guards registerAddBroadcast so the receiver is registered at most once, and tells onDestroy
     * whether to unregister.
     */
    private boolean hasRegisterBroadcast;
    private BroadcastReceiver broadcastReceiver;
    private OnGetGroupListener onGetGroupListener;
    /**
     * Set from outside through isShowing(boolean). It only gates toast messages; the view updates
     * run either way.
     */
    private boolean isShowing;

    /**
     * Both beans go in as Serializable arguments so initData can read them back from getArguments
     * after the fragment is created.
     */
    public static ClassGroupFragment newFragment(IMainBean mainBean, EvaOptionBean evaOptionBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("main_bean", mainBean);
        bundle.putSerializable("eva_option_bean", evaOptionBean);
        ClassGroupFragment fragment = new ClassGroupFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: findView fills the view fields that initView configures, and initData
        // needs the RecyclerView ready before it attaches the adapter.
        super.onViewCreated(view, savedInstanceState);
        findView();
        initView();
        initData();
    }

    @Override
    public void initData() {
        mAdapter = new ClassStudentAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        Bundle bundle = getArguments();
        mainBean = (IMainBean) bundle.getSerializable("main_bean");
        evaOptionBean = (EvaOptionBean) bundle.getSerializable("eva_option_bean");
        // The presenter must get mainBean before queryPlans, which reads its class code. The
        // presenter's paths from there end in showGroup, showNullPlan or onGetPlansError, and each
        // of those dismisses the loading indicator shown next.
        mPresenter = new ClassGroupPresenter(this);
        mPresenter.initData(mainBean);
        mPresenter.queryPlans();
        showLoading();
    }

    private void initView() {
        mRelNoData.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The plan header opens the plan dropdown and the add button opens the create-plan input;
        // both are routed through onClick.
        mRootView.findViewById(R.id.rel_group_plan).setOnClickListener(this);
        mRootView.findViewById(R.id.add_group_plan).setOnClickListener(this);

        mSwipeRefreshLayout.setColorSchemeColors(DataTransUtils.getSchemeColors());
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void findView() {
        mRelNoData = (RelativeLayout) mRootView.findViewById(R.id.rel_no_group);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        mTVIdeaName = (TextView) mRootView.findViewById(R.id.idea_name);
        mIVPlanSelect = (ImageView) mRootView.findViewById(R.id.img_plan_arrow);
        mLLNull = (LinearLayout) mRootView.findViewById(R.id.lin_null);
        mSwipeRefreshLayout = mRootView.findViewById(R.id.swipe_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_class_group, container, false);
        return mRootView;
    }

    @Override
    public void showGroup(List<EvaStudentInfoBeanInt> groupBeanList) {
        // The null-list toast appears only while the fragment is marked as showing; the loading
        // and refresh indicators are cleared regardless.
        if (isShowing) {
            if (groupBeanList == null) {
                ToastUtils.show("没有查询到小组数据");
            }
        }
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        mRelNoData.setVisibility(View.GONE);
    }

    @Override
    public void applyClassPlan() {
        if (showGroupPlanDialog != null) {
            showGroupPlanDialog.dismiss();
        }
    }

    @Override
    public void updateGroupItem(int pos) {
        if (mAdapter != null) {
            // Skips positions beyond the adapter's current list, for example pos 5 with 3 items,
            // so an index that is out of range is never passed to notifyItemChanged.
            if (mAdapter.getData() != null && mAdapter.getData().size() > pos) {
                mAdapter.notifyItemChanged(pos);
            }
        }
    }

    @Override
    public void onDeletePlanSuccess(int pos) {
        if (showGroupPlanDialog != null) {
            // Only an open plan dialog is told to drop the deleted row; the presenter has already
            // rerun its own plan selection.
            if (showGroupPlanDialog.isShowing()) {
                showGroupPlanDialog.onDeletePlan(pos);
            }
        }
    }

    @Override
    public void onGetPlansError(int code) {
        if (isShowing) {
            ToastUtils.show("没有查询到数据");
        }
        // Clears the list, shows the no-data layout and reports null to any OnGetGroupListener. It
        // matches showNullPlan except that mLLNull keeps its current visibility.
        mRelNoData.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setData(null, null);
        mAdapter.notifyDataSetChanged();
        if (onGetGroupListener != null) {
            onGetGroupListener.onGetGroup(null);
        }
        dismissLoading();
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object o, int pos) {
        if (getActivity() == null) return;
        EvaStudentInfoBeanInt evaGroupItemBeanInt = (EvaStudentInfoBeanInt) o;
        // Items of type 4 take no action and do not register the receiver.
        if (evaGroupItemBeanInt.getItemType() == 4) {
            return;
        }
        // Registered here so that broadcasts sent after the add-group screen or the group dialog
        // has been opened reach this fragment.
        registerAddBroadcast();
        if (evaGroupItemBeanInt.isAddGroup()) {
            Intent intent = new Intent(getActivity(), EvaAddGroupToPlanActivity.class);
            // The launch goes through the activity with request code 101, which onActivityResult
            // below handles.
            intent.putExtra("extra_tag", 0);
            intent.putExtra("plan_bean", mPresenter.getPlanBean());
            intent.putExtra("class_name", mainBean.getClassName());
            getActivity().startActivityForResult(intent, 101);
        } else {
            EvaClassGroupBean groupBean = (EvaClassGroupBean) o;
            // The dialog is built once and then reused with fresh data. pos is passed only at
            // construction, so later clicks do not change it.
            if (evaGroupDialog == null) {
                evaGroupDialog = new EvaGroupDialog(getActivity(), pos, mPresenter.getPlanBean(), groupBean, mainBean, evaOptionBean);
                evaGroupDialog.setOnEvaListener(this);
            } else {
                evaGroupDialog.setData(mPresenter.getPlanBean(), groupBean, mainBean, evaOptionBean);
            }
            evaGroupDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rel_group_plan) {
            // Cached after the first click. The dropdown top is the header's bottom plus the tops
            // of its grandparent through its fifth ancestor; the direct parent is not counted. For
            // example, a bottom of 120 with ancestor tops 0, 48, 0 and 24 gives 192.
            if (planDialogTop == 0) {
                planDialogTop = view.getBottom() + ((View) view.getParent().getParent()).getTop() + ((View) view.getParent().getParent().getParent()).getTop() + ((View) view.getParent().getParent().getParent().getParent()).getTop() + ((View) view.getParent().getParent().getParent().getParent().getParent()).getTop();
            }
            // A new dialog is built on every click so it always gets the presenter's current plan
            // list.
            showGroupPlanDialog = new ShowGroupPlanDialog(getActivity(), planDialogTop, mPresenter.getPlanBeanList(), this);
            showGroupPlanDialog.setOnDismissListener(this);
            // The arrow is flipped while the dropdown is open; onDismiss sets it back to 0.
            mIVPlanSelect.setRotation(180);
            showGroupPlanDialog.show();
        } else if (view.getId() == R.id.add_group_plan) {
            onAddPlanClick(null);
        }
    }

    @Override
    public void onAddPlanClick(Dialog dialog) {
        // dialog is null when this is called from the add button. From the plan dialog, that
        // dialog is closed first so the input dialog does not stack over it.
        if (dialog != null) {
            dialog.dismiss();
        }
        InputDialog inputDialog = new InputDialog(getActivity(), "输入方案名称", "请输入方案名称(最多8个字符)", "取消", "创建方案", this);
        // Plan names are capped at 8 characters. The entered value goes through onInput to the
        // presenter's createPlan, whose success callback reloads the plans.
        inputDialog.setLimit(8);
        inputDialog.show();
    }

    @Override
    public void onSelectPlanClick(String planCode) {
        // Empties the adapter's own list in place before the new plan is selected, so the old
        // plan's groups disappear at once.
        List<UserBean> data = mAdapter.getData();
        if (data != null) {
            data.clear();
            mAdapter.notifyDataSetChanged();
        }
        mPresenter.selectPlan(mainBean.getClassCode(), planCode);
    }

    @Override
    public void onDeletePlanClick(int planId, int pos) {
        mPresenter.deletePlan(planId, pos);
    }

    @Override
    public void onInput(InputDialog inputDialog, String value) {
        mPresenter.createPlan(value);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the group dialog first when it is open; request 101 is then handled here.
        if (evaGroupDialog != null) {
            if (evaGroupDialog.isShowing()) {
                evaGroupDialog.onActivityResult(requestCode, resultCode, data);
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                mLLNull.setVisibility(View.GONE);
                // The returned group is inserted at the top of the list, and the no-plan
                // placeholder is hidden.
                mAdapter.getData().add(0, (UserBean) data.getSerializableExtra("evaGroupInfo"));
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void registerAddBroadcast() {
        if (!hasRegisterBroadcast) {
            // All four actions are app-internal. With RECEIVER_NOT_EXPORTED, other apps cannot
            // deliver them.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.cyrevel.fjyfx.evaluation.broadcast.CREATE_CLASS_GROUP_TO_PLAN");
            intentFilter.addAction("com.cyrevel.fjyfx.evaluation.broadcast.EVA_EDIT_GROUP_STUDENTS");
            intentFilter.addAction("com.cyrevel.fjyfx.evaluation.broadcast.EVA_EDIT_GROUP_NAME");
            intentFilter.addAction("com.cyrevel.fjyfx.evaluation.broadcast.EVA_DELETE_GROUP");
            getActivity().registerReceiver(getBroadcastReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED);
            hasRegisterBroadcast = true;
        }
    }

    public BroadcastReceiver getBroadcastReceiver() {
        // Created lazily and kept, so registerAddBroadcast and onDestroy use the same receiver
        // instance, which unregisterReceiver requires.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Intents without an action are ignored.
                    if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                        return;
                    }
                    switch (intent.getAction()) {
                        case "com.cyrevel.fjyfx.evaluation.broadcast.CREATE_CLASS_GROUP_TO_PLAN":
                            mPresenter.queryGroups();
                            break;
                        // A name change is patched into the presenter's cached group in place. The
                        // other actions re-query the whole group list for the current plan.
                        case "com.cyrevel.fjyfx.evaluation.broadcast.EVA_EDIT_GROUP_NAME":
                            mPresenter.updateGroupName(intent);
                            break;
                        case "com.cyrevel.fjyfx.evaluation.broadcast.EVA_DELETE_GROUP":
                            mPresenter.queryGroups();
                            break;
                        case "com.cyrevel.fjyfx.evaluation.broadcast.EVA_EDIT_GROUP_STUDENTS":
                            Serializable groupBean = intent.getSerializableExtra("group_bean");
                            if (groupBean instanceof EvaClassGroupBean) {
                                EvaClassGroupBean classGroupBean = (EvaClassGroupBean) groupBean;
                                List<UserBean> data = mAdapter.getData();
                                if (data != null) {
                                    for (int i = 0; i < data.size(); i++) {
                                        UserBean userBean = data.get(i);
                                        if (userBean instanceof UserBean) {
                                            userBean.getId();
                                            classGroupBean.getId();
                                        }
                                    }
                                }
                            }
                            mPresenter.queryGroups();
                            break;
                    }
                }
            };
        }
        return broadcastReceiver;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only unregisters what registerAddBroadcast registered; unregistering a receiver that was
        // never registered throws.
        if (hasRegisterBroadcast) {
            getActivity().unregisterReceiver(getBroadcastReceiver());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mIVPlanSelect.setRotation(0);
    }

    @Override
    public void onShowCurrentPlanName(String currentPlanName) {
        mLLNull.setVisibility(View.GONE);
        mTVIdeaName.setText(currentPlanName);
    }

    @Override
    public void showNullPlan() {
        // Unlike onGetPlansError, this also makes the no-plan layout mLLNull visible.
        if (isShowing) {
            ToastUtils.show("没有查询到分组方案");
        }
        mLLNull.setVisibility(View.VISIBLE);
        mRelNoData.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setData(null, null);
        mAdapter.notifyDataSetChanged();
        if (onGetGroupListener != null) {
            onGetGroupListener.onGetGroup(null);
        }
        dismissLoading();
    }

    @Override
    public void showNoGroup(boolean fromApply) {
    }

    @Override
    public void onEva(Object object, boolean added, int addedNum) {
        // After an evaluation the groups are reloaded and an EVA_GROUP broadcast is sent to any
        // receivers of that action. The broadcast is skipped when the fragment is detached.
        mPresenter.queryGroups();
        Intent intent = new Intent("com.cyrevel.fjyfx.evaluation.broadcast.EVA_GROUP");
        if (getActivity() != null) {
            getActivity().sendBroadcast(intent);
        }
    }

    /**
     * Reloads groups for the current plan; it does nothing when the presenter has no plan in use.
     */
    public void freshScore() {
        mPresenter.queryGroups();
    }

    /**
     * Returns this so it can be chained after newFragment.
     */
    public ClassGroupFragment setOnGetGroupListener(OnGetGroupListener onGetGroupListener) {
        this.onGetGroupListener = onGetGroupListener;
        return this;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the plan list, not just the groups. The spinner stops in
        // showGroup, showNullPlan or onGetPlansError.
        mPresenter.queryPlans();
    }

    public void isShowing(boolean showing) {
        isShowing = showing;
    }

    /**
     * Receives null when plans fail to load or when no plan exists.
     */
    public interface OnGetGroupListener {
        void onGetGroup(List<UserBean> groupBeanList);
    }
}
