/*
 * Drives a two-level grade and class picker bound to a layout with one grade row and one class
 * row. Class data comes from querySchoolClass, querySelfClass, queryStudentClass or setData.
 * School records and setData input are first grouped into sorted grades by handleData. onQueryData
 * then stores the grade list, picks a starting grade and class, and reports the pair through
 * onGetGradeAndClassData or onGetGradeAndClassDataError. initData must run before any query that
 * shows a loading dialog, because it binds the views and the context. Picks made later in the
 * SelectDialog arrive in onSelect, which updates the current pair and reports it again.
 */
package com.lornevik.tool

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.adapter.GridSelectAdapter.OnSelectListener
import com.cyrevel.evaluation.trees.application.MyApp
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.GradeBean
import com.cyrevel.evaluation.trees.dialog.GridSelectDialog.GridSelectInt
import com.cyrevel.evaluation.trees.dialog.LoadingDialog
import com.cyrevel.evaluation.trees.dialog.SelectDialog
import com.cyrevel.evaluation.trees.dialog.SelectDialog.Companion.SelectBeanInt
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew
import com.cyrevel.evaluation.trees.utils.ShareUtils

import retrofit2.Call

/**
 * Subclasses receive results through the two abstract callbacks. The tool also serves as the
 * dialog's select listener and dismiss listener, so both arrows are reset however the dialog
 * closes.
 */
abstract class SelectSchoolClassTool : DialogInterface.OnDismissListener, OnSelectListener {
    /**
     * When true, failures show a toast and queries show the loading dialog. When false, results
     * are only delivered through the callbacks.
     */
    var isShowing: Boolean = false
    /**
     * When true, a "全部" entry is placed at the front of the grade list and of each opened class
     * list.
     */
    var isShowAll: Boolean = false
    var mCurrentClassBean: ClassBean? = null
    var mCurrentGradeBean: GradeBean? = null
    private var mSelectDialog: SelectDialog? = null
    var limitGrade = 0//默认选中的年级,0 表示不限
    private val SOURCE_SCHOOL = 1
    private val SOURCE_SELF = 2
    private val SOURCE_STUDENT = 3
    private var SOURCE_DATA = 0
    /**
     * Holds the source of the last school or self query, so that a tap on a row can repeat it.
     * queryData has no branch for SOURCE_STUDENT, so after queryStudentClass a tap with no class
     * selected does nothing.
     */
    private var dataSource = 0

    /**
     * Each cached Call is reused until it has been executed or canceled. A Retrofit Call can only
     * be enqueued once, so a fresh one is built after that.
     */
    private var mCallQuerySchoolClass: Call<BaseListResponseNew<ClassBean>>? = null
    private var mCallQuerySelfClass: Call<BaseListResponseNew<GradeBean>>? = null
    private lateinit var lin_class: LinearLayout
    private lateinit var lin_grade: LinearLayout
    private lateinit var iv_arrow_grade: ImageView
    private lateinit var iv_arrow_class: ImageView
    private lateinit var tv_grade_name: TextView
    private lateinit var tv_class_name: TextView
    private lateinit var context: Context


    fun initData(view: View, topHeight: Int) {
        lin_grade = view.findViewById(R.id.lin_grade)
        lin_class = view.findViewById(R.id.lin_class)
        iv_arrow_grade = view.findViewById(R.id.iv_arrow_grade)
        iv_arrow_class = view.findViewById(R.id.iv_arrow_class)
        tv_grade_name = view.findViewById(R.id.tv_grade_name)
        tv_class_name = view.findViewById(R.id.tv_class_name)
        context = view.context
        lin_grade.setOnClickListener {
            // A null class means nothing has loaded yet, so the tap retries the query instead of
            // opening the picker.
            if (mCurrentClassBean == null) {
                queryData()
            } else {
                mSelectDialog = SelectDialog(
                        view.context,
                        mCurrentGradeBean as SelectBeanInt, getGradeList(mGradeList!!), topHeight, this@SelectSchoolClassTool)
                mSelectDialog!!.setOnDismissListener(this)
                mSelectDialog!!.show()
                // The arrow stays flipped while the dialog is open. resetArrow puts it back on
                // select or dismiss.
                iv_arrow_grade.rotation = 180f
            }
        }
        lin_class.setOnClickListener {
            if (mCurrentClassBean == null) {
                queryData()
            } else {
                mSelectDialog = SelectDialog(
                        view.context,
                        mCurrentClassBean as SelectBeanInt,
                        getClassList(mGradeList!![mCurrentGradeBean!!.getSelectPos()]), topHeight, this@SelectSchoolClassTool)
                mSelectDialog!!.setOnDismissListener(this)
                mSelectDialog!!.show()
                iv_arrow_class.rotation = 180f
            }
        }
    }

