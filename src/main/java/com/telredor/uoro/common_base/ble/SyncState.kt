/*
 * Names the four states of a data sync, from idle to success or failure.
 */
package com.telredor.uoro.common_base.ble

/**数据同步状态 */
enum class SyncState {
    IDLE,
    Running,
    SUCCEED,
    FAIL,
}
