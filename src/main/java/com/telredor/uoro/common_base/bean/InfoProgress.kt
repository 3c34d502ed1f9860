package com.telredor.uoro.common_base.bean

/***
 * @param progress 当前进度
 * @param status 进度状态
 * */
data class InfoProgress(val progress: String, val status: Int)
