/*
 * Declares the equipment module's HTTP calls as Retrofit suspend functions, and every one of them
 * returns its payload wrapped in BaseResponse. The calls cover listing, renaming, adding and
 * deleting devices; usage, sleep and skin records; face fusion and image upload; caregiver
 * questionnaires and login switching; banners, music and popups; and recharge projects, order
 * creation and cashier lookups keyed by a billId path value. Kotlin fills in default argument
 * values at the call site, so Retrofit always receives complete values. Nullable @Query arguments
 * passed as null are left out of the URL.
 */
package com.telredor.uoro.module_equipment.config

import com.telredor.uoro.common_base.bean.BannerBean
import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.bean.MusicBean
import com.telredor.uoro.common_base.bean.QuestionUserInfoNew
import com.telredor.uoro.common_base.bean.UoMemberDO
import com.telredor.uoro.common_base.bean.UserCaregiverSimpleVO
import com.telredor.uoro.device.entity.DeviceHomeData
import com.telredor.uoro.device.entity.ScrollData
import com.telredor.uoro.module_equipment.bean.DeviceInfoList
import com.telredor.uoro.module_equipment.bean.DeviceSetting
import com.telredor.uoro.module_equipment.bean.FaceFusionLogAO
import com.telredor.uoro.module_equipment.bean.RechargeProject
import com.telredor.uoro.module_equipment.bean.UseRecordBean
import com.telredor.uoro.module_equipment.bean.UseRecordDetail
import com.telredor.uoro.module_equipment.bean.UserDevice

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for the equipment module. Calls unwrap into BaseResponse. Paths that
 * start with '/' resolve from the host root. The two without one, uploadImage and
 * checkTheBookOfAnswers, resolve against the base URL's own path. Adding or removing that slash
 * changes which URL is hit.
 */
interface EquipmentApi {
    /***
     *  更新设备别名
     */
    @PUT("/BBCC-BS-UUP-DEVICE/api/deviceHome/updateDeviceName")
    suspend fun updateEquipmentAlias(@Query("id") id: Long?, @Query("name") name: String): BaseResponse<Any>

    /***
     *  查询我的设备
     */
    @GET("/BBCC-BS-UUP-DEVICE/api/deviceHome/queryMyAllDevice")
    suspend fun findAllEquipment(): BaseResponse<List<DeviceSetting>>


    /***
     *  初始换人头照数据
     */
    @GET("/BBCC-BS-UUP-DEVICE/api/faceFusion/initFaceFusion")
    suspend fun initFaceFusion(): BaseResponse<String>


    /***
     *  上传图片
     */
    @Multipart
    @POST("BBCC-BS-BASE-API/uploadFile/uploadImage")
    suspend fun uploadImage(@Part file: MultipartBody.Part): BaseResponse<String>

    /***
     *  换人头
     */
    @POST("/BBCC-BS-UUP-DEVICE/api/faceFusion")
    suspend fun addFaceFusion(@Body record: FaceFusionLogAO): BaseResponse<String>


    /***
     *  查询答案之书是否触发
     */
    @GET("BBCC-BS-UUP-DEVICE/api/answer/isTrigger")
    suspend fun checkTheBookOfAnswers(): BaseResponse<Boolean>


    /***
     *  首页轮播
     */
    @GET("/BBCC-BS-UUP-COMMON/api/banner/queryEnableByLoc")
    suspend fun getLoopBanner(@Query("location") location: Int = 1): BaseResponse<List<BannerBean>>


    /****
     * 获取音乐场景列表
     */
    @GET("/BBCC-BS-UUP-COMMON/api/music/queryAll")
    suspend fun getMusicData(@Query("type") type: Int = 0): BaseResponse<List<MusicBean>>

    /**
     * A null macAddr sends the request with no macAddr parameter at all, not an empty one.
     */
    @GET("/BBCC-BS-UUP-DEVICE/api/deviceHome/queryByMacAddr")
    suspend fun queryByMacAddr(@Query("macAddr") macAddr: String?): BaseResponse<UserDevice>

    /**
     * The remaining recharge duration arrives as a Long.
     */
    @GET("/BBCC-BS-UUP-DEVICE/api/userRecharge/queryRemainingDuration")
    suspend fun queryRemainingDuration(): BaseResponse<Long>

    //注册记录图像
    @POST("/BBCC-BS-UUP-DEVICE/api/userEverySkinRecord")
    suspend fun addSkinRecord(@Body map: Map<String, Any>): BaseResponse<Any>

    //获取使用记录
    @GET("/BBCC-BS-UUP-DEVICE/api/userRecord/queryRecordDetail")
    suspend fun getRecordDetail(
        @Query("type") type: Int? = 1,//查询哪个设备
        @Query("page") page: Int? = 1,
        @Query("rows") rows: Int? = 7,
        @Query("date") date: String? = null
    ): BaseResponse<UseRecordDetail>

    //获取使用记录(用于日历显示那一天有记录)
    @GET("/BBCC-BS-UUP-DEVICE/api/userRecord/queryCalendarRecord")
    suspend fun getRecordByDate(
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("type") type: Int? = 1
    ): BaseResponse<List<Map<String, String>>>

    //注册记录睡眠
    @POST("/BBCC-BS-UUP-DEVICE/api/userSleep/v2")
    suspend fun addSleepRecord(@Body map: Map<String, Any>): BaseResponse<Any>

    //查询设备详情
    @GET("/BBCC-BS-UUP-DEVICE/api/device")
    suspend fun getRobotList(): BaseResponse<DeviceInfoList>

