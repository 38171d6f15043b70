/*
 * Shows the parent's profile page: a header with avatar, name and relation label, a two-entry menu
 * list, and, in test releases only, a version label that switches the server address. onAttach
 * registers a receiver for the user-info update broadcast that redraws the header through
 * showUserInfo, and onDetach unregisters it, so the header follows user changes made elsewhere
 * while the fragment is attached. onViewCreated runs initView, which fills the header, builds the
 * menu adapter and wires clicks. Menu taps arrive at onItemClick and are routed by item code to an
 * activity. The test label rewrites the shared RetrofitConfig base URL and calls
 * setNormalRetrofitNull on the request singleton after each change.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.lornevik.glide.transformation.BitmapCircleTransformation
import com.lornevik.utils.DataTransUtils
import com.lornevik.utils.ToolBarUtils
import com.lornevik.utils.VersionUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.activity.exchange.ExChangeActivity
import com.cyrevel.evaluation.trees.activity.exchange.StudentExchangeActivity
import com.cyrevel.evaluation.trees.activity.mine.CollectPhotoForStudentActivity
import com.cyrevel.evaluation.trees.activity.mine.CollectPhotoForTeacherActivity
import com.cyrevel.evaluation.trees.activity.parent.ManageChildActivity
import com.cyrevel.evaluation.trees.activity.remark.MineRemarkActivity
import com.cyrevel.evaluation.trees.bean.ItemInfoBean
import com.cyrevel.evaluation.trees.dialog.InputDialog
import com.cyrevel.evaluation.trees.http.RetrofitConfig
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.utils.PackageUtils
import com.cyrevel.fjyfx.evaluation.main.activity.SettingActivity
import com.cyrevel.fjyfx.evaluation.main.activity.UserInfoActivity
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import kotlinx.android.synthetic.main.fragment_par_mine.*

/**
* 家长首页我的页面
* */
class ParentMineFragment : BaseFragment(), DataBindingAdapter.OnItemClickListener<ItemInfoBean> {
    companion object {
        /**
         * Takes no arguments and sets no bundle; everything shown is read from getUser_Bean at
         * display time.
         */
        fun newInstance(): BaseFragment {
            val fragment = ParentMineFragment()
            return fragment
        }
    }

    // Created and registered in onAttach only when an activity is present; onDetach unregisters
    // this same instance.
    private lateinit var broadcastReceiver: BroadcastReceiver
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The inflated root is kept on the base class as well as returned; the synthetic view
        // lookups used below resolve through the fragment's view, so they only work after this
        // returns.
        mRootView = inflater.inflate(R.layout.fragment_par_mine, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs here rather than in onCreateView because it reads rel_content,
        // recyclerView and the header views, which need the fragment's view to exist.
        initView()
    }

    private fun initView() {
        showUserInfo()
        // Moves the content below the status bar by setting its top margin to the status bar
        // height; the cast requires rel_content's parent to give it margin layout params.
        val layoutParams = rel_content.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = ToolBarUtils.statusBarHeight
        //实例化recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter is built only when a context exists. The first field of each ItemInfoBean is
        // the code that onItemClick matches on.
        context?.let {
            val adapter: DataBindingAdapter<ItemInfoBean>
            val menuList = ArrayList<ItemInfoBean>()
            // Only "my_chlid" and "setting" are added, so of the codes handled in onItemClick only
            // those two branches can be reached from this list.
            menuList.add(ItemInfoBean("my_chlid", R.drawable.icon_mine_exchange_two, "孩子信息管理", 0, true))
            menuList.add(ItemInfoBean("setting", R.drawable.icon_mine_setting_two, "设置", 0, false))
            adapter = object :
                DataBindingAdapter<ItemInfoBean>(it, R.layout.layout_item_user_info, menuList) {
                // After the base binding, each row gets a rounded click background and a fixed
                // height of 55 converted by DataTransUtils.getPX, so these values replace whatever
                // the item layout set.
                override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
                    super.onBindViewHolder(viewHolder, pos)
                    viewHolder.itemView.setBackgroundResource(R.drawable.click_style_round_5dp)
                    val layoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = DataTransUtils.getPX(55)
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }
            // Row clicks come back to this fragment's onItemClick.
            adapter.setOnItemClickListener(this)
            recyclerView.adapter = adapter
        }

        // Tapping the header opens the user info screen; the cast requires the host activity to be
        // a BaseActivity.
        rel_info.setOnClickListener {
            (activity as BaseActivity).startActivity(
                Intent(activity, UserInfoActivity::class.java)
            )

        }

        showTestText()
    }

