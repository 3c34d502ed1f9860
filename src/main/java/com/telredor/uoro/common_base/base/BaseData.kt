package com.telredor.uoro.common_base.base

/** The server's answer: status "1" is success; code and message say why not; data is the payload. */
data class BaseData<T>(
    val code: String? = null,
    val status: String = "",
    val message: String = "",
    val data: T? = null
) {
    val isSuccess: Boolean get() = status == "1"
}
