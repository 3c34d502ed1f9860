package com.telredor.uoro.module_home.utils;

import android.widget.Toast;

import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import org.json.JSONObject;

public class BBCCJSONUtils {
    /**
     * The flag is static and shared, and each call starts it at false, so only a status of "1"
     * returns true.
     */
    private static boolean flag = false;

    public static boolean isDataNull(JSONObject jsonObject) {
        flag = false;
        // A JSON null status reads as the text "null"; a missing one is null.
        String status = jsonObject.has("status") ? jsonObject.optString("status") : null;
        if (status != null) {
            if (!status.equals("null")) {
                if (status.equals("0")) {
                    flag = false;
                } else if (status.equals("1")) {
                    flag = true;
                }
            } else {
                Toast.makeText(ReflectionUtils.getActivity(), "后台没有该数据", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ReflectionUtils.getActivity(), "后台服务出错", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }
}
