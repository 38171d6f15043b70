package com.cyrevel.evaluation.trees.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Small helpers for text and short messages.
 */
public class CommonUtils {

    public static String nullToString(String text) {
        return text == null ? "" : text;
    }

    public static void showShortToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
