/*
 * Responds to an invalid token by closing every tracked activity except the first login screen,
 * and opens a login screen when none was open.
 */
package com.cyrevel.evaluation.trees.utils;

import android.app.Activity;
import android.content.Intent;

import com.lornevik.utils.BackGroundTool;
import com.cyrevel.evaluation.trees.activity.LoginActivity;
import com.cyrevel.evaluation.trees.application.MyApp;

import java.util.List;

public class TokenUtils {
    // 关闭除第一个登录页外的所有页面，没有登录页时打开登录页
    public synchronized static void onTokenFault() {
        List<Activity> activities = BackGroundTool.getInstance().getActivities();
        boolean isLoginActivity = false;
        if (activities != null) {
            for (int i = 0; i < activities.size(); i++) {
                Activity activity = activities.get(i);
                // Only the first LoginActivity found is kept; for the stack [Main, Login, Detail,
                // Login], Main, Detail and the second Login are all finished.
                if (activity instanceof LoginActivity && !isLoginActivity) {
                    isLoginActivity = true;
                    continue;
                }
                activity.finish();
            }
        }
        if (!isLoginActivity) {
            Intent intent = new Intent(MyApp.Companion.getInstance(), LoginActivity.class);
            // NEW_TASK is required because the activity is started from the application context,
            // not from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.Companion.getInstance().startActivity(intent);
        }
    }
}
