/*
 * Provides a base screen that shows a paged pull-to-refresh list with grade, class and date
 * filters above it. onCreate runs getExtra, then initView, then initData. initView wires the
 * filter pickers and starts the grade fetch. initData binds the refresh tool, which forwards each
 * page request to the subclass's query(page, pageSize). The subclass keeps the filter values
 * through the abstract getters and setters, and reports results back through onGetData or
 * onGetError, which pass them to the tool.
 */
package com.cyrevel.evaluation.trees.activity.report

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.lornevik.tool.SmartRefreshRecyclerViewTool
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.GradeBean
import com.cyrevel.evaluation.trees.bean.ItemBean
import com.cyrevel.evaluation.trees.bean.ItemBeanInt
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import jsc.lib.datetimepicker.widget.DateTimePicker

import retrofit2.Call

abstract class BasePullRefresh2Activity<T : DataBindingAdapter.ItemBeanInt> : BaseActivity() {

    /**
     * Assigned only in initData, which runs after initView, so onGetData and onGetError must not
     * be reached before onCreate has finished.
     */
    lateinit var freshTool: SmartRefreshRecyclerViewTool<T>
    /**
     * Starts empty and is replaced whole when gradeData succeeds; until then the grade picker
     * offers only the all-grades entry.
     */
    var gradeList = ArrayList<GradeBean>()
    /**
     * Set only by the grade picker and never from getGradeBean(), so the class picker stays
     * blocked until a grade is chosen on this screen, even when a grade label was shown at start.
     */
    private var selectGrade: GradeBean? = null
    /**
     * Last class matched in the class picker; handed to setClassBean unless the all-classes entry
     * was chosen.
     */
    private var selectClass: ClassBean? = null
    abstract fun getActivityTitle(): String?

    abstract fun query(page: Int, pageSize: Int)

