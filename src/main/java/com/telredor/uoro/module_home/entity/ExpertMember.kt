/*
 * One member entry found in ExpertHomeVo lists; ids, avatar, mobile, role and sex are required,
 * while descriptive text and postsHomeVO may be null.
 */
package com.telredor.uoro.module_home.entity

data class ExpertMember(
    val avatar: String,
    val backgroundImg: String?,
    val backgroundType: Int,
    val channelId: String,
    val dept: String?,
    val good: String?,
    val id: String,
    val memberId: String,
    val mobile: String,
    val name: String?,
    val positional: Int?,
    val postsHomeVO: PostsHomeVO?,
    val profile: String?,
    val role: Int,
    val sex: Int,
    val unit: String?,
    val unitLevel: Int?
)
