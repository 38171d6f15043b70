/*
 * Drives paged loading of a list shown in a RecyclerView, with pull-to-refresh from either a
 * SmartRefreshLayout or a SwipeRefreshLayout. A caller binds the views, then the adapter, sets an
 * OnQueryListener and calls start(). Every refresh, load more or deletion goes through
 * beforeQuery, which asks the listener for a page number and size. The caller fetches that page
 * and reports back through onGetData or onGetError. Those methods update the adapter, currentPage,
 * hasMoreData and the refresh widgets, then call onFinish. currentPage and lastPage decide which
 * page is requested next and whether a response replaces or extends the list.
 */
package com.lornevik.tool

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.http.HttpResultCode
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

/**
 * 添加smartRefreshLayout与recyclerView相关的配置
 * currentPage 代表当前最后可用页
 * 注册刷新与下拉加载监听设置刷新和加载的请求
 */
class SmartRefreshRecyclerViewTool<T : DataBindingAdapter.ItemBeanInt> {

    /**
     * 下拉刷新
     */
    var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * This is set only by the SwipeRefreshLayout overload of bindView. With that overload, load
     * more is started by its scroll listener.
     */
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * 更多
     */
    var hasMoreData = true

    /**
     * This is true from the moment the scroll listener starts a load more until onGetData or
     * onGetError clears it. That way, a second scroll to the bottom cannot send another request
     * while the first is pending.
     */
    private var loadingMore = false

    /**
     * 显示Toast
     */
    var showToast = true


    /**
     * 提示信息
     */
    var strLoadError = "加载失败,请重试"
    var strLoadNoData = "没有查询到数据"

    /**
     * 分页信息
     */
    var pageSize = 10

    var currentPage: Int = 0 // 已存在数据
    /**
     * Zero means no reload is pending. A non-zero value makes beforeQuery ask for page 1 with the
     * whole current list, and makes onGetData restore currentPage to this value.
     */
    var lastPage: Int = 0 // 删除条目后需重新加载到的页

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: DataBindingAdapter<T>
    lateinit var relNoData: RelativeLayout

    /**
     * 绑定视图
     */
    fun bindView(
        smartRefreshLayout: SmartRefreshLayout?,
        recyclerView: RecyclerView,
        relNoData: RelativeLayout,
    ): SmartRefreshRecyclerViewTool<T> {

        this.smartRefreshLayout = smartRefreshLayout
        this.recyclerView = recyclerView
        this.relNoData = relNoData

        this.relNoData.visibility = View.GONE

        // Resetting currentPage makes beforeQuery ask for page 1. onGetData then replaces the
        // list, because the response's current is 1.
        smartRefreshLayout?.setOnRefreshListener {
            currentPage = 0
            beforeQuery()
        };

        // This asks for page currentPage + 1, for example page 3 after two pages have arrived.
        smartRefreshLayout?.setOnLoadMoreListener {
            beforeQuery()
        };

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        return this
    }

