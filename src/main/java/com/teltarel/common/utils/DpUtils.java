/*
 * Screen metric helpers; a null context falls back to the system display metrics. dp2px multiplies
 * by density and doesn't round: 16 dp at density 2.75 gives 44 px.
 */
package com.teltarel.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DpUtils {

    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    public static float dp2px(Context context, float dp) {
        return dp * metrics(context).density;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }
}
