/*
 * Shows a paged list of exchange orders filtered by a status taken from the fragment arguments,
 * with pull-to-refresh and load-more, and lets the user complete or cancel an order. onViewCreated
 * reads the status, builds the list and its listeners, then calls query. query posts a JSON body
 * and either appends the returned records to the adapter or replaces them, using currentPage and
 * lastPage to decide. An order action goes through a bottom sheet and, for cancelling, an input
 * dialog, then updateOrder posts the new state and reloads from page 1.
 */
package com.cyrevel.evaluation.trees.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.bean.ExchangeOrderBean
import com.cyrevel.evaluation.trees.bean.ItemBean
import com.cyrevel.evaluation.trees.bean.ItemBeanInt
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog
import com.cyrevel.evaluation.trees.dialog.InputNewDialog
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseListPageResponseNew
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

import kotlinx.android.synthetic.main.layout_recycler_with_smart_refresh_and_no_data.*

import okhttp3.MediaType
import okhttp3.RequestBody

class ExchangeOrderFragment : BaseFragment() {
    /**
     * Page number last reported by the server. 0 means nothing is loaded or a refresh is pending,
     * so the next query asks for page 1; after page 2 loads, load-more asks for page 3.
     */
    var currentPage: Int = 0
    var lastPage: Int = 0
    private var classCodes: String? = null
    private var mAdapter: DataBindingAdapter<ExchangeOrderBean>? = null
    /**
     * Sent as isPass in every list query; it falls back to "0" when no argument was given.
     */
    var status = "0"
    /**
     * Gates only the failure toasts in query; the empty view still shows regardless.
     */
    var isShow = false
    /**
     * Kept as a field so updateOrder's success callback can dismiss it.
     */
    var inputDialog: InputNewDialog? = null

