/*
 * Shows a consent dialog for the user agreement and privacy policy that cannot be closed by
 * tapping the background or pressing back. Its text comes from a string resource, with two fixed
 * character ranges turned into links that call open to show WebViewActivity. Agreeing dismisses
 * the dialog, stores the hasShowProtect flag and reports BUTTON_POSITIVE to the caller's listener;
 * rejecting ends the process.
 */
package com.cyrevel.wisdom.structure.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.lornevik.update.BaseDialog
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.SettingSharedPreferences
import com.cyrevel.evaluation.trees.activity.mine.WebViewActivity

/**
 * des:  用户协议与隐私政策弹窗
 */
class PersonProtectionDialog(var activity: Activity, var listener: DialogInterface.OnClickListener) : BaseDialog(activity, R.layout.dialog_person_protect, R.style.dialogSelf) {

    init {
        setCanClickBGDismiss(false)
        // The back key cannot cancel it either, so the user has to pick one of the two buttons
        // below.
        setCancelable(false)
        // The two leading full-width spaces count toward the span offsets below, so this prefix
        // and the resource text must stay aligned with those offsets.
        val content = "\u3000\u3000" + context.resources.getString(R.string.person_protect)

        val agreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                open("用户服务协议", "http://app.example/tree-mobile/user_agreement.html?1=1")
            }

        }
        val privacy = object : ClickableSpan() {

            override fun onClick(widget: View) {
                open("用户隐私保护政策", "http://app.example/tree-mobile/user_private.html?1=1")
            }

        }
        findViewById<TextView>(R.id.tv_ensure).setOnClickListener {
            dismiss()
            // The flag is saved before the listener runs.
            SettingSharedPreferences.getInstance().saveBoolean("hasShowProtect", true)
            listener.onClick(this@PersonProtectionDialog, DialogInterface.BUTTON_POSITIVE)
        }
        // rejecting the agreement exits the app
        findViewById<TextView>(R.id.tv_reject).setOnClickListener {
            // The process ends without saving hasShowProtect.
            System.exit(-1)
        }
        val span = SpannableStringBuilder(content)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#00aff3"))
        // highlight and link the two agreement titles inside the text
        span.setSpan(colorSpan, 20, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(agreementSpan, 20, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(colorSpan, 29, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(privacy, 29, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod routes taps on the text to the ClickableSpan objects; without it, the
        // links would not respond.
        findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_content).text = span
    }

    /**
     * Each link span calls this with its own title and address. Nothing here dismisses the dialog.
     */
    fun open(title: String, url: String) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("titleStr", title)
        activity.startActivity(intent)
    }

}
