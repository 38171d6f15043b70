/*
 * Shows the signed-in user's profile page: a header with name, avatar and an ID or class line, a
 * promotional banner, and a vertical list of menu entries that each open another activity. The
 * view is inflated in onCreateView. initView then wires the header, builds the role-dependent menu
 * and sets up the test-build label, after which getBanner fetches the banner image asynchronously.
 * Menu clicks come back to onItemClick, which routes on each entry's itemCode. A receiver
 * registered in onAttach and unregistered in onDetach redraws the header when a user-info update
 * broadcast arrives.
 */
package com.cyrevel.evaluation.trees.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lornevik.glide.transformation.BitmapCircleTransformation
import com.lornevik.utils.DataTransUtils
import com.lornevik.utils.ToolBarUtils
import com.lornevik.utils.VersionUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.activity.classInfo.StudentMainActivity
import com.cyrevel.evaluation.trees.activity.classInfo.TeacherClassListActivity
import com.cyrevel.evaluation.trees.activity.eva.ReportActivity
import com.cyrevel.evaluation.trees.activity.exchange.ExChangeActivity
import com.cyrevel.evaluation.trees.activity.exchange.StudentExchangeActivity
import com.cyrevel.evaluation.trees.activity.mine.CollectPhotoForStudentActivity
import com.cyrevel.evaluation.trees.activity.mine.CollectPhotoForTeacherActivity
import com.cyrevel.evaluation.trees.activity.mine.FileManageActivity
import com.cyrevel.evaluation.trees.activity.message.ScanListActivity
import com.cyrevel.evaluation.trees.activity.report.student.StudentDailyEvaActivity
import com.cyrevel.evaluation.trees.activity.report.student.StudentPingYuEvaListActivity
import com.cyrevel.evaluation.trees.activity.report.student.StudentStudyEvaListActivity
import com.cyrevel.evaluation.trees.activity.remark.MineRemarkActivity
import com.cyrevel.evaluation.trees.bean.ItemInfoBean
import com.cyrevel.evaluation.trees.bean.model.ModuleBannerModel
import com.cyrevel.evaluation.trees.dialog.InputDialog
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitConfig
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew
import com.cyrevel.evaluation.trees.utils.PackageUtils
import com.cyrevel.fjyfx.evaluation.main.activity.SettingActivity
import com.cyrevel.fjyfx.evaluation.main.activity.UserInfoActivity
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

/**
 * Serves as its own adapter click listener, so the menu rows and the routing in onItemClick share
 * the item code strings built in initView.
 */
@Suppress("SpellCheckingInspection")
class MineFragment : BaseFragment(), DataBindingAdapter.OnItemClickListener<ItemInfoBean> {

