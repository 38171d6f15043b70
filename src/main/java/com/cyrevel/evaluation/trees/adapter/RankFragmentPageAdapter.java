/*
 * Pager adapter for pages without tab labels: it passes null titles, so getPageTitle returns null
 * for every position.
 */
package com.cyrevel.evaluation.trees.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * FragmentPageAdapter without tab titles, for the ranking pages. behavior is a
 * FragmentPagerAdapter BEHAVIOR_* value.
 */
public class RankFragmentPageAdapter extends FragmentPageAdapter {

    public RankFragmentPageAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, int behavior) {
        // Null titles are accepted because the parent checks titles for null before reading it.
        super(fm, fragmentList, null, behavior);
    }
}
