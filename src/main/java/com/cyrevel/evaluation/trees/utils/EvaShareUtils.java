/*
 * Saves and restores evaluation options as JSON strings in their own preferences file, one entry
 * per evaluation model type, and converts them back into EvaGroupBean with Gson.
 */
package com.cyrevel.evaluation.trees.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.EvaGroupBean;

public class EvaShareUtils {

    private final static String EVAL_OPTIONS = "eva_options";

    public static SharedPreferences getShare() {
        return MyApp.Companion.getInstance().getSharedPreferences("eva_share", Context.MODE_PRIVATE);
    }

    public static void clearEvalOptions() {
        // Clears every key in the "eva_share" file, which means the options for all model types at
        // once.
        getShare().edit().clear().apply();
    }

    public static void saveEvalOptions(String evaluateModelType, String evaObj) {
        Log.i("evaShare", "saveEvalOptions: " + evaluateModelType);
        // The key is the prefix, an underscore and the type; for example, type "group" is stored
        // under "eva_options_group".
        getShare().edit().putString(EVAL_OPTIONS + "_" + evaluateModelType, evaObj).apply();
    }

    public static EvaGroupBean getEvalOptions(String evaluateModelType) {
        String string = getShare().getString(EVAL_OPTIONS + "_" + evaluateModelType, "");
        try {
            // Returns null both when no entry exists and, through the catch, when the JSON cannot
            // be parsed, so callers cannot tell these cases apart.
            if (TextUtils.isEmpty(string)) return null;
            Gson gson = new Gson();
            return gson.fromJson(string, EvaGroupBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
