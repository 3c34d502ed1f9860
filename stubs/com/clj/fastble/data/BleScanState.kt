// Stand-in for FastBle (not served): scan state.
package com.clj.fastble.data

enum class BleScanState { STATE_IDLE, STATE_SCANNING }
