/*
 * Shows one class's detail screen: a header with the class name, icon and slogan, plus five-column
 * grids of teachers and students, with pull-to-refresh. onViewCreated reads the arguments written
 * by newInstance, builds the views and adapters, then creates ClassListModel with this fragment as
 * its callback target and requests class info, teachers and students. Each answer comes back
 * through its own IClassListModel callback, which fills views, keeps the full lists for
 * ShowPeopleActivity and, for class info, stops the spinner. onRefresh and a successful edit
 * result issue the same requests again.
 */
package com.cyrevel.evaluation.trees.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.lornevik.glide.transformation.BitmapCircleTransformation
import com.lornevik.utils.DataTransUtils
import com.lornevik.utils.ToastUtils
import com.lornevik.utils.ToolBarUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.classInfo.ShowPeopleActivity
import com.cyrevel.evaluation.trees.activity.classInfo.UpdateClassInfoActivity
import com.cyrevel.evaluation.trees.adapter.ClassPeopleAdapter
import com.cyrevel.evaluation.trees.application.MyApp
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.UserBean
import com.cyrevel.evaluation.trees.model.ClassListModel
import com.cyrevel.evaluation.trees.view.IClassListModel
import com.cyrevel.evaluation.trees.widget.ChoiceLayout

class ClassFragmentMain : BaseFragment(), IClassListModel, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Starts as the argument bean, is replaced by each fetched bean in onGetClassBean, and is
     * passed to every model request.
     */
    private var classBean: ClassBean? = null

    private var teacherAdapter: ClassPeopleAdapter? = null
    private var studentAdapter: ClassPeopleAdapter? = null

    /**
     * Full lists kept for ShowPeopleActivity; the adapters get at most the first five entries.
     */
    private var studentUserBeans: ArrayList<UserBean>? = null
    private var teacherUserBeans: ArrayList<UserBean>? = null
    private var classListModel: ClassListModel? = null
    private var showBack = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_class_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getExtra must run before initView, which reads showBack and classBean. initView must run
        // before initFragmentData because the list callbacks dereference the adapters with !!.
        ButterKnife.bind(this, view)
        getExtra()
        initView()
        initFragmentData()
    }

    private fun getExtra() {
        classBean = arguments?.getParcelable("ClassBean")
        // False when the key is missing or when arguments is null.
        showBack = arguments?.getBoolean("ShowBack", false) ?: false
    }

    private fun initFragmentData() {
        classListModel = ClassListModel(this)
        classListModel?.getClassInfo(classBean)
        classListModel?.getTeacherList(classBean)
        classListModel?.getStudentList(classBean)
    }

    private fun initView() {
        // With showBack set, the back icon replaces the title.
        if (showBack) {
            requireView().findViewById<TextView>(R.id.action_bar_title).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.action_bar_title).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_back).visibility = View.GONE
        }
        val layoutParams = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = ToolBarUtils.getStatusBarHeight(context)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeColors(*DataTransUtils.getSchemeColors())
        // The spinner shows from the start; only onGetClassBean and getClassInfoError turn it off.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        teacherAdapter = ClassPeopleAdapter(context)
        studentAdapter = ClassPeopleAdapter(context)
        // Five columns match the five-entry cap in onGetTeacherList and onGetStudentList.
        requireView().findViewById<RecyclerView>(R.id.rcv_teacher).layoutManager = GridLayoutManager(context, 5)
        requireView().findViewById<RecyclerView>(R.id.rcv_student).layoutManager = GridLayoutManager(context, 5)
        requireView().findViewById<RecyclerView>(R.id.rcv_teacher).adapter = teacherAdapter
        requireView().findViewById<RecyclerView>(R.id.rcv_student).adapter = studentAdapter

        // The edit icon shows only when the user's duty equals the class-leader key. With a null
        // bean, the layout's default visibility stays.
        if (classBean != null) {
            if (TextUtils.equals(classBean?.userDuty, UserBean.Duty.CLASS_LEADER.key)) {
                requireView().findViewById<ImageView>(R.id.modify_img).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.modify_img).visibility = View.GONE
            }
        }

    }

    /**
     * Two ids each lead to the teacher and the student screens.
     */
    @OnClick(R.id.iv_back, R.id.modify_img, R.id.view_teacher, R.id.view_student, R.id.choice_teacher, R.id.choice_student)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.modify_img -> if (classBean == null) {
                ToastUtils.show("未获取到班级信息,请稍候再试!")
            } else {
                val intent = Intent(context, UpdateClassInfoActivity::class.java)
                intent.putExtra("class_bean", classBean)
                // Request code 1001 is matched in onActivityResult.
                startActivityForResult(intent, 1001)
            }
            // The full stored list is passed on, not the five-entry slice. A null or empty list
            // gives a toast instead.
            R.id.view_teacher, R.id.choice_teacher -> if (teacherUserBeans != null && teacherUserBeans!!.size != 0) {
                ShowPeopleActivity.openActivity(this, classBean, teacherUserBeans, "teacher")
            } else {
                ToastUtils.show("未获取到教师信息,请稍候再试!")
            }
            R.id.view_student, R.id.choice_student -> if (studentUserBeans != null && studentUserBeans!!.size != 0) {
                ShowPeopleActivity.openActivity(this, classBean, studentUserBeans, "student")
            } else {
                ToastUtils.show("未获取到学生信息,请稍候再试!")
            }
            else -> {
            }
        }
    }

    /**
     * Returns a new list holding only users whose id is not 0; null input gives an empty list. For
     * example, ids 3, 0, 7 give 3, 7.
     */
    private fun getAllPeople(userBeans: ArrayList<UserBean>?): ArrayList<UserBean> {
        val list = ArrayList<UserBean>()
        if (userBeans != null) {
            for (i in userBeans.indices) if (userBeans[i].id != 0) list.add(userBeans[i])
        }
        return list
    }

    override fun onGetClassBean(classBean: ClassBean) {
        // The answer may arrive after the view is destroyed; it is then dropped.
        if (view == null) return
        // The fetched bean takes the classId of the bean held so far, so classBean must be
        // non-null here or !! throws.
        classBean.classId = this.classBean?.classId!!
        this.classBean = classBean
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        requireView().findViewById<TextView>(R.id.other_name).text = classBean.otherName
        // An empty icon loads the default drawable. A non-empty one loads the icon with the same
        // drawable on error. Both are cropped to a circle.
        if (TextUtils.isEmpty(classBean.classIcon)) {
            Glide.with(this).load(R.drawable.icon_class_two).transform(BitmapCircleTransformation()).into(requireView().findViewById<ImageView>(R.id.class_photo))
        } else {
            Glide.with(this).load(classBean.classIcon).error(R.drawable.icon_class_two).transform(BitmapCircleTransformation()).into(requireView().findViewById<ImageView>(R.id.class_photo))
        }
        requireView().findViewById<TextView>(R.id.class_name).text = classBean.fullClassName
        requireView().findViewById<TextView>(R.id.class_sign).text = classBean.classSlogan
    }

    override fun getClassInfoError() {
        ToastUtils.show("获取数据失败，请重试")
        // Safe calls leave views untouched when the view is gone.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
    }

    override fun onGetTeacherList(teacherList: ArrayList<UserBean>?) {
        if (view?.findViewById<ChoiceLayout>(R.id.choice_teacher) == null) return
        var teachers: List<UserBean>? = null
        if (teacherList != null) {
            // The title counts every teacher, while the grid gets a subList view of the first
            // five. For example, 8 teachers show "(8)" with entries 0 to 4.
            view?.findViewById<ChoiceLayout>(R.id.choice_teacher)?.setTitle("老师(" + teacherList.size + ")")
            teacherUserBeans = teacherList
            teachers = if (teacherList.size > 5) teacherList.subList(0, 5) else teacherList
        }
        // On a null list, null goes to the adapter, but teacherUserBeans keeps its earlier value.
        teacherAdapter!!.setNewData(teachers)
    }

    /**
     * Failures leave the previous teacher data in place.
     */
    override fun getTeacherListError() {}
    override fun onGetStudentList(studentList: ArrayList<UserBean>?) {
        if (view?.findViewById<ChoiceLayout>(R.id.choice_student) == null) return
        // Assigned even when null, so a null answer makes the student click show the toast.
        studentUserBeans = studentList
        if (studentList != null) {
            view?.findViewById<ChoiceLayout>(R.id.choice_student)?.setTitle("学生(" + studentList.size + ")")

            // The class list of the app-wide logged-in user, compared against this class.
            val classBeans = MyApp.instance.userBean.teacherInfoVo.allClassList
            var isContain = false

            // Keep the cached student count of this class in sync and notify listeners on change
            classBeans?.forEach {
                val cachedClass = it
                // Matches on classCode and rewrites the cached count only when it differs. For
                // example, a cache of 30 and 32 fetched students sets 32 and marks a change.
                if (TextUtils.equals(cachedClass.classCode, classBean?.classCode) && studentList.size != cachedClass.getStudentNum()) {
                    cachedClass.setStudentNum(studentList.size)
                    isContain = true
                }
            }

            if (isContain) {
                // Sent only when a cached count actually changed.
                context?.sendBroadcast(Intent("com.cyrevel.fjyfx.evaluation.broadcast.UPDATE_CLASS_INFO"))
            }
        }

        // The same five-entry cap as for teachers; null is passed through to the adapter.
        val students = if (studentList != null && studentList.size > 5) studentList.subList(0, 5) else studentList
        studentAdapter!!.setNewData(students)
    }

    /**
     * Failures leave the previous student data in place.
     */
    override fun getStudentListError() {}

    /**
     * Called when a swipe gesture triggers a refresh.
     */
    override fun onRefresh() {
        // The request order differs from initFragmentData, but each answer is handled by its own
        // callback.
        classListModel!!.getTeacherList(classBean)
        classListModel!!.getStudentList(classBean)
        classListModel!!.getClassInfo(classBean)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed edits change nothing. After a save, class info and students are
        // fetched again, but teachers are not.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 1001) {
            classListModel!!.getClassInfo(classBean)
            classListModel!!.getStudentList(classBean)
        }
    }

    companion object {
        /**
         * The bundle keys must match those read in getExtra.
         */
        fun newInstance(classBean: ClassBean, showBack: Boolean): BaseFragment {
            val fragment = ClassFragmentMain()
            val args = bundleOf("ClassBean" to classBean, "ShowBack" to showBack)
            fragment.arguments = args
            return fragment
        }
    }
}
