/*
 * Shows a paged list of evaluation records for one evaluation mode and lets the teacher revoke
 * single records. The mode string passed as the "eva_type" extra is read in getExtra. It then
 * decides the row layout and dataSource in newAdapter, which list endpoint and request body query
 * uses, and which revoke endpoint showEvaRevere calls. Every list request returns through
 * getCallback, which stamps each record with the response time before handing the page to
 * onGetData. A successful revoke removes the row and sets hasReverse, so closing the screen
 * reports RESULT_OK; changing the date, grade or class filter restarts loading through freshTool.
 */
package com.cyrevel.evaluation.trees.activity.eva

import android.content.DialogInterface
import android.content.Intent
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View

import com.google.gson.JsonObject
import com.lornevik.utils.GsonUtils
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.activity.report.BasePullRefresh2Activity
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.GradeBean
import com.cyrevel.evaluation.trees.bean.RemarkBean
import com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean
import com.cyrevel.evaluation.trees.bean.UserMenu
import com.cyrevel.evaluation.trees.dialog.EnsureDialog
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.evaluation.trees.manager.MediaResTool
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

import okhttp3.MediaType
import okhttp3.RequestBody

class EvaRecordForRevertActivity : BasePullRefresh2Activity<RemarkResultDailyBean>() {
    /**
     * Becomes true only inside a revoke success callback and is never reset, so one successful
     * revoke is enough for closeActivity to report RESULT_OK.
     */
    var hasReverse = false

    /**
     * Overwritten in getExtra and may become null if the extra is absent. Only "process", "daily",
     * "daily-no-repeat", "daily-xwgf" and "classEval" are matched below; any other value gets the
     * default layout and sends no list request.
     */
    var evaType: String? = ""
    /**
     * Set in newAdapter to "task", "daily" or "class" according to evaType; it keeps the empty
     * string for unmatched modes.
     */
    var dataSource = ""

    /**
     * Optional filters for the classEval query; each one is added to the request body only when it
     * is non-null.
     */
    var evalTimeStr: String? = null
    var selectGrade: GradeBean? = null
    var selectClass: ClassBean? = null

    /**
     * Runs the default back handling, then closeActivity, so the revoke result can be set before
     * finish.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        closeActivity()
    }

    /**
     * Without a revoke, no result is set, which Android delivers to a startActivityForResult
     * caller as RESULT_CANCELED.
     */
    override fun closeActivity() {
        if (hasReverse) {
            setResult(RESULT_OK)
        }
        finish()
    }

    /**
     * Consumes the back key by returning true, so closeActivity decides the result; every other
     * key goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Shared by all list modes; a new callback object is created for each request. Failures
     * forward only the code to onGetError, and the message is dropped.
     */
    private fun getCallback(): BaseCallback<BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>> {
        return object : BaseCallback<BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>>() {
            override fun onSuccess(t: BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>) {

                // The server time of this response is copied into every record, so rows from
                // different pages each carry the time of their own page's response. An empty page
                // skips the loop and is still passed on.
                val records = t.getData().records
                for (bean in records) {
                    bean.systemTime = t.time
                }
                onGetData(t.getData())
            }

            override fun onFailed(code: Int, message: String) {
                onGetError(code)
            }
        }
    }

    /**
     * "classBean", "gradeBean" and "evalTime" are set only by the date/class openActivity
     * overload. The "class_bean" and "user_menu" extras used by the daily modes are read later, in
     * query.
     */
    override fun getExtra() {
        super.getExtra()
        evaType = intent.getStringExtra("eva_type")
        evalTimeStr = intent.getStringExtra("evalTime")
        selectClass = intent.getParcelableExtra("classBean")
        selectGrade = intent.getParcelableExtra("gradeBean")
    }


    /**
     * Kotlin's String?.equals handles null, so a missing mode gives false instead of throwing.
     */
    override fun getScreenView(): Boolean {
        return evaType.equals("classEval")
    }

