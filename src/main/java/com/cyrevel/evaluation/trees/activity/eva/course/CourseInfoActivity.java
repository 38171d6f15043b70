/*
 * Shows one course on a three-page tabbed screen built from the CourseBean and UserMenu passed in
 * the launching intent. The pages are the course-time list, the introduction and the works.
 * initView must run before anything reads courseBean, because initView is what takes the bean from
 * the intent. Two header buttons appear by page, course state and user role: an image button opens
 * the course-time creation dialog, and a text button opens the activity list. A "courseEnd"
 * broadcast, registered in onCreate and unregistered in onDestroy, hides the add button, and
 * activity results are forwarded to the works fragment.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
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
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.adapter.FragmentPageAdapter;
import com.cyrevel.evaluation.trees.bean.UserMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程功能列表
 */
public class CourseInfoActivity extends BaseActivity {

    @BindView(R.id.tab_List)
    TabLayout tabList;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Replaced by a new dialog on every tap of the add button.
     */
    private CourseTimeCreateDiglog createDiglog;
    private CourseBean courseBean;
    private UserMenu userMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    /**
     * Held in a field so onActivityResult can pass results on to this fragment.
     */
    private CourseWorkListFragment courseWorkListFragment;
    @BindView(R.id.tv_menu)
    TextView tvMenu;

    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_info);
        ButterKnife.bind(this);
        // Must come before the courseBean checks below, because initView assigns courseBean from
        // the intent extra.
        initView();
        ImageView backImage = (ImageView) this.findViewById(R.id.backImage);
        backImage.setImageResource(ViewUtils.backImage());

        tabList.setSelectedTabIndicatorColor(ViewUtils.getThemeParseColor());

        // Colors pair with state sets by index: a selected tab gets the theme color, and any other
        // tab (the negated state_selected) gets black.
        int[] colors = {ViewUtils.getThemeParseColor(), Color.parseColor(ViewUtils.getBlackColor())};
        int[][] state = {
                {android.R.attr.state_selected},
                {-android.R.attr.state_selected}
         };
        ColorStateList myColorStateList = new ColorStateList(state, colors);
        ivMenu.setImageResource(R.drawable.icon_course_add);
        // The page-change listener is not called for the page shown first, so the page-0 rule from
        // onPageSelected is applied here by hand: only a teacher on a course whose isGraduated is
        // 0 sees the add button.
        if (courseBean.getIsGraduated() == 0 && (getUser_Bean().isTeacher())) {
            ivMenu.setVisibility(View.VISIBLE);
        } else {
            ivMenu.setVisibility(View.GONE);
        }

        // Starts hidden; only onPageSelected shows it, on the works page and for admins.
        tvMenu.setVisibility(View.GONE);
        tvMenu.setText("活动设置");
        tvMenu.setTextSize(14);
        tvMenu.setTextColor(ViewUtils.getThemeParseColor());
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick();
            }
        });

        tabList.setTabTextColors(myColorStateList);
        // This title view id comes from the com.lornevik.play R class, not from this module's R.
        TextView pagerTitle = (TextView) this.findViewById(com.lornevik.play.R.id.action_bar_title);
        pagerTitle.setText(courseBean.getClassName());
        pagerTitle.setTextColor(ViewUtils.getThemeParseColor());
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createCourseTime();
            }
        });
        // Registered last, after every view the receiver touches has been bound.
        initBroadcast();
    }

    private void setClick() {
        startActivity(new Intent(CourseInfoActivity.this, CourseActiveListActivity.class));
    }

    /**
     * On "courseEnd" the course is marked ended locally and the add button is hidden, so a new
     * course time cannot be offered for it.
     */
    protected void initBroadcast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("courseEnd")) {
                    courseBean.setIsGraduated(1);
                    ivMenu.setVisibility(View.GONE);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("courseEnd");
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in initBroadcast, so each created instance
        // unregisters exactly the receiver it registered.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }


    private void initView() {
        // These extra keys must match the ones CourseListActivity puts when it opens this screen.
        courseBean = getIntent().getParcelableExtra("courseBean");
        userMenu = getIntent().getParcelableExtra("userMenu");
        List<String> tabTitles;
        List<Fragment> fragmentArr;
        tabTitles = new ArrayList<>();
        fragmentArr = new ArrayList<>();

        // Titles and fragments are added in pairs, so index i of tabTitles labels fragment i. The
        // case numbers in onPageSelected rely on this order: 0 course times, 1 introduction, 2
        // works.
        tabTitles.add("课时列表");
        Fragment courseTimeListFragment = CourseTimeListFragment.newInstance(courseBean, userMenu);
        fragmentArr.add(courseTimeListFragment);

        tabTitles.add("课程介绍");
        Fragment courseContentFragment = CourseContentFragment.newInstance(courseBean);

        fragmentArr.add(courseContentFragment);

        tabTitles.add("作品");
        courseWorkListFragment = CourseWorkListFragment.newInstance(courseBean, this);
        fragmentArr.add(courseWorkListFragment);

        // With this behavior, only the fragment of the visible page is moved to the resumed state;
        // the others stay started.
        FragmentPageAdapter myPagerAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragmentArr, tabTitles, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        viewPager.setAdapter(myPagerAdapter);
        // A limit equal to the page count (3) keeps every page's fragment attached while the user
        // swipes, so none is rebuilt.
        viewPager.setOffscreenPageLimit(fragmentArr.size());
        tabList.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both buttons are hidden first, then each case shows only what applies; page 1
                // therefore shows neither.
                tvMenu.setVisibility(View.GONE);
                ivMenu.setVisibility(View.GONE);
                switch (position) {
                    case 0:
                        if (courseBean.getIsGraduated() == 0 && (getUser_Bean().isTeacher())) {
                            ivMenu.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        break;
                    case 2:
                        // Role codes are a comma-separated string, and a code must equal "admin"
                        // exactly. For example, "teacher,admin" gives two codes and the second
                        // sets isAdmin, while " admin" with a leading space would not match.
                        String[] adminArr = getUser_Bean().getRoleCodes().split(",");
                        boolean isAdmin = false;
                        for (String s : adminArr) {
                            if (s.equals("admin")) {
                                isAdmin = true;
                            }
                        }
                        if (isAdmin) {
                            tvMenu.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void createCourseTime() {
        // The dialog gets the current courseBean, so a course marked ended by the broadcast is
        // passed with isGraduated set to 1.
        createDiglog = new CourseTimeCreateDiglog(this);
        createDiglog.setData(courseBean);
        createDiglog.show();
    }


    @OnClick({R.id.backImage})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the works fragment whatever the request code; the fragment gets the
        // raw codes and data to act on.
        courseWorkListFragment.refreshAttach(requestCode, resultCode, data);
    }
}