    private fun getGradeList(mGradeList: ArrayList<GradeBean>?): ArrayList<GridSelectInt> {
        val gridSelectIntList = ArrayList<GridSelectInt>()
        if (null != mGradeList) {
            gridSelectIntList.addAll(mGradeList)
        }
        return gridSelectIntList
    }

    /**
     * Returns an empty list when the grade or its class list is null.
     */
    private fun getClassList(gradeBean: GradeBean?): ArrayList<GridSelectInt> {
        val gridSelectIntList = ArrayList<GridSelectInt>()
        if (null != gradeBean) {
            val classBeanList = gradeBean.classList
            if (null != classBeanList) {
                // The insert changes the grade's own classList. Checking the first name keeps
                // repeated opens from adding a second "全部".
                if (isShowAll && classBeanList.firstOrNull()?.className != "全部") {
                    classBeanList.add(0, ClassBean("0", "全部", 0));
                }
                gridSelectIntList.addAll(classBeanList)
            }
        }
        return gridSelectIntList
    }

    /**
     * Example: choosing the grade at position 2 stores selectPos 2 on it and makes its first class
     * current with selectPos 0. A later class tap then reads mGradeList[2]. Choosing a class only
     * replaces the class and keeps the grade. Both paths end by refreshing the labels and
     * reporting the pair.
     */
    override fun onSelect(pos: Int, bean: GridSelectInt?) {
        resetArrow()
        mSelectDialog?.dismiss()
        if (bean is GradeBean) {
            mCurrentGradeBean = bean
            bean.setSelectPos(pos)
            val classList = mCurrentGradeBean!!.classList
            if (mCurrentGradeBean!!.classList != null && mCurrentGradeBean!!.classList.size > 0) {
                mCurrentClassBean = mCurrentGradeBean!!.classList[0]
                mCurrentClassBean?.selectPos = 0
            }
        } else if (bean is ClassBean) {
            mCurrentClassBean = bean
            bean.selectPos = pos
        }
        showGradeAndClassName()
        onGetGradeAndClassData(mCurrentGradeBean!!, mCurrentClassBean!!)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        resetArrow()
    }

    private fun resetArrow() {
        iv_arrow_class.rotation = 0f
        iv_arrow_grade.rotation = 0f
    }

    abstract fun onGetGradeAndClassData(gradeBean: GradeBean, classBean: ClassBean)
    abstract fun onGetGradeAndClassDataError()

    private fun showGradeAndClassName() {
        tv_grade_name.text = mCurrentGradeBean?.gradeName
        tv_class_name.text = mCurrentClassBean?.className
    }

    private var loadingDialog: LoadingDialog? = null
    private fun queryData() {
        if (SOURCE_SCHOOL == dataSource) {
            querySchoolClass()
        } else if (SOURCE_SELF == dataSource) {
            querySelfClass()
        }
    }

    /**
     * Example: limitGrade 3 and grades [1, 3, 5], all with classes. The loop skips grade 1 and
     * picks grade 3 at index 1 with its first class. With isShowAll, the inserted "全部" grade has
     * grade 0, so it wins only when limitGrade is 0.
     */
    private fun onQueryData(gradeList: ArrayList<GradeBean>?) {
        Log.i("tesst", "" + limitGrade)
        if (isShowAll) {
            if (gradeList?.get(0)?.gradeName != "全部") {
                val classList = arrayListOf(ClassBean("0", "全部", 0))
                val gradeBean = GradeBean(0, "全部")
                gradeBean.classList = classList
                gradeList?.add(0, gradeBean)
            }
        }
        mGradeList = gradeList
        if (null != gradeList && gradeList.size > 0) {
            for ((i, gradeBean) in mGradeList!!.withIndex()) {
                if (null != gradeBean.classList && gradeBean.classList.size > 0 && (gradeBean.grade == limitGrade || limitGrade == 0)) {
                    mCurrentClassBean = gradeBean.classList[0]
                    mCurrentClassBean!!.selectPos = 0
                    mCurrentGradeBean = gradeBean
                    gradeBean.setSelectPos(i)
                    showGradeAndClassName()
                    break
                }
            }
            // Reached when no grade has classes and matches limitGrade, and no earlier class is
            // still selected. The caller then gets the error callback instead of a pair.
            if (null == mCurrentClassBean) {
                if (isShowing) ToastUtils.show("查询学校年级失败")
                onGetGradeAndClassDataError()
                return
            }
            onGetGradeAndClassData(mCurrentGradeBean!!, mCurrentClassBean!!)
        } else {
            if (isShowing) ToastUtils.show("查询学校年级失败")
            onGetGradeAndClassDataError()
        }
    }

