/*
 * Lets a student view, pick and register a face photo. initView shows the photo URL stored in
 * user_Bean. Tapping the upload button opens a camera-or-gallery dialog. Results come back through
 * onActivityResult to MediaResTool and then to onGetRes. onGetRes uploads the file with UploadTool
 * and passes the returned URL to updateUserPhoto, which saves it on the server and then in
 * user_Bean. When that last call fails, tv_err_info is shown, and that visibility switches the
 * button from choosing a new photo to retrying with faceUrl.
 */
package com.cyrevel.evaluation.trees.activity.mine

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lornevik.imageselect.ImageSelector
import com.lornevik.imageselect.options.ShowImgOptions
import com.lornevik.utils.DateUtils
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.bean.ItemBean
import com.cyrevel.evaluation.trees.bean.ItemBeanInt
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.evaluation.trees.manager.MediaResBean
import com.cyrevel.evaluation.trees.manager.MediaResTool
import com.cyrevel.evaluation.trees.manager.UploadTool
import com.cyrevel.evaluation.trees.utils.DataTransUtils
import com.cyrevel.evaluation.trees.utils.ShareUtils
import java.util.Date

class CollectPhotoForStudentActivity : BaseActivity(), MediaResTool.OnGetMediaResListener {
    lateinit var mediaResTool: MediaResTool
    /**
     * Holds the URL returned by the last successful file upload, so a retry can re-register it
     * without uploading again; stays empty until an upload succeeds.
     */
    var faceUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_photo)
        initView()
        iniData()
    }

    private fun iniData() {
        mediaResTool = MediaResTool.newInstance()
        // The tool gets X 3 and Y 4, a 3:4 ratio; it is set up after initView, but it is only used
        // from click handlers, so it is ready before any use.
        mediaResTool.setAspectX(3)
        mediaResTool.setAspectY(4)
        mediaResTool.setOnGetMediaResListener(this)
    }

    private fun initView() {
        var actionBarTitle = findViewById<TextView>(R.id.action_bar_title)
        actionBarTitle.setText("我的照片采集")
        findViewById<TextView>(R.id.tv_upload_photo).setOnClickListener {
            // tv_err_info is made visible only by updateUserPhoto failing, so a tap then retries
            // the server call with the already uploaded faceUrl instead of reopening the picker.
            if (findViewById<TextView>(R.id.tv_err_info).getVisibility() == View.VISIBLE) {
                showLoading()
                updateUserPhoto(faceUrl)
            } else {
                showSelectDialog()
            }
        }
        // While in retry mode, a long press still offers a new photo; otherwise it returns false
        // and leaves the event unconsumed.
        findViewById<TextView>(R.id.tv_upload_photo)
            .setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    if (findViewById<TextView>(R.id.tv_err_info).getVisibility() == View.VISIBLE) {
                        showSelectDialog()
                        return true
                    }
                    return false
                }
            })
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The stored URL is also saved as the view's tag, because the photo click handler previews
        // whatever URL or path the tag holds.
        if (!TextUtils.isEmpty(user_Bean.studentInfo.faceUrl)) {
            Glide.with(this).load(user_Bean.studentInfo.faceUrl)
                .into(findViewById<ImageView>(R.id.iv_photo))
            findViewById<ImageView>(R.id.iv_photo)
                .setTag(R.id.iv_photo, user_Bean.studentInfo.faceUrl)
            findViewById<TextView>(R.id.tv_time)
                .setText("最近更新时间:" + user_Bean.studentInfo.faceTime)
        } else {
            findViewById<TextView>(R.id.tv_time).setText("")
        }
        findViewById<ImageView>(R.id.iv_photo)
            .setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    if (findViewById<TextView>(R.id.tv_err_info).getVisibility() == View.VISIBLE) {
                        showSelectDialog()
                        return true
                    }
                    return false
                }
            })
        findViewById<ImageView>(R.id.iv_photo).setOnClickListener {
            // The tag is set here from the stored URL or in onGetRes from a local path; with no
            // tag, tapping the photo does nothing.
            if (findViewById<ImageView>(R.id.iv_photo).getTag(R.id.iv_photo) != null) {
                var url =
                    findViewById<ImageView>(R.id.iv_photo).getTag(R.id.iv_photo) as String
                var options = ShowImgOptions()
                // Saving is offered only for http URLs, so a freshly picked local path can be
                // previewed but not saved.
                options.setTransitionAnimRes(DataTransUtils.getTransitionAnimRes())
                    .addImg(url).setCanSaveImg(url.startsWith("http"))
                    .setHasTranslateAnim(false).setClickToDismiss(true)
                ImageSelector.with(this).options(options).execute()
            }
        }
    }

    private fun showSelectDialog() {
        var dialog = BottomListSelectDialog(
            this, arrayListOf<ItemBeanInt>(
                ItemBean("相机拍照", "photo"),
                ItemBean("相册选择", "image")
            )
        ) {
            // The chosen item's code picks the request: "photo" uses 20002 and "image" uses 20001;
            // any other code does nothing.
            if (it.code.equals("photo")) {
                mediaResTool.getMediaRes(this@CollectPhotoForStudentActivity, 20002, 1, true)
            } else if (it.code.equals("image")) {
                mediaResTool.getMediaRes(this@CollectPhotoForStudentActivity, 20001, 1, true)
            }
        }
        dialog.setTitle("照片选择方式")
        dialog.setCancelButtonShow(true)
        dialog.show()
    }

    /**
     * Only the first returned path is used; it is shown and tagged at once, before the upload
     * finishes, and the error state is cleared.
     */
    override fun onGetRes(type: String, paths: java.util.ArrayList<String>?) {
        findViewById<TextView>(R.id.tv_err_info).visibility = View.GONE
        var url = paths?.get(0)
        Glide.with(this).load(url).into(findViewById<ImageView>(R.id.iv_photo))
        findViewById<ImageView>(R.id.iv_photo).setTag(R.id.iv_photo, url)
        var uploadTool = UploadTool()
        uploadTool.setOnUploadListener(object : UploadTool.OnUploadListener {
            override fun onUploadStart(
                mediaResBean: MediaResBean?,
                totalNum: Int,
                successNum: Int,
                errorNum: Int
            ) {
                showLoading("上传中")
            }

            override fun onUpload(
                mediaResBean: MediaResBean?,
                success: Boolean,
                totalNum: Int,
                successNum: Int,
                errorNum: Int
            ) {
                // A successful upload leads into a second step, the server update, and the loading
                // indicator stays up until updateUserPhoto ends; faceUrl is stored first so that a
                // failed server call can be retried.
                if (success) {
                    faceUrl = mediaResBean!!.url
                    updateUserPhoto(mediaResBean.url)
                } else {
                    dismissLoading()
                    ToastUtils.show("上传失败")
                }
            }

            override fun onUploading(
                mediaResBean: MediaResBean,
                total: Long,
                current: Long,
                totalNum: Int,
                successNum: Int,
                errorNum: Int
            ) {
                // Progress is a whole percent, for example current 512 of total 2048 gives 0.25 ×
                // 100 = 25 and shows 上传中25%.
                showLoading("上传中" + ((current.toFloat() / total.toFloat()) * 100).toInt() + "%")
            }
        })
        uploadTool.startUpload(arrayListOf(MediaResBean("image", paths!!.get(0))))
    }

    /**
     * On success it writes the URL and a formatted current time into user_Bean, shows the time,
     * and saves the bean through ShareUtils; on failure it only shows tv_err_info and hides the
     * loading indicator.
     */
    private fun updateUserPhoto(url: String) {
        retrofit.updateStudentFaceUrl(user_Bean.userId, url)
            .enqueue(object : BaseCallback<BaseResponseNew<*>>() {
                override fun onSuccess(t: BaseResponseNew<*>) {
                    user_Bean.getStudentInfo().faceUrl = url
                    user_Bean.getStudentInfo().faceTime = DateUtils.trans(Date().time)
                    findViewById<TextView>(R.id.tv_time)
                        .setText("最近更新时间:" + user_Bean.studentInfo.faceTime)
                    ShareUtils.saveUserBean(user_Bean)
                    ToastUtils.show("照片上传成功!")
                    findViewById<TextView>(R.id.tv_err_info).visibility = View.GONE
                    dismissLoading()
                }

                override fun onFailed(code: Int, message: String) {
                    findViewById<TextView>(R.id.tv_err_info).visibility = View.VISIBLE
                    dismissLoading()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding every result lets MediaResTool finish the camera or gallery request and call
        // onGetRes.
        mediaResTool.onActivityResult(this@CollectPhotoForStudentActivity, requestCode, resultCode, data)
    }
}
