/*
 * Binds each MediaResBean attachment to a thumbnail row: after the base binding, each row hides
 * its delete and error icons, is sized from itemWidth at a 4:3 aspect, and loads a picture through
 * Glide with the radius-based BitmapCircleTransformation. The picture is chosen by testing url and
 * localPath in turn: a video placeholder, an audio placeholder, the real image from path, or a
 * remote icon keyed by file type. itemWidth and radius are public vars read on each bind, so
 * changes reach only rows bound afterwards.
 */
package com.lornevik.tool

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lornevik.glide.transformation.BitmapCircleTransformation
import com.lornevik.utils.FileUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.manager.MediaResBean
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

class AttachAdapter(
    context: Context,
    var itemWidth: Int,
    var radius: Int,
    dataList: java.util.ArrayList<MediaResBean>?
) : DataBindingAdapter<MediaResBean>(
    context,
    R.layout.item_attach, dataList
) {
    override fun onBindViewHolder(holder: DataBindingAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Both icons are set to GONE on every bind, so rows from this adapter never show them.
        holder.itemView.findViewById<View>(R.id.iv_delete).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.iv_upload_error).visibility = View.GONE
        val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_attach)
        // The local copy lets the null check smart-cast the inherited list before indexing.
        val dataList: List<MediaResBean>? = dataList
        if (dataList != null) {
            val bean = dataList[position]
            if (bean != null) {
                // Height is three quarters of the width, truncated: itemWidth 400 gives 300, and
                // itemWidth 10 gives 7.5, which becomes 7. The row's existing LayoutParams are
                // changed in place.
                var layoutParams = holder.itemView.layoutParams
                layoutParams.width = itemWidth
                layoutParams.height = (itemWidth * 3 / 4f).toInt()
                // A match on either field is enough, and video is tested first, so a bean that
                // passes several checks gets the video placeholder.
                if (FileUtils.isVideo(bean.url) || FileUtils.isVideo(bean.localPath)) {
                    Glide.with(imageView.context)
                        .load(R.drawable.icon_default_video_two)
                        .apply(
                            RequestOptions.bitmapTransform(
                                BitmapCircleTransformation(
                                    radius
                                )
                            )
                        )
                        .into(imageView)
                } else if (FileUtils.isAudio(bean.url) || FileUtils.isAudio(bean.localPath)) {
                    Glide.with(imageView.context)
                        .load(R.drawable.icon_default_audio_tw)
                        .apply(
                            RequestOptions.bitmapTransform(
                                BitmapCircleTransformation(
                                    radius
                                )
                            )
                        )
                        .into(imageView)
                } else {
                    // Only this branch loads the file itself, and it loads from path rather than
                    // url or localPath; a failed load shows icon_default_image.
                    if (FileUtils.isImage(bean.url) || FileUtils.isImage(bean.localPath)) {
                        Glide.with(imageView.context)
                            .load(bean.path)
                            .apply(
                                RequestOptions.errorOf(R.drawable.icon_default_image)
                                    .transform(BitmapCircleTransformation(radius))
                            )
                            .into(imageView)
                    } else {
                        // Other files show a generic icon chosen by file type
                        var type = FileUtils.getType(bean.path)
                        // The icon name is whatever FileUtils.getType returns for path, and a
                        // failed fetch falls back to icon_default_image.
                        val imageUrl = "http://files.example/common/$type.png"
                        Glide.with(imageView.context)
                            .load(imageUrl)
                            .apply(
                                RequestOptions.errorOf(R.drawable.icon_default_image)
                                    .transform(BitmapCircleTransformation(radius))
                            )
                            .into(imageView)
                    }
                }
            }
        }
    }
}