    /**
     * Picks the row layout per mode: classEval uses item_eva_class_daily and every other mode uses
     * item_eva_record_daily. A null or unmatched evaType leaves adapter null, so it falls back to
     * the daily layout and leaves dataSource unchanged.
     */
    override fun newAdapter(): DataBindingAdapter<RemarkResultDailyBean> {
        var adapter: DataBindingAdapter<RemarkResultDailyBean>? = null
        when (evaType) {
            "process" -> {
                adapter = DataBindingAdapter(this, R.layout.item_eva_record_daily)
                dataSource = "task"
            }
            "daily" -> {
                adapter = DataBindingAdapter(this, R.layout.item_eva_record_daily)
                dataSource = "daily"
            }
            "daily-no-repeat" -> {
                adapter = DataBindingAdapter(this, R.layout.item_eva_record_daily)
                dataSource = "daily"
            }
            "daily-xwgf" -> {
                adapter = DataBindingAdapter(this, R.layout.item_eva_record_daily)
                dataSource = "daily"
            }
            "classEval" -> {
                adapter = DataBindingAdapter(this, R.layout.item_eva_class_daily)
                dataSource = "class"
            }
        }
        if (null == adapter) {
            adapter = DataBindingAdapter(this, R.layout.item_eva_record_daily)
        }
        // Each row has two tap targets: tv_reverse asks to revoke that record, and user_icon opens
        // the record's evaluation images.
        adapter.setPartOnClickListeners(
            hashMapOf(
                Pair(
                    R.id.tv_reverse,
                    object : DataBindingAdapter.OnClickListener<RemarkResultDailyBean> {
                        override fun onClick(
                            view: View,
                            position: Int,
                            itemBean: RemarkResultDailyBean
                        ) {
                            showEvaRevere(position, itemBean)
                        }

                    }),
                Pair(
                    R.id.user_icon,
                    object : DataBindingAdapter.OnClickListener<RemarkResultDailyBean> {
                        override fun onClick(
                            view: View,
                            position: Int,
                            itemBean: RemarkResultDailyBean
                        ) {

                            // Copies the image array into a new ArrayList and hands it to
                            // MediaResTool.showImage with this activity as the context.
                            val list = ArrayList<String>()
                            for (s in itemBean.getEvalImageArr()) {
                                list.add(s)
                            }
                            MediaResTool.showImage(
                                this@EvaRecordForRevertActivity, list, 0, true
                            )
                        }
                    })
            )
        )
        return adapter
    }

    /**
     * Confirms before revoking. The list position is captured now and removed only after the
     * server succeeds. "process" mode has no branch, so confirming in that mode sends nothing and
     * only dismisses the dialog.
     */
    private fun showEvaRevere(position: Int, itemBean: RemarkResultDailyBean) {
        EnsureDialog(this, "提示", "是否撤销该条记录?",
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Only the positive button starts a revoke; any other button just reaches the
                    // dismiss below.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        when (evaType) {
                            "daily" -> {
                                // The revoke body names the teacher, the student and the record
                                // id, and passes through PopParamsUtils.addPOPParams like every
                                // request body here before it is sent as application/json.
                                val jsonObject = JsonObject()
                                jsonObject.addProperty("teacherId", getUser_Bean().userId)
                                jsonObject.addProperty("studentId", itemBean.getStudentId())
                                jsonObject.addProperty("id", itemBean.getId())

                                val postStr =
                                    PopParamsUtils.addPOPParams(jsonObject).toString()

                                ylfRetrofit.revokeUserEvalDetailInfo(
                                    RequestBody.create(
                                        MediaType.parse("application/json"),
                                        postStr
                                    )
                                ).enqueue(object : BaseCallback<BaseResponseNew<*>>() {
                                    override fun onSuccess(t: BaseResponseNew<*>) {
                                        // Marks that something changed for the caller, drops the
                                        // row at the captured position and confirms with a toast.
                                        // The empty onFailed below leaves the row in place and
                                        // shows nothing.
                                        hasReverse = true
                                        freshTool.deletePos(position)
                                        ToastUtils.show("撤销成功!")
                                    }

                                    override fun onFailed(code: Int, message: String) {
                                    }

                                })
                            }
                            "daily-no-repeat" -> {
                                // Same body and endpoint as the "daily" branch; the mode only
                                // changes which layout and list query were used.
                                val jsonObject = JsonObject()
                                jsonObject.addProperty("teacherId", getUser_Bean().userId)
                                jsonObject.addProperty("studentId", itemBean.getStudentId())
                                jsonObject.addProperty("id", itemBean.getId())

                                val postStr =
                                    PopParamsUtils.addPOPParams(jsonObject).toString()

                                ylfRetrofit.revokeUserEvalDetailInfo(
                                    RequestBody.create(
                                        MediaType.parse("application/json"),
                                        postStr
                                    )
                                ).enqueue(object : BaseCallback<BaseResponseNew<*>>() {
                                    override fun onSuccess(t: BaseResponseNew<*>) {
                                        hasReverse = true
                                        freshTool.deletePos(position)
                                        ToastUtils.show("撤销成功!")
                                    }

                                    override fun onFailed(code: Int, message: String) {
                                    }

                                })
                            }
                            "daily-xwgf" -> {
                                // Same body and endpoint as the "daily" branch.
                                val jsonObject = JsonObject()
                                jsonObject.addProperty("teacherId", getUser_Bean().userId)
                                jsonObject.addProperty("studentId", itemBean.getStudentId())
                                jsonObject.addProperty("id", itemBean.getId())

                                val postStr =
                                    PopParamsUtils.addPOPParams(jsonObject).toString()

                                ylfRetrofit.revokeUserEvalDetailInfo(
                                    RequestBody.create(
                                        MediaType.parse("application/json"),
                                        postStr
                                    )
                                ).enqueue(object : BaseCallback<BaseResponseNew<*>>() {
                                    override fun onSuccess(t: BaseResponseNew<*>) {
                                        hasReverse = true
                                        freshTool.deletePos(position)
                                        ToastUtils.show("撤销成功!")
                                    }

                                    override fun onFailed(code: Int, message: String) {
                                    }

                                })
                            }
                            "classEval" -> {

                                val map = HashMap<String, Any?>()
                                map["userId"] = getUser_Bean().userId
                                map["id"] = itemBean.getId()

                                GsonUtils.objectToJson(map)

                                val jsonObject = JsonObject()
                                jsonObject.addProperty("userId", getUser_Bean().userId)
                                jsonObject.addProperty("id", itemBean.getId())

                                // Built but not sent: the class revoke call takes the ids directly
                                val postStr =
                                    PopParamsUtils.addPOPParams(jsonObject).toString()
                                // The class revoke passes the user id and record id as call
                                // arguments, not as a JSON body.
                                ylfRetrofit.revokeClassEvalInfo(
                                    getUser_Bean().userId, itemBean.getId()
                                ).enqueue(object : BaseCallback<BaseResponseNew<*>>() {
                                    override fun onSuccess(t: BaseResponseNew<*>) {
                                        hasReverse = true
                                        freshTool.deletePos(position)
                                        ToastUtils.show("撤销成功!")
                                        // Sent only after a successful class revoke, so any
                                        // receiver registered for "refreshClassEvalList" can
                                        // reload its class evaluation list.
                                        sendBroadcast(Intent("refreshClassEvalList"))
                                    }

                                    override fun onFailed(code: Int, message: String) {
                                    }

                                })
                            }
                        }
                    }

