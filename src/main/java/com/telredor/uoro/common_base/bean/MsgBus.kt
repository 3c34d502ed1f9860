package com.telredor.uoro.common_base.bean

import android.view.View

/**
 * 事件名称
 */
data class MsgBus(
    var type: MsgType = MsgType.TOAST,
    var msg: String? = "",
    var view: View? = null,
    var obj: Any? = null
)
