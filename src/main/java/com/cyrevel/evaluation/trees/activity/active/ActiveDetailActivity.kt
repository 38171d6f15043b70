/*
 * Shows the detail screen for one activity: it displays the bean passed in the intent, reloads
 * that bean from the server, sets the enroll or post button from its status, and lists replies
 * page by page, filtered by grade and class. onCreate reads the extra and then builds the views.
 * initData then starts the reply list for students and always calls queryDetail. queryDetail
 * replaces activeBean and, for non-students, starts the list only once the activity's target
 * grades are known. The grade, class, activeBean and paging tool are fields shared by every
 * network callback and click handler, so each one reads whatever the latest response left there.
 * Each reply page updates the reply count and broadcasts the counts so the parent list can
 * refresh.
 */
package com.cyrevel.evaluation.trees.activity.active

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonObject
import com.lornevik.tool.SmartRefreshRecyclerViewTool
import com.lornevik.utils.DataTransUtils
import com.lornevik.utils.SpanUtils
import com.lornevik.utils.ToastUtils
import com.lornevik.utils.ViewUtils
import com.lornevik.widget.baseview.CourseStarView
import com.cyrevel.evaluation.trees.BR
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.application.MyApp
import com.cyrevel.evaluation.trees.bean.ActiveBean
import com.cyrevel.evaluation.trees.bean.ActiveErnollBean
import com.cyrevel.evaluation.trees.bean.ActiveReplyBean
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.GradeBean
import com.cyrevel.evaluation.trees.bean.ItemBean
import com.cyrevel.evaluation.trees.bean.ItemBeanInt
import com.cyrevel.evaluation.trees.bean.ResponseReplyBean
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog
import com.cyrevel.evaluation.trees.dialog.EnsureDialog
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils
import com.cyrevel.evaluation.trees.http.response.BaseListPageResponseNew
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Acts as the paging tool's query listener through onQuery and onFinish, and as the long-click
 * listener for reply rows.
 */
class ActiveDetailActivity : BaseActivity(), SmartRefreshRecyclerViewTool.OnQueryListener, DataBindingAdapter.OnItemLongClickListener<ActiveReplyBean> {
    /**
     * Set from the intent in getExtra, then replaced wholesale by each queryDetail response, so
     * every handler reads the most recently loaded state.
     */
    lateinit var activeBean: ActiveBean
    private var activeDetailDataBinding: ViewDataBinding? = null
    /**
     * Created in initView; initData and queryDetail call start() on it, so initView must run
     * before either.
     */
    private lateinit var recyclerViewTool: SmartRefreshRecyclerViewTool<ActiveReplyBean>
    private lateinit var replayAdapter: DataBindingAdapter<ActiveReplyBean>
    /**
     * Current reply filter; null means no grade filter, and a grade value of 0 also means no
     * filter when onQuery builds its parameters.
     */
    private var currentGrade: GradeBean? = null
    private var currentClassBean: ClassBean? = null
    /**
     * Built from the bean's targetList in queryDetail; until then it is null, and the grade dialog
     * offers only the catch-all entry.
     */
    private var gradeList: ArrayList<GradeBean?>? = null

