package com.telredor.uoro.device.widget

/**
 * Reordering entries changes their ordinals and the order of values().
 */
enum class DeviceEvent {
    /**
     * 初始化
     */
    INIT,
    /**
     * 空闲
     */
    IDE,

    /**
     * 启动
     */
    START,

    /**
     * 停止
     */
    STOP,

    /**
     * 暂停
     */
    PAUSE,

    /**
     * 断开连接
     */
    DISCONNECT,

    /**
     * 更新
     */
    UPDATE_DURATION,

    /**
     * 胸部检测成功 / 失败
     */
    CHECK_SKIN_SUCCESS,
    CHECK_SKIN_FAIL
}