    /**
     * 绑定视图
     */
    fun bindView(
        swipeRefreshLayout: SwipeRefreshLayout?,
        recyclerView: RecyclerView,
        relNoData: RelativeLayout,
    ): SmartRefreshRecyclerViewTool<T> {

        this.recyclerView = recyclerView
        this.relNoData = relNoData
        this.swipeRefreshLayout = swipeRefreshLayout

        this.relNoData.visibility = View.GONE

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        swipeRefreshLayout?.setOnRefreshListener {
            currentPage = 0
            beforeQuery()

        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager;
                    if (layoutManager is LinearLayoutManager) { // 最后一条
                        val lastVisibleItem =
                            layoutManager.findLastVisibleItemPosition(); val itemCount =
                            layoutManager.itemCount; if (lastVisibleItem == itemCount - 1 && recyclerView.childCount > 0) { //判断是否滚动到底部
                            val topRowVerticalPosition =
                                recyclerView.getChildAt(
                                    recyclerView.childCount - 1
                                ).bottom; if (topRowVerticalPosition == recyclerView.bottom) { //判断recycleView的底部和其子item的底部是否重合，相当于判断recycleView是否被滚动到底部
                                // Load more starts only when scrolling has stopped, the last
                                // item's bottom meets the list's bottom, no refresh is running,
                                // no earlier load more is still waiting for its response,
                                // and the previous response reported more pages.
                                if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing && hasMoreData && !loadingMore) {
                                    loadingMore = true
                                    beforeQuery()
                                }
                            }
                        }
                    }
                }

            }
        })

        return this
    }

    /**
     * 绑定适配器
     */
    fun bindAdapter(adapter: DataBindingAdapter<T>): SmartRefreshRecyclerViewTool<T> {
        this.adapter = adapter
        // RecyclerView.Adapter rejects setHasStableIds once it has observers, so this call must
        // stay before the adapter is attached. bindView must run first, because recyclerView is
        // lateinit.
        adapter.setHasStableIds(true)
        recyclerView.adapter = adapter
        return this
    }

    /**
     * 等待查询结果
     */
    private fun beforeQuery() {
        // In the normal case, with currentPage 2 and pageSize 10, the listener gets onQuery(3,
        // 10).
        var page = currentPage + 1
        var size = pageSize
        if (lastPage != 0) {
            // 删除条目后从第一页重新加载当前已有的全部数据
            size = adapter.dataList!!.size + 1
            page = 1
        }
        onQueryListener?.onQuery(page, size)
    }

    private var onQueryListener: OnQueryListener? = null
    fun setOnQueryListener(onQueryListener: OnQueryListener?) { this.onQueryListener = onQueryListener }
    fun setListener(onQueryListener: OnQueryListener): SmartRefreshRecyclerViewTool<T> {
        this.onQueryListener = onQueryListener
        return this
    }


    /**
     * 查询结果监听
     */
    interface OnQueryListener {
        fun onQuery(page: Int, pageSize: Int)
        fun onFinish()
    }

    /**
     * 获取到数据
     */
    fun onGetData(pageBean: BaseListBeanNew<T>) {
        relNoData.visibility = View.GONE;
        // A pending reload after a deletion is checked before a page-1 response. So that reload
        // restores currentPage to lastPage even though its response reports current 1.
        if (lastPage != 0) { //刷新
            adapter.dataList = pageBean.records
            currentPage = lastPage
            lastPage = 0
        } else if (pageBean.current == 1) { //重刷
            adapter.dataList = pageBean.records
            currentPage = 1
        } else { //继续加载
            adapter.dataList?.addAll(pageBean.records)
            currentPage = pageBean.current // continue load
        }
        adapter.notifyDataSetChanged()
        smartRefreshLayout?.finishRefresh()
        swipeRefreshLayout?.isRefreshing = false
        loadingMore = false
        // Example: current 3 of pages 3 turns further loading off, while current 2 of 3 keeps it
        // on. hasMoreData gates only the scroll listener; the SmartRefreshLayout gets the matching
        // finish call.
        if (pageBean.current >= pageBean.pages) {
            smartRefreshLayout?.finishLoadMoreWithNoMoreData()
            hasMoreData = false
        } else {
            hasMoreData = true
            smartRefreshLayout?.finishLoadMore()
        }
        // onFinish runs after all view and state updates, both here and in onGetError.
        onQueryListener?.onFinish()

    }

    /**
     * 获取错误
     */
    fun onGetError(code: Int) {
        // The spinner and loadingMore are cleared first, so a later refresh or scroll can try
        // again.
        swipeRefreshLayout?.isRefreshing = false
        loadingMore = false
        // currentPage is 0 only before the first page arrives after start or a pull-to-refresh. A
        // failure then clears the list and shows the no-data view. Later failures keep the loaded
        // items, show a toast and end the load more.
        if (currentPage == 0) {
            adapter.dataList = null;adapter.notifyDataSetChanged();
            relNoData.visibility = View.VISIBLE;
            if (showToast) ToastUtils.show(strLoadNoData)
            smartRefreshLayout?.finishRefresh()
            // HTTP_RESULT_NO_RESULT finishes load more in the no-more-data state. Any other code leaves load
            // more enabled.
            if (code == HttpResultCode.HTTP_RESULT_NO_RESULT) {
                smartRefreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                smartRefreshLayout?.finishLoadMore()
            }
        } else {
            relNoData.visibility = View.GONE;
            if (showToast) ToastUtils.show(strLoadError);
            smartRefreshLayout?.finishLoadMore()
        }
        onQueryListener?.onFinish()

    }

    /**
     * 开始加载
     */
    fun start(): SmartRefreshRecyclerViewTool<T> {
        // A zero currentPage means the first request is for page 1, and a failure takes the
        // no-data branch of onGetError.
        currentPage = 0
        beforeQuery();
        return this
    }

    fun deletePos(pos: Int): SmartRefreshRecyclerViewTool<T> {
        // The row is removed and animated right away; the reload below then replaces the whole
        // list.
        adapter.dataList?.removeAt(pos)
        adapter.notifyItemRemoved(pos)
        adapter.dataList?.size.let {
            // If items remain, the loaded pages are fetched again starting at page 1. If none
            // remain, only the no-data view is shown and no request is made.
            if (it != 0) {
                lastPage = currentPage;beforeQuery()
            } else {
                relNoData.visibility = View.VISIBLE
            }
        }
        return this
    }

}
