/*
 * A RecyclerView adapter that binds each item of a list to the data-binding variable itemBean and
 * hooks up click, long-click and per-child listeners. For each row, getItemViewType picks a view
 * type, onCreateViewHolder inflates a layout for it, and onBindViewHolder sets the variable and
 * the listeners. The useItemLayRes flag is shared state: getItemViewType sets it, and
 * onCreateViewHolder reads it. This works because RecyclerView asks for the type before it creates
 * a holder. A fixed layRes from the constructor overrides any per-item layout.
 */
package com.cyrevel.fjyfx.evaluation.normal.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.cyrevel.evaluation.trees.BR

/**
 * T must implement ItemBeanInt. A null layRes means the layout is chosen from the view type.
 */
open class DataBindingAdapter<T : DataBindingAdapter.ItemBeanInt>(val context: Context, val layRes: Int?, var dataList: ArrayList<T>?) :
    RecyclerView.Adapter<DataBindingAdapter.ViewHolder>() {


    //layRes 项的布局id
    constructor(
        context: Context,
        layRes: Int
    ) : this(context, layRes, null)

    constructor(
        context: Context
    ) : this(context, null, null)


    /**
     * These listeners are read only in onBindViewHolder, so a change reaches only rows bound after
     * it.
     */
    var onItemClickListener: OnItemClickListener<T>? = null
    var onItemLongClickListener: OnItemLongClickListener<T>? = null
    /**
     * The keys are view ids inside the item layout, and each one must name a CompoundButton in
     * that layout.
     */
    var partOnCheckedChangeListeners: HashMap<Int, OnCheckedChangeListener<T>>? = null
    var partOnClickListeners: HashMap<Int, OnClickListener<T>>? = null

    /**
     * This turns true once any item implements ItemLayResBeanInt, and it is never reset.
     */
    private var useItemLayRes = false

    // Callers set and read the list and the listeners through these calls; the JVM names keep
    // them apart from the accessors of the properties above.
    fun setDataList(list: List<T>?) {
        // An ArrayList is kept as the same instance, any other list is copied, and null clears the
        // data. No notify call is made.
        dataList = list as? ArrayList<T> ?: list?.let { ArrayList(it) }
    }

    @JvmName("dataListOrNull")
    fun getDataList(): ArrayList<T>? = dataList

    @JvmName("setItemClickListener")
    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        onItemClickListener = listener
    }

    @JvmName("setItemLongClickListener")
    fun setOnItemLongClickListener(listener: OnItemLongClickListener<T>?) {
        onItemLongClickListener = listener
    }

    @Suppress("UNCHECKED_CAST")
    fun setPartOnClickListeners(listeners: Map<out Int?, OnClickListener<*>?>?) {
        partOnClickListeners = listeners?.let { map ->
            HashMap<Int, OnClickListener<T>>().apply {
                // Entries with a null id or a null listener are dropped, and each listener is cast
                // unchecked to the adapter's item type.
                map.forEach { (id, l) -> if (id != null && l != null) put(id, l as OnClickListener<T>) }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, itemType: Int): ViewHolder {
        // The fixed layRes wins. Otherwise the view type itself is the layout id when
        // useItemLayRes is set, or else it goes through getLayRes.
        val view = if (layRes != null) LayoutInflater.from(context)
            .inflate(layRes, viewGroup, false) else LayoutInflater.from(context)
            .inflate(if (!useItemLayRes) getLayRes(itemType) else itemType, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // ItemTypeBeanInt is tested first, so an item that implements both interfaces uses
        // getItemType. A null list gives a null receiver, which falls to the default type.
        return dataList?.get(position).run {

            when (this) {
                is ItemTypeBeanInt -> getItemType()
                is ItemLayResBeanInt -> {
                    useItemLayRes = true
                    getItemLayRes()
                }
                else -> super.getItemViewType(position)
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This is null for a layout without data binding, and then no variable is set.
         */
        var dataBinding: ViewDataBinding? = DataBindingUtil.bind(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {

        val dataBinding = viewHolder.dataBinding
        // Uses adapterPosition rather than pos.
        dataBinding?.setVariable(BR.itemBean, dataList?.get(viewHolder.adapterPosition))

        // Each handler keeps the item from bind time but reads adapterPosition again when it
        // fires.
        dataList!![viewHolder.adapterPosition].let { itemBean ->
            onItemClickListener?.let {
                viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        it.onItemClick(v, viewHolder.adapterPosition, itemBean)
                    }
                })
            }

            onItemLongClickListener?.let {
                viewHolder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View): Boolean {
                        // Returning true marks the long click as handled.
                        return it.onItemLongClick(v, viewHolder.adapterPosition, itemBean)
                    }
                })
            }

            partOnCheckedChangeListeners?.entries?.forEach { entry ->
                viewHolder.itemView.findViewById<CompoundButton>(entry.key)
                    .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                        override fun onCheckedChanged(
                            buttonView: CompoundButton,
                            isChecked: Boolean
                        ) {
                            entry.value.onCheckedChanged(
                                buttonView,
                                isChecked,
                                viewHolder.adapterPosition,
                                itemBean
                            )
                        }
                    })
            }

            // The safe call skips ids that are missing from the layout.
            partOnClickListeners?.entries?.forEach { entry ->
                viewHolder.itemView.findViewById<View>(entry.key)?.setOnClickListener {
                    entry.value.onClick(it, viewHolder.adapterPosition, itemBean)
                }

            }

        }

    }

    override fun getItemCount(): Int {
        // A null list counts as zero items, so binding never runs without a list.
        return dataList?.size ?: 0
    }

    //覆盖getItemId()，但是不设置 setHasStableIds(true)
    //id taken from the item's getId() via reflection, falling back to the default
    override fun getItemId(position: Int): Long {
        try {

            // This relies on the default toString form "ClassName@hash". For example,
            // "com.a.Item@1f" gives the class name "com.a.Item", whose getId result is turned into
            // a Long. Any failure, such as a missing getId or a non-numeric id, falls through to
            // the default id.
            dataList?.get(position)?.toString()?.run {
                if (contains("@")) {
                    val substring = substring(0, indexOf("@"))
                    val cls = Class.forName(substring)
                    val getIdMethod = cls.getMethod("getId")
                    getIdMethod.isAccessible = true
                    return getIdMethod.invoke(dataList?.get(position))?.toString()?.toLong()
                        ?: super.getItemId(position)
                }
            }
        } catch (e: Exception) {

        }

        return super.getItemId(position)
    }

    /**
     * 项布局，可通过itemType自动判断
     * @param itemType
     * @return
     */
    protected fun getLayRes(itemType: Int): Int {
        return 0
    }


    /**
     * This is a marker type only; the two sub-interfaces below choose how a row's layout is found.
     */
    interface ItemBeanInt

    interface ItemTypeBeanInt : ItemBeanInt {
        fun getItemType(): Int
    }

    interface ItemLayResBeanInt : ItemBeanInt {
        fun getItemLayRes(): Int
    }

    interface OnItemClickListener<K> {
        fun onItemClick(itemView: View, position: Int, itemBean: K)
    }

    interface OnItemLongClickListener<K> {
        /**
         * The itemView parameter is nullable here, unlike in the other listeners.
         */
        fun onItemLongClick(itemView: View?, position: Int, itemBean: K): Boolean
    }

    interface OnCheckedChangeListener<K> {
        fun onCheckedChanged(
            compoundButton: CompoundButton?,
            isChecked: Boolean,
            position: Int,
            itemBean: K
        )
    }

    interface OnClickListener<K> {
        fun onClick(view: View, position: Int, itemBean: K)
    }


}
