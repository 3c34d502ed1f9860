/*
 * Lists the event kinds a MsgBus can carry; TOAST is its default.
 */
package com.telredor.uoro.common_base.bean

/**
 * Description: 事件名称枚举
 */
enum class MsgType {
    TOAST,
    SHOW_LOADING,
    HIDE_LOADING,
    NET_ERROR
}
