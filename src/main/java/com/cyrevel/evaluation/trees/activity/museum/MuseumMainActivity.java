/*
 * Hosts five museum section fragments in a ViewPager2 and keeps the pager in step with a five-item
 * bottom navigation bar. The UserMenu read from the launching intent's "user_menu" extra is handed
 * to every fragment. Swiping is turned off, so pages change only through the bar. Selecting a bar
 * item moves the pager, and each page change selects the matching bar item. Because of this, the
 * tab1–tab5 to 0–4 mapping appears in two switches and both copies must agree.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.lornevik.utils.ToolBarUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.UserMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen whose whole content is the five-page pager and its bar; all wiring happens once in
 * initView, after the views are bound.
 */
public class MuseumMainActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationView bottomNavigationBar;
    /**
     * Menu entry received from the launching intent; it is null when the extra is absent and is
     * passed on unchanged to each fragment.
     */
    private UserMenu userMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_museun_main);
        // Binding must come before initView, which uses viewPager and bottomNavigationBar straight
        // away.
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        userMenu = getIntent().getParcelableExtra("user_menu");
        // Fragments are built once, in this order, and the list index is the page position: index
        // 0 pairs with tab1, and so on up to index 4 with tab5.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MuseumIndexFragment.newInstance(userMenu));
        fragments.add(MuseumSameCityFragment.newInstance(userMenu));
        fragments.add(MuseumActIndexFragment.newInstance(userMenu));
        fragments.add(MuseumMessageIndexFragment.newInstance(userMenu));
        fragments.add(MuseumMyFragment.newInstance(userMenu));

        // With swiping disabled, the bottom bar is the only way to change page, so the pager and
        // the bar cannot drift apart through a swipe.
        viewPager.setUserInputEnabled(false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A position outside 0–4 leaves itemId at 0, which matches no tab.
                int itemId = 0;
                switch (position) {
                    case 0:
                        itemId = R.id.tab1;
                        break;
                    case 1:
                        itemId = R.id.tab2;
                        break;
                    case 2:
                        itemId = R.id.tab3;
                        break;
                    case 3:
                        itemId = R.id.tab4;
                        break;
                    case 4:
                        itemId = R.id.tab5;
                        break;
                }
                // Every page selection calls trans with true, whereas the initial setup below
                // calls it once with false.
                ToolBarUtils.trans(MuseumMainActivity.this, true);
                bottomNavigationBar.setSelectedItemId(itemId);
            }
        });
        ToolBarUtils.trans(this, false);
        //适配器
        FragmentStateAdapter adapter = new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance built in initView rather than a new fragment, so each page
                // keeps that same object.
                return fragments.get(position);
            }

        };
        viewPager.setAdapter(adapter);
        ColorStateList colorStateList = getResources().getColorStateList(R.color.color_state_list_bottom_bar);
        bottomNavigationBar.setItemTextColor(colorStateList);
        bottomNavigationBar.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        bottomNavigationBar.setItemIconTintList(null);//colorful icon
        bottomNavigationBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Mirror of the switch in onPageSelected; an item id not listed here falls back to
                // page 0.
                int pos = 0;
                switch (item.getItemId()) {
                    case R.id.tab1:
                        pos = 0;
                        break;
                    case R.id.tab2:
                        pos = 1;
                        break;
                    case R.id.tab3:
                        pos = 2;
                        break;
                    case R.id.tab4:
                        pos = 3;
                        break;
                    case R.id.tab5:
                        pos = 4;
                        break;
                }
                // Passing false jumps to the page without a scroll animation; returning true keeps
                // the tapped item shown as selected.
                viewPager.setCurrentItem(pos, false);
                return true;
            }
        });
    }

    public void onClick(View view) {
    }

}
