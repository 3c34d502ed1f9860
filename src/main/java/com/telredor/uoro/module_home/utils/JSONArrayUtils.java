/*
 * Removes entries from an org.json JSONArray in place, either at one position or wherever an
 * object's dietType string equals a given value. Neither method keeps state between calls.
 */
package com.telredor.uoro.module_home.utils;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * jsonarray 工具类
 *
 */
public class JSONArrayUtils {

    /**
     * 删除json方法
     *
     * @param index     要删除的角标
     * @param jsonArray 目标数组
     */
    public void deleteOneJSONObject(int index, JSONArray jsonArray) {
        //只有当角标合法时候才进行删除
        if (index < 0) {
            return;
        }
        try {
            // Reaches the array's private backing list named values through reflection and removes
            // from it directly; if the field is missing or inaccessible the exception is printed
            // and the array is left unchanged.
            Field valuesField = JSONArray.class.getDeclaredField("values");
            valuesField.setAccessible(true);
            List<Object> values = (List<Object>) valuesField.get(jsonArray);
            // An index at or past the end is ignored, so only 0 to size-1 removes anything.
            if (index >= values.size()) {
                return;
            }
            values.remove(index);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据dietType的值判断是否删除json
     *
     * @param jsonArray  目标数组
     * @param deleteType 要删除的dietType
     * @param whichPlanBoolean 选择日志标签
     */
    public void deleteMathJSONObject(JSONArray jsonArray, String deleteType, boolean whichPlanBoolean) {
        if (jsonArray != null) {
            int len = jsonArray.length();
            for (int k = 0; k < len; k++) {
                JSONObject jsonObject = jsonArray.optJSONObject(k);
                if (jsonObject != null) {
                    // whichPlanBoolean only picks the log tag; matching and removal are the same
                    // either way.
                    if (whichPlanBoolean) {
                        Log.d("deleteMatchJSON1", jsonObject.optString("dietType") + ":" + deleteType);
                    } else {
                        Log.d("deleteMatchJSON2", jsonObject.optString("dietType") + ":" + deleteType);
                    }
                    // optString yields an empty string for a missing dietType, so an empty
                    // deleteType also removes objects without that key; entries that are not
                    // objects are skipped and kept.
                    if (deleteType.equals(jsonObject.optString("dietType"))) {
                        if (whichPlanBoolean) {
                            Log.d("deleteMatchJSON1", "删除1:" + jsonObject.optString("dietType"));
                        } else {
                            Log.d("deleteMatchJSON2", "删除2:" + jsonObject.optString("dietType"));
                        }
                        jsonArray.remove(k);
                        // 删除后后面的元素前移，重新检查当前位置
                        k--;
                        // Example: for dietType values [a, b, b, c] and deleteType b, k=1 removes,
                        // steps back to 0 with len 3, then k=1 finds the second b and removes it,
                        // leaving [a, c].
                        len--;
                    }
                }
            }
        }

    }
}
