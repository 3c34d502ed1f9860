/*
 * Distinguishes automatic from manual mode; AUTO changes how MiniV2 matches limit names.
 */
package com.telredor.uoro.common_base.ble

enum class ModeType {
    AUTO,
    MANUAL
}
