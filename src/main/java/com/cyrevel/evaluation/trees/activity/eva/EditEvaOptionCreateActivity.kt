/*
 * Android screen for creating one custom evaluation indicator from an icon, a name, a tag, a
 * catalog and, in modes 0 and 1, a score or star count, then saving it to the server. onCreate
 * reads the type, class and menu extras before building the views, because initView already reads
 * classBean and userMenu. Tag choices are fetched over the network once and cached, catalog
 * choices come from userMenu, and the icon URL arrives through onActivityResult. commit checks
 * every input in a fixed order and posts a JSON body holding a single DimensionInfoBean. On
 * success it clears stored options, returns RESULT_OK, broadcasts a refresh and closes; onDestroy
 * cancels both calls if they are still in flight.
 */
package com.cyrevel.evaluation.trees.activity.eva

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lornevik.utils.GsonUtils
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean
import com.cyrevel.evaluation.trees.bean.EvaBean
import com.cyrevel.evaluation.trees.bean.UserMenu
import com.cyrevel.evaluation.trees.bean.VacationTypeBean
import com.cyrevel.evaluation.trees.bean.model.CatalogYLFModel
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.evaluation.trees.utils.EvaShareUtils
import com.cyrevel.evaluation.trees.widget.ChoiceLayout

import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call

/**
 * The activity is its own click listener, so a single onClick dispatches every tappable view by
 * its id.
 */
class EditEvaOptionCreateActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set once in getExtra and sent unchanged as evalClassify in the save request.
     */
    private lateinit var evaType: String
    /**
     * Catalog chosen in the catalog dialog; it stays null until a pick is made, and commit refuses
     * to save while it is null.
     */
    private var vacationCatalogBean: VacationTypeBean? = null
    private lateinit var classBean: ClassBean
    private lateinit var userMenu: UserMenu
    /**
     * Tag chosen in the tag dialog; the dialog callback's parameter has the same name, so the
     * callback assigns it through this@EditEvaOptionCreateActivity.
     */
    private var vacationTypeBean: VacationTypeBean? = null
    /**
     * Reloaded from userMenu.catalogList every time the catalog dialog opens, so it is never
     * stale.
     */
    private var evaCatalogList: ArrayList<CatalogYLFModel>? = null
    /**
     * Null means the tags have not been fetched yet. Any non-null list, even an empty one, stops
     * queryMark from fetching again.
     */
    private var evaMarkList: ArrayList<EvaBean>? = null
    /**
     * Null until an icon result comes back; commit checks it first.
     */
    private var iconUrl: String? = null
    /**
     * Both calls are kept as fields so that onDestroy can cancel them.
     */
    private var evalTagCall: Call<BaseListResponseNew<EvaBean>>? = null
    private var saveCustomizeEval: Call<BaseResponseNew<*>>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_eva_option_create)
        // Must run before initView, because reading the lateinit classBean or userMenu before
        // assignment throws UninitializedPropertyAccessException.
        getExtra()
        initView()
        initData()
    }

    private fun initData() {

    }

    /**
     * 获取数据
     */
    private fun getExtra() {
        evaType = intent.getStringExtra("eva_type")
        // The casts to non-null types throw if an extra is missing, so the screen must be started
        // with all three extras, as openActivity does.
        classBean = intent.getParcelableExtra<Parcelable>("class_bean") as ClassBean
        userMenu = intent.getParcelableExtra<Parcelable>("user_menu") as UserMenu
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.action_bar_title).text = "自定义指标"
        //指标标签
        findViewById<ChoiceLayout>(R.id.choice_eva_mark).setOnClickListener(this)
        //确定
        findViewById<TextView>(R.id.btEnsure).setOnClickListener(this)
        //目录
        findViewById<ChoiceLayout>(R.id.choice_eva_catalog).setOnClickListener(this)
        //指标名称
        findViewById<ChoiceLayout>(R.id.choice_eva_name).setEditEnable(true)
        //学科
        val choiceEvaDiscipline = findViewById<ChoiceLayout>(R.id.choice_eva_discipline)
        choiceEvaDiscipline.setValue(classBean.disciplineName)
        //评价图标
        findViewById<ImageView>(R.id.iv_eva_icon).setOnClickListener(this)

        // Mode 0 asks for a score and mode 1 for a star count, so both show the field. Any other
        // mode hides it, and commit then sends no score.
        when (userMenu.evalMode) {
            0 -> findViewById<ChoiceLayout>(R.id.choice_eva_score).visibility = View.VISIBLE
            1 -> findViewById<ChoiceLayout>(R.id.choice_eva_score).visibility = View.VISIBLE//星数
            else -> findViewById<ChoiceLayout>(R.id.choice_eva_score).visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.btEnsure -> {
                commit()
            }
            R.id.choice_eva_mark -> {
                //指标标签
                queryMark()
            }
            R.id.choice_eva_catalog -> {
                showSelectCatalogDialog()
            }
            R.id.iv_eva_icon -> {
                EditEvaOptionSelectIconActivity.openActivity(this)
            }
            else -> {
            }
        }
    }

    /**
     * matches() must consume the whole string, so only plain digits pass: "-3" and "4.5" fail,
     * while "" passes. That is why callers test for emptiness before calling this.
     */
    fun isNumeric(str: String?): Boolean {
        val pattern = Pattern.compile("[0-9]*") //正则表达式
        val matcher = pattern.matcher(str)
        return matcher.matches()
    }

    /**
     * Checks run icon, name, tag, catalog, then score; the first failure shows a toast and returns
     * before any request is made.
     */
    private fun commit() {
        if (TextUtils.isEmpty(iconUrl)) {
            ToastUtils.show("请选择图标")
            return
        }

        if (TextUtils.isEmpty(findViewById<ChoiceLayout>(R.id.choice_eva_name).value)) {
            ToastUtils.show("请输入指标名字")
            return
        }
        if (vacationTypeBean == null) {
            ToastUtils.show("请选择指标标签")
            return
        }
        if (vacationCatalogBean == null) {
            ToastUtils.show("请选择指标目录")
            return
        }
        // Star mode traced: "7" passes isNumeric but fails the 1–6 range check, "06" parses to 6
        // and is accepted, and "0" is rejected.
        if (userMenu.evalMode == 1) {
            if (TextUtils.isEmpty(findViewById<ChoiceLayout>(R.id.choice_eva_score).value)) {
                ToastUtils.show("请输入指标星数")
                return
            }

            if (!isNumeric(findViewById<ChoiceLayout>(R.id.choice_eva_score).value)) {
                ToastUtils.show("指标星数为1-6")
                return
            }

            // digit strings too long for an Int count as out of range
            val starCount = findViewById<ChoiceLayout>(R.id.choice_eva_score).value.toIntOrNull() ?: 0

            if (starCount < 1 || starCount > 6) {
                ToastUtils.show("指标星数为1-6")
                return
            }
        }

        // Score mode traced: "100" is accepted, while "0" and "150" are rejected with the 1–100
        // message.
        if (userMenu.evalMode == 0) {
            if (TextUtils.isEmpty(findViewById<ChoiceLayout>(R.id.choice_eva_score).value)) {
                ToastUtils.show("请输入指标分数")
                return
            }

            if (!isNumeric(findViewById<ChoiceLayout>(R.id.choice_eva_score).value)) {
                ToastUtils.show("指标分数为1-100")
                return
            }

            // digit strings too long for an Int count as out of range
            val score = findViewById<ChoiceLayout>(R.id.choice_eva_score).value.toIntOrNull() ?: 0

            if (score < 1 || score > 100) {
                ToastUtils.show("指标分数为1-100")
                return
            }
        }



        // Each callback of the save call dismisses this loading view again.
        showLoading()

        val dimensionInfoList = ArrayList<DimensionInfoBean>()
        val dimensionInfoBean = DimensionInfoBean()
        dimensionInfoBean.catalogCode = vacationCatalogBean?.code ?: ""
        dimensionInfoBean.catalogName = vacationCatalogBean?.name ?: ""
        dimensionInfoBean.evalClassify = evaType
        // These toInt calls cannot fail, because the checks above already parsed the same text
        // into an in-range Int. In any other mode evalScore keeps whatever default
        // DimensionInfoBean has.
        when (userMenu.evalMode) {
            0 -> {
                dimensionInfoBean.evalScore = findViewById<ChoiceLayout>(R.id.choice_eva_score).value.toInt()
            }
            1 -> {
                dimensionInfoBean.evalScore = findViewById<ChoiceLayout>(R.id.choice_eva_score).value.toInt()
            }
        }

        dimensionInfoBean.evalTitle = findViewById<ChoiceLayout>(R.id.choice_eva_name).value
        dimensionInfoBean.iconUrl = iconUrl
        dimensionInfoList.add(dimensionInfoBean)

        // The request carries the one-item indicator list plus the discipline and grade from
        // classBean, and the menu code and mode from userMenu.
        val params = HashMap<String, Any>()
        params["dimensionInfoList"] = dimensionInfoList
        params["disciplineName"] = classBean.disciplineName
        params["disciplineCode"] = classBean.disciplineCode
        params["grade"] = classBean.grade
        params["gradeName"] = classBean.gradeName
        params["menuCode"] = userMenu.menuCode
        params["evalMode"] = userMenu.evalMode

        // The map goes through PopParamsUtils.addPOPParams, then is serialized by Gson and sent as
        // an application/json body.
        val json = GsonUtils.objectToJson(PopParamsUtils.addPOPParams(params))
        saveCustomizeEval = RetrofitRequest.getInstance().getYflNormalRetrofit().saveEvalDimensionCustom(
                RequestBody.create(MediaType.parse("application/json"), json)
        )
        saveCustomizeEval!!.enqueue(object : BaseCallback<BaseResponseNew<*>>() {
            // setResult comes before finish, so the opener sees RESULT_OK for request 1001. The
            // "eva_option_bean_Refresh" broadcast lets any registered receivers reload.
            override fun onSuccess(t: BaseResponseNew<*>) {
                dismissLoading()
                EvaShareUtils.clearEvalOptions()
                setResult(RESULT_OK)
                ToastUtils.show("评价指标添加成功")
                val intent = Intent("eva_option_bean_Refresh")
                sendBroadcast(intent)
                finish()
            }

            // This override only hides the loading view; the inputs stay filled so the user can
            // tap confirm again.
            override fun onFailed(code: Int, message: String) {
                dismissLoading()
            }
        })
    }

    /**
     * The first tap fetches the tags and opens the dialog once they arrive; later taps reuse the
     * cached list without a request.
     */
    private fun queryMark() {
        if (evaMarkList == null) {
            showLoading()
            evalTagCall = RetrofitRequest.getInstance().getYflNormalRetrofit().getEvalTagInfoList()
            evalTagCall!!.enqueue(object : BaseCallback<BaseListResponseNew<EvaBean>>() {
                override fun onSuccess(t: BaseListResponseNew<EvaBean>) {
                    evaMarkList = t.data
                    evaMarkList = t.data
                    dismissLoading()
                    showSelectMarkDialog()
                }

                override fun onFailed(code: Int, message: String) = dismissLoading()
            })
        } else {
            showSelectMarkDialog()
        }
    }

    /**
     * Maps each EvaBean's tagCode and tagName onto a VacationTypeBean's code and name, the item
     * type BottomSelectDialog shows. An empty or null list shows a toast instead.
     */
    private fun showSelectMarkDialog() {
        if (evaMarkList != null && evaMarkList!!.size > 0) {
            val vacationTypeList = ArrayList<VacationTypeBean>()
            for (bean in evaMarkList!!) {
                val vacationTypeBean = VacationTypeBean()
                vacationTypeBean.code = bean.tagCode
                vacationTypeBean.name = bean.tagName
                vacationTypeList.add(vacationTypeBean)
            }
            val bottomEvaDialog = BottomSelectDialog(this, vacationTypeList, object : BottomSelectDialog.OnItemClickListener {
                override fun onBottomMenuItemClick(vacationTypeBean: VacationTypeBean) {
                    // Saving the pick here is what lets commit pass its tag check; the field text
                    // only mirrors the chosen name.
                    this@EditEvaOptionCreateActivity.vacationTypeBean = vacationTypeBean
                    findViewById<ChoiceLayout>(R.id.choice_eva_mark).value = vacationTypeBean.name
                }
            })
            bottomEvaDialog.setTitle("请选择指标标签")
            bottomEvaDialog.setCancelButtonShow(true)
            bottomEvaDialog.show()
        } else {
            ToastUtils.show("没有评价标签可以选择")
        }
    }

    /**
     * Uses the same conversion as the tag dialog, but takes catalogCode and catalogName from the
     * menu's catalog list.
     */
    private fun showSelectCatalogDialog() {
        evaCatalogList = userMenu.catalogList
        if (evaCatalogList != null && evaCatalogList!!.size > 0) {
            val vacationTypeList = ArrayList<VacationTypeBean>()
            for (bean in evaCatalogList!!) {
                val vacationTypeBean = VacationTypeBean()
                vacationTypeBean.code = bean.catalogCode
                vacationTypeBean.name = bean.catalogName
                vacationTypeList.add(vacationTypeBean)
            }
            val bottomEvaDialog = BottomSelectDialog(this, vacationTypeList, object : BottomSelectDialog.OnItemClickListener {
                override fun onBottomMenuItemClick(vacationTypeBean: VacationTypeBean) {
                    // Saving the pick here is what lets commit pass its catalog check.
                    this@EditEvaOptionCreateActivity.vacationCatalogBean = vacationTypeBean
                    findViewById<ChoiceLayout>(R.id.choice_eva_catalog).value = vacationTypeBean.name
                }
            })
            bottomEvaDialog.setTitle("请选择指标标签")
            bottomEvaDialog.setCancelButtonShow(true)
            bottomEvaDialog.show()
        } else {
            ToastUtils.show("没有评价标签可以选择")
        }
    }

    /**
     * The icon URL is read from the img_url extra of any RESULT_OK result, whatever the
     * requestCode. If data is null, iconUrl becomes null and commit asks for an icon again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            iconUrl = data?.getStringExtra("img_url")
            Glide.with(this).load(iconUrl).into(findViewById<ImageView>(R.id.iv_eva_icon))
        }
    }

    /**
     * Cancels whichever of the tag or save requests is still running when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        evalTagCall?.cancel()
        saveCustomizeEval?.cancel()
    }

    companion object {

        /**
         * Starts the screen for result with request code 1001, passing the three extras that
         * getExtra casts; the caller receives RESULT_OK only after a successful save.
         */
        fun openActivity(baseActivity: BaseActivity, type: String, classBean: ClassBean, userMenu: UserMenu) {
            val intent = Intent(baseActivity, EditEvaOptionCreateActivity::class.java)
            intent.putExtra("eva_type", type)
            intent.putExtra("class_bean", classBean)
            intent.putExtra("user_menu", userMenu)
            baseActivity.startActivityForResult(intent, 1001)
        }
    }
}
