/*
 * Declares a Retrofit service whose suspend functions post health readings to fixed relative
 * paths, resolved against the Retrofit instance's base URL, and fetch log settings or post log
 * entries at a URL the caller supplies. Each call returns the server reply wrapped in
 * BaseResponse. No call takes input from another's result, so they can run in any order from a
 * coroutine.
 */
package com.telredor.uoro.common_base.service

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.bean.LogData
import com.telredor.uoro.common_base.bean.MergeCurveData
import com.telredor.uoro.common_base.bean.MovementSyncData
import com.telredor.uoro.common_base.bean.Sleep
import com.telredor.uoro.common_base.util.LogConfig
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface DeviceApi {

    // 心率
    @POST("BBCC-BS-UUP-DEVICE/api/userHeartRate/v2")
    suspend fun uploadActiveData(
        @Body params: Map<String, @JvmSuppressWildcards Any>?
    ): BaseResponse<Any>

    // 血氧
    @POST("BBCC-BS-UUP-DEVICE/api/userBloodOxygen/v2")
    suspend fun uploadLoopData(
        @Body params: Map<String, @JvmSuppressWildcards Any>?
    ): BaseResponse<Any>



    // 血压
    @POST("BBCC-BS-UUP-DEVICE/api/userBloodPressure/v2")
    suspend fun uploadMoodData(
        @Body params: Map<String, @JvmSuppressWildcards Any>?
    ): BaseResponse<Any>



    // 睡眠
    @POST("BBCC-BS-UUP-DEVICE/api/userSleep/v2")
    suspend fun uploadSleepData(
        @Body sleep: Sleep
    ): BaseResponse<Any>

    // 步数
    @POST("BBCC-BS-UUP-DEVICE/api/userStep/v2")
    suspend fun uploadMovementData(
        @Body movement: MovementSyncData
    ): BaseResponse<Any>

    // 合并曲线
    @POST("BBCC-BS-UUP-DEVICE/api/userRecord/addMulRecord")
    suspend fun uploadMergeCurveData(
        @Body params: MergeCurveData
    ): BaseResponse<Any>

    // 获取日志上传配置
    @GET
    suspend fun getLogConfig(
        @Url url: String?
    ): BaseResponse<LogConfig>

    // 日志上传
    @POST
    suspend fun postLog(
        @Url url: String?,
        @Body data: List<LogData>,
    ): BaseResponse<Any>
}
