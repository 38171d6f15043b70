/*
 * Runs a points exchange shop: it pages commodities from the server into a list, lets students
 * exchange items or collect them in a temporary cart, and lets teachers manage their own goods or
 * exchange class goods. onCreate requests the banner, then initView builds the tool grid, the
 * commodity adapter and the refresh listeners, and then initData picks the starting tab by role
 * and sends the first queries. `selectType` decides which endpoint query calls, which row layout
 * mAdapterInit uses and which order endpoint a buy goes to. `currentPage`, `lastPage` and
 * `freshAll` are shared state: actions set them before calling query, and they decide which page
 * and size query asks for and whether its result replaces or extends the list. Results from
 * screens started for a result come back through onActivityResult, which reloads the loaded pages.
 */
package com.cyrevel.evaluation.trees.activity.exchange

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.lornevik.glide.transformation.BitmapCircleTransformation
import com.lornevik.utils.ToastUtils
import com.lornevik.utils.ViewUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.CoinBean
import com.cyrevel.evaluation.trees.bean.ExchangeBean
import com.cyrevel.evaluation.trees.bean.ItemBean
import com.cyrevel.evaluation.trees.bean.ItemBeanInt
import com.cyrevel.evaluation.trees.bean.model.ModuleBannerModel
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog
import com.cyrevel.evaluation.trees.dialog.EnsureDialog
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew
import com.cyrevel.evaluation.trees.http.response.BaseListPageResponseNew
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Serves as both listeners for the commodity adapter: whole-row taps go to onItemClick, and taps
 * on the handle, shop and buy parts of a row go to onClick.
 */
