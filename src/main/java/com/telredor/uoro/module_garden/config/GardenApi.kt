package com.telredor.uoro.module_garden.config

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.module_garden.bean.Nectar
import com.telredor.uoro.module_garden.bean.NectarTask
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 花园模块：api
 */
interface GardenApi {
    /**
     * 用户信息
     */
    @GET("BBCC-BS-MEMBER-BASE/memberinfo/info/mycenter")
    suspend fun getSimpleUserInfo(): BaseResponse<Map<String, Any>>

    /**
     * 未领取领奖记录
     */
    @GET("BBCC-BS-UUP-GARDEN/nectar/record/unlist")
    suspend fun getNectarWithUnclaimedList(): BaseResponse<List<Nectar>>

    /**
     * 根据记录获取任务
     */
    @GET("BBCC-BS-UUP-GARDEN/nectar/record/task/count")
    suspend fun getTaskByNectar(): BaseResponse<List<NectarTask>>

    /**
     * 领取园子奖励
     */
    @GET("BBCC-BS-UUP-GARDEN/nectar/record/get/{nectarRecordId}")
    suspend fun receiveUnstainedNectar(@Path("nectarRecordId") nectarRecordId: Long): BaseResponse<Any>

    /**
     * 未领取领奖记录
     *
     * @param page 第几页
     * @param rows 条数
     */
    @GET("BBCC-BS-UUP-GARDEN/nectar/record/record/list")
    suspend fun getUnclaimedRecord(
        @Query("page") page: Int,
        @Query("rows") rows: Int? = 10
    ): BaseResponse<List<Nectar>>
}
