/*
 * Splash screen that refreshes the stored user profile in the background and routes the user two
 * seconds after creation. The delayed message 101 is handled in postUiHandler, which sends
 * logged-in parents to the parent home, other logged-in users to the regular home, and everyone
 * else to login. Routing does not wait for the profile request, so the parent check sees the
 * refreshed user only if that request has already finished.
 */
package com.cyrevel.evaluation.trees.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message

import com.cyrevel.evaluation.trees.R
import com.cyrevel.evaluation.trees.bean.UserBean
import com.cyrevel.evaluation.trees.http.BaseCallback
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew
import com.cyrevel.evaluation.trees.utils.ShareUtils

class WelcomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        freshUserData()
        activityHandler.sendEmptyMessageDelayed(101, 2000L)
    }

    private fun freshUserData() {
        val userId = ShareUtils.getUserBean().userId
        // No request is made when the stored user id is null or empty, or when the login flag is
        // off.
        if (userId.isNullOrEmpty() || !ShareUtils.isLogin()) {//没有登录
            return
        }
        getRetrofit().getUserInfoById(ShareUtils.getUserBean().userId, ShareUtils.getUserBean().userType).enqueue(object : BaseCallback<BaseResponseNew<UserBean>>(this.toString(), false) {
            override fun onSuccess(response: BaseResponseNew<UserBean>) {
                // Overwrites the saved user on success; failures are ignored, so the previously
                // stored user stays in use.
                ShareUtils.saveUserBean(response.data)
            }

            override fun onFailed(code: Int, msg: String) {

            }

        })

    }

    override fun postUiHandler(msg: Message?) {
        super.postUiHandler(msg)
        // The !! throws if a null message is delivered.
        when (msg!!.what) {
            101 -> {
                if (ShareUtils.isLogin()) {
                    if (ShareUtils.getUserBean().isParent) {
                        startActivity(Intent(this, ParentHomeActivity::class.java))
                    } else {
                        startActivity(Intent(this, HomeActivity::class.java))
                    }
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
                // Finishing the splash after starting the next screen keeps Back from returning to
                // it.
                finishWithNoAnim()
            }
        }
    }

}
