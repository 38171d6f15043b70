/*
 * Turns objects into JSON text through one Gson instance that is shared by every call.
 */
package com.lornevik.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * Serialises any object (bean, map, array, JsonElement) with a plain Gson instance.
     */
    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }
}
