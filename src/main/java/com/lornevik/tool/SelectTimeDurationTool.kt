package com.lornevik.tool

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lornevik.dateselector.DateSelectDialog
import com.lornevik.utils.DateUtils
import com.cyrevel.evaluation.trees.R

import java.util.Calendar
import java.util.Date

/**
 * Subclasses get the range through onGetDateDuration only after a user pick, not for the initial
 * week.
 */
abstract class SelectTimeDurationTool : DateSelectDialog.OnDateSelectListener {
    /**
     * 将tool 和 出现弹框的布局绑定
     *  关键字: 一周 两个数字用id
     * tool绑定 两个箭头,获取日期 开始到结束的日期
     */

    lateinit var mDateStart: Date
    lateinit var mDateEnd: Date
    lateinit var tv_time_start: TextView
    lateinit var tv_time_end: TextView
    lateinit var iv_arrow_time_start: ImageView
    lateinit var iv_arrow_time_end: ImageView

    fun initData(view: View) {
        tv_time_start = view.findViewById(R.id.tv_time_start)
        tv_time_end = view.findViewById(R.id.tv_time_end)
        iv_arrow_time_start = view.findViewById(R.id.iv_arrow_time_start)
        iv_arrow_time_end = view.findViewById(R.id.iv_arrow_time_end)
        view.findViewById<View>(R.id.tv_time_start).setOnClickListener {

            // Date.year counts from 1900, so it is turned into a calendar year here and back in
            // onDateSelect; month stays 0-based.
            DateSelectDialog(view.context,
                    mDateStart.year + 1900, mDateStart.month, mDateStart.date, this).apply {
                setOnDismissListener {
                    iv_arrow_time_start.rotation = 0f
                }
                // The tag tells onDateSelect which of the two dates to update.
                tag = R.id.tv_time_start
                setAfterLimit(mDateEnd.time)
            }.show()
            iv_arrow_time_start.rotation = 180f
        }

        view.findViewById<View>(R.id.tv_time_end).setOnClickListener {
            DateSelectDialog(view.context, mDateEnd.year + 1900, mDateEnd.month, mDateEnd.date, this).apply {
                setOnDismissListener {
                    iv_arrow_time_end.rotation = 0f
                }
                tag = R.id.tv_time_end
                setBeforeLimit(mDateStart.time)
                setAfterLimit(Calendar.getInstance().timeInMillis)
            }.show()
            iv_arrow_time_end.rotation = 180f
        }

        // Runs before any click can fire, so both lateinit dates are set by the time a dialog
        // opens.
        initTime()
    }

    private fun initTime() {
        mDateEnd = Date()
        // 默认一周
        mDateStart = Date(mDateEnd.time - android.text.format.DateUtils.WEEK_IN_MILLIS)
        showDate()
    }

    override fun onDateSelect(dialog: DateSelectDialog, year: Int, month: Int, day: Int) {
        val tag = dialog.tag as Int
        if (tag == R.id.tv_time_start) {
            iv_arrow_time_start.rotation = 0f
            // The Date objects are changed in place, so references passed earlier to
            // onGetDateDuration see the new values too.
            mDateStart.year = year - 1900
            mDateStart.month = month
            mDateStart.date = day
        } else {
            iv_arrow_time_end.rotation = 0f
            mDateEnd.year = year - 1900
            mDateEnd.month = month
            mDateEnd.date = day
        }
        showDate()
        onGetDateDuration(mDateStart, mDateEnd)
    }


    private fun showDate() {
        tv_time_start.text = DateUtils.getDateStr(mDateStart, "yyyy-MM-dd")
        tv_time_end.text = DateUtils.getDateStr(mDateEnd, "yyyy-MM-dd")
    }

    abstract fun onGetDateDuration(dateStart: Date, dateEnd: Date)

    fun getStartTime(): String {
        return DateUtils.getDateStr(mDateStart, "yyyy-MM-dd")
    }

    fun getEndTime(): String {
        return DateUtils.getDateStr(mDateEnd, "yyyy-MM-dd")
    }

}
