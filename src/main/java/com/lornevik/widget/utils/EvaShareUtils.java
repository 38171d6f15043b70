/*
 * Stores evaluation options as JSON strings in the private preferences file "eva_share", one entry
 * per id under "eva_options_" plus that id. It reads them back as EvaGroupBean through Gson.
 */
package com.lornevik.widget.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.EvaGroupBean;

public class EvaShareUtils {


    private static final String EVAL_OPTIONS = "eva_options";

    public static SharedPreferences getShare() {
        return MyApp.myApp.getSharedPreferences("eva_share", Context.MODE_PRIVATE);
    }

    public static void clearEvalOptions() {
        // Removes every entry in the file, not only option keys.
        getShare().edit().clear().apply();

    }

    public static void saveEvalOptions(String key, String data) {
        Log.i("evaShare", "saveEvalOptions: "+key);
        getShare().edit().putString(EVAL_OPTIONS + "_" + key, data).apply();
    }

    public static EvaGroupBean getEvalOptions(String id) {
        String data = getShare().getString(EVAL_OPTIONS + "_" + id, "");
        // Missing, empty or unparsable data all give null.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            return new Gson().fromJson(data, EvaGroupBean.class);
        } catch (Exception e) {
            return null;
        }
    }

}
