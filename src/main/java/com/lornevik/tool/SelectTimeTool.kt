/*
 * Binds a layout's time area, arrow and time label to a single date selection dialog and passes
 * the chosen date on to the subclass. initData must run first, because it fills the lateinit
 * fields and shows the current week. Tapping the area opens the dialog and turns the arrow to 180
 * degrees.
 */
package com.lornevik.tool

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.dialog.DateSelectDialog

abstract class SelectTimeTool : DateSelectDialog.OnDateSelectListener {

    private lateinit var context: Context
    private lateinit var iv_arrow: ImageView
    private lateinit var mDateBean: DateSelectDialog.DateBean
    private lateinit var tv_time: TextView
    private var dateSelectDialog: DateSelectDialog? = null

    /**
     * 将tool 和 出现弹框的布局绑定
     *  @see R.id#view_time 需要有的id
     *  @see R.id#iv_arrow  箭头
     *  @see R.id#tv_time   一周 两个数字用id
     * tool绑定 箭头,输出日期
     *
     * @param view
     * @param showOptions 弹框的可选项
     */
    fun initData(view: View, vararg showOptions: String) {
        tv_time = view.findViewById(R.id.tv_time)
        iv_arrow = view.findViewById(R.id.iv_arrow)
        // The label starts at the current week, before any dialog exists.
        mDateBean = DateSelectTool.getCurrentWeekBean()
        showDate()
        context = view.context
        view.findViewById<View>(R.id.view_time).setOnClickListener {
            showDateSelectDialog(*showOptions)
            iv_arrow.rotation = 180f
        }
    }


    fun showDate() {
        tv_time.text = mDateBean.content
    }


    /**
     * Stores the chosen bean, refreshes the label, turns the arrow back to 0 and then calls
     * onGetDate.
     */
    override fun onDateSelect(dataBean: DateSelectDialog.DateBean) {
        mDateBean = dataBean
        showDate()
        iv_arrow.rotation = 0f
        onGetDate(dataBean)
    }

    abstract fun onGetDate(dataBean: DateSelectDialog.DateBean)


    protected fun showDateSelectDialog() {
        // Passes the single value null as the vararg, so the options array holds one null element.
        showDateSelectDialog(null)
    }

    protected fun showDateSelectDialog(vararg showOptions: String?) {
        // The dialog is built only once and then reused. Options passed on later calls do not
        // replace the ones set the first time.
        if (dateSelectDialog == null) {
            dateSelectDialog = DateSelectDialog(context).apply {
                setOnDateSelectListener(this@SelectTimeTool)
                setOnDismissListener { dialog ->
                    onDateSelectDialogDismiss(dialog)
                }
                setShowOptions(*showOptions)
            }
        }
        dateSelectDialog!!.show()
    }


    protected fun onDateSelectDialogDismiss(dialog: DialogInterface) {}
}