    /**
     * Kept so onActivityResult can forward picker results into the open enroll dialog.
     */
    var activeBMDialog: ActiveBMDialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_active_detail)
        // getExtra must run first because initView reads activeBean right away.
        getExtra()
        initView()
        initData()
    }

    private fun initData() {
        // Students load replies at once; non-students wait for queryDetail, which starts the list
        // only when the activity has target classes.
        if (getUser_Bean().isStudent()) recyclerViewTool.start()
        queryDetail()
    }

    private fun queryDetail() {
        showLoading()
        getRetrofit().getCommunityInfo(activeBean.getCommunityCode()).enqueue(
            object : BaseCallback<BaseResponseNew<ActiveBean>>() {
                override fun onSuccess(t: BaseResponseNew<ActiveBean>) {
                    dismissLoading()
                    val data = t.getData()

                    // The detail response does not carry the count that onQuery keeps in the local
                    // bean, so it is copied over before the local bean is replaced; tagCode is
                    // kept the same way when the response leaves it null.
                    data.setReplyNum(activeBean.getReplyNum())
                    if (t.getData().getTagCode() == null) {
                        t.getData().setTagCode(activeBean.getTagCode())
                    }
                    // Replacing the field, not its contents, means the data binding must be given
                    // the new object again below.
                    activeBean = t.getData()
                    // Enroll status may have changed, for example after pm reloads the detail, so
                    // the button is rebuilt from the fresh bean.
                    submitBtnInit()
                    activeDetailDataBinding?.setVariable(BR.itemBean, activeBean)

                    val utils = SpanUtils(this@ActiveDetailActivity)
                    val contentView = findViewById<TextView>(R.id.tv_content)
                    contentView.setText(utils.identifyUrl(activeBean.getContent()))

                    if (!getUser_Bean().isStudent()) {
                        if (activeBean.targetList != null) {
                            if (activeBean.targetList!!.size > 0) {
                                // When the targets collapse to exactly one grade with exactly one
                                // class, that pair is fixed as the filter, the arrows are hidden
                                // and both selectors get no-op listeners, so neither dialog can
                                // open again.
                                gradeList = DataTransUtils.mixClassToGradeList(activeBean.targetList)
                                if (gradeList != null) {
                                    if (gradeList!!.size == 1) {
                                        val classBeans = gradeList!!.get(0)!!.getClassList()
                                        if (classBeans != null && classBeans.size == 1) {
                                            currentGrade = gradeList!!.get(0)
                                            currentClassBean = classBeans.get(0)
                                            findViewById<ImageView>(R.id.iv_arrow_class).setVisibility(View.GONE)
                                            findViewById<ImageView>(R.id.iv_arrow_grade)
                                                .setVisibility(View.GONE)
                                            findViewById<LinearLayout>(R.id.lin_grade)
                                                .setOnClickListener { }
                                            findViewById<LinearLayout>(R.id.lin_class)
                                                .setOnClickListener { }
                                            showGradeAndClass()
                                        }
                                    }
                                }
                                // Runs whenever targetList is non-empty, whether or not the
                                // selection was fixed above; with no targets a non-student's list
                                // is never loaded here.
                                recyclerViewTool.start()
                            }
                        }
                    }
                }

                override fun onFailed(code: Int, message: String) {
                    dismissLoading()
                }
            }
        )
    }

    /**
     * The button starts hidden and is shown only for status 1 (non-teachers with isEnroll == 1) or
     * status 3. For myEnrollStatus 2 and 3 the click listener is removed. Only initView sets it, so
     * later calls never restore it.
     */
    private fun submitBtnInit() {
        // Hidden first so any status, role or enroll combination that no branch below handles
        // leaves the button hidden.
        findViewById<TextView>(R.id.submitBtn).setVisibility(View.GONE)
        if (activeBean.getCommunityStatus() == 1) {
            if (!getUser_Bean().isTeacher()) {
                if (activeBean.getIsEnroll() == 1) {
                    if (activeBean.getMyEnrollStatus() == 1) {
                        findViewById<TextView>(R.id.submitBtn).setText("已报名")
                    } else if (activeBean.getMyEnrollStatus() == 2) {
                        findViewById<TextView>(R.id.submitBtn).setText("等审核")
                        findViewById<TextView>(R.id.submitBtn).setOnClickListener(null)
                    } else if (activeBean.getMyEnrollStatus() == 3) {
                        findViewById<TextView>(R.id.submitBtn).setText("未通过")
                        findViewById<TextView>(R.id.submitBtn).setOnClickListener(null)
                    } else {
                        findViewById<TextView>(R.id.submitBtn).setText("报名")
                    }
                    findViewById<TextView>(R.id.submitBtn).setVisibility(View.VISIBLE)
                }
            }
        } else if (activeBean.getCommunityStatus() == 3) {
            // In status 3 teachers always get the post label; for non-teachers the enroll state
            // matters only when isEnroll is 1, otherwise they can post directly.
            if (getUser_Bean().isTeacher()) {
                findViewById<TextView>(R.id.submitBtn).setText("发帖")
            } else {
                if (activeBean.getIsEnroll() == 1) {
                    if (activeBean.getMyEnrollStatus() == 1) {
                        findViewById<TextView>(R.id.submitBtn).setText("发帖")
                    } else if (activeBean.getMyEnrollStatus() == 2) {
                        findViewById<TextView>(R.id.submitBtn).setText("等审核")
                        findViewById<TextView>(R.id.submitBtn).setOnClickListener(null)
                    } else if (activeBean.getMyEnrollStatus() == 3) {
                        findViewById<TextView>(R.id.submitBtn).setText("未通过")
                        findViewById<TextView>(R.id.submitBtn).setOnClickListener(null)
                    } else {
                        findViewById<TextView>(R.id.submitBtn).setText("报名")
                    }
                } else {
                    findViewById<TextView>(R.id.submitBtn).setText("发帖")
                }
            }
            findViewById<TextView>(R.id.submitBtn).setVisibility(View.VISIBLE)
        }
    }

    private fun initView() {
        // The manage button appears only for the creator, and only when isCheck is 1; its result
        // comes back as request code 9.
        if (activeBean.creator == getUser_Bean().userId) {
            if (activeBean.isCheck == 1) {
                findViewById<TextView>(R.id.checkBtn).setVisibility(View.VISIBLE)
            } else {
                findViewById<TextView>(R.id.checkBtn).setVisibility(View.GONE)
            }
        } else {
            findViewById<TextView>(R.id.checkBtn).setVisibility(View.GONE)
        }

        findViewById<TextView>(R.id.checkBtn).setOnClickListener(View.OnClickListener {
            val intent = Intent(
                this@ActiveDetailActivity,
                ActiveManageActivity::class.java
            )
            intent.putExtra("data", activeBean)
            startActivityForResult(intent, 9)
        })

        // Runs with the bean from the intent, before the detail request returns.
        submitBtnInit()

        // Flipping scaleY points the arrow up while the dialog is open; showSelectDialog's dismiss
        // listener sets it back to 1.
        findViewById<LinearLayout>(R.id.lin_grade).setOnClickListener(View.OnClickListener {
            findViewById<ImageView>(R.id.iv_arrow_grade).setScaleY(-1f)
            val items = ArrayList<ItemBeanInt?>()
            // Grade 0 is the catch-all entry; picking it clears the class in showSelectDialog and
            // removes the grade filter in onQuery.
            items.add(GradeBean(0, "不限"))

            if (gradeList != null) {
                items.addAll(gradeList!!)
            }
            showSelectDialog(items)
        })

        // A class can be chosen only after a grade, because the choices come from that grade's
        // class list.
        findViewById<LinearLayout>(R.id.lin_class).setOnClickListener(View.OnClickListener {
            if (currentGrade == null) {
                ToastUtils.show("请先选择年级!")
                return@OnClickListener
            } else {
                findViewById<ImageView>(R.id.iv_arrow_class).setScaleY(-1f)

                val items = ArrayList<ItemBeanInt?>()
                items.add(ClassBean("", "不限", 0))
                if (currentGrade != null) {
                    val classList = currentGrade!!.getClassList()

                    if (classList != null) {
                        // With a single class the catch-all entry is dropped, so the dialog lists
                        // only that class; with three classes it lists the catch-all plus all
                        // three.
                        if (classList.size == 1) items.clear()
                        items.addAll(classList)
                    }
                }
                showSelectDialog(items)
            }
        })

        if (getUser_Bean().isStudent()) {
            findViewById<View>(R.id.seletClassView).setVisibility(View.GONE)
        } else {
            findViewById<View>(R.id.seletClassView).setVisibility(View.GONE)
        }

        (findViewById<View>(R.id.action_bar_title) as TextView).text = "活动"

        findViewById<View>(R.id.iv_back).setOnClickListener(View.OnClickListener { v -> finish() })
        // Binds the included header layout so the bean's fields fill it through the itemBean
        // variable.
        activeDetailDataBinding =
            DataBindingUtil.bind(findViewById<ConstraintLayout>(R.id.item_active))
        // Splits the screen width, minus 20dp of margins, into three attachment tiles; for
        // example, 1080 px at density 3 gives (1080 − 60) / 3 = 340 px.
        activeBean.setAttachItemWidth(
            ((resources.displayMetrics.widthPixels - 10 * resources.displayMetrics.density * 2) / 3).toInt()
        )
        activeDetailDataBinding?.setVariable(BR.itemBean, activeBean)

        (findViewById<View>(R.id.app_bar) as AppBarLayout).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _: AppBarLayout?, verticalOffset: Int ->
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setEnabled(
                    verticalOffset == 0
                )
            })

        recyclerViewTool = SmartRefreshRecyclerViewTool<ActiveReplyBean>()
        recyclerViewTool.showToast = false

        recyclerViewTool.bindView(
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout),
            findViewById<RecyclerView>(R.id.recyclerViewDetail),
            findViewById<RelativeLayout>(R.id.rel_no_data)
        )
        replayAdapter = object : DataBindingAdapter<ActiveReplyBean>(
            this@ActiveDetailActivity, R.layout.item_active_detail_sub
        ) {
            override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
                super.onBindViewHolder(viewHolder, pos)

                val starView = viewHolder.itemView.findViewById<CourseStarView>(R.id.star_view)
                // Stars can be changed only by a user of type "teacher" while isExpire is 0; for
                // everyone else the rating is display-only.
                val canChoice = if (("teacher" == MyApp.myApp.userBean.userType)) (activeBean.isExpire == 0)
                else false
                starView.setStarCanChoice(canChoice)
                // The position is read from adapterPosition when the stars change, not from pos at
                // bind time, so it follows later moves of the row.
                starView.setOnStarChangeListener { selectedNumber: Float ->
                    resetScore(
                        viewHolder.adapterPosition, selectedNumber
                    )
                }
            }
        }
        replayAdapter.setHasStableIds(true)
        replayAdapter.setOnItemLongClickListener(this)
        // Only the praise icon gets a part click handler; praising is allowed only while isExpire
        // is 0, otherwise a toast is shown.
        replayAdapter.setPartOnClickListeners(hashMapOf<Int, DataBindingAdapter.OnClickListener<ActiveReplyBean>>(R.id.iv_parise to object :
            DataBindingAdapter.OnClickListener<ActiveReplyBean> {
            override fun onClick(view: View, position: Int, itemBean: ActiveReplyBean) {
                if (activeBean.isExpire == 0) {
                    onPraise(itemBean)
                } else {
                    ToastUtils.show("活动已经结束,不允许点赞了哦!")
                }
            }
        }))
        recyclerViewTool.bindAdapter(replayAdapter)
        recyclerViewTool.setOnQueryListener(this)

        // Mirrors submitBtnInit's branches: in status 1 a non-teacher who may enroll and has not
        // enrolled gets the enroll choice; in status 3 teachers, enrolled users and users of
        // non-enroll activities post, and others are asked to enroll first.
        findViewById<TextView>(R.id.submitBtn).setOnClickListener(View.OnClickListener { view ->
            if (activeBean.getCommunityStatus() == 1) {
                if (!getUser_Bean().isTeacher()) {
                    if (activeBean.getIsEnroll() == 1) {//允许报名
                        if (activeBean.getMyEnrollStatus() == 1) {
                            return@OnClickListener
                        }
                        showPM()
                    } else {//不允许报名
                        return@OnClickListener
                    }
                }
            } else if (activeBean.getCommunityStatus() == 3) {
                if (getUser_Bean().isTeacher()) {//教师
                    send()
                } else {
                    if (activeBean.getIsEnroll() == 1) {//允许报名
                        if (activeBean.getMyEnrollStatus() == 1) {
                            send()
                        } else {
                            showPM()
                        }
                    } else {
                        send()
                    }
                }
            }
        })
        // At this point both filters are null, so both labels show the catch-all text until a
        // selection is made.
        showGradeAndClass()

        // Tapping the creator line opens the enrolment overlay and loads its content each time it
        // is opened.
        findViewById<TextView>(R.id.tv_creator).setOnClickListener(View.OnClickListener { view ->
            (findViewById<View>(R.id.enrollView) as RelativeLayout).setVisibility(View.VISIBLE)
            studentDate()
        })

        findViewById<ImageView>(R.id.closeBtn).setOnClickListener(View.OnClickListener { view ->
            (findViewById<View>(R.id.enrollView) as RelativeLayout).setVisibility(View.GONE)
        })
    }

    /**
     * Builds one styled text: the participant section is headed in the theme color and the
     * volunteer section heading in dark grey, and each entry adds a dark-grey grade-and-class line
     * followed by the name in lighter grey.
     */
    private fun studentDate() {
        getRetrofit().getEnrollStudentList(activeBean.getCommunityCode()).enqueue(object :
            BaseCallback<BaseResponseNew<ActiveErnollBean?>>() {
            override fun onSuccess(t: BaseResponseNew<ActiveErnollBean?>) {
                val spannableStringBuilder = SpannableStringBuilder()
                val enrollData = t.getData()
                if (enrollData!!.getParticipant() != null) {
                    val actionString = SpannableString("参与者\n")
                    // Span 0 to 4 covers the whole four-character participant header, including
                    // its newline.
                    actionString.setSpan(
                        ForegroundColorSpan(Color.parseColor(ViewUtils.getThemeColorString())), 0, 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableStringBuilder.append(actionString)
                    if (enrollData.getParticipant() != null && enrollData.getParticipant().size != 0) {
                        for (participantBean in enrollData.getParticipant()) {
                            val s = participantBean.gradeName + participantBean.className + "\n"
                            val itemString = SpannableString(s)
                            itemString.setSpan(
                                ForegroundColorSpan(Color.parseColor("#333333")), 0, s.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableStringBuilder.append(itemString)

                            val nameString = SpannableString(participantBean.userName)
                            nameString.setSpan(
                                ForegroundColorSpan(Color.parseColor("#999999")), 0, participantBean.userName
                                    .length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableStringBuilder.append(nameString)
                        }
                    }
                }
                if (enrollData.getVolunteer() != null) {
                    val actionString = SpannableString("\n\n志愿者\n")
                    // Span 0 to 6 covers the whole volunteer header, including the two leading
                    // blank lines.
                    actionString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#333333")), 0, 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableStringBuilder.append(actionString)
                    if (enrollData.getVolunteer() != null && enrollData.getVolunteer().size != 0) {
                        for (volunteerBean in enrollData.getVolunteer()) {
                            val s = volunteerBean.gradeName + volunteerBean.className + "\n"
                            val itemString = SpannableString(s)
                            itemString.setSpan(
                                ForegroundColorSpan(Color.parseColor("#333333")), 0, s.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableStringBuilder.append(itemString)

                            val nameString = SpannableString(volunteerBean.userName)
                            nameString.setSpan(
                                ForegroundColorSpan(Color.parseColor("#999999")), 0, volunteerBean.userName
                                    .length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableStringBuilder.append(nameString)
                        }
                    }
                }
                (findViewById<View>(R.id.enrollText) as TextView).setText(spannableStringBuilder)
            }

            override fun onFailed(code: Int, message: String) {
            }
        })
    }

    /**
     * The volunteer option is offered only when the activity has more than zero volunteer places;
     * the codes "1" and "2" map straight to the enrollType sent by pm.
     */
    private fun showPM() {
        val itemList = ArrayList<ItemBeanInt?>()
        if (activeBean.getVolunteerNum() > 0) itemList.add(ItemBean("志愿者报名", "2"))
        itemList.add(ItemBean("参与者报名", "1"))
        val itemDialog = BottomListSelectDialog(this, itemList) { item ->
            if (item.getCode() == "1") {
                pm(1)
            } else if (item.getCode() == "2") {
                pm(2)
            }
        }
        itemDialog.setCancelButtonShow(true)
        itemDialog.setTitle("报名")
        itemDialog.show()
    }


    /**
     * If the activity needs checking (isCheck 1), enrolment goes through ActiveBMDialog, which
     * reloads the detail through its callback; otherwise the user's own grade and class are posted
     * directly.
     */
    private fun pm(enrollType: Int) {
        if (activeBean.getIsCheck() == 1) {
            activeBMDialog = ActiveBMDialog(this, this, activeBean, enrollType)
            activeBMDialog!!.show()
            activeBMDialog!!.setCallback { queryDetail() }
        } else {
            val jsonObject = JsonObject()
            jsonObject.addProperty("classCode", getUser_Bean().getClassCode())
            jsonObject.addProperty("className", getUser_Bean().getClassName())
            jsonObject.addProperty("communityCode", activeBean.getCommunityCode())
            jsonObject.addProperty("grade", getUser_Bean().getGrade())
            jsonObject.addProperty("gradeName", getUser_Bean().getGradeName())
            jsonObject.addProperty("userName", getUser_Bean().getUserName())
            jsonObject.addProperty("userType", getUser_Bean().getUserType())
            jsonObject.addProperty("enrollType", enrollType)
            // PopParamsUtils adds its own fields to the JSON before it is sent as an
            // application/json body.
            val json = PopParamsUtils.addPOPParams(jsonObject).toString()
            val body: RequestBody = RequestBody.create(
                MediaType.parse("application/json"),
                json
            )
            getRetrofit().saveCommunityEnrollMap(body).enqueue(object :
                BaseCallback<BaseResponseNew<Any?>>() {
                override fun onSuccess(t: BaseResponseNew<Any?>) {
                    // Reloading the detail picks up the new myEnrollStatus, so the button label
                    // changes once the server accepts the enrolment.
                    queryDetail()
                }

                override fun onFailed(code: Int, message: String) {
                }
            })
        }
    }

    /**
     * Opens the reply editor with request code 1001; a RESULT_OK return restarts the reply list in
     * onActivityResult.
     */
    private fun send() {
        val intent = Intent(this@ActiveDetailActivity, ActiveReplyActivity::class.java)
        intent.putExtra("data", activeBean)
        var classBean: ClassBean?
        if (getUser_Bean().isStudent()) {
            // Students always post under their own class, taken from their student info.
            classBean = getUser_Bean().getStudentInfo()!!.generateClassInfo(null)
        } else {
            classBean = currentClassBean
            if (classBean == null) {
                var grade = 0
                var gradeName = ""
                if (currentGrade != null) {
                    grade = currentGrade!!.getGrade()
                    gradeName = currentGrade!!.getGradeName().orEmpty()
                }
                // With no class selected, an empty class code is sent with the selected grade, or
                // grade 0 and an empty name when no grade is selected either.
                classBean = ClassBean("", "", grade, gradeName)
            }
        }
        intent.putExtra("class_bean", classBean)
        startActivityForResult(intent, 1001)
    }

    /**
     * Sends the star count truncated to an Int, for example 3.5 becomes 3, and writes it into the
     * row's bean only after the server accepts it.
     */
    fun resetScore(adapterPosition: Int, selectedNumber: Float) {
        val dataList = replayAdapter.dataList
        // Skips the request when the position is no longer within the current list.
        if (dataList != null && dataList.size > adapterPosition) {
            getRetrofit().updateCommunityReplyScore(
                dataList.get(adapterPosition).replyCode, selectedNumber.toInt()
            ).enqueue(object : BaseCallback<BaseResponseNew<Any?>>() {
                override fun onSuccess(t: BaseResponseNew<Any?>) {
                    dataList.get(adapterPosition).setScore(selectedNumber.toInt())
                }

                override fun onFailed(code: Int, message: String) {
                    dataList.get(adapterPosition).setScore(dataList.get(adapterPosition).getScore())
                }
            })
        }
    }

    /**
     * The same dialog serves both selectors; the type of the picked item decides whether the grade
     * or the class changes.
     */
    private fun showSelectDialog(items: ArrayList<ItemBeanInt?>?) {
        val bottomListSelectDialog = BottomListSelectDialog(
            this@ActiveDetailActivity, items
        ) { item ->
            if (item is GradeBean) {
                currentGrade = item
                // Grade 0 clears the class; a grade with exactly one class selects that class; any
                // other grade keeps the previous class.
                if (currentGrade!!.getGrade() == 0) {
                    currentClassBean = null
                } else if (currentGrade!!.getClassList() != null && currentGrade!!.getClassList().size == 1) {
                    currentClassBean = currentGrade!!.getClassList().get(0)
                }
            } else if (item is ClassBean) {
                currentClassBean = item
            }
            showGradeAndClass()
            // Every pick restarts the reply query so the list matches the new filter.
            recyclerViewTool.start()
        }
        bottomListSelectDialog.setOnDismissListener {
            findViewById<ImageView>(R.id.iv_arrow_class).setScaleY(1f)
            findViewById<ImageView>(R.id.iv_arrow_grade).setScaleY(1f)
        }
        bottomListSelectDialog.show()
    }

    /**
     * A null grade or class shows the catch-all label.
     */
    private fun showGradeAndClass() {
        (findViewById<View>(R.id.tv_grade_name) as TextView).text =
            (currentGrade?.getGradeName() ?: "不限")
        (findViewById<View>(R.id.tv_class_name) as TextView).text =
            (currentClassBean?.getClassName() ?: "不限")
    }

    private fun onPraise(itemBean: ActiveReplyBean) {
        getRetrofit().saveCommunityReplyPraise(
            itemBean.communityCode, itemBean.replyCode
        ).enqueue(object : BaseCallback<BaseResponseNew<ResponseReplyBean>>() {
            public override fun onSuccess(bean: BaseResponseNew<ResponseReplyBean>) {
                // The praise count and flag come from the server response rather than being
                // toggled locally, so the row matches the server's state.
                itemBean.setPraiseNum(bean.getData().getPraiseNum())
                itemBean.setIsPraise(bean.getData().getIsPraise())
            }

            override fun onFailed(code: Int, message: String) {
            }
        })
    }

    private fun getExtra() {
        // Throws if the "data" extra is missing or is not an ActiveBean.
        activeBean = intent.getParcelableExtra<Parcelable>("data") as ActiveBean
        // Starts the reply count at 0; onQuery sets the real total on the first successful page.
        activeBean.setReplyNum(0)
    }

    public override fun onQuery(page: Int, pageSize: Int) {
        getRetrofit().getCommunityReplyInfoList(
            activeBean.getCommunityCode(), if (currentGrade == null) "" else (if (currentGrade!!.getGrade() == 0) "" else currentGrade!!.getGrade()
                .toString()), currentClassBean?.getClassCode() ?: "",
            page, pageSize
        ).enqueue(object : BaseCallback<BaseListPageResponseNew<ActiveReplyBean>>(false) {
            public override fun onSuccess(t: BaseListPageResponseNew<ActiveReplyBean>) {
                // Stores the server time in a field shared by every ActiveReplyBean.
                ActiveReplyBean.currentTime = t.getTime()!!
                // Uses the total across all pages, not the size of this page, as the reply count.
                activeBean.setReplyNum(t.getData().getTotal())
                val data = t.getData()
                recyclerViewTool.onGetData(data)
                // Broadcasts after every loaded page, so the parent list stays in step with the
                // count.
                updateActiveInMainList()
            }

            public override fun onFailed(code: Int, message: String) {
                recyclerViewTool.onGetError(code)
                // Only a failed first page resets the count; a failure on a later page keeps the
                // total already known.
                if (recyclerViewTool.currentPage == 1) {
                    activeBean.setReplyNum(0)
                }
            }
        })
    }


    /**
     * Any RESULT_OK, whether from the manage screen (9) or the reply editor (1001), reloads
     * replies; every result is also passed on to an existing enroll dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            showLoading()
            recyclerViewTool.start()
        }
        if (activeBMDialog != null) {
            activeBMDialog!!.refreshAttach(requestCode, resultCode, data)
        }
    }

    /**
     * Closes the loading indicator opened by onActivityResult once the paging tool finishes a
     * query.
     */
    public override fun onFinish() {
        dismissLoading()
    }

    /**
     * Replies can be deleted by their author, or by any non-student user when the reply was
     * written by a student; returning true consumes the long press even when the activity has
     * expired.
     */
    public override fun onItemLongClick(itemView: View?, position: Int, itemBean: ActiveReplyBean): Boolean {
        if ((getUser_Bean().getUserId() == itemBean.creator) || (TextUtils.equals(
                itemBean.userType,
                "student"
            ) && !getUser_Bean().isStudent())
        ) {
            if (activeBean.getIsExpire() == 0) {
                // Deletes only on the positive button; the dialog is dismissed for every button.
                EnsureDialog(this, "提示", "是否删除该帖子?") { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        deleteActive(position, itemBean)
                    }
                    dialog.dismiss()
                }.show()
            } else {
                ToastUtils.show("活动已经结束了!")
            }
            return true
        }
        return false
    }

    //更改父界面的数据
    fun updateActiveInMainList() {
        // Carries the activity id and access count; the reply count is added only for student
        // users.
        val intent = Intent("com.cyrevel.fjyfx.evaluation.broadcast.UPDATE_ACTIVE_REPLAY_NUM_AND_SEEK_NUM")
        intent.putExtra("activeId", activeBean.getId())
        intent.putExtra("accessNum", activeBean.getAccessNum())
        if (getUser_Bean().isStudent()) {
            intent.putExtra("replyNum", activeBean.getReplyNum())
        }
        sendBroadcast(intent)
    }

    private fun deleteActive(position: Int, itemBean: ActiveReplyBean) {
        // Uses the shared RetrofitRequest instance rather than getRetrofit; on success the row at
        // the long-pressed position is removed through the paging tool.
        RetrofitRequest.getInstance().getNormalRetrofit()
                .deleteCommunityReplyInfo(itemBean.communityCode, itemBean.replyCode)
                .enqueue(object : BaseCallback<BaseResponseNew<Any?>>() {
                    override fun onSuccess(t: BaseResponseNew<Any?>) {
                        ToastUtils.show("删除成功")
                        recyclerViewTool.deletePos(position)
                    }

                    override fun onFailed(code: Int, message: String) {

                    }
                })
    }
}
