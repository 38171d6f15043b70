/*
 * Shows the settings list and handles each entry. initView builds a fixed list of ItemInfoBean
 * rows keyed by an item code and binds it through DataBindingAdapter. initData then measures the
 * cache directories in the background and writes the size into the row at index 1. onItemClick
 * uses each row's item code to open screens, show confirm dialogs, run the update check or clear
 * the cache, and clearCache resets that same row. Index 1 is hard-wired to the clear-cache row, so
 * the order of settingItems must stay in step with initData and clearCache.
 */
package com.cyrevel.fjyfx.evaluation.main.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lornevik.update.UpdateManager
import com.lornevik.utils.BackGroundTool
import com.lornevik.utils.FileDeleteTool
import com.lornevik.utils.FileMemoryTool
import com.lornevik.utils.ToastUtils
import com.lornevik.utils.VersionUtils
import com.lornevik.utils.ViewUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.activity.LoginActivity
import com.cyrevel.evaluation.trees.activity.mine.FeedBackActivity
import com.cyrevel.evaluation.trees.activity.mine.WebViewActivity
import com.cyrevel.evaluation.trees.application.MyApp
import com.cyrevel.evaluation.trees.bean.ItemInfoBean
import com.cyrevel.evaluation.trees.dialog.EnsureDialog
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.evaluation.trees.utils.ShareUtils
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.Date

class SettingActivity : BaseActivity(), DataBindingAdapter.OnItemClickListener<ItemInfoBean>, View.OnClickListener {

