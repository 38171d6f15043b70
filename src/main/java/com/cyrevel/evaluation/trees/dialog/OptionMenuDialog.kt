/*
 * Shows a list of menu entries in a vertical RecyclerView inside a dialog. setData builds the
 * adapter and fills it, so the list stays empty until it is called. The dialog is its own item
 * click listener: a tap is passed on to onMenuClickListener with the position and the entry, and
 * then the dialog closes. OptionMenuBean is the row type, and it carries an icon, text, a
 * newAction flag and an optional tag.
 */
package com.cyrevel.evaluation.trees.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.dialog.OptionMenuDialog.Companion.OptionMenuBean
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

class OptionMenuDialog : BaseDialog, DataBindingAdapter.OnItemClickListener<OptionMenuBean> {
    lateinit var recyclerView: RecyclerView
    var onMenuClickListener: OnMenuClickListener? = null
    constructor(context: Context) : super(context, R.layout.dialog_option_menu, R.style.dialogSelf) {
        setCanClickBGDismiss(true)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Each call creates a new adapter that replaces the previous one, and the method returns this
     * so it can be chained right after the constructor.
     */
    fun setData(array: ArrayList<OptionMenuBean>): OptionMenuDialog {
        val adapter = DataBindingAdapter<OptionMenuBean>(context, R.layout.item_option_menu)
        adapter.onItemClickListener = this
        adapter.setDataList(array)
        recyclerView.adapter = adapter
        return this
    }

    interface OnMenuClickListener {
        fun onMenuClick(pos: Int, menuBean: OptionMenuBean)
    }


    /**
     * The dialog is dismissed even when no listener is set.
     */
    override fun onItemClick(itemView: View, position: Int, itemBean: OptionMenuBean) {
        if (onMenuClickListener != null) {
            onMenuClickListener!!.onMenuClick(position, itemBean)
        }
        dismiss()
    }

    companion object {
        class OptionMenuBean : DataBindingAdapter.ItemBeanInt {
            var iconUrl: String? = null
            var tag: String? = null
            /**
             * The default is 0 rather than null, so entries built from text only, or with no
             * arguments, still carry 0.
             */
            var icon: Int? = 0
            var text: String? = null
            var newAction = false

            constructor(icon: Int, text: String, newAction: Boolean) {
                this.icon = icon
                this.text = text
                this.newAction = newAction
            }

            constructor(icon: Int, text: String) {
                this.icon = icon
                this.text = text
            }

            constructor(text: String) {
                this.text = text
            }

            constructor() {}

            /**
             * Returns the same entry so a tag can be set inline while building the list.
             */
            fun setTagStr(tag: String): OptionMenuBean {
                this.tag = tag
                return this
            }
        }
    }
}
