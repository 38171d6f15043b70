/*
 * Sets up shared utilities and refresh-layout defaults when the process starts, then reports each
 * move between foreground and background to the server as a visitor record. The instance stores
 * itself in the companion's myApp during init, so instance can be read only after onCreate has
 * run. The date field links the two status callbacks: onFront stamps it, and onBack measures the
 * time elapsed since that stamp. The user-related properties go back to ShareUtils on every read,
 * so they follow the currently stored user.
 */
package com.cyrevel.evaluation.trees.application

import android.content.Context
import androidx.multidex.MultiDexApplication
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import com.scwang.smartrefresh.layout.header.BezierRadarHeader
import com.lornevik.crash.CrashHandler
import com.lornevik.utils.BackGroundTool
import com.lornevik.utils.ProviderUtils
import com.lornevik.utils.ToastUtils
import com.lornevik.utils.ToolBarUtils
import com.lornevik.utils.ViewUtils
import com.lornevik.widget.utils.Mp3PlayTool
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.bean.UserBean
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.evaluation.trees.utils.SDFileManager
import com.cyrevel.evaluation.trees.utils.ShareUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File
import java.util.Date

class MyApp : MultiDexApplication() {
    var styleThemeName = "Green"
    /**
     * Stays null until the first onFront call, and onBack sends nothing while it is null.
     */
    var date: Date? = null
    /**
     * Stays 0 until init finishes reading the display metrics.
     */
    var density = 0f
    override fun onCreate() {
        super.onCreate()
        init()
        AppFrontBackHelper()
                .register(this, object : AppFrontBackHelper.OnAppStatusListener {
                    override fun onFront() {
                        // This is reset on every foreground event, so a later duration covers only
                        // the most recent foreground session.
                        date = Date()
                        var jsonObject = JsonObject()
                        jsonObject.addProperty("action", "open")
                        // Each result is handled by the empty callbacks below, so neither success
                        // nor failure changes any app state.
                        val params = PopParamsUtils.addPOPParams(jsonObject).toString()
                        RetrofitRequest.getInstance().getNormalRetrofit()
                                .saveVistor(RequestBody.create(MediaType.parse("application/json"), params))
                                .enqueue(object : BaseCallback<BaseResponseNew<*>>() {
                                    override fun onSuccess(baseResponseNew: BaseResponseNew<*>) {}
                                    override fun onFailed(code: Int, message: String) {}
                                })
                    }

                    override fun onBack() {
                        if (date == null) {
                            return
                        }
                        // Integer division truncates to whole seconds, so 2500 ms is sent as 2.
                        val durationSeconds = (Date().time - date!!.time) / 1000
                        var jsonObject = JsonObject()
                        jsonObject.addProperty("action", "close")
                        jsonObject.addProperty("duration", durationSeconds)
                        val params = PopParamsUtils.addPOPParams(jsonObject).toString()
                        RetrofitRequest.getInstance().getNormalRetrofit()
                                .saveVistor(RequestBody.create(MediaType.parse("application/json"), params))
                                .enqueue(object : BaseCallback<BaseResponseNew<*>>() {
                                    override fun onSuccess(baseResponseNew: BaseResponseNew<*>) {}
                                    override fun onFailed(code: Int, message: String) {}
                                })
                    }
                })
    }

    private fun init() {
        // This is assigned before anything else runs, so instance works from this point on.
        myApp = this
        initSmartRefresh()
        ToastUtils.initToast(this)
        ToolBarUtils.initStatusBarHeight(this)
        // The authority is the package name with ".provider" appended, and the same string is
        // handed to the file selector's ProviderUtils so both use one value.
        ProviderUtils.initAuthority(packageName + ".provider")
        com.lornevik.fileselector.ProviderUtils.setAuthority(ProviderUtils.authority)
        BackGroundTool.getInstance().init(this)
        Mp3PlayTool.getInstance().init(this)
        // externalCacheDir can be null when external storage is unavailable, and in that case the
        // crash handler is not set up at all.
        if (externalCacheDir != null) {
            CrashHandler
                    .getInstance().init(this)
                    .setPath(File(externalCacheDir, "/crash").absolutePath)
        }
        density = resources.displayMetrics.density
    }

    private fun initSmartRefresh() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            layout.setPrimaryColorsId(ViewUtils.getThemeParseColorRID(), R.color.white) //全局设置主题颜色
            BezierRadarHeader(context)
        } //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            BallPulseFooter(context)
        }
    }

    val user_id: String
        get() = userBean.userId
    val userBean: UserBean
        get() = ShareUtils.getUserBean()

    /**
     * The !! throws if getExternalFilesDir returns null, and the returned path always ends with a
     * separator.
     */
    val cachePath: String
        get() = getExternalFilesDir(null)!!.path + File.separator + "cache" + File.separator
    /**
     * Every read builds a new manager for the current user id and calls createFolder, so the
     * backing field only ever holds the latest instance.
     */
    var sDFileManager: SDFileManager? = null
        get() {
            val userId = ShareUtils.getUserBean().userId
            field = SDFileManager(userId + "")
            field?.createFolder()
            return field;
        }
        private set

    companion object {
        lateinit var myApp: MyApp

        /**
         * Reading this before onCreate throws, because myApp is lateinit and has not been assigned
         * yet.
         */
        val instance: MyApp
            get() = myApp
    }
}
