// Stand-in for FastBle (not served): a failed connect, notify or write.
package com.clj.fastble.exception

class BleException(val code: Int, val description: String) {
    override fun toString() = "BleException(code=$code, description=$description)"

    companion object {
        const val ERROR_CODE_TIMEOUT = 100
        const val ERROR_CODE_OTHER = 102
    }
}
