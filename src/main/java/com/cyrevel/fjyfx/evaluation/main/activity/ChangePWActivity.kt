/*
 * Lets a signed-in user change their password. The back and confirm controls share one onClick,
 * which sends a confirm tap to commit unless a request is already running. commit checks the three
 * fields in turn and stops at the first failed rule with a toast. Otherwise it sends the MD5
 * digests of the new and old passwords with the user's id and code from user_Bean. isLoading and
 * updatePwdCall tie these steps together: the flag blocks a second submit while the request runs,
 * and the stored call lets onDestroy cancel it.
 */
package com.cyrevel.fjyfx.evaluation.main.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lornevik.utils.MD5Utils
import com.lornevik.utils.ToastUtils
import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.activity.BaseActivity
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.RetrofitRequest
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.evaluation.trees.utils.ShareUtils
import retrofit2.Call

class ChangePWActivity : BaseActivity(), View.OnClickListener {


    /**
     * True from the moment a request is enqueued until its success or failure callback runs;
     * onClick reads it to turn away duplicate submits with a wait-and-retry toast.
     */
    private var isLoading: Boolean = false
    private var updatePwdCall: Call<BaseResponseNew<Any>>? = null

    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) {
            finish()
        } else if (v.id == R.id.btEnsure) {
            if (!isLoading) {
                commit()
            } else {
                ToastUtils.show("请稍候重试!")
            }
        }
    }

    /**
     * 提交
     */
    private fun commit() {
        // Checks run in a fixed order and each failure returns at once, so only one message shows.
        // For example, a new password "abc 12" passes the length check, being 6 characters, but
        // stops at the space check.
        val oldPW = findViewById<EditText>(R.id.etOldPW).text.toString()
        if (oldPW.isEmpty()) {
            ToastUtils.show("请输入旧密码")
            return
        }
        val newPW = findViewById<EditText>(R.id.etNewPW).text.toString()
        if (newPW.isEmpty()) {
            ToastUtils.show("请输入新密码")
            return
        }
        if (newPW.length < 6) {
            ToastUtils.show("请输入6-16位新密码")
            return
        }
        if (newPW.contains(" ")) {
            ToastUtils.show("新密码不能包含空格")
            return
        }
        val newPWAgain = findViewById<EditText>(R.id.etNewPWAgain).text.toString()
        if (newPWAgain.isEmpty()) {
            ToastUtils.show("请再次输入新密码")
            return
        }
        if (newPWAgain.length < 6) {
            ToastUtils.show("请再次输入6-16位新密码")
            return
        }
        if (newPWAgain.contains(" ")) {
            ToastUtils.show("新密码不能包含空格")
            return
        }
        // Compared only after both entries have passed their own checks, so a mismatch message
        // never hides an empty or short second entry.
        if (newPW != newPWAgain) {
            ToastUtils.show("新密码前后输入不一致")
            return
        }
        if (newPW == oldPW) {
            ToastUtils.show("新旧密码一致,请重新输入新密码!")
            return
        }
        // Set before the request is built, so a tap arriving while it runs takes the busy branch
        // in onClick.
        isLoading = true
        showLoading()
        val call = RetrofitRequest.getInstance().normalRetrofit
                .updatePwd(user_Bean.getId(), MD5Utils.getMD5Code(newPW), MD5Utils.getMD5Code(oldPW), user_Bean.getUserCode())
        // Kept so onDestroy can cancel the request if the screen closes before a reply arrives.
        updatePwdCall = call
        call?.enqueue(object : BaseCallback<BaseResponseNew<*>>() {
            override fun onSuccess(t: BaseResponseNew<*>) {
                dismissLoading()
                // The plain new password, not its digest, is saved locally once the server accepts
                // the change.
                ShareUtils.savePassword(newPW)
                ToastUtils.show("密码修改成功")
                isLoading = false
                finish()
            }

            override fun onFailed(code: Int, message: String) {
                dismissLoading()
                // Only clears the busy state; the fields keep their text, so the user can submit
                // again.
                isLoading = false
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (updatePwdCall != null) {
            updatePwdCall!!.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_pw)
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.action_bar_title).text = "密码修改"
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setOnClickListener(this)
        val btEnsure = findViewById<TextView>(R.id.btEnsure)
        btEnsure.setOnClickListener(this)
    }
}
