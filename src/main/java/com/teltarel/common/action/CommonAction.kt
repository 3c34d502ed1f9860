package com.teltarel.common.action

/** toast and log for every page. */
interface CommonAction {
    fun toast(msg: CharSequence?) = com.teltarel.common.toast(msg)

    fun log(vararg msg: Any?) = com.teltarel.common.log(*msg)
}
