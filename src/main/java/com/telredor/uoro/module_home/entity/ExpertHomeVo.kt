/*
 * Holds two nullable ExpertMember lists, each paired with its own Int flag.
 */
package com.telredor.uoro.module_home.entity

data class ExpertHomeVo(
    val enable: Int,
    val expertEnable: Int,
    val expertMemberList: List<ExpertMember>?,
    val kolEnable: Int,
    val kolMemberList: List<ExpertMember>?
)
