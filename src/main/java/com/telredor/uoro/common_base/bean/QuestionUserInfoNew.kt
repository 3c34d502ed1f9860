package com.telredor.uoro.common_base.bean

import com.google.gson.annotations.SerializedName

/**
 * 新问卷答案实体
 * @param nextId 下一个 id
 * @param content 选项内容
 */
data class QuestionUserInfoNew(
    val desc: String,
    val id: Int,
    val nextId: Int,
    @SerializedName("question")
    val content: String,
    val sort: Int,
    val mark: Int,
    val state: Int = 0,
    val isEnd: Int = 0,
)
