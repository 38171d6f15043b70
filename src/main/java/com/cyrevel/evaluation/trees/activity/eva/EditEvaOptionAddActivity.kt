/*
 * Lets the user pick evaluation indicators from a library fetched from the server and submit them
 * for one class and menu. openActivity packs the extras, and onCreate reads them, builds the views
 * and starts the first query. Fetched indicators whose title already exists are dropped, and the
 * rest are shown in a four-column grid. Tapping an icon toggles that item in selectEvaList, and
 * the confirm button posts the selection, sets RESULT_OK, broadcasts a refresh and closes. The
 * custom indicator button opens the create screen, and an OK result from any child screen also
 * closes this one with OK.
 */
package com.cyrevel.evaluation.trees.activity.eva

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.lornevik.glide.transformation.BitmapCircleTransformation
import com.lornevik.utils.GsonUtils
import com.lornevik.utils.ToastUtils
import com.lornevik.widget.baseview.CheckBoxImageView
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean
import com.cyrevel.evaluation.trees.bean.UserMenu
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.evaluation.trees.utils.DataTransUtils
import com.cyrevel.evaluation.trees.utils.EvaShareUtils
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call

/**
 * 添加评价指标
 */
class EditEvaOptionAddActivity : BaseActivity(), View.OnClickListener,
    DataBindingAdapter.OnClickListener<DimensionInfoBean>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Decides the classification written onto every submitted indicator and the badge colour; only
     * the exact value "good" gives the green background.
     */
    lateinit var evaType: String

    /**
     * Indicators the user has ticked, in tap order; it is emptied on pull-to-refresh and is the
     * exact list sent by commitAdd.
     */
    private lateinit var selectEvaList: ArrayList<DimensionInfoBean>
    private lateinit var classBean: ClassBean
    /**
     * Indicators the caller already has; fetched records with the same evalTitle are hidden so
     * they cannot be added twice.
     */
    private lateinit var hasExistEvaList: ArrayList<DimensionInfoBean>
    private lateinit var userMenu: UserMenu
    private var saveStandardEvalCall: Call<BaseResponseNew<*>>? = null
    /**
     * Reassigned on every query, so onDestroy cancels only the most recent list request.
     */
    private lateinit var standardEvalCall: Call<BaseResponseNew<BaseListBeanNew<DimensionInfoBean>>>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_eva_option)
        // Extras must be read before initView and initData, because query reads userMenu and
        // classBean.
        getExtra()
        initView()
        initData()
    }

    private fun getExtra() {
        // Every extra is asserted non-null, so openActivity must be given a non-null classBean or
        // this line throws on start.
        classBean = intent.getParcelableExtra("class_bean")!!
        hasExistEvaList =
            intent.getSerializableExtra("data_list")!! as ArrayList<DimensionInfoBean>
        evaType = intent.getStringExtra("eva_type")!!
        userMenu = intent.getParcelableExtra("user_menu")!!
    }

    private fun initView() {
        (findViewById<View>(R.id.action_bar_title) as TextView).text = "添加指标"
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_menu).text = "自定义指标"
        findViewById<TextView>(R.id.tv_menu).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_menu).setOnClickListener(this)
        findViewById<View>(R.id.btEnsure).setOnClickListener(this)
        (findViewById<View>(R.id.recyclerView) as RecyclerView).layoutManager =
            GridLayoutManager(this, 4)
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeColors(
            *DataTransUtils.getSchemeColors()
        )
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(this)
        // The spinner is switched on before the first query so it shows during the initial load;
        // both query callbacks turn it off.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        findViewById<TextView>(R.id.tv_no_data).text = "未查询到评价指标库或没有可用的指标库"
        findViewById<RelativeLayout>(R.id.rel_no_data).visibility = View.GONE
    }

    private fun initData() {
        selectEvaList = ArrayList()
        query()
    }

    /**
     * Receives taps registered for img_icon in showData and finds the sibling checkbox through the
     * tapped view's parent. The checkbox state is flipped first and then decides whether the bean
     * is added or removed, so list and checkbox stay in step.
     */
    override fun onClick(view: View, position: Int, itemBean: DimensionInfoBean) {
        val checkBoxImageView = (view.parent as View).findViewById<View>(
            R.id.img_check
        ) as CheckBoxImageView
        checkBoxImageView.setChecked(!checkBoxImageView.isChecked, false)
        if (checkBoxImageView.isChecked) {
            selectEvaList.add(itemBean)
        } else {
            selectEvaList.remove(itemBean)
        }
        // With no selection the button asks for a choice; otherwise it shows the count, e.g. three
        // ticked items give "添加指标(3)".
        if (selectEvaList.size == 0) {
            (findViewById<View>(R.id.btEnsure) as TextView).text = "请选择指标"
        } else {
            (findViewById<View>(R.id.btEnsure) as TextView).text =
                "添加指标" + if (selectEvaList.size > 0) "(" + selectEvaList.size + ")" else ""
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.tv_menu -> EditEvaOptionCreateActivity.openActivity(
                this,
                evaType,
                classBean,
                userMenu
            )
            R.id.btEnsure -> commitAdd()
        }
    }

    /**
     * The selection is cleared before reloading because showData builds a new adapter whose
     * checkboxes start from selectEvaList.
     */
    override fun onRefresh() {
        selectEvaList.clear()
        (findViewById<View>(R.id.btEnsure) as TextView).text = "请选择指标"
        query()
    }

    /**
     * Requests the first page of at most 100 indicators for the menu and discipline; records
     * beyond 100 are not fetched.
     */
    private fun query() {
        val params = JsonObject()
        params.addProperty("menuCode", userMenu.menuCode)
        params.addProperty("disciplineCode", classBean.disciplineCode)
        params.addProperty("pageNum", 1)
        params.addProperty("pageSize", 100)
        val paramJson = PopParamsUtils.addPOPParams(params).toString()

        standardEvalCall = RetrofitRequest.getInstance().yflNormalRetrofit.getEvalDimensionSchoolList(
            RequestBody.create(
                MediaType.parse("application/json"),
                paramJson
            )
        )
        standardEvalCall.enqueue(object : BaseCallback<BaseResponseNew<BaseListBeanNew<DimensionInfoBean>>>() {
            override fun onSuccess(result: BaseResponseNew<BaseListBeanNew<DimensionInfoBean>>) {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                val list: ArrayList<DimensionInfoBean> = ArrayList()
                // 过滤掉已存在的同名指标
                for (dimensionInfoBean in result.data.getRecords()) {
                    // Matching is by title only and the inner loop does not stop early. For
                    // example, existing titles [A] and fetched [A, B] leave only [B].
                    var isExist = false
                    for (evaListBean in hasExistEvaList) {
                        if (evaListBean.evalTitle == dimensionInfoBean.evalTitle) {
                            isExist = true
                        }
                    }
                    if (!isExist) {
                        list.add(dimensionInfoBean)
                    }
                }
                showData(list)
            }

            override fun onFailed(code: Int, message: String) {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                // A failed request passes null, which shows the "not found" message and an empty
                // grid, unlike an empty list, which shows the "none available" message.
                showData(null)
            }
        })
    }

    /**
     * A new adapter is created on every load and replaces the previous one on the RecyclerView.
     */
    private fun showData(list: java.util.ArrayList<DimensionInfoBean>?) {
        if (list == null) {
            findViewById<RelativeLayout>(R.id.rel_no_data).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_no_data).text = "未查询到评价指标库"
        } else if (list.size == 0) {
            findViewById<RelativeLayout>(R.id.rel_no_data).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_no_data).text = "没有可用的评价指标库"
        } else {
            findViewById<RelativeLayout>(R.id.rel_no_data).visibility = View.GONE
        }
        /**
         * 数据绑定
         */
        val adapter = object : DataBindingAdapter<DimensionInfoBean>(
            this,
            R.layout.item_eva
        ) {
            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                (holder.itemView.findViewById<View>(R.id.img_check) as CheckBoxImageView).visibility =
                    View.VISIBLE
                // Check state is restored from selectEvaList on each bind, so recycled rows do not
                // keep a stale tick.
                val itemBean = dataList!![holder.adapterPosition]
                (holder.itemView.findViewById<View>(R.id.img_check) as CheckBoxImageView)
                    .setChecked(selectEvaList.contains(itemBean), false)
                val eva: TextView = holder.itemView.findViewById(R.id.eva_score)
                val evaIcon: ImageView = holder.itemView.findViewById(R.id.img_icon)
                Glide.with(this@EditEvaOptionAddActivity)
                    .load(itemBean.iconUrl)
                    .transform(BitmapCircleTransformation())
                    .error(R.drawable.icon_eva_default)
                    .placeholder(R.drawable.icon_eva_default)
                    .into(evaIcon)
                val title: TextView = holder.itemView.findViewById(R.id.title)
                title.text = itemBean.evalTitle
                eva.text = itemBean.evalScore.toString()
                if (evaType == "good") {
                    eva.setBackgroundResource(R.drawable.bg_style_round_green_40dp)
                } else {
                    eva.setBackgroundResource(R.drawable.bg_style_round_fc714f_40dp)
                }
            }
        }
        // Only img_icon is wired to this activity's item click handler; taps elsewhere on the cell
        // do not toggle selection.
        adapter.setDataList(list)
        val map: HashMap<Int?, DataBindingAdapter.OnClickListener<*>?> =
            HashMap<Int?, DataBindingAdapter.OnClickListener<*>?>()
        map[R.id.img_icon] = this
        adapter.setPartOnClickListeners(map)
        (findViewById<View>(R.id.recyclerView) as RecyclerView).adapter = adapter
    }

    /**
     * Without a selection it only shows a toast and sends no request.
     */
    private fun commitAdd() {
        if (selectEvaList.size == 0) {
            ToastUtils.show("请选择指标")
            return
        }
        showLoading()
        // evaList is the same list object as selectEvaList, so the loop below sets evalClassify on
        // the selected beans themselves.
        val evaList = selectEvaList
        for (evaListBean in evaList) {
            evaListBean.evalClassify = evaType
        }
        val params = HashMap<String, Any?>()
        params["dimensionInfoList"] = evaList
        params["disciplineName"] = classBean.disciplineName
        params["disciplineCode"] = classBean.disciplineCode
        // Grade is left out of the request when it is 0, while gradeName is always sent.
        if (classBean.grade != 0) {
            params["grade"] = classBean.grade
        }
        params["gradeName"] = classBean.gradeName
        params["menuCode"] = userMenu.menuCode
        params["evalMode"] = userMenu.evalMode
        val str = GsonUtils.objectToJson(PopParamsUtils.addPOPParams(params))
        Log.i("sdafdsfa", str)
        RetrofitRequest.getInstance().yflNormalRetrofit.saveEvalDimensionCustom(
            RequestBody.create(
                MediaType.parse("application/json"),
                str
            )
        )
            .enqueue(object : BaseCallback<BaseResponseNew<*>>() {
                // Clears the stored evaluation options, sets RESULT_OK for the caller and
                // broadcasts "eva_option_bean_Refresh" to registered receivers before closing.
                override fun onSuccess(result: BaseResponseNew<*>) {
                    dismissLoading()
                    EvaShareUtils.clearEvalOptions()
                    setResult(RESULT_OK)
                    ToastUtils.show("评价指标添加成功")
                    val intent = Intent("eva_option_bean_Refresh")
                    sendBroadcast(intent)
                    finish()
                }

                // On failure only the loading view is dismissed; the selection is kept so the user
                // can submit again.
                override fun onFailed(code: Int, message: String) {
                    dismissLoading()
                }
            })
    }

    /**
     * The request code is not checked, so an OK result from any child, such as the create screen,
     * passes OK upward and closes this screen too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            EvaShareUtils.clearEvalOptions()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        saveStandardEvalCall?.cancel()
        // standardEvalCall is always assigned by this point, because onCreate reaches query
        // through initData.
        standardEvalCall.cancel()
    }

    companion object {
        /**
         * Starts the screen for a result with request code 1005, and the caller receives RESULT_OK
         * after a successful add.
         */
        fun openActivity(
            activity: Activity,
            userMenu: UserMenu,
            evaType: String,
            classBean: ClassBean?,
            evaList: ArrayList<DimensionInfoBean>
        ) {
            val intent = Intent(activity, EditEvaOptionAddActivity::class.java)
            intent.putExtra("eva_type", evaType)
            intent.putExtra("data_list", evaList)
            intent.putExtra("class_bean", classBean)
            intent.putExtra("user_menu", userMenu)
            activity.startActivityForResult(intent, 1005)
        }
    }
}
