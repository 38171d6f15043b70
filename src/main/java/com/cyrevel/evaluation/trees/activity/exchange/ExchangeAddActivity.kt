/*
 * Edits a prize record, either a new one or one passed in under the "data" extra, through a list
 * of tappable rows and then posts it to the server. getExtra loads the record, and initView turns
 * its comma-separated grades and classCodes into preselection lists, wires the buttons and image
 * picker, and calls viewData to build the rows. Row taps open list, grid or input dialogs that
 * write into exchangeBean and the matching row's content. Grade and class selection lives in the
 * isSelect flags of the cached gradeBeanList and classList. commit validates the form, uploads a
 * local image first through uploadImg (which calls commit again), then sends the JSON and finishes
 * with RESULT_OK.
 */
package com.cyrevel.evaluation.trees.activity.exchange

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lornevik.utils.DataTransUtils
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.ExchangeBean
import com.cyrevel.evaluation.trees.bean.ExchangeTypeBean
import com.cyrevel.evaluation.trees.bean.GradeBean
import com.cyrevel.evaluation.trees.bean.ItemBeanInt
import com.cyrevel.evaluation.trees.bean.ItemInfoBean
import com.cyrevel.evaluation.trees.bean.SelectBeanInt
import com.cyrevel.evaluation.trees.dialog.BottomGridSelectDialog
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog
import com.cyrevel.evaluation.trees.dialog.InputDialog
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.evaluation.trees.manager.MediaResTool
import com.cyrevel.evaluation.trees.manager.QiNiuManger
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 添加或编辑兑换奖品
 */
