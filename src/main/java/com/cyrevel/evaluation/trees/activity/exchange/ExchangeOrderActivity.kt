/*
 * Builds a two-tab pager screen in which subclasses change only the title and the fragment made
 * for each status. onCreate inflates the layout, puts titleText into the bar, makes the back icon
 * finish, and calls createFragment once per status in tab order. It then gives the fragments and
 * their labels to a pager adapter that the tab layout follows.
 */
package com.cyrevel.evaluation.trees.activity.exchange

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.adapter.FragmentPageAdapter
import com.cyrevel.evaluation.trees.fragment.ExchangeOrderFragment

/**
 * The exchange orders a teacher handles, in two tabs: pending (isPass "0") and handled (isPass
 * "1"). Each tab is an order fragment, which loads, pages and handles the orders itself.
 */
open class ExchangeOrderActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exchange_order)
        findViewById<TextView>(R.id.action_bar_title).text = titleText()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        // Fragment order must match the titles below: index 0 is status "0" and index 1 is status
        // "1".
        val fragments = arrayListOf(createFragment("0"), createFragment("1"))
        val titles = arrayListOf("待处理", "已处理")
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT leaves the off-screen tab's fragment below
        // RESUMED, so only the visible tab gets onResume.
        viewPager.adapter = FragmentPageAdapter(supportFragmentManager, fragments, titles, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // TabLayout builds its tabs from the adapter's page titles, so the adapter must already be
        // set.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)
    }

    protected open fun titleText(): String = "兑换订单"

    protected open fun createFragment(status: String): Fragment = ExchangeOrderFragment.newInstance(status).setIsShow(true)
}
