/*
 * Builds and submits a form that publishes an activity tied to one exhibition hall. The form has
 * title and description fields, five tappable rows (start date, end date, hall, travel-note
 * switch, target audience) and an attachment grid run by AttachTool. Each picker writes its
 * display text into its row's content and refreshes that row, so the row list is also the form
 * state that send reads at submit time. Publishing uploads any attachments first, and the
 * upload-complete callback then calls send; with no attachments, send runs at once. The target
 * picker depends on the admin flag: admins choose grades and others choose classes, each list
 * fetched once and reused.
 */
package com.cyrevel.evaluation.trees.activity.museum

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lornevik.tool.AttachTool
import com.lornevik.tool.OnUploadListener
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumModel
import com.cyrevel.evaluation.trees.application.MyApp
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.GradeBean
import com.cyrevel.evaluation.trees.bean.ItemInfoBean
import com.cyrevel.evaluation.trees.bean.model.CatalogYLFModel
import com.cyrevel.evaluation.trees.dialog.BottomGridSelectDialog
import com.cyrevel.evaluation.trees.dialog.EnsureDialog
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.evaluation.trees.manager.MediaResBean
import com.cyrevel.evaluation.trees.utils.ShareUtils
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import jsc.lib.datetimepicker.widget.DateTimePicker

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Acts as the upload listener for AttachTool and as the click listener for the form rows, so both
 * flows call back into this screen.
 */
