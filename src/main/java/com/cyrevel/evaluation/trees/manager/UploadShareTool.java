/*
 * Keeps a persistent map from uploaded file URLs to the local paths they came from, stored in a
 * private SharedPreferences file, so a later lookup of a URL can find the local copy if it still
 * exists.
 */
package com.cyrevel.evaluation.trees.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyrevel.evaluation.trees.application.MyApp;

import java.io.File;

public class UploadShareTool {

    private SharedPreferences share;

    private UploadShareTool() {

    }

    public static UploadShareTool newInstance() {
        return new UploadShareTool();
    }

    public static SharedPreferences getShare() {
        // Creates a new tool on each call, so the cached share field lives only for that call; the
        // preferences file is fetched from the application instance.
        return newInstance().initShare();
    }

    private SharedPreferences initShare() {
        if (share == null) {
            share = MyApp.Companion.getInstance().getSharedPreferences("share_upload", Context.MODE_PRIVATE);
        }
        return share;
    }

    public static String getPath(String url) {
        String result = null;
        if (!TextUtils.isEmpty(url)) {
            // Returns null for an empty url, for an unknown url, or for a stored path whose file
            // no longer exists.
            result = getShare().getString(url, null);
            if (!TextUtils.isEmpty(result)) {
                if (!new File(result).exists()) {
                    result = null;
                }
            }
        }
        return result;
    }

    //记录上传后的url对应的本地文件路径
    public static void saveUrl(String localPath, String url) {
        if (!TextUtils.isEmpty(localPath) && !TextUtils.isEmpty(url)) {
            // The URL is the preference key, so saving another path for the same URL replaces the
            // old one; apply writes in the background.
            getShare().edit().putString(url, localPath).apply();
        }
    }
}
