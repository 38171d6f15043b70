/*
 * Shows the school's classes for one menu, using the same layout, refresh flow and fragment swap
 * as the teacher class screen but a different request. getExtra must run before initView, which
 * uses userMenu's name as the title. queryClassData posts the menu code as a JSON body to
 * getEvalGradeDisciplineList and passes the returned class list to showData, which replaces the
 * shown fragment with a new ShowSchoolClassFragment. Failed requests reach onGetError for a toast
 * and the no-data view, and pull-to-refresh repeats the request.
 */
package com.cyrevel.evaluation.trees.activity

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.OnClick

import com.google.gson.JsonObject
import com.lornevik.utils.DataTransUtils
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.UserBean
import com.cyrevel.evaluation.trees.bean.UserMenu
import com.cyrevel.evaluation.trees.fragment.ShowSchoolClassFragment
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew
import com.cyrevel.evaluation.trees.utils.ShareUtils

import kotlinx.android.synthetic.main.activity_base_rcv.*

import okhttp3.MediaType
import okhttp3.RequestBody

class ShowSchoolClassActivity : BaseActivity() {
    /**
     * Replaced outright by each successful response's data.
     */
    private var classList: ArrayList<ClassBean> = ArrayList()
    private var isManager: Boolean = false
    private lateinit var userBean: UserBean
    private lateinit var userMenu: UserMenu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_rcv)
        getExtra()
        initView()
        initData()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.action_bar_title).text = userMenu.menuName
        swipeRefreshLayout.setColorSchemeColors(*DataTransUtils.getSchemeColors())
        // Pull-to-refresh sends the same menu-code request again.
        swipeRefreshLayout.setOnRefreshListener { queryClassData() }
        rel_no_data.visibility = View.GONE
        tv_no_data.text = "没有查询到班级"
    }

    private fun getExtra() {
        userBean = ShareUtils.getUserBean()
        // A missing or wrongly typed "user_menu" extra makes this cast throw inside onCreate.
        userMenu = intent.getParcelableExtra<Parcelable>("user_menu") as UserMenu
    }

    private fun initData() {
        queryClassData()
    }

    @OnClick(R.id.iv_back)
    fun onViewClicked() {
        finish()
    }

    private fun queryClassData() {
        val json = JsonObject()
        // The body starts as a single menuCode field; addPOPParams receives this object, and the
        // string form of its result becomes the request body.
        json.addProperty("menuCode", userMenu.menuCode)
        val popParams = PopParamsUtils.addPOPParams(json).toString()
        val retrofit = RetrofitRequest.getInstance().yflNormalRetrofit
        // Sent as an application/json body through yflNormalRetrofit. The teacher screen instead
        // passes the user's id and type as arguments through normalRetrofit.
        retrofit.getEvalGradeDisciplineList(RequestBody.create(MediaType.parse("application/json"), popParams))
                .enqueue(object : BaseCallback<BaseListResponseNew<ClassBean>>() {
                    override fun onSuccess(response: BaseListResponseNew<ClassBean>) {
                        // The response is already a flat class list, so it needs no per-grade
                        // merging before display.
                        classList = response.data
                        showData()
                    }

                    // On failure onGetError ends loading and the refresh indicator and shows the
                    // no-data view.
                    override fun onFailed(code: Int, msg: String) {
                        onGetError(code)
                    }
                })
    }

    private fun onGetError(code: Int) {
        dismissLoading()
        // Code 50001 has its own toast; all other failure codes share the network retry message.
        if (code == 50001) {
            ToastUtils.show("未获取到班级信息")
        } else {
            ToastUtils.show("获取数据失败，请检查网络后重试")
        }
        swipeRefreshLayout.isRefreshing = false
        rel_no_data.visibility = View.VISIBLE
    }

    private fun showData() {
        // On success this ends loading and refreshing; on failure onGetError does.
        dismissLoading()
        swipeRefreshLayout.isRefreshing = false
        rel_no_data.visibility = View.GONE
        val userMenu = userMenu
        val classList = classList
        // Progress is shown only when isManager is true and the menu code differs from "daily".
        val isShowProgress = isManager && !TextUtils.equals(userMenu.menuCode, "daily")
        val fragment = ShowSchoolClassFragment.newInstance(userMenu, classList, isShowProgress)
        val fm = supportFragmentManager
        val fragments = fm.fragments
        var fragmentTrans = fm.beginTransaction()
        // 先移除已有的 fragment，再添加新的
        for (fragmentInList in fragments) {
            fragmentTrans = fragmentTrans.remove(fragmentInList)
        }
        // commitAllowingStateLoss keeps a late response from throwing after state is saved, at the
        // risk of losing this swap if that state is restored.
        fragmentTrans.add(R.id.frameLayout, fragment)
                .commitAllowingStateLoss()
    }
}
