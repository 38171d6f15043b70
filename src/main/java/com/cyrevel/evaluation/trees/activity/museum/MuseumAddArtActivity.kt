/*
 * Lets a user write a new entry or edit an existing one, with text plus audio, image and video
 * attachments, and posts it to the server. AttachTool manages the attachment grid and uploads the
 * files, and this activity is its upload listener. When an article extra is present, the text and
 * attachments are filled in from the article's JSON content. Publishing uploads any attachments
 * first; the completion callback then calls send(), which posts the text and the url/type pairs
 * together with activity and student fields.
 */
package com.cyrevel.evaluation.trees.activity.museum

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lornevik.tool.AttachTool
import com.lornevik.tool.OnUploadListener
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumActModel
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumArticleModel
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.evaluation.trees.manager.MediaResBean
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class MuseumAddArtActivity : BaseActivity(), OnUploadListener {
    var attachTool: AttachTool? = null
    private var actModel: MuseumActModel? = null
    private var articleModel: MuseumArticleModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_museum_add_art)
        // initData must run before initView, because the edit branch of initView calls
        // attachTool!!.addDataList.
        initData()
        initView()
    }

    private fun initData() {
        attachTool = AttachTool(this)
        // The screen width minus 16 dp is split into three columns; for example, 1080 px at
        // density 3 gives (1080 - 48) / 3 = 344 px per item.
        attachTool!!.itemWidth = (
            ((resources.displayMetrics.widthPixels - resources.displayMetrics.density * 16) / 3).toInt()
        )
        // Registering this activity means onUploadComplete fires after attachTool.upload() and
        // continues into send().
        attachTool!!.onUploadListener = this
        attachTool!!.initView(
            findViewById<RecyclerView>(R.id.recyclerViewAttach)
        )
        attachTool!!.showDelete = true
        attachTool!!.initAdd()
    }

    private fun initView() {
        // Both extras are optional; a null actModel makes send() post null activeCode and subject
        // values.
        actModel = intent.getParcelableExtra("MuseumActModel")
        articleModel = intent.getParcelableExtra("MuseumArticleModel")

        findViewById<TextView>(R.id.action_bar_title).text = "发布游记"
        if (articleModel != null) findViewById<TextView>(R.id.action_bar_title).text = "编辑游记"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_menu).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_menu).text = "发布"
        //发布
        findViewById<TextView>(R.id.tv_menu).setOnClickListener { upload() }
        //语音
        findViewById<ImageView>(R.id.iv_audio).setOnClickListener {
            attachTool?.addAudio()
        }
        //图片
        findViewById<ImageView>(R.id.iv_image).setOnClickListener {
            attachTool?.addImage()
        }
        //视频
        findViewById<ImageView>(R.id.iv_video).setOnClickListener {
            attachTool?.addVideo()
        }

        if (articleModel != null) {
            // Content must be a JSON object holding a string "text" and a "url" array of objects
            // with "type" and "url", which is the shape send() writes; a missing key or non-string
            // text throws here.
            val contentJson = JSONObject(articleModel!!.content)

            findViewById<EditText>(R.id.et_content).setText(
                contentJson.get("text") as String
            )
            val urls = contentJson.getJSONArray("url")

            val mediaList = ArrayList<MediaResBean>()

            for (i in 0 until urls.length()){
                var attachJson = urls.getJSONObject(i)
                val bean = MediaResBean()
                bean.setType(attachJson.getString("type"))
                bean.setUrl(attachJson.getString("url"))
                mediaList.add(bean)
            }
            attachTool!!.addDataList(mediaList)
        }
    }

    /**
     * 上传
     */
    private fun upload() {
        // An empty attachment list skips the upload and posts at once; a null list still goes
        // through attachTool.upload().
        if (attachTool?.attachList != null && attachTool?.attachList?.size == 0) {
            send()
            return
        }
        // send() runs later, when AttachTool reports completion through onUploadComplete.
        attachTool?.upload()
    }

    private fun send() {
        val attachArray = JsonArray()
        // The bean urls are read after the upload step, so each entry carries the url the upload
        // produced.
        val attachList = attachTool?.attachList
        if (attachList != null) {
            for (bean in attachList) {
                val attachItem = JsonObject()
                attachItem.addProperty("url", bean.url)
                attachItem.addProperty("type", bean.type)
                attachArray.add(attachItem)
            }
        }

        // Text is required; empty text shows a toast and nothing is posted.
        if (findViewById<EditText>(R.id.et_content).text.toString().isEmpty()) {

            ToastUtils.show("请输入游记内容")
            return
        }

        val contentBody = JsonObject()
        contentBody.addProperty("text", findViewById<EditText>(R.id.et_content).text.toString())
        contentBody.add("url", attachArray)


        val params = JsonObject()
        params.addProperty("activeCode", actModel?.activeCode)
        params.addProperty("subject", actModel?.activeName)
        params.addProperty("grade", user_Bean.studentInfo.grade)
        params.addProperty("gradeName", user_Bean.studentInfo.gradeName)
        params.addProperty("className", user_Bean.studentInfo.className)
        params.addProperty("classCode", user_Bean.studentInfo.classCode)
        // The content travels as a JSON string nested inside the request, matching what initView
        // parses when editing.
        params.addProperty("content", contentBody.toString())

        // Including the existing id makes the request an update; without it a new entry is saved.
        if (articleModel != null) {
            params.addProperty("id", articleModel!!.id)
        }

        val json = PopParamsUtils.addPOPParams(params).toString()
        getYLFRetrofit()
                .saveOrUpdateUserActiveArticle(
                        RequestBody.create(MediaType.parse("application/json"), json)
                )
                .enqueue(
                        object : BaseCallback<BaseResponseNew<*>>() {
                            // On failure the screen stays open and the input is kept.
                            override fun onFailed(code: Int, message: String) {
                            }

                            override fun onSuccess(t: BaseResponseNew<*>) {
                                // Result code 99 tells the caller the entry was saved.
                                setResult(99)
                                finish()
                            }
                        }
                )
    }

    override fun onUploadComplete(dataList: ArrayList<MediaResBean>?) {
        // send() reads the attachments from attachTool.attachList rather than from this argument.
        send()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards picker results so AttachTool can add the chosen media to its list.
        attachTool?.onActivityResult(requestCode, resultCode, data)
    }
}