class ExchangeAddActivity : BaseActivity(), DataBindingAdapter.OnItemClickListener<ItemInfoBean> {
    /**
     * Grades already saved on the record, parsed from its grades string. When the grade list
     * loads, they mark matching beans as selected; viewData later replaces this field with
     * getSelectGrade's result.
     */
    private var selectGradeArr: ArrayList<GradeBean>? = null
    /**
     * Classes already saved on the record, holding only their classCode. queryClass and
     * getSelectClass match them against the fetched classes by code to set isSelect.
     */
    private var selectClassArr: ArrayList<ClassBean>? = null
    /**
     * Rows shown in the RecyclerView. viewData rebuilds the list, and the dialogs find rows by
     * itemCode through DataTransUtils.getItemInfoBean, so the codes used here must match those
     * lookups.
     */
    private lateinit var itemDataBeans: ArrayList<ItemInfoBean>
    /**
     * The record being edited. The input dialogs and pickers write into it, and commit reads only
     * from it when building the request.
     */
    lateinit var exchangeBean: ExchangeBean
    lateinit var mAdapter: DataBindingAdapter<ItemInfoBean>//适配器
    private lateinit var mediaResTool: MediaResTool
    /**
     * Prize classify dictionary, fetched once and then reused. It stays null after a failed fetch,
     * so the next tap tries again.
     */
    private var typeDataList: ArrayList<ExchangeTypeBean>? = null
    /**
     * Every class across the teacher's grades, flattened. Each bean's isSelect flag is the current
     * class selection.
     */
    private var classList: ArrayList<ClassBean>? = null
    /**
     * Grade list from the server. Each bean's isSelect flag is the current grade selection.
     */
    private var gradeBeanList: ArrayList<GradeBean>? = null
    /**
     * Chooses grade scope (true) or class scope (false). It decides which row is shown, which
     * array is validated and sent, and the "scope" value in the request.
     */
    private var isManger = true//是否有管理权限
    /**
     * Either a remote address starting with "http" or a local path from the picker. commit uploads
     * the file whenever the value does not start with "http".
     */
    private var imgUrl: String? = null//图片地址

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exchange_add)
        // Must run before initView, which reads the lateinit exchangeBean.
        getExtra()
        initView()
        initData()
    }

    private fun getExtra() {
        // Without the extra, a blank ExchangeBean is used, so its id stays 0 and the form acts as
        // a new record.
        exchangeBean = intent.getParcelableExtra("data")
            ?: ExchangeBean()
        imgUrl = exchangeBean.imgUrl
    }

    private fun initView() {
        findViewById<TextView>(R.id.action_bar_title).text = "添加商品"
        // A non-null grades string also switches the title to edit mode. Each comma-separated
        // piece goes through toInt, so "3,4" becomes GradeBean(3) and GradeBean(4).
        if ( exchangeBean.grades!=null) {
            selectGradeArr = ArrayList()
             exchangeBean.grades.split(",").forEach {
                 selectGradeArr!!.add(GradeBean(it.toInt()))
            }
            findViewById<TextView>(R.id.action_bar_title).text = "编辑商品"
        }
         if ( exchangeBean.classCodes!=null) {
            selectClassArr = ArrayList()
             // Class codes stay strings and only classCode is set, so these beans carry no display
             // name.
             exchangeBean.classCodes.split(",").forEach {
                 val classBean = ClassBean();classBean.classCode=it
                 selectClassArr!!.add(classBean)
            }
        }
        //返回按钮
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.tv_menu).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_menu).setOnClickListener {
            //提交按钮
            commit()
        }

        //奖品图片
        imgUrl=exchangeBean.imgUrl
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this).load(imgUrl).into(findViewById(R.id.ivPrize))
        }

        //获取图片
        mediaResTool=MediaResTool.newInstance()
        // Only the first returned path is kept. imgUrl becomes a local path, which makes the next
        // commit upload it before saving.
        mediaResTool.setOnGetMediaResListener { mediaResTool, paths ->
            imgUrl=paths[0]
            Glide.with(this).load(imgUrl).into(findViewById(R.id.ivPrize))
        }
        //选择奖品图片
        findViewById<ImageView>(R.id.ivPrize).setOnClickListener {
            // The picked result comes back through onActivityResult, which forwards it to
            // mediaResTool so that this listener fires.
            mediaResTool.getMediaRes(this,20001,1,true)
        }

        // Builds the rows once the preselection lists above exist, since viewData reads them
        // through getSelectGrade and getSelectClass.
        viewData()
    }

    fun viewData(){
       // The third element of containsMenu's result sets the scope flag. It is re-read each time
       // the rows are rebuilt.
       isManger=user_Bean.containsMenu("my","exchange_center","create_for_all")[2]
        val otherPadding = DataTransUtils.getPX(5)

        // Before the grade list is cached, getSelectGrade starts a fetch and returns a copy of the
        // preselection. After it is cached, getSelectGrade returns the beans flagged isSelect. The
        // same holds for classes on the next line.
        selectGradeArr=getSelectGrade()
        selectClassArr=getSelectClass()

        // Any non-empty selection shows the "多个年级" (several grades) summary here, even a single
        // one, while the picker callbacks show a single item's own name.
        val grade=if (selectGradeArr!=null && selectGradeArr!!.size!=0) "多个年级" else ""
        val clazz=  if (selectClassArr!=null && selectClassArr!!.size!=0) "多个班级" else ""

        itemDataBeans = ArrayList()
        itemDataBeans.add(ItemInfoBean("classify","奖品分类",exchangeBean.classifyName,"请选择奖品分类",0,
            isRight = true,isShowLine = true))
        itemDataBeans.add(ItemInfoBean("title","奖品名称",exchangeBean.title,"请输入奖品名称",0,isRight = false,isShowLine = true))
        // A zero count shows "0" for a saved record (id 5, totalNum 0 gives "0") but stays empty
        // for a new one (id 0 gives ""), so the hint appears.
        itemDataBeans.add(ItemInfoBean("totalNum","奖品数量", if (exchangeBean.totalNum!=0)exchangeBean.totalNum.toString() else if (exchangeBean.id!=0)"0" else "" ,"请输入奖品数量",0,isRight = false,isShowLine = true))
        // A price of 0 shows as empty so the hint appears, although commit accepts a price of 0.
        itemDataBeans.add(ItemInfoBean("price","消耗积分", if (exchangeBean.price!=0)exchangeBean.price.toString() else "","请输入所需积分",otherPadding,isRight = false,isShowLine = true))
        itemDataBeans.add(ItemInfoBean("isLimit","是否限购",if (exchangeBean.isLimit==1) "是" else "否","",0,isRight = true,isShowLine =  true))
        // The limit-count row exists only while isLimit is 1, which is why showExchangeLimit
        // rebuilds the rows after a change.
        if (exchangeBean.isLimit==1) itemDataBeans.add(ItemInfoBean("limitNum","限购数量",exchangeBean.limitNum.toString(),"请选输入数量",0,isRight = false,isShowLine = false))
        // Exactly one of the grade and class rows is added, chosen by isManger.
        if(isManger)   itemDataBeans.add(ItemInfoBean("gradeList","年级",grade,"请选择年级",otherPadding,isRight = true,isShowLine = true))
        if(!isManger) itemDataBeans.add(ItemInfoBean("classCodes","班级",clazz,"请选择班级",otherPadding,isRight = true,isShowLine = false))

        // A new adapter is created each time viewData runs, replacing the one the click callbacks
        // used before.
        mAdapter = DataBindingAdapter(this, R.layout.layout_item_user_info, itemDataBeans)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        mAdapter.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    private fun initData() {

    }

    /**
     * onActivityResult
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the picker handle its own request code and deliver paths to the listener set in
        // initView.
        mediaResTool.onActivityResult(this,requestCode,resultCode,data)
    }

    /**
     * 提交
     */
    private fun commit() {
        // Checks run in this order: image, then upload, then classify, title, count, price, scope
        // selection and limit count. The first failure shows a toast and stops.
        if (imgUrl.isNullOrEmpty()){
            ToastUtils.show("请添加奖品图片")
        }else{
            // A local path is uploaded first and nothing more happens here. The upload callback
            // calls commit again, and only then are the other fields checked.
            if (!imgUrl!!.startsWith("http")){
                uploadImg()
            }else{
                if (exchangeBean.classify.isNullOrEmpty()){
                    ToastUtils.show("请选择奖品分类")
                }else
                    if (exchangeBean.title.isNullOrEmpty()){
                        ToastUtils.show("请输入奖品名称")
                    }else
                        if (exchangeBean.totalNum<=0){
                            ToastUtils.show("请输入奖品数量")
                        }else
                            if (exchangeBean.price<0){
                                ToastUtils.show("请输入积分")
                            }else{
                                var grades:JsonArray?=null
                                if (isManger){
                                    // Builds a JsonArray from the currently selected grades. An
                                    // empty array stops submission with a toast.
                                    grades=DataTransUtils.getSelectGradeArr(getSelectGrade())
                                    if (grades?.size()==0){
                                        ToastUtils.show("请选择年级")
                                        return
                                    }
                                }
                                var classCodes:JsonArray?=null

                                if (!isManger){
                                 // Class scope sends the selected class codes instead, and an
                                 // empty selection stops submission in the same way.
                                 classCodes=DataTransUtils.getSelectClassCodeArr(getSelectClass())
                                 if (classCodes?.size()==0){
                                    ToastUtils.show("请选择班级")
                                    return
                                 }
                                }
                                val jsonObject = JsonObject()
                                jsonObject.addProperty("classify", exchangeBean.classify)
                                jsonObject.addProperty("attachUrl", exchangeBean.attachUrl)
                                // Only one of "grades" or "classCodes" is sent, matching the
                                // "scope" value set below.
                                if (isManger) {
                                    jsonObject.add("grades",grades)
                                } else {
                                    jsonObject.add("classCodes", classCodes)
                                }
                                // id is sent only when it is non-zero, so a blank record goes out
                                // without one.
                                if (exchangeBean.id!=0)    jsonObject.addProperty("id", exchangeBean.id)
                                jsonObject.addProperty("classifyName", exchangeBean.classifyName)
                                jsonObject.addProperty("price", exchangeBean.price)
                                jsonObject.addProperty("scope", if (isManger) "grade" else "class")
                                jsonObject.addProperty("title", exchangeBean.title)
                                jsonObject.addProperty("totalNum", exchangeBean.totalNum)
                                jsonObject.addProperty("isLimit", exchangeBean.isLimit)
                                // The limit count is checked only while limiting is on. Failing it
                                // returns before any request is made, discarding the partly built
                                // object.
                                if (exchangeBean.isLimit==1){
                                    if (exchangeBean.limitNum<=0){
                                        ToastUtils.show("限购数量必须大于0")
                                        return
                                    }
                                    jsonObject.addProperty("limitNum", exchangeBean.limitNum)
                                }
                                jsonObject.addProperty("commodityType", "teacher")
                                jsonObject.addProperty("commodityCode", exchangeBean.commodityCode)
                                showLoading()
                                // The object is wrapped by PopParamsUtils and sent as an
                                // application/json request body.
                                val params =
                                    PopParamsUtils.addPOPParams(jsonObject).toString()
                                getYLFRetrofit().saveCommodityInfo(
                                    RequestBody.create(
                                        MediaType.parse("application/json"),
                                        params
                                    )
                                )
                                    .enqueue(object : BaseCallback<BaseResponseNew<Any?>>() {
                                        // On success the caller gets RESULT_OK and this screen
                                        // closes.
                                        override fun onSuccess(t: BaseResponseNew<Any?>) {
                                            dismissLoading()
                                            setResult(Activity.RESULT_OK)
                                            finish()
                                        }
                                        // On failure only the loading state is cleared, and the
                                        // form stays open with its values.
                                        override fun onFailed(code:Int, message:String) {
                                            dismissLoading()
                                        }

                                    })
                            }
            }
        }
    }

    /**
     * 上传图片
     */
    private fun uploadImg(){
        // Uploads the file at imgUrl. Progress replaces the loading text, and success resumes
        // commit.
        QiNiuManger.getInstance().uploadFile(imgUrl, object : QiNiuManger.UploadListener {
            override fun onUploadStart(filePath: String?) {}
            override fun onUploading(percent: Double) {
                // percent is a fraction, so 0.375 shows as 37%.
                showLoading("图片上传中(" + (percent * 100).toInt() + "%)...")
            }

            override fun onUploadSuccess(filePath: String?, key: String?, url: String?) {
                dismissLoading()
                // attachUrl is built by hand as a JSON string with empty text, the returned url
                // and type "image". commit sends it as is.
                exchangeBean.attachUrl="{\"text\":\"\",\"url\":\"$url\",\"type\":\"image\"}"
                imgUrl=url
                // commit now runs with imgUrl holding the returned url, so the "http" check passes
                // when that url begins with "http".
                commit()
            }

            override fun onUploadError(filePath: String?, errMsg: String?) {
                dismissLoading()
                ToastUtils.show(errMsg)
            }
        })

    }

    /**
     * Picker rows open their own dialogs and return early. The remaining rows fall through to a
     * text input dialog with a length limit: 9 by default, 12 for the title, and 5 digits for
     * numbers.
     */
    override fun onItemClick(itemView: View, position: Int, itemBean: ItemInfoBean) {
        var inputType = -1
        var limit = 9
        when (itemBean.itemCode) {
            "classify" -> {
                queryExchangeType()
                return
            }
            "isLimit"->{
                //是否限购
                showExchangeLimit()
                return
            }
            "gradeList" -> {
                //年级
                queryGrade()
                return
            }
            "classCodes" -> {
                //班级
                queryClass()
                return
            }
            "title" -> {
                //标题
                limit = 12
            }
            "price", "totalNum","limitNum" -> {
                // Numeric keyboard with at most 5 characters, so the largest value is 99999, which
                // fits toInt.
                inputType = InputType.TYPE_CLASS_NUMBER
                limit = 5
            }
        }
        val inputDialog =
            InputDialog(this, "输入提示", object : InputDialog.OnInputListener {
                // Writes the typed text into the bean, with empty number fields becoming 0, then
                // shows the raw text in the row.
                override fun onInput(inputDialog: InputDialog, newContent: String?) {
                    //数据更改
                    when (itemBean.itemCode) {
                        "title" -> exchangeBean.title = newContent
                        "price" -> exchangeBean.price = if(newContent.isNullOrEmpty())0 else newContent.toInt()
                        "totalNum" -> exchangeBean.totalNum = if(newContent.isNullOrEmpty()) 0 else newContent.toInt()
                        "limitNum" -> exchangeBean.limitNum = if(newContent.isNullOrEmpty()) 0 else newContent.toInt()
                        "classCodes"-> exchangeBean.classList=newContent
                        "gradeList"-> exchangeBean.gradeList=newContent
                    }
                    itemBean.content = newContent
                    // Only the tapped row is redrawn. Fields that depend on it are not
                    // recalculated here.
                    mAdapter.notifyItemChanged(position)
                }
            })
        inputDialog.setHint(itemBean.hint)
        inputDialog.setText(itemBean.content)
        inputDialog.setLimit(limit)
        if (inputType != -1) inputDialog.setInputType(inputType)
        inputDialog.show()
    }

    /**
     * 查询奖品类型
     */
    private fun queryExchangeType() {
        // The classify dictionary is loaded on first use. The picker opens only after it arrives.
        if (typeDataList == null) {
            retrofit.getDictionaryList("commodity_classify")
                .enqueue(object : BaseCallback<BaseListResponseNew<ExchangeTypeBean>>(false) {
                    override fun onSuccess(t: BaseListResponseNew<ExchangeTypeBean>) {
                        typeDataList = t.data
                        showExchangeType()
                    }
                    override fun onFailed(code: Int, message: String) {
                        ToastUtils.show("没有查询到奖品类型,请稍后再试")
                    }
                })
        } else {
            showExchangeType()
        }
    }

    private fun showExchangeType() {
        // Picking a type stores both its dicCode and dicName on the record. The name is also shown
        // in the classify row.
        BottomListSelectDialog(this, typeDataList, object : BottomListSelectDialog.OnItemClickListener {
                override fun onBottomMenuItemClick(itemBean: ItemBeanInt) {
                    val bean = itemBean as ExchangeTypeBean
                    DataTransUtils.getItemInfoBean(itemDataBeans,"classify").content=bean.dicName
                    exchangeBean.classify = bean.dicCode
                    exchangeBean.classifyName = bean.dicName
                    mAdapter.notifyDataSetChanged()
                }
            }).show()
    }

    /**
     * 是否限购
     */
    private fun showExchangeLimit() {
        // Yes and no choices are built as ExchangeTypeBean items, with dicCode "1" and "0", so the
        // same list dialog can show them.
        val list=ArrayList<ItemBeanInt>()
        val exchangeTypeBean = ExchangeTypeBean()
        exchangeTypeBean.dicName="是"
        exchangeTypeBean.dicCode="1"
        list.add(exchangeTypeBean)

        val exchangeTypeBeanNo = ExchangeTypeBean()
        exchangeTypeBeanNo.dicName="否"
        exchangeTypeBeanNo.dicCode="0"
        list.add(exchangeTypeBeanNo)
        BottomListSelectDialog(this, list, object : BottomListSelectDialog.OnItemClickListener {
            override fun onBottomMenuItemClick(itemBean: ItemBeanInt) {
                val bean = itemBean as ExchangeTypeBean
                if(bean.dicCode=="1") {
                    exchangeBean.isLimit = 1
                    DataTransUtils.getItemInfoBean(itemDataBeans,"isLimit").content="是"
                }else{
                    exchangeBean.isLimit = 0
                    DataTransUtils.getItemInfoBean(itemDataBeans,"isLimit").content="否"
                }
                // Rebuilding the rows adds or removes the limit-count row and re-reads the scope
                // flag. The notify call then refreshes the newly created adapter.
                viewData()
                mAdapter.notifyDataSetChanged()
            }
        }).show()
    }

    /**
     * 查询班级列表
     */
    private fun queryClass() {
        // On first use the teacher's grades are fetched and their classes are flattened into
        // classList. A class is marked selected when its classCode matches a preselected one.
        if (classList==null){
            retrofit.getClassListByTeacher(user_Bean.userId, user_Bean.userType)
                .enqueue(object : BaseCallback<BaseListResponseNew<GradeBean?>>(false) {
                    override fun onSuccess(t: BaseListResponseNew<GradeBean?>) {
                        val gradeBeanList = t.data
                        classList=ArrayList()
                        if (gradeBeanList!=null){
                            for (bean in gradeBeanList) {
                                val beanList = bean!!.classList
                                for (classBean in beanList) {
                                    if (selectClassArr!=null){
                                        for (selectClass in selectClassArr!!) {
                                            if (selectClass.classCode == classBean.classCode)  classBean.isSelect=true
                                        }
                                    }
                                    classList!!.add(classBean)
                                }
                            }
                        }
                        // With no classes found, a toast is shown instead of an empty picker.
                        if (classList!!.size>0){
                            showClass()
                        }else{
                            ToastUtils.show("没有查询到班级数据")
                        }
                    }

                    override fun onFailed(code: Int, message: String) {
                        ToastUtils.show("没有查询到班级数据")
                    }
                })
        }else{
            showClass()
        }
    }
    /**
     * Opens a multi-select grid over classList. The row label is rebuilt from the isSelect flags
     * through getSelectClass, not from the list passed to onSelect.
     */
    private fun showClass() {
        val list=ArrayList<SelectBeanInt>()
        list.addAll(classList!!)
        val bottomGridSelectDaiLog = BottomGridSelectDialog(
            this,
            list,
            object : BottomGridSelectDialog.OnSelectListener {
                override fun onSelect(classBeanList: List<SelectBeanInt>) {
                    val selectArr=getSelectClass()
                    DataTransUtils.getItemInfoBean(itemDataBeans,"classCodes").content=when {
                        // One selected class shows its full name, none shows the hint text, and
                        // two or more show "多个班级" (several classes).
                        selectArr.size==1 -> selectArr[0].classAllName
                        selectArr.size==0 -> "请选择班级"
                        else->"多个班级"
                    }
                    mAdapter.notifyDataSetChanged()
                }

            })
        bottomGridSelectDaiLog.setMoreSelect(true)
        bottomGridSelectDaiLog.show()
    }

    /**
     * 查询年级列表
     */
    private fun queryGrade() {
        // Fetched once. Grades whose grade value matches the preselection are flagged before the
        // picker opens, even though the picker opens again on later taps from the cache.
        if (gradeBeanList==null){
            retrofit.getGradeList(null)
                .enqueue(object : BaseCallback<BaseListResponseNew<GradeBean>>(false) {
                    override fun onSuccess(t: BaseListResponseNew<GradeBean>) {
                        gradeBeanList = t.data
                        if ( selectGradeArr!=null && gradeBeanList!=null){
                            for (bean in gradeBeanList!!) {
                                if (selectGradeArr!=null){
                                    for (selectGrade in selectGradeArr!!) {
                                        if (selectGrade.grade == bean.grade) bean.isSelect=true
                                    }
                                }
                            }
                        }
                        showGradeList()
                    }

                    override fun onFailed(code: Int, message: String) {
                        ToastUtils.show("没有查询到年级数据,请稍候再试")
                    }
                })
        }else{
            showGradeList()
        }
    }

    /**
     * Does nothing while the grade list is still null.
     */
    private fun showGradeList() {
        if (gradeBeanList != null) {
            val list=ArrayList<SelectBeanInt>()
            list.addAll(gradeBeanList!!)
            val bottomGridSelectDaiLog = BottomGridSelectDialog(
                this,
                list,
                object : BottomGridSelectDialog.OnSelectListener {
                    override fun onSelect(classBeanList: List<SelectBeanInt>) {
                        val selectArr=getSelectGrade()
                        DataTransUtils.getItemInfoBean(itemDataBeans,"gradeList").content=when {
                            // One selected grade shows its name, none shows the hint text, and two
                            // or more show "多个年级" (several grades).
                            selectArr.size==1 -> selectArr[0].gradeName
                            selectArr.size==0 -> "请选择年级"
                            else->"多个年级"
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                })
            // More than one grade can be picked only in grade scope.
            bottomGridSelectDaiLog.setMoreSelect(isManger)
            bottomGridSelectDaiLog.show()
        }
    }

    /**
     * 获取选中的班级
     */
    private fun getSelectClass():ArrayList<ClassBean>{
        val origin=ArrayList<ClassBean>()
        if (classList!=null) {
            for (bean in classList!!) {
                if (bean.isSelect) origin.add(bean)
            }
        }else{
            // The request runs in the background, and this method returns without waiting for it.
            // A later call sees the filled classList with preselected codes flagged.
            retrofit.getClassListByTeacher(user_Bean.userId, user_Bean.userType)
                .enqueue(object : BaseCallback<BaseListResponseNew<GradeBean?>>(false) {
                    override fun onSuccess(t: BaseListResponseNew<GradeBean?>) {
                        val gradeBeanList = t.data
                        classList=ArrayList()
                        if (gradeBeanList!=null){
                            for (bean in gradeBeanList) {
                                val beanList = bean!!.classList
                                for (classBean in beanList) {
                                    if (selectClassArr!=null){
                                        for (selectClass in selectClassArr!!) {
                                            if (selectClass.classCode == classBean.classCode)  classBean.isSelect=true
                                        }
                                    }
                                    classList!!.add(classBean)
                                }
                            }
                        }
                    }

                    // A failed load leaves classList null, so the next call fetches again.
                    override fun onFailed(code: Int, message: String) {

                    }
                })
            if (selectClassArr!=null){
                selectClassArr!!.forEach {
                    origin.add(it)
                }
            }
        }
        return origin
    }

    /**
     * 获取选中的年级
     */
    private fun getSelectGrade():ArrayList<GradeBean>{
        val origin=ArrayList<GradeBean>()
        if (gradeBeanList!=null) {
            for (bean in gradeBeanList!!) {
                if (bean.isSelect) origin.add(bean)
            }
        }else{
            // Fills gradeBeanList in the background and flags grades matching the preselection.
            // queryGrade then finds the list already cached and opens the picker directly.
            retrofit.getGradeList(null).enqueue(object : BaseCallback<BaseListResponseNew<GradeBean>>(false) {
                override fun onSuccess(t: BaseListResponseNew<GradeBean>) {
                    gradeBeanList = t.data
                    if (selectGradeArr!=null && gradeBeanList!=null){
                        for (bean in gradeBeanList!!) {
                            if (selectGradeArr!=null){
                                for (selectGrade in selectGradeArr!!) {
                                    if (selectGrade.grade == bean.grade) bean.isSelect=true
                                }
                            }
                        }
                    }
                }

                override fun onFailed(code: Int, message: String) {

                }
            })
            // Until the fetch completes, the preselected grades stand in as the current selection.
            if (selectGradeArr!=null){
                selectGradeArr!!.forEach {
                    origin.add(it)
                }
            }
        }
        return origin
    }
}
