/*
 * Lets the user pick an icon from a list fetched from the server and hands the chosen URL back to
 * the caller. onCreate sets up a four-column grid and a swipe-refresh spinner, then starts the
 * first query. Every refresh sends a new request stored in evaIconsCall, and onDestroy cancels
 * that request. A successful reply is kept in iconList and shown. Tapping an icon returns its
 * iconUrl under "img_url" with RESULT_OK and closes the screen.
 */
package com.cyrevel.evaluation.trees.activity.eva

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.activity.eva.bean.EvaIconBen
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.evaluation.trees.utils.DataTransUtils
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import retrofit2.Call

class EditEvaOptionSelectIconActivity : BaseActivity(), DataBindingAdapter.OnClickListener<EvaIconBen> {
    private lateinit var evaIconsCall: Call<BaseResponseNew<BaseListBeanNew<EvaIconBen>>>
    private var iconList: ArrayList<EvaIconBen>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_eva_option_select_icon)
        initView()
        initData()
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 4)
        // The spinner starts out showing because initData starts the query right away; both
        // callbacks turn it off.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeColors(*DataTransUtils.getSchemeColors())
        // Pull-to-refresh runs the same query again and replaces the stored call.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { queryIcon() }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.action_bar_title).text = "选择图标"
    }

    private fun initData() {
        queryIcon()
    }

    /**
     * The icon is looked up by position in iconList, which is the same list given to the adapter,
     * so the position matches the tapped tile.
     */
    override fun onClick(view: View, position: Int, itemBean: EvaIconBen) {
        val intent = android.content.Intent()
        intent.putExtra("img_url", iconList!![position].iconUrl)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun queryIcon() {
        // Each query overwrites evaIconsCall, so only the most recent request can be cancelled
        // later.
        evaIconsCall = RetrofitRequest.getInstance().yflNormalRetrofit
                .getIconInfoList("eval", 1, 100)
        evaIconsCall.enqueue(object : BaseCallback<BaseResponseNew<BaseListBeanNew<EvaIconBen>>>() {
            override fun onSuccess(t: BaseResponseNew<BaseListBeanNew<EvaIconBen>>) {
                // Each successful reply replaces the whole adapter with a new one built from the
                // returned records.
                showIcons(t.data.records)
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }

            // On failure the grid that is already shown stays as it is, and only the spinner
            // stops.
            override fun onFailed(code: Int, message: String) {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }

        })
    }

    private fun showIcons(iconList: ArrayList<EvaIconBen>) {
        this.iconList = iconList
        val adapter = DataBindingAdapter(this, R.layout.item_eva_icon, iconList)
        adapter.partOnClickListeners = HashMap<Int, DataBindingAdapter.OnClickListener<EvaIconBen>>().apply {
            put(R.id.img_icon, this@EditEvaOptionSelectIconActivity)
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // evaIconsCall is lateinit, and it is assigned through initData during onCreate. Only the
        // latest request is cancelled.
        evaIconsCall.cancel()
    }

    companion object {
        /**
         * The caller gets the chosen URL in its onActivityResult, with request code 1001 and the
         * extra "img_url".
         */
        fun openActivity(baseActivity: BaseActivity) {
            baseActivity.startActivityForResult(Intent(baseActivity, EditEvaOptionSelectIconActivity::class.java), 1001)
        }
    }


}