    /**
     * Both this and settingItems are assigned in initView, which onCreate runs before initData, so
     * the size callback always finds them set.
     */
    lateinit var dataBindingAdapter: DataBindingAdapter<ItemInfoBean>
    lateinit var settingItems: ArrayList<ItemInfoBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        initView()
        initData()
    }

    private fun initData() {
        Log.i("cacheDir",cacheDir.absolutePath)
        // FileMemoryTool totals the files under cacheDir and externalCacheDir. On success its
        // formatted text becomes the content of row 1, the clear-cache entry, and only that row is
        // redrawn.
        FileMemoryTool(object : FileMemoryTool.OnMemoryCalcListener {
            override fun onGetMemorySuccess(length: Long, memoryText: String) {
                settingItems[1].content = memoryText
                Log.i("memoryText",memoryText)
                dataBindingAdapter.notifyItemChanged(1)
            }

            // A failed measurement leaves the row without a size.
            override fun onGetMemoryError(msg: String) {

            }

            override fun onGetMemoryProgress(filePath: String, length: Long, totalLength: Long) {

            }

        }).execute(cacheDir, externalCacheDir)
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setImageResource(ViewUtils.backImage())
        findViewById<TextView>(R.id.action_bar_title).text = "设置"

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_quit).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        // One dimension value is passed to every row as its decoration spacing.
        val decoration = resources.getDimensionPixelSize(R.dimen.dp5)
        val versionName = VersionUtils.getVersion(this@SettingActivity)


        // List order fixes the positions: reset_pw is 0 and clear_cache is 1, the index used by
        // initData and clearCache. The version row carries the app's version name as its content.
        settingItems = arrayListOf(
                ItemInfoBean("reset_pw", "密码修改", decoration, false),
                ItemInfoBean("clear_cache", "清除缓存", decoration, false),
                ItemInfoBean("agreement", "用户服务协议", decoration, false),
                ItemInfoBean("private", "用户隐私保护政策", decoration, false),
                ItemInfoBean("version_num", "版本号", versionName, "版本号", decoration, false, false),
                ItemInfoBean("check_version", "检查更新", decoration, false, true),
                ItemInfoBean("feedback", "问题反馈", decoration, false))

        // Hides each row's icon view before the base binding runs, so no settings row shows an
        // icon.
        dataBindingAdapter = object : DataBindingAdapter<ItemInfoBean>(this, R.layout.layout_item_user_info, settingItems) {
            override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
                viewHolder.itemView.findViewById<View>(R.id.ivIcon).visibility = View.GONE
                super.onBindViewHolder(viewHolder, pos)
            }
        }
        dataBindingAdapter.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = dataBindingAdapter
    }


    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.iv_back) {
                finish()
            } else if (v.id == R.id.tv_quit) {
                quit()
            }
        }
    }

    private fun quit() {

        // The dialog is dismissed first, and everything below runs only for the positive button.
        EnsureDialog(this, "提示", "是否退出当前账号?", DialogInterface.OnClickListener { dialog, which ->
            if (dialog != null) dialog!!.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The logout request gets empty callbacks, and the local logout below does not
                // wait for its result.
                RetrofitRequest.getInstance().getNormalRetrofit().logout(null).enqueue(object : BaseCallback<BaseResponseNew<*>>(false) {
                    override fun onSuccess(t: BaseResponseNew<*>) {

                    }

                    override fun onFailed(code: Int, message: String) {

                    }

                })

                val nowMillis = Date().time
                // Session length in whole seconds since MyApp.instance.date; for example, 90500 ms
                // elapsed gives 90. date must already be set when the user quits, because it is
                // read with !!.
                val time = (nowMillis - MyApp.instance.date!!.time) / 1000
                val jsonObject = JsonObject()
                // Reported as a close action with the duration; PopParamsUtils.addPOPParams adds
                // its own fields before the object is turned into the JSON body.
                jsonObject.addProperty("action", "close")
                jsonObject.addProperty("duration", time)
                val params = PopParamsUtils.addPOPParams(jsonObject).toString()
                RetrofitRequest.getInstance().getNormalRetrofit().saveVistor(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(object : BaseCallback<BaseResponseNew<*>>() {
                    override fun onSuccess(baseResponseNew: BaseResponseNew<*>) {

                    }

                    override fun onFailed(code: Int, message: String) {

                    }
                })

                // Runs straight after both requests are enqueued. It closes every activity, clears
                // the saved login flag and user bean, then opens the login screen.
                BackGroundTool.getInstance().closeAllActivity()
                ShareUtils.saveLoginState(false)
                ShareUtils.clearUserBean()
                startActivity(Intent(this@SettingActivity, LoginActivity::class.java))

            }
        }).show()
    }

    override fun onItemClick(itemView: View, position: Int, itemBean: ItemInfoBean) {
        // Dispatch is by itemCode. The about and version_num branches do nothing, "about" is not
        // among settingItems, and any unlisted code falls through to a toast.
        when (itemBean.itemCode) {
            "check_version" ->
                //检查更新
                checkVersion()
            "about" -> {

            }
            "version_num" -> {

            }
            "clear_cache" ->
                EnsureDialog(this@SettingActivity, "提示", "是否要清除缓存?", DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // The cache is cleared only on confirm, and the dialog is dismissed either
                        // way.
                        clearCache()
                    }
                    if (dialog != null) dialog!!.dismiss()
                }).show()
            "reset_pw" ->
                startActivity(Intent(this, ChangePWActivity::class.java))
            "feedback" ->
                startActivity(Intent(this, FeedBackActivity::class.java))
            "private" -> {
                // WebViewActivity receives the page title and address through the titleStr and url
                // extras.
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("titleStr", "用户隐私保护政策")
                intent.putExtra("url", "http://portal.example/tree-mobile/user_private.html?1=1")
                startActivity(intent)
            }
            "agreement" -> {
                // Uses the same two extras as the privacy entry, this time for the service
                // agreement page.
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("titleStr", "用户服务协议")
                intent.putExtra("url", "http://portal.example/tree-mobile/user_agreement.html?1=1")
                startActivity(intent)
            }
            else -> ToastUtils.show("功能安排中")
        }
    }

    private fun checkVersion() {
        // The loading indicator shown here is dismissed from onUpdate, whatever state or flags it
        // reports.
        showLoading()
        UpdateManager.newInstance()
                .checkVersion(this@SettingActivity, packageName, true, object : UpdateManager.OnUpdateCallback {
                    override fun onUpdate(state: Int, update: Boolean, ignore: Boolean) {
                        dismissLoading()
                    }
                })
    }

    private fun clearCache() {
        // Deletes files under both cache directories. On success, row 1 is set straight to the
        // zero-size text rather than measured again.
        FileDeleteTool(object : FileDeleteTool.OnFileDeleteListener {
            override fun onFileDeleteSuccess() {
                settingItems[1].content = "0.0B"
                dataBindingAdapter.notifyItemChanged(1)
            }

            // On error the row keeps its previous size.
            override fun onFileDeleteError(msg: String) {

            }

            override fun onFileDeleteProgress(filePath: String) {

            }

        }).execute(false, false, cacheDir, externalCacheDir)
    }
}
