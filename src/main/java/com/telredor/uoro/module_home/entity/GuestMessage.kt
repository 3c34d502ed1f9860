/*
 * Links a userMemberId to an expertMemberId, with required name and description and optional
 * pictures.
 */
package com.telredor.uoro.module_home.entity

data class GuestMessage (
    val birthday: String?,
    val description: String,
    val expertMemberId: String,
    val mobile: String?,
    val name: String,
    val pictureUrlArray: List<String>?,
    val sex: Int?,
    val userMemberId: String

)
