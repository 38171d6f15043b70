/*
 * Shows a paged list of activities loaded from the server, and lets the user open, create, switch
 * the type of, or delete them. SmartRefreshRecyclerViewTool asks for each page through onQuery.
 * That method's callbacks stamp attachItemWidth on every record, then hand the page back through
 * onGetData or onGetError. Teachers get a create button and a toggle that flips type between
 * "student" and "parent" and restarts loading. Returning from the create or detail screens also
 * restarts loading. A broadcast receiver, registered in onViewCreated and unregistered in
 * onDestroyView, changes the reply and access counts on a listed bean.
 */
package com.cyrevel.evaluation.trees.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.lornevik.tool.SmartRefreshRecyclerViewTool
import com.lornevik.utils.ToastUtils
import com.lornevik.utils.ToolBarUtils
import com.lornevik.utils.ViewUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.active.ActiveCreateActivity2
import com.cyrevel.evaluation.trees.activity.active.ActiveDetailActivity
import com.cyrevel.evaluation.trees.bean.ActiveBean
import com.cyrevel.evaluation.trees.dialog.EnsureDialog
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.HttpResultCode
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.response.BaseListPageResponseNew
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

class ActiveMainFragment : BaseFragment(), SmartRefreshRecyclerViewTool.OnQueryListener, DataBindingAdapter.OnItemClickListener<ActiveBean>, DataBindingAdapter.OnItemLongClickListener<ActiveBean> {

    companion object {
        fun newInstance(): ActiveMainFragment {
            return ActiveMainFragment()
        }
    }