    //查询设备详情
    @GET("/BBCC-BS-UUP-DEVICE/api/device/deviceListV2")
    suspend fun getRobotListNew(): BaseResponse<DeviceInfoList>

    //注册记录
    @POST("/BBCC-BS-UUP-DEVICE/api/userRecord/v2")
    suspend fun addUseRecord(@Body record: UseRecordBean): BaseResponse<String>

    //注册闹钟
    @POST("/BBCC-BS-UUP-DEVICE/api/userEveryclock/")
    suspend fun addUserEveryclock(@Body map: Map<String, Int>): BaseResponse<Any>


    //检查是否已填写基础问卷
    @GET("/BBCC-BS-MEMBER-BASE/memberinfo/info/check/checkFillBasicQuestion")
    suspend fun checkFillBasicQuestion(@Query("questionId") questionId: Int, @Query("source") source: Int): BaseResponse<Boolean>

    //问卷回答
    @POST("/BBCC-BS-MEMBER-BASE/memberinfo/info/basicquestion/answer")
    suspend fun answer(
        @Query("questionId") questionId: Int,
        @Query("answer") answer: String,
        @Query("source") source: Int,
        @Query("caregiverUserId") caregiverUserId: String
    ): BaseResponse<List<QuestionUserInfoNew>>


    //询查用户列表
    @GET("/BBCC-BS-MEMBER-BASE/api/userCaregiver/findAllSimple")
    suspend fun findAllSimple(): BaseResponse<List<UserCaregiverSimpleVO>>


    //切换用户登录
    @POST("/BBCC-BS-MEMBER-BASE/member/changeCaregiverLogin")
    suspend fun changeCaregiverLogin(
        @Header("deviceId") deviceId: String,
        @Query("caregiverUserId") caregiverUserId: String
    ): BaseResponse<UoMemberDO>


    /**
     * The converter serializes the map as the JSON-style request body, one entry per field.
     */
    @POST("/BBCC-BS-UUP-DEVICE/api/deviceHome/addDevice/v2")
    suspend fun addDevice(@Body map: Map<String, String>): BaseResponse<Any>

    /**
     * Each map entry becomes one form field whose Long value is written as decimal text, so
     * mapOf("id" to 5L) sends id=5. The String result is returned unchanged to the caller.
     */
    @FormUrlEncoded
    @POST("/BBCC-BS-UUP-DEVICE/api/userRecharge/addReturnPayBillId")
    suspend fun generateOrder(@FieldMap map: Map<String, Long>): BaseResponse<String>


    @GET("/BBCC-BS-CASHIER-API/pay/method/{clientType}/{billId}")
    suspend fun findPayType(@Path("billId") billId: String, @Path("clientType") clientType: String = "REACT"): BaseResponse<String>

    /**
     * This call shares the pay/topay prefix with requestPay below. Here clientType is a path
     * segment, while requestPay uses the fixed segment app and sends clientType as a query
     * instead.
     */
    @GET("/BBCC-BS-CASHIER-API/pay/topay/{clientType}/{billId}")
    suspend fun checkOrderStatus(@Path("billId") billId: String, @Path("clientType") clientType: String = "REACT"): BaseResponse<String>


    /**
     * With only a billId, requestPay("42") requests
     * /BBCC-BS-CASHIER-API/pay/topay/app/42?paymentPluginId=weixinPayPlugin&clientType=REACT&payMode=normal.
     */
    @GET("/BBCC-BS-CASHIER-API/pay/topay/app/{billId}")
    suspend fun requestPay(
        @Path("billId") billId: String,
        @Query("paymentPluginId") paymentPluginId: String = "weixinPayPlugin",
        @Query("clientType") clientType: String = "REACT",
        @Query("payMode") payMode: String = "normal"
    ): BaseResponse<String>

    //查询人头照使用次数
    @GET("/BBCC-BS-UUP-DEVICE/api/faceFusion/queryTimes")
    suspend fun queryFaceFusionTimes(): BaseResponse<Int>


    /**
     * The server returns the list of recharge projects, and the call takes no parameters.
     */
    @GET("/BBCC-BS-UUP-DEVICE/api/rechargeProject/queryAll")
    suspend fun getRechargeProject(): BaseResponse<List<RechargeProject>>


    /**
     * This shares its endpoint with getDeviceHomeDataBySeries but sends no series parameter. What
     * the server does without one cannot be seen here.
     */
    @GET("/BBCC-BS-UUP-DEVICE/api/deviceHome/queryHome")
    suspend fun getDeviceHomeData(): BaseResponse<DeviceHomeData>

    /**
     * The same queryHome endpoint as above, with series added as a query parameter, for example
     * ?series=2.
     */
    @GET("/BBCC-BS-UUP-DEVICE/api/deviceHome/queryHome")
    suspend fun getDeviceHomeDataBySeries(@Query("series") series: Int): BaseResponse<DeviceHomeData>


    /**
     * The server returns the scrolling entries for the device home screen as a list.
     */
    @GET("/BBCC-BS-UUP-DEVICE/api/screenUserScrolling/queryScrolling")
    suspend fun getDeviceHomeScrollData(): BaseResponse<List<ScrollData>>

    @DELETE("/BBCC-BS-UUP-DEVICE/api/deviceHome/deleteDevice/{id}")
    suspend fun deleteDevice(@Path("id") id: Long?): BaseResponse<Any>

    //弹窗通知
    @GET("/BBCC-BS-UUP-COMMON/api/popup/queryPopups")
    suspend fun queryPopups(@Query("currentPage") page: Int? = 2): BaseResponse<List<Map<String, String>>>
}
