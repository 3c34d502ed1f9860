/*
 * Declares the Retrofit service for home-screen calls: underwear and breast detection data, tips,
 * mood, sleep, music, diet scoring, last period, banners and app version. Every method is a
 * suspend function, so Retrofit runs the request and resumes the coroutine with the parsed
 * BaseResponse, or throws on failure. Paths starting with "/" resolve from the host root and
 * ignore any path in the base URL, while the version path has no leading slash and resolves
 * relative to that base path.
 */
package com.telredor.uoro.module_home.bussiness.updatekotlin

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.module_home.entity.BreastListEntity
import com.telredor.uoro.module_home.entity.DietWidgetEntity
import com.telredor.uoro.module_home.entity.HomeEntity
import com.telredor.uoro.module_home.entity.HomePleuralEntity
import com.telredor.uoro.module_home.entity.MoodCountVOEntity
import com.telredor.uoro.module_home.entity.SleepVOEntity
import com.telredor.uoro.module_home.entity.TipsVOEntity
import com.telredor.uoro.module_home.entity.UserSettingAppVersionEntity

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeBussinessInterface {
    /**
     * 获取胸罩尺寸信息
     */
    @GET("/BBCC-BS-UUP-COMMON/api/underwear")
    suspend fun addUnderwearData():BaseResponse<MutableList<BreastListEntity>>



    /**
     * 提交是否喜欢
     */
    @POST("/BBCC-BS-UUP-COMMON/api/underwear")
    suspend fun addIsLikeActionData(@Query("ifLike") ifLike:Int):BaseResponse<Any>


    /**
     * 根据categoryId,获取tips
     */
    @GET("/BBCC-BS-UUP-COMMON/tips/{categoryId}")
    suspend fun getDataTips(@Path("categoryId") categoryId: Int):BaseResponse<TipsVOEntity>


    /**
     * 添加心情记录
     */
    @POST("/BBCC-BS-UUP-COMMON/myproject/moodrecord/add")
    suspend fun addMoodCountVOData(@Query("moodType") moodType: String):BaseResponse<MoodCountVOEntity>





    /**
     * 获取胸罩信息
     */
    @GET("/BBCC-BS-UUP-COMMON/api/underwear/queryDetection/{breastNumber}")
    suspend fun getPleuralInfoData(@Path("breastNumber") breastNumber: Int): BaseResponse<HomePleuralEntity>


    /**
     * 添加胸罩信息
     */
    @POST("/BBCC-BS-UUP-COMMON/api/underwear/addDetectionLog/{breastNumber}")
    suspend fun addPleuralInfoData(@Path("breastNumber") breastNumber: String):BaseResponse<Any>

    /**
     * 获取胸型基础信息
     */
    @GET("/BBCC-BS-UUP-COMMON/api/underwear/getBreastShape")
    suspend fun getBreastShapeInfoData(@Query("memberId") memberId: Int):BaseResponse<Any>




    /**
     * 获取子宫内膜信息
     */
    @GET("/BBCC-BS-UUP-COMMON/myproject/home")
    suspend fun getHomeData(@Query("categoryId") categoryId: Int): BaseResponse<HomeEntity>

    /**
     * 添加睡眠信息
     */
    @POST("/BBCC-BS-UUP-COMMON/sleep/add")
    suspend fun addSleepParamInfoData(@Body sleepDTO: Map<String, Any>):BaseResponse<SleepVOEntity>

    /**
     * 添加乐理疏导
     */
    @POST("/BBCC-BS-UUP-COMMON/sleep/lestion/sing")
    suspend fun addMusicBloodData():BaseResponse<Any>

    /**
     * 获取经期时间
     */
    @POST("/BBCC-BS-MEMBER-BASE/memberinfo/info/updated/lastperiod")
    suspend fun getMenstrualDate(@Query("lastPeriod") lastPeriod:String):BaseResponse<Any>


    /**
     * 根据位置获取可用的横幅
     */
    @GET("/BBCC-BS-UUP-COMMON/api/banner/queryEnableByLoc")
    suspend fun getDataEnableByLoc(@Query("location") location:Int)


    /**
     * 获取饮食打分问题
     */
    @GET("/BBCC-BS-UUP-COMMON/diet/dietquestion")
    suspend fun getDietWidgetEntityData():BaseResponse<DietWidgetEntity>


    /**
     * 获取昨日的饮食打分问题
     */
    @GET("/BBCC-BS-UUP-COMMON/diet/yesterday/{categoryId}")
    suspend fun getDietWidgetYesterdayData(@Path("categoryId") categoryId:Int):BaseResponse<DietWidgetEntity>


    /**
     * 添加饮食打分数据
     */
    @POST("/BBCC-BS-UUP-COMMON/diet/add/{categoryId}")
    suspend fun addDietWidgetData(@Path("categoryId") categoryId:Int,@Body dietList:MutableMap<String,Any>):BaseResponse<Any>


    /**
     * 版本更新
     */
    @GET("BBCC-BS-BASE-API/api/version/getAppVersion")
    suspend fun getAppInfoData(): BaseResponse<UserSettingAppVersionEntity>

}
