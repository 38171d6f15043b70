/*
 * Manages a three-column grid of attachments backed by attachList, and initView must run first
 * because it creates the list and adapter that the add, upload and JSON methods use. initAdd sets
 * up a MediaResTool. Its picker results, which arrive through onActivityResult, become
 * MediaResBean items that addDataList appends. addAudio, addImage, addVideo and addDoc each open a
 * picker limited to maxNum minus the current count. Tapping an item deletes it after confirmation,
 * retries the upload, or opens it by media type, downloading a remote file into the cache first if
 * needed. upload sends attachList through UploadTool behind a loading dialog and reports full
 * success to onUploadListener.
 */
package com.lornevik.tool

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornevik.utils.FileUtils
import com.lornevik.utils.OfficeUtils
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.application.MyApp
import com.cyrevel.evaluation.trees.bean.ItemBean
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog
import com.cyrevel.evaluation.trees.dialog.EnsureDialog
import com.cyrevel.evaluation.trees.dialog.LoadingDialog
import com.cyrevel.evaluation.trees.dialog.RecordDialog
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener
import com.cyrevel.evaluation.trees.manager.MediaResBean
import com.cyrevel.evaluation.trees.manager.MediaResTool
import com.cyrevel.evaluation.trees.manager.UploadTool
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import me.goldze.mvvmhabit.http.DownLoadManager
import me.goldze.mvvmhabit.http.download.ProgressCallBack
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class AttachTool {
    /**
     * When true, tapping an image passes it to onItemClickListener instead of opening the image
     * viewer.
     */
    var isEditImage = false
    private var mediaResTool: MediaResTool? = null
    /**
     * Upper bound on attachments; each add method passes maxNum minus the current count as the
     * pick limit, so with 9 allowed and 7 present, at most 2 more can be chosen.
     */
    var maxNum = 9
    var attachList: ArrayList<MediaResBean>? = null
    /**
     * Cell width in pixels passed to the adapter; if left at 0, initView sets it to a third of the
     * RecyclerView's measured width, which is 0 if the view has not been measured yet.
     */
    var itemWidth = 0
    var recyclerView: RecyclerView? = null
    private var adapter: AttachAdapter? = null
    /**
     * Set on every bean passed to addDataList through setShowDelete.
     */
    var showDelete = false
    /**
     * Each constructor sets only one of activity and fragment, and several paths use activity!!,
     * so those paths need the Activity constructor.
     */
    var activity: Activity? = null
    var fragment: Fragment? = null
    var onItemClickListener: OnItemClickListener? = null
    var onAddAudioListener: OnAddAudioListener? = null
    var onUploadListener: OnUploadListener? = null

    constructor(activity: Activity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    /**
     * Prefers the activity; for a fragment it returns the fragment's context, which is null while
     * the fragment is not attached.
     */
    fun getContext(): Context? {
        if (activity != null)
            return activity
        else if (fragment != null)
            return fragment?.context
        return null
    }

    /**
     * Replaces attachList with a new empty list, so calling this again drops the existing items;
     * if no context is available, nothing is set up.
     */
    fun initView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        getContext()?.let { context ->
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            if (itemWidth == 0)
                itemWidth = recyclerView.measuredWidth / 3
            // Corner radius of 3dp converted to pixels; for example, 3 times a density of 2.0
            // gives 6, which is truncated to Int below.
            val radiusPx = 3 * context.resources.displayMetrics.density
            attachList = ArrayList()
            adapter = AttachAdapter(context, itemWidth, radiusPx.toInt(), attachList)
            // Click handlers are keyed by child view id, one for the delete icon and one for the
            // item's click frame.
            adapter?.setPartOnClickListeners(hashMapOf(
                    Pair(R.id.iv_delete, object : DataBindingAdapter.OnClickListener<MediaResBean> {
                        override fun onClick(view: View, position: Int, itemBean: MediaResBean) {
                            EnsureDialog(context, "提示", "是否删除?", { dialog, which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Removes from the same list instance the adapter was built
                                    // with, so a removal notification is enough to update the
                                    // grid.
                                    attachList?.removeAt(position)
                                    adapter?.notifyItemRemoved(position)
                                }
                                dialog?.dismiss()
                            }).show()
                        }
                    }),
                    Pair(R.id.frame_layout_click, object : DataBindingAdapter.OnClickListener<MediaResBean> {
                        override fun onClick(view: View, position: Int, itemBean: MediaResBean) {
                            // state 3: upload failed, tap to retry
                            if (itemBean.state == 3) {
                                // The retry passes the whole attachList to UploadTool, and upload
                                // returns immediately if an upload is already running.
                                upload()
                            } else {
                                getContext()?.let {
                                    // The type is tested against both URL and local path, in the
                                    // order video, audio, image; any other item is opened as an
                                    // office file.
                                    if (FileUtils.isVideo(itemBean.getUrl()) || FileUtils.isVideo(itemBean.getLocalPath())) {
                                        MediaResTool.openVideo(activity!!, itemBean.getPath())
                                    } else if (FileUtils.isAudio(itemBean.getUrl()) || FileUtils.isAudio(itemBean.getLocalPath())) {
                                        MediaResTool.playAudio(activity!!, itemBean.getPath())
                                    } else if (FileUtils.isImage(itemBean.getUrl()) || FileUtils.isImage(itemBean.getLocalPath())) {
                                        if (isEditImage) {
                                            // This needs onItemClickListener to be set whenever
                                            // isEditImage is true.
                                            onItemClickListener!!.onRecyclerItemClick(adapter, itemBean.getPath(), 20001)
                                        } else {
                                            MediaResTool.showImage(activity as AppCompatActivity, attachList, itemBean.getPath())
                                        }
                                    } else if (!TextUtils.isEmpty(itemBean.getLocalPath())) {
                                        OfficeUtils.openOfficeFile(activity, itemBean.getLocalPath())
                                    } else if (!TextUtils.isEmpty(itemBean.getUrl())) {
                                        // The cache directory plus the URL's file name is the same
                                        // directory and name the download below writes to, so a
                                        // later tap finds the cached file and skips the download.
                                        val filePath = "${MyApp.myApp.sDFileManager?.getLoaclCachePath()}${File.separator}${FileUtils.getUrlContrainFileName(itemBean.getUrl())}"
                                        val fileName = FileUtils.getUrlContrainFileName(itemBean.getUrl())
                                        if (FileUtils.fileExists(filePath)) {
                                            OfficeUtils.openOfficeFile(activity, filePath)
                                        } else {
                                            DownLoadManager.getInstance()
                                                    .load(itemBean.getUrl(), object : ProgressCallBack<ResponseBody?>("${MyApp.myApp.sDFileManager?.getLoaclCachePath()}", fileName) {
                                                        override fun onStart() {}
                                                        override fun onCompleted() {}
                                                        override fun onError(e: Throwable) {
                                                            ToastUtils.show("下载失败: " + e.message)
                                                        }

                                                        // Opens from filePath, which is where the callback
                                                        // was told to save the file.
                                                        override fun onSuccess(responseBody: ResponseBody?) {
                                                            OfficeUtils.openOfficeFile(this@AttachTool.activity, filePath)
                                                        }

                                                        override fun progress(progress: Long, total: Long) {
                                                            // Shows the raw progress value as a toast on every
                                                            // progress callback.
                                                            ToastUtils.show("" + progress)
                                                        }
                                                    })
                                        }
                                    }
                                }

                            }

                        }

                    })))
            recyclerView.adapter = adapter
        }


    }

    fun initAdd() {
        mediaResTool = MediaResTool.newInstance()
        mediaResTool?.setOnGetMediaResListener { type: String, dataList ->
            val tmp = ArrayList<MediaResBean>()
            // dataList is cast to a list of path strings, and each path becomes a bean of the
            // reported type.
            for (localPath in dataList as ArrayList<String>) {
                val attachBean = MediaResBean(type, localPath)
                tmp.add(attachBean)
            }
            addDataList(tmp)
        }
    }

    /**
     * Appends to attachList and refreshes through the RecyclerView's adapter; if initView has not
     * run, the list is untouched, and maxNum is not checked here.
     */
    fun addDataList(arrayList: ArrayList<MediaResBean>) {
        for (attachBean in arrayList) {
            attachBean.setShowDelete(showDelete)
        }
        attachList?.addAll(arrayList)
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    fun cleanDataList() {
        attachList?.clear()
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    /**
     * Guards against overlapping uploads and is cleared only once every file has reported success
     * or failure.
     */
    private var isUploading = false
    var loadingDialog: LoadingDialog? = null
    fun upload() {
        if (isUploading) return
        loadingDialog = LoadingDialog(getContext(), "").apply {
            show()
        }
        isUploading = true
        val uploadTool = UploadTool()
        uploadTool.setMaxNum(3)
        uploadTool.setOnUploadListener(object : UploadTool.OnUploadListener {
            override fun onUploadStart(mediaResBean: MediaResBean?, totalNum: Int, successNum: Int, errorNum: Int) {}

            override fun onUpload(mediaResBean: MediaResBean?, success: Boolean, totalNum: Int, successNum: Int, errorNum: Int) {
                // Refreshes only the row of the bean that just finished, found by its index in the
                // adapter's data.
                val arrayList = if (adapter == null) null else adapter!!.getDataList()
                if (arrayList != null) {
                    val position = arrayList.indexOf(mediaResBean)
                    if (adapter != null) {
                        adapter!!.notifyItemChanged(position)
                    }
                }
                // The upload is complete when successes plus failures equal the total; for
                // example, 3 files with 2 successes and 1 failure end with the retry toast and no
                // onUploadComplete call.
                if (totalNum == successNum + errorNum) {
                    if (loadingDialog != null) {
                        loadingDialog!!.dismiss()
                    }
                    isUploading = false
                    if (errorNum != 0) {
                        ToastUtils.show("有文件上传失败,请点击重新上传!")
                    } else {
                        if (onUploadListener != null) {
                            onUploadListener!!.onUploadComplete(attachList)
                        }
                    }
                }
            }

            override fun onUploading(mediaResBean: MediaResBean?, total: Long, current: Long, totalNum: Int, successNum: Int, errorNum: Int) {
                // Shows finished/total and the current file's percentage; for example, 1 of 3 done
                // with 512 of 1024 bytes sent gives (1/3-50%).
                if (loadingDialog != null) loadingDialog!!.setContent("上传中(" + (successNum + errorNum) + "/" + totalNum + "-" + (current / total.toFloat() * 100).toInt() + "%)")
            }
        })
        uploadTool.startUpload(attachList)
    }

    /**
     * Serialises each attachment's url and type into a JSON array string, and returns an empty
     * string rather than [] when there are no attachments.
     */
    fun getAttachJson(): String {
        val jsonArray = JSONArray()
        if (attachList != null)
            for (bean in attachList!!) {
                val data = JSONObject()
                data.put("url", bean.getUrl())
                data.put("type", bean.getType())
                jsonArray.put(data)
            }
        if (jsonArray.length() > 0) {
            return jsonArray.toString()
        } else
            return ""
    }

    /**
     * Must be forwarded from the host's onActivityResult so picker results reach the listener set
     * in initAdd.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mediaResTool?.onActivityResult(requestCode, resultCode, data)
    }

    fun addAudio() {
        // Refuses when the list is full; for example, maxNum 9 with 9 items leaves 0 and shows a
        // toast. attachList must already exist from initView.
        if (maxNum - attachList!!.size <= 0) {
            ToastUtils.show("最多只能添加" + maxNum + "个附件!")
            return
        }
        RecordDialog(activity!!, false).apply {
            setOnRecordListener(object : RecordDialog.OnRecordListener {
                override fun onRecordAudio(dialog: RecordDialog, path: String) {
                    // A recorded clip is added directly as an audio bean, and then the audio
                    // listener is notified.
                    addDataList(arrayListOf<MediaResBean>(MediaResBean("audio", path)))
                    if (onAddAudioListener != null) {
                        onAddAudioListener!!.onAddAudioComplete()
                    }
                }

                override fun onGetRecordFromFileClick(dialog: RecordDialog) {
                    if (mediaResTool != null)
                        // Choosing a file instead goes through MediaResTool, whose result arrives
                        // later through onActivityResult and the listener set in initAdd.
                        mediaResTool?.getMediaRes(activity, MediaResTool.MEDIA_TYPE_GET_AUDIO, maxNum - attachList!!.size)
                }
            })
            show()
        }
    }

    fun addImage() {
        if (maxNum - attachList!!.size <= 0) {
            ToastUtils.show("最多只能添加" + maxNum + "个附件!")
            return
        }
        val context = getContext()
        if (context != null) {
            // The chosen item's code selects camera capture or gallery selection, and the
            // remaining capacity is computed when the choice is made.
            BottomListSelectDialog(context,
                    listOf(
                            ItemBean("相机拍照", "takePhoto"),
                            ItemBean("相册选择", "selectPhoto")
                    )) { itemBean ->
                mediaResTool?.getMediaRes(activity,
                        if (itemBean.code == "takePhoto") MediaResTool.MEDIA_TYPE_PHOTO else MediaResTool.MEDIA_TYPE_IMAGE,
                        maxNum - attachList!!.size)
            }.show()
        }
    }

    fun addVideo() {
        if (maxNum - attachList!!.size <= 0) {
            ToastUtils.show("最多只能添加" + maxNum + "个附件!")
            return
        }
        val context = getContext()
        if (context != null) {
            // Same pattern as addImage, choosing between recording a video and picking an existing
            // one.
            BottomListSelectDialog(context,
                    listOf(
                            ItemBean("拍摄视频", "recordVideo"),
                            ItemBean("选择视频", "selectVideo")
                    )) { itemBean ->
                mediaResTool?.getMediaRes(activity,
                        if (itemBean.code == "recordVideo") MediaResTool.MEDIA_TYPE_RECORD_VIDEO else MediaResTool.MEDIA_TYPE_GET_VIDEO,
                        maxNum - attachList!!.size)
            }.show()
        }
    }

    fun addDoc() {
        if (maxNum - attachList!!.size <= 0) {
            ToastUtils.show("最多只能添加" + maxNum + "个附件!")
            return
        }
        // Documents skip the chooser dialog and go straight to the file picker with the remaining
        // capacity.
        mediaResTool?.getMediaRes(activity, MediaResTool.MEDIA_TYPE_GET_File, maxNum - attachList!!.size)
    }


}
