/*
 * Shows short toasts through one stored context. It cancels the previous toast first, so at most
 * one toast from here is on screen. initToast must be called before any show.
 */
package com.lornevik.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast mToast;
    private static Context mApplicationContext;

    public static void initToast(Context context) {
        mApplicationContext = context;
    }

    public static void show(int resId) {
        show(mApplicationContext.getString(resId));
    }

    public static void show(String content) {
        cancel();
        mToast = Toast.makeText(mApplicationContext, content, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void cancel() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
