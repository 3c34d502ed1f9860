package com.telredor.uoro.common_base.ble

/**
 * UoroService.connectBle connects only from NOT_CONNECTED or DISCONNECT; every other state skips
 * the connect.
 */
enum class ConnectionStatus {
    /**未连接 */
    NOT_CONNECTED,
    /** 连接成功*/
    CONNECTED,

    /**生物电启动状态 */
    PROCESSING,

    /**生物电暂停状态 */
    PAUSED,

    /**真正控制断开 */
    DISCONNECT,
}
