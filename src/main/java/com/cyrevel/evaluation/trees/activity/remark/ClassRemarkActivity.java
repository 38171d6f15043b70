/*
 * Shows the evaluation screen for one class, passed in as a Parcelable extra, with one tab per
 * honor configuration. onCreate binds views, reads the extra, sets the title, and then requests
 * the class honor list; the callback stores the records and posts message 101 to activityHandler.
 * Handling 101 builds one ClassRemarkFragment per record, with its honor name as the tab title,
 * and attaches them to the pager and tab bar. If the request fails or returns no records, no tabs
 * appear.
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
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.StudyConfigBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.fragment.ClassRemarkFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassRemarkActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tab_List)
    TabLayout tabList;
    @BindView(R.id.study_viewpager)
    ViewPager studyViewpager;


    private UserBean userBean;

    /**
     * Replaced by the server records on success; it starts empty, so message 101 arriving before a
     * response shows no tabs.
     */
    private List<StudyConfigBean> studyConfigBeanList = new ArrayList<>();

    private ClassBean classBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_remark);
        ButterKnife.bind(this);
        // getExta must precede initView, which reads classBean for the title.
        getExta();
        initView();
        queryData();
    }

    private void getExta() {
        classBean = getIntent().getParcelableExtra("ClassBean");
    }

    private void initView() {
        findViewById(R.id.re_1).setVisibility(View.GONE);
        userBean = ShareUtils.getUserBean();
        actionBarTitle.setText("评价  " + classBean.getFullClassName());
    }

    @Override
    protected void postUiHandler(Message msg) {
        switch (msg.what) {
            case 101:
                // A null or empty result leaves the pager without an adapter.
                if (studyConfigBeanList == null || studyConfigBeanList.size() == 0) {
                    break;
                }
                List<Fragment> fragmentList = new ArrayList<>();
                List<String> fragmentTitle = new ArrayList<>();
                for (StudyConfigBean studyConfigBean : studyConfigBeanList) {
                    fragmentTitle.add(studyConfigBean.getHonorName());
                    ClassRemarkFragment fragment = ClassRemarkFragment.newInstance(studyConfigBean, classBean);
                    fragmentList.add(fragment);
                }

                // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the
                // resumed state, while the other pages stop at started.
                FragmentPageAdapter pageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                studyViewpager.setAdapter(pageAdapter);
                // setupWithViewPager builds its tabs from the pager's adapter, so it must follow
                // setAdapter.
                tabList.setupWithViewPager(studyViewpager);
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void queryData() {
        RetrofitRequest.getInstance().getNormalRetrofit().getEvalHonorInfoList("class", "class", 1, 50, null, null).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<StudyConfigBean>> response) {
                // The fragments are not built here; the list is handed over through message 101.
                studyConfigBeanList = response.getData().getRecords();
                activityHandler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int status, String errorMsg) {
            }
        });
    }
}
