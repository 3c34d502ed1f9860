/*
 * Defines integer codes for four request hosts; SOURCE retention drops the annotation itself after
 * compilation.
 */
package com.telredor.uoro.common_base.config

import kotlin.annotation.AnnotationRetention

/**
 * ApiHostEnvironment：切换请求地址
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ApiHostEnvironment {
    companion object {
        const val HOST_ON_LINE = 1
        const val HOST_TEST = 2
        const val HOST_BETA = 3
        const val HOST_DEV = 4
    }
}
