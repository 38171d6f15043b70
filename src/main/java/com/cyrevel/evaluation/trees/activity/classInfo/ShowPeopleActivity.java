/*
 * Lists either the teachers or the students of a class in a RecyclerView through
 * PeopleShowAdapter. Callers start it with openActivity, passing the class, an optional ready-made
 * user list and a user type. onCreate reads these extras, then builds the views and the title from
 * them. When a list arrives through the IClassListModel callbacks, it replaces the shown list,
 * switches the empty-state panel on or off and refreshes the title count. Only the value "teacher"
 * selects teacher wording; any other user type, null included, gets student wording.
 */
package com.cyrevel.evaluation.trees.activity.classInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornevik.play.R;
import com.lornevik.utils.DataTransUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.adapter.PeopleShowAdapter;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.model.ClassListModel;
import com.cyrevel.evaluation.trees.view.IClassListModel;

import java.util.ArrayList;
import java.util.List;

public class ShowPeopleActivity extends BaseActivity implements IClassListModel, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.rcv_show_people)
    RecyclerView rcvShowPeople;
    @BindView(R.id.mTVNoData)
    TextView mTVNoData;
    @BindView(R.id.mRLNoData)
    RelativeLayout mRLNoData;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ClassBean mClassBean;
    private String mUserType;
    private ClassListModel classListModel;
    /**
     * The list whose size the title shows; while it is null the title has no count.
     */
    private List<UserBean> userBeanList;
    private PeopleShowAdapter mAdapter;
    /**
     * Set to false when the intent already carries a user list.
     */
    private boolean canQueryData = true;

    /**
     * 启动页面
     */
    public static void openActivity(BaseActivity activity, ClassBean classBean, ArrayList<UserBean> userList, String mUserType) {
        // Starts the activity with request code 1001, so the result comes back to the caller's
        // onActivityResult. "data_list" is added only for a non-null userList, which is how
        // getExtra tells a passed list from no list.
        Intent intent = new Intent(activity, ShowPeopleActivity.class);
        intent.putExtra("class_bean", classBean);
        intent.putExtra("user_type", mUserType);
        if (userList != null) {
            intent.putExtra("data_list", userList);
        }
        activity.startActivityForResult(intent, 1001);
    }


    /**
     * Same as the activity overload, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void openActivity(Fragment fragment, ClassBean classBean, ArrayList<UserBean> userList, String mUserType) {
        Intent intent = new Intent(fragment.getContext(), ShowPeopleActivity.class);
        intent.putExtra("class_bean", classBean);
        intent.putExtra("user_type", mUserType);
        if (userList != null) {
            intent.putExtra("data_list", userList);
        }
        fragment.startActivityForResult(intent, 1001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_show_people);
        ButterKnife.bind(this);
        // getExtra must run first because initView reads mUserType and userBeanList.
        getExtra();
        initView();
        initData();
    }

    private void getExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("data_list")) {//有传过来的数据
                // ArrayList is Serializable, so putExtra stored it through the Serializable
                // overload and it is read back the same way.
                userBeanList = (ArrayList<UserBean>) getIntent().getSerializableExtra("data_list");
                canQueryData = false;
            }
            if (extras.containsKey("class_bean")) {
                mClassBean = (ClassBean) getIntent().getParcelableExtra("class_bean");
            }
            if (extras.containsKey("user_type")) {
                mUserType = getIntent().getStringExtra("user_type");
            }
        }
    }

    private void showTitle() {
        String size = "";
        if (userBeanList != null) {
            // For example, a teacher list of 3 gives the title "老师(3)"; with no list the title is
            // just "老师".
            size = "(" + userBeanList.size() + ")";
        }
        if (TextUtils.equals("teacher", mUserType)) {
            actionBarTitle.setText("老师" + size);
        } else {
            actionBarTitle.setText("学生" + size);
        }
    }

    private void initView() {
        swipeRefreshLayout.setColorSchemeColors(DataTransUtils.getSchemeColors());
        swipeRefreshLayout.setOnRefreshListener(this);
        // The refresh listener is registered, but the swipe gesture is disabled, so swiping does
        // not trigger onRefresh.
        swipeRefreshLayout.setEnabled(false);
        mRLNoData.setVisibility(View.GONE);
        if (TextUtils.equals("teacher", mUserType)) {
            mTVNoData.setText("未获取到教师列表");
        } else {
            mTVNoData.setText("未获取到学生列表");
        }
        showTitle();

        mAdapter = new PeopleShowAdapter(this);
        mAdapter.setUserType(mUserType);
        mAdapter.setOnItemClickListener(this);
        // The adapter is attached to the RecyclerView only when a list was passed in; otherwise
        // the list callbacks attach it once data arrives.
        if (userBeanList != null) {
            mAdapter.setNewData(userBeanList);
            rcvShowPeople.setAdapter(mAdapter);
        }
        rcvShowPeople.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        query();
    }

    @OnClick({R.id.iv_back, R.id.tv_menu})
    public void onViewClicked(View view) {
        // Only the back arrow is handled; a tv_menu click reaches this method and does nothing.
        if (view.getId() == R.id.iv_back) {
            closeActivity();
        }
    }

    @Override
    public void getClassInfoError() {

    }

    @Override
    public void onGetClassBean(ClassBean classBean) {

    }

    @Override
    public void onGetTeacherList(ArrayList<UserBean> userList) {
        // Stops any running refresh spinner before showing the result. A null or empty list shows
        // the no-data panel, but it still replaces the old list and the title count is recomputed
        // (null gives no count).
        swipeRefreshLayout.setRefreshing(false);
        if (userList == null || userList.size() == 0) {
            mRLNoData.setVisibility(View.VISIBLE);
        } else {
            mRLNoData.setVisibility(View.GONE);
        }
        userBeanList = userList;
        mAdapter.setNewData(userList);
        rcvShowPeople.setAdapter(mAdapter);
        showTitle();
    }

    @Override
    public void getTeacherListError() {
        // On failure the previous list and title are left as they were; only the no-data panel is
        // made visible.
        swipeRefreshLayout.setRefreshing(false);
        mRLNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetStudentList(ArrayList<UserBean> userList) {
        // Same handling as onGetTeacherList; the title wording still follows mUserType, not which
        // callback ran.
        swipeRefreshLayout.setRefreshing(false);
        if (userList == null || userList.size() == 0) {
            mRLNoData.setVisibility(View.VISIBLE);
        } else {
            mRLNoData.setVisibility(View.GONE);
        }
        userBeanList = userList;
        mAdapter.setNewData(userList);
        rcvShowPeople.setAdapter(mAdapter);
        showTitle();
    }

    @Override
    public void getStudentListError() {
        swipeRefreshLayout.setRefreshing(false);
        mRLNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        query();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

    }

    private UserBean checkSame(int jobTitle) {
        return null;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {

    }

    private void updateStudentNO(final UserBean userBean, final int studentNO, final int position) {
        showLoading();
    }

    private void query() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so the activity finishes through closeActivity and
        // super's back handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeActivity() {
        finish();
    }

    private void removeStudent(UserBean userBean, final int position) {

    }

    private void showChangeStudentNODialog(final UserBean userBean, final int position) {

    }
}
