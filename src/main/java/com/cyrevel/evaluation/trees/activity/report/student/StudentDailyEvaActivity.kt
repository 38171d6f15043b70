/*
 * Shows the signed-in student's daily evaluation screen. onCreate inflates the layout, attaches a
 * StudentReportFragment and fills the student's class info. It then wires a date-range picker and
 * runs a first query. Both the first query and every picked range go through query. While no
 * StudyConfigBean is held, queryEvalOption fetches the daily-scene, user-type honor list, keeps
 * its first record and then calls showFragmentData. Once a config is held, later queries reuse it
 * without another request. setContentView must run first, because initView and choiceDate look up
 * views in the inflated layout.
 */
package com.cyrevel.evaluation.trees.activity.report.student

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lornevik.tool.SelectTimeDurationTool
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.StudyConfigBean
import com.cyrevel.evaluation.trees.fragment.StudentReportFragment
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew

import java.util.Date

class StudentDailyEvaActivity : BaseActivity() {

    private lateinit var selectTimeDurationTool: SelectTimeDurationTool
    /**
     * Stays null until a fetch returns at least one record. After a failed or empty fetch it is
     * still null, so the next query fetches again.
     */
    private var studyConfigBean: StudyConfigBean? = null
    private lateinit var studentClassBean: ClassBean
    lateinit var reportFragment: StudentReportFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_daily_eva)
        initView()
        initData()
    }

    private fun initData() {
        // Starts as an empty ClassBean. generateClassInfo replaces it only when user_Bean carries
        // studentInfo, so a user with no student info keeps the empty one.
        studentClassBean = ClassBean()
        val studentBean = user_Bean.studentInfo
        if (studentBean != null){
            studentClassBean = studentBean.generateClassInfo(studentClassBean)
        }
        choiceDate()
        query()
    }

    private fun choiceDate() {
        // Each range picked in the tool re-runs query.
        selectTimeDurationTool = object : SelectTimeDurationTool() {
            override fun onGetDateDuration(dateStart: Date, dateEnd: Date) {
                query()
            }
        }
        // Binds the picker to its container, which exists only after setContentView.
        selectTimeDurationTool.initData(findViewById<LinearLayout>(R.id.lin_time_select_duration))
    }

    // Uses the cached evaluation option if present, otherwise fetches it first
    private fun query() {
        if (studyConfigBean != null) {
            showFragmentData()
        } else {
            queryEvalOption()
        }
    }

    private fun showFragmentData() {
    }

    private fun queryEvalOption() {
        // dismissLoading is called in both onSuccess and onFailed, so the loading indicator is
        // closed on either outcome.
        showLoading()
        // Asks for page 1 with up to 100 records.
        retrofit.getEvalHonorInfoList(
            StudyConfigBean.HONOR_SCENE_DAILY,
            StudyConfigBean.HONOR_TYPE_USER,
            1,
            100,
            "", ""
        ).enqueue(object : BaseCallback<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>>() {
            override fun onSuccess(baseListBeanNewBaseResponseNew: BaseResponseNew<BaseListBeanNew<StudyConfigBean>>) {
                val list = baseListBeanNewBaseResponseNew.data.records
                // firstOrNull gives null on an empty list instead of throwing.
                studyConfigBean = list.firstOrNull()
                dismissLoading()
                showFragmentData()
            }

            override fun onFailed(code: Int, message: String) {
                dismissLoading()
            }

        })
    }

    private fun initView() {
        this.findViewById<TextView>(R.id.action_bar_title).text = "行为规范"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // After the activity is recreated, the fragment manager restores the fragment it already
        // holds. Looking it up first reuses that fragment instead of adding a second one to the
        // frame.
        reportFragment = supportFragmentManager.findFragmentById(R.id.frameLayout) as? StudentReportFragment
            ?: StudentReportFragment().also { supportFragmentManager.beginTransaction().add(R.id.frameLayout, it).commit() }
    }

}
