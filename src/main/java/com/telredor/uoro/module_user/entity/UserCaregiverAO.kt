package com.telredor.uoro.module_user.entity

/**
 * 修改家人 添加家人 AO
 */
data class UserCaregiverAO(
    val caregiverRole: Int,
    val name: String
)
