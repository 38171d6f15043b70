/*
 * Shows a paged list of the class exchange orders for the classes the current user leads as class
 * leader, filtered by the status passed to newInstance, and lets the user complete or cancel each
 * order. The status is read in onViewCreated, then the list and refresh listeners are set up, then
 * the first query runs. query posts the page number and filter, and its callback either appends
 * the returned records to the adapter or replaces them. currentPage and lastPage are shared
 * between query and its callbacks and decide which page comes next. Handling an order opens a
 * bottom menu, then an optional reason dialog for cancelling, then updateOrder, which reloads from
 * page 1 on success.
 */
package com.cyrevel.evaluation.trees.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.SmartRefreshLayout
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
import okhttp3.MediaType
import okhttp3.RequestBody

//班主任处理的班级兑换订单列表
class  ExTeacherchangeOrderFragment : BaseFragment() {
    /**
     * Created in initView; the query callbacks reach it only through safe calls, so results that
     * arrive while it is still null are silently dropped.
     */
    private var mAdapter: DataBindingAdapter<ExchangeOrderBean>? = null
    /**
     * Page number of the last successful response; 0 means nothing is loaded yet or a reload from
     * page 1 was requested.
     */
    var currentPage = 0
    /**
     * While nonzero, query asks for page 1 sized to the rows already loaded, and the response
     * replaces the list instead of being appended.
     */
    var lastPage = 0
    /**
     * Toasts in the query failure path appear only when this is true; set it through setIsShow.
     */
    var isShow = false
    /**
     * Sent as isPass in every query; defaults to "0" when no argument was given.
     */
    var status = "0"
    private lateinit var classCodes: String

    companion object {
        /**
         * Stores checkStatus under "extra_tag", which getExtra later reads back into status.
         */
        fun newInstance(checkStatus: String): ExTeacherchangeOrderFragment {
            val exTeacherchangeOrderFragment = ExTeacherchangeOrderFragment()
            val bundle = Bundle()
            bundle.putString("extra_tag", checkStatus)
            exTeacherchangeOrderFragment.arguments = bundle
            return exTeacherchangeOrderFragment
        }
    }

    private fun getExtra() {
        status = arguments?.getString("extra_tag") ?: "0"
        // Uses !! on views, so this must run after onCreateView has inflated the layout, which is
        // why it is called from onViewCreated.
        view?.findViewById<TextView>(R.id.tv_no_data)!!.text = "没有订单记录"
        view?.findViewById<RelativeLayout>(R.id.rel_no_data)!!.visibility = View.GONE
    }

