/*
 * Feeds a ViewPager from two parallel lists given at construction. The fragments give the page
 * count and the page content; the titles give the tab labels by the same index. The lists are
 * held, not copied, so changing them later changes what the pager sees.
 */
package com.cyrevel.evaluation.trees.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments with one tab title per page; titles and fragments are
 * index-aligned. behavior is a FragmentPagerAdapter BEHAVIOR_* value.
 */
public class FragmentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentPageAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles, int behavior) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Only called for positions below getCount, so a null list is never read here.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of a crash.
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles give null. With three fragments and two titles, position 2 has no label.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
