/*
 * Declares the home module's Retrofit endpoints as suspend functions, so callers must invoke them
 * from a coroutine. Most calls return the shared BaseResponse wrapper around typed entities,
 * lists, a Boolean or an untyped payload. The file download instead returns the raw Retrofit
 * Response so the caller can read the body stream and the HTTP status directly.
 */
package com.telredor.uoro.module_home.service

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.module_home.entity.ProjectCategoryEntity
import com.telredor.uoro.module_home.entity.SportVideoEntity
import com.telredor.uoro.module_home.entity.UserSettingAppVersionEntity

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface IHomeApiService {

    /**
     * Query keys are sent exactly as written in the annotations, so the string literals, not the
     * Kotlin parameter names, must match what the server expects.
     */
    @GET("BBCC-BS-UUP-COMMON/api/beautifulchest/queryVideoList/")
    suspend fun getVideoList(
        @Query("page") page: Int,
        @Query("rows") rows: Int,
        @Query("categroyId") categroyId: Int
    ): BaseResponse<List<SportVideoEntity>>

    @GET("BBCC-BS-BASE-API/api/version/getAppVersion")
    suspend fun getAppVersion(): BaseResponse<UserSettingAppVersionEntity>

    /**
     * Both values travel in the URL query string, not in a request body.
     */
    @POST("BBCC-BS-UUP-COMMON/api/beautifulchest")
    suspend fun addIsLikeMethod(
        @Query("beatifulchestId") beatifulchestId: String,
        @Query("effective") effective: Int
    ): BaseResponse<Any>

    @GET("BBCC-BS-UUP-COMMON/category/list")
    suspend fun getPlanList(): BaseResponse<List<ProjectCategoryEntity>>

    /**
     * The page defaults to 1 when the caller omits it; passing null makes Retrofit leave the
     * parameter out of the request.
     */
    @GET("BBCC-BS-UUP-COMMON/api/popup/queryPopups")
    suspend fun queryPopups(
        @Query("currentPage") page: Int? = 1
    ): BaseResponse<List<Map<String, String>>>

    @Streaming //不加上这个注解，大文件情况系统可能会崩溃
    @GET
    suspend fun downloadFileUrl(@Url fileUrl: String): Response<ResponseBody>

    @GET("BBCC-BS-MEMBER-BASE/memberinfo/info/check/basic")
    suspend fun getIsBaseData(): BaseResponse<Boolean>

    /**
     * The id is substituted into the {id} segment of the path and URL-encoded by Retrofit.
     */
    @GET("BBCC-BS-UUP-COMMON/api/beautifulchest/getBeautifulchest/{id}")
    suspend fun selectVideo(@Path("id") id: String): BaseResponse<Any>
}
