/*
 * Holds one tip as a value: title, summary, body, cover and detail link, with category name,
 * status, timestamps and video left nullable.
 */
package com.telredor.uoro.module_home.entity

data class TipsVO(
    val briefDesc: String,
    val categoryId: String,
    val categoryName: String?,
    val content: String,
    val cover: String,
    val createTime: String?,
    val detailUrl: String,
    val status: Int?,
    val tipsId: String,
    val title: String,
    val type: Int,
    val updateTime: String?,
    val videoUrl: String?
)
