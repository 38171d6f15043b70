/*
 * Shows the current user's classes in a swipe-refreshable list and opens a detail screen when a
 * class row is tapped. onAttach registers a receiver for a class-update broadcast, onViewCreated
 * sets up the list and runs the first query, and each later swipe or broadcast reruns the same
 * query. query fetches the user info by the app-wide user id and type, merges the two returned
 * class lists and hands them to the adapter, or shows the empty panel. The showToast flag is
 * shared across queries so that, unless it is set beforehand, the first completed load shows no
 * toast.
 */
package com.cyrevel.evaluation.trees.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lornevik.utils.DataTransUtils
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.activity.classInfo.ClassDetailActivity
import com.cyrevel.evaluation.trees.application.MyApp
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.UserBean
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter.ItemLayResBeanInt
import kotlinx.android.synthetic.main.fragment_class_list.*

class ClassListFragment : BaseFragment(),
    DataBindingAdapter.OnClickListener<ItemLayResBeanInt> {

    companion object {
        fun newInstance(): ClassListFragment {
            val fragment = ClassListFragment()
            return fragment
        }
    }

    // Stays false until the first query completes, so only later loads show the "no classes"
    // toast; both the success and failure paths set it to true.
    var showToast = false
    private var broadcastReceiver: BroadcastReceiver? = null
    private var mAdapter: DataBindingAdapter<ItemLayResBeanInt>? = null
    // Only the row view registered in initView is bound to this listener, and items that are not a
    // ClassBean are ignored.
    override fun onClick(view: View, position: Int, itemBean: ItemLayResBeanInt) {
        (itemBean as? ClassBean)?.let {
            val intent = Intent(context, ClassDetailActivity::class.java)
            // The bean is passed as a Parcelable under the "class_bean" key.
            intent.putExtra("class_bean", itemBean as Parcelable)
            (activity as BaseActivity).startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_class_list, container, false)
    }

    // initView must run before the first query, because the query callbacks write to the refresh
    // layout and the adapter that it sets up.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData1()
    }

    private fun initData1() {
        query()

    }

    // Paired with the registration in onAttach, so the receiver lives from attach to detach, which
    // is longer than the view's lifetime.
    override fun onDetach() {
        super.onDetach()
        activity?.unregisterReceiver(broadcastReceiver)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            val filter = IntentFilter()
            filter.addAction("com.cyrevel.fjyfx.evaluation.broadcast.UPDATE_CLASS_INFO")
            // Only the one action added to the filter triggers work. It reruns query, whose
            // callbacks check for a missing view themselves.
            broadcastReceiver =
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent?) {
                        intent?.let {
                            if ("com.cyrevel.fjyfx.evaluation.broadcast.UPDATE_CLASS_INFO".equals(it.action)) {
                                query()
                            }
                        }
                    }
                }

            it.registerReceiver(broadcastReceiver, filter)
        }
    }

    private fun query() {

        RetrofitRequest.getInstance().normalRetrofit.getUserInfoById(
            MyApp.instance.userBean.userId,
            MyApp.instance.userBean.userType
        ).enqueue(object : BaseCallback<BaseResponseNew<UserBean>>(toString(), false) {
            override fun onSuccess(result: BaseResponseNew<UserBean>) {
                // The response may arrive after the view is destroyed. Returning early here avoids
                // touching the synthetic view references at that point.
                if (this@ClassListFragment.view == null) return
                swipeRefreshLayout.isRefreshing = false
                // If teacherInfoList is empty, the empty panel is shown even when teacherDutyList
                // has items, and the adapter keeps its previous data.
                if (result.data.teacherInfoList.size == 0) {
                    rel_no_data.visibility = View.VISIBLE
                    if (showToast) {
                        ToastUtils.show("未查询到班级")
                    }
                } else {
                    // Example: taught classes A and B plus one classLeader duty for B give three
                    // entries: A, B, and the duty item with B's studentNum copied into it.
                    val classBeans = ArrayList<ClassBean>()
                    classBeans.addAll(result.data.teacherInfoList)
                    // Every duty item is added to the list. Only the classLeader ones get a
                    // student count copied from the matching class.
                    result.data.teacherDutyList?.forEach { item ->
                        // class leaders take the student count of the matching class
                        if (item.userDuty.equals("classLeader")) {
                            result.data.teacherInfoList.forEach { classBean ->
                                if (classBean.classCode == item.classCode) {
                                    item.studentNum = classBean.studentNum
                                }

                            }
                        }
                        classBeans.add(item)
                    }
                    // The combined list goes through getTeacherTaskWithGrade before it is
                    // displayed, and notifyDataSetChanged then redraws every row.
                    mAdapter?.setDataList(DataTransUtils.getTeacherTaskWithGrade(classBeans))
                    mAdapter?.notifyDataSetChanged()
                    rel_no_data.visibility = View.GONE
                }
                showToast = true
            }

            // A failed request is handled like an empty result: the empty panel is shown and the
            // existing list is not cleared.
            override fun onFailed(reason: Int, errorMsg: String) {
                if (this@ClassListFragment.view == null) return
                swipeRefreshLayout.isRefreshing = false
                rel_no_data.visibility = View.VISIBLE
                if (showToast) {
                    ToastUtils.show("未查询到班级")
                }
                showToast = true
            }
        })
    }

    private fun initView() {
        rel_no_data.visibility = View.GONE
        tv_no_data.text = "未查询到班级"
        recyclerView.setBackgroundResource(R.color.new_bg_color)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val refreshColorResIds = DataTransUtils.getSchemeColors()
        // The colour array returned by getSchemeColors is spread into the vararg parameter.
        swipeRefreshLayout.setColorSchemeColors(*refreshColorResIds)
        swipeRefreshLayout.setOnRefreshListener {
            query()
        }
        mAdapter =
            DataBindingAdapter<ItemLayResBeanInt>(context!!)
        // Stable ids are turned on before the adapter is attached to the RecyclerView, because
        // RecyclerView does not allow this change once the adapter has observers.
        mAdapter!!.setHasStableIds(true)
        val resIdList =
            hashMapOf<Int, DataBindingAdapter.OnClickListener<DataBindingAdapter.ItemLayResBeanInt>>()
        // Maps the row's view id to this fragment so that taps on that view reach onClick.
        resIdList[R.id.rel_one_item_class] = this
        mAdapter!!.setPartOnClickListeners(resIdList)
        recyclerView?.adapter = mAdapter
    }
}
