/*
 * Reads app and device details. The constructor looks up this application's PackageInfo once
 * through the PackageManager, and getAppVersion reads its versionName, while the language, brand
 * and OS version getters read Locale and Build directly. The static compareVersionParts compares
 * dotted version strings numerically part by part, with leadingNumber turning each part into a
 * number.
 */
package com.telredor.uoro.module_home.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import java.util.Locale;

public class AppSystemUtils {
    private PackageManager packageManager = null;
    private PackageInfo packageInfo = null;

    public AppSystemUtils() {
        packageManager = ReflectionUtils.getApplication().getPackageManager();
        if (packageInfo == null) {
            try {
                Log.d("AppSystemUtils", "获取进程信息getPackageInfo");
                // If the package lookup fails the error is only logged, packageInfo stays null and
                // getAppVersion returns null.
                packageInfo = packageManager.getPackageInfo(ReflectionUtils.getApplication().getPackageName(), PackageManager.GET_CONFIGURATIONS);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppSystemUtils", e.getMessage());
            }
        }
    }

    //获取相应的app版本名字
    public String getAppVersion() {
        if (packageInfo != null) {
            String appVersion = packageInfo.versionName;
            return appVersion;
        }
        return null;
    }

    //获取手机语言
    public String getPhoneLangage() {
        String phoneLanguage = Locale.getDefault().getLanguage();
        return phoneLanguage;
    }

    //获取手机品牌
    public String getPhoneTypeName() {
        String typeName = Build.BRAND;
        return typeName;
    }

    //获取手机安卓操作系统版本
    public String getSystemVersion() {
        String systemVersion = Build.VERSION.RELEASE;
        return systemVersion;
    }

    // Versions compared part by part as numbers: "1.10.0" is after "1.9.0".
    public static int compareVersionParts(String a, String b) {
        // split drops trailing empty parts, so "1.2." becomes two parts; a part missing from the
        // shorter string counts as 0, so "1.0" against "1" returns 0.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? leadingNumber(x[i]) : 0;
            long q = i < y.length ? leadingNumber(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    private static long leadingNumber(String part) {
        int end = 0;
        // Reads only the digits at the start: "3beta" gives 3, while "rc1" and an empty part give
        // 0; a digit run too large for a long makes Long.parseLong throw.
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }
}
