/*
 * Lets the user pick indicators from a list handed over by the caller and deletes them on the
 * server. openActivity puts the type, class bean and list into the intent and starts the screen
 * for a result. onCreate reads these extras back, sets up a four-column grid and binds the list.
 * Tapping an item's icon toggles its check box and adds it to or removes it from selectEvaList,
 * which both the confirm button label and row binding read. Confirming posts the selected
 * evalCodes; on success the screen returns RESULT_OK, sends a refresh broadcast and finishes.
 */
package com.cyrevel.evaluation.trees.activity.eva

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lornevik.utils.ToastUtils
import com.lornevik.widget.baseview.CheckBoxImageView
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call

/***
 * 删除评价指标
 */
class EditEvaOptionDeleteActivity : BaseActivity(), View.OnClickListener,
    DataBindingAdapter.OnClickListener<DimensionInfoBean> {
    /**
     * Kept in a field so onDestroy can cancel the request if the screen closes before a reply
     * arrives.
     */
    private var deleteStandardEvalCall: Call<BaseResponseNew<*>>? = null

    /**
     * Items currently checked, in tap order; contains and remove match entries through the bean's
     * equals.
     */
    private lateinit var selectEvaList: ArrayList<DimensionInfoBean>
    private lateinit var classBean: ClassBean
    private lateinit var hasExistEvaList: ArrayList<DimensionInfoBean>

    /**
     * The value "good" selects the green score badge; any other value selects the other badge.
     */
    lateinit var evaType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_eva_option_delete)
        // getExtra must fill the lateinit fields before initView and initData use them, and
        // initData must create selectEvaList before showData binds rows that read it.
        getExtra()
        initView()
        initData()
    }

    private fun getExtra() {
        // The !! throws if the extra is missing.
        classBean = intent.getParcelableExtra<ClassBean>("class_bean")!!
        // The cast is unchecked; a missing extra makes this line throw.
        hasExistEvaList =
            intent.getSerializableExtra("data_list") as ArrayList<DimensionInfoBean>
        evaType = intent.getStringExtra("eva_type")!!
    }

    private fun initView() {
        findViewById<TextView>(R.id.action_bar_title).text = "删除指标"

        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setOnClickListener(this)

        findViewById<TextView>(R.id.btEnsure).setOnClickListener(this)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 4)
    }

    private fun initData() {
        selectEvaList = ArrayList<DimensionInfoBean>()
        showData(hasExistEvaList)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.btEnsure -> commitDelete()
        }
    }

    override fun onClick(view: View, position: Int, itemBean: DimensionInfoBean) {
        // The clicked view is the icon, so the check box is looked up in the icon's parent within
        // the same row.
        val checkBoxImageView = (view.parent as View).findViewById<CheckBoxImageView>(R.id.img_check)
        // The box is toggled first, and its new state then decides whether the item is added or
        // removed.
        checkBoxImageView.setChecked(!checkBoxImageView.isChecked, false)

        if (checkBoxImageView.isChecked) {
            selectEvaList.add(itemBean)
        }else {
            selectEvaList.remove(itemBean)
        }
        // The label tracks the count, so two checked items give "删除指标(2)" and none gives the
        // prompt text.
        if(selectEvaList.size==0){
            findViewById<TextView>(R.id.btEnsure).text ="请选择指标"
        }else{
            findViewById<TextView>(R.id.btEnsure).text ="删除指标"+if(selectEvaList.size>0)"(${selectEvaList.size})" else ""
        }
    }

    private fun showData(data: ArrayList<DimensionInfoBean>) {
        val adapter = object : DataBindingAdapter<DimensionInfoBean>(
            this,
            R.layout.item_eva
        ) {
            override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
                super.onBindViewHolder(viewHolder, pos)

                // Check boxes are made visible on every row of this screen.
                viewHolder.itemView.findViewById<CheckBoxImageView>(R.id.img_check).visibility =
                    View.VISIBLE
                // The checked state is taken from selectEvaList rather than kept in the view, so
                // rows recycled while scrolling show the right state.
                val itemBean = getDataList()!![viewHolder.adapterPosition]
                viewHolder.itemView.findViewById<CheckBoxImageView>(R.id.img_check)
                    .setChecked(selectEvaList.contains(itemBean), false)

                val evaScore = viewHolder.itemView.findViewById<TextView>(R.id.eva_score)
                val img_icon = viewHolder.itemView.findViewById<ImageView>(R.id.img_icon)
                Glide.with(this@EditEvaOptionDeleteActivity)
                    .load(itemBean.iconUrl)
                    .error(R.drawable.icon_eva_default)
                    .placeholder(R.drawable.icon_eva_default)
                    .into(img_icon)
                viewHolder.itemView.findViewById<TextView>(R.id.title)
                    .setText(itemBean.evalTitle)
                evaScore.text = itemBean.evalScore.toString()
                evaScore.setBackgroundResource(
                    if (evaType == "good") R.drawable.bg_style_round_green_40dp
                    else R.drawable.bg_style_round_fc714f_40dp
                )

            }
        }
        adapter.dataList = data
        // Only the icon is registered as a clickable part, so taps elsewhere in a row do not
        // toggle it.
        adapter.partOnClickListeners = hashMapOf<Int, DataBindingAdapter.OnClickListener<DimensionInfoBean>>(
            R.id.img_icon to this@EditEvaOptionDeleteActivity
        )
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun commitDelete() {
        // An empty selection shows a toast and sends nothing.
        if (selectEvaList.size == 0) {
            ToastUtils.show("请选择指标")
            return
        }
        showLoading()
        // The body has the form {"evalCodes":[...]} and goes through PopParamsUtils.addPOPParams
        // before it is serialised.
        val jsonArray = JsonArray()
        selectEvaList.forEach {
            jsonArray.add(it.evalCode)
        }
        val jsonObject = JsonObject()
        jsonObject.add("evalCodes", jsonArray)
        val params = PopParamsUtils
            .addPOPParams(jsonObject)
            .toString()

        deleteStandardEvalCall = RetrofitRequest.getInstance().getYflNormalRetrofit()
            .removeEvalDimensionCustom(
                RequestBody.create(
                    MediaType.parse("application/json"),
                    params
                )
            )

        deleteStandardEvalCall!!.enqueue(object :
            BaseCallback<BaseResponseNew<*>>() {

            override fun onSuccess(t: BaseResponseNew<*>) {
                dismissLoading()

                // Returned to the caller that started this screen with request code 1001.
                setResult(RESULT_OK)
                ToastUtils.show("评价指标删除成功")

                // Lets other screens that listen for this action reload their indicator lists.
                val intent = Intent("eva_option_bean_Refresh")
                sendBroadcast(intent)

                finish()
            }

            // Only the loader is hidden; the selection stays, so the user can press confirm again.
            override fun onFailed(code: Int, message: String) {
                dismissLoading()
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // The safe call skips this when no request was ever started.
        deleteStandardEvalCall?.cancel()

    }

    companion object {
        fun openActivity(activity: Activity, evaType: String, classBean: ClassBean, hasExistList: ArrayList<DimensionInfoBean>) {
            val intent = Intent(activity, EditEvaOptionDeleteActivity::class.java)
            intent.putExtra("eva_type", evaType)
            intent.putExtra("class_bean", classBean)
            intent.putExtra("data_list", hasExistList)
            // The caller should check for request code 1001 and RESULT_OK in onActivityResult.
            activity.startActivityForResult(intent, 1001)
        }
    }
}
