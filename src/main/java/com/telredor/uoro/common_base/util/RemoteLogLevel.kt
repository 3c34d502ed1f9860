/*
 * Severity stored with each remote log row; saveLog defaults to info.
 */
package com.telredor.uoro.common_base.util

enum class RemoteLogLevel {
    info, error
}
