/*
 * Holds one list row for DataBindingAdapter, such as a labelled entry with an optional icon, top
 * value, content and hint. The constructors cover different mixes of these values and leave the
 * rest at their defaults, so the arrow and bottom line are shown unless stated otherwise.
 * itemCode, content and hint are exposed both as plain fields and through explicit get and set
 * methods.
 */
package com.cyrevel.evaluation.trees.bean

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

class ItemInfoBean : DataBindingAdapter.ItemBeanInt {
    @JvmField var itemCode: String? = null
    var icon: Int? = null
    var title: String? = null
    @JvmField var content: String? = null
    @JvmField var hint: String? = null
    var isShowArrow = true
    /**
     * The icon is shown only when it is non-null and non-zero, so 0 means no icon.
     */
    val isShowIcon: Boolean
        get() = icon != null && icon != 0
    var top: Int? = null
    var isShowBottomLine = true

    constructor(itemCode: String?, icon: Int?, title: String?, top: Int?, isShowBottomLine: Boolean) {
        this.itemCode = itemCode
        this.icon = icon
        this.title = title
        this.top = top
        this.isShowBottomLine = isShowBottomLine
    }

    constructor(itemCode: String?, icon: Int?, title: String?, isShowBottomLine: Boolean) {
        this.itemCode = itemCode
        this.icon = icon
        this.title = title
        this.isShowBottomLine = isShowBottomLine
    }

    constructor(itemCode: String?, title: String?, top: Int?, isShowBottomLine: Boolean) {
        this.itemCode = itemCode
        this.title = title
        this.top = top
        this.isShowBottomLine = isShowBottomLine
    }

    constructor(itemCode: String?, title: String?, top: Int?, isShowBottomLine: Boolean, isShowArrow: Boolean) {
        this.itemCode = itemCode
        this.title = title
        this.top = top
        this.isShowBottomLine = isShowBottomLine
        this.isShowArrow = isShowArrow
    }

    /**
     * isRight sets the arrow flag and isShowLine sets the bottom-line flag.
     */
    constructor(itemCode: String?, title: String?, content: String?, hint: String?, top: Int?, isRight: Boolean, isShowLine: Boolean) {
        this.itemCode = itemCode
        this.title = title
        this.content = content
        this.hint = hint
        this.top = top
        this.isShowArrow = isRight
        this.isShowBottomLine = isShowLine
    }

    fun getItemCode() = itemCode
    fun getContent() = content
    fun setContent(content: String?) { this.content = content }
    fun getHint() = hint

    /**
     * Builds a fixed input prompt followed by the title, and a null title appears as the text
     * "null" in the prompt.
     */
    fun getHintString(): String {
        return "请输入$title"
    }
}