    // Dispatches on itemCode, and a code with no branch does nothing. Each start goes through
    // activity?, so a tap while detached is ignored.
    override fun onItemClick(itemView: View, position: Int, itemBean: ItemInfoBean) {
        when (itemBean.itemCode) {
            "my_eva" -> {
                activity?.startActivity(Intent(context, MineRemarkActivity::class.java))
            }
            "my_chlid" -> {
                activity?.startActivity(Intent(context, ManageChildActivity::class.java))
            }
            "photo" -> {
                // Photo collection chooses the student or the teacher screen from the current
                // user's type.
                if (getUser_Bean().isStudent()) {
                    activity?.startActivity(Intent(context, CollectPhotoForStudentActivity::class.java))
                } else {
                    activity?.startActivity(Intent(context, CollectPhotoForTeacherActivity::class.java))
                }
            }
            "my_core" -> {
                activity?.startActivity(Intent(context, StudentExchangeActivity::class.java))
            }
            "setting" -> {
                activity?.startActivity(Intent(context, SettingActivity::class.java))
            }
            "exchange" -> {
                activity?.startActivity(Intent(context, ExChangeActivity::class.java))
            }
        }
    }

    // Shows the app version and current BaseUrl. A tap toggles BaseUrl: if it equals BaseUrl_1 it
    // becomes BaseUrl_2, and any other value becomes BaseUrl_1.
    fun showTestText() {
        if (PackageUtils.isTestRelease()) {
            tvTest.text = "测试版本号:" + VersionUtils.getVersion(
                activity
            ) + "\n" + RetrofitConfig.BaseUrl
            tvTest.setOnClickListener {
                if (RetrofitConfig.BaseUrl == RetrofitConfig.BaseUrl_1) {
                    RetrofitConfig.BaseUrl = RetrofitConfig.BaseUrl_2
                } else {
                    RetrofitConfig.BaseUrl = RetrofitConfig.BaseUrl_1
                }
                // The cached Retrofit is cleared after the switch, then the method calls itself to
                // redraw the label; that call sets both listeners again, replacing the previous
                // ones.
                RetrofitRequest.getInstance().setNormalRetrofitNull()
                showTestText()
            }

            // A long press opens an input dialog prefilled with BaseUrl_2 and limited with
            // setLimit(100). The entered text becomes both BaseUrl_2 and the active BaseUrl, so
            // later taps toggle between it and BaseUrl_1.
            tvTest.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    val inputDialog = InputDialog(
                        this@ParentMineFragment.context!!,
                        "提示",
                        object : InputDialog.OnInputListener {
                            override fun onInput(dialog: InputDialog?, content: String?) {

                                RetrofitConfig.BaseUrl_2 = content
                                RetrofitConfig.BaseUrl = content
                                RetrofitRequest.getInstance().setNormalRetrofitNull()
                                showTestText()
                            }
                        })
                    inputDialog.setLimit(100)
                    inputDialog.setText(RetrofitConfig.BaseUrl_2)
                    inputDialog.show();
                    // Returning true consumes the long press, so the tap listener does not also
                    // fire and toggle the address.
                    return true;
                }
            })
        }
    }

    private fun showUserInfo() {
        // Skipped while detached or without a view, since getUser_Bean and the views need both.
        if (activity != null && view != null) {
            val user_Bean = getUser_Bean()
            tvUserName.setText(user_Bean.getUserName())
            // With no logo URL the icon resource from getIconRes is loaded; otherwise the logo URL
            // is loaded with that icon as its error fallback. Both are cropped to a circle.
            if (user_Bean.getUserLogo().isNullOrEmpty()) {
                Glide
                    .with(this)
                    .load(user_Bean.getIconRes())
                    .transform(BitmapCircleTransformation())
                    .into(ivHead);
            } else {
                Glide
                    .with(this)
                    .load(user_Bean.getUserLogo())
                    .transform(BitmapCircleTransformation())
                    .error(user_Bean.getIconRes())
                    .into(ivHead);
            }
            // Students see their grade name followed by their class name, and every other user
            // type sees a relation label.
            if (user_Bean.getUserType() == "student") {
                tvIdNo.text = getUser_Bean().getStudentInfo().getGradeName() + user_Bean.getStudentInfo().getClassName()
            } else {
                // The label starts as a plain parent label. Each relation with isMarked == 1 puts
                // its userName in front, and when several are marked the last one in the list
                // wins; for a list with A and B both marked, B's name is shown.
                var relationship = "家长"
                if (user_Bean.getRelationList() != null) {
                    for (bean in user_Bean.relationList) {
                        if (bean.isMarked == 1) {
                            relationship = bean.userName + "家长"
                        }
                    }
                }
                tvIdNo.text = relationship
            }
        }
    }


    override fun onDetach() {
        super.onDetach()
        activity?.unregisterReceiver(broadcastReceiver)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new receiver is registered on every attach and paired with the unregister in onDetach.
        activity?.let { _activity ->
            val intentFilter = IntentFilter().apply {
                addAction("com.cyrevel.fjyfx.evaluation.broadcast.UPDATE_USER_INFO")
            }
            broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // Any action other than the user-info update is ignored; showUserInfo itself
                    // skips the redraw once the activity or view is gone.
                    if (intent?.action == "com.cyrevel.fjyfx.evaluation.broadcast.UPDATE_USER_INFO") {
                        showUserInfo()
                    }
                }
            }
            _activity.registerReceiver(broadcastReceiver, intentFilter)
        }
    }
}
