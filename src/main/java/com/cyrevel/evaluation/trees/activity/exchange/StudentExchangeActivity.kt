/*
 * Shows the student's points balance above a paged list of the student's exchange orders.
 * queryMyScore fills the three balance labels from one request, and a SmartRefreshRecyclerViewTool
 * pages the order list by calling onQuery, which delegates to queryMyOrderList. Both requests
 * start during onCreate, but only the list tool's onFinish dismisses the loading indicator. A
 * score request therefore relies on the list request to clear it. When a screen started with
 * request code 1001 returns RESULT_OK, both the balance and the first page of orders are reloaded.
 */
package com.cyrevel.evaluation.trees.activity.exchange

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.lornevik.tool.SmartRefreshRecyclerViewTool
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.bean.CoinBean
import com.cyrevel.evaluation.trees.bean.ExchangeOrderBean
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseListPageResponseNew
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

import okhttp3.MediaType
import okhttp3.RequestBody

class StudentExchangeActivity : BaseActivity(),SmartRefreshRecyclerViewTool.OnQueryListener {
    /**
     * Created and started at the end of initView, so it must not be touched before initView runs.
     */
    lateinit var smartRefreshRecyclerViewTool: SmartRefreshRecyclerViewTool<ExchangeOrderBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_exchange)
        initView()
        initData()
    }

    /**
     * The list has already been started inside initView. This call only adds the loading indicator
     * and the balance request.
     */
    private fun initData() {
        showLoading()
        queryMyScore()
    }
    /**
     * Unlike the general order screen, userType is fixed to "student" and the filter isPass is
     * always sent as "1".
     */
    private fun queryMyOrderList(page: Int, pageSize: Int) {
        val jsonObject=JsonObject()
        jsonObject.addProperty("pageNum",page)
        jsonObject.addProperty("pageSize",pageSize)
        jsonObject.addProperty("isPass","1")
        jsonObject.addProperty("userId",user_Bean.userId)
        jsonObject.addProperty("userType","student")
        var jsonStr=PopParamsUtils.addPOPParams(jsonObject).toString()
        RetrofitRequest.getInstance().yflNormalRetrofit
            .getUserScoreOrderList(RequestBody.create(MediaType.parse("application/json"), jsonStr))
            .enqueue(object : BaseCallback<BaseListPageResponseNew<ExchangeOrderBean>>(){
                override fun onSuccess(t: BaseListPageResponseNew<ExchangeOrderBean>) {
                    smartRefreshRecyclerViewTool.onGetData(t.data)
                }

                override fun onFailed(code: Int, message: String) {
                    smartRefreshRecyclerViewTool.onGetError(code)
                }

            })
    }
    /**
     * Requests up to 1000 records with the user's id as studentId, but only the first record is
     * read.
     */
    private fun queryMyScore() {
        val param = JsonObject()
        param.addProperty("pageNum",1)
        param.addProperty("pageSize",1000)
        param.addProperty("studentId",user_Bean.userId)

        var paramStr= PopParamsUtils.addPOPParams(param).toString()
        ylfRetrofit.getUserScoreInfoList(RequestBody.create(MediaType.parse("application/json"), paramStr))
            .enqueue(object : BaseCallback<BaseListPageResponseNew<CoinBean>>(
                false
            ){
                override fun onSuccess(t: BaseListPageResponseNew<CoinBean>) {
                    // Reads only the first record of the returned page.
                    var myScore=t.data.records[0]
                    findViewById<TextView>(R.id.tv_can_user_num).text=""+myScore.currScore
                    findViewById<TextView>(R.id.tv_total_num).text="总计:"+myScore.totalScore
                    // The used amount is derived rather than returned: for example, totalScore 50
                    // and currScore 30 display "已用:20".
                    findViewById<TextView>(R.id.tv_has_use_num).text="已用:"+(myScore.totalScore-myScore.currScore)
                }

                // Code 50001 gets a fixed "no points yet" toast. Any other failure shows the
                // server's message.
                override fun onFailed(code: Int, message: String) {
                    if (code==50001){
                        ToastUtils.show("还没有积分哦!")
                    }else{
                        ToastUtils.show(message)
                    }
                }
            })
    }

    private fun initView() {
        findViewById<TextView>(R.id.action_bar_title).text="我的积分"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The banner fills the screen width and keeps a fixed aspect ratio. For example, a width
        // of 1080 gives a height of 1080 × 0.39333335 ≈ 424.8, which is truncated to 424.
        val width=resources.displayMetrics.widthPixels
        findViewById<ImageView>(R.id.ivExchangeIntroduce).layoutParams.width=width
        findViewById<ImageView>(R.id.ivExchangeIntroduce).layoutParams.height=(width*0.39333335f).toInt()
        Glide.with(this).load(R.drawable.ec_shop_my_top_bg).into(findViewById<ImageView>(R.id.ivExchangeIntroduce))
        smartRefreshRecyclerViewTool=SmartRefreshRecyclerViewTool()
        smartRefreshRecyclerViewTool.bindView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout),findViewById<RecyclerView>(R.id.recyclerViewPrize),findViewById<RelativeLayout>(R.id.rel_no_data))
            .bindAdapter(DataBindingAdapter(this@StudentExchangeActivity,R.layout.item_exchange_order_student)).setListener(this)
            .start()
    }

    /**
     * On a matching result, reloads the balance and resets the order list to page 1 with 10 items,
     * calling the list request directly rather than through the tool.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 1001 && resultCode == Activity.RESULT_OK){
            showLoading()
            queryMyScore()
            queryMyOrderList(1,10)
        }
    }

    override fun onQuery(page: Int, pageSize: Int) {
        queryMyOrderList(page, pageSize)
    }

    /**
     * Fires when the list tool finishes. It is also what clears the indicator shown in initData or
     * onActivityResult.
     */
    override fun onFinish() {
        dismissLoading()
    }
}
