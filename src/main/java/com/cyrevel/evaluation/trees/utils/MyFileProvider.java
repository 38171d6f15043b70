/*
 * Uses FileProvider without overrides and builds its authority from the app package name plus
 * ".provider".
 */
package com.cyrevel.evaluation.trees.utils;

import androidx.core.content.FileProvider;

import com.cyrevel.evaluation.trees.application.MyApp;

public class MyFileProvider extends FileProvider {
    public static String getAuthority() {
        return MyApp.Companion.getInstance().getPackageName() + ".provider";
    }
}
