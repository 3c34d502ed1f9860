package com.telredor.uoro.module_user.entity

/**
 * 获取健康资料
 */
data class GetHealth<out T>(
    val id: Int,
    val name: String,
    var hasGet: Boolean = false,
    var command: () -> Unit,
    val result: () -> T
)
