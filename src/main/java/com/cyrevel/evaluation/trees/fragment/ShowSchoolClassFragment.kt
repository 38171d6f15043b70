/*
 * Shows a vertical list of classes and, when a row's operation view is tapped, opens the student
 * behavior list for that class. The class list, user menu and a boolean flag travel through the
 * fragment arguments set by newInstance. onViewCreated reads them back in getExtra before initView
 * builds the adapter, so the keys used in both places must match.
 */
package com.cyrevel.evaluation.trees.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.eva.BehaviorStudentListActivity
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.UserMenu
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import java.util.ArrayList

class ShowSchoolClassFragment : BaseFragment() {
    private var useMenu: UserMenu? = null
    private var classList: ArrayList<ClassBean>? = null
    private var showGrid: Boolean? = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_recycler, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read first, because initView hands classList straight to the adapter.
        getExtra()
        initView()
    }

    private fun getExtra() {
        showGrid = arguments?.getBoolean("extra_tag")
        useMenu = arguments?.getParcelable("user_menu")
        // The list was stored with putSerializable, so it comes back as a Serializable and is cast
        // back to a list of ClassBean; a missing key yields null.
        classList = arguments?.getSerializable("data_list") as ArrayList<ClassBean>?
    }

    private fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =  LinearLayoutManager(context)
        val adapter = DataBindingAdapter(requireContext(),R.layout.item_class_list,classList)
        // Only taps on the tv_operation view inside a row are handled, and the listener receives
        // that row's ClassBean.
        adapter.setPartOnClickListeners(hashMapOf(
            R.id.tv_operation to (object : DataBindingAdapter.OnClickListener<ClassBean> {
                override fun onClick(view: View, position: Int, itemBean: ClassBean) {
                    queryEvalData(itemBean)

                }

            })
        ))
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter

    }

    private fun queryEvalData(itemBean: ClassBean?) {
        val intent = Intent(activity, BehaviorStudentListActivity::class.java)
        // The chosen class and the menu are forwarded as extras under the keys class_bean and
        // user_menu.
        intent.putExtra("class_bean", itemBean)
        intent.putExtra("user_menu", useMenu)
        activity?.startActivity(intent)

    }


    companion object {
        fun newInstance(useMenu: UserMenu, classList: ArrayList<ClassBean>, showGrid: Boolean): Fragment {
            val fragment = ShowSchoolClassFragment()
            val bundle = Bundle()
            bundle.putSerializable("data_list", classList)
            bundle.putParcelable("user_menu", useMenu)
            bundle.putBoolean("extra_tag", showGrid)
            fragment.arguments = bundle
            return fragment
        }
    }
}
