/*
 * Shows one lesson's evaluation screen as three fragment pages:
 * ExpansionStudentClassSelfEvalFragment, ExpansionStudentClassMutualEvalFragment and
 * ExpansionStudentClassParentEvalFragment. The pages sit in a ViewPager2 that cannot be swiped, so
 * pages change only through the bottom navigation bar. The course, lesson and userMenu parcelables
 * come from the launching Intent and are handed to every fragment. Two listeners keep the bar and
 * the pager in step and update `page`. Activity results are passed on to the self-evaluation
 * fragment.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class ExpansionStudentClassTimeUnitMianActivity extends BaseActivity {

    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationView bottomNavigationBar;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    private ExpansionClassModel course;
    private ExpansionLessonModel courseTime;
    private UserMenu userMenu;
    /**
     * 1-based number of the visible tab, always the pager position plus one, written by both
     * listeners.
     */
    private int page = 1;
    private ExpansionStudentClassSelfEvalFragment selfEvalFragment;
    private ExpansionStudentClassMutualEvalFragment mutualEvalFragment;
    private ExpansionStudentClassParentEvalFragment parentEvalFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expansion_class_time_student_unit_mian);
        ButterKnife.bind(this);
        // The extras must be read before initView, which builds the fragments from them.
        // courseTime must not be null, because its lesson name is read for the title below.
        course = getIntent().getParcelableExtra("course");
        courseTime = getIntent().getParcelableExtra("courseTime");
        userMenu = getIntent().getParcelableExtra("userMenu");
        // Must run after ButterKnife.bind, since it uses viewPager and bottomNavigationBar.
        initView();
        ((TextView) findViewById(com.lornevik.play.R.id.action_bar_title)).setText(courseTime.getLessonName());
        ((TextView) findViewById(com.lornevik.play.R.id.action_bar_title)).setTextColor(ViewUtils.getThemeParseColor());
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The instance attached in the fragment manager is looked up again rather than relying on
        // the field, because it is the one that will handle the result. If several match, the last
        // one wins; if none match, the field keeps its earlier value.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExpansionStudentClassSelfEvalFragment) {
                selfEvalFragment = (ExpansionStudentClassSelfEvalFragment) fragment;
            }
        }
        selfEvalFragment.refreshAttach(requestCode, resultCode, data);
    }




    private void initView() {
        ((ImageView) findViewById(R.id.back_btn)).setImageResource(ViewUtils.backImage());

        // A limit of 4 is more than the three pages, so every page stays alive once created.
        viewPager.setOffscreenPageLimit(4);
        mutualEvalFragment = ExpansionStudentClassMutualEvalFragment.newInstance(courseTime, course, userMenu);
        selfEvalFragment = ExpansionStudentClassSelfEvalFragment.newInstance(courseTime, course, userMenu);
        parentEvalFragment = ExpansionStudentClassParentEvalFragment.newInstance(courseTime, course, userMenu);
        List<Fragment> fragments = new ArrayList<>();
        // The order of this list fixes the pager positions 0, 1 and 2. It must match the tab1,
        // tab2 and tab3 mapping in both listeners below.
        fragments.add(selfEvalFragment);
        fragments.add(mutualEvalFragment);
        fragments.add(parentEvalFragment);

        // Swiping is off, so the pager moves only through setCurrentItem from the bottom bar
        // listener.
        viewPager.setUserInputEnabled(false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                int id = 0;
                // For example, position 1 gives id tab2 and page 2. Any other position leaves id
                // at 0.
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
                // Selecting the item also fires the bar's item listener, which calls
                // setCurrentItem with the index the pager already shows.
                bottomNavigationBar.setSelectedItemId(id);
            }
        });
        // Returns the prebuilt instances from the list instead of creating a new fragment on each
        // call.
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


        ColorStateList colorStateList = getResources().getColorStateList(R.color.color_course_mian_bottom_bar);
        bottomNavigationBar.setItemTextColor(colorStateList);
        bottomNavigationBar.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        //iconColor
        bottomNavigationBar.setItemIconTintList(null);
        bottomNavigationBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int index = 0;
                // For example, tab3 gives index 2 and page 3. An unknown id falls back to index 0,
                // the first page.
                switch (item.getItemId()) {
                    case R.id.tab1:
                        page = 1;
                        index = 0;
                        break;
                    case R.id.tab2:
                        page = 2;
                        index = 1;
                        break;
                    case R.id.tab3:
                        page = 3;
                        index = 2;
                        break;
                }
                // false switches off the scroll animation. Returning true marks the tapped item as
                // selected.
                viewPager.setCurrentItem(index, false);
                return true;
            }
        });


    }
}