class ExChangeActivity : BaseActivity(), DataBindingAdapter.OnItemClickListener<ExchangeBean>,
        DataBindingAdapter.OnClickListener<ExchangeBean> {
    /**
     * Tool grid above the list. In the student list, index 1 is the points entry, and queryCoinNum
     * writes the score into it.
     */
    private lateinit var mToolAdapter: DataBindingAdapter<ItemBean>
    /**
     * Commodity list adapter. mAdapterInit replaces it whenever the row layout has to follow a new
     * selectType, so never keep a reference to an old instance.
     */
    lateinit var mAdapter: DataBindingAdapter<ExchangeBean>
    /**
     * When true, the next query reloads every row now shown as one page 1 request. The query
     * success handlers clear it.
     */
    private var freshAll = false

    /**
     * Set after a student exchange or a confirmed cart result. When this screen was opened from
     * the points screen, it makes leaving through the points entry return RESULT_OK.
     */
    var hasCoinChange = false
    /**
     * Last page merged into the list. 0 means nothing is loaded yet or a reset was asked for, and
     * query's failure handlers then treat the failure as an empty first page.
     */
    var currentPage = 0
    /**
     * When nonzero, the next query reloads pages 1 through this value in one request, then
     * restores currentPage to it. The success handlers reset it to 0.
     */
    var lastPage = 0

    /**
     * Commodity codes picked with the shop button. onClick adds a code only if it is not already
     * here, so the bottom bar counts distinct items. It is handed to the cart screen.
     */
    private val tempShopArr = ArrayList<String>()

    /**
     * Dispatches clicks on the three row parts registered in mAdapterInit. Buy asks for
     * confirmation and then orders one unit. Shop adds the item to the cart. Any other part, which
     * here means the handle, opens the manage sheet.
     */
    override fun onClick(view: View, position: Int, itemBean: ExchangeBean) {
        if (view.id == R.id.tv_buy) {
            // The dialog is dismissed whether or not the user confirms. Only the positive button
            // sends an order.
            EnsureDialog(this, "兑换", "此次兑换将消耗" + itemBean.price + "积分，是否确认兑换？") { di, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // On the class tab the order goes to the class endpoint with the class fields.
                    // Every other tab sends a personal order.
                    if(selectType == "class"){
                        requestTeacherExchange(itemBean, position)
                    }else{
                        requestExchange(itemBean, position)
                    }
                }
                di.dismiss()
            }.show()
        } else if (view.id == R.id.tv_shop) {
            // Linear scan of the cart. An item that is already present is skipped, but the bottom
            // bar is still refreshed.
            var isHaveItem = false
            for (tempString in tempShopArr){
                if(tempString == itemBean.commodityCode){
                    isHaveItem = true
                }
            }
            if(!isHaveItem){
                tempShopArr.add(itemBean.commodityCode!!)
            }
            bottomViewInit()
        }else {
            // The sheet's options come from getSelectTypeList, so the codes matched below must
            // stay in step with the codes built there.
            val bottomListSelectDialog = BottomListSelectDialog(this, getSelectTypeList(itemBean.isOnline)){ select->
                when (select.code) {
                    "up" -> {
                        // Statuses sent to updatePrizeInfo: 1 puts the item on sale, 0 takes it
                        // off, and -1 deletes it.
                        updatePrizeInfo(itemBean, position, 1)
                    }
                    "down" -> {
                        updatePrizeInfo(itemBean, position, 0)
                    }
                    "edit" -> {
                        edit(itemBean, position)
                    }
                    "delete" -> {
                        // Deleting needs a second confirmation on top of the sheet choice.
                        EnsureDialog(this, "提示", "是否删除该商品?") { di, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                updatePrizeInfo(itemBean, position, -1)
                            }
                            di?.dismiss()
                        }.show()
                    }
                }
            }
            bottomListSelectDialog.setTitle(itemBean.title)
            bottomListSelectDialog.setCancelButtonShow(true)
            bottomListSelectDialog.show()
        }
    }

    /**
     * initView must run before initData. It creates the lateinit adapters and the views that
     * initData's requests and tab code write into.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ex_change)

        getBanner()
        initView()

        initData()

        // The cart bar stays hidden until bottomViewInit finds at least one item in the cart.
        findViewById<RelativeLayout>(R.id.bottomView).visibility = View.GONE
        findViewById<TextView>(R.id.shopBtn).setOnClickListener {

            var intent = Intent(this,StuTempShopListActivity::class.java)
            intent.putStringArrayListExtra("tempShopArr",tempShopArr)
            // Request code 1002 marks the cart screen. onActivityResult also refreshes the points
            // after it.
            startActivityForResult(intent,1002)

        }
        ViewUtils.setViewRadius(findViewById(R.id.shopBtn),50f)
    }


    /**
     * Loads the header banner. Of the modules returned, only the one with moduleCode
     * `commodity_index` is drawn, in circle-transformed form, over the default image that initView
     * set. The loading dialog is dismissed on either outcome.
     */
    private fun getBanner() {
        RetrofitRequest.getInstance().normalRetrofit.moduleBannerList
            .enqueue(object : BaseCallback<BaseListResponseNew<ModuleBannerModel>>(toString(), false) {
                override fun onSuccess(baseResponseNew: BaseListResponseNew<ModuleBannerModel>) {
                    dismissLoading()
                    val list=baseResponseNew.data
                    for (model in list){
                        if (model.moduleCode=="commodity_index"){
                            Glide.with(this@ExChangeActivity)
                                .load(model.bannerUrl).placeholder(R.drawable.ec_shop_bg)
                                .transform(BitmapCircleTransformation())
                                .into(findViewById<ImageView>(R.id.ivExchangeIntroduce))
                        }
                    }
                }

                override fun onFailed(code: Int, message: String) {
                    dismissLoading()
                }
            })
    }

    /**
     * Shows the bottom bar with the number of distinct items in the cart, or hides it when the
     * cart is empty.
     */
    private fun bottomViewInit(){
        if(tempShopArr.size == 0){
            findViewById<RelativeLayout>(R.id.bottomView).visibility = View.GONE
        }else{
            findViewById<RelativeLayout>(R.id.bottomView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.numLab).text = "已选购" + tempShopArr.size +"件商品"
        }
    }

    /**
     * Orders one unit of a single commodity for the current student, filling in the class, grade
     * and user fields from the student profile. On success it sets freshAll, so query reloads all
     * loaded rows at their current count and picks up changed stock, and it refreshes the points.
     */
    private fun requestExchange(prizeInfoBean: ExchangeBean, position: Int) {
        val params = JsonObject()
        val commodityList = JsonArray()
        commodityList.add(JsonObject().apply {
            addProperty("commodityCode", prizeInfoBean.commodityCode)
            addProperty("exchangeNum", 1)
        })

        params.add("commodityList",commodityList)
        params.addProperty("classCode", user_Bean.studentInfo.classCode)
        params.addProperty("className", user_Bean.studentInfo.className)
        params.addProperty("grade", user_Bean.studentInfo.grade)
        params.addProperty("gradeName", user_Bean.studentInfo.gradeName)
        params.addProperty("userName", user_Bean.userName)
        params.addProperty("userId", user_Bean.userId)

        // The body sent is the JSON string of whatever addPOPParams returns for these params.
        var json = PopParamsUtils.addPOPParams(params).toString()

        ylfRetrofit.batchSaveUserOrder(RequestBody.create(MediaType.parse("application/json"), json)).enqueue(object : BaseCallback<BaseResponseNew<*>>(){
            override fun onSuccess(t: BaseResponseNew<*>?) {
                freshAll = true
                hasCoinChange = true
                queryCoinNum()
                query()
                ToastUtils.show("兑换成功，请到我的订单中查看")
            }

            override fun onFailed(code: Int, message: String) {
            }
        })
    }
    /**
     * Orders one unit of a commodity for a class. The class fields come from the teacher's duties
     * where userDuty is `classLeader`. Unlike requestExchange, it does not touch the points.
     */
    private fun requestTeacherExchange(prizeInfoBean: ExchangeBean, position: Int) {
        val params = JsonObject()
        val commodityList = JsonArray()
        commodityList.add(JsonObject().apply {
            addProperty("commodityCode", prizeInfoBean.commodityCode)
            addProperty("exchangeNum", 1)
        })
        var classBean : ClassBean? = null
        params.add("commodityList",commodityList)
        params.addProperty("userName", user_Bean.userName)
        params.addProperty("userId", user_Bean.userId)

                    // Collects every duty entry in which the user is a class leader. Only when
                    // there is exactly one does its class code, name and grade get added to the
                    // body.
                    val teacherDutyList = user_Bean.teacherDutyList
                    val classlist = ArrayList<ClassBean>()
                    for (i in teacherDutyList.indices) {
                        val bean = teacherDutyList[i]

                            if (bean.userDuty == "classLeader") {
                                classlist.add(bean)
                            }

                    }

                    if (classlist.size > 0) {
                        if (classlist.size == 1) {
                            classBean = classlist[0]

                            params.addProperty("classCode", classBean.classCode)
                            params.addProperty("className", classBean.className)
                            params.addProperty("grade", classBean.grade)
                            params.addProperty("gradeName", classBean.gradeName)
                        }else {
                            for (i in classlist.indices) {
                            }
                        }
                    }else {
                        // With no class-leader duty, the method returns here, before any request
                        // is built.
                        ToastUtils.show("班主任可兑换")
                        return
                    }



        // The request is built and sent with whatever class fields were added above. A user who
        // leads no class gets only the toast.
        var json = PopParamsUtils.addPOPParams(params).toString()

        ylfRetrofit.batchSaveClassOrder(RequestBody.create(MediaType.parse("application/json"), json)).enqueue(object : BaseCallback<BaseResponseNew<*>>(){
            override fun onSuccess(t: BaseResponseNew<*>?) {
                freshAll = true
                query()
                ToastUtils.show("兑换成功，请到我的订单中查看")
            }

            override fun onFailed(code: Int, message: String) {
            }
        })

    }

    /**
     * Sends a status change for one commodity. On success it sets lastPage to currentPage, so the
     * following query reloads every page loaded so far in one request.
     */
    private fun updatePrizeInfo(prizeInfoBean: ExchangeBean, position: Int, status: Int) {
       val  params=JsonObject()
        params.addProperty("id",prizeInfoBean.id)
        params.addProperty("editor",user_Bean.userId)
        params.addProperty("status",status)
        val json=PopParamsUtils.addPOPParams(params).toString()
        retrofit.updateCommodityStatus(RequestBody.create(MediaType.parse("application/json"), json)).enqueue(object : BaseCallback<BaseResponseNew<*>>() {
            override fun onSuccess(bean: BaseResponseNew<*>?) {
                // Delete removes the row locally first, so it disappears at once. Example: with
                // currentPage 3 and 30 rows, removing one leaves 29, so query asks for page 1 with
                // size 29 + 1 = 30.
                if (status == -1) {
                    //删除
                    lastPage = currentPage
                    val dataList = mAdapter.dataList
                    dataList?.removeAt(position)
                    mAdapter.notifyItemRemoved(position)
                    query()
                } else {
                    lastPage = currentPage
                    // The bean is updated in place, so the redrawn row and the next manage sheet
                    // already see the new status before the reload arrives.
                    prizeInfoBean.isOnline = status
                    mAdapter.notifyItemChanged(position)
                    query()
                }
            }

            override fun onFailed(code: Int, message: String) {
            }

        })
    }

    /**
     * Opens the add screen with the commodity attached as the `data` extra. A RESULT_OK return
     * reloads the list through onActivityResult.
     */
    private fun edit(prizeInfoBean: ExchangeBean, position: Int) {
        val intent = Intent(this, ExchangeAddActivity::class.java)
        intent.putExtra("data", prizeInfoBean)
        startActivityForResult(intent, REQUEST_CODE_ADD)
    }

    /**
     * An item with status 1 offers only the take-down action. Any other status offers put on sale,
     * edit and delete, so editing and deleting are reachable only for items not on sale.
     */
    private fun getSelectTypeList(status: Int): List<ItemBeanInt> {
        val targetList = ArrayList<ItemBeanInt>()
        if (status == 1) {
            targetList.add(ItemBean("下架", "down"))
        } else {
            //上架or删除
            targetList.add(ItemBean("上架", "up"))
            targetList.add(ItemBean("编辑", "edit"))
            targetList.add(ItemBean("删除", "delete"))
        }
        return targetList
    }

    /**
     * Students start on the `market` tab with the student tab bar and a points query. Other users
     * start on the `teacher` tab with the teacher tab bar. Both then request page 1. The loading
     * dialog shown here is dismissed by the query callbacks.
     */
    private fun initData() {
        showLoading()
        if (user_Bean.isStudent) {
            selectType = "market"

            findViewById<RelativeLayout>(R.id.stuTypeView).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.teaTypeView).visibility = View.GONE

            //学生
            //查询积分信息
            queryCoinNum()

            typeInit()
        } else {
            selectType = "teacher"

            findViewById<RelativeLayout>(R.id.stuTypeView).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.teaTypeView).visibility = View.VISIBLE

            typeInit()
        }
        //查询商品
        query()

        // Each tab resets currentPage to 0, so query asks for page 1 and its result replaces the
        // list instead of being appended.
        findViewById<RelativeLayout>(R.id.student_shop_type_view1).setOnClickListener {
            selectType = "market"
            typeInit()

            currentPage = 0
            query()
        }
        findViewById<RelativeLayout>(R.id.student_shop_type_view2).setOnClickListener {
            selectType = "teacher"
            typeInit()

            currentPage = 0
            query()
        }
        // The teacher tabs also rebuild the adapter, because the row layout depends on selectType.
        // The new adapter starts empty until query fills it.
        findViewById<RelativeLayout>(R.id.teacher_shop_type_view1).setOnClickListener {
            selectType = "teacher"
            typeInit()

            currentPage = 0
            mAdapterInit()
            query()
        }
        findViewById<RelativeLayout>(R.id.teacher_shop_type_view2).setOnClickListener {
            selectType = "class"
            typeInit()

            currentPage = 0
            mAdapterInit()
            query()
        }
    }

    /**
     * One of `market`, `teacher` or `class`. It chooses the query endpoint, the row layout, the
     * visibility of the row buttons and the order endpoint.
     */
    var selectType = "market"

    /**
     * Highlights the selected tab with the theme color and its indicator image, and dims the other
     * tab. For students, any value other than `market` highlights the second tab. For other users,
     * any value other than `teacher` does.
     */
    private fun typeInit() {
        if(user_Bean.isStudent){
            if (selectType == "market") {
                findViewById<TextView>(R.id.shopLab1).setTextColor(ViewUtils.getThemeParseColor())
                findViewById<ImageView>(R.id.shopImage1).visibility = View.VISIBLE

                findViewById<TextView>(R.id.shopLab2).setTextColor(Color.parseColor("#4E7D3A"))
                findViewById<ImageView>(R.id.shopImage2).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.shopLab1).setTextColor(Color.parseColor("#4E7D3A"))
                findViewById<ImageView>(R.id.shopImage1).visibility = View.GONE

                findViewById<TextView>(R.id.shopLab2).setTextColor(ViewUtils.getThemeParseColor())
                findViewById<ImageView>(R.id.shopImage2).visibility = View.VISIBLE
            }
            return
        }
        if (selectType == "teacher") {
            findViewById<TextView>(R.id.tea_shopLab1).setTextColor(ViewUtils.getThemeParseColor())
            findViewById<ImageView>(R.id.tea_shopImage1).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tea_shopLab2).setTextColor(Color.parseColor("#4E7D3A"))
            findViewById<ImageView>(R.id.tea_shopImage2).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tea_shopLab1).setTextColor(Color.parseColor("#4E7D3A"))
            findViewById<ImageView>(R.id.tea_shopImage1).visibility = View.GONE

            findViewById<TextView>(R.id.tea_shopLab2).setTextColor(ViewUtils.getThemeParseColor())
            findViewById<ImageView>(R.id.tea_shopImage2).visibility = View.VISIBLE
        }
    }

    /**
     * Fetches the user's score and writes `currScore` into tool item 1. On failure it writes "0".
     * Either way only that cell is redrawn.
     */
    private fun queryCoinNum() {
        retrofit.getMyScoreInfo(user_Bean.userId, 1, 100)
            .enqueue(object : BaseCallback<BaseResponseNew<CoinBean>>(false) {
                override fun onSuccess(bean: BaseResponseNew<CoinBean>) {
                    val dataList = mToolAdapter.dataList
                    if (dataList != null) {
                        dataList[1].itemContent = bean.data.currScore.toString() + ""
                    }
                    mToolAdapter.notifyItemChanged(1)
                }

                override fun onFailed(code: Int, message: String) {
                    val dataList: List<ItemBean>? = mToolAdapter.dataList
                    if (dataList != null) {
                        dataList[1].itemContent = "0"
                    }
                    mToolAdapter.notifyItemChanged(1)
                }
            })
    }

    /**
     * Picks the page and size, then calls one of three endpoints. Students on the teacher tab use
     * the class-scoped page, students on any other tab use the market page, and other users use
     * the page filtered by commodityType = selectType. Normally it asks for the next page, 10
     * rows. Example: with currentPage 2, it asks for page 3.
     */
    fun query() {
        var page = currentPage + 1
        var size = 10
        if (freshAll) {
            // A full reload asks for the current row count in one page. Example: with 25 rows
            // loaded, it asks for page 1 with size 25. This branch and the next expect the adapter
            // list to be non-null.
            size = mAdapter.dataList!!.size
            page = 1
        } else if (lastPage != 0) {
            // A depth reload asks for one more row than is shown. Example: with 20 rows, it asks
            // for page 1 with size 21.
            size = mAdapter.dataList!!.size + 1
            page = 1
        }

        if(user_Bean.isStudent){
            //学生
            if (selectType == "teacher") {
        // For a student, this class-scoped query sends the student's class code and grade along
        // with the user fields.
        val  params=JsonObject()
        params.addProperty("pageNum",page)
        params.addProperty("pageSize",size)
        params.addProperty("classCode",user_Bean.studentInfo.classCode)
        params.addProperty("grade",user_Bean.studentInfo.grade)
                params.addProperty("userId",user_Bean.userId)
                params.addProperty("userType",user_Bean.userType)
        val json=PopParamsUtils.addPOPParams(params).toString()
        ylfRetrofit.getCommodityInfoPage(RequestBody.create(MediaType.parse("application/json"), json))
            .enqueue(object : BaseCallback<BaseListPageResponseNew<ExchangeBean>>(false) {
                override fun onSuccess(model: BaseListPageResponseNew<ExchangeBean>) {
                    dismissLoading()
                    findViewById<RelativeLayout>(R.id.rel_no_data).visibility = View.GONE
                    //商品数据
                    val bean: BaseListBeanNew<ExchangeBean> = model.data
                    // A full reload replaces the list and restores the page depth saved in
                    // lastPage. With only freshAll set, lastPage is 0, so currentPage keeps its value.
                    // Both flags are cleared here, so the next call pages normally.
                    if (freshAll || lastPage != 0) {
                        //直接设置
                        mAdapter.dataList = bean.records
                        if (lastPage != 0) currentPage = lastPage
                        lastPage = 0
                        freshAll = false
                    } else {
                        // Page 1 replaces the list and any later page is appended. Example: a
                        // response with current 2 appends its records and sets currentPage to 2.
                        if (bean.current == 1) {

                            mAdapter.dataList = bean.records
                            currentPage = 1
                        } else {
                            //添加
                            val dataList = mAdapter.dataList
                            if (dataList != null) {
                                dataList.addAll(bean.records)
                            }
                            currentPage = bean.current
                        }
                    }
                    mAdapter.notifyDataSetChanged()

                    //加载状态处理
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                    // When the returned page is at or past the total page count, load-more is
                    // closed as having no more data. Otherwise it is only ended, so it can fire
                    // again.
                    if (bean.current >= bean.pages) {
                        //没有更多数据了
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMoreWithNoMoreData()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                    }
                }

                override fun onFailed(code: Int, message: String) {
                    dismissLoading()
                    // With currentPage 0, nothing was loaded yet, so the list is cleared and the
                    // empty view is shown. A failure while loading more keeps the rows already
                    // shown and only shows a toast.
                    if (currentPage == 0) {
                        mAdapter.setDataList(null)
                        mAdapter.notifyDataSetChanged()
                        findViewById<RelativeLayout>(R.id.rel_no_data).visibility = View.VISIBLE
                        ToastUtils.show("没有查询到商品")
                    } else {
                        ToastUtils.show("加载失败,请重试")
                    }
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                }
            })
            }else{
                // Market query for students. It sends only the paging fields plus the extra
                // property below, and it handles the response the same way as the other two
                // branches.
                val pageParams=JsonObject()
                pageParams.addProperty("pageNum",page)
                pageParams.addProperty("pageSize",size)
                pageParams.addProperty("1","isOnline")
                val pageJson=PopParamsUtils.addPOPParams(pageParams).toString()
                ylfRetrofit.getMarketCommodityInfoPage(RequestBody.create(MediaType.parse("application/json"), pageJson))
                    .enqueue(object : BaseCallback<BaseListPageResponseNew<ExchangeBean>>(false) {
                        override fun onSuccess(model: BaseListPageResponseNew<ExchangeBean>) {
                            dismissLoading()
                            findViewById<RelativeLayout>(R.id.rel_no_data).visibility = View.GONE
                            //商品数据
                            val bean: BaseListBeanNew<ExchangeBean> = model.data
                            if (freshAll || lastPage != 0) {
                                //直接设置
                                mAdapter.dataList = bean.records
                                if (lastPage != 0) currentPage = lastPage
                                lastPage = 0
                                freshAll = false
                            } else {
                                if (bean.current == 1) {

                                    mAdapter.dataList = bean.records
                                    currentPage = 1
                                } else {
                                    //添加
                                    val dataList = mAdapter.dataList
                                    if (dataList != null) {
                                        dataList.addAll(bean.records)
                                    }
                                    currentPage = bean.current
                                }
                            }
                            mAdapter.notifyDataSetChanged()

                            //加载状态处理
                            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                            if (bean.current >= bean.pages) {
                                //没有更多数据了
                                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMoreWithNoMoreData()
                            } else {
                                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                            }
                        }

                        override fun onFailed(code: Int, message: String) {
                            dismissLoading()
                            if (currentPage == 0) {
                                mAdapter.setDataList(null)
                                mAdapter.notifyDataSetChanged()
                                findViewById<RelativeLayout>(R.id.rel_no_data).visibility = View.VISIBLE
                                ToastUtils.show("没有查询到商品")
                            } else {
                                ToastUtils.show("加载失败,请重试")
                            }
                            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                        }
                    })
            }
        }else{
                // Query for users who are not students. It filters by commodityType, so the
                // `teacher` and `class` tabs each get their own goods.
                val  params=JsonObject()
                params.addProperty("pageNum",page)
                params.addProperty("pageSize",size)
                params.addProperty("userId",user_Bean.userId)
                params.addProperty("userType",user_Bean.userType)
                params.addProperty("commodityType",selectType)
                val json=PopParamsUtils.addPOPParams(params).toString()
                ylfRetrofit.getCommodityInfoPage(RequestBody.create(MediaType.parse("application/json"), json))
                    .enqueue(object : BaseCallback<BaseListPageResponseNew<ExchangeBean>>(false) {
                        override fun onSuccess(model: BaseListPageResponseNew<ExchangeBean>) {
                            dismissLoading()
                            findViewById<RelativeLayout>(R.id.rel_no_data).visibility = View.GONE
                            //商品数据
                            val bean: BaseListBeanNew<ExchangeBean> = model.data
                            if (freshAll || lastPage != 0) {
                                //直接设置
                                mAdapter.dataList  = bean.records
                                if (lastPage != 0) currentPage = lastPage
                                lastPage = 0
                                freshAll = false
                            } else {
                                if (bean.current == 1) {

                                    mAdapter.dataList = bean.records
                                    currentPage = 1
                                } else {
                                    //添加
                                    val dataList = mAdapter.dataList
                                    if (dataList != null) {
                                        dataList.addAll(bean.records)
                                    }
                                    currentPage = bean.current
                                }
                            }
                            mAdapter.notifyDataSetChanged()

                            //加载状态处理
                            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                            if (bean.current >= bean.pages) {
                                //没有更多数据了
                                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMoreWithNoMoreData()
                            } else {
                                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                            }
                        }

                        override fun onFailed(code: Int, message: String) {
                            dismissLoading()
                            if (currentPage == 0) {
                                mAdapter.setDataList(null)
                                mAdapter.notifyDataSetChanged()
                                findViewById<RelativeLayout>(R.id.rel_no_data).visibility = View.VISIBLE
                                ToastUtils.show("没有查询到商品")
                            } else {
                                ToastUtils.show("加载失败,请重试")
                            }
                            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                        }
                    })
        }
    }

    /**
     * Sizes the header image and sets up the title, back button, tool grid, commodity list and
     * refresh callbacks. The tool grid has 2 entries for students and 3 for others.
     * Pull-to-refresh resets currentPage so page 1 replaces the list. Load-more simply asks for
     * currentPage + 1.
     */
    private fun initView() {
        val screenWidth = resources.displayMetrics.widthPixels
        findViewById<ImageView>(R.id.ivExchangeIntroduce).layoutParams.width = screenWidth
        // The height keeps a fixed ratio to the screen width. Example: 1080 px wide gives (1080 ×
        // 0.39333335).toInt() = 424 px tall.
        findViewById<ImageView>(R.id.ivExchangeIntroduce).layoutParams.height = (screenWidth * 0.39333335f).toInt()
        Glide.with(this).load(R.drawable.ec_shop_bg)
            .into(findViewById<ImageView>(R.id.ivExchangeIntroduce))

        findViewById<RelativeLayout>(R.id.rel_no_data).visibility = View.GONE
        findViewById<TextView>(R.id.tv_no_data).text = "未查询到商品"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.action_bar_title).text = "兑换中心"
        findViewById<RecyclerView>(R.id.recyclerViewPrize).layoutManager = LinearLayoutManager(this)

        if (user_Bean.isStudent) {
            findViewById<RecyclerView>(R.id.recyclerViewTool).layoutManager =
                GridLayoutManager(this, 2)
            mToolAdapter = DataBindingAdapter(this, R.layout.item_exchange_tool)
            val list = arrayListOf<ItemBean>(
                ItemBean("我的订单", "order", R.drawable.ec_shop_my_order),
                ItemBean("我的积分", "my_code", R.drawable.ec_shop_my_score)
            )
            mToolAdapter.setDataList(list)
        } else {
            findViewById<RecyclerView>(R.id.recyclerViewTool).layoutManager =
                GridLayoutManager(this, 3)
            mToolAdapter = DataBindingAdapter(this, R.layout.item_exchange_tool1)
            val list = arrayListOf<ItemBean>(
                ItemBean("订单", "order", R.drawable.ec_t_shop_order),
                ItemBean("添加商品", "add", R.drawable.ec_t_shop_my_add),
                ItemBean("班级订单", "class_order", R.drawable.ec_t_shop_class_order)
            )
            mToolAdapter.setDataList(list)
        }
        // Only taps on an entry's icon are handled. The item code decides which screen opens.
        mToolAdapter.setPartOnClickListeners(hashMapOf(Pair(R.id.iv_icon, object : DataBindingAdapter.OnClickListener<ItemBean> {
            override fun onClick(view: View, position: Int, itemBean: ItemBean) {


                when (itemBean.code) {
                    "my_code" -> {
                        // When this screen was opened from the points screen, the points entry
                        // closes it instead of opening another points screen. It returns RESULT_OK
                        // only if a purchase changed the points.
                        val fromMyCoin = intent.getBooleanExtra("FromMyCoin", false)
                        if (fromMyCoin) {
                            if (hasCoinChange) {
                                //刷新mycoin界面
                                setResult(Activity.RESULT_OK)
                            }
                            finish()
                        } else {
                            //我的积分
                            val intent = Intent(this@ExChangeActivity, StudentExchangeActivity::class.java)
                            intent.putExtra("FromExchange", true)
                            // These screens are started with REQUEST_CODE_ADD, so a RESULT_OK
                            // return reloads the loaded pages through onActivityResult.
                            startActivityForResult(intent, REQUEST_CODE_ADD)
                        }
                    }
                    "add" -> {
                        // 添加
                        val intent = Intent(this@ExChangeActivity, ExchangeAddActivity::class.java)
                        startActivityForResult(intent, REQUEST_CODE_ADD)
                    }
                    "class_order" -> {
                        // 班级订单
                        val intent = Intent(this@ExChangeActivity, ExTeacherChangeOrderActivity::class.java)
                        startActivityForResult(intent, REQUEST_CODE_ADD)
                    }
                    "order" -> {
                        //订单  学生
                        val intent = if (user_Bean.isStudent) Intent(this@ExChangeActivity, MyOrderActivity::class.java) else
                            Intent(this@ExChangeActivity, ExchangeOrderActivity::class.java)
                        // Order screens are started without a result, so returning from them does
                        // not reload the list.
                        startActivity(intent)
                    }
                }
            }

        })))
        findViewById<RecyclerView>(R.id.recyclerViewTool).adapter = mToolAdapter
        mAdapterInit()

        //刷新加载
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            currentPage = 0
            query()
        }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener {
            query()
        }
    }

    /**
     * Builds and attaches a new commodity adapter. Users who are not students get the teacher row
     * layout, except on the class tab, and everyone else gets the plain layout. The bind override
     * then shows the buy, shop or manage controls that fit the row.
     */
    fun mAdapterInit() {
        val viewId = if (user_Bean.isTeacher && selectType != "class") R.layout.item_exchange_teacher else R.layout.item_exchange
        mAdapter = object : DataBindingAdapter<ExchangeBean>(this, viewId) {
            override fun onBindViewHolder(viewHolder: DataBindingAdapter.ViewHolder, pos: Int) {
                super.onBindViewHolder(viewHolder, pos)

                // Reads from mAdapter, which by the time rows are bound is this same instance.
                var item = mAdapter.dataList?.get(pos)

                if(item != null){
                    var manage = viewHolder.itemView.findViewById<TextView>(R.id.tv_handle)
                    var shop = viewHolder.itemView.findViewById<ImageView>(R.id.tv_shop)
                    var buy = viewHolder.itemView.findViewById<ImageView>(R.id.tv_buy)

                    // students and class goods show the shop/buy buttons, teachers manage their own goods
                    if(user_Bean.isStudent || selectType == "class"){
                        manage.visibility = View.GONE
                        // Buy and shop appear only for items on sale (isOnline 1) with stock above
                        // 0. On the class tab the shop button stays hidden, so class goods can
                        // only be exchanged directly.
                        if(item.isOnline == 1 && item.inventory > 0){
                            shop.visibility = View.VISIBLE
                            buy.visibility = View.VISIBLE
                        }else{
                            shop.visibility = View.GONE
                            buy.visibility = View.GONE
                        }
                        if(selectType == "class"){
                            shop.visibility = View.GONE
                        }
                    }else{
                        // Outside the class tab, users who are not students get the manage button
                        // only on goods whose createBy matches their own user id. Every other row
                        // shows no controls.
                        if (user_Bean.getUserId() == item.createBy) {
                            manage.visibility = View.VISIBLE
                            shop.visibility = View.GONE
                            buy.visibility = View.GONE
                        }else{
                            manage.visibility = View.GONE
                            shop.visibility = View.GONE
                            buy.visibility = View.GONE
                        }
                    }
                }
            }
        }
        mAdapter.setHasStableIds(true)
        mAdapter.setOnItemClickListener(this)
        // The three part ids map to this activity's onClick. The handle id is what reaches its
        // final branch there.
        mAdapter.setPartOnClickListeners(
            hashMapOf(
                Pair(R.id.tv_handle, this),
                Pair(R.id.tv_shop, this),
                Pair(R.id.tv_buy, this)
            )
        )
        findViewById<RecyclerView>(R.id.recyclerViewPrize).adapter = mAdapter
    }

    /**
     * Whole-row taps are ignored. Only the part listeners act.
     */
    override fun onItemClick(itemView: View, position: Int, itemBean: ExchangeBean) {}

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            showLoading()
            lastPage = currentPage
            if (requestCode == 1002) {
                hasCoinChange = true
                queryCoinNum()
            }
            query()
        }
    }

    companion object {
        /**
         * Shared request code for the add, edit, points and class-order screens. Only the value
         * 1002 gets extra handling in onActivityResult.
         */
        const val REQUEST_CODE_ADD = 1001
    }
}
