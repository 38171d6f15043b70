/*
 * Shows a ranking on two pager pages, a first page and a content page, both built from the
 * RankBean and tag in the launching Intent. A tag of "class" gives the class-board title, and any
 * other value, null included, gives the student-board title. The activity listens to its own
 * pager: it fades an up-arrow image during swipes, hides the arrow on the last page, and toggles
 * whether a front overlay view is clickable as scrolling settles. getExtra must run before
 * findView and initView, because the title depends on the tag and the fragments are given
 * rankBean. A scroller is installed by reflection to change the pager's page-change speed.
 */
package com.cyrevel.evaluation.trees.activity.report;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lornevik.utils.ToolBarUtils;
import com.lornevik.widget.baseview.FixedSpeedScroller;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.adapter.RankFragmentPageAdapter;
import com.cyrevel.evaluation.trees.bean.HonourBean;
import com.cyrevel.evaluation.trees.bean.RankBean;
import com.cyrevel.evaluation.trees.fragment.RankingContentFragment;
import com.cyrevel.evaluation.trees.fragment.RankingFirstFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private static final String TAG = "RankingActivity";
    private ImageView mIVUpArrow;
    private ViewPager mViewPager;
    private View mFrontView;
    private RankBean rankBean;
    private String tag;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        // Extras are read first; findView needs tag for the title and initViewPager passes
        // rankBean and tag to both fragments.
        getExtra();
        findView();
        initView();
    }

    private void getExtra() {
        rankBean = getIntent().getParcelableExtra("RankBean");
        tag = getIntent().getStringExtra("Tag");
    }

    private void findView() {
        mIVUpArrow = (ImageView) findViewById(R.id.img_up_arrow);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mFrontView = findViewById(R.id.front_view);
        tvTitle = findViewById(R.id.tv_title);
        if (TextUtils.equals(tag, "class")) {
            tvTitle.setText("班级榜");
        } else {
            tvTitle.setText("学生榜");
        }
    }

    private void initView() {
        ToolBarUtils.trans(this, false);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // On versions after KitKat the title bar's top margin is set to the status bar height, so
        // the bar starts below the status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            View titleLayout = findViewById(R.id.lin_action_bar);
            ((ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams()).topMargin = ToolBarUtils.getStatusBarHeight(RankingActivity.this);
        }
        initViewPager();
    }


    private void initViewPager() {
        controlViewPagerSpeed();
        // With two pages, a limit of 6 keeps both fragments alive instead of letting the pager
        // destroy the page that is not shown.
        mViewPager.setOffscreenPageLimit(6);
        mViewPager.addOnPageChangeListener(this);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(RankingFirstFragment.newInstance(rankBean, tag));
        fragmentList.add(RankingContentFragment.newInstance(rankBean, tag));
        // With this behaviour flag only the visible page's fragment reaches the resumed state; the
        // other stays started.
        RankFragmentPageAdapter rankFragmentPageAdapter = new RankFragmentPageAdapter(getSupportFragmentManager(), fragmentList, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(rankFragmentPageAdapter);

    }

    /**
     * 控制ViewPager滑动的速度
     */
    private void controlViewPagerSpeed() {
        try {
            // Replaces ViewPager's private mScroller field by reflection; if the field is missing
            // or cannot be set, the exception is caught and the pager keeps its default scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mViewPager.getContext(), new AccelerateDecelerateInterpolator());
            mScroller.set(mViewPager, scroller);
            // The duration is set on the instance already installed in the pager, so it applies to
            // every later page change.
            scroller.setmDuration(750);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // An offset of exactly 0 or 1 means the page is at rest, so the arrow's alpha is left
        // unchanged.
        if (Math.abs(positionOffset) == 1 || positionOffset == 0) return;
        // On the last position the alpha follows the offset directly. Elsewhere |offset − 0.5| × 2
        // gives a dip, so offset 0.25 gives 0.5, offset 0.5 gives 0, and offset 0.9 gives 0.8. The
        // arrow vanishes mid-swipe and returns as the page settles.
        if (position == mViewPager.getAdapter().getCount() - 1) {
            mIVUpArrow.setAlpha(Math.abs(positionOffset));
        } else {
            mIVUpArrow.setAlpha(Math.abs(Math.abs(positionOffset) - 0.5f) * 2);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // There is no page after the last one, so the arrow is removed there and shown again on
        // any earlier page.
        if (position == mViewPager.getAdapter().getCount() - 1) {
            mIVUpArrow.setVisibility(View.GONE);
        } else {
            mIVUpArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The front view becomes clickable while the pager settles and stops being clickable once
        // it is idle; in the dragging state it keeps its previous setting.
        if (state == ViewPager.SCROLL_STATE_IDLE) mFrontView.setClickable(false);
        if (state == ViewPager.SCROLL_STATE_SETTLING) mFrontView.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }


    /**
     * Calls bean.getType(), so bean must be non-null. The type and the bean are put under the keys
     * honour_type and honour_bean.
     */
    public static void openActivity(Context c, HonourBean bean) {
        Intent intent = new Intent(c, RankingActivity.class);
        intent.putExtra("honour_type", bean.getType());
        intent.putExtra("honour_bean", bean);
        c.startActivity(intent);
    }
}
