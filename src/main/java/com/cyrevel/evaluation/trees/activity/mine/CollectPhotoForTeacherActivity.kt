/*
 * Lets a teacher choose one of their classes, load its students, and long-press a student to
 * upload or replace that student's photo. iniData builds the class list, selects the first class
 * and calls queryData, whose result showData binds to the list. A long press stores currentStudent
 * and opens a confirm dialog, then a camera/album choice that is handed to mediaResTool. The
 * picked file comes back through onActivityResult and onGetRes, is uploaded by UploadTool, and its
 * URL is sent to the server by updateUserPhoto. currentStudent is the shared state linking the
 * long press to the finished upload.
 */
package com.cyrevel.evaluation.trees.activity.mine

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.lornevik.utils.DataTransUtils
import com.lornevik.utils.DateUtils
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.ItemBean
import com.cyrevel.evaluation.trees.bean.UserBean
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog
import com.cyrevel.evaluation.trees.dialog.EnsureDialog
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.evaluation.trees.manager.MediaResBean
import com.cyrevel.evaluation.trees.manager.MediaResTool
import com.cyrevel.evaluation.trees.manager.UploadTool
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

import java.util.Date

import kotlinx.android.synthetic.main.activity_student_photo_collect.*

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 教师端学生照片采集
 *
 */
class CollectPhotoForTeacherActivity : BaseActivity(), MediaResTool.OnGetMediaResListener {

