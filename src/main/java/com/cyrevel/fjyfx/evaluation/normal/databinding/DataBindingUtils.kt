/*
 * Binding adapters that let layout XML attributes drive image loading, top margins, HTML text and
 * an attachment list. Data binding picks a loadUrl variant by which set of attributes is present
 * on an ImageView. Each variant builds a Glide request from the URL and any error or placeholder
 * drawables, may add a circle transformation, and starts the load into the view. The attachment
 * adapter parses a JSON array of MediaResBean, trims it to a limit and hands it to an AttachTool.
 * That AttachTool is created once per RecyclerView and kept in the view's tag for later rebinds.
 */
package com.cyrevel.fjyfx.evaluation.normal.databinding

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lornevik.glide.transformation.BitmapCircleTransformation
import com.lornevik.tool.AttachTool
import com.cyrevel.evaluation.trees.manager.MediaResBean

object DataBindingUtils {

    @BindingAdapter(value = ["app:imageUrl", "app:errRes", "app:placeHolderRes", "app:circleRadius"])
    @JvmStatic
    fun loadUrl(imageView: ImageView, imageUrl: String?, errRes: Drawable?, placeHolderRes: Drawable?, circleRadius: Int?) {
        Log.i("loadImage_1", "" + imageUrl)
        // Both drawables may be null in this variant, unlike the other overloads, where they are
        // non-null parameters.
        var requestBuilder = Glide.with(imageView.context).load(imageUrl).error(errRes).placeholder(placeHolderRes)
        // a radius of 0 disables the circle transformation
        if (circleRadius != null && circleRadius == 0) {
        } else {
            // A null circleRadius also reaches this branch and is passed on as 0, so the
            // transformation is still applied; any nonzero value, such as 12, is passed to
            // BitmapCircleTransformation unchanged.
            requestBuilder = requestBuilder.transform(BitmapCircleTransformation(circleRadius ?: 0))
        }
        requestBuilder.into(imageView)
    }

    @BindingAdapter(value = ["app:imageUrl", "app:errRes", "app:placeHolderRes", "app:circleTrans"])
    @JvmStatic
    fun loadUrl(imageView: ImageView, imageUrl: String?, errRes: Drawable, placeHolderRes: Drawable, circleTrans: Boolean) {
        Log.i("loadImage_2", "" + imageUrl)
        val requestBuilder = Glide.with(imageView.context).load(imageUrl).error(errRes).placeholder(placeHolderRes)
        if (circleTrans) {
            requestBuilder.transform(BitmapCircleTransformation())
        }
        requestBuilder.into(imageView)
    }

    @BindingAdapter(value = ["app:imageUrl", "app:errRes", "app:circleTrans"])
    @JvmStatic
    fun loadUrl(imageView: ImageView, imageUrl: String?, errRes: Drawable, circleTrans: Boolean) {
        Log.i("loadImage_3", "" + imageUrl)
        // No placeholder is set in this variant; only the error drawable is given.
        val requestBuilder = Glide.with(imageView.context).load(imageUrl).error(errRes)
        if (circleTrans) {
            requestBuilder.transform(BitmapCircleTransformation())
        }
        requestBuilder.into(imageView)
    }

    @BindingAdapter(value = ["app:imageUrl", "app:errRes", "app:placeHolderRes"])
    @JvmStatic
    fun loadUrl(imageView: ImageView, imageUrl: String?, errRes: Drawable, placeHolderRes: Drawable) {
        Log.i("loadImage_4", "" + imageUrl)
        val requestBuilder = Glide.with(imageView.context).load(imageUrl).error(errRes).placeholder(placeHolderRes)

        requestBuilder.into(imageView)
    }

    @BindingAdapter(value = ["app:imageUrl", "app:errRes"])
    @JvmStatic
    fun loadUrl(imageView: ImageView, imageUrl: String?, errRes: Drawable) {
        Log.i("loadImage_5", "" + imageUrl)
        val requestBuilder = Glide.with(imageView.context).load(imageUrl).error(errRes)

        requestBuilder.into(imageView)
    }

    @BindingAdapter(value = ["app:imageUrl"])
    @JvmStatic
    fun loadUrlFromRes(imageView: ImageView, imageUrl: Int) {
        Log.i("loadImage_6", "" + imageUrl)
        // An Int bound to app:imageUrl is loaded by Glide as a resource id rather than a URL.
        Glide.with(imageView.context).load(imageUrl).into(imageView)
    }

    @BindingAdapter(value = ["app:imageUrl"])
    @JvmStatic
    fun loadUrlFromRes(imageView: ImageView, imageUrl: String) {
        Log.i("loadImage_7", "" + imageUrl)
        if (TextUtils.isEmpty(imageUrl)) {
            // An empty string takes this branch and loads the Int 0 through the resource overload
            // instead of the string.
            Glide.with(imageView.context).load(0)!!.into(imageView)
        } else {
            Glide.with(imageView.context).load(imageUrl).into(imageView)
        }
    }

    @BindingAdapter(value = ["app:marginTop"])
    @JvmStatic
    fun loadUrlFromRes(view: View, marginTop: Int) {
        val layoutParams = view.layoutParams
        // Only margin-aware layout params have a top margin; params of any other type, or null
        // params, are left unchanged.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = marginTop
        }
    }

    @BindingAdapter(value = ["app:fromHtml"])
    @JvmStatic
    fun loadUrlFromRes(textView: TextView, htmlText: String) {
        textView.text = Html.fromHtml(htmlText)
    }

    /**
     * Because requireAll is false, this runs when any of the three attributes is set, and the ones
     * not set arrive as null.
     */
    @BindingAdapter(value = ["app:attachJson", "app:attachNumLimit", "app:attachItemWidth"], requireAll = false)
    @JvmStatic
    fun loadMediaFromAttachJson(recyclerView: RecyclerView, attachJson: String?, showLimit: Int?, attachItemWidth: Int?) {
        val attachTool: AttachTool
        // reuse the AttachTool kept in the view's tag, otherwise create and attach one
        if (recyclerView.tag != null && recyclerView.tag is AttachTool) {
            attachTool = recyclerView.tag as AttachTool
        } else {
            // The view's context must be an Activity here. The item width is applied only on first
            // creation, so a later width change on the same view has no effect.
            val activity = recyclerView.context as Activity
            attachTool = AttachTool(activity)
            recyclerView.tag = attachTool
            if (attachItemWidth != null) {
                attachTool.itemWidth = attachItemWidth
            }
            attachTool.initView(recyclerView)
        }
        val list = ArrayList<MediaResBean>()
        if (!TextUtils.isEmpty(attachJson)) {
            // Malformed JSON is caught below and leaves the list empty, which hides the view.
            try {
                val fromJson = Gson().fromJson<ArrayList<MediaResBean>>(attachJson, object : TypeToken<ArrayList<MediaResBean>>() {

                }.type)
                var size = fromJson.size
                if (size > 0) {
                    // Example: with 5 parsed items and showLimit 3, the first 3 are kept. A null,
                    // zero or negative limit, or a limit of 5 or more, keeps all 5.
                    if (showLimit != null && fromJson.size > showLimit && showLimit > 0) {
                        size = showLimit
                    }
                    list.addAll(fromJson.subList(0, size))
                }
            } catch (e: JsonSyntaxException) {
            }

        }
        if (list.size == 0) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
        }
        val attachList = attachTool.attachList
        // Existing items are cleared before the new list is added, so each rebind replaces the
        // content rather than appending to it.
        attachList?.clear()
        attachTool.addDataList(list)
    }

}
