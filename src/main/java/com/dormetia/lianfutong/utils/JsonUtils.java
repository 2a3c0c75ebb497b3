/*
 * Wraps one shared Gson; fromJsonList builds the List-of-elementClass type at runtime, so Gson
 * creates elements of that class instead of the generic maps a plain List.class would give.
 */
package com.dormetia.lianfutong.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson conversions for request logging, gateway details and asset files.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> elementClass) {
        return gson.fromJson(json, TypeToken.getParameterized(List.class, elementClass).getType());
    }
}
