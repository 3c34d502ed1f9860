/*
 * Reads device facts (default language, available locales, OS release, model and brand) from
 * platform statics, and reads the app's own version code and name from its package info through
 * the DebugApplication instance.
 */
package com.telredor.uoro.common_base.util

import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.telredor.uoro.common_base.DebugApplication
import java.util.Locale

object SystemUtil {

    // 获取系统语言
    fun getSystemLanguage(): String = Locale.getDefault().language

    // 获取系统语言列表
    fun getSystemLanguageList(): Array<Locale> = Locale.getAvailableLocales()

    // 获取系统版本
    fun getSystemVersion(): String = Build.VERSION.RELEASE

    // 手机型号
    fun getSystemModel(): String = Build.MODEL

    // 手机厂商
    fun getDeviceBrand(): String = Build.BRAND

    /**
     * Returns 0 unless getPackageInfo succeeds: NameNotFoundException prints a stack trace, and
     * any other Throwable is caught with no action.
     */
    fun getAppVersionCode(): Int {
        var appVersionCode = 0
        try {
            val packageInfo =
                DebugApplication.instance().packageManager.getPackageInfo(DebugApplication.instance().packageName, 0)
            appVersionCode = packageInfo.versionCode
            Log.d("AppSystemUtils", "获取进程信息getPackageInfo versionCode:$appVersionCode")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: Throwable) {
        }

        return appVersionCode
    }

    /**
     * Does the same lookup as getAppVersionCode but returns versionName, falling back to the empty
     * string when the lookup throws.
     */
    fun getAppVersionName(): String {
        var versionName = ""
        try {
            val packageInfo =
                DebugApplication.instance().packageManager.getPackageInfo(DebugApplication.instance().packageName, 0)
            versionName = packageInfo.versionName
            Log.d("AppSystemUtils", "获取进程信息getPackageInfo versionName:$versionName")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: Throwable) {
        }

        return versionName
    }
}