    /**
     * Created in initView, so it is null before the view exists; every use goes through safe
     * calls.
     */
    var recyclerViewTool: SmartRefreshRecyclerViewTool<ActiveBean>? = null
    /**
     * Pixel width for one of three columns, computed in initView and copied onto each loaded
     * record.
     */
    var itemWidth = 0
    var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Starts false, so the first failed load shows no toast from the tool or this fragment; every
     * response then sets it true, so later failures do toast.
     */
    var showToast = false
    /**
     * Either "student" or "parent". It is sent with getCommunityInfoList and passed to
     * ActiveCreateActivity2, but the parent-user query does not use it.
     */
    var type = "student"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initBroadcast()
    }

    private fun initBroadcast() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    // Only the one action added to the filter below is handled; other actions are
                    // ignored.
                    when (it.action) {
                        "com.cyrevel.fjyfx.evaluation.broadcast.UPDATE_ACTIVE_REPLAY_NUM_AND_SEEK_NUM" -> {
                            //修改回复数量和被查看数量
                            val activeId = it.getIntExtra("activeId", -1)
                            // Finds the listed bean by id. A missing "activeId" extra gives -1,
                            // which matches only a bean whose id is -1.
                            val activeBean = recyclerViewTool?.adapter?.dataList?.firstOrNull {
                                it.id == activeId
                            }
                            // The bean's current value is the default, so an absent extra leaves
                            // the count unchanged; if no bean matched, nothing is assigned.
                            activeBean?.replyNum = it.getIntExtra("replyNum", activeBean?.replyNum ?: 0)
                            activeBean?.accessNum = it.getIntExtra("accessNum", activeBean?.accessNum ?: 0)
                        }
                    }
                }
            }

        }
        val intentFilter = IntentFilter().apply {
            this.addAction("com.cyrevel.fjyfx.evaluation.broadcast.UPDATE_ACTIVE_REPLAY_NUM_AND_SEEK_NUM")
        }
        // Registered on the host context, so it must be paired with the unregister in
        // onDestroyView or the receiver outlives the view.
        context?.registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each onViewCreated registers a fresh receiver, so this unregister keeps one receiver per
        // live view.
        context?.let { ctx ->
            broadcastReceiver?.let { ctx.unregisterReceiver(it) }
        }
    }

    private fun initView() {
        context?.resources?.displayMetrics?.let {
            // Subtracts 40dp of spacing and splits the rest into three; for example, widthPixels
            // 1080 at density 3 gives (1080 - 120) / 3 = 320.
            itemWidth = ((it.widthPixels - (40 * it.density)) / 3).toInt()
        }
        //内容区顶部留出状态栏高度
        view!!.findViewById<RelativeLayout>(R.id.rel_content).layoutParams.let {
            // The cast throws ClassCastException if rel_content's parent does not supply margin
            // layout params.
            it as ViewGroup.MarginLayoutParams
            it.topMargin = ToolBarUtils.statusBarHeight
        }

        recyclerViewTool = SmartRefreshRecyclerViewTool()
        recyclerViewTool?.setOnQueryListener(this)
        // Connects the refresh layout, the list and the empty-state view so the tool can drive
        // paging and show "no data".
        recyclerViewTool?.bindView(view?.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.smartRefreshLayout),
                view!!.findViewById(R.id.recyclerView),
                view!!.findViewById(R.id.rel_no_data))
        val dataBindingAdapter = DataBindingAdapter<ActiveBean>(context!!, R.layout.item_active_main)
        dataBindingAdapter.setOnItemLongClickListener(this)
        dataBindingAdapter.setOnItemClickListener(this)
        recyclerViewTool?.bindAdapter(dataBindingAdapter)
        recyclerViewTool?.start()
        // Both buttons are hidden first and shown again only for teachers.
        view!!.findViewById<TextView>(R.id.tv_menu).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.action_check_btn).visibility = View.GONE
        if (user_Bean.isTeacher) {
            view!!.findViewById<TextView>(R.id.tv_menu).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.action_check_btn).visibility = View.VISIBLE
        }
        view!!.findViewById<TextView>(R.id.tv_menu).setOnClickListener {
            val intent = Intent(context!!, ActiveCreateActivity2::class.java)
            intent.putExtra("type", type)
            // Uses the same request code as the detail screen; onActivityResult checks neither
            // code, so any return reloads the list.
            startActivityForResult(intent, 1001)
        }

        view!!.findViewById<TextView>(R.id.action_check_btn).setOnClickListener {
            // Toggles between the two types, updates the title to match, then reloads from the
            // first call to start.
            if (type.equals("parent")) {
                type = "student"
                view!!.findViewById<TextView>(R.id.action_bar_title).text = "实践活动"
            } else {
                type = "parent"
                view!!.findViewById<TextView>(R.id.action_bar_title).text = "家长活动"
            }
            recyclerViewTool?.start()
        }

        ViewUtils.setViewBorder(view?.findViewById(R.id.action_check_btn), "#ffffff", 6, 100f)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        recyclerViewTool?.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_active_main, container, false)
    }

    override fun onQuery(page: Int, pageSize: Int) {
        // Parents query a separate endpoint without type. Students send their class code, and
        // other users send an empty string.
        if (user_Bean.isParent) {
            RetrofitRequest.getInstance().normalRetrofit.getParentCommunityInfoList(page,
                    pageSize).enqueue(object : BaseCallback<BaseListPageResponseNew<ActiveBean>>(false) {
                override fun onSuccess(t: BaseListPageResponseNew<ActiveBean>) {
                    showToast = true
                    // Stamps the column width onto each record before the tool receives the page.
                    t.data.records.forEach {
                        it.attachItemWidth = itemWidth
                    }
                    recyclerViewTool?.onGetData(t.data)
                }

                override fun onFailed(code: Int, message: String) {
                    // The flag is handed to the tool before onGetError, so the tool's own toast
                    // follows the same first-failure rule.
                    recyclerViewTool?.showToast = showToast
                    recyclerViewTool?.onGetError(code)
                    if (showToast) {
                        // HTTP_RESULT_NO_RESULT is shown as "no activities yet" rather than the server
                        // message.
                        if (code == HttpResultCode.HTTP_RESULT_NO_RESULT) {
                            ToastUtils.show("还没有活动哦!")
                        } else {
                            ToastUtils.show(message)
                        }
                    }
                    showToast = true
                }
            })
        } else {
            RetrofitRequest.getInstance().normalRetrofit.getCommunityInfoList(if (user_Bean.isStudent) user_Bean.studentInfo.classCode else "",
                    type,
                    page,
                    pageSize).enqueue(object : BaseCallback<BaseListPageResponseNew<ActiveBean>>(false) {
                override fun onSuccess(t: BaseListPageResponseNew<ActiveBean>) {
                    showToast = true
                    t.data.records.forEach {
                        it.attachItemWidth = itemWidth
                    }
                    recyclerViewTool?.onGetData(t.data)
                }

                override fun onFailed(code: Int, message: String) {
                    recyclerViewTool?.showToast = showToast
                    recyclerViewTool?.onGetError(code)
                    if (showToast) {
                        if (code == HttpResultCode.HTTP_RESULT_NO_RESULT) {
                            ToastUtils.show("还没有活动哦!")
                        } else {
                            ToastUtils.show(message)
                        }
                    }
                    showToast = true
                }
            })
        }
    }

    override fun onItemClick(itemView: View, position: Int, itemBean: ActiveBean) {
        val intent = Intent(this.activity, ActiveDetailActivity::class.java)
        intent.putExtra("data", itemBean)
        startActivityForResult(intent, 1001)
    }

    override fun onItemLongClick(itemView: View?, position: Int, itemBean: ActiveBean): Boolean {
        // Only the creator may delete. Returning true consumes the long press, and false leaves it
        // unhandled.
        if (user_Bean.userId == itemBean.creator) {
            //删除活动
            EnsureDialog(this.context, "提示", "是否删除该条活动?") { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    deleteActive(position, itemBean)
                }
                // Runs for every button, so the dialog closes whether or not deletion was
                // confirmed.
                dialog.dismiss()
            }.show()
            return true
        } else {
            return false
        }
    }

    private fun deleteActive(position: Int, itemBean: ActiveBean) {
        RetrofitRequest.getInstance().normalRetrofit.deleteCommunityInfo(itemBean.communityCode).enqueue(object : BaseCallback<BaseResponseNew<Any>>() {
            override fun onSuccess(t: BaseResponseNew<Any>) {
                ToastUtils.show("删除成功")
                // Removes by the position captured at long-press time, which is only accurate if
                // the list has not changed since then.
                recyclerViewTool?.deletePos(position)
            }

            override fun onFailed(code: Int, message: String) {

            }

        })
    }

    /**
     * Required by OnQueryListener; this fragment does nothing when a query finishes.
     */
    override fun onFinish() {

    }
}
