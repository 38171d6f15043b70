/*
 * Shows one student's evaluation report for a class as a ring chart and a three-column label grid,
 * fetched for a start and end time range. getExtra reads the arguments and initView wires the grid
 * adapter, the chart label and the detail button. queryData then requests the report, and its
 * success callback computes each item's score share before onGetData sorts the list, builds
 * colored chart entries and fills both views. setData lets a host change the range and re-run the
 * query, and openDetail passes the same student, class, catalog and range to a detail screen.
 */
package com.cyrevel.evaluation.trees.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lornevik.widget.baseview.ringChart.PieChartBean
import com.lornevik.widget.baseview.ringChart.RingChartEntity
import com.lornevik.widget.baseview.ringChart.RingChartViewNew
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.report.StudentRemakeDetailActivity
import com.cyrevel.evaluation.trees.adapter.PieLabelAdapter
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.StudentPieLabelBean
import com.cyrevel.evaluation.trees.bean.UserBean
import com.cyrevel.evaluation.trees.bean.model.CatalogYLFModel
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew
import kotlin.math.abs

class StudentReportStudyFragment : BaseFragment(),
    BaseQuickAdapter.OnItemClickListener {
    var studentBean: UserBean? = null
    var classBean: ClassBean? = null
    var catalog: CatalogYLFModel? = null
    var startTime: String? = null
    var endTime: String? = null
    private var pieLabelAdapter: PieLabelAdapter? = null
    /**
     * Taken from the response's ext field and shown as the chart's total text; it is not computed
     * from the item scores.
     */
    private var totalNum = 0
    /**
     * Read from the arguments in getExtra; when false, initView hides the detail view.
     */
    var showDetailButton = false
    private var studentPieLabelBeanList: MutableList<StudentPieLabelBean>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.fragment_student_report_study, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: getExtra fills the beans and the flag that initView and queryData read,
        // and initView must create the adapter before any response reaches onGetData.
        getExtra()
        initView()
        initFragmentData()
    }

    private fun initFragmentData() {
        queryData()
    }

    fun queryData() {
        // A request needs both the student and the class, so without either one nothing is sent.
        if (studentBean == null || classBean == null) {
            return
        }

        // The grade is turned into a string by concatenating an empty string, and the start and
        // end times are sent as they are, which may be null.
        RetrofitRequest.getInstance().normalRetrofit.getStudentEvalReport(
            studentBean!!.userId,
            classBean!!.classCode,
            classBean!!.grade.toString() + "",
            null,
            null,
            startTime,
            endTime
        )
            .enqueue(object :
                BaseCallback<BaseListResponseNew<StudentPieLabelBean>>(this.toString()) {
                override fun onSuccess(baseResponse: BaseListResponseNew<StudentPieLabelBean>) {
                    studentPieLabelBeanList = baseResponse.data
                    totalNum = baseResponse.ext
                    studentPieLabelBeanList?.let {
                        // Each item's share is its score divided by the sum of all non-zero
                        // scores; for scores 30, 10 and 0 the sum is 40 and the shares are 0.75,
                        // 0.25 and 0.
                        var totalValueSum = 0
                        for (studentPieLabelBean in it) {
                            if (studentPieLabelBean.totalScore != 0) {
                                totalValueSum += studentPieLabelBean.totalScore
                            }
                        }
                        for (studentPieLabelBean in it) {
                            studentPieLabelBean.scoreValue =
                                studentPieLabelBean.totalScore.toFloat() / totalValueSum
                        }
                        // This is reached only when the data is non-null, so onGetData can
                        // dereference the list with !!.
                        onGetData()
                    }
                }

                // On failure nothing is changed, so any earlier list and chart stay on screen.
                override fun onFailed(code: Int, message: String) {}
            })
    }

    fun openDetail() {
        val intent = Intent(context, StudentRemakeDetailActivity::class.java)
        intent.putExtra("Catalog", catalog)
        intent.putExtra("UserBean", studentBean)
        intent.putExtra("ClassBean", classBean)
        intent.putExtra("StartDate", startTime)
        intent.putExtra("EndDate", endTime)
        startActivity(intent)
    }

    /**
     * The fields are set before queryData because the request reads startTime and endTime from
     * them.
     */
    fun setData(startTime: String, endTime: String) {
        this.endTime = endTime
        this.startTime = startTime
        queryData()
    }

    private fun onGetData() {
        val ringChartEntityList: MutableList<RingChartEntity> = ArrayList()
        studentPieLabelBeanList?.let {
            // Sorting happens in place on the same list that is later given to the adapter, so the
            // grid and the chart both run from the highest score to the lowest.
            if(it.size > 1)
            it.sortByDescending { bean -> bean.totalScore }
        }
        // Each known honorCode maps to a fixed color resource, and any other code falls back to a
        // single literal color.
        studentPieLabelBeanList!!.forEach { bean ->
            val color =
                when (bean.honorCode) {
                    "morality" -> requireContext().resources.getColor(R.color.honorColorRed)
                    "intellectual" -> requireContext().resources.getColor(R.color.honorColorBlue)
                    "physical" -> requireContext().resources.getColor(R.color.honorColorOrange)
                    "aesthetic" -> requireContext().resources.getColor(R.color.honorColorYellow)
                    "labor" -> requireContext().resources.getColor(R.color.honorColorGreen)
                    "cyan" -> requireContext().resources.getColor(R.color.honorColorCyan)
                    "purple" -> requireContext().resources.getColor(R.color.honorColorPurple)
                    else -> Color.parseColor("#FF585D")
                }
            // The chart gets the absolute score, so a negative score still draws as a positive
            // slice, while the bean keeps its signed totalScore.
            val ringChartEntity: RingChartEntity =
                PieChartBean(abs(bean.totalScore).toFloat(), bean.honorName, color)

            ringChartEntityList.add(ringChartEntity)
        }
        // The grid gets the sorted beans and the chart gets the entries derived from them, in the
        // same order.
        pieLabelAdapter!!.setNewData(studentPieLabelBeanList)
        requireView().findViewById<RingChartViewNew>(R.id.pie_chart).setData(ringChartEntityList)
        requireView().findViewById<RingChartViewNew>(R.id.pie_chart).setTotalNumText(totalNum, true)
    }

    private fun initView() {
        pieLabelAdapter = PieLabelAdapter(context)
        pieLabelAdapter!!.onItemClickListener = this
        // Labels are laid out three per row.
        requireView().findViewById<RecyclerView>(R.id.rcv_base).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.rcv_base).adapter = pieLabelAdapter
        requireView().findViewById<RingChartViewNew>(R.id.pie_chart).setCenterText("能量值")
        if (!showDetailButton) {
            requireView().findViewById<TextView>(R.id.tv_detail).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tv_detail).setOnClickListener {
            openDetail()
        }
    }


    /**
     * The bean arguments are cast to UserBean and ClassBean, the times may be null, and the flag
     * defaults to false when there are no arguments.
     */
    private fun getExtra() {
        studentBean = arguments?.get("UserBean") as UserBean
        classBean = arguments?.get("ClassBean") as ClassBean
        startTime = arguments?.getString("startTime")
        endTime = arguments?.getString("endTime")
        showDetailButton = arguments?.getBoolean("showDetailButton") ?: false
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    companion object {
        /**
         * Packs all five values with bundleOf under the same keys that getExtra reads back.
         */
        fun newInstance(
            studentBean: UserBean,
            classBean: ClassBean,
            startTime: String,
            endTime: String,
            showDetailButton: Boolean
        ): StudentReportStudyFragment {
            val fragment = StudentReportStudyFragment()
            fragment.arguments = bundleOf(
                Pair("UserBean", studentBean),
                Pair("ClassBean", classBean),
                Pair("startTime", startTime),
                Pair("endTime", endTime),
                Pair("showDetailButton", showDetailButton)
            )
            return fragment
        }
    }
}
