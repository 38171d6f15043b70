/*
 * Callback interface that receives the list of uploaded media once uploading finishes.
 */
package com.lornevik.tool

import com.cyrevel.evaluation.trees.manager.MediaResBean

import java.util.ArrayList

interface OnUploadListener {
    /**
     * 上传完全部图片
     */
    fun onUploadComplete(dataList: ArrayList<MediaResBean>?)
}
