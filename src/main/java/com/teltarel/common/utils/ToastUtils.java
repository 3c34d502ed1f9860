/*
 * Shows a short toast right away with the application context, on the calling thread.
 */
package com.teltarel.common.utils;

import android.widget.Toast;

import com.teltarel.widget.AppUtils;

public class ToastUtils {

    public static void normal(CharSequence message) {
        Toast.makeText(AppUtils.INSTANCE.getApp(), message, Toast.LENGTH_SHORT).show();
    }
}
