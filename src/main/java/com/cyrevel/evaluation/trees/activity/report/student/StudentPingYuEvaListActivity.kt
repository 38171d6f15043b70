/*
 * Lists the signed-in student's comment evaluations for BasePullRefresh2Activity. It supplies an
 * adapter bound to item_student_ping_yu and a paged query. The query sends the student's userId
 * with page and pageSize. A success passes the page data to onGetData, and a failure passes the
 * error code to onGetError. The grade and class overrides just store and return what they are
 * given. getEvalTime always returns null, setEvalTime keeps nothing and getScreenView returns
 * false.
 */
package com.cyrevel.evaluation.trees.activity.report.student

import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.report.BasePullRefresh2Activity
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.GradeBean
import com.cyrevel.evaluation.trees.bean.StudentPingYuBean
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.response.BaseListPageResponseNew
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

class StudentPingYuEvaListActivity : BasePullRefresh2Activity<StudentPingYuBean>() {
    override fun getActivityTitle(): String = "评语评价 "


    override fun newAdapter(): DataBindingAdapter<StudentPingYuBean> {
        return DataBindingAdapter(this, R.layout.item_student_ping_yu)
    }

    override fun query(page: Int, pageSize: Int) {
        // Only the userId and the paging values are filled. The four middle arguments go out as
        // empty strings.
        retrofit.getStudentCommentEvalDetailList(
            user_Bean.userId,
            "",
            "",
            "",
            "",
            page,
            pageSize
        ).enqueue(object : BaseCallback<BaseListPageResponseNew<StudentPingYuBean>>() {
            override fun onSuccess(t: BaseListPageResponseNew<StudentPingYuBean>) {
                onGetData(t.data)
            }

            override fun onFailed(code: Int, message: String) {
                onGetError(code)
            }
        })
    }

    /**
     * Kept in this activity only and starts null. No request here reads the grade or class.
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
