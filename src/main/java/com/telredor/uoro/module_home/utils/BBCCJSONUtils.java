package com.telredor.uoro.module_home.utils;

import android.widget.Toast;

import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import org.json.JSONObject;

public class BBCCJSONUtils {
    /**
     * The flag is static and shared. A "null" status or any status other than "0" or "1" returns
     * whatever the last call left.
     */
    private static boolean flag = false;

    public static boolean isDataNull(JSONObject jsonObject) {
        // A JSON null status reads as the text "null".
        String status = jsonObject.optString("status");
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
