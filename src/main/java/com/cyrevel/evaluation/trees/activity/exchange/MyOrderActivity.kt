/*
 * Shows the signed-in user's paged exchange order list with pull-to-refresh. initView builds a
 * SmartRefreshRecyclerViewTool over the refresh layout, the list and the empty-state view, and
 * registers this activity as its query listener. The tool calls onQuery with a page number and
 * size, and onQuery posts one JSON request per page. The reply goes back to the tool as data or as
 * an error code, and the tool's onFinish callback clears the loading indicator that initData
 * shows.
 */
package com.cyrevel.evaluation.trees.activity.exchange

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.lornevik.tool.SmartRefreshRecyclerViewTool
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.bean.ExchangeOrderBean
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseListPageResponseNew
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

import okhttp3.MediaType
import okhttp3.RequestBody

class MyOrderActivity : BaseActivity(),SmartRefreshRecyclerViewTool.OnQueryListener {

    /**
     * Assigned in initView, so initView must run before initData calls start on it.
     */
    lateinit var smartRefreshRecyclerViewTool: SmartRefreshRecyclerViewTool<ExchangeOrderBean>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_order)
        initView()
        initData()
    }



    /**
     * Requests are made only in onQuery, so the list loads only once the tool calls back after
     * start.
     */
    private fun initData() {
        smartRefreshRecyclerViewTool.start()
        showLoading()
    }

    private fun initView() {
        findViewById<TextView>(R.id.action_bar_title).text="我的订单"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        smartRefreshRecyclerViewTool=SmartRefreshRecyclerViewTool()
        smartRefreshRecyclerViewTool.bindView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout),findViewById<RecyclerView>(R.id.recyclerView),findViewById<RelativeLayout>(R.id.rel_no_data))
            .bindAdapter(DataBindingAdapter(this@MyOrderActivity,R.layout.item_exchange_my_order)).setListener(this)
    }

    /**
     * This is the only place the loading indicator from initData is dismissed.
     */
    override fun onFinish() {
        dismissLoading()
    }

    /**
     * Sends the page and size the tool asks for, plus userId and userType from user_Bean.
     * PopParamsUtils then adds its shared parameters before the body is posted as
     * application/json.
     */
    override fun onQuery(page: Int, pageSize: Int) {
        val jsonObject=JsonObject()
        jsonObject.addProperty("pageNum",page)
        jsonObject.addProperty("pageSize",pageSize)
        jsonObject.addProperty("userId",user_Bean.userId)
        jsonObject.addProperty("userType",user_Bean.userType)
        var jsonStr=PopParamsUtils.addPOPParams(jsonObject).toString()
        RetrofitRequest.getInstance().yflNormalRetrofit
            .getUserScoreOrderList(RequestBody.create(MediaType.parse("application/json"), jsonStr))
            .enqueue(object : BaseCallback<BaseListPageResponseNew<ExchangeOrderBean>>(false){
                override fun onSuccess(t: BaseListPageResponseNew<ExchangeOrderBean>) {
                    smartRefreshRecyclerViewTool.onGetData(t.data)
                }

                // Only the code goes to the tool, so the server's message is never shown here.
                override fun onFailed(code: Int, message: String) {
                    smartRefreshRecyclerViewTool.onGetError(code)
                }

            })
    }
}
