/*
 * Shows one student's quality report as tabs of web pages. onCreate reads the student and year
 * extras and themes the back icon, the tab indicator and the tab text colors. It then titles the
 * bar with the student's name. initView finds the report sub-menus under the logged-in user's
 * "dp-zhsz" menu and builds one QualityWebViewFragment per sub-menu URL, using the menu name as
 * the tab title. Titles and pages come from the same loop, so the two lists stay aligned.
 */
package com.cyrevel.evaluation.trees.activity.remark.quality;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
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
import com.cyrevel.evaluation.trees.adapter.FragmentPageAdapter;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;

import java.util.ArrayList;
import java.util.List;

public class QualityReportActivity extends BaseActivity {


    private UserBean student;
    private String year;
    @BindView(R.id.tab_List)
    TabLayout tabList;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_report_info);
        ButterKnife.bind(this);
        student = getIntent().getParcelableExtra("student");
        year = (String) (Object) getIntent().getParcelableExtra("year");
        ((ImageView) findViewById(R.id.iv_back)).setImageResource(ViewUtils.backImage());
        tabList.setSelectedTabIndicatorColor(ViewUtils.getThemeParseColor());

        // colors and states are parallel arrays: selected tabs take the theme color and all other
        // tabs take the black color from ViewUtils.
        int[] colors = new int[]{ViewUtils.getThemeParseColor(),
                Color.parseColor(ViewUtils.getBlackColor())};
        int[][] states = new int[2][];

        states[0] = new int[]{android.R.attr.state_selected};

        // A negated attribute id means the state is absent, so this row matches tabs that are not
        // selected.
        states[1] = new int[]{-android.R.attr.state_selected};
        ColorStateList colorList = new ColorStateList(states, colors);
        tabList.setTabTextColors(colorList);
        ((TextView) findViewById(com.lornevik.play.R.id.action_bar_title)).setText(student.getUserName());
        ((TextView) findViewById(com.lornevik.play.R.id.action_bar_title)).setTextColor(ViewUtils.getThemeParseColor());
        initView();
    }

    private void initView() {
        List<UserMenu> mSubjectArr = new ArrayList<>();
        // Walks the global user's menu tree. For each "dp-zhsz" entry, mSubjectArr is overwritten
        // for every child, so it ends as the menu list of the last child visited. If no entry
        // matches, it stays empty and the pager gets no pages.
        for (UserMenu userMenu : MyApp.myApp.getUserBean().getMenuInfoList()) {
            if (userMenu.getMenuCode().equals("dp-zhsz")) {
                for(UserMenu userMenu1 : userMenu.getMenuInfoList()){
                    mSubjectArr = userMenu1.getMenuInfoList();
                }
            }
        }

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (UserMenu userMenu : mSubjectArr) {
            titles.add(userMenu.getMenuName());
            String url = userMenu.getMenuUrl();
            fragments.add(QualityWebViewFragment.newInstance(url));
        }
        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, titles, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps every web page alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager creates the tabs from the adapter's page titles.
        tabList.setupWithViewPager(viewPager);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
