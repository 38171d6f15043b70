/*
 * Shows a one-row settings screen for switching activity review on or off, and saves the choice to
 * the server. The current isCheck value is fetched first; the list is built only after that call
 * succeeds, and a failed fetch closes the screen. Tapping the row opens a dialog whose buttons
 * update setArtType and row 0 in place, then call send(). setArtType holds the state on screen,
 * while savedArtType holds the last state the server accepted, so a failed save can roll the row
 * back.
 */
package com.cyrevel.evaluation.trees.activity.museum

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.application.MyApp
import com.cyrevel.evaluation.trees.bean.ItemInfoBean
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import okhttp3.MediaType
import okhttp3.RequestBody

class MuseumCheckSetActivity : BaseActivity(), DataBindingAdapter.OnItemClickListener<ItemInfoBean> {
    lateinit var itemAdapter: DataBindingAdapter<ItemInfoBean>
    /**
     * The state is one of two strings; send() maps "关闭" to 0 and any other value to 1.
     */
    var setArtType = "关闭"
    private var savedArtType = setArtType
    var SETING_ART = "seting_art"
    /**
     * A 5 dp spacing value in pixels; for example, density 3 gives 15.
     */
    var itemTop = (5 * MyApp.myApp.resources.displayMetrics.density).toInt()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_museum_check_set)
        getData()
    }

    private fun getData() {
        getYLFRetrofit()
                .activeInfoCheck
                .enqueue(
                        object : BaseCallback<BaseResponseNew<*>>() {
                            override fun onSuccess(t: BaseResponseNew<*>) {
                                // Gson reads numbers in an untyped map as Double, so 1.0 means on
                                // and any other number means off; a missing isCheck fails the
                                // cast.
                                val data = t.data as Map<String, Any>
                                val isCheck = data["isCheck"] as Double
                                if (isCheck == 1.0) {
                                    setArtType = "开启"
                                } else {
                                    setArtType = "关闭"
                                }
                                savedArtType = setArtType
                                // The view is built only now, so itemList picks up the fetched
                                // setArtType.
                                initView()
                            }

                            override fun onFailed(code: Int, message: String) {
                                finish()
                            }
                        }
                )
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.action_bar_title).text = "审核设置"
        findViewById<RecyclerView>(R.id.recyclerViewMenu)
                .setLayoutManager(LinearLayoutManager(this))
        // itemList builds a fresh one-row list on each access.
        itemAdapter = DataBindingAdapter(
                this,
                R.layout.layout_item_user_info,
                itemList
        )
        itemAdapter.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.recyclerViewMenu).setAdapter(itemAdapter)
    }

    override fun onItemClick(itemView: View, position: Int, itemBean: ItemInfoBean) {
        // Only the SETING_ART row reacts to taps.
        if (itemBean.itemCode == SETING_ART) {
            setArt()
        }
    }

    private fun setArt() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("设置审核设置")
        builder.setMessage("是否开启活动审核")
        builder.setPositiveButton("开启") { dialog, which ->
            setArtType = "开启"
            // Row 0 is the only row that itemList creates, so it holds the review setting.
            val dataList = itemAdapter.getDataList()
            if (dataList != null) {
                val itemInfoBean = dataList[0]
                if (itemInfoBean != null) {
                    itemInfoBean.content = setArtType
                    itemAdapter.notifyItemChanged(0)
                }
            }
            send()
        }
        builder.setNegativeButton("关闭") { dialog, which ->
            setArtType = "关闭"
            // Same steps as the positive button, with the off value.
            val dataList = itemAdapter.getDataList()
            if (dataList != null) {
                val itemInfoBean = dataList[0]
                if (itemInfoBean != null) {
                    itemInfoBean.content = setArtType
                    itemAdapter.notifyItemChanged(0)
                }
            }
            send()
        }
        builder.show()
    }

    private val itemList: ArrayList<ItemInfoBean>
        private get() {
            // The row carries SETING_ART as its code along with setArtType and itemTop, so it
            // shows the state that was current when it was built.
            val datas = ArrayList<ItemInfoBean>()
            datas.add(
                    ItemInfoBean(
                            SETING_ART,
                            "审核设置",
                            "",
                            setArtType,
                            itemTop,
                            true,
                            false
                    )
            )
            return datas
        }

    private fun send() {
        val calArray = JsonArray()
        val params = JsonObject()
        if (setArtType == "关闭") {
            params.addProperty("isCheck", 0)
        } else {
            params.addProperty("isCheck", 1)
        }
        val json = PopParamsUtils.addPOPParams(params).toString()
        // Captures the value sent with this request, so a later dialog choice made before the
        // response arrives is not recorded as saved.
        val sentArtType = setArtType
        getYLFRetrofit()
                .saveOrUpdateActiveInfoCheck(
                        RequestBody.create(MediaType.parse("application/json"), json)
                )
                .enqueue(
                        object : BaseCallback<BaseResponseNew<*>>() {
                            override fun onSuccess(t: BaseResponseNew<*>) {
                                // savedArtType moves forward only after the server confirms the
                                // change.
                                savedArtType = sentArtType
                            }

                            override fun onFailed(code: Int, message: String) {
                                // Rollback: if the saved state is "关闭" and the user picks "开启" but
                                // the request fails, row 0 shows "关闭" again.
                                setArtType = savedArtType
                                itemAdapter.getDataList()?.get(0)?.content = setArtType
                                itemAdapter.notifyItemChanged(0)
                            }
                        }
                )
    }
}
