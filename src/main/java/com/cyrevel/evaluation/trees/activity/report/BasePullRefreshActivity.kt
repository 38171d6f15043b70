/*
 * Provides a base screen for a paged pull-to-refresh list that tracks its own paging instead of
 * using a helper tool. Refresh and load-more both go through query(), which works out the page
 * number and size and then calls the subclass's query(page, pageSize). The subclass reports back
 * through onGetData or onGetError, which update the adapter, the page counters and the refresh
 * layout's state.
 */
package com.cyrevel.evaluation.trees.activity.report

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

abstract class BasePullRefreshActivity<T : DataBindingAdapter.ItemBeanInt> : BaseActivity() {

    lateinit var adapter: DataBindingAdapter<T>
    /**
     * Last page shown; 0 means nothing is loaded, and refresh resets it to 0 so the next request
     * is page 1.
     */
    var currentPage = 0
    /**
     * When nonzero, the next query reloads every shown item in one request, and onGetData then
     * restores currentPage to this value; nothing in this class sets it, so callers must.
     */
    var lastPage = 0
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_pull_refresh)
        initView()
        initData()
    }

    private fun initData() {
        showLoading()
        query()
    }

    open fun initView() {
        findViewById<TextView>(R.id.action_bar_title).text = getActivityTitle()
        (findViewById<ImageView>(R.id.iv_back)).setOnClickListener({
            finish()
        })
        (findViewById<RelativeLayout>(R.id.rel_no_data)).visibility = View.GONE

        (findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)).setOnRefreshListener({
            currentPage = 0
            query()
        })
        (findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)).setOnLoadMoreListener({
            query()
        })
        (findViewById<RecyclerView>(R.id.recyclerView)).layoutManager = LinearLayoutManager(this)
        adapter = newAdapter()
        // With stable ids turned on, the adapter must return a fixed id for each item from
        // getItemId.
        adapter.setHasStableIds(true)
        (findViewById<RecyclerView>(R.id.recyclerView)).adapter = adapter
    }

    abstract fun getActivityTitle(): String?

    fun onGetData(pageBean: BaseListBeanNew<T>) {
        dismissLoading()
        if (lastPage != 0) {
            // 重新加载已有数据后恢复到之前的页码
            adapter.setDataList(pageBean.getRecords())
            currentPage = lastPage
            lastPage = 0
        } else {
            // Page 1 replaces the list, and later pages are appended to it.
            if (pageBean.getCurrent() == 1) {
                adapter.setDataList(pageBean.getRecords())
                currentPage = 1
            } else {
                adapter.getDataList()?.addAll(pageBean.getRecords())
                currentPage = pageBean.getCurrent()
            }
        }
        adapter.notifyDataSetChanged()
        (findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)).finishRefresh()
        // Reaching the last page turns off further load-more.
        if (pageBean.getCurrent() >= pageBean.getPages())
            (findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)).finishLoadMoreWithNoMoreData()
        else
            (findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)).finishLoadMore()

    }


    fun onGetError() {
        dismissLoading()
        // A failure with nothing loaded empties the list and shows the no-data view; a failed
        // later page keeps the items already loaded.
        if (currentPage == 0) {
            adapter.setDataList(null)
            adapter.notifyDataSetChanged()
            (findViewById<RelativeLayout>(R.id.rel_no_data)).visibility = View.VISIBLE
            ToastUtils.show("没有查询到数据")
        } else {
            ToastUtils.show("加载失败,请重试")
        }
        (findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)).finishLoadMore()
        (findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)).finishRefresh()
    }

    fun getRecyclerView(): RecyclerView {
        return findViewById(R.id.recyclerView)
    }

    fun getSmartRefreshLayout(): SmartRefreshLayout {
        return findViewById(R.id.smartRefreshLayout)
    }

    abstract fun newAdapter(): DataBindingAdapter<T>
    abstract fun query(page: Int, pageSize: Int)
    fun query() {
        var page = 0
        var pageSize = 10
        // For example, with 30 items shown and lastPage 3, this asks for page 1 with size 31, so
        // one reply covers every shown item; otherwise it asks for page currentPage + 1 with 10
        // items.
        if (lastPage != 0) {
            page = 1
            pageSize = adapter.getDataList()!!.size + 1
        } else {
            page = currentPage + 1
        }
        query(page, pageSize)
    }
}
