/*
 * Callback fired after AttachTool adds a newly recorded audio clip.
 */
package com.lornevik.tool

interface OnAddAudioListener {
    fun onAddAudioComplete()
}
