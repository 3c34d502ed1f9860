// Stand-in for FastBle (not served): the scan rule (name filter, timeout).
package com.clj.fastble.scan

class BleScanRuleConfig private constructor(val scanTimeOut: Long, private val fuzzy: Boolean, private val names: List<String>) {

    /** FastBle's name filter: none lets every device through, fuzzy matches a part of the name. */
    fun accepts(name: String?) = names.isEmpty() || name != null && names.any { if (fuzzy) name.contains(it) else name == it }

    class Builder {
        private var scanTimeOut = 10000L
        private var fuzzy = false
        private var names = listOf<String>()

        fun setAutoConnect(autoConnect: Boolean) = this
        fun setScanTimeOut(timeOut: Long) = apply { scanTimeOut = timeOut }
        fun setDeviceName(fuzzy: Boolean, vararg names: String) = apply {
            this.fuzzy = fuzzy
            this.names = names.toList()
        }

        fun build() = BleScanRuleConfig(scanTimeOut, fuzzy, names)
    }
}
