/*
 * Reads the status bar height from the framework dimension "status_bar_height" and caches it in a
 * static field. It also makes an activity's status bar transparent and draws the activity's
 * content under it.
 */
package com.lornevik.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ToolBarUtils {
    /**
     * Status bar height in pixels, read once by initStatusBarHeight. 0 until then.
     */
    public static int statusBarHeight;

    public interface OnToolBarBackClickListener {
        void onToolBarBackClick();
    }

    public static void initStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing; the height then stays 0, and
        // getStatusBarHeight looks it up again on every call.
        if (resId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
        }
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight == 0 && context != null) {
            initStatusBarHeight(context);
        }
        return statusBarHeight;
    }

    /**
     * Makes the status bar transparent and lets the content draw under it, so screens push their
     * title down by the status bar height themselves. darkText switches the status bar icons to
     * dark (API 23+), for light pages.
     */
    public static void trans(Activity activity, boolean darkText) {
        // setStatusBarColor needs API 21, so older devices keep their status bar as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag would override the colour set below, and setStatusBarColor only
        // takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // setSystemUiVisibility replaces all flags, so a call with darkText false also clears dark
        // icons set earlier.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