    private var mGradeList: ArrayList<GradeBean>? = null
    /**
     * Groups flat class records by grade number with a linear search. A new grade takes its name
     * from the first class seen for it. Example: records (grade 2, class 3), (1, 1), (2, 1) give
     * [grade 1: [1], grade 2: [1, 3]], with grades sorted ascending and classes sorted by
     * classNum.
     */
    private fun handleData(records: ArrayList<ClassBean>): ArrayList<GradeBean> {
        val gradeList = ArrayList<GradeBean>()
        for (classBean in records) {
            var gradeBean: GradeBean? = null
            for (bean in gradeList) {
                if (bean.grade == classBean.grade) {
                    gradeBean = bean
                    break
                }
            }
            if (null == gradeBean) {
                gradeBean = GradeBean(classBean.grade, classBean.gradeName)
                gradeList.add(gradeBean)
            }
            gradeBean.addClass(classBean)
        }
        gradeList.sortBy { it.grade }
        gradeList.forEach {
            it.classList.sortBy { classBean -> classBean.classNum }
        }
        return gradeList
    }

    /**
     * Creates the dialog once as non-cancelable, then reuses it and only updates its text. It
     * needs the context set by initData.
     */
    @JvmOverloads
    protected fun showLoadingTemp(content: String? = null): LoadingDialog {
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog(context, content)
            loadingDialog!!.setCancelable(false)
            loadingDialog!!.setCanceledOnTouchOutside(false)
        }
        loadingDialog!!.setContent(content)
        loadingDialog!!.show()
        return loadingDialog!!
    }

    protected fun dismissLoadingTemp() {
        if (null != loadingDialog) loadingDialog!!.dismiss()
    }

    /**
     * Runs caller-supplied class records through the same grouping and selection path as a school
     * query, without any network call.
     */
    fun setData(mixClassToGradeList: ArrayList<ClassBean>) {
        val gradeList = handleData(mixClassToGradeList)
        onQueryData(gradeList)
    }

    fun querySchoolClass() {
        dataSource = SOURCE_SCHOOL
        if (null == mCallQuerySchoolClass || mCallQuerySchoolClass!!.isExecuted || mCallQuerySchoolClass!!.isCanceled)
            mCallQuerySchoolClass = RetrofitRequest.getInstance().normalRetrofit.getClassInfoList(null, 1, 1000)
        if (isShowing) showLoadingTemp()
        mCallQuerySchoolClass!!.enqueue(object : BaseCallback<BaseListResponseNew<ClassBean>>() {
            override fun onSuccess(t: BaseListResponseNew<ClassBean>) {
                // The loading dialog is closed before grouping, so the callbacks run with it
                // hidden.
                dismissLoadingTemp()
                val gradeList = handleData(t.data)
                onQueryData(gradeList)
            }

            override fun onFailed(code: Int, message: String) {
                if (isShowing) ToastUtils.show("查询学校年级失败")
                dismissLoadingTemp()
                onGetGradeAndClassDataError()
            }
        })
    }


    fun querySelfClass() {
        dataSource = SOURCE_SELF
        if (null == mCallQuerySelfClass || mCallQuerySelfClass!!.isExecuted || mCallQuerySelfClass!!.isCanceled) {

            // The third entry of the containsMenu result chooses between the list of all classes
            // and the list for the current user's id and type.
            if (MyApp.instance.userBean.containsMenu("evaluation_mobile", "class_evaluation", "select_all_class")[2]) {
                mCallQuerySelfClass = RetrofitRequest.getInstance().normalRetrofit.allClassListByTeacher
            } else {
                mCallQuerySelfClass = RetrofitRequest.getInstance().normalRetrofit.getClassListByTeacher(ShareUtils.getUserBean().userId, ShareUtils.getUserBean().userType)
            }
        }
        if (isShowing) showLoadingTemp()
        mCallQuerySelfClass!!.enqueue(object : BaseCallback<BaseListResponseNew<GradeBean>>(false) {
            override fun onSuccess(baseResponseNew: BaseListResponseNew<GradeBean>) {
                if (null == baseResponseNew.data || baseResponseNew.data.size == 0) return
                dismissLoadingTemp()
                onQueryData(baseResponseNew.data)
            }

            override fun onFailed(code: Int, message: String) {
                if (isShowing) ToastUtils.show("查询学校年级失败")
                dismissLoadingTemp()
                onGetGradeAndClassDataError()
            }
        })
    }

    fun queryStudentClass() {
        dataSource = SOURCE_STUDENT
        // Builds a single grade holding one class from the logged-in student's info. If
        // studentInfo is null, no callback fires.
        val studentInfo = MyApp.myApp.userBean.studentInfo
        if (studentInfo != null) {
            val gradeBean = GradeBean(studentInfo.grade, studentInfo.gradeName)
            gradeBean.classList = arrayListOf(ClassBean(studentInfo.classCode, studentInfo.className, studentInfo.grade, studentInfo.gradeName))
            onQueryData(arrayListOf(gradeBean))
        }
    }


}
