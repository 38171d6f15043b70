/*
 * Builds a request signature from a parameter map and a token key. The map's keys plus the name
 * "token" are sorted, each key is concatenated with its value, and the MD5 of that string is
 * trimmed to its middle part. In test releases it also logs the sorted parameters with the token
 * value masked.
 */
package com.cyrevel.evaluation.trees.manager;

import android.text.TextUtils;
import android.util.Log;

import com.lornevik.utils.MD5Utils;
import com.cyrevel.evaluation.trees.utils.PackageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class TokenManger {
    private static final String TAG = "TokenManger";

    /**
     * Returns null when paramsHashMap is null. For example, params {b=2, a=1} with tokenKey k sort
     * to a, b, token and hash the string a1b2tokenk. A null value is appended as "null", and a map
     * key named token appears twice in the list, both times with tokenKey.
     */
    public static String createToken(HashMap<String, String> paramsHashMap, String tokenKey) {
        String tokenResult = null;
        if (paramsHashMap != null) {

            ArrayList<String> paramsKeys = new ArrayList<>();
            paramsKeys.add("token");
            paramsKeys.addAll(paramsHashMap.keySet());

            //排序
            Collections.sort(paramsKeys);
            String key;

            StringBuilder stringBuilder = new StringBuilder();
            if (PackageUtils.isTestRelease()) {
                logParams(paramsKeys, tokenKey, paramsHashMap);
            }
            for (int i = 0; i < paramsKeys.size(); i++) {
                key = paramsKeys.get(i);
                String value;
                if (TextUtils.equals(key, "token")) {
                    value = tokenKey;
                } else {
                    value = paramsHashMap.get(key);
                }
                stringBuilder.append(key);
                stringBuilder.append(value);
            }
            tokenResult = stringBuilder.toString();

            tokenResult = MD5Utils.getMD5Code(tokenResult);
            // Drops eight characters from each end of the digest; a 32-character hex digest leaves
            // its middle 16.
            tokenResult = tokenResult.substring(8, (tokenResult.length() - 8));
        }

        return tokenResult;
    }

    private static synchronized void logParams(ArrayList<String> paramsKeys, String tokenKey, HashMap<String, String> paramsHashMap) {
        Log.i("requestUrl", "params:");
        Log.i("requestUrl", "▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼ ");

        String key;
        String value;
        int max=0;
        for (int i = 0; i < paramsKeys.size(); i++) {
            key = paramsKeys.get(i);
            max = Math.max(max, key.length());
        }
        //格式化
        for (int i = 0; i < paramsKeys.size(); i++) {
            key = paramsKeys.get(i);
            if (TextUtils.equals(key, "token")) {
                // 不把token明文写入日志
                value = "***";
            } else {
                value = paramsHashMap.get(key);
            }
            StringBuilder keyBuilder = new StringBuilder(key);
            // Pads every key with spaces to the longest key's length so the values line up in the
            // log.
            for (int j = 0; j < (max - key.length()); j++) {
                keyBuilder.append(" ");
            }
            Log.i("requestUrl", " ► " + keyBuilder.toString() + "\t" + value);
        }
        Log.i("requestUrl", "▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲ ");
    }
}
