/*
 * Adapts an optional error callback into a function type that forwards each failed response to it.
 */
package com.telredor.uoro.module_equipment.viewmodel

import com.telredor.uoro.common_base.bean.BaseResponse

class AddFaceFusionErrorHandler(private val onError: ((BaseResponse<String>) -> Unit)?) :
    (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) {
        onError!!(it)
    }
}
