/*
 * Keeps ExchangeOrderActivity's two-tab screen and overrides only its two hooks, giving another
 * title and an ExTeacherchangeOrderFragment for each status.
 */
package com.cyrevel.evaluation.trees.activity.exchange

import androidx.fragment.app.Fragment
import com.cyrevel.evaluation.trees.fragment.ExTeacherchangeOrderFragment

/**
 * The exchange orders of the classes the user leads, in the same two tabs as ExchangeOrderActivity.
 */
class ExTeacherChangeOrderActivity : ExchangeOrderActivity() {

    override fun titleText(): String = "班级订单"

    override fun createFragment(status: String): Fragment = ExTeacherchangeOrderFragment.newInstance(status).setIsShow(true)
}
