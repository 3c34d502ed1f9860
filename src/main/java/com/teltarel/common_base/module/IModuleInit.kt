/*
 * The contract each module implements so it can set itself up at application start.
 */
package com.teltarel.common_base.module

import android.app.Application

interface IModuleInit {

    /**
     * 初始化方法
     */
    fun onCreate(application: Application)
}
