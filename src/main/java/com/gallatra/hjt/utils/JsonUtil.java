/*
 * Wraps one shared Gson instance for parsing JSON into a given class.
 */
package com.gallatra.hjt.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class JsonUtil {

    private static final Gson gson = new Gson();

    /**
     * Map types for Gson calls that need a Type, since fromJson here takes only a Class.
     */
    public static final Type mapStringStringType = new TypeToken<Map<String, String>>() {}.getType();

    public static final Type mapStringObjectType = new TypeToken<Map<String, Object>>() {}.getType();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

}
