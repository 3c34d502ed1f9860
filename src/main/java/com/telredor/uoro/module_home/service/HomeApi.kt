/*
 * Declares the Retrofit suspend endpoints that the home module calls for version checks, chest
 * type detection, period and waist data, plans, tips, videos, likes, uploads, member basics,
 * banners, underwear, diet, popups, mood, sleep and guest messages. Every call except the file
 * download returns a BaseResponse wrapper. The download returns a raw Response<ResponseBody>, so
 * its caller reads the HTTP status and stream directly. Paths without a leading slash resolve
 * under the base URL's path. A path that starts with a slash resolves from the host root instead.
 */
package com.telredor.uoro.module_home.service

import com.telredor.uoro.common_base.bean.BannerBean
import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.module_home.entity.Breast
import com.telredor.uoro.module_home.entity.ChestTypeResult
import com.telredor.uoro.module_home.entity.DictQuestion
import com.telredor.uoro.module_home.entity.Diet
import com.telredor.uoro.module_home.entity.DietInfoVO
import com.telredor.uoro.module_home.entity.GuestMessage
import com.telredor.uoro.module_home.entity.HomeData
import com.telredor.uoro.module_home.entity.MoodCountVO
import com.telredor.uoro.module_home.entity.Period
import com.telredor.uoro.module_home.entity.ProjectStrategy
import com.telredor.uoro.module_home.entity.SleepInfo
import com.telredor.uoro.module_home.entity.SleepVO
import com.telredor.uoro.module_home.entity.SportVideoEntity
import com.telredor.uoro.module_home.entity.TipsVO
import com.telredor.uoro.module_home.entity.UpdatePeriodReq
import com.telredor.uoro.module_home.entity.UpdateWaistReq
import com.telredor.uoro.module_home.entity.UserSettingAppVersionEntity
import com.telredor.uoro.module_home.entity.WaistRatioData
import com.telredor.uoro.module_home.viewmodel.ProjectCategoryWrap
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface HomeApi {


    /**
     * Takes no arguments and, being suspend, must run inside a coroutine; Retrofit decodes the
     * body into BaseResponse<UserSettingAppVersionEntity>.
     */
    @GET("BBCC-BS-BASE-API/api/version/getAppVersion")
    suspend fun getAppVersion(): BaseResponse<UserSettingAppVersionEntity>

    /**
     * The id fills the {id} segment and Retrofit URL-encodes it, so an id containing a slash is
     * sent as %2F rather than adding a path level.
     */
    @GET("BBCC-BS-UUP-COMMON/api/underwear/queryDetection/{id}")
    suspend fun chestTypeCheck(@Path("id") id: String): BaseResponse<ChestTypeResult>

    /**
     * POST with no body: id "7" and caregiverUserId "u1" request
     * addDetectionLog/7?caregiverUserId=u1, and the payload is left untyped as Any?.
     */
    @POST("BBCC-BS-UUP-COMMON/api/underwear/addDetectionLog/{id}")
    suspend fun commitChestCheckResult(
        @Path("id") id: String,
        @Query("caregiverUserId") caregiverUserId: String,
    ): BaseResponse<Any?>

    /**
     * Fixed path with no parameters; the period data is returned inside the wrapper.
     */
    @GET("BBCC-BS-UUP-COMMON/myproject/period")
    suspend fun getPeriod(): BaseResponse<Period>


    /**
     * Fixed path with no parameters, decoded into WaistRatioData.
     */
    @GET("BBCC-BS-UUP-COMMON/myproject/waistheight")
    suspend fun getWaistRatio(): BaseResponse<WaistRatioData>


    /**
     * The payload type comes from the viewmodel package rather than from the entity package.
     */
    @GET("BBCC-BS-UUP-COMMON/category/list/v2")
    suspend fun getPlanList(): BaseResponse<ProjectCategoryWrap>

    @GET
    @Streaming
    suspend fun downloadFileUrl(@Url fileUrl: String): Response<ResponseBody>



    /**
     * categoryId is Any?, so Retrofit sends its toString() value. A null value drops the
     * categoryId parameter from the query entirely.
     */
    @GET("BBCC-BS-UUP-COMMON/myproject/home")
    suspend fun getHomeData(@Query("categoryId") categoryId: Any?): BaseResponse<HomeData>

    /**
     * Unlike getHomeData, categoryId here is a non-null String, so the parameter is always sent.
     */
    @GET("BBCC-BS-UUP-COMMON/myproject/strategy")
    suspend fun getProjectStrategy(@Query("categoryId") categoryId: String): BaseResponse<ProjectStrategy>

    /**
     * 检查答案之书是否触发
     */
    @GET("BBCC-BS-UUP-DEVICE/api/answer/isTrigger")
    suspend fun checkTheBookOfAnswers(): BaseResponse<Boolean>



    /**
     * categoryId is converted with toString() into the path, so 3 requests tips/3.
     */
    @GET("BBCC-BS-UUP-COMMON/tips/{categoryId}")
    suspend fun getRandomTip(@Path("categoryId") categoryId: Any): BaseResponse<TipsVO>

    /**
     * 获取底部内容列表
     */
    @GET("BBCC-BS-UUP-COMMON/api/beautifulchest/queryVideoList/")
    suspend fun getVideoList(
        @Query("page") page: Int,
        @Query("rows") rows: Int,
        @Query("categroyId") categroyId: Int,
    ): BaseResponse<List<SportVideoEntity>>

    /**
     * 视频点赞
     * beatifulchestId 视频ID
     * effective 喜欢：1，非：0
     */
    @POST("BBCC-BS-UUP-COMMON/api/beautifulchest")
    suspend fun addIsLikeMethod(@Query("beatifulchestId") beatifulchestId: String,@Query("effective")effective: Int): BaseResponse<Any?>

    /**
     * 视频播放
     */
    @GET("BBCC-BS-UUP-COMMON/api/beautifulchest/getBeautifulchest/{id}")
    suspend fun selectVideo(@Path("id") id: String): BaseResponse<Any?>


    /**
     * 上传图片
     **/
    @Multipart
    @POST("BBCC-BS-BASE-API/uploadFile/uploadImage")
    suspend fun uploadImage(@Part file: MultipartBody.Part): BaseResponse<String>

    /** 没有基础数据的时候设置  更新出生年月 */
    @POST("BBCC-BS-MEMBER-BASE/memberinfo/info/updateperiod")
    suspend fun updatePeriod(@Body updateWaistReq: UpdatePeriodReq): BaseResponse<Any?>

    /** 没有基础数据的时候设置  sex，waist，height */
    @POST("BBCC-BS-MEMBER-BASE/memberinfo/info/updatewaist")
    suspend fun updateWaistRatio(@Body updateWaistReq: UpdateWaistReq): BaseResponse<Any?>

    /** 是否有基础数据 */
    @GET("BBCC-BS-MEMBER-BASE/memberinfo/info/check/basic")
    suspend fun getIsBaseData(): BaseResponse<Boolean?>

    /** 首页轮播图  上:1,23 下:2 中:3 */
    @GET("BBCC-BS-UUP-COMMON/api/banner/queryEnableByLoc")
    suspend fun getHomeBanner(@Query("location") location: Any = 1): BaseResponse<List<BannerBean>>

      /** 胸型查询*/
    @GET("BBCC-BS-UUP-COMMON/api/underwear")
    suspend fun getUnderwearList(): BaseResponse<List<Breast>?>

    /* 点赞取消点赞*/
    @POST("/BBCC-BS-UUP-COMMON/api/underwear")
    suspend fun islikeUnderwear(@Query("ifLike") ifLike: Int, @Query("underwearId") underwearId: String): BaseResponse<Any?>

    /* 查询饮食问题*/
    @GET("BBCC-BS-UUP-COMMON/diet/dietquestion")
    suspend fun getDietQuestion(): BaseResponse<DictQuestion?>

    /* 提交饮食相关结果*/
    @POST("BBCC-BS-UUP-COMMON/diet/add/{categoryId}")
    suspend fun commitDietQuestion(
        @Path("categoryId") categoryId: Any, @Body data: List<Diet>
    ): BaseResponse<DietInfoVO>


    /* 获取推送消息弹窗记录列表*/
    @GET("BBCC-BS-UUP-COMMON/api/popup/queryPopups")
    suspend fun queryPopups(@Query("currentPage") page: Int? = 1): BaseResponse<List<Map<String, String>>>

    /* 提交情绪计数 */
    @POST("BBCC-BS-UUP-COMMON/myproject/moodrecord/add/")
    suspend fun commitMoodCount(@Query("moodType") moodType: String): BaseResponse<MoodCountVO?>

    /* 提交睡眠信息*/
    @POST("BBCC-BS-UUP-COMMON/sleep/add")
    suspend fun commitSleepInfo(@Body sleepInfo: SleepInfo): BaseResponse<SleepVO?>

    /* 留言接口--免登提交问题*/
    @POST("BBCC-BS-UUP-EXPERT/api/channelMemberMessage")
    suspend fun commitGuestMessage(@Body data: GuestMessage): BaseResponse<Any?>


}
