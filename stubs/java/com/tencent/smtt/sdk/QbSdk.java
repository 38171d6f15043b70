// Stands in for Tencent X5's QbSdk (com.tencent.smtt.sdk), which no registry serves. The X5 web
// view here hands on to the system WebView, so there is no core to load: initialisation finishes
// at once, reporting that the X5 core is not in use.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** isX5Core: false, the system WebView is used. */
        void onViewInitFinished(boolean isX5Core);
    }

    private static final Map<String, Object> tbsSettings = new HashMap<>();

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    /** Kept for the record; the system WebView has no use for these settings. */
    public static void initTbsSettings(Map<String, Object> settings) {
        tbsSettings.putAll(settings);
    }
}