    /**
     * Created in iniData, so showSelectDialog and onActivityResult rely on onCreate having already
     * run iniData.
     */
    lateinit var mediaResTool: MediaResTool
    /**
     * Classes offered by the class picker; entry 0 becomes the default selection.
     */
    private var headClassList: ArrayList<ClassBean> = ArrayList()
    /**
     * Stays null when the teacher has no classes; queryData would then send an empty classCode.
     */
    var currentClassBean: ClassBean? = null
    private var adapter: DataBindingAdapter<UserBean>? = null;
    /**
     * Set on long press and read only when an upload succeeds, so it decides which student
     * receives the uploaded URL.
     */
    var currentStudent: UserBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_photo_collect);
        initView()
        // Views and listeners are wired before any data request is started.
        iniData()
    }

    private fun iniData() {
        // Starts from the teacher's class list, then appends duties where the teacher is class
        // leader.
        headClassList = getUser_Bean().teacherInfoList
        val teacherDutyList = getUser_Bean().teacherInfoVo.teacherDutyList
        // Only duties whose userDuty equals the CLASS_LEADER key are appended; for example, two
        // listed classes plus one class-leader duty give three picker entries.
        headClassList.addAll(teacherDutyList.filter {
            //班主任,
            it.userDuty == UserBean.Duty.CLASS_LEADER.getKey();
        })
        if (headClassList.isNotEmpty()) {
            // The selector arrow is hidden when there is nothing to switch to: exactly one class
            // here, or none in the else branch.
            if (headClassList.size == 1)
                iv_select_class.visibility = View.GONE
            currentClassBean = headClassList[0]
            tv_class_name.text = currentClassBean!!.gradeName + currentClassBean!!.className
            queryData()
        } else {
            iv_select_class.visibility = View.GONE
        }
        // X value 3 and Y value 4 are set on the tool before any photo can be picked.
        mediaResTool = MediaResTool.newInstance()
        mediaResTool.setAspectX(3)
        mediaResTool.setAspectY(4)
        mediaResTool.setOnGetMediaResListener(this)
    }

    private fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        swipeRefreshLayout.setColorSchemeColors(*DataTransUtils.getSchemeColors())
        swipeRefreshLayout.setOnRefreshListener {
            queryData()
        }
        iv_back.setOnClickListener { finish() }
        action_bar_title.text = "学生照片采集"
        iv_select_class.setOnClickListener {
            // The dialog gets a copy of the list, and the picked item is cast back to ClassBean.
            // Choosing a class updates the title, shows the refresh spinner and reloads.
            val bottomSelectStudentDialog = BottomListSelectDialog(this@CollectPhotoForTeacherActivity, ArrayList(headClassList)) {
                currentClassBean = it as ClassBean
                tv_class_name.text = "${currentClassBean?.gradeName}${currentClassBean?.className}"
                swipeRefreshLayout.isRefreshing = true;
                queryData()
            }
            bottomSelectStudentDialog.setCancelButtonShow(true)
            bottomSelectStudentDialog.show()
        }
    }

    //获取班级学生列表
    private fun queryData() {
        //异步请求学生列表
        val params = JsonObject()
        // Only one page of up to 100 students is requested, and no further pages are loaded.
        params.addProperty("pageNum", 1)
        params.addProperty("pageSize", 100)
        params.addProperty("classCode", currentClassBean?.classCode ?: "")
        // The JSON is passed through PopParamsUtils before serialization and sent as an
        // application/json body.
        val paramString = PopParamsUtils.addPOPParams(params).toString()
        getYLFRetrofit().getStudentInfoList(RequestBody.create(MediaType.parse("application/json"), paramString))
            .enqueue(object : BaseCallback<BaseResponseNew<BaseListBeanNew<UserBean>>>() {
                override fun onSuccess(t: BaseResponseNew<BaseListBeanNew<UserBean>>) {
                    swipeRefreshLayout.isRefreshing = false;
                    rel_no_data.visibility = View.GONE
                    showData(t.data.records)
                }

                override fun onFailed(code: Int, message: String) {
                    swipeRefreshLayout.isRefreshing = false;
                    // On failure, the count is reset to "0名", the current list is cleared in place
                    // and the empty placeholder is shown.
                    tv_student_num.text = "0名"
                    adapter?.dataList?.clear()
                    adapter?.notifyDataSetChanged()
                    rel_no_data.visibility = View.VISIBLE
                }
            })
    }

    private fun showData(records: ArrayList<UserBean>) {
        tv_student_num.text = records.size.toString() + "名";
        // The adapter is built on the first successful load and gets the long-press listener once.
        // Later loads only swap dataList and notify.
        if (adapter == null) {
            adapter = DataBindingAdapter(this, R.layout.item_photo_collect_for_teacher)
            adapter!!.setOnItemLongClickListener(object : DataBindingAdapter.OnItemLongClickListener<UserBean> {
                override fun onItemLongClick(itemView: View?, position: Int, itemBean: UserBean): Boolean {
                    changeStudentFace(itemBean)
                    // Returning true consumes the long press.
                    return true;
                }
            })
            adapter!!.dataList = records
            recyclerView.adapter = adapter
        } else {
            adapter!!.dataList = records
            adapter!!.notifyDataSetChanged()
        }
    }

    private fun changeStudentFace(itemBean: UserBean) {
        currentStudent = itemBean;
        // Only the positive button moves on to the photo-source picker; any button dismisses the
        // dialog.
        val ensureDialog = EnsureDialog(this@CollectPhotoForTeacherActivity, "提示", "", DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {//确认，上传照片
                    showSelectDialog()
                }
            }
            dialog?.dismiss()
        })
        // An empty faceUrl gives "upload" wording; otherwise the prompt asks to update the
        // existing photo.
        if (itemBean.faceUrl.isEmpty()) {
            ensureDialog.contentView.text = "上传学生" + itemBean.userName + "的照片?"
        } else {
            ensureDialog.contentView.text = "更新学生" + itemBean.userName + "的照片?"
        }
        ensureDialog.show();
    }


    private fun showSelectDialog() {
        val photoSelectDialog = BottomListSelectDialog(
            this@CollectPhotoForTeacherActivity, arrayListOf(
                ItemBean("相机拍照", "photo"),
                ItemBean("相册选择", "image")
            )
        ) { itemBeanInt ->
            if (itemBeanInt.code == "photo") {
                // The camera option passes request code 20002, and the album option passes 20001,
                // both with 1 and true. The result returns through onActivityResult to
                // mediaResTool and then to onGetRes.
                mediaResTool.getMediaRes(this@CollectPhotoForTeacherActivity, 20002, 1, true)
            } else if (itemBeanInt.code == "image") {
                mediaResTool.getMediaRes(this@CollectPhotoForTeacherActivity, 20001, 1, true)
            }
        }
        photoSelectDialog.setTitle("照片选择方式")
        photoSelectDialog.setCancelButtonShow(true)
        photoSelectDialog.show()
    }

    override fun onGetRes(type: String, files: ArrayList<String>?) {
        // A new UploadTool is created for each result, and its listener drives the loading text.
        val uploadTool = UploadTool()
        uploadTool.setOnUploadListener(object : UploadTool.OnUploadListener {
            override fun onUploadStart(mediaResBean: MediaResBean?, totalNum: Int, successNum: Int, errorNum: Int) {
                showLoading("上传中")
            }

            override fun onUpload(mediaResBean: MediaResBean?, successful: Boolean, totalNum: Int, successNum: Int, errorNum: Int) {
                // On success, the loading stays visible until updateUserPhoto's server call
                // finishes; on failure, it is closed here with a toast.
                if (successful) {
                    updateUserPhoto(mediaResBean!!.url)
                } else {
                    dismissLoading()
                    ToastUtils.show("上传失败")
                }
            }

            override fun onUploading(mediaResBean: MediaResBean, total: Long, current: Long, totalNum: Int, successNum: Int, errorNum: Int) {
                // For example, current 512 of total 2048 gives 0.25 × 100 = 25, shown as "上传中25%".
                showLoading("上传中" + (100 * (current / total.toFloat())).toInt() + "%");
            }
        })
        // Only the first returned file is uploaded, tagged as "image".
        uploadTool.startUpload(arrayListOf(MediaResBean("image", files!![0])));

    }

    private fun updateUserPhoto(path: String) {
        // Sends the student's userId with the uploaded URL. The local bean's faceUrl and faceTime
        // are changed only after the server reports success.
        currentStudent?.let {
            getRetrofit().updateStudentFaceUrl(it.userId, path).enqueue(object : BaseCallback<BaseResponseNew<*>>() {
                override fun onSuccess(t: BaseResponseNew<*>) {
                    it.faceUrl = path;
                    it.faceTime = DateUtils.trans(Date().time);
                    ToastUtils.show("照片上传成功!")
                    dismissLoading()

                }

                // A failed update only closes the loading; no toast is shown and the local data is
                // left unchanged.
                override fun onFailed(code: Int, message: String) {
                    dismissLoading()
                }

            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding here is how camera and album results reach mediaResTool and, from it,
        // onGetRes.
        mediaResTool.onActivityResult(this, requestCode, resultCode, data)
    }
}
