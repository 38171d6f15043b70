/*
 * Hosts a lesson's three student evaluation pages (self, mutual and parent) in a ViewPager2 that
 * only the bottom navigation bar can switch. The course, lesson and menu models come from the
 * Intent extras and are handed to each page's factory method. The bar and the pager update each
 * other, and page mirrors the current position counted from 1. Activity results are passed on to
 * the self-evaluation page so its attachment tool receives them.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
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

public class ExpansionStudentClassTimeMianActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationView bottomNavigationBar;
    /**
     * Index of the shown page counted from 1, kept in step with both the bar and the pager.
     */
    private int page = 1;


    private ExpansionLessonModel courseTime;
    private ExpansionClassModel course;
    private UserMenu userMenu;

    private ExpansionStudentClassSelfEvalFragment selfEvalFragment;
    private ExpansionStudentClassMutualEvalFragment mutualEvalFragment;
    private ExpansionStudentClassParentEvalFragment parentEvalFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expansion_class_time_student_mian);
        ButterKnife.bind(this);
        // The extras must be read before initView, which passes them to the fragments; the title
        // set below also reads courseTime.
        course = getIntent().getParcelableExtra("course");
        courseTime = getIntent().getParcelableExtra("courseTime");
        userMenu = getIntent().getParcelableExtra("userMenu");
        initView();
        ((TextView) findViewById(com.lornevik.play.R.id.action_bar_title)).setText(courseTime.getLessonName());
        ((TextView) findViewById(com.lornevik.play.R.id.action_bar_title)).setTextColor(ViewUtils.getThemeParseColor());


    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Looks up the self-evaluation page among the fragments the manager currently holds; if
        // none matches, the instance created in initView is used instead.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExpansionStudentClassSelfEvalFragment) {
                selfEvalFragment = (ExpansionStudentClassSelfEvalFragment) fragment;
                break;
            }
        }
        selfEvalFragment.refreshAttach(requestCode, resultCode, data);
    }

    private void initView() {
        ((ImageView) findViewById(R.id.iv_back)).setImageResource(ViewUtils.backImage());
        // A limit of 4 with only three pages keeps all of them alive, so loaded data and entered
        // text survive tab switches.
        viewPager.setOffscreenPageLimit(4);
        mutualEvalFragment = ExpansionStudentClassMutualEvalFragment.newInstance(courseTime, course, userMenu);
        selfEvalFragment = ExpansionStudentClassSelfEvalFragment.newInstance(courseTime, course, userMenu);
        parentEvalFragment = ExpansionStudentClassParentEvalFragment.newInstance(courseTime, course, userMenu);

        List<Fragment> fragments = new ArrayList<>();
        // The order of this list defines positions 0 to 2 and must match tab1 to tab3 in both
        // listeners below.
        fragments.add(selfEvalFragment);
        fragments.add(mutualEvalFragment);
        fragments.add(parentEvalFragment);
        // Swiping is turned off, so pages change only through the bar.
        viewPager.setUserInputEnabled(false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Any position other than 0 to 2 leaves item at 0 and page unchanged.
                int item = 0;
                switch (position) {
                    case 0:
                        item = R.id.tab1;
                        page = 1;
                        break;
                    case 1:
                        item = R.id.tab2;
                        page = 2;
                        break;
                    case 2:
                        item = R.id.tab3;
                        page = 3;
                        break;
                    default:
                        break;
                }
                bottomNavigationBar.setSelectedItemId(item);
            }
        });
        FragmentStateAdapter adapter = new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                // Returns the instances built above by position rather than creating new ones.
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(adapter);
        ColorStateList colorStateList = getResources().getColorStateList(R.color.color_course_mian_bottom_bar);
        bottomNavigationBar.setItemTextColor(colorStateList);
        bottomNavigationBar.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // A null tint list keeps the icons' own colours instead of tinting them.
        bottomNavigationBar.setItemIconTintList(null);
        bottomNavigationBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int itemId = item.getItemId();
                // An unknown item ID falls back to position 0 and leaves page unchanged.
                int position = 0;
                if (itemId == R.id.tab1) {
                    page = 1;
                    position = 0;
                } else if (itemId == R.id.tab2) {
                    page = 2;
                    position = 1;
                } else if (itemId == R.id.tab3) {
                    page = 3;
                    position = 2;
                }
                // Passing false switches pages without a scroll animation.
                viewPager.setCurrentItem(position, false);
                return true;
            }
        });
    }


}
