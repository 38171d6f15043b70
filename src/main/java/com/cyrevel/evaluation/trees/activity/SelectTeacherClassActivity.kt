/*
 * Loads the current teacher's classes and shows them in a fragment on a swipe-to-refresh screen.
 * onCreate must call getExtra before initView, because initView reads userMenu, which getExtra
 * sets from the "user_menu" intent extra along with the stored user. queryClassData fetches grades
 * for the user's id and type and merges every grade's class list into classList. showData then
 * swaps a new SelectTeacherClassFragment in for whatever fragment is shown. Failures go to
 * onGetError, which shows a toast and the no-data view, and a pull-to-refresh runs the same query
 * again.
 */
package com.cyrevel.evaluation.trees.activity

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.OnClick

import com.lornevik.utils.DataTransUtils
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.GradeBean
import com.cyrevel.evaluation.trees.bean.UserBean
import com.cyrevel.evaluation.trees.bean.UserMenu
import com.cyrevel.evaluation.trees.fragment.SelectTeacherClassFragment
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew
import com.cyrevel.evaluation.trees.utils.ShareUtils

import kotlinx.android.synthetic.main.activity_base_rcv.*

class SelectTeacherClassActivity : BaseActivity() {

    // Rebuilt as a new list on each successful response, so a refresh never adds to the previous
    // results.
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
        // Each pull runs the full query again; the spinner is stopped in showData on success or in
        // onGetError on failure.
        swipeRefreshLayout.setOnRefreshListener { queryClassData() }
        rel_no_data.visibility = View.GONE
        tv_no_data.text = "没有查询到班级"
    }

    private fun getExtra() {
        userBean = ShareUtils.getUserBean()
        // If the extra is missing or is not a UserMenu, the cast throws and the activity fails in
        // onCreate.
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
        val retrofit = RetrofitRequest.getInstance().normalRetrofit
        retrofit.getClassListByTeacher(userBean.userId, userBean.userType)
                .enqueue(object : BaseCallback<BaseListResponseNew<GradeBean>>(this.toString(), false) {
                    override fun onSuccess(response: BaseListResponseNew<GradeBean>) {
                        dismissLoading()
                        classList = ArrayList()
                        val data = response.data
                        if (data != null) {
                            // Grades are merged in response order: grades holding 2 and 3 classes
                            // give a five-item classList. A null data field leaves the list empty,
                            // and showData still runs with no classes.
                            for (gradeBean in data) {
                                classList?.addAll(gradeBean.classList)
                            }
                        }
                        showData()
                    }

                    override fun onFailed(code: Int, msg: String) {
                        dismissLoading()
                        onGetError(code)
                    }

                })
    }

    private fun onGetError(code: Int) {
        dismissLoading()
        // Code 50001 gets its own message; every other code gets the generic retry message. In
        // both cases the spinner stops and the no-data view is shown.
        if (code == 50001) {
            ToastUtils.show("未获取到班级信息")
        } else {
            ToastUtils.show("获取数据失败，请检查网络后重试")
        }
        swipeRefreshLayout.isRefreshing = false
        rel_no_data.visibility = View.VISIBLE
    }

    private fun showData() {
        dismissLoading()
        swipeRefreshLayout.isRefreshing = false
        rel_no_data.visibility = View.GONE
        val userMenu = userMenu
        val classList = classList
        // Progress is shown only when isManager is true and the menu code is anything other than
        // "daily".
        val isShowProgress = isManager && !TextUtils.equals(userMenu.menuCode, "daily")
        val fragment = SelectTeacherClassFragment.newInstance(userMenu, classList, isShowProgress)
        val fm = supportFragmentManager
        val fragments = fm.fragments
        var fragmentTrans = fm.beginTransaction()
        // 先移除已有的 fragment，再添加新的
        for (fragmentInList in fragments) {
            fragmentTrans = fragmentTrans.remove(fragmentInList)
        }
        // A response can arrive after the activity's state has been saved. commitAllowingStateLoss
        // avoids the exception a plain commit would throw then, but the change can be lost if that
        // state is later restored.
        fragmentTrans.add(R.id.frameLayout, fragment)
                .commitAllowingStateLoss()
    }


}
