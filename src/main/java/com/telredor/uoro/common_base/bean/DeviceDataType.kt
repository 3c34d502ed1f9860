/*
 * Separates two kinds of device data: SKIN and SLEEP.
 */
package com.telredor.uoro.common_base.bean

enum class DeviceDataType {
    SKIN,
    SLEEP,
}
