/*
 * Shows one lesson of an expansion course in a ViewPager2, using the course, lesson and user-menu
 * objects passed in as intent extras. A lesson of type 2 gets only the teacher-observation page,
 * with the bottom bar hidden. Any other lesson gets the teacher-evaluation and teacher-observation
 * pages, kept in step with the bottom navigation bar in both directions. The page field records
 * the current tab, and the top-right menu icon uses it to toggle selection mode in the evaluation
 * fragment only while tab 1 is shown. A graduated course (isGraduated 1) keeps that icon hidden.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionLessonModel;
import com.cyrevel.evaluation.trees.bean.UserMenu;

import java.util.ArrayList;
import java.util.List;

public class ExpansionClassTimeMianActivity extends BaseActivity {
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationView bottomNavigationBar;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    private ExpansionLessonModel courseTime;
    private ExpansionClassModel course;
    private UserMenu userMenu;
    /**
     * 1-based tab number (1 to 3), updated by both the pager callback and the bottom bar listener;
     * the menu icon click does nothing unless it is 1.
     */
    private int page = 1;
    private ExpansionClassTeacherEvalFragment teacherEvalFragment;//教师评价
    private ExpansionClassTeacherLookFragment teacherLookFragment;//教师观察

    public ExpansionClassTimeMianActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expansion_class_time_mian);
        ButterKnife.bind(this);
        // All three extras are read before any view setup, and courseTime and course are
        // dereferenced right below, so callers must supply both.
        course = getIntent().getParcelableExtra("course");
        courseTime = getIntent().getParcelableExtra("courseTime");
        userMenu = getIntent().getParcelableExtra("userMenu");
        ((TextView) findViewById(com.lornevik.play.R.id.action_bar_title)).setText(courseTime.getLessonName());
        ((TextView) findViewById(com.lornevik.play.R.id.action_bar_title)).setTextColor(ViewUtils.getThemeParseColor());
        if (course.getIsGraduated() == 1) {
            ivMenu.setVisibility(View.GONE);
        }
        if (courseTime.getLessonType() == 2) { // 如果是讲座信息,只显示教师观察功能
            bottomNavigationBar.setVisibility(View.GONE);
            // Lecture lessons skip initView1, so teacherEvalFragment stays null and no page-change
            // or menu listener is set.
            initView2();
        } else { // 否则教师评价和教师观察都显示
            initView1();
        }
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * 教师评价讲座没有
     */
    private void initView1() {
        ImageView view = findViewById(R.id.back_img);
        view.setImageResource(ViewUtils.backImage());
        // A limit of 4 exceeds the two pages, so both fragments stay alive and switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(4);
        ivMenu.setVisibility(course.getIsGraduated() == 1 ? View.GONE : View.VISIBLE);
        // Pages the fragment manager restored after recreation are reused instead of new instances.
        teacherEvalFragment = restored(ExpansionClassTeacherEvalFragment.class, ExpansionClassTeacherEvalFragment.newInstance(courseTime, course, userMenu));
        // Both fallbacks are built by newInstance even when a restored fragment is found; only the
        // one chosen by restored is kept.
        teacherLookFragment = restored(ExpansionClassTeacherLookFragment.class, ExpansionClassTeacherLookFragment.newInstance(courseTime, course, userMenu));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(teacherEvalFragment);
        fragments.add(teacherLookFragment);
        // Swiping is off, so pages change only through the bottom bar's setCurrentItem call.
        viewPager.setUserInputEnabled(false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Maps the page position to a bottom bar item and the page field: position 1
                // selects R.id.tab2 and sets page to 2; a position outside 0..2 leaves id as 0.
                int id = 0;
                switch (position) {
                    case 0:
                        id = R.id.tab1;
                        page = 1;
                        break;
                    case 1:
                        id = R.id.tab2;
                        page = 2;
                        break;
                    case 2:
                        page = 3;
                        id = R.id.tab3;
                        break;
                }
                bottomNavigationBar.setSelectedItemId(id);
            }
        });
        // createFragment hands back the prebuilt instances from the list rather than new ones, so
        // the pager shows the same objects this activity calls into from the menu click.
        FragmentStateAdapter adapter = new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(adapter);
        ColorStateList colorStateList = getResources().getColorStateList(R.color.color_state_list_bottom_bar);
        bottomNavigationBar.setItemTextColor(colorStateList);

        bottomNavigationBar.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // A null tint list lets the bottom bar icons show their own drawable colours.
        bottomNavigationBar.setItemIconTintList(null);

        bottomNavigationBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = 0;
                int itemId = item.getItemId();
                // Tab 1 restores the evaluation icon and the graduated-course visibility rule;
                // tabs 2 and 3 hide the icon, since the menu only acts on the evaluation page.
                if (itemId == R.id.tab1) {
                    ivMenu.setImageResource(R.drawable.icon_course_eval_num);
                    ivMenu.setVisibility(course.getIsGraduated() == 1 ? View.GONE : View.VISIBLE);
                    id = 0;
                    page = 1;
                } else if (itemId == R.id.tab2) {
                    ivMenu.setVisibility(View.GONE);
                    id = 1;
                    page = 2;
                } else if (itemId == R.id.tab3) {
                    ivMenu.setVisibility(View.GONE);
                    id = 2;
                    page = 3;
                }
                // false switches pages without the smooth scroll animation; returning true marks
                // the tapped item as selected.
                viewPager.setCurrentItem(id, false);
                return true;
            }
        });
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon shows the next action: outside selection mode a click enters it and
                // shows the cancel icon, inside it a click cancels and restores the count icon.
                if (page == 1) {
                    //教师评价
                    if (teacherEvalFragment.mAdapter.isSelectType()) {
                        //点击取消
                        teacherEvalFragment.cancelClick();
                        ivMenu.setImageResource(R.drawable.icon_course_eval_num);
                    } else { //评价
                        teacherEvalFragment.mSelectedClick();
                        ivMenu.setImageResource(R.drawable.icon_course_cancel);
                    }
                }
            }
        });
    }


    /**
     * Lecture layout: a single observation fragment, always newly created rather than looked up
     * with restored, and no page-change or bottom bar listener.
     */
    private void initView2() {
        ImageView view = findViewById(R.id.back_img);
        view.setImageResource(ViewUtils.backImage());
        viewPager.setOffscreenPageLimit(4);
        ivMenu.setVisibility(View.GONE);
        teacherLookFragment = ExpansionClassTeacherLookFragment.newInstance(courseTime, course, userMenu);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(teacherLookFragment);
        FragmentStateAdapter adapter = new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(adapter);
    }

    /**
     * Scans the fragments currently attached to the support fragment manager and returns the first
     * one the class accepts (isInstance also matches subclasses), else the fallback; on a fresh
     * start nothing is attached yet and the fallback is returned.
     */
    private <T extends Fragment> T restored(Class<T> type, T fallback) {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return fallback;
    }
}
