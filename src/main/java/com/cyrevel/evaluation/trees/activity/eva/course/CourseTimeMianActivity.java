/*
 * Hosts one lesson's pages (sign-in, homework list and evaluation) in a ViewPager2 that changes
 * page only through a bottom navigation bar. The course, lesson and user menu arrive as intent
 * extras under the keys CourseTimeListFragment writes, and initView builds every page fragment
 * from them, so the extras must be read first. Teachers get all three pages plus the menu button;
 * other users get only the homework list, with the bar and the button hidden. The page field, kept
 * between 1 and 3 by both the pager callback and the navigation listener, decides what the menu
 * button does on the current page.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Intent;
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
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseTimeBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;

import java.util.ArrayList;
import java.util.List;

public class CourseTimeMianActivity extends BaseActivity {


    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationView bottomNavigationBar;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;


    /**
     * Current tab as 1, 2 or 3, not a zero-based index; it starts at 1 to match the first page.
     */
    private int page = 1;
    private CourseBean course;
    /**
     * Kept as fields so that the menu button and addHomework can call into the live page
     * instances.
     */
    private CourseSignInFragment courseSignInFragment;
    private CourseHomeWorkListFragment courseHomeWorkListFragment;
    private CourseTimeEvalFragment courseTimeEvalFragment;
    private CourseTimeBean courseTime;
    private UserMenu userMenu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_time_mian);
        ButterKnife.bind(this);
        course = getIntent().getParcelableExtra("course");
        courseTime = getIntent().getParcelableExtra("courseTime");
        userMenu = (UserMenu) getIntent().getParcelableExtra("userMenu");


        initView();

        ((TextView) findViewById(com.lornevik.play.R.id.action_bar_title)).setText(courseTime.getLessonName());
        ((TextView) findViewById(com.lornevik.play.R.id.action_bar_title)).setTextColor(ViewUtils.getThemeParseColor());

        // Runs after initView, so hiding the menu for a graduated course overrides the VISIBLE
        // that initView sets for teachers.
        if (course.getIsGraduated() == 1) {
            ivMenu.setVisibility(View.GONE);
        }

        // Non-teachers have a single page, so the bar that switches pages is hidden.
        if (!this.getUser_Bean().isTeacher()) {
            bottomNavigationBar.setVisibility(View.GONE);
        }

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void initView() {

        ((ImageView) findViewById(R.id.iv_back)).setImageResource(ViewUtils.backImage());

        // There are at most three pages, so a limit of 4 keeps every page alive once it is built,
        // and the direct calls into the fragments reach live instances.
        viewPager.setOffscreenPageLimit(4);

        // All three fragments are built for every user, because the menu click handler and
        // addHomework call into courseSignInFragment and courseTimeEvalFragment directly.
        // Pages the fragment manager restored after recreation are reused instead of new instances.
        courseSignInFragment = restored(CourseSignInFragment.class, CourseSignInFragment.newInstance(courseTime, course));
        courseHomeWorkListFragment = restored(CourseHomeWorkListFragment.class, CourseHomeWorkListFragment.newInstance(courseTime, course));
        courseTimeEvalFragment = restored(CourseTimeEvalFragment.class, CourseTimeEvalFragment.newInstance(courseTime, course, userMenu));

        List<Fragment> fragments = new ArrayList<>();
        if (this.getUser_Bean().isTeacher() ) {
            ivMenu.setVisibility(View.VISIBLE);
            fragments.add(courseSignInFragment);
            fragments.add(courseHomeWorkListFragment);
            fragments.add(courseTimeEvalFragment);
        }else{
            fragments.add(courseHomeWorkListFragment);
            ivMenu.setVisibility(View.GONE);
        }

        // Swiping is off, so pages change only through the navigation bar and page stays in step
        // with the selected tab.
        viewPager.setUserInputEnabled(false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Maps pager positions 0 to 2 onto the matching tab and onto page 1 to 3; for
                // example, position 2 gives tab3 and page 3. setSelectedItemId then runs the
                // navigation listener below, which sets the same page and index.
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
                        id = R.id.tab3;
                        page = 3;
                        break;
                }
                bottomNavigationBar.setSelectedItemId(id);

            }
        });

        // Hands the pager the prebuilt instances in list order; the item count is 3 for teachers
        // and 1 otherwise.
        FragmentStateAdapter pagerAdapter = new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        };

        viewPager.setAdapter(pagerAdapter);
        ColorStateList colorStateList = getResources().getColorStateList(R.color.color_course_mian_bottom_bar);

        bottomNavigationBar.setItemTextColor(colorStateList);
        bottomNavigationBar.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // A null tint list leaves the tab icons in their own drawable colours instead of tinting
        // them.
        bottomNavigationBar.setItemIconTintList(null);
        bottomNavigationBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each tab sets its menu icon, the page number and the zero-based pager index; for
                // example, tab2 gives page 2 and index 1. The jump is made without animation, and
                // returning true marks the item as selected.
                int index = 0;
                switch (item.getItemId()) {
                    case R.id.tab1:
                        ivMenu.setImageResource(R.drawable.icon_course_sigin_btn);
                        page = 1;
                        index = 0;
                        break;
                    case R.id.tab2:
                        ivMenu.setImageResource(R.drawable.icon_course_add);
                        page = 2;
                        index = 1;
                        break;
                    case R.id.tab3:
                        ivMenu.setImageResource(R.drawable.icon_course_eval_num);
                        page = 3;
                        index = 2;
                        break;
                }
                viewPager.setCurrentItem(index, false);
                return true;
            }
        });

        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action follows page: 1 opens the sign-in dialog, 2 starts adding homework
                // and 3 toggles the evaluation page's selection mode.
                if (page == 1) {
                    courseSignInFragment.showAlert();
                }

                if (page == 2) {
                    addHomework();
                }

                if (page == 3) {
                    // The adapter's mode at tap time decides the step. A first tap enters
                    // selection mode and shows the cancel icon; the next tap leaves it and
                    // restores the evaluation icon.
                    if (courseTimeEvalFragment.mAdapter.isSelectType()) {
                        courseTimeEvalFragment.cancelClick();
                        ivMenu.setImageResource(R.drawable.icon_course_eval_num);
                    } else {
                        courseTimeEvalFragment.mSelectedClick();
                        ivMenu.setImageResource(R.drawable.icon_course_cancel);
                    }
                }

            }
        });


    }

    /**
     * Opens the add-homework screen with the same three extras plus the sign-in page's userArr, so
     * the student list passed is whatever that fragment holds at tap time.
     */
    private void addHomework() {
        Intent intent = new Intent(this, CourserAddHomeWorkActivity.class);
        intent.putExtra("course", course);
        intent.putExtra("userMenu", userMenu);
        intent.putExtra("courseTime", courseTime);
        intent.putParcelableArrayListExtra("userArr", courseSignInFragment.userArr);
        startActivity(intent);
    }

    /**
     * Returns the first fragment held by the support fragment manager that is an instance of type,
     * or fallback if none is; the caller always builds fallback, even when a restored instance is
     * found.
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
