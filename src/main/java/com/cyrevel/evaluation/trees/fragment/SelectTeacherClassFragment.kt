/*
 * Lists a teacher's classes in a vertical list and opens the behavior student list for the class
 * whose evaluation button is tapped. newInstance packs the class list, user menu and a grid flag
 * into the arguments. onViewCreated reads them back in getExtra before initView builds the
 * adapter, and that order matters because the adapter is given classList. The tapped class and the
 * menu are forwarded to the next activity as extras.
 */
package com.cyrevel.evaluation.trees.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.eva.BehaviorStudentListActivity
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.UserMenu
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import kotlinx.android.synthetic.main.layout_recycler.*

/**
 * 老师班级列表Fragment
 * */
class SelectTeacherClassFragment : BaseFragment() {
    private var showGrid: Boolean? = true
    private var useMenu: UserMenu? = null
    private var classList: ArrayList<ClassBean>? = null

    companion object {

        fun newInstance(
            useMenu: UserMenu,
            classList: ArrayList<ClassBean>,
            showGrid: Boolean
        ): Fragment {
            val fragment = SelectTeacherClassFragment()
            val bundle = Bundle()
            // These keys must match the ones read back in getExtra.
            bundle.putSerializable("data_list",classList)
            bundle.putParcelable("user_menu",useMenu)
            bundle.putBoolean("extra_tag",showGrid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_recycler,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getExtra()
        initView()
    }

    private fun getExtra() {
        showGrid = arguments?.getBoolean("extra_tag")
        useMenu = arguments?.getParcelable("user_menu")
        // The list is stored as a Serializable and cast back; the unchecked cast relies on
        // newInstance having stored an ArrayList of ClassBean.
        classList = arguments?.getSerializable("data_list")  as ArrayList<ClassBean>?
    }

    private fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(context)

        val adapter = DataBindingAdapter<ClassBean>(
            context!!,
            R.layout.item_select_teacher_class_list,classList
        )
        // Only the tvEvaluation view inside each row gets a handler, keyed by its view id; taps
        // elsewhere in the row are not wired here.
        val listeners = HashMap<Int, DataBindingAdapter.OnClickListener<ClassBean>>();
        listeners[R.id.tvEvaluation] = object : DataBindingAdapter.OnClickListener<ClassBean> {
            override fun onClick(view: View, position: Int, itemBean: ClassBean) {
                queryEvalData(itemBean)
            }
        }

        adapter.setPartOnClickListeners(listeners);
        recyclerView?.adapter = adapter;
    }

    // Sends the tapped class and the menu from the arguments as extras; nothing starts if the
    // fragment has no activity.
    private fun queryEvalData(itemBean: ClassBean) {
        val intent = Intent(activity, BehaviorStudentListActivity::class.java)
        intent.putExtra("class_bean",itemBean)
        intent.putExtra("user_menu",useMenu)
        activity?.startActivity(intent)
    }

}
