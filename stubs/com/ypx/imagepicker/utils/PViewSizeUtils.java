// Stand-in for YImagePicker's PViewSizeUtils (not served): tells a second tap within 500 ms.
package com.ypx.imagepicker.utils;

import android.os.SystemClock;

public class PViewSizeUtils {
    private static long last = Long.MIN_VALUE / 2;

    public static boolean onDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean twice = now - last < 500;
        last = now;
        return twice;
    }
}