class MuseumCreateActivity : BaseActivity(), OnUploadListener,
    DataBindingAdapter.OnItemClickListener<ItemInfoBean> {

    /**
     * Holds the five form rows in a fixed order, and indices are used directly everywhere: 0 start
     * date, 1 end date, 2 hall, 3 travel note, 4 target. Reordering getItemList would break every
     * picker and check.
     */
    lateinit var itemAdapter: DataBindingAdapter<ItemInfoBean>
    /**
     * Copied from user_Bean.isAdmin in initData. True means targets are grades (or the whole
     * school) in both the picker and the request; false means targets are classes.
     */
    var isSchoolPermission: Boolean = false
    /**
     * Stays null until the grade query succeeds. onItemClick treats null as "not fetched yet" and
     * queries again.
     */
    var gradeList: ArrayList<GradeBean>? = null
    /**
     * Null means not fetched yet. After a successful query it holds every class of every returned
     * grade, and an empty list still counts as fetched.
     */
    var classList: ArrayList<ClassBean>? = null
    var catalogList: ArrayList<CatalogYLFModel>? = null
    /**
     * Set from the hall picker result. Its exhibitionCode becomes the only entry of
     * exhibitionCodes in the request.
     */
    var selectMuseum: MuseumModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_active_create)
        // initView creates the adapter and the click listeners. initData creates attachTool
        // afterwards, and those listeners only reach it when tapped.
        initView()
        initData()
    }

    private fun initData() {
        isSchoolPermission = user_Bean.isAdmin
        attachTool = AttachTool(this)
        // Each attachment cell is a third of the screen width minus 16dp. For example, 1080px at
        // density 3 gives (1080 - 48) / 3 = 344px.
        attachTool?.itemWidth =
            ((resources.displayMetrics.widthPixels - resources.displayMetrics.density * 16) / 3).toInt();
        // Registering here makes onUploadComplete fire after attachTool.upload, which is how send
        // runs when attachments exist.
        attachTool?.onUploadListener = this
        attachTool?.initView(findViewById<View>(R.id.recyclerViewAttach) as RecyclerView)
        attachTool?.showDelete = true
        attachTool?.initAdd()
    }

    var attachTool: AttachTool? = null
    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            // Closes without asking only if the title, description, attachment list and the first
            // three rows (both dates and the hall) are all empty. Any filled value brings up the
            // confirm dialog.
            if (findViewById<EditText>(R.id.et_title).text.toString().isEmpty() && findViewById<EditText>(
                    R.id.et_content
                ).text.toString().isEmpty() && (attachTool?.attachList
                    ?.size == 0) && (itemAdapter.dataList?.get(0)?.content?.isNotEmpty() != true) && (itemAdapter.dataList?.get(
                    1
                )?.content?.isNotEmpty() != true) && (itemAdapter.dataList?.get(2)?.content?.isNotEmpty() != true)
            ) {
                finish()
            } else {
                EnsureDialog(
                    this,
                    "提示",
                    "是否要退出?"
                ) { dialogInterface, position ->
                    dialogInterface.dismiss()
                    // The dialog is dismissed for any button, but only the positive button closes
                    // the screen.
                    if (position == DialogInterface.BUTTON_POSITIVE) {
                        finish()
                    }
                }.show()
            }
        }

        findViewById<TextView>(R.id.tv_menu).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_menu).text = "发布"
        findViewById<TextView>(R.id.action_bar_title).text = "发布活动"
        // Publishing goes through upload rather than send, so attachments are uploaded before the
        // request is built.
        findViewById<TextView>(R.id.tv_menu).setOnClickListener { upload() }
        findViewById<ImageView>(R.id.iv_audio).setOnClickListener {
            attachTool?.addAudio()
        }
        findViewById<ImageView>(R.id.iv_image).setOnClickListener {
            attachTool?.addImage()
        }
        findViewById<ImageView>(R.id.iv_video).setOnClickListener {
            attachTool?.addVideo()
        }
        findViewById<RecyclerView>(R.id.recyclerViewMenu).layoutManager =
            LinearLayoutManager(this)
        // Rows start with empty content and show only their hint text until a picker fills them.
        itemAdapter =
            DataBindingAdapter(this, R.layout.layout_item_user_info, getItemList())
        itemAdapter.onItemClickListener = this@MuseumCreateActivity
        findViewById<RecyclerView>(R.id.recyclerViewMenu).adapter = itemAdapter
    }

    /**
     * Item codes that onItemClick matches against each row's itemCode to pick the handler.
     */
    final var START_TIME: String = "start_time"
    final var END_TIME: String = "end_time"
    final var ACTIVE_MARK: String = "active_mark"
    final var SETING_ART: String = "seting_art"
    final var ACTIVE_TARGET: String = "active_target"
    /**
     * Travel-note state as display text. It seeds row 3's hint, and send maps "关闭" to isArticle 0
     * and any other value to 1.
     */
    var setArtType: String = "关闭"
    override fun onItemClick(itemView: View, position: Int, itemBean: ItemInfoBean) {
        when (itemBean.itemCode) {
            START_TIME -> {
                showStartTime()
            }
            END_TIME -> {
                showEndTime()
            }
            ACTIVE_MARK -> {
               selectMuseum()
            }
            SETING_ART -> {
                setArt()
            }
            ACTIVE_TARGET -> {
                // Each list is fetched only on the first tap. Later taps reuse the cached beans,
                // so earlier selections stay marked when the dialog reopens.
                if (isSchoolPermission) {
                    if (gradeList == null) {
                        queryAllClass()
                    } else {
                        showGradeSelectDialog()
                    }
                } else {
                    if (classList == null) {
                        queryClassList()
                    } else {
                        showClassSelectDialog()
                    }
                }
            }
        }
    }

    private fun selectMuseum() {
        // onActivityResult treats a result code of 9999 as the hall selection.
        startActivityForResult(Intent(this,MuseumSelectActivity::class.java),9999)
    }

    private fun setArt() {
        // Both buttons update setArtType and row 3 together. Dismissing the dialog without a
        // button keeps the previous value.
        AlertDialog.Builder(this).apply {
            setTitle("设置游记")
            setMessage("是否开启游记")
            setPositiveButton("开启") { dialog, which ->
                setArtType="开启"
                itemAdapter.dataList?.get(3)?.content = setArtType
                itemAdapter.notifyItemChanged(3)
        }
            setNegativeButton("关闭") { dialog, which ->
                setArtType="关闭"
                itemAdapter.dataList?.get(3)?.content = setArtType
                itemAdapter.notifyItemChanged(3)
            }
            show()
        }

    }

    private fun queryAllClass() {
        showLoading()
        RetrofitRequest.getInstance().normalRetrofit
            .getGradeList(null)
            .enqueue(object : BaseCallback<BaseListResponseNew<GradeBean>>(this@MuseumCreateActivity.toString() + "", false) {
                override fun onSuccess(baseResponseNew: BaseListResponseNew<GradeBean>) {
                    dismissLoading()
                    // Caches the grades so the next tap skips the network call.
                    gradeList = baseResponseNew.data
                    showGradeSelectDialog()
                }

                override fun onFailed(code: Int, message: String) {
                    dismissLoading()
                    // gradeList stays null on failure, so the next tap retries the query.
                    ToastUtils.show("未查询到年级")
                }
            })
    }

    private fun queryClassList() {
        showLoading()
        RetrofitRequest.getInstance().normalRetrofit
            .getClassListByTeacher(
                (ShareUtils.getUserBean().userId),
                (ShareUtils.getUserBean().userType)
            )
            .enqueue(object : BaseCallback<BaseListResponseNew<GradeBean>>(this@MuseumCreateActivity.toString() + "", false) {
                override fun onSuccess(baseResponseNew: BaseListResponseNew<GradeBean>) {
                    dismissLoading()
                    // Replaced with a fresh list on every success. Classes from each returned
                    // grade are appended in response order.
                    classList = ArrayList<ClassBean>()
                    if (baseResponseNew.data != null) {
                        for (gradeBean in baseResponseNew.data) {
                            classList?.addAll(gradeBean.classList)
                        }
                    }
                    showClassSelectDialog()
                }

                override fun onFailed(code: Int, message: String) {
                    dismissLoading()
                    // classList stays null on failure, so the next tap retries the query.
                    ToastUtils.show("未查询到班级")
                }
            })
    }

    private fun showGradeSelectDialog() {
        val temp = ArrayList<GradeBean>()
        // temp copies only references. The callback below reads isSelect from gradeList itself, so
        // the selection must be set on these shared bean objects.
        temp.addAll(gradeList!!)
        BottomGridSelectDialog(this, temp, true) { list ->
            itemAdapter.dataList?.get(4)?.content = let {
                // Label rule: one selected grade shows its name, more than one shows "已选N个年级" with
                // N = list.size, and all selected shows "全校". For example, 3 of 6 gives the count
                // label and 6 of 6 gives "全校".
                var index = 0
                var selectName = ""
                gradeList?.forEach {
                    if (it.isSelect) {
                        index++
                        if (selectName.isEmpty()) {
                            selectName = it.gradeName
                        } else {
                            selectName = "已选" + list.size + "个年级";
                        }
                    }
                }
                if (index == gradeList!!.size) {
                    "全校"
                } else {
                    selectName
                }
            }
            itemAdapter.notifyItemChanged(4)
        }.show()
    }

    private fun showClassSelectDialog() {
        val temp = ArrayList<ClassBean>()
        temp.addAll(classList!!)
        BottomGridSelectDialog(this, temp, true) { list ->
            itemAdapter.dataList?.get(4)?.content = let {
                var selectName = ""
                classList?.forEach {
                    if (it.isSelect) {
                        if (selectName.isEmpty()) {
                            selectName = it.classAllName
                        } else {
                            selectName = list.size.toString() + "个班级";
                            return@let selectName
                        }
                    }
                }
                selectName
            }
            itemAdapter.notifyItemChanged(4)
        }.show()
    }

    private fun showEndTime() {
        //时间选择器
        val pvTime = DateTimePicker(this, { date ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Stored as yyyy-MM-dd. send later appends the time of day to build the request value.
            itemAdapter.dataList?.get(1)?.content =
                (SimpleDateFormat("yyyy-MM-dd").format(calendar.time))
            itemAdapter.notifyItemChanged(1)
        }, Calendar.getInstance().time, Date(Calendar.getInstance().time.year + 10, 11, 30), null)
        //控制时间选择
        pvTime.showTime(false)
        // Preselects the saved date when row 1 has one, otherwise today. It parses with the same
        // pattern used to store the date.
        val calendar = Calendar.getInstance()
        val time = itemAdapter.dataList?.get(1)?.content
        if (!time.isNullOrBlank()) {
            calendar.timeInMillis =
                SimpleDateFormat("yyyy-MM-dd").parse(itemAdapter.dataList?.get(1)?.content).time
        }
        pvTime.show(calendar.time);
    }

    private fun showStartTime() {
        //时间选择器
        val pvTime = DateTimePicker(this, { date ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            itemAdapter.dataList?.get(0)?.content =
                (SimpleDateFormat("yyyy-MM-dd").format(calendar.time))
            itemAdapter.notifyItemChanged(0)
        }, Calendar.getInstance().time, Date(Calendar.getInstance().time.year + 10, 11, 30), null)
        //控制时间选择
        pvTime.showTime(false)
        // Same preselection as the end date, reading row 0.
        val calendar = Calendar.getInstance()
        val time = itemAdapter.dataList?.get(0)?.content
        if (!time.isNullOrBlank()) {
            calendar.timeInMillis =
                SimpleDateFormat("yyyy-MM-dd").parse(itemAdapter.dataList?.get(0)?.content).time
        }
        pvTime.show(calendar.time)
    }

    /**
     * 5dp in pixels, taken from the application's resources and passed to every row. For example,
     * density 3 gives 15px.
     */
    var itemTop = (MyApp.myApp.resources.displayMetrics.density * 5).toInt()

    private fun getItemList(): java.util.ArrayList<ItemInfoBean> {
        // This order fixes the row indices that every picker and send depend on.
        val itemList = arrayListOf(
            ItemInfoBean(START_TIME, "开始时间", "", "请选择时间", itemTop, true, false),
            ItemInfoBean(END_TIME, "结束时间", "", "请选择时间", itemTop, true, false),
            ItemInfoBean(ACTIVE_MARK, "选择展馆", "", "选择展馆", itemTop, true, false),
            ItemInfoBean(SETING_ART, "设置游记", "", setArtType, itemTop, true, false),
            ItemInfoBean(ACTIVE_TARGET, "活动对象", "", "添加对象", itemTop, true, false)
        )

        return itemList;
    }

    private fun upload() {
        // With no attachments, send runs directly. Otherwise send runs later from
        // onUploadComplete, so field validation only happens once the upload has finished.
        if (attachTool?.attachList?.size == 0) {
            send()
        } else {
            attachTool?.upload()
        }
    }

    private fun send() {
        // Read before validation and sent as activeFace.
        val attachJson = attachTool?.getAttachJson()
        if (findViewById<EditText>(R.id.et_title).text.toString().isEmpty()) {
            ToastUtils.show("请输入活动名称")
            return
        }
        if (findViewById<EditText>(R.id.et_content).text.toString().isEmpty()) {
            ToastUtils.show("请输入活动要求")
            return
        }
        //开始时间不能为空
        if (itemAdapter.dataList?.get(0)?.content?.isEmpty() == true) {
            ToastUtils.show("请选择开始时间")
            return
        }
        //结束时间不能为空
        if (itemAdapter.dataList?.get(1)?.content?.isEmpty() == true) {
            ToastUtils.show("请选择结束时间")
            return
        }
        if (itemAdapter.dataList?.get(2)?.content?.isEmpty() == true) {
            ToastUtils.show("请选择展馆")
            return
        }
        if (itemAdapter.dataList?.get(4)?.content?.isEmpty() == true) {
            ToastUtils.show("请选择活动对象")
            return
        }
        val requestType: String

        val msgDesJson: JsonArray = JsonArray()
        // Admin path: if every grade is selected, the target is "school" with one schoolCode
        // entry. Otherwise it is "grade" with one entry per selected grade.
        if (isSchoolPermission) {
            var index = 0
            gradeList?.forEach {
                if (it.isSelect) {
                    index++
                }
            }
            // Counts the selected grades against the list size. For example, 6 of 6 selected takes
            // the school branch and 5 of 6 takes the grade branch.
            if (index == gradeList?.size) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("schoolCode", user_Bean.schoolCode)
                msgDesJson.add(jsonObject)
                requestType = "school"
            } else {
                requestType = "grade"
                gradeList?.forEach {
                    if (it.isSelect) {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("grade", it.grade)
                        jsonObject.addProperty("gradeName", it.gradeName)
                        msgDesJson.add(jsonObject)
                    }
                }
            }
        } else {
            // The non-admin path always sends "class", with grade, gradeName, className and
            // classCode for each selected class.
            requestType = "class"
            classList?.forEach {
                if (it.isSelect) {

                    val jsonObject = JsonObject()
                    jsonObject.addProperty("grade", it.grade)
                    jsonObject.addProperty("gradeName", it.gradeName)
                    jsonObject.addProperty("className", it.className)
                    jsonObject.addProperty("classCode", it.classCode)
                    msgDesJson.add(jsonObject)
                }
            }
        }
        //add exhibition
        val exhibitionCodes = JsonArray()
        exhibitionCodes.add(selectMuseum!!.exhibitionCode)




        val param = JsonObject()
        param.addProperty("activeName", findViewById<EditText>(R.id.et_title).text.toString())
        param.addProperty("activeDesc", findViewById<EditText>(R.id.et_content).text.toString())
        param.addProperty("activeFace", attachJson)

        // The start date becomes midnight and the end date becomes 23:59:59, so the whole end day
        // is included.
        param.addProperty("startTime", itemAdapter.dataList?.get(0)?.content!! + " 00:00:00")
        param.addProperty("endTime", itemAdapter.dataList?.get(1)?.content!! + " 23:59:59")
        param.add("exhibitionCodes", exhibitionCodes)
        param.addProperty("target", requestType)
        param.add("targetMapList", msgDesJson)
        if (setArtType=="关闭"){
            param.addProperty("isArticle", 0)
        }else{
            param.addProperty("isArticle", 1)
        }
        // The JSON is passed through PopParamsUtils and then posted as an application/json body.
        val paramJson = PopParamsUtils.addPOPParams(param).toString()
        getYLFRetrofit().saveUpdateActiveInfo(
            RequestBody.create(MediaType.parse("application/json"), paramJson)
        ).enqueue(object : BaseCallback<BaseResponseNew<*>>() {
            override fun onSuccess(t: BaseResponseNew<*>) {
                // The later setResult(999) replaces this value, so the caller receives 999 when
                // the screen finishes.
                setResult(Activity.RESULT_OK)
                val intent = Intent(
                    this@MuseumCreateActivity,
                    MuseumActIndexFragment::class.java
                )
                setResult(999)
                finish()

            }

            override fun onFailed(code: Int, message: String) {
                TODO("Not yet implemented")
            }
        })


    }


    /**
     * Called by AttachTool after upload. The list argument is not used; send reads the uploaded
     * attachments through getAttachJson.
     */
    override fun onUploadComplete(dataList: java.util.ArrayList<MediaResBean>?) {
        send()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 9999 means a hall was picked. Every other result is handed to
        // attachTool.
        if (resultCode == 9999) {
            selectMuseum = data!!.getParcelableExtra<Parcelable>("data") as MuseumModel
            // Filling row 2 is what lets send's hall check pass and shows the chosen hall's name.
            itemAdapter.dataList?.get(2)?.content = selectMuseum!!.exhibitionName
            itemAdapter.notifyItemChanged(2)
        }else{
            attachTool?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
