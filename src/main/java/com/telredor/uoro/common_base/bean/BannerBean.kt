package com.telredor.uoro.common_base.bean

/**
 * Holds one banner entry; every field is non-null, so each must be supplied when the object is
 * built.
 */
data class BannerBean(
    val createTime: String,
    val des: String,
    val enable: Int,
    val herfType: Int,
    val herfValue: String,
    val id: String,
    val location: Int,
    val name: String,
    val pic: String,
    val sortNum: Int,
    val updateTime: String
)
