/*
 * Converts between objects and JSON with one shared Gson instance: to a string, to a given class,
 * to a string-keyed map (where Gson decodes untyped numbers as Double), or element by element to a
 * list.
 */
package com.teltarel.network.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String gsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T gsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static Map<String, Object> gsonToMaps(String json) {
        return gson.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // Decoding each element with cls keeps the element type, which a generic List<T> type
        // would lose to erasure; JSON that is not an array makes getAsJsonArray throw.
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) list.add(gson.fromJson(e, cls));
        return list;
    }
}
