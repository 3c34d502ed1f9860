/*
 * Immutable post record; only describe and title may be null, and uploads is typed Any.
 */
package com.telredor.uoro.module_home.entity

data class PostsHomeVO(
    val cover: String,
    val describe: String?,
    val id: String,
    val likeNum: Int,
    val postsType: Int,
    val readNum: Int,
    val style: Int,
    val title: String?,
    val uploads: Any
)
