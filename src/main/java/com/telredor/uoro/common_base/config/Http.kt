/*
 * Holds one lazily built Retrofit whose OkHttp client stamps every outgoing request with auth,
 * location, app and device headers. Callers go through create(), so the first call builds the
 * client. The interceptor reads the token, stored coordinates and Bluetooth device info on each
 * request, so changes to them apply without a rebuild.
 */
package com.telredor.uoro.common_base.config

import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.util.SystemUtil
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.tencent.mmkv.MMKV
import com.teltarel.common_base.config.BaseAPI
import com.teltarel.common_base.config.BaseConfig
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Http {

    /**
     * Read once when Http is initialised, so a later change to BaseAPI.apiHost does not reach
     * retrofit.
     */
    val baseUrl = BaseAPI.apiHost

    /**
     * Uses the stored "deviceId" value when MMKV has one; otherwise a random UUID that this code
     * does not save, cached only for the process.
     */
    val deviceId by lazy {
        MMKV.defaultMMKV().decodeString("deviceId", UUID.randomUUID().toString())
    }

    /**
     * Timeouts are 3000 ms, as in the app's other HTTP clients.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(3000, TimeUnit.MILLISECONDS)
                    .readTimeout(3000, TimeUnit.MILLISECONDS)
                    .writeTimeout(3000, TimeUnit.MILLISECONDS)
                    .addNetworkInterceptor(
                        LoggingInterceptor.Builder()
                            .setLevel(Level.BASIC)
                            .build()
                    )
                    .addNetworkInterceptor(Interceptor { chain ->
                        val request = chain.request()
                        // A missing token gives an empty Authorization header rather than no
                        // header.
                        val userToken = "${Constant.getUserToken() ?: ""}"
                        var longitude = BaseConfig.kv.getString("longitude", "")
                        var latitude = BaseConfig.kv.getString("latitude", "")
                        // Fixed fallback coordinates make the longitude and latitude headers
                        // present even when none are stored.
                        if (longitude == "") {
                            longitude = "113.580963"
                        }
                        if (latitude == "") {
                            latitude = "23.602272"
                        }
                        // header() replaces any existing value of the same name, so these override
                        // headers set on individual calls.
                        val newRequestBuild = request.newBuilder()
                            .header("Authorization", userToken)
                            .header("systemType", "3")
                            .header("randomKey", deviceId)
                            .header("longitude", longitude!!)
                            .header("latitude", latitude!!)
                            .header("version", "${SystemUtil.getAppVersionName()}")
                            .header("phoneModel", SystemUtil.getSystemModel())
                            .header("phoneSystemVersion", SystemUtil.getSystemVersion())
                            .header("deviceId", deviceId)
                            .header("channel", "android")
                        // Device headers are added only once deviceInfo is set; null fields become
                        // empty strings, and deviceModel becomes "UORO mini2".
                        BaseCommand.deviceInfo?.let {
                            // deviceName is URL-encoded because OkHttp rejects non-ASCII
                            // characters in header values.
                            newRequestBuild.addHeader("deviceModel", it.deviceModel ?: "UORO mini2")
                                .addHeader("bluetoothName", it.bluetoothName ?: "")
                                .addHeader("deviceEdition", it.deviceEdition ?: "")
                                .addHeader("macAddr", it.macAddr ?: "")
                                .addHeader("deviceName", URLEncoder.encode(it.deviceName, "UTF-8"))
                        }

                        chain.proceed(newRequestBuild.build())
                    })
                    .build()
            )
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Returns a service implementation for clz backed by the shared retrofit.
     */
    fun <T> create(clz: Class<T>): T = retrofit.create(clz)
}
