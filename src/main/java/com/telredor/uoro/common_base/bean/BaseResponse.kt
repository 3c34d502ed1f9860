/*
 * Wraps a server reply whose constructor values are copied into mutable properties; isSuccess
 * depends only on status.
 */
package com.telredor.uoro.common_base.bean

import androidx.annotation.Keep

@Keep
class BaseResponse<T>(
    code: String?,
    status: String = "",
    message: String = "",
    totalBean: Int?,
    data: T?,
) {
    var code: String? = ""
    var status: String = ""
    var data: T? = null
    var message: String = ""
    var totalBean: Int? = null
    private var success = false
    fun setSuccess(success: Boolean) {
        this.success = success
    }

    /**
     * Evaluated on each read, so changing status later changes the result; for example, "1" gives
     * true and "" gives false.
     */
    val isSuccess: Boolean
        get() = status == "1"

    override fun toString(): String {
        return "BaseResponse(code=$code, status='$status', message='$message', totalBean=$totalBean, data=$data, isSuccess=$isSuccess)"
    }

    /**
     * This block comes after the property initializers above, so the constructor values replace
     * their defaults.
     */
    init {
        this.code = code
        this.status = status
        this.message = message
        this.totalBean = totalBean
        this.data = data
    }
}