    /**
     * Inflates without attaching to the container, which the fragment manager attaches itself, and
     * stores the root in mRootView before returning it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mine, container, false).apply { mRootView = this }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs synchronously and needs the view, which exists once onCreateView has
        // returned. getBanner only enqueues a request, so the banner image arrives later.
        initView()
        getBanner()
    }

    private fun getBanner() {
        // Requests the module banner list. Only entries whose moduleCode is "my_commodity" are
        // loaded into ivBanner, with a placeholder and a circle transform. If several entries
        // match, each load targets the same ImageView, and Glide replaces the earlier request, so
        // the last match is what shows.
        RetrofitRequest.getInstance().normalRetrofit.moduleBannerList.enqueue(object : BaseCallback<BaseListResponseNew<ModuleBannerModel>>(this.toString(), false) {
            override fun onSuccess(baseResponse: BaseListResponseNew<ModuleBannerModel>) {
                // Both success and failure dismiss the loading indicator, so it never stays up
                // whatever the outcome.
                dismissLoading()
                for (moduleBannerModel in baseResponse.data) {
                    if (moduleBannerModel.moduleCode == "my_commodity") {
                        // The response can arrive after the view is destroyed. A null view skips
                        // this entry instead of throwing.
                        val ivBanner = view?.findViewById<ImageView>(R.id.ivBanner) ?: continue
                        context?.run {
                            Glide.with(this)
                                    .load(moduleBannerModel.bannerUrl)
                                    .placeholder(R.drawable.img_banner_mine_two)
                                    .transform(BitmapCircleTransformation())
                                    .into(ivBanner)
                        }
                    }
                }
            }

            override fun onFailed(code: Int, message: String) {
                // On failure the banner keeps the drawable from the layout, because no placeholder
                // load was started.
                dismissLoading()
            }
        })
    }

    private fun initView() {
        view!!.findViewById<ImageView>(R.id.ivBanner).setOnClickListener {
            if (user_Bean.isStudent) {
                activity?.startActivity(Intent(context, ExChangeActivity::class.java));
            } else {
                activity?.startActivity(Intent(context, ExChangeActivity::class.java));
            }
        }

        showUserInfo()
        (view?.findViewById<RelativeLayout>(R.id.rel_content)!!.layoutParams as ViewGroup.MarginLayoutParams).topMargin = ToolBarUtils.statusBarHeight
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        context?.run {
            // Insertion order is the display order. A student gets 11 entries: my_class, my_core,
            // my_daily, my_comment, my_study, exchange, photo, my_file, scan, my_report and
            // setting. A teacher gets 7 entries, or 8 when the photo check passes, with my_eva in
            // place of the four student items.
            val arrayList = ArrayList<ItemInfoBean>();
            arrayList.add(ItemInfoBean("my_class", R.drawable.icon_mine_exchange_two, "我的班级", 0, true))
            if (user_Bean.isStudent) {
                arrayList.add(ItemInfoBean("my_core", R.drawable.icon_mine_my_eva_two, "我的积分", 0, true))
                arrayList.add(ItemInfoBean("my_daily", R.drawable.icon_mine_my_eva_two, "行为规范", 0, true))
                arrayList.add(ItemInfoBean("my_comment", R.drawable.icon_mine_my_eva_two, "评语评价", 0, true))
                arrayList.add(ItemInfoBean("my_study", R.drawable.icon_mine_my_eva_two, "学习评价", 0, true))
            } else {
                arrayList.add(ItemInfoBean("my_eva", R.drawable.icon_mine_my_eva_two, "我的评价", 0, true))
            }
            arrayList.add(ItemInfoBean("exchange", R.drawable.icon_mine_exchange_two, "兑换中心", 0, true))
            // The photo entry is added when index 1 of the array returned by containsMenu for
            // ("my", "collect_photos") is true, or always for students.
            if (user_Bean.containsMenu("my", "collect_photos")[1] || user_Bean.isStudent) {
                arrayList.add(ItemInfoBean("photo", R.drawable.icon_mine_student_photo_two, "学生照片采集", 0, true))
            }

            arrayList.add(ItemInfoBean("my_file", R.drawable.icon_mine_my_eva_two, "我的文件", 0, true))
            arrayList.add(ItemInfoBean("scan", R.drawable.icon_mine_my_eva_two, "扫码记录", 0, true))
            arrayList.add(ItemInfoBean("my_report", R.drawable.icon_mine_my_eva_two, "报告", 0, true))
            // setting is the only entry built with false as the last constructor argument.
            arrayList.add(ItemInfoBean("setting", R.drawable.icon_mine_setting_two, "设置", 0, false))
            val layoutResId = R.layout.layout_item_user_info
            // An anonymous subclass applies the row background and a fixed height of getPX(55) on
            // every bind, after the base binding. Reassigning layoutParams makes the row request a
            // new layout with the new height.
            object : DataBindingAdapter<ItemInfoBean>(this, layoutResId, arrayList) {

                override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
                    super.onBindViewHolder(viewHolder, pos)
                    viewHolder.itemView.setBackgroundResource(R.drawable.click_style_round_5dp)
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = DataTransUtils.getPX(55)
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }.apply {
                // Clicks are delivered to this fragment's onItemClick with the bound ItemInfoBean.
                onItemClickListener = this@MineFragment
                view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = this
            }
        }
        view!!.findViewById<RelativeLayout>(R.id.rel_info).setOnClickListener {
            (activity as BaseActivity).run {
                startActivity(Intent(this, UserInfoActivity::class.java))
            }
        }
        showTestText()
    }

    /**
     * Routes on itemCode alone, so the position argument is unused. An unknown code does nothing.
     * Because of activity?, a click while detached starts nothing. The photo and my_class entries
     * open different screens for students and other users.
     */
    override fun onItemClick(itemView: View, position: Int, itemBean: ItemInfoBean) {
        when (itemBean.itemCode) {
            "exchange" -> {
                activity?.startActivity(Intent(context, ExChangeActivity::class.java));
            }
            "photo" -> {
                if (user_Bean.isStudent) {
                    activity?.startActivity(Intent(context, CollectPhotoForStudentActivity::class.java))
                } else {
                    activity?.startActivity(Intent(context, CollectPhotoForTeacherActivity::class.java))
                }
            }
            "my_class" -> {
                if (user_Bean.isStudent) {
                    activity?.startActivity(Intent(context, StudentMainActivity::class.java))
                } else {
                    activity?.startActivity(Intent(context, TeacherClassListActivity::class.java))
                }
            }
            "my_core" -> {
                activity?.startActivity(Intent(context, StudentExchangeActivity::class.java))
            }
            "my_eva" -> {
                activity?.startActivity(Intent(context, MineRemarkActivity::class.java))
            }
            "my_report" -> {
                activity?.startActivity(Intent(context, ReportActivity::class.java))
            }
            "my_daily" -> {
                activity?.startActivity(Intent(context, StudentDailyEvaActivity::class.java))
            }
            "my_comment" -> {
                activity?.startActivity(Intent(context, StudentPingYuEvaListActivity::class.java))
            }
            "my_study" -> {
                activity?.startActivity(Intent(context, StudentStudyEvaListActivity::class.java))
            }
            "my_file" -> {
                activity?.startActivity(Intent(context, FileManageActivity::class.java))
            }
            "scan" -> {
                activity?.startActivity(Intent(context, ScanListActivity::class.java))
            }
            "setting" -> {
                activity?.startActivity(Intent(context, SettingActivity::class.java))
            }
        }
    }

