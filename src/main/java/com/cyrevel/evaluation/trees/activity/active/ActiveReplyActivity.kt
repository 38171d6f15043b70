/*
 * Lets the user write a reply to a community post, with text and optional audio, image and video
 * attachments. onCreate reads the post and class beans from the intent, wires the buttons, then
 * creates the attachment helper. The publish button leads to upload(), which either calls send()
 * directly or has the helper upload files, whose completion callback then calls send(). send()
 * posts the class fields, text, a derived file type and the attachment JSON, and finishes with
 * RESULT_OK on success.
 */
package com.cyrevel.evaluation.trees.activity.active

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lornevik.tool.AttachTool
import com.lornevik.tool.OnUploadListener
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.bean.ActiveBean
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.dialog.EnsureDialog
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.evaluation.trees.manager.MediaResBean

import java.util.ArrayList

import kotlin.math.max

class ActiveReplyActivity : BaseActivity(), OnUploadListener {
    private var activeBean: ActiveBean? = null
    private var classBean: ClassBean? = null
    var attachTool: AttachTool? = null

    /**
     * initView runs before initData, so the click handlers read attachTool through safe calls when
     * clicked rather than holding the instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_active_reply)
        getExtra()
        initView()
        initData()
    }


    private fun getExtra() {
        activeBean = intent.getParcelableExtra("data")
        classBean = intent.getParcelableExtra("class_bean")
    }

    private fun initData() {
        attachTool = AttachTool(this)
        // Splits the screen width, less 16 dp, into three columns; at 1080 px and density 3 this
        // gives (1080 - 48) / 3 = 344 px.
        attachTool?.itemWidth = ((resources.displayMetrics.widthPixels - 16 * resources.displayMetrics.density) / 3).toInt()
        attachTool?.onUploadListener = this
        attachTool?.initView(findViewById<RecyclerView>(R.id.recyclerViewAttach))
        attachTool?.showDelete = true
        attachTool?.initAdd()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            // Exits at once only when the text is empty and the attachment list exists and is
            // empty; a null list makes the comparison false, so the confirmation dialog is shown.
            if (findViewById<EditText>(R.id.et_content).text.toString().isEmpty() && attachTool?.attachList?.size == 0) {
                finish()
                return@setOnClickListener
            }
            // Only the positive button finishes the screen; any other button just dismisses the
            // dialog.
            EnsureDialog(this, "提示", "是否要退出?") { dialog, which ->
                dialog.dismiss()
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    finish()
                }
            }.show()
        }
        findViewById<TextView>(R.id.tv_menu).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_menu).text = "发布"
        findViewById<TextView>(R.id.action_bar_title).text = "发帖"
        findViewById<TextView>(R.id.tv_menu).setOnClickListener {
            // activeBean is null when the intent carried no "data" extra.
            if (activeBean == null) {
                ToastUtils.show("数据异常,无法发帖")
                return@setOnClickListener
            }
            upload()
        }
        findViewById<ImageView>(R.id.iv_audio).setOnClickListener {
            attachTool?.addAudio()
        }
        findViewById<ImageView>(R.id.iv_image).setOnClickListener {
            attachTool?.addImage()
        }
        findViewById<ImageView>(R.id.iv_video).setOnClickListener {
            attachTool?.addVideo()
        }
    }

    private fun upload() {
        // Only send directly when an attachment list exists and is empty; otherwise upload first
        if (attachTool?.attachList != null && attachTool?.attachList?.size == 0) {
            send()
            return
        }
        // With no attachment helper nothing happens; otherwise send() runs later from
        // onUploadComplete.
        attachTool?.upload()
    }

    private fun send() {
        val attachJson = attachTool?.getAttachJson()
        // Only a zero length is rejected, so text made only of spaces is still sent.
        val length = findViewById<EditText>(R.id.et_content).text.toString().length
        if (length == 0) {
            ToastUtils.show("请输入内容")
            return
        }
        // Starts at 2 for no attachments, and the highest kind wins: video 5, audio 4, anything
        // else 3; an image plus an audio clip gives max(2, 3, 4) = 4.
        var fileType = 2
        attachTool?.attachList?.forEach {
            fileType = max(
                    fileType, when (it.type) {
                "video" -> 5
                "audio" -> 4
                else -> 3
            }
            )
        }
        activeBean?.apply {
            // A missing class or grade 0 sends an empty string; grade 3 sends "3".
            val grade = if ((this@ActiveReplyActivity.classBean?.grade ?: 0) == 0) "" else this@ActiveReplyActivity.classBean?.grade.toString()
            // communityCode is read from the post bean, the apply receiver.
            retrofit.saveCommunityReplyInfo(
                    communityCode,
                    grade,
                    this@ActiveReplyActivity.classBean?.gradeName ?: "",
                    this@ActiveReplyActivity.classBean?.classCode ?: "",
                    this@ActiveReplyActivity.classBean?.className ?: "",
                    findViewById<EditText>(R.id.et_content).text.toString(),
                    fileType.toString(),
                    attachJson
            ).enqueue(object : BaseCallback<BaseResponseNew<*>>() {
                override fun onSuccess(t: BaseResponseNew<*>) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onFailed(code: Int, message: String) {

                }
            })
        }
    }

    /**
     * dataList is not used; send() reads the attachment JSON from the helper instead.
     */
    override fun onUploadComplete(dataList: ArrayList<MediaResBean>?) {
        send()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result so the helper can handle the requests it started for adding media.
        attachTool?.onActivityResult(requestCode, resultCode, data)
    }
}
