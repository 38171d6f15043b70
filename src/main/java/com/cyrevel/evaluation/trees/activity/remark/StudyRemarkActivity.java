/*
 * Shows an evaluation screen for one or more students passed in by Intent, hosting a single
 * StudyRemarkFragment inside a ViewPager. onCreate reads the extras, sets the bar title from the
 * student list, then posts message 101 through the base activity's handler. postUiHandler reacts
 * to that message by building the fragment from the stored menu, remark model and student list.
 * getExtra runs before queryData posts the message, so those fields are already filled when the
 * fragment is built.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.adapter.FragmentPageAdapter;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.RemarkBean;
import com.cyrevel.evaluation.trees.bean.StudentInfoBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.fragment.StudyRemarkFragment;

import java.util.ArrayList;
import java.util.List;

public class StudyRemarkActivity extends BaseActivity {


    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tab_List)
    TabLayout tabList;
    @BindView(R.id.study_viewpager)
    ViewPager studyViewpager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    private UserMenu userMenu; //权限
    private RemarkBean remarkBean; //评价model
    private ArrayList<StudentInfoBean> studentInfoBeans; //班级用户信息
    private ArrayList<DimensionInfoBean> evalArr; //评价


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind so that the annotated views exist,
        // and initView needs actionBarTitle to be bound.
        setContentView(R.layout.activity_study_remark);
        ButterKnife.bind(this);
        getExtra();
        initView();
        queryData();
    }

    private void getExtra() {
        // These keys must match the ones the launching screen puts into the Intent.
        userMenu = getIntent().getParcelableExtra("user_menu");
        remarkBean = getIntent().getParcelableExtra("remark_bean");
        studentInfoBeans = getIntent().getParcelableArrayListExtra("StudentInfoBeanList");
    }

    private void initView() {
        // Hides the re_1 section of the shared layout for this screen.
        findViewById(R.id.re_1).setVisibility(View.GONE);
        // With one student the title is "评价  " plus that name. Otherwise it is the first student's
        // name followed by 等, the count and 人, so three students give the first name then 等3人.
        if (studentInfoBeans != null && studentInfoBeans.size() == 1) {
            actionBarTitle.setText("评价  " + studentInfoBeans.get(0).getUserName());
        } else {
            actionBarTitle.setText("评价  " + studentInfoBeans.get(0).getUserName() + "等" + studentInfoBeans.size() + "人");
        }

    }

    @Override
    protected void postUiHandler(Message msg) {
        // 101 is the code that queryData sends, so the pager is set up only through that message.
        if (msg.what == 101) {
            List<Fragment> fragments = new ArrayList<>();
            List<String> strings = new ArrayList<>();
            // One empty title pairs with the single fragment, so the adapter gets title and
            // fragment lists of equal length.
            strings.add("");

            StudyRemarkFragment studyRemarkFragment = StudyRemarkFragment.newInstance(userMenu, remarkBean, studentInfoBeans);
            fragments.add(studyRemarkFragment);

            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page being shown is moved to
            // the resumed state.
            FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, strings, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            studyViewpager.setAdapter(adapter);
        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    private void queryData() {
        // Defers the pager setup to postUiHandler through activityHandler instead of doing it
        // inline in onCreate.
        activityHandler.sendEmptyMessage(101);
    }


}
