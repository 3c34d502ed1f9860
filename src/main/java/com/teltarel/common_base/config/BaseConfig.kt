package com.teltarel.common_base.config

import com.tencent.mmkv.MMKV

object BaseConfig {
    /** The app's id in the shared user table. */
    const val appId = "uoro"

    /** The app's one key-value store (the same as MMKV.defaultMMKV()). */
    val kv: MMKV get() = MMKV.defaultMMKV()

    /** 1 female, 0 male. */
    fun setUserSex(sex: Int) {
        kv.encode("USER_SEX", sex)
    }
}