                    // Runs for every button and right after the request is enqueued, so the dialog
                    // closes without waiting for the server's answer.
                    dialog?.dismiss()
                }
            }).show()

    }

    /**
     * Builds one page request from page and pageSize for the current mode. "process" and unmatched
     * modes send no request, so the list never receives data in those modes.
     */
    override fun query(page: Int, pageSize: Int) {
        when (evaType) {
            "daily" -> {

                // Both extras are put only by the UserMenu/ClassBean openActivity overload; if
                // either is missing, the non-null cast throws.
                val classBean = intent.getParcelableExtra<Parcelable>("class_bean") as ClassBean
                val userMenu = intent.getParcelableExtra<Parcelable>("user_menu") as UserMenu

                // Filters by teacher, the class's disciplineCode and the menu's menuCode, plus the
                // paging values supplied by the caller.
                val jsonObject = JsonObject()
                jsonObject.addProperty("teacherId", getUser_Bean().userId)
                jsonObject.addProperty("disciplineCode", classBean.disciplineCode)
                jsonObject.addProperty("menuCode", userMenu.menuCode)
                jsonObject.addProperty("pageNum", page)
                jsonObject.addProperty("pageSize", pageSize)

                val postStr =
                    PopParamsUtils.addPOPParams(jsonObject).toString()
                ylfRetrofit.getUserEvalDetailInfoList(
                    RequestBody.create(
                        MediaType.parse("application/json"),
                        postStr
                    )
                ).enqueue(getCallback())
            }

            "daily-no-repeat" -> {
                // Identical to the "daily" query, including the cast that throws on a missing
                // extra.
                val classBean = intent.getParcelableExtra<Parcelable>("class_bean") as ClassBean
                val userMenu = intent.getParcelableExtra<Parcelable>("user_menu") as UserMenu

                val jsonObject = JsonObject()
                jsonObject.addProperty("teacherId", getUser_Bean().userId)
                jsonObject.addProperty("disciplineCode", classBean.disciplineCode)
                jsonObject.addProperty("menuCode", userMenu.menuCode)
                jsonObject.addProperty("pageNum", page)
                jsonObject.addProperty("pageSize", pageSize)

                val postStr =
                    PopParamsUtils.addPOPParams(jsonObject).toString()
                ylfRetrofit.getUserEvalDetailInfoList(
                    RequestBody.create(
                        MediaType.parse("application/json"),
                        postStr
                    )
                ).enqueue(getCallback())
            }
            "daily-xwgf" -> {
                // Identical to the "daily" query.
                val classBean = intent.getParcelableExtra<Parcelable>("class_bean") as ClassBean
                val userMenu = intent.getParcelableExtra<Parcelable>("user_menu") as UserMenu

                val jsonObject = JsonObject()
                jsonObject.addProperty("teacherId", getUser_Bean().userId)
                jsonObject.addProperty("disciplineCode", classBean.disciplineCode)
                jsonObject.addProperty("menuCode", userMenu.menuCode)
                jsonObject.addProperty("pageNum", page)
                jsonObject.addProperty("pageSize", pageSize)

                val postStr =
                    PopParamsUtils.addPOPParams(jsonObject).toString()
                ylfRetrofit.getUserEvalDetailInfoList(
                    RequestBody.create(
                        MediaType.parse("application/json"),
                        postStr
                    )
                ).enqueue(getCallback())
            }
            "classEval" -> {
                // The class query always sends teacherId and paging; the date, class and grade
                // keys are added only for the filters that are set. Opened through
                // openActivity(activity) with no filters changed, the body holds just teacherId,
                // pageNum and pageSize.
                val jsonObject = JsonObject()
                jsonObject.addProperty("teacherId", getUser_Bean().userId)
                jsonObject.addProperty("pageNum", page)
                jsonObject.addProperty("pageSize", pageSize)

                if (null != evalTimeStr) {
                    jsonObject.addProperty("evalDate", evalTimeStr)
                }
                if (null != selectClass) {
                    jsonObject.addProperty("classCode", selectClass!!.classCode)
                }
                if (null != selectGrade) {
                    jsonObject.addProperty("grade", selectGrade!!.grade)
                }

                val postStr = PopParamsUtils.addPOPParams(jsonObject).toString()

                ylfRetrofit.getClassEvalInfoList(
                    RequestBody.create(
                        MediaType.parse("application/json"),
                        postStr
                    )
                ).enqueue(getCallback())
            }
        }
    }


    /**
     * The getters and setters below expose the three class filters. Each setter stores the new
     * value and restarts loading, so the next query request carries it.
     */
    override fun getEvalTime(): String? {
        return evalTimeStr
    }

    /**
     * A null value removes the date filter, because query omits "evalDate" when evalTimeStr is
     * null.
     */
    override fun setEvalTime(t: String?) {
        evalTimeStr = t
        freshTool.start()
    }

    override fun getGradeBean(): GradeBean? {
        return selectGrade
    }

    override fun setGradeBean(t: GradeBean?) {
        selectGrade = t
        freshTool.start()
    }

    override fun getClassBean(): ClassBean? {
        return selectClass
    }

    override fun setClassBean(t: ClassBean?) {
        selectClass = t
        freshTool.start()
    }

    /**
     * The title is the same for every mode.
     */
    override fun getActivityTitle(): String {
        return "评价记录"
    }

    /**
     * Entry points differ in which extras they supply. query needs "class_bean" and "user_menu"
     * for the daily modes, and only classEval works with no extras beyond the mode.
     */
    companion object {

        /**
         * Opens class mode with no filters and no result request, so a revoke here is not reported
         * back through onActivityResult.
         */
        fun openActivity(activity: BaseActivity) {
            val intent = Intent(activity, EvaRecordForRevertActivity::class.java)
            intent.putExtra("eva_type", "classEval")
            activity.startActivity(intent)
        }

        /**
         * Opens class mode with an optional date and class. A given class also produces a
         * GradeBean built from its grade and gradeName, so the grade and class filters start out
         * consistent.
         */
        fun openActivity(activity: BaseActivity, evalTime: String?, classBean: ClassBean?) {
            val intent = Intent(activity, EvaRecordForRevertActivity::class.java)
            intent.putExtra("eva_type", "classEval")

            if (null != evalTime) {
                intent.putExtra("evalTime", evalTime)
            }
            if (null != classBean) {
                intent.putExtra("classBean", classBean)
                intent.putExtra(
                    "gradeBean",
                    GradeBean(classBean.grade, classBean.gradeName)
                )
            }

            activity.startActivity(intent)
        }

        /**
         * The mode comes from userMenu.menuType, and the class and menu are stored for query.
         * Starting for a result lets the caller see RESULT_OK after a revoke.
         */
        fun openActivity(
            activity: BaseActivity, userMenu: UserMenu, classBean: ClassBean, requestCode: Int
        ) {
            val intent = Intent(activity, EvaRecordForRevertActivity::class.java)
            intent.putExtra("class_bean", classBean)
            intent.putExtra("eva_type", userMenu.menuType)
            intent.putExtra("user_menu", userMenu)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Stores the RemarkBean under "remark_bean" with the given mode and starts for a result
         * with the caller's requestCode.
         */
        fun openActivity(
            activity: BaseActivity, remarkBean: RemarkBean, evaType: String, requestCode: Int
        ) {
            val intent = Intent(activity, EvaRecordForRevertActivity::class.java)
            intent.putExtra("remark_bean", remarkBean)
            intent.putExtra("eva_type", evaType)
            activity.startActivityForResult(intent, requestCode)
        }
    }


}
