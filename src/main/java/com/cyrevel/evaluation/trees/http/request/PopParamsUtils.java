/*
 * Builds the same set of common request fields: platform, client version, SDK level, package name,
 * access key, device id, a timestamp, operator id and school code. It can put them in a new string
 * map, add them to a Gson JsonObject, or add them to a caller's object map. Each call reads the
 * current user from the application singleton and the clock at that moment. As a result, the
 * values reflect whoever is logged in when the request is built. RequestInterceptor calls
 * getPopParams once per request.
 */
package com.cyrevel.evaluation.trees.http.request;

import android.os.Build;
import android.util.Log;

import com.google.gson.JsonObject;
import com.lornevik.utils.DateUtils;
import com.lornevik.utils.VersionUtils;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.Date;
import java.util.HashMap;

public class PopParamsUtils {
    /**
     * Returns a fresh map on every call, so callers may modify it without touching later results.
     */
    public static HashMap<String, String> getPopParams() {
        HashMap<String,String> hashMap= new HashMap<>();
        // The user bean is dereferenced directly, so a user bean must be set before any of these
        // methods runs.
        String userId = MyApp.Companion.getInstance().getUserBean().getUserId();
        hashMap.put("appType","android");
        hashMap.put("clientVersion",VersionUtils.getVersion(MyApp.Companion.getInstance()));
        // The API level becomes text by concatenation, e.g. API level 33 gives "33".
        hashMap.put("systemVersion",""+ Build.VERSION.SDK_INT);
        hashMap.put("clientPackage","com.cyrevel.evaluation.trees");
        hashMap.put("accessKey","");
        hashMap.put("deviceId",ShareUtils.getDeviceId());
        // Local wall-clock time at second precision, so two calls within the same second yield the
        // same rdmTime string.
        hashMap.put("rdmTime", DateUtils.getDateStr(new Date(),"yyyy-MM-dd HH:mm:ss"));
        hashMap.put("operatorId",  userId);
        hashMap.put("schoolCode",  ""+ MyApp.Companion.getInstance().getUserBean().getSchoolCode());
       return hashMap;
    }
    /**
     * Mutates and returns the argument itself. Gson's addProperty replaces any existing property
     * of the same name, so caller values for these keys are overwritten.
     */
    public static JsonObject addPOPParams(JsonObject jsonObject) {
        String userId = MyApp.Companion.getInstance().getUserBean().getUserId();
        jsonObject.addProperty("appType","android");
        jsonObject.addProperty("clientVersion",VersionUtils.getVersion(MyApp.Companion.getInstance()));
        jsonObject.addProperty("systemVersion",""+ Build.VERSION.SDK_INT);
        jsonObject.addProperty("clientPackage","com.cyrevel.evaluation.trees");
        jsonObject.addProperty("accessKey","");
        jsonObject.addProperty("deviceId",ShareUtils.getDeviceId());
        jsonObject.addProperty("rdmTime", DateUtils.getDateStr(new Date(),"yyyy-MM-dd HH:mm:ss"));
        jsonObject.addProperty("operatorId",  userId);
        jsonObject.addProperty("schoolCode",  ""+ MyApp.Companion.getInstance().getUserBean().getSchoolCode());
        // Logs the whole object, including the operator id, under the tag "ss" on every call.
        Log.i("ss",jsonObject.toString());
        return jsonObject;
    }
    /**
     * HashMap.put overwrites caller entries with these keys. All values stored are strings even
     * though the map is typed for objects.
     */
    public static  HashMap<String, Object> addPOPParams(HashMap<String, Object> mapParams) {
        String userId = MyApp.Companion.getInstance().getUserBean().getUserId();
        mapParams.put("appType","android");
        mapParams.put("clientVersion",VersionUtils.getVersion(MyApp.Companion.getInstance()));
        mapParams.put("systemVersion",""+ Build.VERSION.SDK_INT);
        mapParams.put("clientPackage","com.cyrevel.evaluation.trees");
        mapParams.put("accessKey","");
        mapParams.put("deviceId",ShareUtils.getDeviceId());
        mapParams.put("rdmTime", DateUtils.getDateStr(new Date(),"yyyy-MM-dd HH:mm:ss"));
        mapParams.put("operatorId",  userId);
        mapParams.put("schoolCode",  ""+ MyApp.Companion.getInstance().getUserBean().getSchoolCode());
        Log.i("ss",mapParams.toString());
        return mapParams;
    }
}
