/*
 * One questionnaire entry from the server, with content read from the JSON key question.
 */
package com.telredor.uoro.module_login.bean

import com.google.gson.annotations.SerializedName

data class QuestionUserInfo(
    val desc: String,
    val id: Int,
    val nextId: Int,
    @SerializedName("question")
    val content: String,
    val sort: Int,
    val mark: Int,
    val state: Int = 0,
    val isEnd: Int = 0
    )