    companion object {
        /**
         * The status is stored under "extra_tag", which is the key getExtra reads back.
         */
        fun newInstance(checkStatus: String): ExchangeOrderFragment {
            val fragment = ExchangeOrderFragment()
            val bundle = Bundle()
            bundle.putString("extra_tag", checkStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * getExtra must run before the first query so status is set, and initView must run before it
     * so the adapter and refresh listeners exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getExtra()
        initView()
        initData1()
    }

    private fun getExtra() {
        status = arguments?.getString("extra_tag") ?: "0"
        // Sets the empty-state text once and starts with it hidden.
        tv_no_data.text = "没有订单记录"
        rel_no_data.visibility = View.GONE
    }

    private fun initData1() {
        classCodes = user_Bean.classCodesNoSame
        query()
    }


    private fun query() {
        // Default is the next page of 10 rows: with currentPage 0 the request is page 1, size 10.
        var page = currentPage + 1
        var size = 10
        // While lastPage is set, reload everything shown so far as a single first page
        if (lastPage != 0) {
            page = 1
            // For example, with 23 rows on screen the request becomes page 1 with pageSize 23.
            size = mAdapter?.dataList?.size ?: 10
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageNum", page)
        jsonObject.addProperty("pageSize", size)
        jsonObject.addProperty("isPass", status)
        jsonObject.addProperty("userId", user_Bean.userId)
        jsonObject.addProperty("userType", user_Bean.userType)

        PopParamsUtils.addPOPParams(jsonObject).run {
            RetrofitRequest.getInstance().yflNormalRetrofit.getUserScoreOrderList(
                RequestBody.create(
                    MediaType.parse("application/json"), this.toString()
                )
            ).enqueue(object :
                BaseCallback<BaseListPageResponseNew<ExchangeOrderBean>>(false) {
                override fun onSuccess(t: BaseListPageResponseNew<ExchangeOrderBean>) {
                    // The reply can arrive after the view is destroyed; the synthetic view lookups
                    // below need a live view, so it returns early.
                    if (this@ExchangeOrderFragment.view == null) return
                    rel_no_data.visibility = View.GONE
                    smartRefreshLayout.finishLoadMore()
                    smartRefreshLayout.finishRefresh()
                    t.data.run {
                        // Pages after the first are appended. Page 1, or any reply while lastPage
                        // is set, replaces the whole list and clears lastPage.
                        if (lastPage == 0 && current != 1) {
                            if (current != 1) {
                                mAdapter?.dataList?.addAll(records)
                            }
                        } else {
                            lastPage = 0
                            mAdapter?.dataList = records
                        }
                        mAdapter?.notifyDataSetChanged()
                        // currentPage follows the server's page number rather than the requested
                        // one.
                        currentPage = current

                        // For example, current 3 of pages 3 stops further load-more requests.
                        if (current >= pages) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }

                override fun onFailed(code: Int, message: String) {
                    if (this@ExchangeOrderFragment.view == null) return
                    smartRefreshLayout.finishLoadMore()
                    smartRefreshLayout.finishRefresh()
                    // A failure while currentPage is 0 means the first page or a refresh failed,
                    // so the list is cleared and the empty view shown. Later pages keep the rows
                    // already loaded.
                    if (currentPage == 0) {
                        if (isShow) {
                            ToastUtils.show("未查询到订单")
                        }
                        mAdapter?.dataList = null
                        mAdapter?.notifyDataSetChanged()
                        rel_no_data.visibility = View.VISIBLE
                    } else {
                        if (isShow) {
                            ToastUtils.show("查询失败,请重试")
                        }
                    }
                }
            })
        }
    }

    private fun initView() {
        rel_no_data.visibility = View.GONE
        // Resetting to 0 makes query request page 1, whose reply replaces the list.
        smartRefreshLayout.setOnRefreshListener {
            currentPage = 0
            query()
        }
        // Load-more requests currentPage + 1 and appends the reply.
        smartRefreshLayout.setOnLoadMoreListener {
            query()
        }
        recyclerView.run {
            layoutManager = LinearLayoutManager(this@ExchangeOrderFragment.context)
            // Taps on tv_handle in a row go to handleOrder with that row's bean. run returns the
            // adapter itself through the trailing this.
            mAdapter = DataBindingAdapter<ExchangeOrderBean>(this@ExchangeOrderFragment.context!!, R.layout.item_exchange_order).run {
                setPartOnClickListeners(hashMapOf(Pair(R.id.tv_handle, object :
                    DataBindingAdapter.OnClickListener<ExchangeOrderBean> {
                    override fun onClick(view: View, position: Int, itemBean: ExchangeOrderBean) {
                        handleOrder(position, itemBean)
                    }
                })))
                this
            }
            mAdapter!!.setHasStableIds(true)
            adapter = mAdapter
        }

    }

    /**
     * The codes "over" and "cancel" are the values handleOrder switches on.
     */
    private fun getSelectTypeList(): List<ItemBeanInt> {
        val arrayList = ArrayList<ItemBeanInt>()
        arrayList.add(ItemBean("订单完成", "over"))
        arrayList.add(ItemBean("取消订单", "cancel"))
        return arrayList
    }

    /**
     * "over" completes the order at once with checkStatus "pass". "cancel" first asks for a
     * reason.
     */
    private fun handleOrder(position: Int, itemBean: ExchangeOrderBean) {
        BottomListSelectDialog(context!!, getSelectTypeList()) { option ->
            when (option.code) {
                "over" -> updateOrder(itemBean, "pass", null)
                "cancel" -> cancelOrder(itemBean)
            }
        }.apply {
            setTitle("操作")
            setCancelButtonShow(true)
            show()
        }
    }

    private fun cancelOrder(itemBean: ExchangeOrderBean) {
        // The typed reason becomes checkDesc with checkStatus "fail". The dialog is closed only in
        // updateOrder's success callback.
        inputDialog = InputNewDialog(context, "取消订单") { _, input ->
            updateOrder(itemBean, "fail", input)
        }
        inputDialog!!.apply {
            setClickDismiss(false)
            setRequired(false)
            setHint("请输入理由")
            show()
        }
    }

    private fun updateOrder(itemBean: ExchangeOrderBean, checkStatus: String, checkDesc: String?) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("checkName", user_Bean.userName)
        jsonObject.addProperty("checkId", user_Bean.userId)
        jsonObject.addProperty("checkStatus", checkStatus)
        // Completion passes null, so its request carries no checkDesc key.
        checkDesc?.run {
            jsonObject.addProperty("checkDesc", this)
        }
        jsonObject.addProperty("id", itemBean.id)
        PopParamsUtils.addPOPParams(jsonObject).run {
            RetrofitRequest.getInstance().yflNormalRetrofit.checkUserOrder(
                RequestBody.create(
                    MediaType.parse("application/json"), this.toString()
                )
            ).enqueue(object : BaseCallback<BaseResponseNew<*>>() {
                // Reloads from page 1 so the handled order shows its new state, then closes the
                // reason dialog if one was created.
                override fun onSuccess(t: BaseResponseNew<*>) {
                    currentPage = 0
                    query()
                    ToastUtils.show("使用成功")
                    inputDialog?.dismiss()
                }

                // On failure the list is left as it was and any open reason dialog stays visible.
                override fun onFailed(code: Int, message: String) {
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // This layout supplies smartRefreshLayout, recyclerView, rel_no_data and tv_no_data, which
        // are used through the synthetic import.
        return inflater.inflate(
            R.layout.layout_recycler_with_smart_refresh_and_no_data, container, false
        )
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setIsShow(isShow: Boolean): ExchangeOrderFragment {
        this.isShow = isShow
        return this
    }
}