    var inputDialog: InputNewDialog? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: status must be set and mAdapter created before the first query's response
        // arrives.
        getExtra()
        initView()
        initData1()
    }

    private fun initData1() {
        classCodes = getUser_Bean().classCodesNoSame
        query()

    }

    private fun query() {
        // Asks for the page after the last loaded one: with currentPage 0 it requests page 1, and
        // after page 1 it requests page 2.
        var queryCurrentPage = currentPage + 1
        var queryPageSize = 10

        if (lastPage != 0) {
            queryCurrentPage = 1
            // Requests enough rows to cover what is already shown: with 23 loaded rows this is
            // page 1 with size 23.
            queryPageSize = mAdapter?.dataList?.size ?: queryPageSize
        }

        var teacherDutyList = getUser_Bean().teacherDutyList
        // This local list shadows the classCodes field; only duties whose userDuty is
        // "classLeader" add their class code.
        var classCodes = JsonArray()
        for (dutyBean in teacherDutyList) {
            if (dutyBean.userDuty == "classLeader") {
                classCodes.add(dutyBean.classCode)
            }
        }
        var json = JsonObject()
        json.add("classCodes", classCodes)
        json.addProperty("pageNum", queryCurrentPage)
        json.addProperty("pageSize", queryPageSize)
        json.addProperty("isPass", status)
        json.addProperty("userId", getUser_Bean().userId)
        json.addProperty("userType", getUser_Bean().userType)


        var requestBody = PopParamsUtils.addPOPParams(json).toString()
        RetrofitRequest.getInstance().yflNormalRetrofit.getClassScoreOrderPage(RequestBody.create(MediaType.parse("application/json"), requestBody))
            .enqueue(object : BaseCallback<BaseListPageResponseNew<ExchangeOrderBean>>(false) {
                override fun onSuccess(t: BaseListPageResponseNew<ExchangeOrderBean>) {
                    view?.findViewById<RelativeLayout>(R.id.rel_no_data)?.visibility = View.GONE
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMore()
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
                    var data = t.data
                    // A page other than 1 is appended to the list. Page 1, or any response while
                    // lastPage is set, replaces the list and clears lastPage.
                    if (lastPage == 0 && data.current != 1) {
                        mAdapter?.dataList?.addAll(data.records)
                    } else {
                        lastPage = 0
                        mAdapter?.setDataList(data.records)
                    }
                    currentPage = data.current
                    mAdapter?.notifyDataSetChanged()
                    // For example, when current is 3 and pages is 3, load-more is turned off until
                    // the next refresh.
                    if (data.current >= data.pages) {//没有更多数据了
                        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMoreWithNoMoreData()
                    }
                }

                override fun onFailed(code: Int, message: String) {
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMore()
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
                    // currentPage 0 means nothing is loaded or a refresh was requested, so the
                    // list is cleared and the empty view is shown. Otherwise the rows already
                    // loaded stay.
                    if (currentPage == 0) {
                        if (isShow) {
                            ToastUtils.show("未查询到订单")
                        }
                        mAdapter?.setDataList(null)
                        mAdapter?.notifyDataSetChanged()
                        view?.findViewById<RelativeLayout>(R.id.rel_no_data)?.visibility = View.VISIBLE
                    } else {
                        if (isShow) {
                            ToastUtils.show("查询失败,请重试")
                        }
                    }
                }
            })
    }

    private fun initView() {
        view?.findViewById<RelativeLayout>(R.id.rel_no_data)!!.visibility = View.GONE
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setOnRefreshListener {
            // Resetting to 0 makes query request page 1, so its response replaces the list rather
            // than adding to it.
            currentPage = 0
            query()
        }
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setOnLoadMoreListener {
            // Leaves currentPage as it is, so the next page is requested.
            query()
        }
        view?.findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = LinearLayoutManager(context)
        mAdapter = DataBindingAdapter(context!!, R.layout.item_teacher_exchange_order)
        // Only taps on tv_handle in a row open the handling menu for that row's order.
        mAdapter?.setPartOnClickListeners(
            hashMapOf(
                Pair(R.id.tv_handle,
                    object : DataBindingAdapter.OnClickListener<ExchangeOrderBean> {
                        override fun onClick(v: View, position: Int, data: ExchangeOrderBean) {
                            handleOrder(position, data)
                        }


                    })
            )
        )
        mAdapter?.setHasStableIds(true)
        view?.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = mAdapter
    }

    private fun getSelectTypeList(): List<ItemBeanInt> {
        var list = ArrayList<ItemBeanInt>()
        // The codes "over" and "cancel" are the values that handleOrder's when branches match on.
        list.add(ItemBean("订单完成", "over"))
        list.add(ItemBean("取消订单", "cancel"))
        return list
    }

    private fun handleOrder(position: Int, bean: ExchangeOrderBean) {

        val dialog = BottomListSelectDialog(
            context!!,
            getSelectTypeList(), object : BottomListSelectDialog.OnItemClickListener {
                override fun onBottomMenuItemClick(itemBean: ItemBeanInt) {
                    when (itemBean.code) {
                        "over" -> {//订单完成
                            // Completing needs no reason, so checkDesc is left out of the request.
                            updateOrder(bean, "pass", null)
                        }
                        "cancel" -> {//取消订单
                            cancelOrder(bean)
                        }
                    }
                }
            })
        dialog.setTitle("操作")
        dialog.setCancelButtonShow(true)
        dialog.show()
    }

    private fun cancelOrder(bean: ExchangeOrderBean) {
        // The reason entered, which may be empty, is sent with checkStatus "fail".
        inputDialog = InputNewDialog(context, "取消订单") { dialog, content ->
            updateOrder(bean, "fail", content)
        }
        // The dialog stays open after a click; it is closed only by updateOrder's success
        // callback, so on failure it stays open with the text still in it.
        inputDialog!!.setClickDismiss(false)
        inputDialog!!.setRequired(false)
        inputDialog!!.setHint("请输入理由")
        inputDialog!!.show()
    }

    private fun updateOrder(bean: ExchangeOrderBean, checkStatus: String, content: String?) {

        var json = JsonObject()
        json.addProperty("checkName", getUser_Bean().userName)
        json.addProperty("checkId", getUser_Bean().userId)
        json.addProperty("checkStatus", checkStatus)
        // Only cancelling passes content, so only that request carries checkDesc.
        if (content != null) {
            json.addProperty("checkDesc", content)
        }
        json.addProperty("id", bean.id)

        var requestBody = PopParamsUtils.addPOPParams(json).toString()
        RetrofitRequest.getInstance().yflNormalRetrofit.checkClassOrder(RequestBody.create(MediaType.parse("application/json"), requestBody))
            .enqueue(object : BaseCallback<BaseResponseNew<Any?>>() {
                override fun onSuccess(t: BaseResponseNew<Any?>) {
                    // Reloads the list from page 1 so that the changed order shows its new state.
                    currentPage = 0
                    query()

                    ToastUtils.show("使用成功")
                    inputDialog?.dismiss()
                }

                // Failures are ignored: the list is not reloaded and any open input dialog stays
                // open.
                override fun onFailed(code: Int, message: String) {
                }
            })

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_recycler_with_smart_refresh_and_no_data, container, false)
    }

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    fun setIsShow(isShow: Boolean): ExTeacherchangeOrderFragment {
        this.isShow = isShow
        return this
    }


}
