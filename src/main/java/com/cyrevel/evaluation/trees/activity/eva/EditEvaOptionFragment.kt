/*
 * Shows the evaluation dimensions passed in through fragment arguments as a four-column grid, with
 * one extra add tile placed after them. newInstance packs the type, list, class and menu into a
 * Bundle, and onViewCreated reads them back in getExtra before it builds the grid. showEvaList
 * wraps the list with getTransList, binds each tile's icon, title and score badge, and sends taps
 * on the icon to onClick. onClick opens the add screen only for the add tile, and evaType picks
 * the colour of the score badge.
 */
package com.cyrevel.evaluation.trees.activity.eva

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lornevik.glide.transformation.BitmapCircleTransformation
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.bean.ClassBean
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean
import com.cyrevel.evaluation.trees.bean.UserMenu
import com.cyrevel.evaluation.trees.fragment.BaseFragment
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

class EditEvaOptionFragment : BaseFragment(), DataBindingAdapter.OnClickListener<DimensionInfoBean> {
    var evaType: String? = null
    private var classBean: ClassBean? = null
    private var userMenu: UserMenu? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's whole view is a bare RecyclerView created in code; context!! throws if
        // the fragment is not attached.
        recyclerView = RecyclerView(context!!)
        return recyclerView
    }

    private var evaList: ArrayList<DimensionInfoBean>? = null

    private lateinit var recyclerView: RecyclerView

    /**
     * The order matters: the arguments must be read before the list is shown, because binding
     * reads evaType and onClick needs userMenu and evaType.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getExtra()
        initView()
        initData1()
    }

    private fun initView() {
        recyclerView.layoutManager = GridLayoutManager(activity, 4)
    }

    /**
     * Each key is checked before it is read, so a missing key leaves that field unchanged. A
     * present "eva_type" key holding null makes the !! throw.
     */
    private fun getExtra() {
        arguments?.let {
            if (it.containsKey("eva_type")) {
                evaType = it.getString("eva_type")!!
            }
            if (it.containsKey("data_list")) {
                // The serialized value is cast to ArrayList<DimensionInfoBean> with no check on
                // its elements; a null value is skipped.
                it.getSerializable("data_list")?.let { list ->
                    evaList = list as ArrayList<DimensionInfoBean>
                }
            }
            if (it.containsKey("class_bean")) {
                it.getParcelable<ClassBean>("class_bean")?.let { bean ->
                    classBean = bean
                }
            }
            if (it.containsKey("user_menu")) {
                it.getParcelable<UserMenu>("user_menu")?.let { bean ->
                    userMenu = bean
                }
            }
        }
    }

    fun initData1() {
        showEvaList(evaList)
    }

    /**
     * Only the add tile reacts, and taps on real dimensions do nothing. userMenu and evaType must
     * have come in through the arguments, or the !! throws. A null evaList is passed on as an
     * empty list.
     */
    override fun onClick(view: View, position: Int, itemBean: DimensionInfoBean) {
        if (itemBean.isAddEvaOption()) {
            EditEvaOptionAddActivity.openActivity(
                activity as Activity,
                userMenu!!,
                evaType!!,
                classBean,
                evaList ?: ArrayList()
            )
        }
    }

    /**
     * Stores the list and builds a new adapter on every call. Nothing is shown while the fragment
     * has no context.
     */
    fun showEvaList(arrayList: ArrayList<DimensionInfoBean>?) {
        this.evaList = arrayList
        context?.let { context ->
            val adapter = object : DataBindingAdapter<DimensionInfoBean>(context, R.layout.item_eva) {
                override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
                    super.onBindViewHolder(viewHolder, pos)
                    // Binding is skipped while the fragment has no activity, because Glide is
                    // started with that activity.
                    activity?.let {
                        val bean = dataList!![viewHolder.adapterPosition]
                        val tvScore = viewHolder.itemView.findViewById<TextView>(R.id.eva_score)
                        val imgIcon = viewHolder.itemView.findViewById<ImageView>(R.id.img_icon)

                        // The add tile shows a fixed icon and hides its score. Ordinary tiles load
                        // iconUrl and use the default drawable while loading and on error.
                        if (bean.isAddEvaOption()) {
                            Glide.with(it).load(R.drawable.icon_eva_add)
                                    .transform(BitmapCircleTransformation())
                                    .into(imgIcon)
                            tvScore.visibility = View.GONE
                        } else {
                            Glide.with(it).load(bean.iconUrl)
                                    .transform(BitmapCircleTransformation())
                                    .error(R.drawable.icon_eva_default)
                                    .placeholder(R.drawable.icon_eva_default)
                                    .into(imgIcon)
                            tvScore.visibility = View.VISIBLE
                        }

                        viewHolder.itemView.findViewById<TextView>(R.id.title).text = bean.evalTitle
                        tvScore.text = bean.evalScore.toString()
                        // Only the exact string "good" selects the green badge; any other value,
                        // including null, selects the other background.
                        tvScore.setBackgroundResource(if (evaType == "good") R.drawable.bg_style_round_green_40dp else R.drawable.bg_style_round_fc714f_40dp)
                    }

                }
            }

            // The adapter gets the wrapped list that includes the add tile, while evaList keeps
            // the list without it.
            adapter.dataList = getTransList(arrayList)
            // Only clicks on the icon view reach onClick; clicks elsewhere on a tile are not
            // forwarded here.
            adapter.partOnClickListeners = java.util.HashMap<Int, DataBindingAdapter.OnClickListener<DimensionInfoBean>>().apply {
                put(R.id.img_icon, this@EditEvaOptionFragment)
            }
            recyclerView.adapter = adapter
        }
    }

    /**
     * Builds a list holding only the add tile, then inserts the given items in front of it, so the
     * add tile always comes last. For example, three dimensions give four tiles with the add tile
     * at index 3, and null gives the add tile alone.
     */
    private fun getTransList(arrayList: ArrayList<DimensionInfoBean>?): ArrayList<DimensionInfoBean> {
        val list = arrayListOf(
                DimensionInfoBean().apply {
                    evalTitle = "添加指标"
                    isAddEvaOption = true
                })
        arrayList?.let {
            list.addAll(0, it)
        }
        return list
    }

    companion object {

        /**
         * These keys must match the ones getExtra reads.
         */
        fun newInstance(evaType: String, arrayList: ArrayList<DimensionInfoBean>?, userMenu: UserMenu, classBean: ClassBean): EditEvaOptionFragment {
            val args = Bundle()
            args.putString("eva_type", evaType)
            args.putSerializable("data_list", arrayList)
            args.putParcelable("class_bean", classBean)
            args.putParcelable("user_menu", userMenu)
            val fragment = EditEvaOptionFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
