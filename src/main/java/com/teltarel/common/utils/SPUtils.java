/*
 * Reads and writes the "sp_utils" preferences file. getParam returns the stored object as it is,
 * whatever its type, and returns defaultValue only when the key is absent.
 */
package com.teltarel.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.teltarel.widget.AppUtils;

/** Values kept in the app's SharedPreferences, stored with their own type. */
public class SPUtils {

    private static SharedPreferences sp() {
        return AppUtils.INSTANCE.getApp().getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static Object getParam(String key, Object defaultValue) {
        Object value = sp().getAll().get(key);
        return value != null ? value : defaultValue;
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // Integer, Long, Float and Boolean keep their type. Anything else is stored as its
        // String.valueOf text, so null becomes "null" and a Double reads back as a String.
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, String.valueOf(value));
        editor.apply();
    }
}
