/*
 * Retrofit service that posts a UserDepthInfo as the request body and suspends until a
 * BaseResponse arrives.
 */
package com.telredor.uoro.module_home.ui.deepdata

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.bean.UserDepthInfo
import retrofit2.http.Body
import retrofit2.http.POST

interface DeepDataApi {

    /**
     * Relative path, resolved against Retrofit's base URL.
     */
    @POST("BBCC-BS-MEMBER-BASE/memberinfo/info/updated/depthinfo")
    suspend fun updateDeepUserInfo(@Body userDepthInfo: UserDepthInfo): BaseResponse<Any?>
}
