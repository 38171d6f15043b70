/*
 * Shows a screen of evaluation dimensions split into two pages, "good" and "bad", and lets the
 * user move on to deleting them. onCreate reads the intent extras, sets up the views, then posts a
 * query to the server. Both the success and failure callbacks split evalArr into goodArr and
 * badArr through getGoodOrbad, and onGetData either builds the two pager fragments or pushes the
 * new lists into them. The radio group and the ViewPager keep each other in step, page 0 being
 * "good" and page 1 "bad". A RESULT_OK from any started activity, or a pull to refresh, runs the
 * query again.
 */
package com.cyrevel.evaluation.trees.activity.eva

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.activity.eva.bean.IMainBean
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean
import com.cyrevel.evaluation.trees.bean.UserMenu
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew
import com.cyrevel.evaluation.trees.utils.DataTransUtils
import kotlinx.android.synthetic.main.activity_edit_eva_option.*
import okhttp3.MediaType
import okhttp3.RequestBody

class EditEvaOptionActivity : BaseActivity(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener,
    ViewPager.OnPageChangeListener {

    companion object {
        /**
         * Puts the bean under the "class_bean" key, the same key getExtra reads.
         */
        fun openActivity(activity: Activity, mainBean: IMainBean) {
            val intent = Intent(activity, EditEvaOptionActivity::class.java)
            intent.putExtra("class_bean", mainBean)
            activity.startActivity(intent)
        }
    }

    var classBean: ClassBean? = null
    var userMenu: UserMenu? = null


    /**
     * Full list from the server or the intent; goodArr and badArr are always rebuilt from it,
     * never edited on their own.
     */
    var evalArr: ArrayList<DimensionInfoBean>? = null


    /**
     * Stays null until the first response arrives; onGetData uses that null to tell the first
     * build from a later refresh.
     */
    var fragmentList: ArrayList<EditEvaOptionFragment>? = null
    var goodArr: ArrayList<DimensionInfoBean>? = null
    var badArr: ArrayList<DimensionInfoBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_eva_option)

        getExtra()
        initView()
        initData()
    }

    private fun getExtra() {
        classBean = intent.getParcelableExtra<Parcelable>("class_bean") as ClassBean
        userMenu = intent.getParcelableExtra<Parcelable>("user_menu") as UserMenu
        evalArr = intent.getParcelableArrayListExtra("eva_bean")
        getGoodOrbad()
    }

    /**
     * Items classified "all" go into both lists, "good" only into goodArr, and any other value,
     * null included, into badArr. For example, items tagged all, good and bad give goodArr = [all,
     * good] and badArr = [all, bad]. A null evalArr gives two empty lists, so the fragments still
     * get non-null data.
     */
    fun getGoodOrbad() {
        if (evalArr != null) {
            var goodArr = ArrayList<DimensionInfoBean>()
            var badArr = ArrayList<DimensionInfoBean>()
            evalArr!!.forEach {
                if ("all" == it.getEvalClassify()) {
                    goodArr.add(it)
                    badArr.add(it)
                } else {
                    if ("good" == it.getEvalClassify()) {
                        goodArr.add(it)
                    } else {
                        badArr.add(it)
                    }
                }
            }
            this.goodArr = goodArr
            this.badArr = badArr
        } else {
            goodArr = ArrayList<DimensionInfoBean>()
            badArr = ArrayList<DimensionInfoBean>()
        }
    }

    private fun initData() {
        queryEvaOptions()
    }

    /**
     * Asks for page 1 with 100 items per page, so at most 100 dimensions are ever loaded. A grade
     * of 0 is left out of the body instead of being sent as 0.
     */
    private fun queryEvaOptions() {
        val requestBody: JsonObject = JsonObject()
        requestBody.addProperty("disciplineCode", classBean!!.disciplineCode)
        if (classBean!!.grade != 0) {
            requestBody.addProperty("grade", classBean!!.grade)
        }
        requestBody.addProperty("menuCode", userMenu!!.menuCode)
        requestBody.addProperty("pageNum", 1)
        requestBody.addProperty("pageSize", 100)

        val jsonStr = PopParamsUtils.addPOPParams(requestBody).toString()

        RetrofitRequest.getInstance().yflNormalRetrofit
            .getEvalDimensionCustomList(
                RequestBody.create(
                    MediaType.parse("application/json"),
                    jsonStr
                )
            ).enqueue(
                object : BaseCallback<BaseListResponseNew<DimensionInfoBean>>() {
                    override fun onSuccess(dimensionInfoBeanBaseListResponseNew: BaseListResponseNew<DimensionInfoBean>) {
                        // The response data is cast straight to ArrayList, and this replaces
                        // evalArr before the split.
                        evalArr = dimensionInfoBeanBaseListResponseNew.data as ArrayList<DimensionInfoBean>
                        getGoodOrbad()
                        onGetData()
                    }

                    override fun onFailed(code: Int, message: String) {
                        // evalArr is left as it was, so the pages show the intent's list or the
                        // last successful result.
                        getGoodOrbad()
                        onGetData()
                    }

                })
    }

    private fun onGetData() {
        // Stops the spinner that initView started or that a pull to refresh started.
        swipeRefreshLayout.isRefreshing = false

        if (null == fragmentList) {
            fragmentList = arrayListOf(
                //指标
                EditEvaOptionFragment.newInstance(
                    "good", goodArr, userMenu!!, classBean!!
                ),
                //指标
                EditEvaOptionFragment.newInstance(
                    "bad", badArr, userMenu!!, classBean!!
                )
            )

            // getItem returns the stored fragments by index, so position 0 is the "good" page and
            // position 1 is the "bad" page.
            viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragmentList!!.get(position)
                }

                override fun getCount(): Int {
                    return fragmentList!!.size
                }
            }
        } else {
            // On a refresh the existing fragments are reused, and only their lists are replaced.
            fragmentList?.get(0)?.showEvaList(
                goodArr
            )
            fragmentList?.get(1)?.showEvaList(
                badArr
            )
        }
    }


    private fun initView() {
        iv_back.setOnClickListener(this)
        action_bar_title.text = "评价指标"
        tv_menu.text = "删除指标"
        tv_menu.visibility = View.VISIBLE
        tv_menu.setOnClickListener(this)

        swipeRefreshLayout.setOnRefreshListener(this)
        radioGroup.setOnCheckedChangeListener(this)
        swipeRefreshLayout.setColorSchemeColors(*DataTransUtils.getSchemeColors())
        // The spinner shows until the first response reaches onGetData.
        swipeRefreshLayout.isRefreshing = true
        viewPager.addOnPageChangeListener(this)


        // A null userMenu makes this comparison false, which hides the radio group.
        if (userMenu?.evalMode == 0) {
            radioGroup.visibility = View.VISIBLE
        } else {
            radioGroup.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            queryEvaOptions()
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * The check is set only when it differs, so this and onCheckedChanged do not keep setting each
     * other in a loop.
     */
    override fun onPageSelected(position: Int) {
        if (position == 0) {
            if (!radio_1.isChecked) {
                radio_1.isChecked = true
            }
        } else {
            if (!radio_2.isChecked) {
                radio_2.isChecked = true
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Pull to refresh works only while the pager is idle, so a sideways swipe between pages
        // does not also start a reload.
        swipeRefreshLayout.isEnabled = state == ViewPager.SCROLL_STATE_IDLE
    }

    /**
     * The page is changed only when it differs from the current one, which matches the guard in
     * onPageSelected.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            radio_1.id -> {
                if (viewPager.currentItem != 0) {
                    //点击了优点
                    viewPager.currentItem = 0
                }
            }
            radio_2.id -> {
                if (viewPager.currentItem != 1) {
                    //点击了缺点
                    viewPager.currentItem = 1
                }

            }
        }

    }


    override fun onRefresh() {
        queryEvaOptions()
    }

    override fun onClick(v: View?) {
        v?.let {

            when (it.id) {
                R.id.tv_menu -> {
                    // A null evalArr means nothing has loaded yet, not even from the intent. After
                    // the first query it is non-null, even when the server returned no items.
                    if (evalArr == null) {
                        ToastUtils.show("未获取到评价指标")
                    } else {
                        var evalClassify =
                            if (viewPager.currentItem == 0) "good" else "bad"
                        var list = if (viewPager.currentItem == 0) goodArr else badArr
                        if (list.isNullOrEmpty()) {
                            ToastUtils.show("没有评价指标可删除")
                        } else {
                            EditEvaOptionDeleteActivity.openActivity(
                                this,
                                evalClassify,
                                classBean!!,
                                list!!
                            )
                        }
                    }
                }

                R.id.iv_back -> {
                    finish()
                }
            }
        }
    }

}
