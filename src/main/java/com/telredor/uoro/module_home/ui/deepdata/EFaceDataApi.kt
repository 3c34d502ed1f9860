/*
 * Retrofit service that posts a UserFaceInfo as the request body and suspends until a BaseResponse
 * arrives.
 */
package com.telredor.uoro.module_home.ui.deepdata

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.bean.UserFaceInfo
import retrofit2.http.Body
import retrofit2.http.POST

interface EFaceDataApi {

    /**
     * The payload type is Any?, so callers get no typed data back.
     */
    @POST("BBCC-BS-MEMBER-BASE/memberinfo/info/update/depthFaceInfo")
    suspend fun updateDeepFaceUserInfo(@Body userFaceInfo: UserFaceInfo): BaseResponse<Any?>

}
