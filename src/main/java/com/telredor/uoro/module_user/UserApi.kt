/*
 * Declares the member-side HTTP endpoints as a Retrofit interface; each suspend method runs inside
 * a coroutine and returns its payload wrapped in BaseResponse. The calls cover SMS codes and
 * password, caregivers, profile and image upload, health-record uploads, switches, shop and
 * orders. The interface holds no state, and Retrofit's converter turns the beans and maps into
 * request and response bodies.
 */
package com.telredor.uoro.module_user

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.bean.MePageData
import com.telredor.uoro.common_base.bean.Movement
import com.telredor.uoro.common_base.bean.ShopInfo
import com.telredor.uoro.common_base.bean.Sleep
import com.telredor.uoro.common_base.bean.SwitchData
import com.telredor.uoro.common_base.bean.UserBean
import com.telredor.uoro.module_user.entity.MineDeviceInfo
import com.telredor.uoro.module_user.entity.UserCaregiverAO
import com.telredor.uoro.module_user.entity.UserCaregiverVO

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL; paths without it are appended to the base URL's path.
     */
    @GET("/BBCC-BS-MEMBER-BASE/code/getCode/{phone}")
    suspend fun getSMSCodeCount(@Path("phone") phone: String): BaseResponse<Boolean>

    @FormUrlEncoded
    @POST("/BBCC-BS-MEMBER-BASE/code/sendSMSCode")
    suspend fun sendSMSCode(@Field("phone") phone: String): BaseResponse<String?>

    @POST("BBCC-BS-MEMBER-BASE/api/userCaregiver")
    suspend fun adduserCaregiver(@Body userCaregiverAO: UserCaregiverAO): BaseResponse<String>

    @DELETE("BBCC-BS-MEMBER-BASE/api/userCaregiver/{id}")
    suspend fun deleteUserCaregiver(@Path("id") id: String): BaseResponse<String>

    /**
     * 查询家人信息列表
     * @return BaseResponse<List<UserCaregiverVO>>
     */
    @GET("BBCC-BS-MEMBER-BASE/api/userCaregiver/findAll")
    suspend fun findAllCaregiverList(): BaseResponse<List<UserCaregiverVO>>

    /**
     * 校验验证码是否有效
     * @param phoneNumber String
     * @param code String
     * @return BaseResponse<Boolean>
     */
    @POST("/BBCC-BS-MEMBER-BASE/code/checkVerifyCode")
    suspend fun checkImageCode(
        @Query("phone") phoneNumber: String,
        @Query("verifyCode") code: String,
    ): BaseResponse<Boolean>

    /**
     * All three values are sent as form fields under the exact names shown, so renaming a Field
     * key changes what the server receives.
     */
    @FormUrlEncoded
    @POST("BBCC-BS-MEMBER-BASE/member/update/loginpassword")
    suspend fun setPassword(
        @Field("verifyCode") verifyCode: String,
        @Field("newPassWord") newPassWord: String,
        @Field("confrimPassWord") confrimPassWord: String,
    ): BaseResponse<Any>

    /**
     * The caregiver bean becomes the body and id fills {id} in the path, the same pattern the
     * delete call uses.
     */
    @PUT("BBCC-BS-MEMBER-BASE/api/userCaregiver/{id}")
    suspend fun updateUserCaregiver(
        @Body userCaregiverAO: UserCaregiverAO,
        @Path("id") id: String
    ): BaseResponse<String>

    @Multipart
    @POST("BBCC-BS-BASE-API/uploadFile/uploadImage")
    suspend fun uploadImage(@Part file: MultipartBody.Part): BaseResponse<String>

    @POST("BBCC-BS-MEMBER-BASE/memberinfo/info/modify/basic")
    suspend fun updateUserInfo(@Body params: Map<String, String>): BaseResponse<String>

    @GET("BBCC-BS-MEMBER-BASE/memberinfo/info/mycenter")
    suspend fun getUserCenter(): BaseResponse<UserBean>

    @GET("BBCC-BS-MEMBER-BASE/memberinfo/info")
    suspend fun getUserDetail(): BaseResponse<UserBean>

    @POST("BBCC-BS-UUP-DEVICE/api/userStep/v2")
    suspend fun uploadMovementData(@Body movement: Movement): BaseResponse<Any>

    @POST("BBCC-BS-UUP-DEVICE/api/userSleep/v2")
    suspend fun uploadSleepData(@Body sleep: Sleep): BaseResponse<Any>

    /**
     * The health uploads from here on take untyped maps, so the caller sets the key names and
     * value types and nothing in this interface checks them.
     */
    @POST("BBCC-BS-UUP-DEVICE/api/userHeartRate/v2")
    suspend fun uploadHeartData(@Body params: Map<String, Any>): BaseResponse<Any>

    @POST("BBCC-BS-UUP-DEVICE/api/userRecord/addMulRecord")
    suspend fun uploadMergeHeartData(@Body params: Map<String, Any>): BaseResponse<Any>

    @POST("BBCC-BS-UUP-DEVICE/api/userBloodOxygen/v2")
    suspend fun uploadBloodOxygenData(@Body params: Map<String, Any>): BaseResponse<Any>

    @POST("BBCC-BS-UUP-DEVICE/api/userBloodPressure/v2")
    suspend fun uploadBloodPressureData(@Body params: Map<String, Any>): BaseResponse<Any>

    /**
     * Kotlin callers that omit the argument send 3, while passing null makes Retrofit leave
     * currentPage out of the query.
     */
    @GET("BBCC-BS-UUP-COMMON/api/popup/queryPopups")
    suspend fun queryPopups(@Query("currentPage") currentPage: Int? = 3): BaseResponse<MutableList<MutableMap<String, String>>>

    @GET("/BBCC-BS-UUP-DEVICE/api/device/myPage/queryHome")
    suspend fun getPageData(): BaseResponse<MePageData>

    /**
     * The RequestBody is sent unchanged, so the caller chooses its content type and encoding.
     */
    @PUT("BBCC-BS-MEMBER-BASE/api/memberSwitch/operation")
    suspend fun setMemberSwitch(@Body params: RequestBody): BaseResponse<String?>

    @GET("BBCC-BS-MEMBER-BASE/api/memberSwitch/detail")
    suspend fun getMemberSwitch(@Query("type") type: Int): BaseResponse<SwitchData>

    @GET("BBCC-BS-CASHIER-API/api/jzbill/getShopInfo")
    suspend fun getShopInfo(@Query("platform") platform: Int = 4): BaseResponse<ShopInfo>

    @GET("BBCC-BS-UUP-DEVICE/api/userRecord/querySeriesStaInfo")
    suspend fun querySeriesStaInfo(): BaseResponse<MineDeviceInfo>

    /**
     * The reply is an untyped map, so callers must know its keys and cast the values themselves.
     */
    @POST("BBCC-BS-CASHIER-API/api/jzbill/addBusinessOrder")
    suspend fun postOrder(@Body params: Map<String, Any>): BaseResponse<Map<String, Any>>


}
