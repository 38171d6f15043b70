/*
 * Lists the signed-in student's study evaluation tasks for BasePullRefresh2Activity. It supplies
 * an adapter bound to item_student_study and a paged query by the student's userId. A success
 * hands the page data to onGetData, and a failure hands the error code to onGetError. The activity
 * is also the adapter's item click listener. Tapping a row opens StudyRemarkActivity for that
 * row's task. The grade and class accessors just store what they are given. getEvalTime always
 * returns null, setEvalTime keeps nothing and getScreenView returns false.
 */
package com.cyrevel.evaluation.trees.activity.report.student

import android.content.Intent
import android.view.View

import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.remark.StudyRemarkActivity
import com.cyrevel.evaluation.trees.activity.report.BasePullRefresh2Activity
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.GradeBean
import com.cyrevel.evaluation.trees.bean.RemarkBean
import com.cyrevel.evaluation.trees.bean.StudentInfoBean
import com.cyrevel.evaluation.trees.bean.StudentStudyBean
import com.cyrevel.evaluation.trees.bean.UserMenu
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.response.BaseListPageResponseNew
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

class StudentStudyEvaListActivity : BasePullRefresh2Activity<StudentStudyBean>(),
    DataBindingAdapter.OnItemClickListener<StudentStudyBean> {
    override fun getActivityTitle(): String = "学习评价 "


    override fun newAdapter(): DataBindingAdapter<StudentStudyBean> {
        val adapter = DataBindingAdapter<StudentStudyBean>(this, R.layout.item_student_study)
        // Each adapter built here reports clicks back to this activity's onItemClick.
        adapter.setOnItemClickListener(this)
        return adapter
    }

    override fun onItemClick(itemView: View, position: Int, itemBean: StudentStudyBean) {
        val intent = Intent(this, StudyRemarkActivity::class.java)
        // StudyRemarkActivity reads the task, its students and the menu under these keys: the row's
        // task, with the signed-in student as its one student.
        val task = RemarkBean()
        // Only taskCode comes from the row. Every other RemarkBean field keeps the value set by
        // its default constructor.
        task.taskCode = itemBean.taskId
        val student = StudentInfoBean()
        // The student is built from user_Bean, not from the row, so it is always the signed-in
        // user.
        student.userId = user_Bean.userId
        student.userName = user_Bean.userName
        intent.putExtra("remark_bean", task)
        // A one-element list: the tapped task is opened for this student alone.
        intent.putParcelableArrayListExtra("StudentInfoBeanList", arrayListOf(student))
        // A newly constructed UserMenu is sent, with no fields set here.
        intent.putExtra("user_menu", UserMenu())
        startActivity(intent)

    }

    override fun query(page: Int, pageSize: Int) {
        // Besides userId and the paging values, all five filter arguments go out as empty strings.
        retrofit.getStudentEvalTaskInfoList(
            user_Bean.userId,
            "",
            "",
            "",
            "",
            "",
            page,
            pageSize
        ).enqueue(object : BaseCallback<BaseListPageResponseNew<StudentStudyBean>>() {
            override fun onSuccess(t: BaseListPageResponseNew<StudentStudyBean>) {
                onGetData(t.data)
            }

            override fun onFailed(code: Int, message: String) {
                onGetError(code)
            }
        })
    }

    /**
     * Held only in this activity. The query here never reads it.
     */
    private var selectedGrade: GradeBean? = null
    private var selectedClass: ClassBean? = null

    override fun getGradeBean(): GradeBean? {
        return selectedGrade
    }

    override fun setGradeBean(t: GradeBean?) {
        selectedGrade = t
    }

    override fun getClassBean(): ClassBean? {
        return selectedClass
    }

    override fun setClassBean(t: ClassBean?) {
        selectedClass = t
    }


    override fun getEvalTime(): String? = null

    override fun getScreenView(): Boolean = false

    override fun setEvalTime(t: String?) {
    }

}
