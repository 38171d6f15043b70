/*
 * Builds the choice grid in init, after BaseDialog has already inflated dialog_select, so every
 * view can be found immediately. The content panel's top margin is changed on its existing params,
 * which are then assigned back so that the new margin is laid out. The adapter receives the data
 * list together with the starting position computed by selectPos.
 */
package com.cyrevel.evaluation.trees.dialog

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.adapter.GridSelectAdapter

/**
 * Drop-down grid of choices shown topMargin px below the top of the screen. A tap on a choice goes
 * straight to the listener (the dialog stays open; callers dismiss it); a tap on the backdrop
 * closes it. The item matching selectBean starts checked.
 */
class SelectDialog(context: Context, selectBean: SelectBeanInt?, dataList: ArrayList<GridSelectDialog.GridSelectInt>,
                   topMargin: Int, onSelectListener: GridSelectAdapter.OnSelectListener) :
        BaseDialog(context, R.layout.dialog_select, R.style.dialogTransBg) {

    init {
        setCanClickBGDismiss(true)
        val contentView = findViewById<View>(R.id.ll_content)
        // The cast requires ll_content to sit directly in a RelativeLayout; any other parent
        // throws ClassCastException.
        val layoutParams = contentView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = topMargin
        contentView.layoutParams = layoutParams
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // Three choices per row.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        val adapter = GridSelectAdapter(context, dataList, selectPos(selectBean, dataList))
        adapter.setOnSelectListener(onSelectListener)
        recyclerView.adapter = adapter
    }

    /**
     * The selected bean need not be one of the list's objects (a default built by the caller), so
     * it is matched by title first; -1 (nothing checked) when there is no selection.
     */
    private fun selectPos(selectBean: SelectBeanInt?, dataList: ArrayList<GridSelectDialog.GridSelectInt>): Int {
        if (selectBean == null) return -1
        // An identical object or an equal title counts as a match and the first match wins, so
        // with duplicate titles the earliest item is checked; with no match, the bean's own
        // getSelectPos is used as given.
        val index = dataList.indexOfFirst { it === selectBean || it.title == selectBean.title }
        return if (index >= 0) index else selectBean.getSelectPos()
    }

    companion object {
        /**
         * Declared inside the companion, so it is referenced as SelectDialog.Companion.SelectBeanInt.
         */
        interface SelectBeanInt : GridSelectDialog.GridSelectInt {
            fun getSelectPos(): Int
            fun isSelect(): Boolean
        }
    }
}