    /**
     * The subclass owns the filter state: initView uses these getters to fill the labels, and the
     * setters receive the user's picks, with null meaning all grades, all classes or no date.
     */
    abstract fun getGradeBean(): GradeBean?
    abstract fun setGradeBean(t: GradeBean?)
    abstract fun getClassBean(): ClassBean?
    abstract fun setClassBean(t: ClassBean?)
    abstract fun getEvalTime(): String?
    abstract fun setEvalTime(t: String?)
    abstract fun newAdapter(): DataBindingAdapter<T>
    open fun getExtra() {}
    /**
     * getExtra runs before initView so that the filter getters already hold any passed-in values
     * when the labels are filled.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_pull_refresh)
        getExtra()
        initView()
        initData()
    }

    private fun initData() {
        // Binds the refresh layout, list and empty view to the tool, which calls onQuery for each
        // page and onFinish when a load ends; start() begins the first load, and the loading
        // dialog shown right after it is closed by onFinish.
        freshTool = SmartRefreshRecyclerViewTool<T>()
            .bindView(
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout),
                findViewById<RecyclerView>(R.id.recyclerView),
                findViewById<RelativeLayout>(R.id.rel_no_data)
            )
            .bindAdapter(newAdapter())
            .setListener(object : SmartRefreshRecyclerViewTool.OnQueryListener {
                override fun onQuery(page: Int, pageSize: Int) {
                    this@BasePullRefresh2Activity.query(page, pageSize)
                }

                override fun onFinish() {
                    dismissLoading()
                }
            })
            .start()
        showLoading()
    }

    open fun initView() {
        findViewById<TextView>(R.id.action_bar_title).text = getActivityTitle()
        (findViewById<ImageView>(R.id.iv_back)).setOnClickListener({ closeActivity() })
        (findViewById<RelativeLayout>(R.id.rel_no_data)).visibility = View.GONE
        screenViewInti()
        (findViewById<TextView>(R.id.tv_class_nike)).setText("日期")
        if (getEvalTime() != null) {
            (findViewById<TextView>(R.id.tv_class_nike)).text = getEvalTime()
        }
        if (this.getClassBean() != null) {
            var textView = findViewById<TextView>(R.id.tv_class_name)
            textView.text = getClassBean()?.getClassName()
        }
        if (this.getGradeBean() != null) {
            var textView = findViewById<TextView>(R.id.tv_grade_name)
            textView.text = getGradeBean()?.getGradeName()
        }
        (findViewById<LinearLayout>(R.id.lin_class_nike)).setOnClickListener { showEndTime() }


        // Grades load asynchronously, so tapping the grade row before the reply arrives lists only
        // the all-grades entry.
        gradeData()

        (findViewById<LinearLayout>(R.id.lin_grade)).setOnClickListener(View.OnClickListener {
            var itemList = ArrayList<ItemBeanInt>()
            // Code -1 marks the all-grades entry; real entries carry the grade number as a string,
            // which is parsed back with toInt on selection.
            itemList.add(ItemBean("全部年级", "-1"))
            for (gradeCate in gradeList) {
                var itemBean = ItemBean(gradeCate.getGradeName(), gradeCate.getGrade().toString())
                itemList.add(itemBean)
            }
            BottomListSelectDialog(this, itemList, object : BottomListSelectDialog.OnItemClickListener {
                override fun onBottomMenuItemClick(itemBean: ItemBeanInt) {
                    var gradecode = itemBean.getCode().toInt()
                    // Looks up the grade whose number equals the picked code.
                    for (gradeCate in gradeList) {
                        if (gradeCate.getGrade() == gradecode) {
                            selectGrade = gradeCate
                        }
                    }
                    if (gradecode == -1) {
                        (findViewById<TextView>(R.id.tv_grade_name)).text = "全部年级"
                        setGradeBean(null)
                    } else {
                        (findViewById<TextView>(R.id.tv_grade_name)).text = selectGrade?.getGradeName()
                        setGradeBean(selectGrade)
                    }
                    (findViewById<TextView>(R.id.tv_class_name)).text = "全部班级"
                    setClassBean(null)
                }
            } ).show()
        })
        (findViewById<LinearLayout>(R.id.lin_class)).setOnClickListener(View.OnClickListener {
            // Classes are listed from the grade picked on this screen, so nothing can be listed
            // before a grade is picked.
            if (selectGrade == null) {
                ToastUtils.show("请选择班级")
                return@OnClickListener
            }
            var classItemList = ArrayList<ItemBeanInt>()
            classItemList.add(ItemBean("全部班级", "-1"))
            for (classBean in selectGrade!!.getClassList()) {
                classItemList.add(ItemBean(classBean.getClassName(), classBean.getClassCode()))
            }
            BottomListSelectDialog(this, classItemList, object : BottomListSelectDialog.OnItemClickListener {
                override fun onBottomMenuItemClick(itemBean: ItemBeanInt) {
                    // Class codes are matched as strings, and -1 marks the all-classes entry,
                    // which maps to setClassBean(null).
                    var classcode = itemBean.getCode()
                    for (classBean in selectGrade!!.getClassList()) {
                        if (classBean.getClassCode().equals(classcode)) {
                            selectClass = classBean
                        }
                    }
                    if (classcode.equals("-1")) {
                        (findViewById<TextView>(R.id.tv_class_name)).text = "全部班级"
                        setClassBean(null)
                    } else {
                        (findViewById<TextView>(R.id.tv_class_name)).text = selectClass?.getClassName()
                        setClassBean(selectClass)
                    }
                }
            } ).show()
        })

    }

    fun gradeData() {
        // Failures go to onGetError, so they are reported through the refresh tool's error path
        // like a failed page load, even though this call only feeds the grade picker.
        var call: Call<BaseListResponseNew<GradeBean>> = RetrofitRequest.getInstance().getNormalRetrofit().getAllClassListByTeacher()
        call.enqueue(object : BaseCallback<BaseListResponseNew<GradeBean>>(toString(), false) {
            override fun onSuccess(baseResponseNew: BaseListResponseNew<GradeBean>) {
                gradeList = baseResponseNew.getData()
            }

            override fun onFailed(code: Int, message: String) {
                onGetError(code)
            }
        })
    }
    private fun showEndTime() {
        // A null date from the picker clears the filter and restores the placeholder; otherwise
        // the date is stored and shown as yyyy-MM-dd. The selectable range runs up to now from
        // December 30 of the year ten years back: the Date constructor takes years since 1900 and
        // a zero-based month, so 11 is December.
        val timePickerView = DateTimePicker(this, { date ->
            if (date == null) {
                setEvalTime(null)
                (findViewById<TextView>(R.id.tv_class_nike)).setText("日期")
            } else {
                val calendar = Calendar.getInstance()
                calendar.time = date
                setEvalTime(SimpleDateFormat("yyyy-MM-dd").format(calendar.time))
                (findViewById<TextView>(R.id.tv_class_nike)).text = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
            }
        }, Date(Calendar.getInstance().time.year - 10, 11, 30),
                Calendar.getInstance().time, null)
        timePickerView.isCancel = true
        timePickerView.showTime(false)
        val calendar = Calendar.getInstance()
        // Opens on the stored date when one is set, parsed with the same yyyy-MM-dd pattern it was
        // written with; otherwise it opens on today.
        if (!"".equals(getEvalTime(), ignoreCase = false) && getEvalTime() != null) {
            calendar.timeInMillis = SimpleDateFormat("yyyy-MM-dd").parse(getEvalTime()).time
            timePickerView.show(calendar.time)
        } else {
            timePickerView.show(calendar.time)
        }

    }
    /**
     * Shows the filter bar only when the subclass's getScreenView() returns true.
     */
    open fun screenViewInti() {
        if (getScreenView()){
            (findViewById<View>(R.id.screenView)).visibility = View.VISIBLE
        } else{
            (findViewById<View>(R.id.screenView)).visibility = View.GONE
        }
    }
    abstract fun getScreenView(): Boolean


    /**
     * Back-arrow handler; subclasses may override it to do more than finish().
     */
    open fun closeActivity() {
        finish()
    }


    /**
     * Subclasses call these from their query callbacks to hand a page, or an error code, to the
     * refresh tool.
     */
    fun onGetData(pageBean: BaseListBeanNew<T>) {
        freshTool.onGetData(pageBean)
    }

    fun onGetError(code: Int) {
        freshTool.onGetError(code)
    }

    fun getRecyclerView(): RecyclerView {
        return findViewById(R.id.recyclerView)
    }

    fun getSmartRefreshLayout(): SmartRefreshLayout {
        return findViewById(R.id.smartRefreshLayout)
    }

}