    // Test builds only: tap switches between the two base URLs, long press edits the second one
    fun showTestText() {
        // The label shows the app version and the active BaseUrl. A tap swaps between the two
        // URLs: if BaseUrl equals BaseUrl_1 it becomes BaseUrl_2, and any other value, including a
        // custom one, becomes BaseUrl_1. The tap then calls setNormalRetrofitNull on the shared
        // RetrofitRequest. Calling showTestText again refreshes the text and replaces the
        // listeners with fresh ones.
        if (PackageUtils.isTestRelease()) {
            view!!.findViewById<TextView>(R.id.tvTest).text = "测试版本号:${VersionUtils.getVersion(activity)}\n${RetrofitConfig.BaseUrl}"
            view!!.findViewById<TextView>(R.id.tvTest).setOnClickListener {
                if (RetrofitConfig.BaseUrl == RetrofitConfig.BaseUrl_1) {
                    RetrofitConfig.BaseUrl = RetrofitConfig.BaseUrl_2
                } else {
                    RetrofitConfig.BaseUrl = RetrofitConfig.BaseUrl_1
                }
                RetrofitRequest.getInstance().setNormalRetrofitNull()
                showTestText()
            }
            view!!.findViewById<TextView>(R.id.tvTest).setOnLongClickListener {
                // The input dialog is prefilled with BaseUrl_2. The entered text overwrites
                // BaseUrl_2 and becomes the active BaseUrl, followed by the same reset and redraw
                // as a tap.
                InputDialog(this.context!!, "提示", object : InputDialog.OnInputListener {
                    override fun onInput(dialog: InputDialog, content: String) {
                        RetrofitConfig.BaseUrl_2 = content
                        RetrofitConfig.BaseUrl = RetrofitConfig.BaseUrl_2
                        RetrofitRequest.getInstance().setNormalRetrofitNull()
                        showTestText()
                    }
                }).apply {
                    setLimit(100)
                    setText(RetrofitConfig.BaseUrl_2)
                }.show()
                // Returning true consumes the long press, so the tap handler does not also swap
                // URLs.
                true
            }
        }
    }

    /**
     * Does nothing while no activity is attached. Glide.with(this@MineFragment) ties the avatar
     * loads to this fragment's lifecycle.
     */
    private fun showUserInfo() {
        activity?.run {
            view!!.findViewById<TextView>(R.id.tvUserName).text = user_Bean.userName
            // A null or empty userLogo loads iconRes directly. Otherwise iconRes is the error
            // fallback for the logo URL.
            if (user_Bean.userLogo.isNullOrEmpty()) {
                Glide.with(this@MineFragment).load(user_Bean.iconRes)
                        .transform(BitmapCircleTransformation())
                        .into(view!!.findViewById<ImageView>(R.id.ivHead))
            } else {
                Glide.with(this@MineFragment).load(user_Bean.userLogo)
                        .transform(BitmapCircleTransformation())
                        .error(user_Bean.iconRes)
                        .into(view!!.findViewById<ImageView>(R.id.ivHead))
            }
            // Here the role check compares userType to "student", while the menu code uses
            // isStudent. Non-students see their idno, or the not-set text when it is empty.
            if (user_Bean.userType == "student") {
                view!!.findViewById<TextView>(R.id.tvIdNo).text = "${user_Bean.studentInfo.gradeName}${user_Bean.studentInfo.className}"
            } else {
                view!!.findViewById<TextView>(R.id.tvIdNo).text = "师训号: ${if (user_Bean.idno.isEmpty()) "未设置" else user_Bean.idno}"
            }
        }

    }

    override fun onDetach() {
        super.onDetach()
        // Undoes the registration made in onAttach, so the receiver lives exactly from attach to
        // detach.
        activity?.unregisterReceiver(broadcastReceiver)
    }

    /**
     * Assigned in onAttach and read in onDetach.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers with the hosting activity for the UPDATE_USER_INFO action.
        activity?.let {
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.cyrevel.fjyfx.evaluation.broadcast.UPDATE_USER_INFO")
            broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // The receiver outlives the view, so a broadcast arriving before onCreateView
                    // or after onDestroyView is ignored via the view null check.
                    if (intent != null && intent.action == "com.cyrevel.fjyfx.evaluation.broadcast.UPDATE_USER_INFO" && view != null) {
                        showUserInfo()
                    }
                }
            }
            it.registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    companion object {
        /**
         * Takes no arguments and returns the instance typed as BaseFragment.
         */
        fun newInstance(): BaseFragment {
            return MineFragment()
        }
    }

}
