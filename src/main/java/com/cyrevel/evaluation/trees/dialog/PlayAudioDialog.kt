/*
 * Plays one audio file in a dialog that the back key cannot cancel. showAndPlay displays the
 * dialog, creates the player tool on the first call only, and plays the given path, with later
 * calls reusing that tool. The close button dismisses the dialog after a 500 ms delay. The owner
 * must forward onResume, onPause and onDestroy, and each does nothing until the first showAndPlay
 * call.
 */
package com.cyrevel.evaluation.trees.dialog

import android.content.Context
import android.os.Handler
import android.os.Message
import android.widget.RelativeLayout
import com.lornevik.media.audio.play.AudioPlayViewShowTool
import com.lornevik.media.audio.play.AudioPlayerView
import com.lornevik.media.audio.play.OnPlayClickListener
import com.cyrevel.evaluation.trees.R

class PlayAudioDialog(context: Context) : BaseDialog(context, R.layout.dialog_play_audio, R.style.dialogTransBg) {
    var audioPlayViewShowTool: AudioPlayViewShowTool? = null
    fun showAndPlay(path: String) {
        show()
        // The check makes the view lookup and listener setup happen only once per dialog instance.
        if (audioPlayViewShowTool == null) {
            audioPlayViewShowTool = AudioPlayViewShowTool(findViewById<AudioPlayerView>(R.id.audio_player), false)
            audioPlayViewShowTool?.setOnPlayClickListener(object : OnPlayClickListener {
                override fun onPlayClick() {}
                override fun onPauseClick() {}
                override fun onCloseClick() {
                    close()
                }
            })
        }
        if (audioPlayViewShowTool != null) {
            audioPlayViewShowTool!!.play(path)
        }
    }

    private fun close() {
        // The no-argument Handler uses the calling thread's Looper, so close must run on a thread
        // that has one.
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                dismiss()
            }
        }.sendEmptyMessageDelayed(0, 500)
    }

    fun onResume() {
        if (audioPlayViewShowTool != null) {
            audioPlayViewShowTool!!.onResume()
        }
    }

    fun onPause() {
        if (audioPlayViewShowTool != null) {
            audioPlayViewShowTool!!.onPause()
        }
    }

    fun onDestroy() {
        if (audioPlayViewShowTool != null) {
            audioPlayViewShowTool!!.onDestroy()
        }
    }

    init {
        setCancelable(false)
        // An empty listener makes this view clickable, so taps on it are consumed here and not
        // passed to what lies underneath.
        findViewById<RelativeLayout>(R.id.root_view_2).setOnClickListener { }
    }
}
