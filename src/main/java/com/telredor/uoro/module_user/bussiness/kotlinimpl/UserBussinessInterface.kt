/*
 * Single Retrofit endpoint that fetches the member's contact data as a BaseResponse-wrapped
 * UserSettingConcatEntity.
 */
package com.telredor.uoro.module_user.bussiness.kotlinimpl

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.module_user.entity.UserSettingConcatEntity

import retrofit2.http.GET

interface UserBussinessInterface {
    @GET("BBCC-BS-MEMBER-BASE/memberinfo/info/concat")
    suspend fun getConcatInfoData(): BaseResponse<UserSettingConcatEntity>
}
